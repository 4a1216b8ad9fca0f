/*
 * Loads one image into an ImageView, widens the view according to the bitmap's width, and opens a
 * full-screen zoomable copy on click. Absolute http URLs go through Picasso with an anonymous
 * Target. Other paths are fetched relative to UserSettings.getBaseUrl() through a Retrofit client,
 * decoded with BitmapFactory and then handled the same way. showFullScreenImage puts a PhotoView
 * in a full-screen Dialog that closes on tap. The constructor's context serves every step.
 */
package com.welvivio.teachercert.view.utils;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.welvivio.teachercert.view.common.ApiService;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.photoview.PhotoView;
import com.welvivio.teachercert.view.photoview.PhotoViewAttacher;
import com.welvivio.teachercert.view.progress.ProgressListener;
import com.welvivio.teachercert.view.progress.ProgressResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ImageLoadHelper {
    private Context context;
    private SimpleAdapter adapter;

    public ImageLoadHelper(Context context) {
        this.context = context;
    }

    public void loadGridImages(final List<Map<String, Object>> data, final List<Map<String, Object>> data2, int itemWidth, final GridView gridView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return;
        UserSettings.getBaseUrl();
        if (imageUrl.startsWith("http")) {
        }
    }

    public void loadImage(final ImageView imageView, String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        String baseUrl = UserSettings.getBaseUrl();
        // Any URL starting with "http", https included, takes the Picasso path. Everything else is
        // treated as a path under the base URL.
        if (imageUrl.startsWith("http")) {

            final com.squareup.picasso.Target target = new com.squareup.picasso.Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                    int screenWidth = ScreenUtil.getScreenWidth(context);
                    int bW = bitmap.getWidth();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Width snaps up to one of two buckets and height is untouched. With a 1080 px
                    // screen, a 200 px bitmap gets a 360 px view and a 500 px bitmap gets 720 px.
                    // A bitmap of 720 px or more keeps the width from the layout.
                    if (bW < screenWidth / 3) {
                        layoutParams.width = screenWidth / 3;
                    } else if (bW < (screenWidth * 2) / 3) {
                        layoutParams.width = (screenWidth * 2) / 3;
                    }
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(bitmap);
                    // The listener captures this bitmap, so the full-screen view shows exactly
                    // what was loaded.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showFullScreenImage(bitmap);
                        }
                    });
                }

                @Override
                public void onPrepareLoad(Drawable errorDrawable) {
                }

                @Override
                public void onBitmapFailed(Drawable placeHolderDrawable) {
                }

            };
            com.squareup.picasso.Picasso.with(context).load(imageUrl).into(target);
        } else {
            // A new OkHttpClient and Retrofit are built on every call. The network interceptor
            // wraps each body in ProgressResponseBody with an empty listener, so progress is not
            // reported anywhere.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient.Builder().
                    addNetworkInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            okhttp3.Response response = chain.proceed(chain.request());
                            return response.newBuilder().
                                    body(new ProgressResponseBody(response.body(), new ProgressListener() {
                                        @Override
                                        public void onProgress(long bytesRead, long contentLength, boolean done) {
                                        }
                                    })).build();
                        }
                    }).build()).build();
            // The relative path goes to ApiService.getPageByPath, and the call is made against
            // baseUrl.
            Call<ResponseBody> call = retrofit.create(ApiService.class).getPageByPath(imageUrl);
            // Retrofit on Android delivers these callbacks on the main thread. The view can be
            // changed here, and the bitmap is also decoded on that thread.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() == null) {
                        return;
                    }
                    InputStream is = response.body().byteStream();
                    // The body is closed on every exit once its stream has been opened.
                    if(imageView == null) {
                        response.body().close();
                        return;
                    }
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    response.body().close();
                    // decodeStream returns null for data it cannot decode. The view is then left
                    // as it was.
                    if (bitmap == null) {
                        return;
                    }
                    int screenWidth = ScreenUtil.getScreenWidth(context);
                    int bW = bitmap.getWidth();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Same width buckets as the Picasso path above.
                    if (bW < screenWidth / 3) {
                        layoutParams.width = screenWidth / 3;
                    } else if (bW < (screenWidth * 2) / 3) {
                        layoutParams.width = (screenWidth * 2) / 3;
                    }
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(bitmap);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showFullScreenImage(bitmap);
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures are only logged, and the view is left unchanged.
                    ThrowableExtension.printStackTrace(t);
                }
            });
        }
    }

    private void showFullScreenImage(final Bitmap bitmap) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(context);
        photoView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        // The bitmap reaches photoView through PhotoViewLoadTask.execute rather than being set
        // directly.
        new PhotoViewLoadTask(photoView).execute(bitmap);
        dialog.setContentView(photoView);
        dialog.show();
        // Tapping the photo is the only dismissal handled here.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 缩放Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        // Both axes use the same factor, newWidth / width, so the aspect ratio is kept. For
        // example, a 400x300 bitmap with newWidth 200 gives 0.5 and a 200x150 result, with
        // filtering on.
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
