/*
 * Keeps a labelled list of items next to a ks built with the argument 2, and reports the size of
 * that ks's v list.
 */
package ads.store;

import com.google.android.gms.internal.ads.ks;

import java.util.ArrayList;

public final class ItemBucket {
    public ks store = null;
    public ArrayList items = null;
    public String label = "";

    public ItemBucket() {
        this.store = new ks(2);
        this.items = new ArrayList();
    }

    public final int storeSize() {
        return ((ArrayList)this.store.v).size();
    }
}
