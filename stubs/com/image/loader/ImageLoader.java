// Stand-in for com.image.loader.ImageLoader (an image-loading library not on Maven Central); loads through Glide 3.7.0.
package com.image.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {

    private final RequestManager manager;
    private DrawableTypeRequest<?> request;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    // 资源 id
    public ImageLoader load(Integer resourceId) {
        request = manager.load(resourceId);
        return this;
    }

    public ImageLoader load(String url) {
        request = manager.load(url);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
