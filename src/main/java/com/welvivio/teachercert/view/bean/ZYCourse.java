/*
 * Holds a paged response with a list of ClassListBean entries and a list of LessonListBean
 * entries, read through getResultData and then the list getters. ResultDataBean's list getters
 * never return null: when a list field is null they build a new empty ArrayList. Most members are
 * read-only. Besides setResultData, the only setters are ClassListBean.setFiveId and
 * LessonListBean.setPlayPosition, so FiveId and PlayPosition are the only nested values code here
 * can change. Most String getters map null to an empty string, but the HF-prefixed ones return the
 * raw field.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程实体类
 */

public class ZYCourse implements Serializable {

    private String Result;
    private ResultDataBean ResultData;

    private String errMsg;
    private String errCode;

    /**
     * Result, errMsg and errCode have no setters, so these getters return an empty string unless
     * the fields were filled when the object was built.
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
     * May return null. The nested getters' empty-list fallback only helps once this has returned a
     * non-null object.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }



    /**
     * Has no setters, so HaveNextPage, PageIndex, TotalPage, IsShow and both lists keep whatever
     * values the fields hold when the object is built. Ints read 0 when unset.
     */
    public static class ResultDataBean implements Serializable {

        private int HaveNextPage;
//       当前页面
        private int PageIndex;
//      总共页码
        private int TotalPage;
//      是否有这个模块
        private int IsShow;
//       课程列表
        private List<ClassListBean> ClassList;
//       课时列表
        private List<LessonListBean> LessonList;

        public int getHaveNextPage() {
            return HaveNextPage;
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
         * When ClassList is null, this builds a new ArrayList on each call without storing it.
         * Items added to that returned list are lost, and the next call returns another empty
         * list. When the field is set, the stored list itself is returned and changes through it
         * persist.
         */
        public List<ClassListBean> getClassList() {
            return ClassList==null?new ArrayList<ClassListBean>():ClassList;
        }


        /**
         * Same fallback as getClassList, so an unset LessonList yields size() 0, and a loop over
         * it runs zero times instead of throwing NullPointerException.
         */
        public List<LessonListBean> getLessonList() {
            return LessonList==null?new ArrayList<LessonListBean>():LessonList;
        }


        /**
         * FiveId is the only field here with a setter; ClassName, ClassId and IsCurrentLesson can
         * only be read.
         */
        public static class ClassListBean implements Serializable {

            public int getFiveId() {
                return FiveId;
            }

            /**
             * The lower-case parameter name is what lets the unqualified assignment reach the
             * FiveId field.
             */
            public void setFiveId(int fiveId) {
                FiveId = fiveId;
            }

            private String ClassName;
            private int ClassId;
            private int IsCurrentLesson;
            private int FiveId;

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
         * Adds seven HF-prefixed String fields to the 28 lesson fields found in the other beans,
         * 35 in all. Every field has a getter, but setPlayPosition is the only setter.
         */
        public static class LessonListBean implements Serializable {



            private int CloseDown;
            private int ClassId;

            /**
             * The HF getters return the field unchanged. Unlike the other String getters here,
             * they can return null, so callers must check before calling methods on the result.
             */
            public String getHFDuration() {
                return HFDuration;
            }

            public String getHFNum() {
                return HFNum;
            }

            public String getHFUrl() {
                return HFUrl;
            }

            public String getHFToken() {
                return HFToken;
            }

            private String HFDuration;

            public String getHFStatus() {

                return HFStatus;

            }

            public String getHFDomain() {

                return HFDomain;
            }

            public String getHFServiceType() {

                return HFServiceType;
            }

            private String HFStatus;
            private String HFDomain;
            private String HFServiceType;
            private String HFNum;
            private String HFUrl;
            private String HFToken;
            private int ClassType;
            private String ClassTypeName;

            public int getClassId() {
                return ClassId;
            }

            /**
             * Returns an empty string for null, as do all non-HF String getters in this class.
             */
            public String getClassTypeName() {
                return ClassTypeName==null?"":ClassTypeName;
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
            private int EFiveColumnID;
            private int EFourColumnID;
            private String EFiveColumnIDName;
            private String EFourColumnIDName;


            public int getCloseDown() {
                return CloseDown;
            }

            private int ShouCangId;
            public int getShouCangId() {
                return ShouCangId;
            }


            /**
             * 0级名称
             */
            private String EExamIdName;
            private int EDirectoryID;
            private String EDirectoryIDName;
            private int EExamId;

            public int getEExamId() {
                return EExamId;
            }


            public String getEExamIdName() {
                return EExamIdName==null?"":EExamIdName;
            }


            public int getEDirectoryID() {
                return EDirectoryID;
            }


            public String getEDirectoryIDName() {
                return EDirectoryIDName==null?"":EDirectoryIDName;
            }

            private int ESubjectId;
            public int getESubjectId() {
                return ESubjectId;
            }


            public String getESubjectIdName() {
                return ESubjectIdName==null?"":ESubjectIdName;
            }
            private String ESubjectIdName;
            public int getEFourColumnID() {
                return EFourColumnID;
            }


            public String getEFourColumnIDName() {
                return EFourColumnIDName==null?"":EFourColumnIDName;
            }

            private int ESixColumnID;

            public int getEFiveColumnID() {
                return EFiveColumnID;
            }


            public String getEFiveColumnIDName() {
                return EFiveColumnIDName==null?"":EFiveColumnIDName;
            }
            private String ESixColumnIDName;
            public int getESixColumnID() {
                return ESixColumnID;
            }


            public String getESixColumnIDName() {
                return ESixColumnIDName==null?"":ESixColumnIDName;
            }
            private int SubjectId;


            /**
             * 时长
             */
            private String ShiChang;




            public int getClassType() {
                return ClassType;
            }



            /**
             * The one value in this class that a caller can both read and write.
             */
            public int getPlayPosition() {
                return PlayPosition;
            }

            /**
             * Stores the int with no range check; the parameter's lower-case first letter is what
             * lets the unqualified assignment reach the field.
             */
            public void setPlayPosition(int playPosition) {
                PlayPosition = playPosition;
            }

            public int getIsAllow() {
                return IsAllow;
            }


            public String getMidPath() {
                return MidPath==null?"":MidPath;
            }


            public String getHighPath() {
                return HighPath==null?"":HighPath;
            }


            public String getOnePointHalfPath() {
                return OnePointHalfPath==null?"":OnePointHalfPath;
            }


            public String getTwoPath() {
                return TwoPath==null?"":TwoPath;
            }


            /**
             * Returns an empty string for an unset address, so callers can test isEmpty() before
             * choosing among TsTopUrl and the four path getters.
             */
            public String getTsTopUrl() {
                return TsTopUrl==null?"":TsTopUrl;
            }


            public String getLessonName() {
                return LessonName==null?"":LessonName;
            }


            public int getLessonId() {
                return LessonId;
            }



            /**
             * Kept as text; parse it before any arithmetic. The empty string returned for null
             * makes Integer.parseInt throw NumberFormatException.
             */
            public String getShiChang() {
                return ShiChang==null?"":ShiChang;
            }


            /**
             * Stored apart from ESubjectId; nothing here keeps the two equal.
             */
            public int getSubjectId() {
                return SubjectId;
            }

        }
    }

}
