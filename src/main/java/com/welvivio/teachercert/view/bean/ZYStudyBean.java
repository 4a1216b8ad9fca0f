/*
 * Holds one study-page response as a tree of plain beans. The root carries the Result, errMsg and
 * errCode status strings and a ResultDataBean. That payload holds a TopInfoBean with its
 * LessonObjBean, a list of ClassListBean directories (each with ClassTypeListBean children) and
 * two lists of ClassNameBean. Nothing here computes: callers set values through setters and read
 * them through getters. Every String getter below the root turns null into "", and every list
 * getter in ResultDataBean and ClassListBean turns null into an empty ArrayList. The root getters,
 * getTopInfo and getLessonObj return null as stored.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every nested type also implements Serializable, because Java serialization needs each object
 * reachable from the root to be serializable. None declares serialVersionUID, so the JVM computes
 * one from the class shape. Adding or renaming members changes that value, and data serialized
 * before the change then fails to read back.
 */
public class ZYStudyBean implements Serializable {

    /**
     * Result : true
     * errMsg :
     * errCode : 0
     */

    private String Result;
    private String errMsg;
    private String errCode;
    private ResultDataBean ResultData;

    /**
     * Result is kept as text, so a success check compares strings (for example against "true", as
     * in the sample above) rather than a boolean. The value is returned as stored and may be null.
     */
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

    /**
     * errCode is likewise text ("0" in the sample) and may be null, so compare it by calling
     * equals on a known constant rather than calling methods on the returned value.
     */
    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * Returns the stored ResultDataBean with no null default, unlike the getters inside it, so
     * check for null before walking into its lists.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Payload of the response; its list getters never return null. When a list was never set, or
     * was set to null, each call builds a new empty ArrayList that is not stored, so anything
     * added to it is lost. For example, after setClassList(null), calling getClassList().add(x)
     * and then getClassList().size() gives 0. When a list has been set, that same list object is
     * returned and changes to it show in the bean.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * Returned raw by getTopInfo, so it can be null, unlike the list and string fields beside
         * it.
         */
        private TopInfoBean TopInfo;
        private List<ClassListBean> ClassList;
        /**
         * ClassExamList and ClassNameList share the ClassNameBean element type but are separate
         * lists; setting one leaves the other unchanged.
         */
        private List<ClassNameBean> ClassExamList;
        private List<ClassNameBean> ClassNameList;

        /**
         * These nine site settings are all Strings whose getters return "" for null. Reading them
         * therefore cannot tell a value sent as empty from one that was never set.
         */
        private String SiteTypeValue;
        private String SiteDownTypeValue;
        private String SiteBoFangProtocol;
        private String SiteBoFangValue;
        private String SiteDownProtocol;
        private String SiteDownValue;
        /**
         * CloseDown is a String here, while LessonObjBean has a field of the same name typed int.
         * This one reads "" when unset; the other reads 0.
         */
        private String CloseDown;
        private String SiteBoFangPCDN;
        private String SiteDownPCDN;
        public TopInfoBean getTopInfo() {
            return TopInfo;
        }

        public void setTopInfo(TopInfoBean topInfo) {
            TopInfo = topInfo;
        }

        public List<ClassListBean> getClassList() {
            return ClassList == null ? new ArrayList<>() : ClassList;
        }

        public void setClassList(List<ClassListBean> ClassList) {
            this.ClassList = ClassList;
        }

        public List<ClassNameBean> getClassExamList() {
            return ClassExamList == null ? new ArrayList<>() : ClassExamList;
        }

        public void setClassExamList(List<ClassNameBean> classNameList) {
            ClassExamList = classNameList;
        }

        public List<ClassNameBean> getClassNameList() {
            return ClassNameList == null ? new ArrayList<>() : ClassNameList;
        }

        public void setClassNameList(List<ClassNameBean> classNameList) {
            ClassNameList = classNameList;
        }

        public String getSiteTypeValue() {
            return SiteTypeValue==null?"":SiteTypeValue;
        }

        public void setSiteTypeValue(String SiteTypeValue) {
            this.SiteTypeValue = SiteTypeValue;
        }

        public String getSiteDownTypeValue() {
            return SiteDownTypeValue==null?"":SiteDownTypeValue;
        }

        public void setSiteDownTypeValue(String SiteDownTypeValue) {
            this.SiteDownTypeValue = SiteDownTypeValue;
        }

        public String getSiteBoFangProtocol() {
            return SiteBoFangProtocol==null?"":SiteBoFangProtocol;
        }

        public void setSiteBoFangProtocol(String SiteBoFangProtocol) {
            this.SiteBoFangProtocol = SiteBoFangProtocol;
        }

        public String getSiteBoFangValue() {
            return SiteBoFangValue==null?"":SiteBoFangValue;
        }

        public void setSiteBoFangValue(String SiteBoFangValue) {
            this.SiteBoFangValue = SiteBoFangValue;
        }

        public String getSiteDownProtocol() {
            return SiteDownProtocol==null?"":SiteDownProtocol;
        }

        public void setSiteDownProtocol(String SiteDownProtocol) {
            this.SiteDownProtocol = SiteDownProtocol;
        }

        public String getSiteDownValue() {
            return SiteDownValue==null?"":SiteDownValue;
        }

        public void setSiteDownValue(String SiteDownValue) {
            this.SiteDownValue = SiteDownValue;
        }

        public String getCloseDown() {
            return CloseDown==null?"":CloseDown;
        }

        public void setCloseDown(String closeDown) {
            CloseDown = closeDown;
        }

        public String getSiteBoFangPCDN() {
            return SiteBoFangPCDN==null?"":SiteBoFangPCDN;
        }

        public void setSiteBoFangPCDN(String siteBoFangPCDN) {
            SiteBoFangPCDN = siteBoFangPCDN;
        }

        public String getSiteDownPCDN() {
            return SiteDownPCDN==null?"":SiteDownPCDN;
        }

        public void setSiteDownPCDN(String siteDownPCDN) {
            SiteDownPCDN = siteDownPCDN;
        }


        /**
         * Summary block of the payload. Its int fields default to 0 when never set, so a 0 for
         * ClassId or LeftExamDay cannot be told apart from an unset value. getLastListen returns
         * "" for null, but getLessonObj returns null as stored.
         */
        public static class TopInfoBean implements Serializable {

            private LessonObjBean LessonObj;
            private int TotalLearnHour;
            private int LeftExamDay;
            private String LastListen;
            private int ClassId;
            public int getLeftExamDay() {
                return LeftExamDay;
            }

            public void setLeftExamDay(int leftExamDay) {
                LeftExamDay = leftExamDay;
            }

            public String getLastListen() {
                return LastListen==null?"":LastListen;
            }

            public void setLastListen(String lastListen) {
                LastListen = lastListen;
            }

            public LessonObjBean getLessonObj() {
                return LessonObj;
            }

            public void setLessonObj(LessonObjBean LessonObj) {
                this.LessonObj = LessonObj;
            }

            /**
             * Only a getter is declared for TotalLearnHour, so code working through this class's
             * setters cannot change it. It reads 0 until the field itself is written.
             */
            public int getTotalLearnHour() {
                return TotalLearnHour;
            }


            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int classId) {
                ClassId = classId;
            }

            /**
             * Lesson entry nested in TopInfoBean. Its fields follow the two sample key lists in
             * the comments above, names and capitalisation included. Ints default to 0, and every
             * String getter returns "" for null.
             */
            public static class LessonObjBean implements Serializable {
                /**
                 * LessonId : 1
                 * LessonName :
                 * TsTopUrl :
                 * MidPath :
                 * HighPath :
                 * OnePointHalfPath :
                 * TwoPath :
                 * CloseDown : 0
                 * PlayPosition : 638
                 * IsAllow : 1
                 * ClassId : 0
                 * ShouCangId : 0
                 */

                private int LessonId;
                private String LessonName;
                /**
                 * TsTopUrl and the four path fields after it are independent strings. Nothing in
                 * this class chooses among them, so callers decide which one to read.
                 */
                private String TsTopUrl;
                private String MidPath;
                private String HighPath;
                private String OnePointHalfPath;
                private String TwoPath;
                private int CloseDown;
                /**
                 * PlayPosition is a plain int with no unit conversion or bounds applied here; a
                 * value such as the sample 638 is stored and returned unchanged.
                 */
                private int PlayPosition;
                private int IsAllow;
                /**
                 * Separate from TopInfoBean's own ClassId. The two are set independently and
                 * nothing keeps them equal.
                 */
                private int ClassId;
                private int ShouCangId;
                /**
                 * EExamIdName :
                 * EExamId : 1
                 * ESubjectIdName :
                 * SubjectId : 0
                 * ClassTypeName:1
                 * ClassType:1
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

                public void setLessonId(int LessonId) {
                    this.LessonId = LessonId;
                }

                public String getLessonName() {
                    return LessonName==null?"":LessonName;
                }

                public void setLessonName(String LessonName) {
                    this.LessonName = LessonName;
                }

                public String getTsTopUrl() {
                    return TsTopUrl==null?"":TsTopUrl;
                }

                public void setTsTopUrl(String TsTopUrl) {
                    this.TsTopUrl = TsTopUrl;
                }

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

                public String getEExamIdName() {
                    return EExamIdName==null?"":EExamIdName;
                }

                public void setEExamIdName(String EExamIdName) {
                    this.EExamIdName = EExamIdName;
                }

                public int getEExamId() {
                    return EExamId;
                }

                public void setEExamId(int EExamId) {
                    this.EExamId = EExamId;
                }

                public String getESubjectIdName() {
                    return ESubjectIdName==null?"":ESubjectIdName;
                }

                public void setESubjectIdName(String ESubjectIdName) {
                    this.ESubjectIdName = ESubjectIdName;
                }

                public int getSubjectId() {
                    return SubjectId;
                }

                /**
                 * The parameter is spelled SubjecId, so it does not shadow the field. The value
                 * lands in SubjectId, which getSubjectId returns.
                 */
                public void setSubjectId(int SubjecId) {
                    this.SubjectId = SubjecId;
                }

                public String getClassTypeName() {
                    return ClassTypeName==null?"":ClassTypeName;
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

        /**
         * Directory row in ResultDataBean's ClassList, holding its own ClassTypeListBean children.
         * As in ResultDataBean, getClassTypeList returns a fresh, unstored empty list when unset,
         * and the String getters return "" for null.
         */
        public static class ClassListBean implements Serializable {

            private int DirectoryId;
            private int ClassType;
            private String ClassTypeName;
            /**
             * LessonCount is text, not a number, so arithmetic needs parsing first. When unset,
             * getLessonCount gives "", and Integer.parseInt("") throws NumberFormatException.
             */
            private String LessonCount;
            private String DirectoryName;
            private int Type;
            private int ExamId;

            public void setExamId(int examId) {
                ExamId = examId;
            }

            /**
             * The setters for ClassTypeList and ExamName appear before those fields are declared.
             * Java resolves fields regardless of their position in the class, so moving these
             * members changes nothing.
             */
            public void setClassTypeList(List<ClassTypeListBean> classTypeList) {
                ClassTypeList = classTypeList;
            }

            public void setExamName(String examName) {
                ExamName = examName;
            }

            private String ExamName;
            private List<ClassTypeListBean> ClassTypeList;

            public List<ClassTypeListBean> getClassTypeList() {
                return ClassTypeList == null ? new ArrayList<>() : ClassTypeList;
            }

            public int getExamId() {
                return ExamId;
            }

            public String getExamName() {
                return ExamName==null?"":ExamName;
            }


            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int classType) {
                ClassType = classType;
            }

            public String getClassTypeName() {
                return ClassTypeName ==null?"": ClassTypeName;
            }


            public void setClassTypeName(String classTypeName) {
                ClassTypeName = classTypeName;
            }


            public String getLessonCount() {
                return LessonCount ==null?"": LessonCount;
            }

            public void setLessonCount(String lessonCount) {
                LessonCount = lessonCount;
            }
            public int getDirectoryId() {
                return DirectoryId;
            }

            public void setDirectoryId(int directoryId) {
                DirectoryId = directoryId;
            }

            public String getDirectoryName() {
                return DirectoryName==null?"":DirectoryName;
            }

            public void setDirectoryName(String directoryName) {
                DirectoryName = directoryName;
            }


            /**
             * Child entry of a directory, with the same six leading fields as ClassListBean but no
             * exam data or child list. Only getters are declared for DirectoryName and
             * LessonCount, so code going through setters cannot fill them; they read "" until the
             * fields themselves are written.
             */
            public static class ClassTypeListBean implements Serializable {
                private int DirectoryId;
                private int ClassType;
                private String ClassTypeName;
                private String LessonCount;
                private String DirectoryName;
                private int Type;
                public void setType(int type) {
                    Type = type;
                }

                public void setClassType(int classType) {
                    ClassType = classType;
                }

                public void setClassTypeName(String classTypeName) {
                    ClassTypeName = classTypeName;
                }

                public int getType() {
                    return Type;
                }


                public String getClassTypeName() {
                    return ClassTypeName ==null?"": ClassTypeName;
                }

                public int getClassType() {
                    return ClassType;
                }

                public int getDirectoryId() {
                    return DirectoryId;
                }

                public void setDirectoryId(int directoryId) {
                    DirectoryId = directoryId;
                }

                public String getDirectoryName() {
                    return DirectoryName==null?"":DirectoryName;
                }


                public String getLessonCount() {
                    return LessonCount==null?"":LessonCount;
                }
            }

        }

        /**
         * Element type shared by ClassExamList and ClassNameList. It holds three int ids (0 when
         * unset) and three names whose getters return "" for null.
         */
        public static class ClassNameBean implements Serializable {
            private int ExamId;
            private int SubjectId;
            private int ClassId;
            private String ExamName;
            private String SubjectName;
            private String ClassName;

            public int getExamId() {
                return ExamId;
            }

            public void setExamId(int examId) {
                ExamId = examId;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int subjectId) {
                SubjectId = subjectId;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int classId) {
                ClassId = classId;
            }

            public String getExamName() {
                return ExamName==null?"":ExamName;
            }

            public void setExamName(String examName) {
                ExamName = examName;
            }

            public String getSubjectName() {
                return SubjectName==null?"":SubjectName;
            }

            public void setSubjectName(String subjectName) {
                SubjectName = subjectName;
            }

            public String getClassName() {
                return ClassName==null?"":ClassName;
            }

            public void setClassName(String className) {
                ClassName = className;
            }
        }

    }
}
