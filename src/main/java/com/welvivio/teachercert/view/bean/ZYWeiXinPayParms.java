/*
 * Carries the status strings Result, errMsg and errCode along with six further values: AppID,
 * MchID, ApiKey, notify_url, WeiXinZhiFuYuMing and WxOrderId. Every getter except getWxOrderId
 * turns null into an empty string, so callers can concatenate or compare without null checks,
 * while toString reads the raw fields.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYWeiXinPayParms implements Serializable{

    private String Result;      //状态
    private String errMsg;
    private String errCode;
    private String AppID;
    private String MchID;
    private String ApiKey;
    private String notify_url;
    private String WeiXinZhiFuYuMing;
    private String WxOrderId;

    /**
     * Reads the fields directly, so a null Result prints as Result=null even though getResult()
     * returns an empty string in the same state.
     */
    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", AppID=" + AppID +
                ", MchID=" + MchID +
                ", ApiKey=" + ApiKey +
                ", notify_url=" + notify_url +
                ", WeiXinZhiFuYuMing=" + WeiXinZhiFuYuMing+
                ", WxOrderId=" + WxOrderId+
                '}';
    }

    public String getResult() {
        return Result == null? "" : Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getErrMsg() {
        return errMsg == null? "" : errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode == null? "" : errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getAppID() {
        return AppID == null? "" : AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getMchID() {
        return MchID == null? "" : MchID;
    }

    public void setMchID(String mchID) {
        MchID = mchID;
    }

    public String getApiKey() {
        return ApiKey == null? "" : ApiKey;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    /**
     * Spelled getnotify_url, with a lowercase n and an underscore, while its setter is
     * setNotify_url; callers must use these exact spellings.
     */
    public String getnotify_url() {
        return notify_url == null? "" : notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getWeiXinZhiFuYuMing() {
        return WeiXinZhiFuYuMing == null? "" : WeiXinZhiFuYuMing;
    }

    public void setWeiXinZhiFuYuMing(String weiXinZhiFuYuMing) {
        WeiXinZhiFuYuMing = weiXinZhiFuYuMing;
    }

    /**
     * The only getter here without a null guard, so it can return null where the others return an
     * empty string.
     */
    public String getWxOrderId() {
        return WxOrderId;
    }

    public void setWxOrderId(String wxOrderId) {
        WxOrderId = wxOrderId;
    }
}
