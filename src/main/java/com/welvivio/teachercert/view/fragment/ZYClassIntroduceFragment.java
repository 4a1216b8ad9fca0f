/*
 * Shows a single image, loaded from the string given to newInstance and scaled to the full screen
 * width with its aspect ratio kept. newInstance stores the string in the fragment arguments, and
 * initView reads it back and measures the screen width. It then hands the resolved URL, a resizing
 * Transformation and an RGB_565 config to Picasso, which puts the result into the bound ImageView.
 */
package com.welvivio.teachercert.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.UserSettings;

/**
 * 类文件描述：课程介绍页面
 *
 */
public class ZYClassIntroduceFragment extends BaseFragment {

    @BindView(R.id.fragment_introduction)
    ImageView fragmentIntroduction;
    Unbinder unbinder;
    private String introduction;
    /**
     * The transformation and its cache key both read this, and initView sets it before Picasso is
     * started.
     */
    private int screenWidth;

    public static ZYClassIntroduceFragment newInstance(String introduction) {
        Bundle args = new Bundle();
        ZYClassIntroduceFragment fragment = new ZYClassIntroduceFragment();
        // initView reads the string back under this same key, so the two keys must match.
        args.putString("mingShiJieShao", introduction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_introduce_layout;
    }


    @Override
    public void initView() {
        introduction = getArguments().getString("mingShiJieShao");

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        Picasso.with(activity)
                .load(UserSettings.resolveUrl(introduction))
                .transform(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        int desiredWidth = screenWidth;
                        int width = desiredWidth;
                        // A zero-width bitmap is returned unchanged, which avoids dividing by
                        // zero. For example, a 1080 px screen and a 540×900 source give a ratio of
                        // about 1.667 and a 1080×1800 result.
                        if (source.getWidth() != 0) {
                            double ratioImg = (double) source.getHeight() / source.getWidth();
                            int height = (int) (ratioImg * width);
                            if (height != 0 && width != 0) {
                                Bitmap result = Bitmap.createScaledBitmap(source, width, height, false);
                                if (result != source) {
                                    // Same bitmap is returned if sizes are the same
                                    source.recycle();
                                }
                                source = result;
                            }
                        }
                        return source;
                    }

                    @Override
                    public String key() {
                        // Putting the width in the key keeps cached results for different screen
                        // widths apart.
                        return "transformation " + "desiredWidth" + screenWidth;
                    }
                })
                .config(Bitmap.Config.RGB_565)
                .into(fragmentIntroduction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
