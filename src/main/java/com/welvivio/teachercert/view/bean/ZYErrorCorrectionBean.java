/*
 * Response for a correction submission; only the Result status is readable.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 试题纠错提交结果
 */
public class ZYErrorCorrectionBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }
}
