/*
 * Holds a carousel response: a status string, an error message and an error code at the top level,
 * plus a nested ResultDataBean whose BannerList carries one BannerListBean per banner entry. Every
 * accessor reads or writes its field unchanged, with no defaults, so any field that was never set
 * returns null. The outer type and both nested types implement Serializable, so a whole instance,
 * list included, can go through Java serialization.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：轮播
 */
public class ZYInformationCarousel implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * Stays null until setResultData is called, so getResultData().getBannerList() throws
     * NullPointerException on an instance whose ResultData was never set.
     */
    private ResultDataBean ResultData;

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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Static, so it can be created without an outer instance. Serializable, so serializing the
     * outer object does not throw NotSerializableException on this field.
     */
    public static class ResultDataBean implements Serializable{
        private List<BannerListBean> BannerList;

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        /**
         * All five fields are strings, UpdateTime included, so any date or number handling of them
         * must parse the text first.
         */
        public static class BannerListBean implements Serializable {

            private String HuoDongTypeId;
            private String Title;
            private String ImageUrl;
            private String NewSrc;
            private String UpdateTime;

            public String getHuoDongTypeId() {
                return HuoDongTypeId;
            }

            public void setHuoDongTypeId(String HuoDongTypeId) {
                this.HuoDongTypeId = HuoDongTypeId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getNewSrc() {
                return NewSrc;
            }

            public void setNewSrc(String NewSrc) {
                this.NewSrc = NewSrc;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}
