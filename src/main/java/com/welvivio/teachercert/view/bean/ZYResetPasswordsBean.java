/*
 * Carries Result, errMsg, errCode and JiaoYanMa strings read through getters; with no setters,
 * reflection such as a deserializer is the only way to set them.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYResetPasswordsBean implements Serializable {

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
        return JiaoYanMa == null ? "" : JiaoYanMa;
    }

    public String getResult() {
        return Result;
    }


    public String geterrCode() {
        return errCode;
    }

    /**
     * Exposes errMsg under the name getMessage, not getErrMsg.
     */
    public String getMessage() {
        return errMsg;
    }

}
