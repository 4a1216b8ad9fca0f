/*
 * Describes a paged reply: Result, errMsg and errCode strings plus a ResultDataBean holding page
 * counters and a list of LessonListBean entries. Each entry has UserName, TouXiangImg, an int
 * XingJi, a Time string and Content text. Callers go through getResultData().getLessonList() and
 * then read each entry. Every accessor is a plain get or set, so a missing part comes back null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYStudentEvaluateBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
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

    public void setResultData(ResultDataBean resultData) {
        ResultData = resultData;
    }



    /**
     * Static nested holder for paging. CurrentPage, TotalPage and HaveNexPage are ints that read 0
     * when never set, and nothing here ties CurrentPage to TotalPage or HaveNexPage to either.
     */
    public static class ResultDataBean implements Serializable {

        private int CurrentPage;
        private int TotalPage;
        /**
         * Spelled HaveNexPage in the field and in both accessors, so code matching on the name
         * must use that spelling.
         */
        private int HaveNexPage;
        private List<ZYStudentEvaluateBean.LessonListBean> LessonList;

        public List<ZYStudentEvaluateBean.LessonListBean> getLessonList() {
            return LessonList;
        }

        public void setLessonList(List<ZYStudentEvaluateBean.LessonListBean> lessonList) {
            LessonList = lessonList;
        }

        public int getCurrentPage() {
            return CurrentPage;
        }

        public void setCurrentPage(int currentPage) {
            CurrentPage = currentPage;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int totalPage) {
            TotalPage = totalPage;
        }

        public int getHaveNexPage() {
            return HaveNexPage;
        }

        public void setHaveNexPage(int haveNexPage) {
            HaveNexPage = haveNexPage;
        }


    }

    public static class LessonListBean implements Serializable {

        private String UserName;
        private String TouXiangImg;
        /**
         * An int, so an absent value reads as 0; every other entry field is a string that stays
         * null instead.
         */
        private int XingJi;
        private String Time;
        private String Content;

        public String getTouXiangImg() {
            return TouXiangImg;
        }

        public void setTouXiangImg(String touXiangImg) {
            TouXiangImg = touXiangImg;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public int getXingJi() {
            return XingJi;
        }

        public void setXingJi(int xingJi) {
            XingJi = xingJi;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

}
