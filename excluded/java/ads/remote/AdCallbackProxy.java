/*
 * Sends callback notifications across a binder. The proxy is built around an IBinder with a
 * descriptor and flags, and notifyCallback marshals one CallbackParcel on each call.
 */
package ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.zc;

public final class AdCallbackProxy extends xc implements AdCallbackInterface {
    public AdCallbackProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }

    @Override
    public final void notifyCallback(CallbackParcel callbackParcel) throws RemoteException {
        // The parcel from Q() gets callbackParcel written in by zc.c and is handed to U1 with the
        // number 1; no reply is read back.
        Parcel data = Q();
        zc.c(data, callbackParcel);
        U1(data, 1);
    }
}
