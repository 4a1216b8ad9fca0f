/*
 * Holds a response with a status, an error message, an error code and a ResultDataBean whose
 * Chengshi list carries ChengshiBean entries, each a TableId and CityName pair. Every accessor
 * reads or writes its field unchanged, so values that were never set return null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYMessageDetailBean implements Serializable {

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

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Declared directly in the outer class rather than inside ResultDataBean, though
     * ResultDataBean's list uses it. TableId here is a String, unlike the int TableId in
     * ZYMessageCenterBean's entries, so the two cannot be compared without a conversion.
     */
    public static class ChengshiBean implements Serializable {

        private String TableId;
        private String CityName;

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String TableId) {
            this.TableId = TableId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }
    }

    public static class ResultDataBean implements Serializable {
        private List<ChengshiBean> Chengshi;

        public List<ChengshiBean> getChengshi() {
            return Chengshi;
        }

        public void setChengshi(List<ChengshiBean> Chengshi) {
            this.Chengshi = Chengshi;
        }
    }
}
