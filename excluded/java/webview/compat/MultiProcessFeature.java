/*
 * Reports multi-process support only when the base check passes and the "MULTI_PROCESS" flag is
 * enabled. It then requires the registry's multiProcess feature to be supported, throwing
 * otherwise. The final answer is whether the provider's statics report multi-process as enabled,
 * not merely whether it is available.
 */
package webview.compat;

import features.FeatureSupport;
import platform.PlatformInfo;

public final class MultiProcessFeature extends WebViewFeature {

    @Override
    public final boolean isSupportedByWebView() {
        if (super.isSupportedByWebView() && FeatureSupport.isFeatureEnabled("MULTI_PROCESS")) {
            int sdkLevel = PlatformInfo.sdkLevel;
            // Reaching here means the flag is on, so a WebView without the feature is treated as a
            // hard error rather than false.
            if (!FeatureRegistry.multiProcess.isSupportedByWebView()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return WebViewProviderLoader.providerFactory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }

    public MultiProcessFeature(String name, String calledBy, int superFeatureEnum) {
        super(name, calledBy, superFeatureEnum);
    }
}
