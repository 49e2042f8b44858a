/*
 * Holds either a base URL used for query building or an adapter name fetched over a binder. type
 * records which constructor ran and decides what toString returns.
 */
package ads.remote;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.k61;

import java.util.Map;
import java.util.Set;

import adutil.ClientUtil;

public final class AdUrlBuilder {
    public final String url;
    public final int type;

    public AdUrlBuilder() {
        this.type = 1;
        this.url = (String) k61.t.s();
    }

    /**
     * Each entry is appended as a query parameter in the map's iteration order. Keys and values
     * are cast to String, so other types throw ClassCastException. For example, a base of /ad with
     * {q=1} yields /ad?q=1.
     */
    public String buildUrl(Map map)
    {
        Uri.Builder builder = Uri.parse(this.url).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                return this.url;
            default:
                return super.toString();
        }
    }

    public AdUrlBuilder(AdInfoInterface adInfoInterface) {
        String adapterName;
        this.type = 0;
        try {
            adapterName = adInfoInterface.getAdapterName();
        } catch (RemoteException e) {
            ClientUtil.errorWithCause("", e);
            adapterName = null;
        }
        this.url = adapterName;
    }
}
