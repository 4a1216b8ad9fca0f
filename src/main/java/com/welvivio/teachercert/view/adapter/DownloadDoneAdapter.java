/*
 * Shows one row per class type from a cursor, naming the class type and summarising its downloads.
 * The summary comes from stats that DownloadDao computes for the row's subject id and class type.
 */
package com.welvivio.teachercert.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.provider.DownloadDao;

import java.util.List;
import java.util.Locale;

/**
 * 已下载：每个班型一行，显示已下载课件数与占用空间
 */
public class DownloadDoneAdapter extends CursorAdapter {

    public DownloadDoneAdapter(Activity context, Cursor cursor) {
        super(context, cursor, true);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_download_done, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
        int classType = cursor.getInt(cursor.getColumnIndex("class_type"));
        ((TextView) view.findViewById(R.id.download_done_name)).setText(cursor.getString(cursor.getColumnIndex("class_type_name")));
        // 统计：0 已下载字节数、1 课件数、2 已完成数
        List<Long> stats = DownloadDao.getDownloadStats(context, subjectId, classType);
        // Fewer than three stats give an empty line. Otherwise the count comes from index 2 and
        // the size from index 0; for example, 5 and 3145728 bytes read "已下载5个课件 · 3.0M".
        String info = stats.size() < 3 ? ""
                : String.format(Locale.CHINA, "已下载%d个课件 · %.1fM", stats.get(2), stats.get(0) / 1024f / 1024f);
        ((TextView) view.findViewById(R.id.download_done_info)).setText(info);
    }
}
