/*
 * Models a reply whose Result, errMsg and errCode strings sit beside a Data object carrying
 * IsAgree and AgreeUrl, plus a Total_Size kept as text. Every field has a plain getter and setter,
 * so the bean can be built by hand or by reflection. Data stays null until it is set.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 隐私协议实体类
 */

public class ZYPrivacyPolicyBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private ZYPrivacyPolicyBean.ZYPrivacyPolicyData Data;
    private String Total_Size;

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

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public ZYPrivacyPolicyBean.ZYPrivacyPolicyData getData() {
        return Data;
    }

    public void setData(ZYPrivacyPolicyBean.ZYPrivacyPolicyData data) {
        Data = data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing ZYPrivacyPolicyBean
     * instance, as in outer.new ZYPrivacyPolicyData(); both values stay strings and are not
     * parsed.
     */
    public class ZYPrivacyPolicyData implements Serializable {
        private String IsAgree;
        private String AgreeUrl;

        public String getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(String IsAgree) {
            this.IsAgree = IsAgree;
        }

        public String getAgreeUrl() {
            return AgreeUrl;
        }

        public void setAgreeUrl(String AgreeUrl) {
            this.AgreeUrl = AgreeUrl;
        }
    }
}
