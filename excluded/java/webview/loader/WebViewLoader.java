/*
 * Static WebView helpers. One reads the package info of the loaded WebView implementation through
 * reflection. The other asks the provider factory to create a boundary provider for a given
 * WebView and returns it wrapped in a Holder.
 */
package webview.loader;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import app.work.runtime.Holder;

import webview.compat.WebViewProviderLoader;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewLoader {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Reads the loaded WebView package info by reflection on the hidden WebViewFactory class.
     * @return PackageInfo for the current WebView package.
     */
    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
        // invoke receives null because getLoadedPackageInfo is static; any reflection failure
        // propagates as one of the declared checked exceptions.
        return (PackageInfo) webViewFactoryClass.getMethod("getLoadedPackageInfo").invoke(null);
    }

    public static Holder createWebViewProvider(
            WebView webView){

        WebViewProviderBoundaryInterface boundaryProvider =
                WebViewProviderLoader.providerFactory.createWebView(
                        webView);
        // The Holder's value field carries the provider to the caller.
        Holder result = new Holder();
        result.value = boundaryProvider;
        return result;
    }
}
