/*
 * Butter Knife binder that fills the video screen's view fields from its layout and routes taps on
 * the close, like and share views to onViewClicked; unbind later clears those fields and detaches
 * the click listeners.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.IjkVideoView;

/**
 * @ info 视频播放
 */
public class ZYShenTiVideoActivity_ViewBinding implements Unbinder {
    private ZYShenTiVideoActivity target;

    @UiThread
    public ZYShenTiVideoActivity_ViewBinding(ZYShenTiVideoActivity target) {
        // Binds against the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYShenTiVideoActivity_ViewBinding(ZYShenTiVideoActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change surfaces here at bind time.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IjkVideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        // The raw view is kept in a field so unbind can remove its click listener.
        closeView = view;
        // Debounces repeated clicks before calling onViewClicked with the tapped view, whose id
        // picks the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xin, "field 'tv_xin' and method 'onViewClicked'");
        target.tv_xin = Utils.castView(view, R.id.tv_xin, "field 'tv_xin'", TextView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        target.video_seekBar = Utils.findRequiredViewAsType(source, R.id.app_video_seekBar, "field 'video_seekBar'", SeekBar.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYShenTiVideoActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.iv_close = null;
        target.tv_xin = null;
        target.tv_share = null;
        target.check = null;
        target.video_seekBar = null;
        target.tv_time = null;


        // Removing the listeners drops the anonymous callbacks that capture the activity, after
        // the fields themselves are nulled.
        closeView.setOnClickListener(null);
        closeView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }

    private View closeView;
    private View likeView;
    private View shareView;
}
