/*
 * A banner image loader that stretches each image to fill its ImageView and loads the path's
 * string form with Picasso.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载，地址已在传入前补全
 */
public class CarouselImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null or empty path starts no load and leaves the view as it is.
        if (path != null && !TextUtils.isEmpty(path.toString())) {
            Picasso.with(context).load(path.toString()).into(imageView);
        }
    }
}
