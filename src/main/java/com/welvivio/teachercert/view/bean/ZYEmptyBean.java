/*
 * Response carrying only a result status and an error message, with readers for both.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 只有返回状态的结果（埋点上传）
 */
public class ZYEmptyBean implements Serializable {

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
