/*
 * Holds a paged response whose result data carries paging counters, an IsShow int and two lists,
 * one of ClassListBean entries and one of LessonListBean entries. Callers reach the lists through
 * getResultData and then walk each entry's getters. String getters throughout turn null into an
 * empty string. getResultData, the list getters and every int getter return the raw field, so ints
 * read 0 when unset and the objects may be null. ClassListBean offers getters only, while
 * ResultDataBean and LessonListBean pair each getter with a setter.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程类型实体类
 */

public class ZYClassTypeBean implements Serializable {

    private String Result;
    private ResultDataBean ResultData;

    /**
     * Result, errMsg and errCode have no setters, and no method here assigns them, so while they
     * stay null these three getters give an empty string.
     */
    public String getResult() {
        return Result==null?"":Result;
    }



    public String getErrMsg() {
        return errMsg==null?"":errMsg;
    }



    public String getErrCode() {
        return errCode==null?"":errCode;
    }

    /**
     * These fields are declared after the getters that read them. Java resolves fields across the
     * whole class body, so their position has no effect on those methods.
     */
    private String errMsg;
    private String errCode;

    /**
     * Can return null, so check it before calling getClassList or getLessonList.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }


    /**
     * HaveNextPage, PageIndex, TotalPage and IsShow are plain ints with no range checks. Nothing
     * here compares PageIndex against TotalPage or ties HaveNextPage to either, so a caller
     * deciding whether to load more must do that itself.
     */
    public static class ResultDataBean implements Serializable {

        private int HaveNextPage;
        private int PageIndex;
        private int TotalPage;
        private int IsShow;
        private List<ClassListBean> ClassList;
        private List<LessonListBean> LessonList;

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

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        /**
         * Returns the stored list or null. ZYCourse's ResultDataBean differs here by handing back
         * a new empty list when the field is null, so code moved from that class to this one must
         * add null checks.
         */
        public List<ClassListBean> getClassList() {
            return ClassList;
        }

        public void setClassList(List<ClassListBean> ClassList) {
            this.ClassList = ClassList;
        }

        /**
         * Same rule as getClassList: it returns the stored reference, so changes through it
         * persist, or null if the list was never set.
         */
        public List<LessonListBean> getLessonList() {
            return LessonList;
        }

        public void setLessonList(List<LessonListBean> LessonList) {
            this.LessonList = LessonList;
        }

        /**
         * Has getters but no setters or constructor, so its private fields can be filled only
         * through reflection or deserialization. Otherwise they stay at null and 0, and
         * getClassName then returns an empty string.
         */
        public static class ClassListBean implements Serializable {

            private String ClassName;
            private int ClassId;
            private int IsCurrentLesson;

            public String getClassName() {
                return ClassName==null?"":ClassName;
            }

            public int getClassId() {
                return ClassId;
            }

            public int getIsCurrentLesson() {
                return IsCurrentLesson;
            }
        }

        /**
         * Carries the same 28 fields as RecordListBean in ZYClassShouCangLieBaoBean, each with a
         * getter and a setter. The two classes share no supertype, so a value of one cannot be
         * passed where the other is expected.
         */
        public static class LessonListBean implements Serializable {

            private int CloseDown;
            private int ClassId;
            private int ClassType;
            private String ClassTypeName;
            private int EDirectoryID;
            private String EDirectoryIDName;
            private int EExamId;
            private String EExamIdName;
            private int EFiveColumnID;
            private String EFiveColumnIDName;
            private int EFourColumnID;
            private String EFourColumnIDName;
            private int ESixColumnID;
            private String ESixColumnIDName;
            private int ESubjectId;
            private String ESubjectIdName;
            private String HighPath;
            private int IsAllow;
            private int LessonId;
            private String LessonName;
            private String MidPath;
            private String OnePointHalfPath;
            private int PlayPosition;
            private String ShiChang;
            private int ShouCangId;
            private int SubjectId;
            private String TsTopUrl;
            private String TwoPath;

            public int getCloseDown() {
                return CloseDown;
            }

            public void setCloseDown(int CloseDown) {
                this.CloseDown = CloseDown;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int ClassType) {
                this.ClassType = ClassType;
            }

            public int getEDirectoryID() {
                return EDirectoryID;
            }

            public void setEDirectoryID(int EDirectoryID) {
                this.EDirectoryID = EDirectoryID;
            }

            /**
             * String getters in this class return an empty string for null, so a caller cannot
             * tell an unset name from one sent as empty.
             */
            public String getEDirectoryIDName() {
                return EDirectoryIDName==null?"":EDirectoryIDName;
            }

            public void setEDirectoryIDName(String EDirectoryIDName) {
                this.EDirectoryIDName = EDirectoryIDName;
            }

            public int getEExamId() {
                return EExamId;
            }

            public void setEExamId(int EExamId) {
                this.EExamId = EExamId;
            }

            public String getEExamIdName() {
                return EExamIdName==null?"":EExamIdName;
            }

            public void setEExamIdName(String EExamIdName) {
                this.EExamIdName = EExamIdName;
            }

            public int getEFiveColumnID() {
                return EFiveColumnID;
            }

            public void setEFiveColumnID(int EFiveColumnID) {
                this.EFiveColumnID = EFiveColumnID;
            }

            public String getEFiveColumnIDName() {
                return EFiveColumnIDName==null?"":EFiveColumnIDName;
            }

            public void setEFiveColumnIDName(String EFiveColumnIDName) {
                this.EFiveColumnIDName = EFiveColumnIDName;
            }

            public int getEFourColumnID() {
                return EFourColumnID;
            }

            public void setEFourColumnID(int EFourColumnID) {
                this.EFourColumnID = EFourColumnID;
            }

            public String getEFourColumnIDName() {
                return EFourColumnIDName==null?"":EFourColumnIDName;
            }

            public void setEFourColumnIDName(String EFourColumnIDName) {
                this.EFourColumnIDName = EFourColumnIDName;
            }

            public int getESixColumnID() {
                return ESixColumnID;
            }

            public void setESixColumnID(int ESixColumnID) {
                this.ESixColumnID = ESixColumnID;
            }

            public String getESixColumnIDName() {
                return ESixColumnIDName==null?"":ESixColumnIDName;
            }

            public void setESixColumnIDName(String ESixColumnIDName) {
                this.ESixColumnIDName = ESixColumnIDName;
            }

            public int getESubjectId() {
                return ESubjectId;
            }

            public void setESubjectId(int ESubjectId) {
                this.ESubjectId = ESubjectId;
            }

            public String getESubjectIdName() {
                return ESubjectIdName==null?"":ESubjectIdName;
            }

            public void setESubjectIdName(String ESubjectIdName) {
                this.ESubjectIdName = ESubjectIdName;
            }

            /**
             * Like the other path getters and getTsTopUrl, this gives an empty string for an unset
             * path, so isEmpty() is the test for whether the lesson has one.
             */
            public String getHighPath() {
                return HighPath==null?"":HighPath;
            }

            public void setHighPath(String HighPath) {
                this.HighPath = HighPath;
            }

            public int getIsAllow() {
                return IsAllow;
            }

            public void setIsAllow(int IsAllow) {
                this.IsAllow = IsAllow;
            }

            public int getLessonId() {
                return LessonId;
            }

            public void setLessonId(int LessonId) {
                this.LessonId = LessonId;
            }

            public String getLessonName() {
                return LessonName==null?"":LessonName;
            }

            public void setLessonName(String LessonName) {
                this.LessonName = LessonName;
            }

            public String getMidPath() {
                return MidPath==null?"":MidPath;
            }

            public void setMidPath(String MidPath) {
                this.MidPath = MidPath;
            }

            public String getOnePointHalfPath() {
                return OnePointHalfPath==null?"":OnePointHalfPath;
            }

            public void setOnePointHalfPath(String OnePointHalfPath) {
                this.OnePointHalfPath = OnePointHalfPath;
            }

            /**
             * Read and written as a plain int with no bounds check, so a negative value set here
             * comes back unchanged.
             */
            public int getPlayPosition() {
                return PlayPosition;
            }

            public void setPlayPosition(int PlayPosition) {
                this.PlayPosition = PlayPosition;
            }

            /**
             * Kept as a String, so a caller doing arithmetic must parse it; the empty string
             * returned for null makes Integer.parseInt throw NumberFormatException.
             */
            public String getShiChang() {
                return ShiChang==null?"":ShiChang;
            }

            public void setShiChang(String ShiChang) {
                this.ShiChang = ShiChang;
            }

            /**
             * An int that reads 0 when the field was never set, so 0 cannot be told apart from an
             * unset value.
             */
            public int getShouCangId() {
                return ShouCangId;
            }

            public void setShouCangId(int ShouCangId) {
                this.ShouCangId = ShouCangId;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int SubjectId) {
                this.SubjectId = SubjectId;
            }

            public String getTsTopUrl() {
                return TsTopUrl==null?"":TsTopUrl;
            }

            public void setTsTopUrl(String TsTopUrl) {
                this.TsTopUrl = TsTopUrl;
            }

            public String getTwoPath() {
                return TwoPath==null?"":TwoPath;
            }

            public void setTwoPath(String TwoPath) {
                this.TwoPath = TwoPath;
            }

            public String getClassTypeName() {
                return ClassTypeName==null?"":ClassTypeName;
            }

            /**
             * Unlike the other setters in this class, this one drops this. and relies on the
             * parameter's lower-case first letter to reach the field. Giving the parameter the
             * field's exact name would make the assignment hit the parameter and leave the field
             * unchanged.
             */
            public void setClassTypeName(String classTypeName) {
                ClassTypeName = classTypeName;
            }
        }
    }
}
