/*
 * Holds the city-list response: status strings and a ResultData object whose Chengshi list carries
 * one ChengshiBean per entry. Each entry has a CityName and a TableId. Reaching a city goes
 * through getResultData() and then getChengshi(). Either step can return null, since no getter
 * supplies a default.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市的Bean
 */
public class ZYMyTownBean implements Serializable {

    /**
     * Result : true
     * ResultData : {"Chengshi":[{"CityName":"string","TableId":"string"}]}
     * errMsg : 成功!
     * errCode : 200
     */

    private String Result;
    /**
     * ResultData is an object that wraps the list, not the list itself, matching the nesting in
     * the sample above.
     */
    private ResultDataBean ResultData;
    private String errMsg;
    private String errCode;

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

    public void setResultData(ResultDataBean resultData) {
        ResultData = resultData;
    }

    /**
     * Each entry pairs a display name with a TableId string. No numeric conversion is done on
     * either.
     */
    public static class ChengshiBean implements Serializable{
        /**
         * CityName : string
         * TableId : string
         */

        private String CityName;
        private String TableId;

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String tableId) {
            TableId = tableId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }
    }

    public static class ResultDataBean implements Serializable{
        /**
         * {"Chengshi":[{"CityName":"string","TableId":"string"}]}
         */

        private List<ChengshiBean> Chengshi;

        public List<ChengshiBean> getChengshi() {
            return Chengshi;
        }

        public void setChengshi(List<ChengshiBean> chengshi) {
            Chengshi = chengshi;
        }
    }
}
