/*
 * Declares the ad loader operations that AdLoaderStub dispatches from incoming codes and that
 * FallbackAdLoader implements with empty results.
 */
package ads.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdLoaderInterface extends IInterface {
    String getMediationClassName() throws RemoteException;

    String getResponseId() throws RemoteException;

    boolean isLoaded() throws RemoteException;

    void loadAd(AdRequestParcel adRequestParcel) throws RemoteException;

    /**
     * Through the stub, the count arrives after the request parcel.
     */
    void loadAdFallback(AdRequestParcel adRequestParcel, int count) throws RemoteException;
}
