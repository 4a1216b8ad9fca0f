/*
 * Holds the outcome of a live-class reservation or head-count request; only the result string and
 * the error message are readable.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 直播预约（人数）结果
 */
public class ZYZhiBoPeopleNumBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
