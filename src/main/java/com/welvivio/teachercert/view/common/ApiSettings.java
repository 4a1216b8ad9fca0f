/*
 * Gives request code one place to read the current auth key and group id; both getters pass
 * straight through to UserSettings.
 */
package com.welvivio.teachercert.view.common;

/**
 * 接口公共参数：当前登录的授权码、用户组 id
 */
public class ApiSettings {

    public static String getUserAuthKey() {
        return UserSettings.getAuthKey();
    }

    public static String getUserGroupId() {
        return UserSettings.getGroupId();
    }
}
