/*
 * Holds a course response whose ResultData carries paging ints plus a ClassList and a LessonList.
 * Every String getter here returns "" for a null field, and both list getters return a new empty
 * ArrayList for a null list, so callers can use those results without null checks; getResultData
 * and the int getters have no such fallback. The top-level status fields and every field of
 * ResultDataBean and ClassListBean have no setter and no constructor to fill them, so within the
 * language they can only be set through reflection or Java deserialization. LessonListBean, by
 * contrast, is fully editable through its setters.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程实体类
 */

public class ZYMyCourse implements Serializable {

    /**
     * These three have no setters, and their getters turn null into "", so an absent status and an
     * empty one read the same.
     */
    private String Result;
    private String errMsg;
    private String errCode;
    private ResultDataBean ResultData;

    public String getResult() {
        return Result == null ? "" : Result;
    }

    public String getErrMsg() {
        return errMsg == null ? "" : errMsg;
    }

    public String getErrCode() {
        return errCode == null ? "" : errCode;
    }

    /**
     * Returned as stored with no fallback, so this can be null; check it before calling
     * getClassList or getLessonList on it.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean implements Serializable {

        /**
         * Exposed through getHaveNextPage, whose spelling differs from this field's, so a rename
         * must account for both names.
         */
        private int HaveNexPage;
        /**
         * These ints default to 0 when never filled, so a page index or total of 0 cannot be told
         * apart from a missing value.
         */
        private int PageIndex;
        private int TotalPage;
        private int IsShow;
        private List<ClassListBean> ClassList;
        private List<LessonListBean> LessonList;

        public int getHaveNextPage() {
            return HaveNexPage;
        }
        public int getPageIndex() {
            return PageIndex;
        }
        public int getTotalPage() {
            return TotalPage;
        }
        public int getIsShow() {
            return IsShow;
        }
        /**
         * A null ClassList yields a fresh empty list on each call, and that list is never stored:
         * getClassList().add(x) leaves ClassList null, and the next call returns another empty
         * list. When the field is non-null, the stored list itself is returned, so edits do stick.
         */
        public List<ClassListBean> getClassList() {
            return ClassList == null ? new ArrayList<>() : ClassList;
        }
        /**
         * Same rule as getClassList: additions to the fallback list are lost, while additions to a
         * stored list are kept.
         */
        public List<LessonListBean> getLessonList() {
            return LessonList == null ? new ArrayList<>() : LessonList;
        }

        /**
         * Read-only entry: ClassName falls back to "", while ClassId and IsCurrentLesson read 0
         * when never filled.
         */
        public static class ClassListBean implements Serializable {
            private String ClassName;
            private int ClassId;
            private int IsCurrentLesson;

            public String getClassName() {
                return ClassName == null ? "" : ClassName;
            }

            public int getClassId() {
                return ClassId;
            }

            public int getIsCurrentLesson() {
                return IsCurrentLesson;
            }
        }

        /**
         * Unlike the other nested types, this one has a setter for every field, so a lesson can be
         * changed after it is loaded, for example by writing a new PlayPosition.
         */
        public static class LessonListBean implements Serializable {

            private int LessonId;
            private String LessonName;
            /**
             * TsTopUrl and the four path Strings each read as "" when null, so a caller choosing
             * among them can test isEmpty rather than null.
             */
            private String TsTopUrl;
            private String MidPath;
            private String HighPath;
            private String OnePointHalfPath;
            private String TwoPath;
            private int CloseDown;
            /**
             * CloseDown, PlayPosition, IsAllow, SubjectId, ClassType and ClassId are ints that
             * read 0 when never set.
             */
            private int PlayPosition;
            private int IsAllow;
            private String ShiChang;
            private int SubjectId;
            private int ClassType;
            private String ClassTypeName;
            private int ClassId;
            private int ShouCangId;
            /**
             * From here the fields come in pairs of an int ID and a matching Name String; an unset
             * pair reads as 0 and "", for example getEExamId() returns 0 and getEExamIdName()
             * returns "".
             */
            private int EDirectoryID;
            private String EDirectoryIDName;
            private int EExamId;
            private String EExamIdName;
            private int ESubjectId;
            private String ESubjectIdName;
            private int EFourColumnID;
            private String EFourColumnIDName;
            private int EFiveColumnID;
            private String EFiveColumnIDName;
            private int ESixColumnID;
            private String ESixColumnIDName;

            public int getLessonId() {
                return LessonId;
            }
            public void setLessonId(int LessonId) {
                this.LessonId = LessonId;
            }
            public String getLessonName() {
                return LessonName == null ? "" : LessonName;
            }
            /**
             * Storing null is allowed; getLessonName still returns "" afterwards, as every String
             * getter in this class does.
             */
            public void setLessonName(String LessonName) {
                this.LessonName = LessonName;
            }
            public String getTsTopUrl() {
                return TsTopUrl == null ? "" : TsTopUrl;
            }
            public void setTsTopUrl(String TsTopUrl) {
                this.TsTopUrl = TsTopUrl;
            }

            public String getMidPath() {
                return MidPath == null ? "" : MidPath;
            }

            public void setMidPath(String MidPath) {
                this.MidPath = MidPath;
            }

            public String getHighPath() {
                return HighPath == null ? "" : HighPath;
            }

            public void setHighPath(String HighPath) {
                this.HighPath = HighPath;
            }

            public String getOnePointHalfPath() {
                return OnePointHalfPath == null ? "" : OnePointHalfPath;
            }

            public void setOnePointHalfPath(String OnePointHalfPath) {
                this.OnePointHalfPath = OnePointHalfPath;
            }

            public String getTwoPath() {
                return TwoPath == null ? "" : TwoPath;
            }

            public void setTwoPath(String TwoPath) {
                this.TwoPath = TwoPath;
            }

            public int getCloseDown() {
                return CloseDown;
            }

            public void setCloseDown(int CloseDown) {
                this.CloseDown = CloseDown;
            }

            public int getPlayPosition() {
                return PlayPosition;
            }

            public void setPlayPosition(int PlayPosition) {
                this.PlayPosition = PlayPosition;
            }

            public int getIsAllow() {
                return IsAllow;
            }

            public void setIsAllow(int IsAllow) {
                this.IsAllow = IsAllow;
            }

            /**
             * ShiChang is kept as a String rather than a number, so any arithmetic on it needs
             * parsing, and a null value reads as "".
             */
            public String getShiChang() {
                return ShiChang == null ? "" : ShiChang;
            }

            public void setShiChang(String ShiChang) {
                this.ShiChang = ShiChang;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int SubjectId) {
                this.SubjectId = SubjectId;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int ClassType) {
                this.ClassType = ClassType;
            }

            public String getClassTypeName() {
                return ClassTypeName == null ? "" : ClassTypeName;
            }

            public void setClassTypeName(String ClassTypeName) {
                this.ClassTypeName = ClassTypeName;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public int getShouCangId() {
                return ShouCangId;
            }

            public void setShouCangId(int ShouCangId) {
                this.ShouCangId = ShouCangId;
            }

            public int getEDirectoryID() {
                return EDirectoryID;
            }

            public void setEDirectoryID(int EDirectoryID) {
                this.EDirectoryID = EDirectoryID;
            }

            public String getEDirectoryIDName() {
                return EDirectoryIDName == null ? "" : EDirectoryIDName;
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
                return EExamIdName == null ? "" : EExamIdName;
            }

            public void setEExamIdName(String EExamIdName) {
                this.EExamIdName = EExamIdName;
            }

            public int getESubjectId() {
                return ESubjectId;
            }

            public void setESubjectId(int ESubjectId) {
                this.ESubjectId = ESubjectId;
            }

            public String getESubjectIdName() {
                return ESubjectIdName == null ? "" : ESubjectIdName;
            }

            public void setESubjectIdName(String ESubjectIdName) {
                this.ESubjectIdName = ESubjectIdName;
            }

            public int getEFourColumnID() {
                return EFourColumnID;
            }

            public void setEFourColumnID(int EFourColumnID) {
                this.EFourColumnID = EFourColumnID;
            }

            public String getEFourColumnIDName() {
                return EFourColumnIDName == null ? "" : EFourColumnIDName;
            }

            public void setEFourColumnIDName(String EFourColumnIDName) {
                this.EFourColumnIDName = EFourColumnIDName;
            }

            public int getEFiveColumnID() {
                return EFiveColumnID;
            }

            public void setEFiveColumnID(int EFiveColumnID) {
                this.EFiveColumnID = EFiveColumnID;
            }

            public String getEFiveColumnIDName() {
                return EFiveColumnIDName == null ? "" : EFiveColumnIDName;
            }

            public void setEFiveColumnIDName(String EFiveColumnIDName) {
                this.EFiveColumnIDName = EFiveColumnIDName;
            }

            public int getESixColumnID() {
                return ESixColumnID;
            }

            public void setESixColumnID(int ESixColumnID) {
                this.ESixColumnID = ESixColumnID;
            }

            public String getESixColumnIDName() {
                return ESixColumnIDName == null ? "" : ESixColumnIDName;
            }

            public void setESixColumnIDName(String ESixColumnIDName) {
                this.ESixColumnIDName = ESixColumnIDName;
            }
        }
    }
}
