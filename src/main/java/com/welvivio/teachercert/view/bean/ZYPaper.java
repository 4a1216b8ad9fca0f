/*
 * Holds the paper-list response: status strings and a list of ResultDataBean rows, one per paper.
 * getResultData never returns null, and most string getters in a row turn null into "", so list
 * screens can read them without null checks. The int flags IsKaoShi, IsFree and IsGongKai read as
 * 0 when absent. ESubjectId is the one row value with a getter but no setter and no default.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZYPaper implements Serializable {

    /**
     * Result : true
     * errMsg :
     * errCode : 200
     * ResultData : [{"IsKaoShi":0,"KaoShiEndTime":"0001-01-01T00:00:00","KaoShiStartTime":"0001-01-01T00:00:00","PaperId":0,"PaperName":"","TotalCount":"20","TotalScore":"100","PassScore":"60","PaperTypeName":"套试卷","IsFree":1,"ESubjectId":224,"IsGongKai":1}]
     */

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * The raw field may be null, but reading goes through getResultData, which hides that case.
     */
    private List<ResultDataBean> ResultData;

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

    /**
     * When ResultData is null, a new empty ArrayList is returned on each call and is not stored.
     * Items added to it are lost, and the next call returns a fresh empty list.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData == null ? new ArrayList<ResultDataBean>() : ResultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        ResultData = resultData;
    }

    /**
     * One paper row. Its getters default null strings to "", so a missing PaperName shows as blank
     * text rather than failing.
     */
    public static class ResultDataBean implements Serializable {
        /**
         * IsKaoShi : 0
         * KaoShiEndTime : 0001-01-01T00:00:00
         * KaoShiStartTime : 0001-01-01T00:00:00
         * PaperId : 0
         * PaperName :
         * TotalCount : 20
         * TotalScore : 100
         * PassScore : 60
         * PaperTypeName : 套试卷
         * IsFree : 1
         * ESubjectId : 224
         * IsGongKai : 1
         */

        private int IsKaoShi;
        /**
         * The start and end times are kept as text, and no parsing happens here.
         */
        private String KaoShiEndTime;
        private String KaoShiStartTime;
        private int PaperId;
        private String PaperName;
        /**
         * TotalCount, TotalScore and PassScore are strings, as in the sample values "20", "100"
         * and "60". Comparing a score with PassScore means the caller must parse both, and an
         * absent value reads as "", which does not parse as a number.
         */
        private String TotalCount;
        private String TotalScore;
        private String PassScore;
        private String PaperTypeName;
        /**
         * IsFree and IsGongKai are ints (1 in the sample). Because an absent key gives 0, a
         * missing flag reads the same as an explicit 0.
         */
        private int IsFree;
        /**
         * ESubjectId is a String even though the sample shows the number 224. Since it has only a
         * getter, it is set only by reflection-based filling.
         */
        private String ESubjectId;
        private int IsGongKai;

        /**
         * This is the only row getter without a null default, so it returns null when the key is
         * absent.
         */
        public String getESubjectId() {
            return ESubjectId;
        }

        public String getPaperName() {
            return PaperName==null ? "" : PaperName;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        public String getPaperTypeName() {
            return PaperTypeName ==null ? "" : PaperTypeName;
        }

        public void setPaperTypeName(String paperTypeName) {
            PaperTypeName = paperTypeName;
        }

        public int getPaperId() {
            return PaperId;
        }

        public void setPaperId(int paperId) {
            PaperId = paperId;
        }

        public String getTotalCount() {
            return TotalCount==null ? "" : TotalCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }

        public String getTotalScore() {
            return TotalScore ==null ? "" : TotalScore;
        }

        public void setTotalScore(String totalScore) {
            TotalScore = totalScore;
        }

        public String getPassScore() {
            return PassScore ==null ? "" : PassScore;
        }

        public void setPassScore(String passScore) {
            PassScore = passScore;
        }

        /**
         * An absent time reads as "" rather than null, so callers must test for empty text before
         * parsing it.
         */
        public String getKaoShiStartTime() {
            return KaoShiStartTime ==null ? "" : KaoShiStartTime;
        }

        public void setKaoShiStartTime(String kaoShiStartTime) {
            KaoShiStartTime = kaoShiStartTime;
        }

        public String getKaoShiEndTime() {
            return KaoShiEndTime ==null ? "" : KaoShiEndTime;
        }

        public void setKaoShiEndTime(String kaoShiEndTime) {
            KaoShiEndTime = kaoShiEndTime;
        }

        public int getIsFree() {
            return IsFree;
        }

        public void setIsFree(int isFree) {
            IsFree = isFree;
        }

        public int getIsGongKai() {
            return IsGongKai;
        }

        public void setIsGongKai(int isGongKai) {
            IsGongKai = isGongKai;
        }

        public int getIsKaoShi() {
            return IsKaoShi;
        }

        public void setIsKaoShi(int isKaoShi) {
            IsKaoShi = isKaoShi;
        }
    }
}
