/*
 * Reports whether the device has a network connection, with a null context reported as not
 * connected. From API 23 (M) it checks which transports the active network uses. Earlier levels
 * ask the older active NetworkInfo whether it is connected.
 */
package com.fenvelor.android.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class ConnectivityUtil {
    public static boolean isConnected(Context context) {
        if (context == null) return false;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return isConnectedO23(context);
        else return isConnectedU23(context);
    }


    private static boolean isConnectedU23(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
        // No active network info means no default network, so false.
        if (activeInfo == null) return false;
        else return activeInfo.isConnected();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean isConnectedO23(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network activeNetwork = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(activeNetwork);
        // Missing capabilities, or a transport other than Wi-Fi, cellular, Ethernet or VPN, counts
        // as not connected. Internet reachability itself is not checked.
        if (capabilities == null) return false;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return true;
        else return false;
    }
}
