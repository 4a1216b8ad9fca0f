package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.widget.ImageView;

import com.welvivio.teachercert.view.customview.RoundedCornersTransform;

public class BannerImageLoader extends com.youth.banner.b.a_2 {
    
    @Override
    public void a(Context context , Object path, ImageView imageView) {
        // FIT_XY stretches the image to the view bounds, then the transforms round its corners
        // using the value 10.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        com.a.a.l.c(context).a(path).j()
                .a(new com.a.a.d.d.a.e[]{new com.a.a.d.d.a.f(context), new RoundedCornersTransform(context, 10)}).a(imageView);
    }
}
