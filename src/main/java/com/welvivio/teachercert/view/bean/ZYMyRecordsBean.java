/*
 * Carries one page of the practice-record list response: status and error text, paging counters,
 * two extra strings, and the DataBean rows in Data. Every member is a plain field with a getter
 * and a setter. Nothing is computed, checked or defaulted, so whatever the filler leaves unset
 * reads back as null for objects and 0 for the int counters. The nested DataBean is Serializable
 * too, which Java serialization of the outer bean needs whenever Data holds rows. Field names copy
 * the key spelling of the sample in the class comment, so keep the two in step when editing.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/*
 *      我的做题记录返回的bean
 */

public class ZYMyRecordsBean implements Serializable {

    /**
     * Result : true
     * Message : string
     * errCode : string
     * errMsg : string
     * haveNextPage : 0
     * havePrePage : 0
     * PageIndex : 0
     * PageSize : 0
     * totalPages : 0
     * totalRecords : 0
     * Total_Size : string
     * LikeClass : string
     * Data : [{"LastId":"string","PaperTypeName":"string","PaperId":"string","RId":"string","PaperName":"string","IsRec":"string","ExamTime":"string","IsBaoCun":"string","ReallyNum":"string","Num":"string","AllNum":"string","State":"string","UserGroupId":"string","UpdateDate":"string","SumScore":"string","ZuoTiMoShi":"string","KaoShiTime":"string","ShengYuShiJian":"string","YiZuoTiMuShu":"string"}]
     */

    private String Result;
    /**
     * Message and errMsg are separate fields, and the sample lists both. Nothing here merges them,
     * so a caller reading one will not see text that was placed only in the other.
     */
    private String Message;
    private String errCode;
    private String errMsg;

    /**
     * The paging counters are ints, so a key missing from the response leaves them at 0 rather
     * than null. A real count of 0 and an absent one therefore look the same.
     */
    private int totalPages;
    private int totalRecords;
    /**
     * haveNextPage and havePrePage are int flags, as in the sample value 0, not booleans, so
     * callers test them numerically.
     */
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    /**
     * Total_Size and LikeClass are kept as strings with no parsing. The class does not tie
     * Total_Size to totalRecords.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * Data stays null when the key is absent, because nothing here replaces it with an empty list.
     */
    private List<DataBean> Data;

    /**
     * Returns Result as the raw string, so with the sample value true a caller compares against
     * the text "true" rather than a boolean.
     */
    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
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

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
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

    public void setTotal_Size(String totalSize) {
        this.Total_Size = totalSize;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String likeClass) {
        this.LikeClass = likeClass;
    }

    /**
     * Returns the stored list itself with no copy. Any change a caller makes to it is seen by
     * every later reader of this bean, and it may be null.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * One record row. Every field is a String, including counts, scores and times such as Num,
     * AllNum, SumScore and ShengYuShiJian. Callers parse these themselves and must handle null or
     * non-numeric text.
     */
    public static class DataBean implements Serializable {
        /**
         * LastId : string
         * PaperTypeName : string
         * PaperId : string
         * RId : string
         * PaperName : string
         * IsRec : string
         * ExamTime : string
         * IsBaoCun : string
         * ReallyNum : string
         * Num : string
         * AllNum : string
         * State : string
         * UserGroupId : string
         * UpdateDate : string
         * SumScore : string
         * ZuoTiMoShi : string
         * KaoShiTime : string
         * ShengYuShiJian : string
         * YiZuoTiMuShu : string
         */

        private String LastId;
        private String PaperTypeName;
        private String PaperId;
        private String RId;
        private String PaperName;
        private String IsRec;
        private String ExamTime;
        private String IsBaoCun;
        /**
         * ReallyNum, Num and AllNum are three separate counts held as text. The bean does not
         * check that they agree with one another.
         */
        private String ReallyNum;
        private String Num;
        private String AllNum;
        private String State;
        private String UserGroupId;
        private String UpdateDate;
        private String SumScore;
        private String ZuoTiMoShi;
        private String KaoShiTime;
        private String ShengYuShiJian;
        private String YiZuoTiMuShu;

        /**
         * The accessors below follow their own order, not the field order above. Each one only
         * reads or writes its single field, with no null default.
         */
        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }


        public String getUserGroupId() {
            return UserGroupId;
        }

        public void setUserGroupId(String userGroupId) {
            UserGroupId = userGroupId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String paperId) {
            PaperId = paperId;
        }

        public String getPaperTypeName() {
            return PaperTypeName;
        }

        public void setPaperTypeName(String paperTypeName) {
            PaperTypeName = paperTypeName;
        }

        public String getRId() {
            return RId;
        }

        public void setRId(String rId) {
            RId = rId;
        }

        public String getLastId() {
            return LastId;
        }

        public void setLastId(String lastId) {
            LastId = lastId;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

        public String getAllNum() {
            return AllNum;
        }

        public void setAllNum(String allNum) {
            AllNum = allNum;
        }

        public String getReallyNum() {
            return ReallyNum;
        }

        public void setReallyNum(String reallyNum) {
            ReallyNum = reallyNum;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getExamTime() {
            return ExamTime;
        }

        public void setExamTime(String examTime) {
            ExamTime = examTime;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public void setIsBaoCun(String isBaoCun) {
            IsBaoCun = isBaoCun;
        }

        public String getIsRec() {
            return IsRec;
        }

        public void setIsRec(String isRec) {
            IsRec = isRec;
        }

        /**
         * ZuoTiMoShi is passed through unchanged like every row field, and the bean defines no
         * allowed values for it.
         */
        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public void setZuoTiMoShi(String zuoTiMoShi) {
            ZuoTiMoShi = zuoTiMoShi;
        }

        public String getSumScore() {
            return SumScore;
        }

        public void setSumScore(String sumScore) {
            SumScore = sumScore;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String kaoShiTime) {
            KaoShiTime = kaoShiTime;
        }

        public String getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public void setShengYuShiJian(String shengYuShiJian) {
            ShengYuShiJian = shengYuShiJian;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public void setYiZuoTiMuShu(String yiZuoTiMuShu) {
            YiZuoTiMuShu = yiZuoTiMuShu;
        }
    }


}
