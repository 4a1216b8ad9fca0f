/*
 * Models a read-only tree in which the response holds a list of exams, and each exam has an id, a
 * name and a list of subjects with their own id and name. No class here declares setters or
 * constructors, so field values can arrive only through Java deserialization or reflective field
 * writes.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYAskQuestion implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private List<ZYAskQuestionBeen> ExamList;

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public List<ZYAskQuestionBeen> getExamList() {
        return ExamList;
    }

    public static class ZYAskQuestionBeen implements Serializable {

        /**
         * An int field reads 0 when it was never filled, so an id of 0 cannot be told apart from a
         * missing one.
         */
        private int ExamId;
        private String ExamName;
        private List<ZYAskQuestionSubjectBeen> SubjectList;

        public int getExamId() {
            return ExamId;
        }

        public String getExamName() {
            return ExamName;
        }

        public List<ZYAskQuestionSubjectBeen> getSubjectList() {
            return SubjectList;
        }
    }

    public static class ZYAskQuestionSubjectBeen implements Serializable {

        private int SubjectId;
        private String SubjectName;

        public int getSubjectId() {
            return SubjectId;
        }

        public String getSubjectName() {
            return SubjectName;
        }
    }
}
