/*
 * Full-screen black dialog that pages through images with a ViewPager. Each public entry point
 * turns its input into a list of URL strings or Bitmaps and passes it to showAll. showAll replaces
 * the shared images list, installs an adapter that reads from it, and shows the dialog. An empty
 * result shows nothing.
 */
package com.welvivio.teachercert.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.UserSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 全屏看图：左右滑动，点图关闭；图片可为网址、Bitmap（ImageData）或 base64
 */
public class ImagePreviewDialog extends Dialog {

    private final ViewPager pager;
    /**
     * Mixed list: each element is either a Bitmap or a String URL, and instantiateItem tells them
     * apart with instanceof.
     */
    private final List<Object> images = new ArrayList<>();

    public ImagePreviewDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);
        if (getWindow() != null) {
            // The window background matches the pager's black.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void showUrls(List<String> urls) {
        // A null list becomes an empty one, which showAll ignores, so nothing opens.
        showAll(urls == null ? new ArrayList<Object>() : new ArrayList<Object>(urls));
    }

    public void showImages(List<String> urls) {
        showUrls(urls);
    }

    public void showBitmaps(List<Map<String, Object>> imageData) {
        List<Object> list = new ArrayList<>();
        if (imageData != null) {
            for (Map<String, Object> m : imageData) {
                // Only maps whose ImageData value is a Bitmap are kept; all other entries are
                // skipped.
                if (m.get("ImageData") instanceof Bitmap) {
                    list.add(m.get("ImageData"));
                }
            }
        }
        showAll(list);
    }

    public void show(List<Map<String, Object>> imageData) {
        showBitmaps(imageData);
    }

    public void showEncoded(List<String> base64Images) {
        List<Object> list = new ArrayList<>();
        if (base64Images != null) {
            for (String s : base64Images) {
                // Input that is not valid base64 makes Base64.decode throw. Bytes that
                // BitmapFactory cannot decode give null and are dropped.
                byte[] bytes = Base64.decode(s, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    list.add(bitmap);
                }
            }
        }
        showAll(list);
    }

    private void showAll(List<Object> list) {
        // Returns before touching images, so an empty input leaves the previous set in place and
        // does not show the dialog.
        if (list.isEmpty()) {
            return;
        }
        images.clear();
        images.addAll(list);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so identity is the match test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Object image = images.get(position);
                if (image instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) image);
                } else {
                    // Any non-Bitmap entry is cast to String and passed through
                    // UserSettings.resolveUrl; Picasso then loads it, with a default image shown
                    // meanwhile.
                    Picasso.with(getContext()).load(UserSettings.resolveUrl((String) image))
                            .placeholder(R.drawable.ic_qa_img_default).into(view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any page closes the whole dialog.
                        dismiss();
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page view once the pager drops that position.
                container.removeView((View) object);
            }
        });
        show();
    }
}
