/*
 * Declares the two string queries that AdInfoProxy answers over a binder.
 */
package ads.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdInfoInterface extends IInterface {
    String getAdapterName() throws RemoteException;

    String getAdapterVersion() throws RemoteException;
}
