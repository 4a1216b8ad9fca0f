/*
 * Holds app-wide constant values: tag strings, the package name, a download folder name, small
 * numeric and string codes, and the default server addresses that UserSettings.getBaseUrl and
 * getBaseOtherUrl use when no override is saved.
 */
package com.welvivio.teachercert.view.common;

public class AppConstants2 {

    public static final String APP_TAG = "ZYWX";
    public static final String LOG_TAG = "Log";

    public static final String PACKAGE_NAME = "com.welvivio.teachercert";
    public static final String DOWNLOAD_DIR_NAME = "downloads";

    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;

    //APP标识
    public static final int APP_ID = 39;

    public static final String VALUE_TWO = "2";
    public static final String VALUE_THREE = "3";


    /**
     * Default for UserSettings.getBaseUrl; resolveUrl appends relative paths such as POLICY_PATH
     * to it directly, and those paths start with "/".
     */
    public static final String BASE_URL = "https://www.edu-portal.example";
    public static final String BASE_OTHER_URL = "https://www.edu-portal.example";

    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    //公共接口
    public static String API_URL = "https://api.edu-portal.example/api/";

    //条款与政策
    public static String POLICY_PATH = "/items/policy/index.html?appId="+APP_ID;

    //售后服务
    public static String SERVICE_PATH = "/items/service/index.html?appId=" + APP_ID;

}
