/*
 * Carries a response with a result, a message, an error code and message, a size string and a
 * DataBean holding one order string. Setters store values as given and getters return them as
 * stored, with null for anything never set.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * Message and errMsg are separate fields, so setting one leaves the other untouched.
 */
public class ZYAliPay implements Serializable{

    private DataBean Data;
    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * Declared static, unlike the nested type in ZYAgreePrivacyBean, so it can be created and
     * serialized without an outer ZYAliPay.
     */
    public static class DataBean implements Serializable{

        private String OrderString;

        public String getOrderString() {
            return OrderString;
        }

        public void setOrderString(String OrderString) {
            this.OrderString = OrderString;
        }
    }
}
