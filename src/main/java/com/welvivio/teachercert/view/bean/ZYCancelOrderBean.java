/*
 * Holds a result, a message and an error code as plain strings with no defaults or checks, so any
 * field not set reads as null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYCancelOrderBean implements Serializable{

    private String Result;
    private String Message;
    private String errCode;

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
}
