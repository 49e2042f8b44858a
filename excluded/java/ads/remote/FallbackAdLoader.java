/*
 * Stands in for a real ad loader. Every query reports nothing loaded, and both load calls end in
 * one warning plus a task posted to the main thread handler that receives this loader.
 */
package ads.remote;

import adutil.ClientUtil;
import adutil.MainThread;

public final class FallbackAdLoader extends AdLoaderStub {
    public final LiteAdManager adManager;

    public FallbackAdLoader(LiteAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final String getMediationClassName() {
        return null;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        // Delegates with a count of 1, so both entry points share one path.
        loadAdFallback(adRequestParcel, 1);
    }

    @Override
    public final void loadAdFallback(AdRequestParcel adRequestParcel, int count) {
        ClientUtil.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The warning is logged on the calling thread, while the posted work runs later on the
        // main thread.
        MainThread.handler.post(new androidx.activity.j_2(this, 19));
    }
}
