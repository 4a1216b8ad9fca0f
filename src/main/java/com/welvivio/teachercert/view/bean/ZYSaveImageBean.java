/*
 * Extends ZYBaseHttpBean with a typed Data object holding HeadImageUrl and a Total_Size string;
 * the status fields Result, Message, errCode and errMsg are inherited, not declared here. Because
 * the getData override returns DataBean, callers holding a ZYSaveImageBean reach getHeadImageUrl
 * without a cast.
 */
package com.welvivio.teachercert.view.bean;

public class ZYSaveImageBean extends ZYBaseHttpBean {

    private DataBean Data;
    private String Total_Size;

    @Override
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the inherited status fields, Data through DataBean.toString,
        // and Total_Size; null fields print as the text null.
        return "ZYSaveImageBean{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Data=" + Data +
                ", Total_Size='" + Total_Size + '\'' +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    public static class DataBean {
        private String HeadImageUrl;

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            HeadImageUrl = headImageUrl;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "HeadImageUrl='" + HeadImageUrl + '\'' +
                    '}';
        }
    }
}
