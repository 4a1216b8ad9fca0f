/*
 * Holds a paged study-report response: status strings, paging counters, two extra strings, and a
 * Data list of DataBean entries. Each DataBean has several summary strings and a QiTianXueXiList
 * of time and date pairs. Every getter returns exactly what was stored, with no null or
 * empty-string substitution, so unset strings and lists come back null and unset ints come back 0.
 * Nothing derives one value from another; the paging figures are kept as given.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYStudyReportBean implements Serializable {
    /**
     * Result : true
     * Message :
     * errCode : 0
     * errMsg :
     * haveNextPage : 1
     * havePrePage : 0
     * PageIndex : 1
     * PageSize : 10
     * totalPages : 1
     * totalRecords : 7
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * haveNextPage and havePrePage are ints, not booleans, and the sample shows 1 and 0. Callers
     * therefore compare numbers, and a bean that was never filled reads 0 for both.
     */
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    /**
     * totalPages is not computed from totalRecords and PageSize here. In the sample, 7 records at
     * page size 10 arrive with totalPages 1, and getTotalPages returns whatever the response
     * carries.
     */
    private int totalPages;
    private int totalRecords;
    /**
     * Total_Size and LikeClass are strings that do not appear in the sample key list above. They
     * are kept and returned unchanged.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * JinTianXueXi : 0
     * JinTianZuoTiShu : 0
     * QiTianZongXueXi : 0
     * QiTianXueXiList : []
     */

    private List<DataBean> Data;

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

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String likeClass) {
        LikeClass = likeClass;
    }

    /**
     * Returns the list as stored, which is null when unset. Check before iterating, unlike the
     * defaulting list getters in ZYStudyBean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * All DataBean values are Strings even where the sample shows numbers such as 0. Sums or
     * comparisons need parsing, and each getter may return null.
     */
    public static class DataBean implements Serializable{
        private String JinTianXueXi;
        private String JinTianZuoTiShu;

        private String XueXiBaoGaoFenXiang;

        private String ZongXueXiTime;
        private String ZuoTiShu;
        private String QiTianZongXueXi;
        private List<QiTianXueXiListBean> QiTianXueXiList;

        public String getXueXiBaoGaoFenXiang() {
            return XueXiBaoGaoFenXiang;
        }

        public void setXueXiBaoGaoFenXiang(String xueXiBaoGaoFenXiang) {
            XueXiBaoGaoFenXiang = xueXiBaoGaoFenXiang;
        }

        public String getJinTianXueXi() {
            return JinTianXueXi;
        }

        public void setJinTianXueXi(String JinTianXueXi) {
            this.JinTianXueXi = JinTianXueXi;
        }

        public String getZongXueXiTime() {
            return ZongXueXiTime;
        }

        public void setZongXueXiTime(String zongXueXiTime) {
            ZongXueXiTime = zongXueXiTime;
        }

        public String getJinTianZuoTiShu() {
            return JinTianZuoTiShu;
        }

        public void setJinTianZuoTiShu(String JinTianZuoTiShu) {
            this.JinTianZuoTiShu = JinTianZuoTiShu;
        }

        public String getZuoTiShu() {
            return ZuoTiShu;
        }

        public void setZuoTiShu(String zuoTiShu) {
            ZuoTiShu = zuoTiShu;
        }

        public String getQiTianZongXueXi() {
            return QiTianZongXueXi;
        }

        public void setQiTianZongXueXi(String QiTianZongXueXi) {
            this.QiTianZongXueXi = QiTianZongXueXi;
        }

        public List<QiTianXueXiListBean> getQiTianXueXiList() {
            return QiTianXueXiList;
        }

        public void setQiTianXueXiList(List<QiTianXueXiListBean> QiTianXueXiList) {
            this.QiTianXueXiList = QiTianXueXiList;
        }

        /**
         * One entry of QiTianXueXiList. Time and Date are kept as received text (for example
         * "1.41" and "06-17" in the sample) with no parsing or date handling. The Date field is
         * unrelated to java.util.Date, which this file does not import.
         */
        public static class QiTianXueXiListBean implements Serializable{
            /**
             * Time : 1.41
             * Date : 06-17
             */
            private String Time;
            private String Date;


            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

        }
    }
}
