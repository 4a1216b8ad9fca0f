/*
 * One option of a bottom picker dialog: a display name and its id, both strings set when the
 * option is created.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 底部选择弹窗的一项：显示的名称和对应的 id
 */
public class ZYDialogBottomBean implements Serializable {

    private String name;
    private String id;

    public ZYDialogBottomBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
