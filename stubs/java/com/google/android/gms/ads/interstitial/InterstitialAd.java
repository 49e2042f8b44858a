// Stand-in for the Google Mobile Ads SDK: no interstitial is ever filled, so load always reports
// a failure and show has nothing to display.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
		callback.onAdFailedToLoad(new LoadAdError("No ad: the Google Mobile Ads SDK is replaced by a stand-in."));
	}

	public void show(Activity activity) {
	}
}
