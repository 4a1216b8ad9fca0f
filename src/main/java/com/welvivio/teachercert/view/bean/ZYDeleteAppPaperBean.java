/*
 * Response for deleting a paper, with result, message and error fields, each readable and writable
 * through plain getters and setters.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 删除试卷结果
 */
public class ZYDeleteAppPaperBean implements Serializable {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
