/*
 * Common status and error fields shared by the beans handled as results.
 */
package com.welvivio.teachercert.view.bean;

/**
 * 接口返回的公共字段
 */
public class ZYBaseHttpBean {

    protected String Result;
    protected String Message;
    protected String errCode;
    protected String errMsg;

    public String getResult() {
        return Result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Package-private, and returns null.
     */
    Object getData() {
        return null;
    }
}
