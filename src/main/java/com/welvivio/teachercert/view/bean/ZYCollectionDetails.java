/*
 * Holds a response made of status strings, a Total_Size count kept as text, a LikeClass string and
 * a list of DataBean entries. Each DataBean names a paper and lists SbjIdListBean entries, each
 * holding one SbjId. Every getter returns its field unchanged, so any String or list may be null,
 * and each setter stores the reference it is given. Only the two toString methods do more than
 * move one field, building debug text from the nested values.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 考试收藏试题信息实体
 */

public class ZYCollectionDetails implements Serializable {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Total_Size is a String, so a count has to be parsed by the caller; a null or non-numeric
     * value makes Integer.parseInt throw.
     */
    private String Total_Size;
    private String LikeClass;
    private List<DataBean> Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    /**
     * Returns the list reference as stored, possibly null, so changes made through it show in this
     * object.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * All seven scalar fields are Strings, including PaperId and ShouCangCount, so comparing ids
     * needs equals rather than ==, and counts need parsing.
     */
    public static class DataBean  implements Serializable{

        private String PaperName;
        private String PaperId;
        private String PaperType;
        private String EdirId;
        private String IsRec;
        /**
         * 收藏时间
         */
        private String ShouCangTime;
        /**
         * 收藏人数
         */
        private String ShouCangCount;
        private List<SbjIdListBean> SbjIdList;

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getPaperType() {
            return PaperType;
        }

        public void setPaperType(String PaperType) {
            this.PaperType = PaperType;
        }

        public String getEdirId() {
            return EdirId;
        }

        public void setEdirId(String EdirId) {
            this.EdirId = EdirId;
        }

        public List<SbjIdListBean> getSbjIdList() {
            return SbjIdList;
        }

        public void setSbjIdList(List<SbjIdListBean> SbjIdList) {
            this.SbjIdList = SbjIdList;
        }

        public String getIsRec() {
            return IsRec;
        }

        public void setIsRec(String IsRec) {
            this.IsRec = IsRec;
        }

        public String getShouCangTime() {
            return ShouCangTime;
        }

        public void setShouCangTime(String ShouCangTime) {
            this.ShouCangTime = ShouCangTime;
        }

        public String getShouCangCount() {
            return ShouCangCount;
        }

        public void setShouCangCount(String ShouCangCount) {
            this.ShouCangCount = ShouCangCount;
        }

        @Override
        public String toString() {
            // Concatenates the fields it names, printing any null as the text null. SbjIdList is
            // rendered through the list's own toString, which for a standard list such as
            // ArrayList calls each element's toString. A two-item list prints as
            // [SbjIdListBean{SbjId='a'}, SbjIdListBean{SbjId='b'}].
            return "DataBean{" +
                    "PaperName='" + PaperName + '\'' +
                    ", PaperId='" + PaperId + '\'' +
                    ", PaperType='" + PaperType + '\'' +
                    ", EdirId='" + EdirId + '\'' +
                    ", IsRec='" + IsRec + '\'' +
                    ", ShouCangTime='" + ShouCangTime + '\'' +
                    ", SbjIdList=" + SbjIdList +
                    '}';
        }

        public static class SbjIdListBean implements Serializable {

            @Override
            public String toString() {
                return "SbjIdListBean{" +
                        "SbjId='" + SbjId + '\'' +
                        '}';
            }


            private String SbjId;



            public String getSbjId() {
                return SbjId;
            }

            public void setSbjId(String SbjId) {
                this.SbjId = SbjId;
            }
        }
    }
}
