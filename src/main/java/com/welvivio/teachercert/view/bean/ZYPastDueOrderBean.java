/*
 * Holds the reply to a past-due order request: Result, Message and errCode, all kept as strings
 * with plain getters and setters and no defaults. The text field is named Message rather than
 * errMsg.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYPastDueOrderBean implements Serializable{

    /**
     * Result : true
     * Message :
     * errCode : 200
     */

    private String Result;
    /**
     * Message is empty in the sample and, when the key is absent, stays null rather than "".
     */
    private String Message;
    private String errCode;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
}
