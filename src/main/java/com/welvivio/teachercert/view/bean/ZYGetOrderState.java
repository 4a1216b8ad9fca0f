/*
 * Order payment state response; the state is text read from the nested DataBean.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 订单支付状态（State 为 "True" 即已支付）
 */
public class ZYGetOrderState implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String State;

        public String getState() {
            return State;
        }
    }
}
