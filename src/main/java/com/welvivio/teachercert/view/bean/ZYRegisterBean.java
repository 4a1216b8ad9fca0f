/*
 * Holds the same four status strings as the other reply beans, declared on one line and exposed
 * only through getters, so reflection must fill them.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYRegisterBean implements Serializable {
    private String Result, errMsg, errCode, JiaoYanMa;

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
     * Returns an empty string in place of a null JiaoYanMa.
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
