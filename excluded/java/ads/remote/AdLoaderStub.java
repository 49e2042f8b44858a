/*
 * Turns incoming binder calls into AdLoaderInterface calls. D3 switches on the code, reads any
 * arguments from data, calls the matching abstract method, and writes the no-exception header plus
 * any result into reply. Subclasses only implement the five interface methods.
 */
package ads.remote;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.ads.zc;

public abstract class AdLoaderStub extends yc implements AdLoaderInterface {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean D3(int code, Parcel data, Parcel reply) throws RemoteException {
        boolean isLoaded;
        // Codes map as 1 loadAd, 2 getResponseId, 3 isLoaded, 4 getMediationClassName and 5
        // loadAdFallback. Returning false for any other code tells the caller the call was not
        // handled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        AdRequestParcel adRequestParcel = (AdRequestParcel) zc.a(data, AdRequestParcel.CREATOR);
                        // The count is read after the request parcel, so callers must write them
                        // in that order.
                        int readInt = data.readInt();
                        zc.b(data);
                        loadAdFallback(adRequestParcel, readInt);
                        reply.writeNoException();
                        return true;
                    }
                    String mediationClassName = getMediationClassName();
                    reply.writeNoException();
                    reply.writeString(mediationClassName);
                    return true;
                }
                isLoaded = isLoaded();
                reply.writeNoException();
                ClassLoader classLoader = zc.a;
                // The boolean travels as an int: 1 when loaded, 0 otherwise.
                reply.writeInt(isLoaded ? 1 : 0);
                return true;
            }
            String responseId = getResponseId();
            reply.writeNoException();
            reply.writeString(responseId);
            return true;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) zc.a(data, AdRequestParcel.CREATOR);
        zc.b(data);
        loadAd(adRequestParcel);
        reply.writeNoException();
        return true;
    }
}
