/*
 * Mutable record of one tracked event: a numeric type, a page, an event name, a label and a map of
 * extra parameters. StatReporter stores instances of it as JSON.
 */
package com.welvivio.teachercert.view.tracking;

import java.util.HashMap;
import java.util.Map;

public class StatEvent {
    public int type = 0;

    public String page = "";
    public String event = "";
    public String label = "";

    /**
     * No accessor exists for params, so callers fill the map directly. Gson writes its entries
     * along with the other fields.
     */
    public Map<String, String> params = new HashMap<>();

    public StatEvent(int type, String page, String event, String label) {
        this.type = type;
        this.event = event;
        this.page = page;
        this.label = label;
    }

    /**
     * The argument order differs from the four-argument constructor, with event first here, and
     * type keeps its default of 0.
     */
    public StatEvent(String event, String page, String label) {
        this.label = label;
        this.page = page;
        this.event = event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
