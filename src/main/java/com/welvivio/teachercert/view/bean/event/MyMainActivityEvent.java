/*
 * Mutable Serializable pair of a flag and a page number, filled by the constructor and changeable
 * through the setters. Nothing validates them, so any int, including a negative one, is accepted
 * as page.
 */
package com.welvivio.teachercert.view.bean.event;

import java.io.Serializable;

public class MyMainActivityEvent implements Serializable {

    private boolean isBar;
    private int page;

    public MyMainActivityEvent(boolean isBar, int page) {
        this.isBar = isBar;
        this.page = page;
    }

    public boolean isBar() {
        return isBar;
    }

    public void setBar(boolean bar) {
        isBar = bar;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
