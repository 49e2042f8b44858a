/*
 * Wraps a service binder so it can serve as the IInterface that AppSetServiceClient returns;
 * asBinder hands back that same binder.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;

/**
 * AppSetサービスのバインダーを保持するインターフェース
 */
public final class AppSetServiceProxy
        implements IInterface {
    public final IBinder binder;

    public AppSetServiceProxy(IBinder value) {
        binder = value;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
