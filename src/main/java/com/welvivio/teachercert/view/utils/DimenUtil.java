/*
 * Gives pixel sizes for an Activity. Three methods return the same dimension resource in pixels,
 * and the others read the status bar and navigation bar heights from the platform's own dimen
 * resources.
 */
package com.welvivio.teachercert.view.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸：dimen 资源取像素，状态栏、导航栏高度
 */
public class DimenUtil {

    public static int getDimensionPixelSize(Activity activity, int dimenRes) {
        return activity.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(Activity activity, int dimenRes) {
        return getDimensionPixelSize(activity, dimenRes);
    }

    public static int dpToPx(Activity activity, int dimenRes) {
        return getDimensionPixelSize(activity, dimenRes);
    }

    public static int getStatusBarHeight(Activity activity) {
        return systemDimen(activity, "status_bar_height");
    }

    //屏幕底部虚拟导航栏的高度，没有导航栏时为 0
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(shown);
        // getRealMetrics includes the system decorations and getMetrics does not, so a larger real
        // height means part of the screen is taken by a bar. Only then is the bar height read.
        return real.heightPixels > shown.heightPixels ? systemDimen(activity, "navigation_bar_height") : 0;
    }

    //键盘高度里要扣掉的导航栏高度
    public static int pxToDp(Activity activity) {
        return getNavigationBarHeight(activity);
    }

    private static int systemDimen(Activity activity, String name) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, and the height is then
        // 0.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
