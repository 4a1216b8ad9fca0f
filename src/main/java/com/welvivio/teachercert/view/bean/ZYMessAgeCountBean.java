/*
 * Holds an unread message count; ResultData is a primitive int, so a missing value reads as 0, not
 * null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class ZYMessAgeCountBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private int ResultData;

    public int getResultData() {
        return ResultData;
    }
}
