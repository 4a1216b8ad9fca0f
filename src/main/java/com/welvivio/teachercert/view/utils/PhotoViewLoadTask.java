/*
 * Scales a bitmap down to screen width on a background thread, then sets it on the PhotoView on
 * the main thread. A bitmap already within the screen width passes through unchanged, and null
 * leaves the view as it was.
 */
package com.welvivio.teachercert.view.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.welvivio.teachercert.view.photoview.PhotoView;

/**
 * 在后台把大图缩到屏幕宽度，再显示到 PhotoView
 */
public class PhotoViewLoadTask extends AsyncTask<Bitmap, Void, Bitmap> {

    private final PhotoView photoView;
    private final int screenWidth;

    public PhotoViewLoadTask(PhotoView photoView) {
        this.photoView = photoView;
        // Screen width is read once, on the thread that builds the task.
        this.screenWidth = ScreenUtil.getScreenWidth(photoView.getContext());
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        // Only the first bitmap passed to execute is used.
        Bitmap bitmap = bitmaps[0];
        if (bitmap != null && screenWidth > 0 && bitmap.getWidth() > screenWidth) {
            return ImageLoadHelper.scaleBitmap(bitmap, screenWidth);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            photoView.setImageBitmap(bitmap);
        }
    }
}
