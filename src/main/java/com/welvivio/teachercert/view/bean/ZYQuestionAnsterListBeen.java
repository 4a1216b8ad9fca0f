/*
 * Wraps a list reply: Result, errCode and errMsg status strings plus Data, a list of
 * ZYQuestionAnsterBeen records, all read-only and null when absent from the source.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYQuestionAnsterListBeen implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private List<ZYQuestionAnsterBeen> Data;

    public String getResult() {
        return Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ZYQuestionAnsterBeen> getData() {
        return Data;
    }
}
