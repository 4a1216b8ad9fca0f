/*
 * Maps a status response whose payload is a list of ResultDataBean counters. Unlike its sibling
 * beans it has no errMsg field, so only Result and errCode report status. Result is held as a
 * String, so checks compare text such as "true" rather than a boolean.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYVideoShenTiBean implements Serializable {
    /**
     * Result : true
     * ResultData : [{"DianZanShu":5,"DianZanState":1,"ZhuanFaCount":5}]
     * errCode : 2
     */

    private String Result;
    private String errCode;
    /**
     * Stays null when never set, so check it before iterating.
     */
    private List<ResultDataBean> ResultData;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean implements Serializable {
        /**
         * DianZanShu : 5
         * DianZanState : 1
         * ZhuanFaCount : 5
         */

        private int DianZanShu;
        /**
         * All three counters are primitive int, so an absent value reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int DianZanState;
        private int ZhuanFaCount;

        public int getDianZanShu() {
            return DianZanShu;
        }

        public void setDianZanShu(int DianZanShu) {
            this.DianZanShu = DianZanShu;
        }

        public int getDianZanState() {
            return DianZanState;
        }

        public void setDianZanState(int DianZanState) {
            this.DianZanState = DianZanState;
        }

        public int getZhuanFaCount() {
            return ZhuanFaCount;
        }

        public void setZhuanFaCount(int ZhuanFaCount) {
            this.ZhuanFaCount = ZhuanFaCount;
        }
    }
}
