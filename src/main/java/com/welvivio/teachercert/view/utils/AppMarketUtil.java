package com.welvivio.teachercert.view.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppMarketUtil {
    /**
     * Used only by the debug logging in listMarketPackages.
     */
    private static final String TAG = "MarketUtil";

    /**
     * 打开应用市场中本应用的详情页面（不使用Google Play）
     * 
     * @param context
     * @return boolean 跳转应用市场成功与否
     */
    public static boolean openAppMarket(Context context) {

        // The package id is fixed here, so the Context's own package is never read. The chain
        // methods take the id as a parameter instead.
        Uri uri = Uri.parse("market://details?id=" + "com.welvivio.teachercert");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Stays true unless an exception reaches the catch below. When the else branch hands off
        // and that chain fails internally, the result is still true.
        boolean canVideoByMarket = true;

        // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK, so
        // callers may pass an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // resolveActivity returns null when no app handles the link. The && short-circuits, so
            // the second call, which reads the class name, runs only on a non-null result.
            if (intent.resolveActivity(context.getPackageManager()) != null
                    && !intent.resolveActivity(context.getPackageManager()).getClassName().contains("com.google.android.finsky")) {
                context.startActivity(intent);
            } else {
                openTencentMarket(context, "com.welvivio.teachercert");
            }
        } catch (Exception e) {
            canVideoByMarket = false;
            // Entering at openSamsungMarket skips the openTencentMarket step of the chain.
            openSamsungMarket(context, "com.welvivio.teachercert");
        }
        return canVideoByMarket;
    }

    /**
     * 打开腾讯应用宝的应用详细页面
     * 
     * @param context
     * @return boolean 跳转腾讯应用宝成功与否
     */
    public static boolean openTencentMarket(Context context, String packageName) {
        String url = "market://details?id=" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.tencent.android.qqdownloader");
        try {
            context.startActivity(intent);
            // Set only after startActivity returns, so true means this particular store accepted
            // the intent.
            marketAvailable = true;
        } catch (Exception e) {
            // The next link's result is ignored, so false is returned whether or not a later store
            // opens. The same pattern holds in every chain method.
            openSamsungMarket(context, packageName);
            marketAvailable = false;
        }

        return marketAvailable;
    }

    /**
     * 打开360应用商店的应用详细页面
     * 
     * @param context
     * @return boolean 跳转360应用商店成功与否
     */
    public static boolean openQihooMarket(Context context, String packageName) {
        String url = "market://details?id=" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.qihoo.appstore");
        try {
            context.startActivity(intent);
            marketAvailable = true;
        } catch (Exception e) {
            // In the chain this method follows openLetvMarket and passes on to
            // openWandoujiaMarket.
            openWandoujiaMarket(context, packageName);
            marketAvailable = false;
        }

        return marketAvailable;
    }

    /**
     * 打开豌豆荚应用商店的应用详细页面
     * 
     * @param context
     * @return boolean 跳转豌豆荚应用商店成功与否
     */
    public static boolean openWandoujiaMarket(Context context, String packageName) {
        String url = "market://details?id=" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.wandoujia.phoenix2");
        try {
            context.startActivity(intent);
            marketAvailable = true;
        } catch (Exception e) {
            // Continues the chain with openXiaomiMarket.
            openXiaomiMarket(context, packageName);
            marketAvailable = false;
        }

        return marketAvailable;
    }

    /**
     * 打开小米应用商店的应用详细页面
     * 
     * @param context
     * @return boolean 跳转小米应用商店成功与否
     */
    public static boolean openXiaomiMarket(Context context, String packageName) {
        String url = "market://details?id=" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.xiaomi.market");
        try {
            context.startActivity(intent);
            marketAvailable = true;
        } catch (Exception e) {
            // Continues the chain with openMeizuMarket.
            openMeizuMarket(context, packageName);
            marketAvailable = false;
        }

        return marketAvailable;
    }

    /**
     * 华为应用商店
     * 
     * @param context
     * @param packageName
     * @return
     */
    public static boolean openHuaweiMarket(Context context, String packageName) {
        String url = "market://details?id=" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // No other method in this class calls this one. On failure it enters the chain at
        // openSamsungMarket, as openTencentMarket does.
        intent.setPackage("com.huawei.appmarket");
        try {
            context.startActivity(intent);
            marketAvailable = true;
        } catch (Exception e) {
            openSamsungMarket(context, packageName);
            marketAvailable = false;
        }

        return marketAvailable;
    }

    /**
     * 打开魅族应用商店的应用详细页面
     * 
     * @param context
     * @return boolean 跳转魅族应用商店成功与否
     */
    public static boolean openMeizuMarket(Context context, String packageName) {
        String url = "market://details?id=" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.meizu.mstore");
        try {
            context.startActivity(intent);
            marketAvailable = true;
        } catch (Exception e) {
            // openSonySelect is the last link and calls no further store method.
            openSonySelect(context, packageName);
            marketAvailable = false;
        }

        return marketAvailable;
    }

    /**
     * 打开三星应用商店可获得相应的应用
     * 
     * @param context
     * @return boolean 跳转三星应用商店成功与否
     */
    public static boolean openSamsungMarket(Context context, String packageName) {
        String url = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        intent.setData(uri);

        try {
            context.startActivity(intent);
            marketAvailable = true;

        } catch (ActivityNotFoundException e) {
            // Continues the chain with openLetvMarket.
            openLetvMarket(context, packageName);
            marketAvailable = false;
        }
        return marketAvailable;
    }

    /**
     * 打开SonySelect应用商店可下载相应的应用
     * 
     * @param context
     * @return boolean 跳转SonySelect应用商店成功与否
     */
    public static boolean openSonySelect(Context context, String packageName) {
        // No package or component is set, so any app that handles this http URL can take it.
        String url = "http://m.sonyselect.cn/" + packageName;
        boolean marketAvailable = false;

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            marketAvailable = true;
        } catch (Exception e) {
            // If the first URL fails, the same intent is reused with a second web URL. It is
            // started only when resolveActivity finds a handler. marketAvailable stays false on
            // this path even if that page opens. Because this method calls no earlier link, the
            // chain cannot loop; a call back into it would recurse.
            String url2 = "https://android.myapp.com/myapp/detail.htm?apkName=" + packageName;
            Uri uri2 = Uri.parse(url2);
            intent.setData(uri2);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
        return marketAvailable;
    }

    /**
     * 列出手机上安装的应用市场
     * 
     * @param context
     * @return List<String> 手机上已安装的应用市场包名列表
     */
    public static List<String> listMarketPackages(Context context) {
        List<String> pkgs = new ArrayList<String>();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        // ACTION_MAIN plus the APP_MARKET category matches the launcher activities of store apps.
        // The result has one entry per matching activity, so a package with two such activities is
        // listed twice. The list is empty when nothing matches.
        intent.addCategory("android.intent.category.APP_MARKET");
        List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(intent, 0);

        int size = resInfos.size();
        for (int i = 0; i < size; i++) {
            String packageName = resInfos.get(i).activityInfo.packageName;
            Log.d(TAG, "packageName : " + packageName);
            pkgs.add(packageName);
        }
        return pkgs;
    }

    /**
     * 打开乐视应用商店
     * 
     * @param context
     * @return
     */
    public static boolean openLetvMarket(Context context, String packageName) {
        boolean marketAvailable = false;

        Intent intent = new Intent();
        // Targets an explicit detail activity and passes the package through the "packageName"
        // extra rather than a data URI.
        intent.setClassName("com.letv.app.appstore", "com.letv.app.appstore.appmodule.details.DetailsActivity");
        intent.setAction("com.letv.app.appstore.appdetailactivity");
        intent.putExtra("packageName", packageName);
        try {
            context.startActivity(intent);
            marketAvailable = true;
        } catch (Exception e) {
            // Continues the chain with openQihooMarket.
            openQihooMarket(context, packageName);
            marketAvailable = false;
        }
        return marketAvailable;
    }

    /**
     * 打开淘宝商品详情页，未安装淘宝应用则用浏览器打开
     * 
     * @param context
     * @param webUrl
     */
    public static void openTaobaoItem(Context context, String webUrl) {
        // When the app is missing, the browser path is taken without trying the app.
        if (!isPackageInstalled(context, "com.taobao.taobao")) {
            openInBrowser(context, webUrl);
            return;
        }
        Uri uri = Uri.parse(webUrl);
        try {
            // getLaunchIntentForPackage returns null when the package has no launch activity. The
            // NullPointerException on the next line is then caught and the page opens in the
            // browser.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
            // The launch intent's action and component are replaced, so it now targets the detail
            // activity with webUrl as its data.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.taobao.taobao", "com.taobao.android.detail.wrapper.activity.DetailActivity");
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            openInBrowser(context, webUrl);
        }
    }

    /**
     * Any failure, including no handler for the URL, is caught and ignored, so the caller gets no
     * signal.
     */
    private static void openInBrowser(Context context, String webUrl) {
        try {
            Uri uri = Uri.parse(webUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 天猫
     * 
     * @param context
     * @param webUrl
     */
    public static void openTmallItem(Context context, String webUrl) {
        // Unlike openTaobaoItem, neither this branch nor the catch below wraps its startActivity.
        // An exception there reaches the caller.
        if (!isPackageInstalled(context, "com.tmall.wireless")) {
            Uri uri = Uri.parse(webUrl);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // setFlags replaces all flags, leaving only FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(webUrl));
            intent.setClassName("com.tmall.wireless", "com.tmall.wireless.detail.ui.TMItemDetailsActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse(webUrl);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public static boolean isPackageInstalled(Context context, String strPackageName) {
        // Null or empty names return false without querying the package manager.
        if (null == strPackageName || "".equals(strPackageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages uninstalled with their data kept.
            // NameNotFoundException is the only not-installed signal.
            context.getPackageManager().getApplicationInfo(strPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
