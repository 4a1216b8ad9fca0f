/*
 * Holds the outcome of a profile update; only the result string and the error message are
 * readable.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 修改个人资料的结果
 */
public class ZYPersonalDataBean implements Serializable {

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
