/*
 * Reads and writes the user's login state and app settings as key-value entries through
 * PreferenceUtils, mostly as paired setters and getters. Several string getters turn an empty or
 * missing value into a fallback such as "", "0", "2", "http" or a default host, while others
 * return the stored result unchanged. getBaseUrl and getBaseOtherUrl fall back to AppConstants2
 * addresses, and resolveUrl builds full URLs from the base one. setGroupValue and getGroupValue
 * key their entry on the current group id, so they depend on setGroupId having run. logoutToLogin
 * clears local data, resets the login fields through these setters and opens the login screen.
 */
package com.welvivio.teachercert.view.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.utils.DataCleaner;
import com.welvivio.teachercert.view.utils.PreferenceUtils;

/**
 * @描述 用户设置
 */
public class UserSettings {
    //记录用户分组id
    public static void setGroupId(String value) {
        // Later getGroupValue and setGroupValue calls use this value as their key, so changing it
        // switches which entry they touch.
        PreferenceUtils.putString("user_groupid", value);
    }
    public static String getGroupId() {
        String userGroupID = PreferenceUtils.getString("user_groupid");
        // TextUtils.isEmpty is true for both null and "", so this getter returns a non-null string
        // either way.
        if (TextUtils.isEmpty(userGroupID)) {
            userGroupID = "";
        }
        return userGroupID;
    }

    //记录用户令牌
    public static void setAuthKey(String value) {
        // The key is stored as given, and logoutToLogin writes "" here when the user is sent back
        // to login.
        PreferenceUtils.putString("user_authkey", value);
    }
    public static String getAuthKey() {
        String authKey = PreferenceUtils.getString("user_authkey");
        if (TextUtils.isEmpty(authKey)) {
            authKey = "";
        }
        return authKey;
    }

    //记录用户手机号码
    public static void setMobile(String value) {
        PreferenceUtils.putString("user_mobile", value);
    }
    public static String getMobile() {
        String mobile = PreferenceUtils.getString("user_mobile");
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        return mobile;
    }

    public static String getUserName() {
        // Unlike getMobile, there is no empty check here, so the caller receives whatever
        // PreferenceUtils returns for a missing name.
        return PreferenceUtils.getString("user_name");
    }
    public static void setUserName(String value) {
        PreferenceUtils.putString("user_name", value);
    }

    //以当前用户分组id为键记录的值
    public static void setGroupValue(String value) {
        // The key is whatever getGroupId returns at call time: with group id "12" the value is
        // stored under key "12", and after the group changes, getGroupValue reads a different
        // entry.
        PreferenceUtils.putString(getGroupId(), value);
    }
    public static String getGroupValue() {
        return PreferenceUtils.getString(getGroupId());
    }

    public static String getYouer() {
        String value = PreferenceUtils.getString("youer");
        value = "1929";
        return value;
    }
    public static void setYouer(String groupValue) {
        PreferenceUtils.putString("youer", groupValue);
    }

    public static String getXiaoxue() {
        String value = PreferenceUtils.getString("xiaoxue");
        value = "1930";
        return value;
    }
    public static void setXiaoxue(String groupValue) {
        PreferenceUtils.putString("xiaoxue", groupValue);
    }

    public static String getChuzhong() {
        String value = PreferenceUtils.getString("chuzhong");
        value = "1951";
        return value;
    }
    public static void setChuzhong(String groupValue) {
        PreferenceUtils.putString("chuzhong", groupValue);
    }

    public static String getPutonghua() {
        String value = PreferenceUtils.getString("putonghua");
        value = "2291";
        return value;
    }
    public static void setPutonghua(String groupValue) {
        PreferenceUtils.putString("putonghua", groupValue);
    }

    //记录专题的选项
    public static void setYearTopicSelected(String index) {
        PreferenceUtils.putString("yeartopicselected", index);
    }
    public static String getYearTopicSelected() {
        return PreferenceUtils.getString("yeartopicselected");
    }

    //记录错题的课程类型和模考
    public static void setErrorYearAndMokao(String erroryearandmokao) {
        PreferenceUtils.putString("erroryearandmokao", erroryearandmokao);
    }
    public static String getErrorYearAndMokao() {
        return PreferenceUtils.getString("erroryearandmokao");
    }

    //记录错题的章节
    public static void setErrorZhangjie(String errorzhangjie) {
        PreferenceUtils.putString("errorzhangjie", errorzhangjie);
    }
    public static String getErrorZhangjie() {
        return PreferenceUtils.getString("errorzhangjie");
    }

    //记录收藏的章节
    public static void setCollectionZhangjie(String collectionzhangjie) {
        PreferenceUtils.putString("collectionzhangjie", collectionzhangjie);
    }

    public static String getCollectionZhangjie() {
        return PreferenceUtils.getString("collectionzhangjie");
    }

    //记录收藏的课程类型和模考
    public static void setCollectionYearAndMokao(String collectionyearandmokao) {
        PreferenceUtils.putString("collectionyearandmokao", collectionyearandmokao);
    }
    public static String getCollectionYearAndMokao() {
        return PreferenceUtils.getString("collectionyearandmokao");
    }

    //记录做题记录的章节
    public static void setRecordZhangjie(String recordzhangjie) {
        PreferenceUtils.putString("recordzhangjie", recordzhangjie);
    }

    public static String getRecordZhangjie() {
        return PreferenceUtils.getString("recordzhangjie");
    }

    //记录做题真题的记录
    public static void setRecordZhenti(String recordzhenti) {
        PreferenceUtils.putString("recordzhenti", recordzhenti);
    }

    public static String getRecordZhenti() {
        return PreferenceUtils.getString("recordzhenti");
    }

    //记录组卷的记录
    public static void setRecordZujuan(String recordzujuan) {
        PreferenceUtils.putString("recordzujuan", recordzujuan);
    }

    public static String getRecordZujuan() {
        return PreferenceUtils.getString("recordzujuan");
    }

    //记录模考的记录
    public static void setRecordMokao(String recordmokao) {
        PreferenceUtils.putString("recordmokao", recordmokao);
    }
    public static String getRecordMokao() {
        return PreferenceUtils.getString("recordmokao");
    }

    //记录刷题计时提醒设置
    public static void setDatiTimeRemind(int value) {
        PreferenceUtils.putInt("datitimeremind", value);
    }
    public static Integer getDatiTimeRemind() {
        return PreferenceUtils.getInt("datitimeremind");
    }

    //记录日间/夜间模式
    public static void setDayOrNight(Boolean isDay) {
        // Saved as a Boolean under "dayornight"; the getter returns PreferenceUtils' Boolean
        // result with no fallback applied.
        PreferenceUtils.putBoolean("dayornight", isDay);
    }
    public static Boolean getDayOrNight() {
        return PreferenceUtils.getBoolean("dayornight");
    }

    //记录刷题页面的字体大小
    public static void setDatiTextSize(String size) {
        PreferenceUtils.putString("datitextsize", size);
    }
    public static String getDatiTextSize() {
        return PreferenceUtils.getString("datitextsize");
    }

    //记录播放协议
    public static String getSiteBofangProtocol() {
        String siteTypeValue = PreferenceUtils.getString("user_sitebofangprotocolvalue");
        // A missing or empty protocol reads as "http", so callers get a scheme even before
        // setSiteBofangProtocol has run.
        if (TextUtils.isEmpty(siteTypeValue)) {
            // 如果获取不到值，那么取默认 http
            siteTypeValue = "http";
        }
        return siteTypeValue;
    }
    public static void setSiteBofangProtocol(String value) {
        PreferenceUtils.putString("user_sitebofangprotocolvalue", value);
    }

    //记录播放地址
    public static String getSiteType() {
        String siteTypeValue = PreferenceUtils.getString("user_sitetypevalue");
        // Falls back to the default video host when nothing is saved, and setSiteType overrides it
        // for later reads.
        if (TextUtils.isEmpty(siteTypeValue)) {
            // 如果获取不到值，那么取默认地址
            siteTypeValue = "v.edu-video.example";
        }
        return siteTypeValue;
    }
    public static void setSiteType(String value) {
        PreferenceUtils.putString("user_sitetypevalue", value);
    }

    /**
     * 外存存储
     *
     * @return true外置 false内置
     */
    public static boolean isExternalStorage() {
        // Kept as an int rather than a boolean, so only the exact value 1 reads as true and any
        // other stored number means internal storage.
        return PreferenceUtils.getInt("external_storage") == 1;
    }
    public static void setExternalStorage(boolean isExternalStorage) {
        // Writes 1 or 0 so that isExternalStorage can read the flag back with its == 1 test.
        PreferenceUtils.putInt("external_storage", isExternalStorage ? 1 : 0);
    }
    //记录视频提示状态
    public static void setVideoTiShi(Boolean value) {
        PreferenceUtils.putBoolean("VideoTiShi_value", value);
    }
    public static Boolean getVideoTiShi() {
        return PreferenceUtils.getBoolean("VideoTiShi_value");
    }

    //记录播放时间设置
    public static void setPlayTime(Boolean value) {
        PreferenceUtils.putBoolean("Playtime_value", value);
    }
    public static Boolean getPlayTime() {
        return PreferenceUtils.getBoolean("Playtime_value");
    }

    //记录播放wifi设置
    public static void setPlayWifi(Boolean value) {
        PreferenceUtils.putBoolean("PlayWifi_value", value);
    }
    public static Boolean getPlayWifi() {
        return PreferenceUtils.getBoolean("PlayWifi_value");

    }

    //记录点击在线播放标记
    public static void setIsPlayOnline(String value) {
        PreferenceUtils.putString("IsPlayOnline_value", value);
    }
    public static String getIsPlayOnline() {
        String value = PreferenceUtils.getString("IsPlayOnline_value");
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    //记录播放方式
    public static String getSiteBofangPcdn() {
        String value = PreferenceUtils.getString("user_SiteBoFangPCDNvalue");
        // An empty or missing value reads as "0"; the value is kept as a string, so callers
        // compare text rather than numbers.
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }
    public static void setSiteBofangPcdn(String value) {
        PreferenceUtils.putString("user_SiteBoFangPCDNvalue", value);
    }

    //记录下载协议
    public static String getSiteDownProtocol() {
        String value = PreferenceUtils.getString("user_sitedownprotocolvalue");
        // The download protocol has its own key and the same "http" fallback, so it can differ
        // from the playback protocol.
        if (TextUtils.isEmpty(value)) {
            // 如果获取不到值，那么取默认 http
            value = "http";
        }
        return value;
    }
    public static void setSiteDownProtocol(String value) {
        PreferenceUtils.putString("user_sitedownprotocolvalue", value);
    }

    //记录下载地址
    public static String getSiteDownType() {
        String value = PreferenceUtils.getString("user_sitedowntypevalue");
        // The default download host, kept separate from the playback host that getSiteType falls
        // back to.
        if (TextUtils.isEmpty(value)) {
            value = "vd.edu-video.example";
        }
        return value;
    }
    public static void setSiteDownType(String value) {
        PreferenceUtils.putString("user_sitedowntypevalue", value);
    }

    //记录下载方式
    public static String getSiteDownPcdn() {
        String value = PreferenceUtils.getString("user_SiteDownPCDNvalue");
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }
    public static void setSiteDownPcdn(String value) {
        PreferenceUtils.putString("user_SiteDownPCDNvalue", value);
    }

    //记录下载位置
    public static void setInnerStorage(String value) {
        PreferenceUtils.putString("innerStorage_value", value);
    }
    public static String getInnerStorage() {
        String value = PreferenceUtils.getString("innerStorage_value");
        // An empty or missing value reads as "", so callers can test the storage path with isEmpty
        // instead of a null check.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    public static void saveLong(String key, long value) {
        // Writes under the caller's key in the same PreferenceUtils store as the named settings,
        // so a key such as "qa_edit_time" would overwrite that entry.
        PreferenceUtils.putLong(key, value);
    }

    public static long getLong(String key) {
        return PreferenceUtils.getLong(key);
    }

    //记录播放顶部的下载弹窗设置
    public static void setPlayTopDownload(Boolean value) {
        PreferenceUtils.putBoolean("PlayTopDowmload_value", value);
    }
    public static Boolean getPlayTopDownload() {
        return PreferenceUtils.getBoolean("PlayTopDowmload_value");
    }

    //记录下载视频的wifi设置
    public static void setDownloadWifi(Boolean value) {
        PreferenceUtils.putBoolean("dowmloadWifi_value", value);
    }

    public static Boolean getDownloadWifi() {
        return PreferenceUtils.getBoolean("dowmloadWifi_value");
    }

    public static void removeValue(String key) {
        // Deletes any key from that store, including keys owned by the named setters, whose
        // getters then see a missing value.
        PreferenceUtils.remove(key);
    }

    // 记录仅wifi下载
    public static boolean isWifiDown() {
        // Uses the same 1/0 int encoding as isExternalStorage, so only 1 limits downloads to
        // Wi-Fi.
        return PreferenceUtils.getInt("wifi_down") == 1;
    }
    public static void setWifiDown(boolean isCanRead) {
        // Converts the boolean to 1 or 0 for isWifiDown.
        PreferenceUtils.putInt("wifi_down", isCanRead ? 1 : 0);
    }
    // 记录关闭下载任务的状态
    public static void setCloseDown(String value) {
        PreferenceUtils.putString("user_CloseDownvalue", value);
    }
    public static String getCloseDown() {
        String value = PreferenceUtils.getString("user_CloseDownvalue");
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }

    //记录性别
    public static void setSex(int value) {
        PreferenceUtils.putInt("Sex_value", value);
    }
    public static int getSex() {
        // getIntOrDefault supplies 0 when no sex value has been saved.
        return PreferenceUtils.getIntOrDefault("Sex_value", 0);
    }

    //记录姓名
    public static void setMineName(String value) {
        PreferenceUtils.putString("mineName_value", value);
    }
    public static String getMineName() {
        String value = PreferenceUtils.getString("mineName_value");
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    public static void setQaEditTime(long currentTimeMillis) {
        // The edit time and the edit text are stored under separate keys and are not written
        // together here.
        PreferenceUtils.putLong("qa_edit_time", currentTimeMillis);
    }
    public static long getQaEditTime() {
        return PreferenceUtils.getLong("qa_edit_time");
    }

    public static void setQaEditValue(String textValue) {
        PreferenceUtils.putString("qa_edit_value", textValue);
    }
    public static String getQaEditValue() {
        String value = PreferenceUtils.getString("qa_edit_value");
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    //记录感兴趣的id
    public static Integer getGanXingQuId() {
        // The int read is boxed into an Integer on return, so this getter never returns null.
        int provinceId = PreferenceUtils.getInt("GanXingQuId");
        return provinceId;
    }
    public static void setGanXingQuId(int gxQuid) {
        PreferenceUtils.putInt("GanXingQuId", gxQuid);
    }

    //记录感兴趣的名称
    public static void setGanXingQuName(String value) {
        PreferenceUtils.putString("GanXingQuName", value);
    }
    public static String getGanXingQuName() {
        String value = PreferenceUtils.getString("GanXingQuName");
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;

    }

    //记录是否购买
    public static void setIsGouMai(String value) {
        PreferenceUtils.putString("IsGouMai_value", value);
    }

    public static String getIsGouMai() {
        String value = PreferenceUtils.getString("IsGouMai_value");
        if (TextUtils.isEmpty(value)) {
            // An unset or empty purchase flag reads as "2", and logoutToLogin stores "" here, so
            // after logout this getter returns "2".
            value = "2";
        }
        return value;
    }

    //记录升级是否弹窗
    public static void setUpdateApp(Boolean value) {
        PreferenceUtils.putBoolean("UpdateApp_value", value);
    }
    public static Boolean getUpdateApp() {
        return PreferenceUtils.getBoolean("UpdateApp_value");
    }

    /**
     * 获取设置忽略的App版本
     */
    public static int getAppIgnoreVersion() {
        // Returns the version code last passed to setAppIgnoreVersion, read back as a plain int.
        return PreferenceUtils.getInt("appIgnoreversion_value");
    }

    /**
     * 设置忽略的App版本
     *
     * @param versionCode 版本号
     */
    public static void setAppIgnoreVersion(int versionCode) {
        // Overwrites the previously ignored version, so only one version code is kept at a time.
        PreferenceUtils.putInt("appIgnoreversion_value", versionCode);
    }

    //记录引导页面
    public static void setWelcome(Boolean isWelcome) {
        PreferenceUtils.putBoolean("welcome", isWelcome);
    }
    public static Boolean getWelcome() {
        return PreferenceUtils.getBoolean("welcome");
    }

    //记录通知
    public static void setNotification(Boolean isNotification) {
        PreferenceUtils.putBoolean("Notification", isNotification);
    }
    public static Boolean getNotification() {
        return PreferenceUtils.getBoolean("Notification");
    }

    //记录省份的位置
    public static void setProvincePosition(Integer position) {
        PreferenceUtils.putInt("provinceposition", position);
    }
    public static Integer getProvincePosition() {
        return PreferenceUtils.getInt("provinceposition");
    }

    //记录城市的位置
    public static void setCityPosition(Integer position) {
        PreferenceUtils.putInt("citypositon", position);
    }
    public static Integer getCityPosition() {
        return PreferenceUtils.getInt("citypositon");
    }

    //记录wifi通知
    public static void setNotifiWifi(Boolean isNotification) {
        PreferenceUtils.putBoolean("NotifiWifi", isNotification);
    }
    public static Boolean getNotifiWifi() {
        return PreferenceUtils.getBoolean("NotifiWifi");
    }

    //记录首次选择科目
    public static void setFirstSubject(Boolean isNotification) {
        PreferenceUtils.putBoolean("firstSubject", isNotification);
    }
    public static Boolean getFirstSubject() {
        return PreferenceUtils.getBoolean("firstSubject");
    }

    //记录xinbg标记
    public static void setXinBg(Boolean isNew) {
        PreferenceUtils.putBoolean("xinbg", isNew);
    }
    public static Boolean getXinBg() {
        return PreferenceUtils.getBoolean("xinbg");
    }

    /**
     * @return 服务器地址
     */
    public static String getBaseUrl() {
        // getStringOrDefault yields AppConstants2.BASE_URL until setBaseUrl saves an override,
        // which then applies to every later resolveUrl call.
        return PreferenceUtils.getStringOrDefault("base_url", AppConstants2.BASE_URL);
    }
    public static void setBaseUrl(String ip) {
        // Stores the override as given, and resolveUrl appends relative paths to it directly, so
        // it should end without a slash when those paths start with "/".
        PreferenceUtils.putString("base_url", ip);
    }

    /**
     * @return 其它服务器地址
     */
    public static String getBaseOtherUrl() {
        // Uses the same override scheme as getBaseUrl, under its own key and with BASE_OTHER_URL
        // as the default; resolveUrl does not use it.
        return PreferenceUtils.getStringOrDefault("base_other_url", AppConstants2.BASE_OTHER_URL);
    }
    public static void setBaseOtherUrl(String ip) {
        PreferenceUtils.putString("base_other_url", ip);
    }

    public static String resolveUrl(String partial) {
        String result = "";
        // isEmpty covers null too, so both null and "" give the literal "xxx" rather than a URL.
        if (TextUtils.isEmpty(partial)) {
            result = "xxx";
        } else {
            if (!partial.startsWith("http")) {//如果还是相对路径添加上服务器地址
                result = getBaseUrl() + partial;
            } else {
                // An absolute address is returned as is, and the saved base URL is ignored.
                result = partial;
            }
        }
        return result;
    }

    /**
     * 跳转到登陆界面
     *
     * @param ctx 上下文
     * @param msg 提示文字
     */
    public static void logoutToLogin(Context ctx, String msg, int goToPageType) {
        // Local data is cleared first, and an exception from DataCleaner is caught so the resets
        // and navigation below still run.
        try {
            DataCleaner.clear(ctx);
        } catch (Exception e) {
        }
        // Stores true for notifications, whatever the user had chosen before.
        UserSettings.setNotification(true);
        // Resets the interest name to "", which getGanXingQuName also returns for a missing entry.
        UserSettings.setGanXingQuName("");
        UserSettings.setGanXingQuName("");
        // Blanking these login fields makes getAuthKey, getMobile and getGroupId return "" and
        // makes getIsGouMai return "2" afterwards.
        UserSettings.setAuthKey("");
        UserSettings.setMobile("");
        UserSettings.setIsGouMai("");
        UserSettings.setGroupId("");
        // ctx should be an Activity: the intent below sets no FLAG_ACTIVITY_NEW_TASK, which
        // Android expects when an activity is started from another kind of Context.
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(ctx, ZYLoginActivity.class);
        // The login screen receives goToPageType under the extra key "goToPageType".
        intent.putExtra("goToPageType", goToPageType);
        ctx.startActivity(intent);
    }
}
