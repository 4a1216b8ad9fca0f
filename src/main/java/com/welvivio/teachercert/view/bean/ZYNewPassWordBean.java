/*
 * Holds the reply to a password-change check: a result, error text and code, and a JiaoYanMa
 * string. There are no setters or constructor, so the fields can only be filled from outside
 * through reflection.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 获取之后修改密码验证通过后返回的bean
 */
public class ZYNewPassWordBean implements Serializable {


    /**
     * Result : true
     * errMsg : 传过来的电话号码为空
     * errCode : 500
     * JiaoYanMa : string
     */

    private String Result;
    private String errMsg;
    private String errCode;
    private String JiaoYanMa;

    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", JiaoYanMa=" + JiaoYanMa +
                '}';
    }

    public String getJiaoYanMa() {
        // Returns an empty string instead of null, so callers can test its length without a null
        // check.
        return JiaoYanMa==null ? "":JiaoYanMa;

        }

    public String getResult() {
        return Result;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * getMessage returns errMsg, since this bean has no separate Message field.
     */
    public String getMessage() {
        return errMsg;
    }
}
