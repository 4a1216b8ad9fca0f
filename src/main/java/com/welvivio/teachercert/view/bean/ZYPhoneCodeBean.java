/*
 * Carries a reply of four strings, Result, errMsg, errCode and JiaoYanMa; no setter or constructor
 * writes them, so only reflection such as a JSON deserializer can fill them.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYPhoneCodeBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private String JiaoYanMa;

    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", JiaoYanMa=" + JiaoYanMa +
                '}';
    }

    public String getJiaoYanMa() {
        // An absent JiaoYanMa comes back as an empty string, never null.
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
