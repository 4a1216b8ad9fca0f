// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, not on Maven Central): a share thumbnail from a drawable.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
