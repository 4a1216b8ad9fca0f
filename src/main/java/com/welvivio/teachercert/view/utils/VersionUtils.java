/*
 * Builds a display string from the installed versionName prefixed with V, or an empty string when
 * the package info cannot be found.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersionUtils {

    //设置页显示的版本号，如 V1.0
    public static String getChannelCode(Context context) {
        try {
            return "V" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
