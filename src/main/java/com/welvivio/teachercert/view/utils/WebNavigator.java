/*
 * Opens ZYWebViewActivity with "title" and "url" extras for a given page, the privacy policy or
 * the user agreement. The two fixed pages build their URL from UserSettings.getBaseOtherUrl() plus
 * a path constant. openWebPage may append query parameters whose channel code comes from
 * getChannelCode, which reads the build's channel name through WalleChannelReader.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welvivio.teachercert.view.activity.ZYWebViewActivity;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.common.UserSettings;

public class WebNavigator {
    /**
     * Opens the in-app web page. Parameters are appended only when huoDongTypeId equals "1", and
     * the code assumes url has no query string yet. For example, "page" becomes
     * "page?AppId=39&QuDaoBaoId=7&huodong".
     */
    public static void openWebPage (Context context, String title, String url, String huoDongTypeId) {
        Intent i = new Intent(context, ZYWebViewActivity.class);
        i.putExtra("title", title);
        // Null, empty or any value other than "1" sends url through unchanged.
        if(!TextUtils.isEmpty(huoDongTypeId) && "1".equals(huoDongTypeId)){
            String channelCode = getChannelCode(context);
            i.putExtra("url", url+"?AppId=39&QuDaoBaoId="+channelCode+"&huodong");
        } else {
            i.putExtra("url", url);
        }
        context.startActivity(i);
    }

    /**
     * Same as openPrivacyPolicy except that the caller supplies the URL.
     */
    public static void openUrlAsPrivacyPolicy(Context fromAct, String url) {
        Intent intent = new Intent(fromAct, ZYWebViewActivity.class);
        intent.putExtra("title", "用户隐私政策");
        intent.putExtra("url", url);
        fromAct.startActivity(intent);
    }

    /**
     * 点击用户隐私政策链接
     */
    public static void openPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("title", "用户隐私政策");
        intent.putExtra("url", UserSettings.getBaseOtherUrl() + AppConstants2.POLICY_PATH);
        context.startActivity(intent);
    }

    /**
     * 点击用户协议链接
     */
    public static void openUserAgreement(Context context) {
        Intent intent = new Intent(context, ZYWebViewActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", UserSettings.getBaseOtherUrl() + AppConstants2.SERVICE_PATH);
        context.startActivity(intent);
    }

    /**
     * Matches the channel name case-insensitively against a fixed table and returns its code as a
     * string. A null channel, or a name outside the table, returns the default "3". So "Yyb" and
     * an unknown name give the same result, and "HUAWEI" yields "6".
     */
    private static String getChannelCode(Context context) {
        String channelCode = "3"; // 默认应用宝

        // The channel is read through the application context rather than the caller's context.
        String channel = com.meituan.android.walle.WalleChannelReader.getChannel(context.getApplicationContext());

        if (channel == null) {
            return channelCode;
        } else if (channel.equalsIgnoreCase("Zhongye")) {
            channelCode = "1";
        } else if (channel.equalsIgnoreCase("Qh360")) {
            channelCode = "2";
        } else if (channel.equalsIgnoreCase("Yyb")) {
            channelCode = "3";
        } else if (channel.equalsIgnoreCase("Baidu")) {
            channelCode = "4";
        } else if (channel.equalsIgnoreCase("Wdj")) {
            channelCode = "5";
        } else if (channel.equalsIgnoreCase("Huawei")) {
            channelCode = "6";
        } else if (channel.equalsIgnoreCase("Xiaomi")) {
            channelCode = "7";
        } else if (channel.equalsIgnoreCase("Meizu")) {
            channelCode = "8";
        } else if (channel.equalsIgnoreCase("Samsungapps")) {
            channelCode = "9";
        } else if (channel.equalsIgnoreCase("Oppo")) {
            channelCode = "10";
        } else if (channel.equalsIgnoreCase("Vivo")) {
            channelCode = "11";
        } else if (channel.equalsIgnoreCase("Anzhi")) {
            channelCode = "12";
        } else if (channel.equalsIgnoreCase("mumayi")) {
            channelCode = "13";
        } else if (channel.equalsIgnoreCase("ali")) {
            channelCode = "14";
        }

        return channelCode;
    }
}
