/*
 * Places Mobile Ads banners into view groups, keeps at most one interstitial ready to show, and
 * sends screen and event data to Firebase Analytics. Every ad-building path first calls
 * setTestDevice, which puts a fixed test-device list into the global MobileAds request
 * configuration. The interstitial lives in one static field shared by loadInterstitial and
 * showInterstitial: loading fills it asynchronously, and showing uses it up and requests the next
 * one. Interstitials load and show only when the package name matches the free_package resource;
 * banners are not gated here. Analytics calls are dropped when ConnectivityUtil reports no
 * connection.
 */
package com.fenvelor.android.golttona.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvelor.android.golttona.ActivityBase;
import com.fenvelor.android.golttona.AdMobBase;
import com.fenvelor.android.golttona.DialogFragmentBase;
import com.fenvelor.android.utils.ConnectivityUtil;
import com.fenvelor.android.utils.LogUtils;
import com.fenvelor.golttonaF.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Admob extends AdMobBase {
	/**
	 * Cached interstitial: null means none has loaded yet or the last one was already shown. It is
	 * written by the load callback and cleared in showInterstitial.
	 */
	private static InterstitialAd interstitialAd = null;

	/**
	 * True only on an exact match between the running package name and the free_package string.
	 */
	public static boolean isFree(Context context) {
		String package_free = context.getString(R.string.free_package);

		if(context.getPackageName().equals(package_free)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null without touching llBase when context is null. Otherwise the banner is attached
	 * before its ad arrives, because loadAd works asynchronously.
	 */
	public static AdView addAdView(Context context, ViewGroup llBase) {
		if(context == null) return null;

		setTestDevice(context);

		// AdView 作成
		AdView adView = new AdView(context);

		// AdUnit ID 指定
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		// AdView サイズ指定
		adView.setAdSize(getAdSize(context, adView));

		// ロード
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// ViewGroup に広告を設置
		llBase.addView(adView);
		return adView;
	}

	/**
	 * Ignores both arguments and always builds the same size from width -1 and height -2.
	 */
	private static AdSize getAdSize(Context context, AdView adView) {
		int width =-1;		 // ビュー幅
		int height =-2;   // 高さ
		return new AdSize(width, height);
	}


	/**
	 * Unlike addAdView, this has no null check and does not attach the view, so the caller must
	 * add it to a layout. A null a_adSize falls back to getAdSize.
	 */
	public static AdView getAdView(Context context, AdSize a_adSize) {

		setTestDevice(context);

		AdView adView = new AdView(context);

		// AdUnit ID 指定
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		// AdView サイズ指定
		if(a_adSize != null) {
			adView.setAdSize(a_adSize);
		}else {
			adView.setAdSize(getAdSize(context, adView));
		}


		// ロード
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		return adView;
	}

	public static void setAdmobNative(Context context, LinearLayout base) {
		AdSize[] size = {AdSize.LARGE_BANNER,  AdSize.MEDIUM_RECTANGLE };
		// Picks either size with equal chance: nextInt(2) returning 1 gives MEDIUM_RECTANGLE.
		int number = new Random().nextInt(size.length);

		base.addView(getAdView(context, size[number]));
	}

	public static void loadInterstitial (Activity activity) {
		if(activity == null) return;
		setTestDevice(activity);

		if (!isFree(activity)) { return;}

		// Skips the request while an ad is already cached, so repeated calls do not replace a
		// ready ad.
		if(interstitialAd == null) {

			AdRequest adRequest = new AdRequest.Builder().build();
			// The start time is captured for the callback, so the log shows load latency in
			// milliseconds.
			long time = System.currentTimeMillis();
			InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(InterstitialAd interstitialAd) {
					// The field is set only on success. A failed load just logs, leaving the field
					// null, so showInterstitial does nothing until a later load succeeds.
					Admob.interstitialAd = interstitialAd;
					LogUtils.Message("onAdLoaded time : " + (System.currentTimeMillis() - time));
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					LogUtils.Message(loadAdError.getMessage());
				}
			});

		}

	}

    private static void setTestDevice(Context context) {
		// Once any test IDs are configured, later calls return at once, so the list is installed
		// only on the first call.
		if(MobileAds.getRequestConfiguration().getTestDeviceIds().size() != 0) return;

		List<String> testDeviceIds = Arrays.asList(
		        "B3EEABB8EE11C2BE770B684D95219ECB",
				"DF289B22F874CB5959185FFE4CC3EF44",
				"E3E24997B6B98AA5465B9F5E7BEB827D",
				"5C45E15E92EB188C059294D015E45888",
				"276564FB49CC0BECD79CD65CA80E9408",
				"AFBE59F223A4C18439E3BE8FD3B1B7A3",
				"588C321C0CA4CE2DA38D8C091BAB8284",
				"A27A26342B62D6F89763C67D3D9A1991"
		);
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<>(testDeviceIds)).build();
		MobileAds.setRequestConfiguration(configuration);
	}

	private static String md5(String value) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(value.getBytes());
			byte[] digest = md.digest();
			StringBuilder result = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops sign extension, and single digits get a leading zero:
				// byte 0x0A becomes "0a". The result is a 32-character lowercase hex string, or an
				// empty string if MD5 is unavailable.
				String s = Integer.toHexString(b & 0xff);
				if (s.length() == 1) {
					result.append("0" + s);
				} else {
					result.append(s);
				}
			}
			return result.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getDeviceID(Context a_context) {
		return "";
	}

	public static boolean isTestDevice(Context context) {
		// Ensures the test list is installed before checking whether getDeviceID's value is in it.
		if(MobileAds.getRequestConfiguration().getTestDeviceIds().size() == 0) {
			setTestDevice(context);
		}
		return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(getDeviceID(context));
	}

	public static void showInterstitial(Activity activity) {
		if (!isFree(activity)) { return;}
		if (interstitialAd == null) { return; }

		// 広告を表示する
		interstitialAd.show(activity);
		// Cleared right after show, so the same ad object is never shown twice. The following
		// loadInterstitial then sees null and requests a fresh ad.
		interstitialAd = null;

		loadInterstitial(activity);

	}

	public static void sendGAScreen(ActivityBase activity) {
		// The activity's simple class name serves as the screen name.
		String screenName = activity.getClass().getSimpleName();
	    sendGAScreen(activity, screenName);
	}
	public static void sendGAScreen(DialogFragmentBase fragment, String screenName) {
	    sendGAScreen(fragment.getContext(), screenName);
	}
	public static void sendGAEvent(Activity activity, String category, String action, String label) {
	    sendGAEvent(activity, category, action, label, null);
	}
	public static void sendGAScreen(Context context, String screenName) {
	    if(isConnected(context)) {
	    	// Passed as the action, so screenName becomes the Firebase event name and "screen" its
	    	// category parameter.
	    	sendEvent(context, "screen", screenName, null, null);
	    }
	}
	public static void sendGAEvent(Context context, String category, String action, String label, Long value) {
	    if(isConnected(context)) {
	    	// Offline events are not queued; they are simply dropped.
	    	sendEvent(context, category, action, label, value);
	    }
	}

	/**
	 * action becomes the Firebase event name, and each remaining argument becomes a string
	 * parameter, skipped when null. value is stringified, so 42L becomes "42".
	 */
	private static void sendEvent(Context context, String category, String action, String label, Long value) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle param = new Bundle();
        if(category != null) {
        	param.putString("category", category);
        }
        if(label != null) {
        param.putString("lavel", label);
        }
        if(value != null) {
        param.putString("event-value", value + "");
        }

        mFirebaseAnalytics.logEvent(action, param);
	}

	private  static boolean isConnected(Context context) {
	    return ConnectivityUtil.isConnected(context);
	}

}
