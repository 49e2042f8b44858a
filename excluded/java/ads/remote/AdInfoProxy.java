/*
 * Reads adapter details from a remote object through an IBinder. Each getter sends a request with
 * its own code and reads a single string from the reply.
 */
package ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xc;

public final class AdInfoProxy extends xc implements AdInfoInterface {
    public AdInfoProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }

    @Override
    public final String getAdapterName() throws RemoteException {
        // Code 1 selects the adapter name and code 2 the version. The reply is recycled once its
        // string has been copied out, so it must not be read afterwards.
        Parcel reply = C1(Q(), 1);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getAdapterVersion() throws RemoteException {
        Parcel reply = C1(Q(), 2);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
