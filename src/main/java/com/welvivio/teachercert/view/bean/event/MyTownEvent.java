/*
 * Mutable Serializable holder of a flag, a city name and a table id, all three set together by the
 * constructor. The setters replace each value independently.
 */
package com.welvivio.teachercert.view.bean.event;

import java.io.Serializable;

public class MyTownEvent implements Serializable {

    private boolean isBar;
    private String cityName;
    private String tableId;

    /**
     * Stores each argument as given with no null or empty check, so the getters can return null.
     */
    public MyTownEvent(boolean isBar, String cityName, String tableId) {
        this.isBar = isBar;
        this.cityName = cityName;
        this.tableId = tableId;
    }

    public boolean isBar() {
        return isBar;
    }

    public void setBar(boolean bar) {
        isBar = bar;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
}
