/*
 * Update check response: status fields plus a nested ResultDataBean with version code, download
 * URL, description and force flag. Only ResultData is exposed at the top level.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 版本更新信息（IsForceUpdate 为 "1" 时强制更新）
 */
public class UpdateInfo implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean implements Serializable {
        private int VersionCode;
        private String Url;
        private String Description;
        private String IsForceUpdate;

        public int getVersionCode() {
            return VersionCode;
        }

        public String getUrl() {
            return Url;
        }

        public String getDescription() {
            return Description;
        }

        /**
         * The flag is kept as a string, so callers compare text rather than a boolean.
         */
        public String getIsForceUpdate() {
            return IsForceUpdate;
        }
    }
}
