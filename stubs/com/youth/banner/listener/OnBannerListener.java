// Stand-in for banner 1.4.10 listener.OnBannerListener (com.youth.banner:banner, not on Maven Central).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
