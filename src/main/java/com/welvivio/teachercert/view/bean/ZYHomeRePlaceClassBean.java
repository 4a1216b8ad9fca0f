/*
 * Holds the list of exam categories offered when switching category: result and error strings plus
 * a Data list of subject id and name pairs, and only the list is exposed.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 切换报考类别的类别列表
 */
public class ZYHomeRePlaceClassBean implements Serializable {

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
