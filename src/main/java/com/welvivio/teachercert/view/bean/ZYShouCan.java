/*
 * Wraps a reply whose ResultData is a ShouCanBeen carrying an int ShouCangId and a Message, next
 * to Result, errMsg and errCode strings that have getters only. The nested object is read through
 * getShouCanDate, which returns null when ResultData was never set.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYShouCan implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private ShouCanBeen ResultData;

    @Override
    public String toString() {
        return "Class{" +
                "Result=" + Result + "errMsg=" + errMsg + "errCode=" + errCode +
                ", ResultData=" + ResultData +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public ShouCanBeen getShouCanDate() {
        return ResultData;
    }


    public static class ShouCanBeen implements Serializable {

        /**
         * An int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int ShouCangId;
        private String Message;


        public int getShouCangId() {
            return ShouCangId;
        }

        public void setShouCangId(int ShouCangId) {
            this.ShouCangId = ShouCangId;
        }

        public String getMessage() {
            return Message == null ? "" : Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }


    }
}
