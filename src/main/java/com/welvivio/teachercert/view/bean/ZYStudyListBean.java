/*
 * Holds a response with the same Result, errMsg and errCode status strings as ZYStudyBean, plus a
 * ResultDataBean wrapping one list of ClassNameBean items. Each item is an exam name with two int
 * values. No getter here substitutes a default, so strings, the payload and the list come back
 * null when unset, and the ints come back as 0.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYStudyListBean implements Serializable {
    private String Result;
    private String errMsg;
    private String errCode;

    private ResultDataBean ResultData;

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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean resultData) {
        ResultData = resultData;
    }

    public static class ResultDataBean implements Serializable{
        private List<ClassNameBean> ClassNameList;

        public List<ClassNameBean> getClassNameList() {
            return ClassNameList;
        }

        public void setClassNameList(List<ClassNameBean> classNameList) {
            ClassNameList = classNameList;
        }
    }
    /**
     * Declared directly in ZYStudyListBean, not inside ResultDataBean. It is a different type from
     * ZYStudyBean's ClassNameBean despite the shared simple name, so imports must name the right
     * enclosing class.
     */
    public static class ClassNameBean implements Serializable {
        private String ExamName;
        private int ClassTypeId;
        private int ExamKeShi;

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String examName) {
            ExamName = examName;
        }

        public int getClassTypeId() {
            return ClassTypeId;
        }

        public void setClassTypeId(int classTypeId) {
            ClassTypeId = classTypeId;
        }

        public int getExamKeShi() {
            return ExamKeShi;
        }

        public void setExamKeShi(int examKeShi) {
            ExamKeShi = examKeShi;
        }
    }

}
