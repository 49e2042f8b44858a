/*
 * Implements the ad manager binder stub with no real ad logic. createAdLoader hands out a new
 * FallbackAdLoader bound to this manager, and setListener stores the listener it is given. Every
 * other setter, initialize and registerAdUnit ignore their arguments.
 */
package ads.remote;

import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.yi;
import com.google.android.gms.internal.ads.zj;
import com.google.android.gms.internal.ads.zl;

import adlisteners.AdRequestListener;
import adlisteners.AdUnitListener;

public final class LiteAdManager extends AdManagerStub {
    public StrokeFragment listener;

    @Override
    public final AdLoaderInterface createAdLoader() {
        // Each call creates a fresh loader, and every loader keeps a reference to this manager, so
        // the stored listener is reachable from it.
        return new FallbackAdLoader(this);
    }

    @Override
    public final void initialize(zj config, AdRequestOptions adRequestOptions) {
    }

    @Override
    public final void setAdClickListener(tj clickListener) {
    }

    @Override
    public final void setAdErrorListener(sj errorListener) {
    }

    @Override
    public final void setAdEventListener(AdEventListener adEventListener) {
    }

    @Override
    public final void setAdRequestListener(AdRequestListener requestListener) {
    }

    @Override
    public final void setAdRewardListener(vl rewardListener) {
    }

    @Override
    public final void setAdSizes(zl adSizes) {
    }

    @Override
    public final void setAdUnitListener(AdUnitListener unitListener) {
    }

    @Override
    public final void setListener(StrokeFragment strokeFragment) {
        // Replaces any earlier listener; passing null clears it.
        this.listener = strokeFragment;
    }

    @Override
    public final void setOptions(bk options) {
    }

    @Override
    public final void setVideoListener(yi videoListener) {
    }

    @Override
    public final void registerAdUnit(String name, xj first, vj second) {
    }
}
