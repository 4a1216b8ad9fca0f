/*
 * Looks up views in a dialog layout by id and caches each result in a SparseArray, so repeated
 * lookups skip findViewById.
 */
package com.welvivio.teachercert.view.customview.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * 对话框布局的控件缓存
 */
public class NiceViewHolder {

    private SparseArray<View> views = new SparseArray<>();
    private View convertView;

    public NiceViewHolder(View view) {
        this.convertView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is used.
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
