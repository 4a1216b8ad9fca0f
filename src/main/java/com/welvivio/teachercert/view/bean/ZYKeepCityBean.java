/*
 * Holds the outcome of saving the user's city; only the result string and the error message are
 * readable.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 保存所在城市的结果
 */
public class ZYKeepCityBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
