/*
 * Two-string status holder, Result and Message, with getters and setters and no further logic; an
 * unset field reads back as null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYShenTiHourBean implements Serializable {

    private String Result;
    private String Message;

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
}
