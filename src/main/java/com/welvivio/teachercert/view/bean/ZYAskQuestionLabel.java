/*
 * Represents a response with a result, error text and code, and a list of labeled entries with int
 * ids. These getters never return null: a missing string becomes "" and a missing list becomes an
 * empty list.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZYAskQuestionLabel implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private List<ZYAskQuestionLabelBeen> TiWenTypeList;

    public String getResult() {
        return Result == null ? "" : Result;
    }

    public String getErrMsg() {
        return errMsg == null ? "" : errMsg;
    }

    public String getErrCode() {
        return errCode == null ? "" : errCode;
    }

    public List<ZYAskQuestionLabelBeen> getTiWenTypeList() {
        // The fallback list is new on every call and is not stored, so adding to it changes
        // nothing in the bean. Use setTiWenTypeList to attach a list.
        return TiWenTypeList == null ? new ArrayList<>() : TiWenTypeList;
    }

    public void setTiWenTypeList(List<ZYAskQuestionLabelBeen> TiWenTypeList) {
        this.TiWenTypeList = TiWenTypeList;
    }

    public static class ZYAskQuestionLabelBeen implements Serializable {

        private int Id;
        private String Label;

        public String getLabel() {
            return Label == null ? "" : Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
