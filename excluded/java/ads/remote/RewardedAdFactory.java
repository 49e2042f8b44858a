/*
 * Supplies a rewarded ad object through the three PointClickListener methods overridden here.
 * getFromClient goes through a given creator interface, and getFromRemote loads a creator by class
 * name and reaches it through a binder. getFallback reports the format as unavailable and returns
 * a stub. The context, ad unit id and config fixed at construction are passed the same way on each
 * route.
 */
package ads.remote;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.pr;

import adutil.ClientException;
import adutil.ClientUtil;

public final class RewardedAdFactory extends PointClickListener {
    public final Context context;
    public final String adUnitId;
    public final jn config;

    public RewardedAdFactory(Context context, String adUnitId, jn config) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.config = config;
    }

    @Override
    public final Object getFallback() {
        // Reports the rewarded format as unavailable for this context before returning a new stub,
        // so every fallback call is reported.
        MatchFragment.reportUnavailable(this.context, "rewarded");
        return new RewardedAdStub();
    }

    @Override
    public final Object getFromClient(AdCreatorInterface adCreatorInterface) {
        // The trailing number is passed unchanged with every request made this way.
        return adCreatorInterface.createRewardedAd(new ObjectWrapper(this.context), this.adUnitId, this.config, 244410000);
    }

    @Override
    public final Object getFromRemote() {
        Context context = this.context;
        ObjectWrapper wrapper = new ObjectWrapper(context);
        try {
            pr creator;
            try {
                // Any failure here, including a result that is not an IBinder, is wrapped in
                // ClientException. The catch below handles it, so it ends as a logged warning and
                // a null result.
                IBinder binder = (IBinder) ClientUtil.forContext(context).instantiate("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");
                if (binder == null) {
                    creator = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
                    // In the same process, queryLocalInterface can return an object that is
                    // already a pr, which is used directly. Otherwise a new pr is built around the
                    // binder with the same descriptor.
                    if (queryLocalInterface instanceof pr) {
                        creator = (pr) queryLocalInterface;
                    } else {
                        creator = new pr(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator", 0);
                    }
                }
            } catch (Exception e) {
                throw new ClientException(e);
            }
            // A null binder leaves no creator, and null is returned without logging.
            if (creator == null) {
                return null;
            }
            IBinder adBinder = creator.R2(wrapper, this.adUnitId, this.config);
            if (adBinder == null) {
                return null;
            }
            IInterface adInterface = adBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
            // The same local-or-wrapped choice is made for the ad itself, with a new jr built
            // around a binder whose local interface is not an lr.
            if (adInterface instanceof lr) {
                return (lr) adInterface;
            }
            return new jr(adBinder);
        } catch (RemoteException | ClientException e) {
            ClientUtil.warnWithCause("#007 Could not call remote method.", e);
            return null;
        }
    }
}
