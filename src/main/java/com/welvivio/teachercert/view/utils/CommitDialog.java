/*
 * Builds a confirmation dialog in code: a white vertical layout with a title, a message, a 1 px
 * divider and a row of two buttons, placed on a transparent window. Both buttons start hidden, and
 * a button appears only once it is bound. Each setter returns the dialog so calls can be chained.
 */
package com.welvivio.teachercert.view.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题、内容，左右两个按钮；按钮不传监听时点击即关闭
 */
public class CommitDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;

    public CommitDialog(Context context) {
        super(context);
        // Must run before setContentView, which the constructor calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The minimum width keeps the dialog from shrinking to fit short text.
        root.setMinimumWidth(dp(280));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        // The title has no bottom padding; the message's top padding provides the gap.
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        leftButton = createButton(context);
        rightButton = createButton(context);
        // Width 0 with weight 1 splits the row equally. A button left GONE gives its space to the
        // other, so a single bound button fills the whole row.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the white layout visible, instead of the
            // theme's frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * Converts dp to pixels for the current screen, dropping the fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public CommitDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public CommitDialog setMessageText(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public CommitDialog setLeftButton(String text, View.OnClickListener listener) {
        bindButton(leftButton, text, listener);
        return this;
    }

    public CommitDialog setRightButton(String text, View.OnClickListener listener) {
        bindButton(rightButton, text, listener);
        return this;
    }

    //右侧按钮的文字颜色
    public CommitDialog setButtonTextColor(int color) {
        // Changes only the right button; the left button keeps its default colour.
        rightButton.setTextColor(color);
        return this;
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A listener that is passed in replaces the default dismiss, so it must dismiss the dialog
        // itself if that is needed. Binding a button again replaces its earlier click handler.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }
}
