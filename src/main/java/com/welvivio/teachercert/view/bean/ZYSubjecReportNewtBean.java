/*
 * Holds a paged report response with the same envelope as ZYStudyReportBean: status strings,
 * paging ints, Total_Size, LikeClass and a Data list. Here each DataBean carries score, count,
 * time and rate strings plus two lists. TiXingFenXiListBean rows hold a name and two scores;
 * ZhiShiDianFenXiListBean rows hold a name and a rate. Every getter returns what was stored
 * without defaults, so unset strings and lists are null and unset ints are 0.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYSubjecReportNewtBean implements Serializable {

    /**
     * Result : true
     * Message :
     * errCode : 0
     * errMsg :
     * haveNextPage : 1
     * havePrePage : 0
     * PageIndex : 1
     * PageSize : 10
     * totalPages : 3
     * totalRecords : 26
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    /**
     * As in ZYStudyReportBean, the paging values are stored, not derived. The sample pairs 26
     * records and page size 10 with totalPages 3, and any other combination would be returned as
     * is, even if the numbers disagree.
     */
    private int totalRecords;
    private String Total_Size;
    private String LikeClass;
    /**
     * AllCount : 0
     * BeforeRightCountChaShu : 0
     * AnswerTime : 0
     * AnswerTimeRate : 0
     * AverageTime : 0
     * AverageTimeRate : 0
     * AbilityRating :
     * TiXingFenXiList : []
     * ZhiShiDianFenXiList : []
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
     * May return null when unset; nothing here builds an empty list.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every value in DataBean is a String, including counts and times whose sample values are 0.
     * Numeric use needs a null check and then parsing, since Integer.parseInt(null) throws
     * NumberFormatException.
     */
    public static class DataBean implements Serializable{

        private String SumScore;
        /**
         * RightRate, AnswerTimeRate and AverageTimeRate are independent strings. None is computed
         * in this class from RightCount, AllCount or the time fields.
         */
        private String RightRate;
        private String RightCount;
        private String BeforeRightCountChaShu;
        private String AllCount;
        private String AnswerTime;
        private String AnswerTimeRate;
        private String AverageTime;
        private String AverageTimeRate;
        private String AbilityRating;

        public String getSumScore() {
            return SumScore;
        }

        public void setSumScore(String sumScore) {
            SumScore = sumScore;
        }

        public String getRightRate() {
            return RightRate;
        }

        public void setRightRate(String rightRate) {
            RightRate = rightRate;
        }

        public String getRightCount() {
            return RightCount;
        }

        public void setRightCount(String rightCount) {
            RightCount = rightCount;
        }

        public String getBeforeRightCountChaShu() {
            return BeforeRightCountChaShu;
        }

        public void setBeforeRightCountChaShu(String beforeRightCountChaShu) {
            BeforeRightCountChaShu = beforeRightCountChaShu;
        }

        /**
         * This field and the two list fields further down sit between methods. Java ignores member
         * order, so they belong to DataBean exactly like the fields at its top.
         */
        private String APPJiaoShiDaTiBaoGao;
        public String getAPPJiaoShiDaTiBaoGao() {
            return APPJiaoShiDaTiBaoGao;
        }
        public void setAPPJiaoShiDaTiBaoGao(String APPJiaoShiDaTiBaoGao) {
            this.APPJiaoShiDaTiBaoGao = APPJiaoShiDaTiBaoGao;
        }
        public String getAllCount() {
            return AllCount;
        }

        public void setAllCount(String allCount) {
            AllCount = allCount;
        }

        public String getAnswerTime() {
            return AnswerTime;
        }

        public void setAnswerTime(String answerTime) {
            AnswerTime = answerTime;
        }

        public String getAnswerTimeRate() {
            return AnswerTimeRate;
        }

        public void setAnswerTimeRate(String answerTimeRate) {
            AnswerTimeRate = answerTimeRate;
        }

        public String getAverageTime() {
            return AverageTime;
        }

        public void setAverageTime(String averageTime) {
            AverageTime = averageTime;
        }

        public String getAverageTimeRate() {
            return AverageTimeRate;
        }

        public void setAverageTimeRate(String averageTimeRate) {
            AverageTimeRate = averageTimeRate;
        }

        public String getAbilityRating() {
            return AbilityRating;
        }

        public void setAbilityRating(String AbilityRating) {
            this.AbilityRating = AbilityRating;
        }

        /**
         * Both lists are returned as stored and may be null or empty; the sample above shows each
         * as an empty list.
         */
        private List<TiXingFenXiListBean> TiXingFenXiList;
        private List<ZhiShiDianFenXiListBean> ZhiShiDianFenXiList;

        public List<TiXingFenXiListBean> getTiXingFenXiList() {
            return TiXingFenXiList;
        }

        public void setTiXingFenXiList(List<TiXingFenXiListBean> TiXingFenXiList) {
            this.TiXingFenXiList = TiXingFenXiList;
        }

        public List<ZhiShiDianFenXiListBean> getZhiShiDianFenXiList() {
            return ZhiShiDianFenXiList;
        }

        public void setZhiShiDianFenXiList(List<ZhiShiDianFenXiListBean> ZhiShiDianFenXiList) {
            this.ZhiShiDianFenXiList = ZhiShiDianFenXiList;
        }

        /**
         * One row of TiXingFenXiList. Score and SumScore are strings, so with the sample pair "1"
         * and "78" any ratio must be computed by the caller after parsing; this class only stores
         * the values.
         */
        public static class TiXingFenXiListBean implements Serializable{
            /**
             * Name : 单项选择题
             * Score : 1
             * SumScore : 78
             */

            private String Name;
            private String Score;
            /**
             * Same name as DataBean's SumScore, but it is a separate field on each row and the two
             * are not linked.
             */
            private String SumScore;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getScore() {
                return Score;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }

            public String getSumScore() {
                return SumScore;
            }

            public void setSumScore(String SumScore) {
                this.SumScore = SumScore;
            }
        }

        /**
         * One row of ZhiShiDianFenXiList. RightRate keeps its percent sign, as in the sample
         * "1.28%", so Double.parseDouble on it throws NumberFormatException unless the "%" is
         * stripped first.
         */
        public static class ZhiShiDianFenXiListBean implements Serializable{
            /**
             * Name : 单项选择题
             * RightRate : 1.28%
             */

            private String Name;
            private String RightRate;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getRightRate() {
                return RightRate;
            }

            public void setRightRate(String RightRate) {
                this.RightRate = RightRate;
            }
        }
    }
}
