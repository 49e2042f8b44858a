/*
 * Factory whose d() builds a new object on each call over the Context taken from contextProvider:
 * kind 0 yields a PreferenceWatcher, and any other kind yields an x4.s_2.
 */
package app.ads.support;

import android.content.Context;

import com.google.android.gms.internal.ads.da1;
import com.google.android.gms.internal.ads.yw;

public final class ServiceFactory implements da1 {
    public final int kind;
    public final yw contextProvider;

    public ServiceFactory(yw context, int kind) {
        this.kind = kind;
        this.contextProvider = context;
    }

    @Override
    public final Object d() {
        switch (kind) {
            case 0:
                yw value = this.contextProvider;
                // The context is fetched at call time, not at construction.
                Context context = value.a();
                return new PreferenceWatcher(context);
            default:
                value = this.contextProvider;
                context = value.a();
                return new x4.s_2(context);
        }
    }
}
