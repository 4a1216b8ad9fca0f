/*
 * Holds only the three status strings Result, errMsg and errCode, with accessors and a toString
 * for display or logging.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYUploadCurrDuration implements Serializable {

    private String Result;//状态
    private String errMsg;
    private String errCode;

    /**
     * Concatenates the fields directly, so Result "true" with unset codes prints as {Result=true,
     * errMsg=null, errCode=null}.
     */
    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public void seterrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public void seterrCode(String errCode) {
        this.errCode = errCode;
    }

}
