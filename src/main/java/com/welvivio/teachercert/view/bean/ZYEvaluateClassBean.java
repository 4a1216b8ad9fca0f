/*
 * Response for a course review submission, with a readable result status and error message.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 课程评价提交结果
 */
public class ZYEvaluateClassBean implements Serializable {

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
