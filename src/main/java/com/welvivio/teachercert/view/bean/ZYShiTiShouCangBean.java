/*
 * Adds a ShouCangId string to the status fields inherited from ZYBaseHttpBean; toString prints it
 * first.
 */
package com.welvivio.teachercert.view.bean;

public class ZYShiTiShouCangBean extends ZYBaseHttpBean {

    /**
     * Package-private rather than private, so classes in this package can read or write it
     * directly as well as through the accessors.
     */
    String ShouCangId;

    public String getShouCangId() {
        return ShouCangId;
    }

    public void setShouCangId(String shouCangId) {
        ShouCangId = shouCangId;
    }

    @Override
    public String toString() {
        return "ShiTiShouCangBean{" +
                "ShouCangId=" + ShouCangId +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
