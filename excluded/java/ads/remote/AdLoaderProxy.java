package ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.zc;

/**
 * Sends loadAd to a remote loader as transaction code 1, which is the code AdLoaderStub dispatches
 * to loadAd.
 */
public final class AdLoaderProxy extends xc implements AdLoaderInterface {
    public AdLoaderProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel data = Q();
        zc.c(data, adRequestParcel);
        U1(data, 1);
    }
}
