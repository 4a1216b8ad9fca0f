/*
 * Lists downloaded lessons from a cursor, each with its name, its size in megabytes and a checkbox
 * that is shown in selection mode. Two id lists are kept. serverIds mirrors every server_id in the
 * current cursor and is refreshed on each notifyDataSetChanged. checkedIds holds the user's ticks,
 * and its count is reported to an optional listener.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.welvivio.teachercert.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 某班型下已下载的课件；管理模式下可勾选（checkedIds 为勾选的课件 id）
 */
public class DownloadDetailAdapter extends CursorAdapter {

    /**
     * Public and edited in place by the row click handler; it is not cleared when selection mode
     * changes.
     */
    public ArrayList<Integer> checkedIds = new ArrayList<>();
    //当前列表中全部课件 id，全选用
    public List<Integer> serverIds = new ArrayList<>();

    private boolean selectionMode;
    private OnSelectionCountChangedListener selectionListener;

    public interface OnSelectionCountChangedListener {
        void onSelectionCountChanged(int count);
    }

    public DownloadDetailAdapter(Context context, Cursor cursor) {
        // Passing true asks CursorAdapter to requery automatically when the data changes.
        super(context, cursor, true);
        readServerIds();
    }

    public void setSelectionListener(OnSelectionCountChangedListener listener) {
        this.selectionListener = listener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Ids are reread before the views refresh, so select-all sees the same rows that are
        // drawn.
        readServerIds();
        super.notifyDataSetChanged();
    }

    private void readServerIds() {
        serverIds.clear();
        Cursor cursor = getCursor();
        // A null, closed or empty cursor leaves serverIds empty.
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            do {
                serverIds.add(cursor.getInt(cursor.getColumnIndex("server_id")));
            } while (cursor.moveToNext());
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_download_detail, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
        ((TextView) view.findViewById(R.id.download_detail_name)).setText(cursor.getString(cursor.getColumnIndex("lesson_name")));
        // Bytes are divided by 1024 twice; for example, 1572864 bytes show as 1.5M.
        long size = cursor.getLong(cursor.getColumnIndex("total_size"));
        ((TextView) view.findViewById(R.id.download_detail_size)).setText(String.format(Locale.CHINA, "%.1fM", size / 1024f / 1024f));
        CheckBox check = view.findViewById(R.id.download_detail_check);
        check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The box is set before the click listener is attached, and a click listener is used
        // rather than a checked-change one. This way, rebinding a recycled row does not toggle any
        // ids.
        check.setChecked(checkedIds.contains(serverId));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedIds.contains(serverId)) {
                    // Boxed with Integer.valueOf so the id value is removed, not the element at
                    // that index.
                    checkedIds.remove(Integer.valueOf(serverId));
                } else {
                    checkedIds.add(serverId);
                }
                if (selectionListener != null) {
                    selectionListener.onSelectionCountChanged(checkedIds.size());
                }
            }
        });
    }
}
