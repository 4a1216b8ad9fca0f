/*
 * Holds a flat response of five strings: status, error message, error code, BaoMingId and task_id.
 * Each has a plain getter and setter, and any field not set returns null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * Description：模考报名
 */
public class ZYMoKaoBaoMingBean implements Serializable {
    private String Result;
    private String errMsg;
    /**
     * Both ids are strings, so comparing them with int ids, such as RId in ZYMoKaoBean's entries,
     * needs a conversion first.
     */
    private String BaoMingId;
    private String errCode;
    private String task_id;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getBaoMingId() {
        return BaoMingId;
    }

    public void setBaoMingId(String baoMingId) {
        BaoMingId = baoMingId;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
