// Stand-in for banner 1.4.10 BannerConfig (com.youth.banner:banner, not on Maven Central).
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int LEFT = 5;
}
