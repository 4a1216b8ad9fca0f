/*
 * Holds a result, error text, an error code and a JiaoYanMa string, all readable only through
 * getters.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYChangePasswordBean implements Serializable {
    private String Result;
    private String errMsg;
    private String errCode;
    private String JiaoYanMa;

    /**
     * String concatenation prints unset fields as the word null, so toString can show null for
     * JiaoYanMa while getJiaoYanMa returns "" for it.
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
     * Returns errMsg, since there is no separate message field.
     */
    public String getMessage() {
        return errMsg;
    }
}
