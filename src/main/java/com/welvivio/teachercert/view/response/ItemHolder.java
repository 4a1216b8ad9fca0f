/*
 * Holds an int index, a label and a nested Detail of six strings, all through plain accessors with
 * no checks.
 */
package com.welvivio.teachercert.view.response;

public class ItemHolder {

    private int index;
    private String label;
    /**
     * Null until setDetail is called, so callers must check it before reading any Detail value.
     */
    private Detail detail;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so an instance needs no enclosing ItemHolder; it is attached through
     * setDetail.
     */
    public static class Detail {

        private String title;
        private String subtitle;
        private String code;
        private String summary;
        private String baseUrl;
        private String baseOtherUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        // 缺省时给空串，调用方只判 isEmpty
        public String getBaseUrl() {
            return baseUrl == null ? "" : baseUrl;
        }

        /**
         * Follows the same null rule as getBaseUrl, so neither URL getter ever returns null,
         * whereas the getters for title, subtitle, code and summary can.
         */
        public String getBaseOtherUrl() {
            return baseOtherUrl == null ? "" : baseOtherUrl;
        }
    }
}
