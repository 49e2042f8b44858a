/*
 * Describes how to bind to the app set service: the descriptor and start action strings, the
 * minimum service version, the feature list, and how a raw binder becomes an interface object. The
 * constructor passes all its arguments to ServiceClient unchanged.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import service.ServiceClient;

import common.Feature;

import appsetapi.Features;

import connection.ConnectionCallbacks;

import api.ConnectFailedListener;
import api.ConnectListener;

public final class AppSetServiceClient
        extends ServiceClient {
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms." +
                "appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms." +
                "appset.service.START";
    }

    @Override
    public final IInterface createServiceInterface(
            IBinder binder) {
        // A null binder yields null rather than a proxy wrapping nothing.
        if (binder == null) {
            return null;
        }
        // This uses the same descriptor as getServiceDescriptor. If the binder already holds a
        // local AppSetServiceProxy, that object is reused; otherwise the binder is wrapped in a
        // new proxy.
        IInterface iInterface = binder.queryLocalInterface(
                "com.google.android.gms." +
                        "appset." +
                        "internal.IAppSetService");
        return (iInterface instanceof AppSetServiceProxy)
                ? (AppSetServiceProxy) iInterface
                : new AppSetServiceProxy(binder);
    }

    @Override
    public final boolean isRemoteService()
    {
        return true;
    }

    @Override
    public final int getMinApkVersion()
    {
        // This is the same value that AppSetApiClient checks before it submits a request.
        return 212800000;
    }

    @Override
    public final Feature[] getFeatures()
    {
        return Features.second;
    }

    public AppSetServiceClient(
            Context context,
            Looper looper,
            int clientId,
            ConnectionCallbacks callbacks,
            ConnectFailedListener failedListener,
            ConnectListener connectListener) {
        super(context,
                looper,
                clientId,
                callbacks,
                failedListener,
                connectListener);
    }
}
