/*
 * Holds the outcome of submitting a courseware evaluation; only the result string and the error
 * message are readable.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 课件评价（教师资格）提交结果
 */
public class ZYShiZiEvaluateBean implements Serializable {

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
