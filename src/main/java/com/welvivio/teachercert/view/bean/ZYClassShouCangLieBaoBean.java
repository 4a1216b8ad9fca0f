/*
 * Holds a paged response whose result data carries one ShouCangBean, and that bean holds a list of
 * RecordListBean entries, each with ids, names, path strings and a play position. Data is read
 * down one chain: the outer object, then getResultData, getShouCang and getRecordList, then each
 * record's getters. No method does more than read or write one field. The one rule beyond that is
 * in the getters: most String getters turn a null field into an empty string, while object, list
 * and int getters return the field as it is, so an int that was never set reads 0.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result, errMsg and errCode have getters but no setters, and no method of this class assigns
 * them; while they are null their getters report an empty string.
 */
public class ZYClassShouCangLieBaoBean implements Serializable {

    private String Result;
    private ResultDataBean ResultData;

 private String errMsg;
 private String errCode;

    /**
     * A null field comes back as an empty string, so callers can test the value with equals
     * without a null check first.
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
     * May return null, because unlike the String getters this one has no fallback. Each step of
     * getResultData().getShouCang().getRecordList() therefore needs its own null check.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }



    /**
     * Paging state of the response, with no checks between its values. HaveNextPage is an int
     * rather than a boolean, so callers compare it against a number. All three counters read 0
     * when unset.
     */
    public static class ResultDataBean implements Serializable {

        private int CurrentPage;
        private ShouCangBean ShouCang;
        private int HaveNextPage;
        private int TotalPage;

        public int getCurrentPage() {
            return CurrentPage;
        }

        public void setCurrentPage(int CurrentPage) {
            this.CurrentPage = CurrentPage;
        }

        public ShouCangBean getShouCang() {
            return ShouCang;
        }

        public void setShouCang(ShouCangBean ShouCang) {
            this.ShouCang = ShouCang;
        }

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        public void setHaveNextPage(int HaveNextPage) {
            this.HaveNextPage = HaveNextPage;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }
    }

    /**
     * Groups records under an exam and a parent. ExamId is a String while ParentId is an int. None
     * of these getters replace null, so ExamId, ExamName, ParentName and RecordList can each come
     * back null, unlike the record's String getters.
     */
    public static class ShouCangBean  implements Serializable{

        private String ExamId;
        private String ExamName;
        private String ParentName;
        private int ParentId;

        public String getParentName() {
            return ParentName;
        }

        public int getParentId() {
            return ParentId;
        }

        /**
         * The parameter starts lower-case and the field upper-case, so the bare assignment writes
         * the field. If the parameter were renamed to the field's exact name, the line would
         * assign the parameter to itself and the setter would silently do nothing. The same holds
         * for setParentId, setShouCangId, setClassId and setClassTypeName.
         */
        public void setParentName(String parentName) {
            ParentName = parentName;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        private List<RecordListBean> RecordList;

        public String getExamId() {
            return ExamId;
        }

        public void setExamId(String ExamId) {
            this.ExamId = ExamId;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        /**
         * Returns the stored list reference, so adding or removing through it changes this bean's
         * contents. A null field returns null, not an empty list.
         */
        public List<RecordListBean> getRecordList() {
            return RecordList;
        }

        public void setRecordList(List<RecordListBean> RecordList) {
            this.RecordList = RecordList;
        }
    }

    /**
     * One record: numeric ids, display names, four path fields plus TsTopUrl, a play position and
     * ShiChang. The same 28 fields appear in ZYClassTypeBean's LessonListBean, but the two types
     * share no supertype, so moving data between them means copying field by field.
     */
    public static class RecordListBean  implements Serializable{

        private int CloseDown;
        private int ClassId;
        /**
         * 收藏ID
         */
        private int ShouCangId;

        public int getShouCangId() {
            return ShouCangId;
        }

        public void setShouCangId(int shouCangId) {
            ShouCangId = shouCangId;
        }

        private int ClassType;
        private String ClassTypeName;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        /**
         * Every String getter in this record follows the same null-to-empty rule, so views can put
         * the result straight into text without a null check. The cost is that an unset value and
         * one sent as an empty string look the same to callers.
         */
        public String getClassTypeName() {
            return ClassTypeName==null?"":ClassTypeName;
        }

        public void setClassTypeName(String classTypeName) {
            ClassTypeName = classTypeName;
        }
        /**
         * 播放位置
         */
        private int PlayPosition;
        private int IsAllow;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;

        /**
         * 流服务器的播放地址
         */
        private String TsTopUrl;
        /**
         * 课时名称
         */
        private String LessonName;
        private int LessonId;
        /**
         * The E-prefixed ids and their Name fields come in pairs: each id is an int that reads 0
         * when unset, and each name is a String whose getter yields an empty string when unset.
         * Nothing keeps an id and its name in step.
         */
        private int EFiveColumnID;
        private int EFourColumnID;
        private String EFiveColumnIDName;
        private String EFourColumnIDName;

        /**
         * 0级名称
         */
        private String EExamIdName;
        private int EDirectoryID;
        private String EDirectoryIDName;
        private int EExamId;
        private int ESubjectId;
        private String ESubjectIdName;

        private int ESixColumnID;
        private String ESixColumnIDName;
        private int SubjectId;
        public String getEExamIdName() {
            return EExamIdName==null?"":EExamIdName;
        }
        public void setEExamIdName(String EExamIdName) {
            this.EExamIdName = EExamIdName;
        }

        public int getEDirectoryID() {
            return EDirectoryID;
        }

        public void setEDirectoryID(int EDirectoryID) {
            this.EDirectoryID = EDirectoryID;
        }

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

        /**
         * 时长
         */
        private String ShiChang;

        public int getCloseDown() {
            return CloseDown;
        }

        public void setCloseDown(int CloseDown) {
            this.CloseDown = CloseDown;
        }


        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int ClassType) {
            this.ClassType = ClassType;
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
         * Each of the four path getters and getTsTopUrl returns an empty string for an unset path.
         * A caller choosing among them can test isEmpty() to skip the ones a record lacks.
         */
        public String getMidPath() {
            return MidPath==null?"":MidPath;
        }

        public void setMidPath(String MidPath) {
            this.MidPath = MidPath;
        }

        public String getHighPath() {
            return HighPath==null?"":HighPath;
        }

        public void setHighPath(String HighPath) {
            this.HighPath = HighPath;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath==null?"":OnePointHalfPath;
        }

        public void setOnePointHalfPath(String OnePointHalfPath) {
            this.OnePointHalfPath = OnePointHalfPath;
        }

        public String getTwoPath() {
            return TwoPath==null?"":TwoPath;
        }

        public void setTwoPath(String TwoPath) {
            this.TwoPath = TwoPath;
        }

        public String getTsTopUrl() {
            return TsTopUrl==null?"":TsTopUrl;
        }

        public void setTsTopUrl(String TsTopUrl) {
            this.TsTopUrl = TsTopUrl;
        }

        public String getLessonName() {
            return LessonName==null?"":LessonName;
        }

        public void setLessonName(String LessonName) {
            this.LessonName = LessonName;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int LessonId) {
            this.LessonId = LessonId;
        }

        public int getEFiveColumnID() {
            return EFiveColumnID;
        }

        public void setEFiveColumnID(int EFiveColumnID) {
            this.EFiveColumnID = EFiveColumnID;
        }

        public int getEFourColumnID() {
            return EFourColumnID;
        }

        public void setEFourColumnID(int EFourColumnID) {
            this.EFourColumnID = EFourColumnID;
        }

        public String getEFiveColumnIDName() {
            return EFiveColumnIDName==null?"":EFiveColumnIDName;
        }

        public void setEFiveColumnIDName(String EFiveColumnIDName) {
            this.EFiveColumnIDName = EFiveColumnIDName;
        }

        public String getEFourColumnIDName() {
            return EFourColumnIDName==null?"":EFourColumnIDName;
        }

        public void setEFourColumnIDName(String EFourColumnIDName) {
            this.EFourColumnIDName = EFourColumnIDName;
        }

        /**
         * ShiChang is kept as text, so any arithmetic needs parsing first. An unset value arrives
         * as an empty string, which Integer.parseInt rejects with NumberFormatException.
         */
        public String getShiChang() {
            return ShiChang==null?"":ShiChang;
        }

        public void setShiChang(String ShiChang) {
            this.ShiChang = ShiChang;
        }

        /**
         * SubjectId sits beside ESubjectId as a separate int; the two are stored and returned
         * independently, and nothing here keeps them equal.
         */
        public int getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(int SubjectId) {
            this.SubjectId = SubjectId;
        }
    }
}
