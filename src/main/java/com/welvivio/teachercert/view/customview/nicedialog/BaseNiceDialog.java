/*
 * Base DialogFragment that inflates the subclass's layout, passes it to convertView wrapped in a
 * NiceViewHolder, and in onStart sizes its window to the screen width minus the side margins.
 * Margin, cancel behaviour and animation style are set through chainable setters before show. They
 * are read only when the window is set up, and they are saved in the state bundle so a recreated
 * dialog keeps them.
 */
package com.welvivio.teachercert.view.customview.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用对话框基类：加载布局后交给 convertView 绑定，宽度为屏幕宽减去两侧边距
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private static final String MARGIN = "margin";
    private static final String OUT_CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";

    private int margin;//左右边距，dp
    private boolean outCancel = true;
    @StyleRes
    private int animStyle;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract void convertView(NiceViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        //恢复保存的数据
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            outCancel = savedInstanceState.getBoolean(OUT_CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned id is inflated unchanged, so it must name a real layout.
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new NiceViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog's window is available by onStart,
        // after the view has been created.
        initParams();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putBoolean(OUT_CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // 背景透明，圆角等由布局自己画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Converts dp to pixels with rounding. Example: margin 15 at density 2.75 gives 41
            // pixels, so on a 1080-pixel-wide screen the dialog is 998 pixels wide.
            int marginPx = (int) (margin * getResources().getDisplayMetrics().density + 0.5f);
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * marginPx;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 0 means no style was set, so the window's default animation is kept.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(lp);
        }
        // outCancel 为 false 时点外面和返回键都关不掉
        setCancelable(outCancel);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // 结果回调可能晚于 onSaveInstanceState，允许丢失状态提交
        manager.beginTransaction()
                .add(this, String.valueOf(System.currentTimeMillis()))
                .commitAllowingStateLoss();
        // Each show adds this fragment under a tag made from the current time in milliseconds.
        return this;
    }
}
