/*
 * Holds a login response: a status, an error message and an error code at the top, plus a
 * ResultBean of string settings and three lists. The top level exposes errMsg and errCode through
 * geterrMsg and geterrCode. It has a getter but no setter for ResultData. Inside ResultBean, most
 * string getters turn null into "" and getExpireClass turns null into an empty list, so callers
 * can use those results without null checks. getIsAgree, getClassExamList and getClassNameList
 * pass null through. Every type here is Serializable, so a filled instance can go through Java
 * serialization together with its nested lists.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：登录
 */


public class ZYLoginBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * No setter exists for this field, so this class's methods cannot fill it, and getResultData
     * returns null until it is filled some other way.
     */
    private ResultBean ResultData;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public void seterrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public void seterrCode(String errCode) {
        this.errCode = errCode;
    }

    public ResultBean getResultData() {
        return ResultData;
    }

    /**
     * Has the same two string fields as ResultBean.ClassExamListBean but is a separate type, so a
     * list of one cannot be assigned where a list of the other is expected.
     */
    public static class ClassNameListBean implements Serializable {

        private String ExamId;
        private String ExamName;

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
    }

    public static class ResultBean implements Serializable {

        private String IsAgree;
        private String UserTableId;
        private String AuthKey;
        private String SiteTypeValue;
        private String SiteDownTypeValue;
        private String SiteBoFangProtocol;
        private String SiteBoFangValue;
        private String SiteDownProtocol;
        private String SiteDownValue;
        private String CloseDown;
        private String UserGroupId;
        private List<ClassExamListBean> ClassExamList;
        private List<ClassNameListBean> ClassNameList;
        private List<Integer> ExpireClass;

        /**
         * Unlike the other string getters in ResultBean, this one returns null when IsAgree was
         * never set.
         */
        public String getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(String isAgree) {
            IsAgree = isAgree;
        }

        /**
         * For example, when UserTableId was never set this returns "", so a caller can test
         * isEmpty() where it would otherwise need a null check first.
         */
        public String getUserTableId() {
            return UserTableId == null ? "" : UserTableId;
        }

        public String getAuthKey() {
            return AuthKey == null ? "" : AuthKey;
        }

        public String getSiteTypeValue() {
            return SiteTypeValue == null ? "" : SiteTypeValue;
        }

        public String getSiteDownTypeValue() {
            return SiteDownTypeValue == null ? "" : SiteDownTypeValue;
        }

        public String getSiteBoFangProtocol() {
            return SiteBoFangProtocol == null ? "" : SiteBoFangProtocol;
        }

        public String getSiteBoFangValue() {
            return SiteBoFangValue == null ? "" : SiteBoFangValue;
        }

        public String getSiteDownProtocol() {
            return SiteDownProtocol == null ? "" : SiteDownProtocol;
        }

        public String getSiteDownValue() {
            return SiteDownValue == null ? "" : SiteDownValue;
        }

        public String getCloseDown() {
            return CloseDown == null ? "" : CloseDown;
        }

        /**
         * When ExpireClass is null, each call builds a new empty ArrayList and does not store it.
         * Two calls therefore give two distinct lists, and anything added to one of them never
         * reaches the field; use setExpireClass to keep a list.
         */
        public List<Integer> getExpireClass() {
            return ExpireClass == null ? new ArrayList<Integer>() : ExpireClass;
        }

        public void setUserTableId(String userTableId) {
            UserTableId = userTableId;
        }

        public void setAuthKey(String authKey) {
            AuthKey = authKey;
        }

        public void setSiteTypeValue(String siteTypeValue) {
            SiteTypeValue = siteTypeValue;
        }

        public void setSiteDownTypeValue(String siteDownTypeValue) {
            SiteDownTypeValue = siteDownTypeValue;
        }

        public void setSiteBoFangProtocol(String siteBoFangProtocol) {
            SiteBoFangProtocol = siteBoFangProtocol;
        }

        public void setSiteBoFangValue(String siteBoFangValue) {
            SiteBoFangValue = siteBoFangValue;
        }

        public void setSiteDownProtocol(String siteDownProtocol) {
            SiteDownProtocol = siteDownProtocol;
        }

        public void setSiteDownValue(String siteDownValue) {
            SiteDownValue = siteDownValue;
        }

        public void setCloseDown(String closeDown) {
            CloseDown = closeDown;
        }

        public void setExpireClass(List<Integer> expireClass) {
            ExpireClass = expireClass;
        }

        /**
         * May return null. Both list getters hand back the stored list itself, so changes made
         * through the returned list change this bean.
         */
        public List<ClassExamListBean> getClassExamList() {
            return ClassExamList;
        }

        public void setClassExamList(List<ClassExamListBean> ClassExamList) {
            this.ClassExamList = ClassExamList;
        }

        public List<ClassNameListBean> getClassNameList() {
            return ClassNameList;
        }

        public void setClassNameList(List<ClassNameListBean> ClassNameList) {
            this.ClassNameList = ClassNameList;
        }

        public void setUserGroupId(String userGroupId) {
            UserGroupId = userGroupId;
        }

        public String getUserGroupId() {
            return UserGroupId == null ? "" : UserGroupId;
        }

        public static class ClassExamListBean implements Serializable {

            private String ExamId;
            private String ExamName;

            public String getExamName() {
                return ExamName;
            }

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getExamId() {
                return ExamId;
            }

            public void setExamId(String ExamId) {
                this.ExamId = ExamId;
            }
        }


    }
}
