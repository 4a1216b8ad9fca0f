/*
 * Holds a reply of three String fields, each with a plain getter and setter. No getter replaces
 * null, so an unset field reads back as null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYCourseDetailsBean implements Serializable {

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
