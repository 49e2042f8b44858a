/*
 * Turns each ad-loader call into a Parcel passed on with a fixed code. The two load methods write
 * their arguments and return nothing. The three getters send no arguments, read one value from the
 * reply Parcel and recycle it before returning.
 */
package ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.zc;

/**
 * Sends each call to a remote loader under the transaction code that AdLoaderStub dispatches: 1
 * loadAd, 2 getResponseId, 3 isLoaded, 4 getMediationClassName and 5 loadAdFallback.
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

    @Override
    public final String getResponseId() throws RemoteException {
        Parcel reply = C1(Q(), 2);
        String readString = reply.readString();
        // The value is read before recycling, because a recycled Parcel must not be used again.
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isLoaded() throws RemoteException {
        Parcel reply = C1(Q(), 3);
        // The boolean arrives as an int: 0 reads as false, and any other value, such as 1 or -1,
        // reads as true.
        boolean isLoaded = reply.readInt() != 0;
        reply.recycle();
        return isLoaded;
    }

    @Override
    public final String getMediationClassName() throws RemoteException {
        Parcel reply = C1(Q(), 4);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void loadAdFallback(AdRequestParcel adRequestParcel, int count) throws RemoteException {
        Parcel data = Q();
        zc.c(data, adRequestParcel);
        // The count is written after the request, so the receiving side must read them in that
        // order.
        data.writeInt(count);
        U1(data, 5);
    }
}
