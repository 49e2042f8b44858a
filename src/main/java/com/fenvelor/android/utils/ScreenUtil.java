/*
 * Screen helpers: lock an activity to its current orientation or release it, and read the display
 * width in pixels.
 */
package com.fenvelor.android.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ScreenUtil {	
	
	/**
	 * 固定方向
	 * @param activity
	 * @param isFixed
	 */
	public static void setFixedOrientation(Activity activity, Boolean isFixed) {
		if(activity==null)return;
		// isFixed is unboxed here, so passing null throws a NullPointerException.
		if (isFixed) {
		    Configuration configuration = activity.getResources().getConfiguration();
		    // An orientation that is neither landscape nor portrait leaves the requested
		    // orientation unchanged.
		    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
		    	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		    else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
		    	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	/**
	* @return 屏幕宽度
	*/
	public static double getScreenWidth(){
		// Reads the system display metrics rather than an activity window's.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
	public static double getDefaultDisplayAdjustWidth(){
		// 80% of the screen width, e.g. 1080 px gives 864.0.
		return getScreenWidth()*0.8;
	}
}
