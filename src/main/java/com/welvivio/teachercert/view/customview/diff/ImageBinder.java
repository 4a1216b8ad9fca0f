package com.welvivio.teachercert.view.customview.diff;

import android.widget.ImageView;

/**
 * 通过 {@link CommonViewHolder#loadImage(int, ImageBinder)} 加载图片
 */
public interface ImageBinder {
    /**
     * Loads an image into the specified ImageView
     * @param imageView the target view
     */
    void load(ImageView imageView);
}
