/*
 * Holds a paged reply: status strings Result, Message, errCode and errMsg, paging counters, and a
 * list of DataBean entries. Each entry has answer text, a ShiPinUrl, statistics and a nested list
 * of KaoDianListBean items. Every field has a plain getter and setter with no checks or
 * conversion. The paging flags and counters are ints, so an absent value reads as 0, while
 * Total_Size and LikeClass stay strings.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYSingleSubmit implements Serializable {

    /**
     * Kept as an int rather than a boolean, so it holds whatever number is set and reads 0 when
     * never set.
     */
    private int havePrePage;
    private String Result;
    /**
     * A string, unlike the int counters around it, so any arithmetic on it needs parsing first,
     * for example Integer.parseInt("25") giving 25.
     */
    private String Total_Size;
    private String Message;
    private int totalPages;
    private String LikeClass;
    /**
     * PageSize and PageIndex are independent ints; nothing here checks that PageIndex stays within
     * totalPages or that totalRecords matches the size of Data.
     */
    private int PageSize;
    /**
     * Same int flag form as havePrePage, defaulting to 0 when never set.
     */
    private int haveNextPage;
    private int totalRecords;
    private int PageIndex;
    private String errCode;
    private String errMsg;
    /**
     * Null until set; getData returns this very list, not a copy, so edits made through it change
     * the bean.
     */
    private List<DataBean> Data;


    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }


    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so instances need no enclosing ZYSingleSubmit; every value here is a string
     * or a list and is stored without parsing.
     */
    public static class DataBean implements Serializable {

        private String JieXi;
        private String SbjNanDu;
        private String ShiPinUrl;
        private String RightAnswer;
        private String YiCuoXiang;
        private String QuanZhanZuoDa;
        /**
         * Stored as text, not a number, so any rate shown is exactly the string that was set.
         */
        private String QuanZhanRightRate;
        /**
         * Null when never set; like Data, it is stored and returned by reference.
         */
        private List<KaoDianListBean> KaoDianList;

        public String getShiPinUrl() {
            return ShiPinUrl;
        }

        public void setShiPinUrl(String shiPinUrl) {
            ShiPinUrl = shiPinUrl;
        }

        public String getQuanZhanRightRate() {
            return QuanZhanRightRate;
        }

        public void setQuanZhanRightRate(String quanZhanRightRate) {
            QuanZhanRightRate = quanZhanRightRate;
        }

        public String getYiCuoXiang() {
            return YiCuoXiang;
        }

        public void setYiCuoXiang(String yiCuoXiang) {
            YiCuoXiang = yiCuoXiang;
        }

        public String getJieXi() {
            return JieXi;
        }

        public void setJieXi(String JieXi) {
            this.JieXi = JieXi;
        }

        public String getSbjNanDu() {
            return SbjNanDu;
        }

        public void setSbjNanDu(String SbjNanDu) {
            this.SbjNanDu = SbjNanDu;
        }

        public String getQuanZhanZuoDa() {
            return QuanZhanZuoDa;
        }

        public void setQuanZhanZuoDa(String quanZhanZuoDa) {
            QuanZhanZuoDa = quanZhanZuoDa;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String RightAnswer) {
            this.RightAnswer = RightAnswer;
        }

        public List<KaoDianListBean> getKaoDianList() {
            return KaoDianList;
        }

        public void setKaoDianList(List<KaoDianListBean> KaoDianList) {
            this.KaoDianList = KaoDianList;
        }

        /**
         * Static nested again, holding one name and id pair; KaoDianId stays a string.
         */
        public static class KaoDianListBean implements Serializable {

            private String KaoDianName;
            private String KaoDianId;

            public String getKaoDianName() {
                return KaoDianName;
            }

            public void setKaoDianName(String KaoDianName) {
                this.KaoDianName = KaoDianName;
            }

            public String getKaoDianId() {
                return KaoDianId;
            }

            public void setKaoDianId(String KaoDianId) {
                this.KaoDianId = KaoDianId;
            }
        }
    }
}
