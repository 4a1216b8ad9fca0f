/*
 * Builds a bottom action sheet in two steps: options are queued in three parallel lists, then show
 * turns each one into a tappable row and appends a final cancel row. builder() must be called
 * before show, because it creates the container layout and the Dialog that show fills and
 * displays. Tapping an option closes the sheet and reports its 1-based position to that option's
 * listener. The cancel flags are held in fields and applied only when show runs.
 */
package com.welvivio.teachercert.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项菜单：逐项 addSheetItem，最后一项为“取消”
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout content;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * names, colors and listeners are parallel lists: addSheetItem appends one entry to each, so
     * index i in all three describes the same option.
     */
    private List<String> names = new ArrayList<>();
    private List<ActionSheetColor> colors = new ArrayList<>();
    private List<OnActionSheetItemClickListener> listeners = new ArrayList<>();

    public enum ActionSheetColor {
        /**
         * The hex string is parsed with Color.parseColor when show builds the row.
         */
        Blue("#037BFF");

        private final String color;

        ActionSheetColor(String color) {
            this.color = color;
        }
    }

    public interface OnActionSheetItemClickListener {
        /**
         * which is the tapped option's position in insertion order, starting at 1; the cancel row
         * never calls it.
         */
        void onItemClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the white vertical container and a title-less Dialog that holds it at full width;
     * show uses both fields, so this must run first.
     */
    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    /**
     * color must not be null, because show reads its hex string; a null listener is allowed, and
     * the row then only closes the sheet.
     */
    public ActionSheetDialog addSheetItem(String name, ActionSheetColor color, OnActionSheetItemClickListener listener) {
        names.add(name);
        colors.add(color);
        listeners.add(listener);
        return this;
    }

    public void show() {
        // 选项从 1 开始编号
        for (int i = 0; i < names.size(); i++) {
            final int which = i + 1;
            // Copied into final locals so each click handler captures its own position and
            // callback rather than the loop variable.
            final OnActionSheetItemClickListener listener = listeners.get(i);
            TextView item = item(names.get(i), Color.parseColor(colors.get(i).color));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs, so anything the listener
                    // opens appears after the sheet has closed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(which);
                    }
                }
            });
            content.addView(item);
        }
        TextView cancel = item("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);
        // Applied only here, so setCancelable and setCanceledOnTouchOutside take effect only when
        // they are called before show.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private TextView item(String text, int color) {
        TextView view = new TextView(context);
        // 14 dp is converted to pixels with the screen density; for example, density 3.0 gives 42
        // px of padding on every side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
