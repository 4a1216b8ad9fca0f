// Stand-in for banner 1.4.10 loader.ImageLoaderInterface (com.youth.banner:banner, not on Maven Central).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
