/*
 * User profile response: result status and error fields plus a nested DataBean holding the
 * profile.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 我的：用户资料
 */
public class ZYGetUserInfo implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private DataBean Data;

    public String getResult() {
        return Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Every profile value is a string. Education and working years each come as a label with its
     * id beside it, such as XueLi with XueLiId and WorkNianXian with WorkNianXianId.
     */
    public static class DataBean implements Serializable {
        private String NickName;
        private String HeadImageUrl;
        private String Sex;
        private String XueLi;
        private String XueLiId;
        private String WorkNianXian;
        private String WorkNianXianId;
        private String Mobile;
        private String CityName;

        public String getNickName() {
            return NickName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public String getSex() {
            return Sex;
        }

        public String getXueLi() {
            return XueLi;
        }

        public String getXueLiId() {
            return XueLiId;
        }

        public String getWorkNianXian() {
            return WorkNianXian;
        }

        public String getWorkNianXianId() {
            return WorkNianXianId;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getCityName() {
            return CityName;
        }
    }
}
