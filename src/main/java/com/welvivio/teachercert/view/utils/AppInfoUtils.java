/*
 * Reads this app's version name and code from the package manager and checks whether apps with
 * fixed package names are installed. A failed lookup (NameNotFoundException) prints its stack
 * trace and does not throw. Instead the method returns its default: an empty string, 0 or false.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppInfoUtils {
    /**
     * Looks up this app's own package with no extra flags. If the lookup fails, it returns the
     * empty string set before the try.
     */
    public static String getVersionName(Context context) {
        String result = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            result = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Does the same lookup as getVersionName but returns the integer version code, or 0 if the
     * package is not found.
     */
    public static int getVersionCode(Context context) {
        int result = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            result = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns true if any of three fixed package names is installed. The checks stop at the first
     * match.
     */
    public static boolean isQqInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.minihd.qq")
                || isAppInstalled(context, "com.tencent.tim")
                || isAppInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * A null context or an empty name returns false without a lookup. Otherwise a non-null
     * PackageInfo means the package is installed.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        boolean isInstalled = false;
        if (context == null || TextUtils.isEmpty(packageName)) {
            return isInstalled;
        }

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            isInstalled = true;
        }
        return isInstalled;
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }


}
