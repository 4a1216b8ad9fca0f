/*
 * Holds a message-list response: a status, an error message and an error code, plus a
 * ResultDataBean carrying three paging numbers and a list of NewsListBean entries. Accessors read
 * and write fields unchanged, so unset strings and lists return null and unset ints return 0. The
 * paging numbers sit on the same ResultDataBean as the NewsList they describe. All three types are
 * Serializable, so a whole page, list included, can go through Java serialization.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：消息中心
 */

public class ZYMessageCenterBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private ResultDataBean ResultData;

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

    public static class ResultDataBean implements Serializable {

        /**
         * These are primitive ints rather than Integer, so a value that was never set reads as 0
         * and cannot be told apart from a real 0. For example, a ResultDataBean with nothing set
         * reports HaveNextPage 0, PageIndex 0 and TotalPage 0.
         */
        private int HaveNextPage;
        private int PageIndex;
        private int TotalPage;
        private List<NewsListBean> NewsList;

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        public void setHaveNextPage(int HaveNextPage) {
            this.HaveNextPage = HaveNextPage;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }

        public List<NewsListBean> getNewsList() {
            return NewsList;
        }

        public void setNewsList(List<NewsListBean> NewsList) {
            this.NewsList = NewsList;
        }

        /**
         * TableId and Status are ints and the other four fields are strings. Time is therefore
         * plain text and must be parsed before any date comparison, while an unset TableId or
         * Status reads as 0.
         */
        public static class NewsListBean implements Serializable {

            private String Subtitle;
            private int TableId;
            private int Status;
            private String Time;
            private String Title;
            private String Content;

            public String getSubtitle() {
                return Subtitle;
            }

            public void setSubtitle(String Subtitle) {
                this.Subtitle = Subtitle;
            }

            public int getTableId() {
                return TableId;
            }

            public void setTableId(int TableId) {
                this.TableId = TableId;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }
    }
}
