/*
 * Exposes status strings and a list of ZYVideoPlayLineItem entries through getters only. The
 * fields are private and no code here assigns them, so values can enter only through
 * reflection-based filling such as deserialization.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：视频播放获取的
 */

public class ZYVideoPlayLineBean implements Serializable{
    /**
     * Result : true
     * errMsg : null
     * errCode : 2
     */

    private String Result;
    private String errMsg;
    private String errCode;
    private List<ZYVideoPlayLineItem> Data;

    public String getResult() {
        return Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ZYVideoPlayLineItem> getData(){
        return Data;
    }

    /**
     * Not static, so every item keeps a reference to its enclosing ZYVideoPlayLineBean, and
     * serializing an item also serializes that outer bean.
     */
    public class ZYVideoPlayLineItem implements Serializable{

        /**
         * TableId : 2018110214373997
         * HttpProtocol : http://
         */

        private String TableId;
        private String HttpProtocol;
        private String TableIdName;
        private String SiteBoFangValue;

        public String getHttpProtocol() {
            return HttpProtocol;
        }

        public String getSiteBoFangValue() {
            return SiteBoFangValue;
        }

        public String getTableId() {
            return TableId;
        }

        public String getTableIdName() {
            return TableIdName;
        }
    }
}
