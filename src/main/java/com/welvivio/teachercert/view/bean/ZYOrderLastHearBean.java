/*
 * Holds the resume-playback response: status strings and the chain ResultData, TopInfo, LessonObj
 * that leads to one lesson record. The chain is three plain objects, each behind a getter that
 * returns null when its key was absent. A caller must therefore check every link before reading
 * lesson fields. LessonObjBean carries playback paths, a saved PlayPosition, and numeric ids with
 * their display names. Nothing is computed or defaulted beyond Java's 0 for unset ints.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 续播
 * 学习-收藏-笔记接口
 */
public class ZYOrderLastHearBean implements Serializable {

    /**
     * Result : true
     * errMsg :
     * errCode : 200
     */

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * ResultData does not appear in the sample comment above, so a response carrying only status
     * leaves it null.
     */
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
     * Wrapper that holds only TopInfo. It adds one level of nesting and no data of its own.
     */
    public static class ResultDataBean implements Serializable {

        private TopInfoBean TopInfo;

        public TopInfoBean getTopInfo() {
            return TopInfo;
        }

        public void setTopInfo(TopInfoBean topInfo) {
            TopInfo = topInfo;
        }
    }

    /**
     * Second wrapper, holding only LessonObj. A null here ends the chain before any lesson data.
     */
    public static class TopInfoBean implements Serializable {

        private LessonObjBean LessonObj;

        public LessonObjBean getLessonObj() {
            return LessonObj;
        }

        public void setLessonObj(LessonObjBean lessonObj) {
            LessonObj = lessonObj;
        }
    }

    /**
     * Lesson record. The numeric fields are ints, so with the sample PlayPosition 393 the getter
     * returns 393. An absent value returns 0, which is the same as a real 0.
     */
    public static class LessonObjBean implements Serializable {
        /**
         * LessonId : 244
         * LessonName : 2018贵州省教师资格真题直播【面试】
         * CloseDown : 0
         * PlayPosition : 393
         * IsAllow : 0
         * ClassId : 60
         * ShouCangId : 0
         * EExamIdName : 贵州
         * EExamId : 27
         * ESubjectIdName : 中学
         * SubjectId : 214
         * ClassTypeName : 中学综合素质
         * ClassType : 1
         */

        private int LessonId;
        private String LessonName;
        /**
         * TsTopUrl and the four path strings share names with the lesson fields of
         * ZYOpenClassBean.ResultDataBean, but the classes are separate and nothing converts one
         * into the other.
         */
        private String TsTopUrl;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;
        /**
         * CloseDown, IsAllow and ShouCangId are int values stored as sent (0 in the sample). The
         * bean gives them no meaning of its own.
         */
        private int CloseDown;
        /**
         * PlayPosition is stored as sent, and the class neither states nor converts its unit.
         */
        private int PlayPosition;
        private int IsAllow;
        private int ClassId;
        private int ShouCangId;
        /**
         * Each name string pairs with an int id, for example EExamIdName with EExamId (sample 27).
         * ESubjectIdName pairs with SubjectId, whose name lacks the E prefix. None of these pairs
         * is checked for consistency.
         */
        private String EExamIdName;
        private int EExamId;
        private String ESubjectIdName;
        private int SubjectId;
        private String ClassTypeName;
        private int ClassType;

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

        public String getTwoPath() {
            return TwoPath;
        }

        public void setTwoPath(String twoPath) {
            TwoPath = twoPath;
        }

        public int getCloseDown() {
            return CloseDown;
        }

        public void setCloseDown(int closeDown) {
            CloseDown = closeDown;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public void setPlayPosition(int playPosition) {
            PlayPosition = playPosition;
        }

        public int getIsAllow() {
            return IsAllow;
        }

        public void setIsAllow(int isAllow) {
            IsAllow = isAllow;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        public int getShouCangId() {
            return ShouCangId;
        }

        public void setShouCangId(int shouCangId) {
            ShouCangId = shouCangId;
        }

        public String getEExamIdName() {
            return EExamIdName;
        }

        public void setEExamIdName(String eExamIdName) {
            EExamIdName = eExamIdName;
        }

        public int getEExamId() {
            return EExamId;
        }

        public void setEExamId(int eExamId) {
            EExamId = eExamId;
        }

        public String getESubjectIdName() {
            return ESubjectIdName;
        }

        public void setESubjectIdName(String eSubjectIdName) {
            ESubjectIdName = eSubjectIdName;
        }

        public int getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(int subjectId) {
            SubjectId = subjectId;
        }

        public String getClassTypeName() {
            return ClassTypeName;
        }

        public void setClassTypeName(String classTypeName) {
            ClassTypeName = classTypeName;
        }

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int classType) {
            ClassType = classType;
        }
    }
}
