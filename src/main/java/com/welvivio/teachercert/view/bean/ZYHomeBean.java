/*
 * Holds a parsed subject-list response: result and error strings plus a Data list whose entries
 * each carry a subject id and a name, and only the list is exposed.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页科目列表（报考类别下的科目）
 */
public class ZYHomeBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String SubjectID;
        private String Name;

        public String getSubjectID() {
            return SubjectID;
        }

        public String getName() {
            return Name;
        }
    }
}
