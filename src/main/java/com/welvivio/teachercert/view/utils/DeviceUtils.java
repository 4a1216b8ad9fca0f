/*
 * Reads this app's version name from PackageManager and returns an empty string if the package
 * lookup fails.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息
 */
public class DeviceUtils {

    //本应用的版本名，取不到时为空串
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
