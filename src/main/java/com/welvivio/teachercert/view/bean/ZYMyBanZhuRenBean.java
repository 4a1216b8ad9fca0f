/*
 * Holds one row of the rating dialog: a display name and an int type that callers set and read
 * through plain accessors.
 */
package com.welvivio.teachercert.view.bean;

/**
 * 评价弹窗的一行：名称与行类型（星级项的编号）
 */
public class ZYMyBanZhuRenBean {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
