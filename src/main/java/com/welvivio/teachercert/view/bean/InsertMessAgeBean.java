/*
 * Serializable holder for a reply made of a Result string, an error message and code, and a nested
 * ResultDataBean that carries a status both as text and as an int.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class InsertMessAgeBean implements Serializable{

    private String Result;
    /**
     * Stays null until setResultData is called, so callers must check it before reading getStatus
     * or getStatusint.
     */
    private ResultDataBean ResultData;
    private String errMsg;
    private String errCode;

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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Keeps status and statusint independently: setting one never updates the other, and statusint
     * reads 0 until it is set.
     */
    public static class ResultDataBean implements Serializable {

        private String status;
        private int statusint;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStatusint() {
            return statusint;
        }

        public void setStatusint(int statusint) {
            this.statusint = statusint;
        }
    }
}
