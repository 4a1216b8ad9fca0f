/*
 * Lists lessons still downloading with name, percent progress, a status label and, in selection
 * mode, a checkbox. Ticks live in selectedIds. Every change, whether from a row click or from
 * replaceSelection, calls the optional OnDataChangedListener so the screen can reread the
 * selection. Leaving selection mode clears it.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvivio.teachercert.R;

import java.util.ArrayList;

/**
 * 下载中的课件：进度与状态；编辑模式下可勾选
 */
public class DownloadProgressAdapter extends CursorAdapter {

    private final ArrayList<Integer> selectedIds = new ArrayList<>();
    private boolean selectionMode;
    private OnDataChangedListener onDataChangedListener;

    //勾选变化时通知页面
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public DownloadProgressAdapter(Context context, Cursor cursor) {
        // Flag 0 means the adapter neither requeries nor observes content by itself, so the caller
        // must swap or refresh the cursor.
        super(context, cursor, 0);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Turning selection mode off drops all ticks; turning it on keeps whatever is already
        // there.
        if (!selectionMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The live list is returned, so changes made by the caller affect what the rows show.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    //select 为 true 时勾选 ids 中的全部课件，否则清空
    public void replaceSelection(ArrayList<Integer> ids, boolean select) {
        // The list is replaced first, then rows are redrawn and the listener is told. For example,
        // select true with ids [4, 9] leaves exactly those two ticked, while select false leaves
        // none.
        selectedIds.clear();
        if (select) {
            selectedIds.addAll(ids);
        }
        notifyDataSetChanged();
        selectionChanged();
    }

    private void selectionChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_download_progress, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
        long size = cursor.getLong(cursor.getColumnIndex("download_size"));
        // Sizes are long so size * 100 cannot overflow int; for example, 512 of 2048 bytes gives
        // 25. A total of zero or less shows 0 instead of dividing.
        long total = cursor.getLong(cursor.getColumnIndex("total_size"));
        ((TextView) view.findViewById(R.id.download_progress_name)).setText(cursor.getString(cursor.getColumnIndex("lesson_name")));
        ((ProgressBar) view.findViewById(R.id.download_progress_bar)).setProgress(total > 0 ? (int) (size * 100 / total) : 0);
        ((TextView) view.findViewById(R.id.download_progress_state)).setText(state(cursor.getInt(cursor.getColumnIndex("download_status"))));
        CheckBox check = view.findViewById(R.id.download_progress_check);
        check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        check.setChecked(selectedIds.contains(serverId));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.contains(serverId)) {
                    // Boxed so the id value is removed, not an index.
                    selectedIds.remove(Integer.valueOf(serverId));
                } else {
                    selectedIds.add(serverId);
                }
                selectionChanged();
            }
        });
    }

    private static String state(int status) {
        // Status 1 shows as downloading and 3 as waiting; every other value shows as paused.
        switch (status) {
            case 1:
                return "下载中";
            case 3:
                return "等待下载";
            default:
                return "已暂停";
        }
    }
}
