/*
 * Shows one image in fragment_introduction. The URL comes from UserSettings.resolveUrl applied to
 * the teacher argument. Picasso scales the bitmap to the screen width, keeps its aspect ratio and
 * decodes it as RGB_565. Create the fragment through newInstance, because initView reads that
 * argument from getArguments.
 */
package com.welvivio.teachercert.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.UserSettings;

public class ZYTeacherFragment extends BaseFragment {
    @BindView(R.id.fragment_introduction)
    ImageView fragment_introduction;


    private String teacherName;
    /**
     * 屏幕宽度，实时获取
     */
    private int screenWidth;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_introduce_layout;
    }

    /**
     * Stores the string under the teacher key, which initView reads back.
     */
    public static ZYTeacherFragment newInstance(String context) {
        Bundle args = new Bundle();
        ZYTeacherFragment fragment = new ZYTeacherFragment();
        args.putString("teacher", context);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        teacherName = getArguments().getString("teacher");

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;

        //传入图片资源地址，ImageView
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {

                int desiredHeight = screenWidth;

                // A source of zero width is returned unscaled, so the ratio below never divides by
                // zero.
                if (source.getWidth() == 0) {
                    return source;
                }

                // desiredHeight is passed as the new width and desiredWidth as the new height. For
                // a source 500 wide and 1000 tall on a 1080 pixel screen, the result is 1080 by
                // 1000 / 500 * 1080 = 2160.
                int desiredWidth = (int) (((double) source.getHeight() / source.getWidth()) * desiredHeight);

                if (desiredWidth == 0 || desiredHeight == 0) {
                    return source;
                }

                Bitmap transformed = Bitmap.createScaledBitmap(source, desiredHeight, desiredWidth, false);
                if (transformed != source) {
                    // The source is recycled only when a new bitmap came back, because
                    // createScaledBitmap can return the source itself.
                    source.recycle();
                }
                return transformed;
            }

            @Override
            public String key() {
                // The cache key includes the screen width, so results for different widths are
                // kept apart.
                return "transformation " + "desiredWidth" + screenWidth;
            }
        };

        Picasso.with(activity).load(UserSettings.resolveUrl(teacherName))
                .transform(transformation)
                .config(Bitmap.Config.RGB_565)
                .into(fragment_introduction);
    }
}
