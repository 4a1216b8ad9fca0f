/*
 * Loads each banner image with Glide as a bitmap, center-cropped and then given rounded corners
 * with a radius argument of 10, into an ImageView set to FIT_XY.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.widget.ImageView;

import com.welvivio.teachercert.view.customview.RoundedCornersTransform;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    
    @Override
    public void displayImage(Context context , Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The transformations apply in array order, so the corners are rounded on the already
        // cropped bitmap.
        com.bumptech.glide.Glide.with(context).load(path).asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornersTransform(context, 10)}).into(imageView);
    }
}
