/*
 * Builds one shared WebViewProviderFactory when the class is loaded. It creates a proxy for the
 * boundary interface from a WebViewGlue invocation handler and wraps it in a ProviderAdapter. If a
 * class is missing, it uses a FallbackProviderFactory instead. Any other reflection failure is
 * rethrown, which fails class initialisation, so later uses of the class also fail.
 */
package webview.compat;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import glue.WebViewGlue;
import provider.ProviderAdapter;
import proxy.BoundaryProxies;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory providerFactory;

    static {
        WebViewProviderFactory proxyAdapter;
        try {
            proxyAdapter = new ProviderAdapter((WebViewProviderFactoryBoundaryInterface) BoundaryProxies.createProxy(WebViewProviderFactoryBoundaryInterface.class, WebViewGlue.createInvocationHandler()), 3);
        } catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException(illegalAccessException);
        } catch (InvocationTargetException invocationTargetException) {
            throw new RuntimeException(invocationTargetException);
        } catch (ClassNotFoundException classNotFoundException) {
            // Only a missing class is tolerated; the fallback factory lets callers keep working
            // when the boundary classes are absent.
            proxyAdapter = new FallbackProviderFactory();
        } catch (NoSuchMethodException noSuchMethodException) {
            throw new RuntimeException(noSuchMethodException);
        }
        // Assigned exactly once in the static block, so every reader sees the same factory
        // instance.
        providerFactory = proxyAdapter;
    }
}
