/*
 * Holds the live-class list response: status strings and a list of ResultDataBean rows. Each row
 * mixes several groups of fields: the class listing data shown in the sample, further identifiers
 * such as Domain, ServiceType and TableId, exam data, and lesson playback paths. All accessors
 * pass values through unchanged except getExamName and getIsShowRenShu, which replace null with
 * defaults. The list getter returns null when the key is absent.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/*
 *      直播课的实体bean
 */
public class ZYOpenClassBean implements Serializable {

    /**
     * Result : true
     * ResultData : [{"Num":"string","Code":"string","UserName":"string","LiveClassName":"string","StartTime":"string","EndTime":"string","ZhiBoUrl":"string","MiaoShu":"string","LaoShiName":"string","LaoShiUrl":"string","PlayText":"string","ImageUrl":"string","TeacherID":"string"}]
     * errMsg : string
     * errCode : string
     */

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * ResultData is returned exactly as stored, so an absent key leaves it null. This differs from
     * ZYPaper.getResultData, which substitutes an empty list.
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

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        ResultData = resultData;
    }

    /**
     * One row. The sample above lists only part of the fields. The rest are filled only when a
     * response carries them, and otherwise stay null, or 0 for the ints.
     */
    public static class ResultDataBean implements Serializable {
        /**
         * Num : string
         * Code : string
         * UserName : string
         * LiveClassName : string
         * StartTime : string
         * EndTime : string
         * ZhiBoUrl : string
         * MiaoShu : string
         * LaoShiName : string
         * LaoShiUrl : string
         * PlayText : string
         * ImageUrl : string
         * TeacherID : string
         */

        private String Num;
        private String Code;
        private String UserName;



        private String LiveClassName;
        private String StartTime;
        private String EndTime;
        /**
         * Domain, ServiceType and TableId are not in the sample and have no default, so code
         * reading them must allow for null.
         */
        private String Domain;
        private String ServiceType;
        private String TableId;

        private String ZhiBoUrl;
        private String MiaoShu;
        private String LaoShiName;
        private String LaoShiUrl;
        private String PlayText;
        private String ImageUrl;
        private String TeacherID;

        /**
         * ExamId is an int, so an absent value reads as 0. ExamName, TypeLiveId and ShiTingHost
         * are strings kept as sent.
         */
        private int ExamId;
        private String ExamName;
        private String TypeLiveId;
        private String ShiTingHost;

        /**
         * IsShowRenShu is kept as text, and its getter turns null into "0". Callers comparing
         * against "0" therefore treat a missing value the same as an explicit 0.
         */
        private String IsShowRenShu;


        /**
         * In the lesson group, LessonId is an int that defaults to 0 and the rest are strings.
         * TsTopUrl and the four path strings sit side by side, and choosing among them is left to
         * the caller.
         */
        private int LessonId;
        private String LessonName;
        private String LessonType;
        private String TsTopUrl;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;
        private String ShiChang;
        private String LessonTypeName;

        /**
         * DownloadUrl has no default and stays null when the response omits it.
         */
        private String DownloadUrl;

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

        /**
         * Null becomes "", so the name can be shown or concatenated directly. An empty name and an
         * absent one look the same.
         */
        public String getExamName() {
            return ExamName==null ? "" :ExamName;
        }

        /**
         * Null becomes "", for example when the key is missing. Any other text, including "", is
         * returned unchanged.
         */
        public String getIsShowRenShu() {
            return IsShowRenShu ==null ? "0" :IsShowRenShu;
        }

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
         * These setters store values raw, because the null defaults apply only on reading. For
         * example, setExamName(null) followed by getExamName() gives "".
         */
        public void setExamId(int examId) {
            ExamId = examId;
        }

        public void setExamName(String examName) {
            ExamName = examName;
        }

        public void setIsShowRenShu(String isShowRenShu) {
            IsShowRenShu = isShowRenShu;
        }

        public void setTypeLiveId(String typeLiveId) {
            TypeLiveId = typeLiveId;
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

        public void setLessonId(int lessonId) {
            LessonId = lessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String lessonType) {
            LessonType = lessonType;
        }




        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getTeacherID() {
            return TeacherID;
        }

        public void setTeacherID(String teacherID) {
            TeacherID = teacherID;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public void setTsTopUrl(String tsTopUrl) {
            TsTopUrl = tsTopUrl;
        }

        public String getMidPath() {
            return MidPath;
        }

        public void setMidPath(String midPath) {
            MidPath = midPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String highPath) {
            HighPath = highPath;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }

        public void setOnePointHalfPath(String onePointHalfPath) {
            OnePointHalfPath = onePointHalfPath;
        }

        public String getShiChang() {
            return ShiChang;
        }

        public void setShiChang(String shiChang) {
            ShiChang = shiChang;
        }

        public String getTwoPath() {
            return TwoPath;
        }

        public void setTwoPath(String twoPath) {
            TwoPath = twoPath;
        }

        public String getLessonTypeName() {
            return LessonTypeName;
        }

        public void setLessonTypeName(String lessonTypeName) {
            LessonTypeName = lessonTypeName;
        }

        /**
         * DownloadUrl is a plain pass-through like the other lesson accessors.
         */
        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            DownloadUrl = downloadUrl;
        }
    }
}
