/*
 * Wraps a reply whose ResultData holds a list of ChengshiBean entries, each a TableId and CityName
 * pair, next to Result, errMsg and errCode strings. Callers reach the entries through
 * getResultData().getChengshi(). Either step returns null when that part was never set, so both
 * need checking before iterating.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYProvinceBean implements Serializable {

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
     * Static nested, so it can be created without an outer ZYProvinceBean; it only holds the list.
     */
    public static class ResultDataBean implements Serializable {
        private List<ChengshiBean> Chengshi;

        public List<ChengshiBean> getChengshi() {
            return Chengshi;
        }

        public void setChengshi(List<ChengshiBean> Chengshi) {
            this.Chengshi = Chengshi;
        }

    }

    /**
     * One list entry; TableId is kept as a string and is not parsed into a number here.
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
}
