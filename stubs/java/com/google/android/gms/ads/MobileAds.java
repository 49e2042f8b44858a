// Stand-in for the Google Mobile Ads SDK: holds the global request configuration.
package com.google.android.gms.ads;

public class MobileAds {
	private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

	public static RequestConfiguration getRequestConfiguration() {
		return requestConfiguration;
	}

	public static void setRequestConfiguration(RequestConfiguration configuration) {
		requestConfiguration = configuration;
	}
}
