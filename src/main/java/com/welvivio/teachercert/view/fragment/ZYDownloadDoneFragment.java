/*
 * Lists downloaded courses for one exam, grouped by subject, and opens the download detail screen
 * for the tapped group. newInstance stores the caller's bundle, and initView reads ExamId from it
 * to query DownloadDao. The returned cursor backs the adapter and is also read by the click
 * handler. The cursor is kept in a field so it can be closed before a requery and when the view is
 * destroyed.
 */
package com.welvivio.teachercert.view.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.activity.ZYDownDetailManagerActivity;
import com.welvivio.teachercert.view.adapter.DownloadDoneAdapter;
import com.welvivio.teachercert.view.provider.DownloadDao;

/**
 * 已下载fragment
 */
public class ZYDownloadDoneFragment extends BaseFragment {

    @BindView(R.id.down_list)
    ListView downList;//显示数据
    @BindView(R.id.no_data_img)
    ImageView noDataImg;//无数据图片提示
    @BindView(R.id.no_downloaddone_data_layout)
    RelativeLayout noDownloaddoneDataLayout;//整段无数据页面

    Unbinder unbinder;
    private Cursor cursor;

    /**
     * The bundle should hold ExamId; getInt yields 0 for a missing key, and that 0 is then used in
     * the query.
     */
    public static ZYDownloadDoneFragment newInstance(Bundle bundle) {
        ZYDownloadDoneFragment fragment = new ZYDownloadDoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_done_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class builds the view, and binding follows at once so the annotated views are
        // set before use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        int examId = getArguments().getInt("ExamId");
        int classId = getArguments().getInt("ClassId");

        // Closes any cursor left by an earlier call, so a repeated initView does not leave the old
        // one open.
        if (cursor != null) {
            cursor.close();
        }
        cursor = DownloadDao.queryGroupedBySubject(context, examId);

        DownloadDoneAdapter adapter = new DownloadDoneAdapter(getActivity(), cursor);
        downList.setAdapter(adapter);

        downList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cursor != null) {
                    // List position and cursor row coincide because the adapter wraps this same
                    // cursor; a position the cursor cannot reach does nothing.
                    if (cursor.moveToPosition(position)) {
                        // These columns must be present in the grouped query's result, because
                        // getColumnIndex returns -1 for an absent name.
                        int class_id = cursor.getInt(cursor.getColumnIndex("class_id"));
                        int subject_id = cursor.getInt(cursor.getColumnIndex("subject_id"));
                        String class_type_name = cursor.getString(cursor.getColumnIndex("class_type_name"));
                        int classType = cursor.getInt(cursor.getColumnIndex("class_type"));

                        Intent intent = new Intent(getActivity(), ZYDownDetailManagerActivity.class);
                        intent.putExtra("subjectId", subject_id);
                        intent.putExtra("classId", class_id);
                        intent.putExtra("classTypeName", class_type_name);
                        intent.putExtra("classType", classType);

                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Closing and nulling the cursor makes the click handler's null check skip it and keeps
        // initView from closing it a second time.
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }
}
