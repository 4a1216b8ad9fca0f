/*
 * Holds an order response: three status Strings and an OrderList whose entries each carry a list
 * of ZYUnPaidOrderClass items. Only getOrderList substitutes an empty list for null; every other
 * getter returns its field as stored. Result, errMsg and errCode have no setters, so only
 * reflection or Java deserialization can fill them.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class ZYMyOrderBean implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    private List<ZYUnPaidOrderBene> OrderList;

    /**
     * Builds the text from the fields directly, not from the getters, so a null OrderList prints
     * as OrderList=null even though getOrderList returns an empty list. With Result 1, errMsg
     * null, errCode 0 and an empty list, the output is {Result=1, errMsg=null, errCode=0,
     * OrderList=[]}. Entries print with Object's default toString, since ZYUnPaidOrderBene does
     * not override it.
     */
    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", OrderList=" + OrderList +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * A null OrderList gives a new empty list on each call, and that list is not stored, so adding
     * to it has no lasting effect.
     */
    public List<ZYUnPaidOrderBene> getOrderList() {
        return OrderList == null ? new ArrayList<>() : OrderList;
    }

    public void setOrderList(List<ZYUnPaidOrderBene> OrderList) {
        this.OrderList = OrderList;
    }

    /**
     * One order entry: State and PayType are ints that read 0 when unset, while Cash and the
     * Is-prefixed fields are Strings returned as stored.
     */
    public static class ZYUnPaidOrderBene implements Serializable {
        private String OrderId;
        private String IsHide;
        private int State;
        private int PayType;
        private String Cash;
        private String IsKeChengKa;
        private String IsTuanBao;
        private String IsShowCash;
        private String Time;
        private List<ZYUnPaidOrderClass> OrderClass;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getIsHide() {
            return IsHide;
        }

        public void setIsHide(String IsHide) {
            this.IsHide = IsHide;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public String getIsKeChengKa() {
            return IsKeChengKa;
        }

        public void setIsKeChengKa(String IsKeChengKa) {
            this.IsKeChengKa = IsKeChengKa;
        }

        public String getIsTuanBao() {
            return IsTuanBao;
        }

        public void setIsTuanBao(String IsTuanBao) {
            this.IsTuanBao = IsTuanBao;
        }

        public String getIsShowCash() {
            return IsShowCash;
        }

        public void setIsShowCash(String IsShowCash) {
            this.IsShowCash = IsShowCash;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        /**
         * Unlike getOrderList, this returns the field as is, so it may be null.
         */
        public List<ZYUnPaidOrderClass> getOrderClass() {
            return OrderClass;
        }

        public void setOrderClass(List<ZYUnPaidOrderClass> OrderClass) {
            this.OrderClass = OrderClass;
        }
    }

    /**
     * Item within an order; all three fields are Strings with plain accessors.
     */
    public static class ZYUnPaidOrderClass implements Serializable {
        private String ClassName;
        private String PackageId;
        private String FengMianTu;

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getFengMianTu() {
            return FengMianTu;
        }

        public void setFengMianTu(String fengMianTu) {
            FengMianTu = fengMianTu;
        }

        public String getPackageId() {
            return PackageId;
        }

        public void setPackageId(String PackageId) {
            this.PackageId = PackageId;
        }
    }
}
