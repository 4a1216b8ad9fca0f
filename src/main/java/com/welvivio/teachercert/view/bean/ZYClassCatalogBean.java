/*
 * Holds a response whose ResultData is a list of groups, each with a type name, an int ClassKeShi
 * and a list of lessons that carry only a name. Accessors store and return references directly, so
 * a list handed to a setter stays shared with the caller and an unset list reads null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYClassCatalogBean implements Serializable {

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

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean implements Serializable {

        private String ClassTypeName;
        /**
         * An int here, read as 0 when never set, while the matching field in
         * ZYClassBean.API_KeChengMuLuBean is a String.
         */
        private int ClassKeShi;
        private List<LessonListBean> LessonList;

        public String getClassTypeName() {
            return ClassTypeName;
        }

        public void setClassTypeName(String ClassTypeName) {
            this.ClassTypeName = ClassTypeName;
        }

        public int getClassKeShi() {
            return ClassKeShi;
        }

        public void setClassKeShi(int ClassKeShi) {
            this.ClassKeShi = ClassKeShi;
        }

        public List<LessonListBean> getLessonList() {
            return LessonList;
        }

        public void setLessonList(List<LessonListBean> LessonList) {
            this.LessonList = LessonList;
        }
    }

    /**
     * Holds only LessonName, which reads null until set.
     */
    public static class LessonListBean  implements Serializable{

        private String LessonName;

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String LessonName) {
            this.LessonName = LessonName;
        }
    }
}
