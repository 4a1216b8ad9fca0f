/*
 * Holds just a status string and an error message, each read and written unchanged through its
 * getter and setter, and null until set.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYMaiDianBean implements Serializable {
    private String Result;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
