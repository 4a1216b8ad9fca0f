/*
 * Maps a status response whose ResultData is a list of ResultDataBean entries. Different entries
 * fill different subsets of fields, as the inline notes mark, so most getters return null for
 * fields a given entry lacks. Only getExamName and getIsShowRenShu substitute defaults. ExamId,
 * ExamName, IsShowRenShu and TypeLiveId have getters but no setters.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYZhiBo implements Serializable{


    /**
     * Result : true
     * errMsg :
     * errCode :
     * ResultData : [{"Code":" ","Domain":" ","EndTime":"0001/01/01","Num":" ","ServiceType":" ","StartTime":"0001/01/01","UserName":" "}]
     */

    private String Result;
    private String errMsg;
    private String errCode;
    private List<ResultDataBean> ResultData;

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

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Fields fall into a common group (Code through UserName) and case-specific ones marked
     * inline. The first sample gives the common ones as a single space, which isEmpty() treats as
     * filled, so blank checks need trim().
     */
    public static class ResultDataBean implements Serializable{
        /**
         * Code :
         * Domain :
         * EndTime : 0001/01/01
         * Num :
         * ServiceType :
         * StartTime : 0001/01/01
         * UserName :
         */

        private String Code;
        private String Domain;
        /**
         * Both time fields are raw text, and the two samples use different separators and
         * precision, so parsing cannot assume one pattern.
         */
        private String EndTime;
        private String Num;
        private String ServiceType;
        private String StartTime;
        private String UserName;
        private String PlayText;  //单播才有
        private String ZhiBoUrl;  //大并发才有
        private String LiveClassName; //直播房间名称 大并发才有
        private String TableId; // 大并发才有
        /**
         * An int, so an entry without ExamId reads as 0, the same value the second sample sends
         * explicitly.
         */
        private int ExamId;//多直播房间才有
        private String ExamName;//多直播房间才有
        private String IsShowRenShu;//多直播房间才有
        private String TypeLiveId;//1单 2 万
         /**
          [{\"EndTime\":\"2019-02-28 14:18:59\",\"ExamId\":0,\"ExamName\":\":zy\",\"IsShowRenShu\":\"0\",\"TypeLiveId\":\"1\",\"ZhiBoUrl\":\"getview?liveid=2\"}]
         */

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String tableId) {
            TableId = tableId;
        }

        public String getLiveClassName() {
            return LiveClassName;
        }

        public void setLiveClassName(String liveClassName) {
            LiveClassName = liveClassName;
        }

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String zhiBoUrl) {
            ZhiBoUrl = zhiBoUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String domain) {
            Domain = domain;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String serviceType) {
            ServiceType = serviceType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getPlayText() {
            return PlayText;
        }

        public void setPlayText(String playText) {
            PlayText = playText;
        }

        /**
         * With no setters for ExamId, ExamName, IsShowRenShu or TypeLiveId, only reflection-based
         * filling such as deserialization can give them values.
         */
        public int getExamId() {
            return ExamId;
        }

        /**
         * Null becomes an empty string so the name can be shown or concatenated directly; a value
         * that is set, even a blank one, is returned unchanged.
         */
        public String getExamName() {
            return ExamName == null ?"" :ExamName;
        }

        /**
         * Null becomes "0", the value the second sample sends, so an entry lacking the field
         * behaves like one that sent "0".
         */
        public String getIsShowRenShu() {
            return IsShowRenShu ==null?"0":IsShowRenShu;
        }

        /**
         * No default: an entry without TypeLiveId returns null, so a string switch on it must
         * guard against null first.
         */
        public String getTypeLiveId() {
            return TypeLiveId;
        }
    }
}
