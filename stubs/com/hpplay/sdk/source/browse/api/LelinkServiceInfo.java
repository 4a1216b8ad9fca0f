// Stand-in for com.hpplay.sdk.source.browse.api.LelinkServiceInfo (Lelink/hpplay cast SDK, not on Maven Central): a TV receiver found on the network; no receiver can be had here, so none is ever found.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {

    private String name;

    public String getName() {
        return name;
    }
}
