/*
 * Runnable that checks whether the debug settings report the owner's context, debugId and
 * debugToken as enabled, calls enable with the same three values when they do not, and otherwise
 * hands a DialogHost for the owner to the executor. The action chosen at construction only picks
 * the DialogHost mode: action 0 gives mode 4, and any other action gives mode 3.
 */
package app.ads.support;

import android.content.Context;

import com.google.android.gms.internal.ads.qw0;

public final class AdInitRunnable implements Runnable {
    public final int action;
    public final DebugMenu owner;
    public final qw0 executor;

    public AdInitRunnable(DebugMenu owner, qw0 executor, int action) {
        this.action = action;
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                m4.i_2 ads = m4.i_2.B;
                DebugSettings settings = ads.n;
                DebugMenu owner = this.owner;
                Context context = owner.context;
                // Nothing is queued on the enabling path. The dialog task is queued only when the
                // settings already report enabled.
                if (!settings.isEnabled(context, owner.debugId, owner.debugToken)) {
                    ads.n.enable(context, owner.debugId, owner.debugToken);
                } else {
                    DialogHost task = new DialogHost(owner, 4);
                    executor.execute(task);
                }
            }
            default -> {
                m4.i_2 ads = m4.i_2.B;
                DebugSettings settings = ads.n;
                DebugMenu owner = this.owner;
                Context context = owner.context;
                if (!settings.isEnabled(context, owner.debugId, owner.debugToken)) {
                    ads.n.enable(context, owner.debugId, owner.debugToken);
                } else {
                    DialogHost task = new DialogHost(owner, 3);
                    executor.execute(task);
                }
            }
        }
    }
}
