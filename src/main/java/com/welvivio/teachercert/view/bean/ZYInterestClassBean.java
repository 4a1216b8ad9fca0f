/*
 * Holds a read-only result of four strings: a status, an error message, an error code and
 * JiaoYanMa. The class has no setters, so none of its own methods can change these fields.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * Description：兴趣班
 */

public class ZYInterestClassBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private String JiaoYanMa;

    /**
     * Fields that were never set print as the text null, because string concatenation turns a null
     * reference into "null".
     */
    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", JiaoYanMa=" + JiaoYanMa +
                '}';
    }

    /**
     * Returns "" instead of null, unlike the other three getters, which pass null through.
     */
    public String getJiaoYanMa() {
        return JiaoYanMa == null ? "" : JiaoYanMa;
    }

    public String getResult() {
        return Result;
    }

    public String geterrCode() {
        return errCode;
    }

    public String getMessage() {
        return errMsg;
    }
}
