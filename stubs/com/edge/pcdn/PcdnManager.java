// Stand-in for com.edge.pcdn.PcdnManager (PCDN acceleration SDK, no registry serves it): no PCDN service runs here, so the address stays as given.
package com.edge.pcdn;

public class PcdnManager {

    public static String PCDNAddress(String type, String url) {
        return url;
    }
}
