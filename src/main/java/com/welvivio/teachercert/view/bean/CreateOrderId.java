/*
 * Serializable holder for three strings, Result, OrderId and IsYiCunZai, each with a plain getter
 * and setter. Nothing is checked or converted, so any of them may be null.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class CreateOrderId implements Serializable {

    private String Result;
    private String OrderId;
    private String IsYiCunZai;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getIsYiCunZai() {
        return IsYiCunZai;
    }

    public void setIsYiCunZai(String isYiCunZai) {
        IsYiCunZai = isYiCunZai;
    }
}
