/*
 * Reports whether the Wi-Fi or mobile network from ConnectivityManager is in the CONNECTED state,
 * and returns false for a null context.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context mContext) {
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean wifi = false, gprs =false;
            // getNetworkInfo returns null for a type the device lacks, such as mobile on a
            // Wi-Fi-only tablet. The check keeps that type counted as not connected. States such
            // as CONNECTING also count as false.
            if (mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
                android.net.NetworkInfo.State wifiInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
                wifi = (NetworkInfo.State.CONNECTED == wifiInfo) ? true : false;
            }
            if (mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
                android.net.NetworkInfo.State gprsInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                gprs = (NetworkInfo.State.CONNECTED == gprsInfo) ? true : false;
            }

            return gprs || wifi ? true : false;
        } else {
            return false;
        }
    }
}
