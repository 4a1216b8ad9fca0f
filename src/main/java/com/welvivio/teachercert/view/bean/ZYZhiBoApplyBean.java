/*
 * Holds the status reply to a request as three Strings, Result, Message and errCode, with plain
 * accessors and no defaults.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * Describe：申请进入直播返回状态的bean
 */

public class ZYZhiBoApplyBean implements Serializable{

    /**
     * Result :  true
     * Message :  1
     * errCode :  2
     */

    private String Result;
    private String Message;
    private String errCode;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * Message is text, so the sample's 1 comes back as "1"; compare it with equals rather than as
     * a number.
     */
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
}
