// Stand-in for com.bokecc.livemodule.popup.VideoDocSwitcher (CC/bokecc live module, not on Maven Central): the small floating window that holds the video or the document.
package com.bokecc.livemodule.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class VideoDocSwitcher {

    private final FrameLayout container;
    private final PopupWindow window;

    public VideoDocSwitcher(Context context) {
        container = new FrameLayout(context);
        window = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContent(View content) {
        container.removeAllViews();
        container.addView(content);
    }

    public void clear() {
        container.removeAllViews();
    }

    public void show(View anchor) {
        window.showAtLocation(anchor, Gravity.TOP | Gravity.END, 0, 0);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
