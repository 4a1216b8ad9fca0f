/*
 * Holds a response with a result, an error message and code, a size string and one nested object
 * whose single string is read through getIsAgree. Every getter returns the stored reference
 * unchanged, so any field never set comes back null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYAgreePrivacyBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private ZYPrivacyPolicyData Data;
    private String Total_Size;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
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

    public ZYPrivacyPolicyData getData() {
        return Data;
    }

    public void setData(ZYPrivacyPolicyData Data) {
        this.Data = Data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * Declared without static, so each instance keeps a hidden reference to an enclosing
     * ZYAgreePrivacyBean and cannot be created without one. Java serialization of it also writes
     * that outer bean.
     */
    public class ZYPrivacyPolicyData implements Serializable {

        private String IsAgree;

        public String getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(String IsAgree) {
            this.IsAgree = IsAgree;
        }
    }
}
