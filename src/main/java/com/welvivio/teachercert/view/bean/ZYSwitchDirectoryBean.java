/*
 * Maps a response whose status is carried in Result, errMsg and errCode and whose payload is one
 * ResultDataBean wrapping a list of ClassNameListBean entries, each pairing an ExamName with an
 * int ExamId. To read an entry, call getResultData(), then getClassNameList(), then index the
 * list; either step can yield null when that part was never set. The nested classes are
 * Serializable too, because Java serialization of the outer bean walks into them.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：目录切换
 */

public class ZYSwitchDirectoryBean implements Serializable{


    /**
     * Result : true
     * errMsg :
     * errCode :
     * ResultData : {"ClassNameList":[{"ExamName":"2018-9-29","ExamId":1}]}
     */

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * A single object, not a list; the list sits one level down under ClassNameList, as in the
     * sample.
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

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ClassNameListBean implements Serializable{
        /**
         * ExamName : 2018-9-29
         * ExamId : 1
         */

        private String ExamName;
        /**
         * Primitive int, so an entry with no ExamId reads as 0 rather than null.
         */
        private int ExamId;

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public int getExamId() {
            return ExamId;
        }

        public void setExamId(int ExamId) {
            this.ExamId = ExamId;
        }
    }

    public static class ResultDataBean implements Serializable{
        private List<ClassNameListBean> ClassNameList;

        public List<ClassNameListBean> getClassNameList() {
            return ClassNameList;
        }

        public void setClassNameList(List<ClassNameListBean> ClassNameList) {
            this.ClassNameList = ClassNameList;
        }
    }
}
