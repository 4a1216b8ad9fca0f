/*
 * Holds the outcome of submitting a video evaluation; getErrMsg and geterrMsg both return the same
 * errMsg field.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 视频评价提交结果
 */
public class ZYVideoEvaluateBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String geterrMsg() {
        return errMsg;
    }
}
