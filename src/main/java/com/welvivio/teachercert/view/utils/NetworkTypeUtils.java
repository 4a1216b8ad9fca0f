/*
 * Classifies the active connection in order: no connectivity service, not connected, a non-mobile
 * type, then the mobile subtype.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络类型：0 取不到、1 无网络、2 2G/3G、3 WiFi、4 4G 及以上
 */
public class NetworkTypeUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing network and one that is not yet connected both count as no network.
        if (info == null || !info.isConnected()) {
            return 1;
        }
        // Every non-mobile type, Ethernet and Bluetooth included, is reported as 3, the WiFi code.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 3;
        }
        // The listed subtypes are the 2G and 3G families; everything else, including LTE, newer
        // types and NETWORK_TYPE_UNKNOWN, falls to 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            default:
                return 4;
        }
    }
}
