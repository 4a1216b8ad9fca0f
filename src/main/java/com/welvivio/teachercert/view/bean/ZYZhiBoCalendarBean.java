/*
 * Holds one parsed response as plain Serializable fields: a result string, an error message and
 * code, and a list of nested entries. Each entry in ResultDataBean is a flat set of strings and
 * two ints, and each field has its own getter and setter. There is no logic beyond storing values,
 * except that two entry getters return a default instead of null. Nothing ties the outer status
 * fields to the list, so a caller must check them itself before it reads ResultData.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize.
 */
public class ZYZhiBoCalendarBean implements Serializable {

    /**
     * The status is kept as a String rather than a boolean, and nothing here interprets its value.
     */
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * Stays null until setResultData is called. The getter hands back the stored reference itself,
     * so a caller that changes the returned list changes this bean's list.
     */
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
     * Declared static so that an entry holds no reference to an outer bean. It implements
     * Serializable because the elements of ResultData must be serializable for the outer bean to
     * serialize.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * Being an int, this field reads 0 when it was never set, so an id of 0 cannot be told
         * apart from an absent one; LessonId behaves the same way.
         */
        private int ExamId;
        private String ExamName;
        private String IsShowRenShu;
        /**
         * Two fields share this declaration, but each still has its own getter and setter below.
         */
        private String ShiTingHost,TableId;
        private String ZhiBoUrl;
        private String StartTime;
        private String EndTime;
        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private int LessonId;
        private String PlayText;
        private String LessonName;
        private String LessonType;
        private String ImageUrl;
        private String TeacherID;
        private String TsTopUrl,TypeLiveId;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String ShiChang;
        private String TwoPath;
        private String LessonTypeName;
        /**
         * These six fields are declared together and are accessed separately, exactly like the
         * single-line ones.
         */
        private String DownloadUrl,MiaoShu,LaoShiUrl,LaoShiName,LiveClassName,UserName;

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

        public int getExamId() {
            return ExamId;
        }

        public String getExamName() {
            // Turns a null into an empty string, so callers can display or join the name without a
            // null check. The setter still stores null as given, so the field itself can remain
            // null.
            return ExamName==null?"" :ExamName;
        }

        public String getIsShowRenShu() {
            // Falls back to "0" when the value was never set, the same string as
            // AppConstants.zeroValue. Code that compares against "0" therefore treats a missing
            // value and an explicit "0" alike.
            return IsShowRenShu==null?"0" :IsShowRenShu;
        }

        /**
         * Unlike the two getters above it, this one applies no default and can return null.
         */
        public String getTypeLiveId() {
            return TypeLiveId;
        }

        public String getMiaoShu() {
            return MiaoShu;
        }

        public void setMiaoShu(String miaoShu) {
            MiaoShu = miaoShu;
        }

        public String getLaoShiUrl() {
            return LaoShiUrl;
        }

        public void setLaoShiUrl(String laoShiUrl) {
            LaoShiUrl = laoShiUrl;
        }

        public String getLaoShiName() {
            return LaoShiName;
        }

        public void setLaoShiName(String laoShiName) {
            LaoShiName = laoShiName;
        }

        /**
         * The setters for ExamId, ExamName, IsShowRenShu and TypeLiveId sit apart from their
         * getters. Each stores its argument unchanged, with no null default applied.
         */
        public void setExamId(int ExamId) {
            this.ExamId = ExamId;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public void setIsShowRenShu(String IsShowRenShu) {
            this.IsShowRenShu = IsShowRenShu;
        }

        public void setTypeLiveId(String TypeLiveId) {
            this.TypeLiveId = TypeLiveId;
        }

        public String getShiTingHost() {
            return ShiTingHost;
        }

        public void setShiTingHost(String shiTingHost) {
            ShiTingHost = shiTingHost;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int LessonId) {
            this.LessonId = LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String LessonName) {
            this.LessonName = LessonName;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getTeacherID() {
            return TeacherID;
        }

        public void setTeacherID(String TeacherID) {
            this.TeacherID = TeacherID;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public void setTsTopUrl(String TsTopUrl) {
            this.TsTopUrl = TsTopUrl;
        }

        public String getMidPath() {
            return MidPath;
        }

        public void setMidPath(String MidPath) {
            this.MidPath = MidPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String HighPath) {
            this.HighPath = HighPath;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }

        public void setOnePointHalfPath(String OnePointHalfPath) {
            this.OnePointHalfPath = OnePointHalfPath;
        }

        public String getShiChang() {
            return ShiChang;
        }

        public void setShiChang(String ShiChang) {
            this.ShiChang = ShiChang;
        }

        public String getTwoPath() {
            return TwoPath;
        }

        public void setTwoPath(String TwoPath) {
            this.TwoPath = TwoPath;
        }

        public String getLessonTypeName() {
            return LessonTypeName;
        }

        public void setLessonTypeName(String LessonTypeName) {
            this.LessonTypeName = LessonTypeName;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public void setDownloadUrl(String DownloadUrl) {
            this.DownloadUrl = DownloadUrl;
        }
    }
}
