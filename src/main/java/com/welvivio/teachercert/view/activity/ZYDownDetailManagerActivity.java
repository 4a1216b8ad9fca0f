/*
 * Lists the finished downloads for one class and class type, plays a lesson when its row is
 * tapped, and lets the user select and delete downloads. initViews reads classId and classType
 * from the intent and queries the finished records into a Cursor. It then either shows the no-data
 * layout or wraps the cursor in a DownloadDetailAdapter. The manage label switches selection mode
 * on and off, together with the footer that holds select-all and delete, and the label's text is
 * the state that both the toggle and the row tap check. Deleting re-queries the records and resets
 * the selection.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.DownloadDetailAdapter;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.provider.ChooseClassRecord;
import com.welvivio.teachercert.view.provider.DownloadDao;
import com.welvivio.teachercert.view.utils.ClickUtils;
import com.welvivio.teachercert.view.utils.CommitDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//下载管理
public class ZYDownDetailManagerActivity extends BaseActivity {
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.check_all)
    TextView check_all;
    @BindView(R.id.delete_num)
    TextView delete_num;
    @BindView(R.id.download_manager_finsh)
    ImageView downloadManagerFinsh;
    @BindView(R.id.avtivity_downdetail_list)
    ListView avtivityDowndetailList;
    @BindView(R.id.download_manager_rela)
    RelativeLayout downloadManagerRela;
    @BindView(R.id.foot_list)
    LinearLayout foot_list;
    private int classId;
    private int classType;
    private int subjectId;
    /**
     * Cursor over the finished records of this class. It is replaced after each delete, and row
     * taps read from whichever cursor this field holds at that moment.
     */
    private Cursor cursor;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_downdetail_data_layout)
    RelativeLayout noDowndetailDataLayout;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private CommitDialog deleteDialog;
    private DownloadDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zydown_detail_manager;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        intent.getStringExtra("classTypeName");
        classId = intent.getIntExtra("classId", 0);
        classType = intent.getIntExtra("classType", 0);
        subjectId = intent.getIntExtra("subjectId", 0);

        // Only classId and classType filter the query. subjectId takes no part in it.
        cursor = DownloadDao.queryFinishedByClass(activity, classId, classType);

        // The footer starts hidden, so the screen opens outside selection mode.
        foot_list.setVisibility(View.GONE);

        // An empty result shows the no-data layout and hides the manage label, so selection cannot
        // be started.
        if (cursor != null && cursor.getCount() == 0) {
            noDowndetailDataLayout.setVisibility(View.VISIBLE);
            tv_manage.setVisibility(View.GONE);
        } else {
            tv_manage.setVisibility(View.VISIBLE);
            noDowndetailDataLayout.setVisibility(View.GONE);

            adapter = new DownloadDetailAdapter(this, cursor);

            avtivityDowndetailList.setAdapter(adapter);
            avtivityDowndetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Plays only when ClickUtils.isFastClick returns true and the manage label's
                    // text differs from the literal that the toggle compares against.
                    if (ClickUtils.isFastClick() && !TextUtils.equals("", tv_manage.getText().toString())) {
                        if (cursor!=null){
                            // Reads the record straight from the cursor at the list position, so
                            // list rows must follow the cursor's row order.
                            ChooseClassRecord record = DownloadDao.readRecord(cursor, position);
                            // 4: download finished
                            if (record.downloadStatus == 4) {
                                playLesson(record);
                            }
                        }
                    }
                }
            });

            // The adapter reports the checked count after each change. Zero and non-zero counts
            // set different label texts, and the delete click compares against the zero text.
            adapter.setSelectionListener(new DownloadDetailAdapter.OnSelectionCountChangedListener() {
                @Override
                public void onSelectionCountChanged(int count) {
                    if (count == 0) {
                        delete_num.setText("");
                    } else {
                        delete_num.setText("" + count + "");
                    }
                }
            });
        }
        setListeners();
    }

    private void setListeners() {
        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering selection mode clears earlier checks first, so each new selection
                // starts empty. Leaving it hides the footer and switches off selection, but keeps
                // checkedIds.
                if (TextUtils.equals("", tv_manage.getText().toString())) {
                    adapter.checkedIds.clear();
                    tv_manage.setText("");
                    foot_list.setVisibility(View.VISIBLE);
                    adapter.setSelectionMode(true);
                    delete_num.setText("");
                } else {
                    tv_manage.setText("");
                    foot_list.setVisibility(View.GONE);
                    adapter.setSelectionMode(false);
                }
            }
        });

        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first, then copying every id from serverIds, means no id is checked
                // twice. The label shows the total, so 5 ids show 5.
                adapter.checkedIds.clear();
                for (int i = 0; i < adapter.serverIds.size(); i++) {
                    adapter.checkedIds.add( adapter.serverIds.get(i));
                }
                delete_num.setText(""+adapter.serverIds.size() + ")");
                // Redraws the rows so every checkbox shows as checked.
                adapter.notifyDataSetChanged();
            }
        });

        delete_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the label does not show the zero-selection text.
                if (!TextUtils.equals("", delete_num.getText().toString())) {
                    showDeleteDialog();
                }
            }
        });
    }

    private void showDeleteDialog() {
        deleteDialog = new CommitDialog(this);
        deleteDialog
                .setTitleText("")
                .setMessageText("确定删除已下载的课程视频吗？")
                .setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                })
                .setLeftButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                        // Deletes the checked records, then queries again so the empty state
                        // reflects what is left.
                        DownloadDao.deleteFinished(ZYDownDetailManagerActivity.this, adapter.checkedIds);
                        cursor = DownloadDao.queryFinishedByClass(activity, classId, classType);
                        foot_list.setVisibility(View.GONE);
                        if (cursor != null && cursor.getCount() == 0) {
                            noDowndetailDataLayout.setVisibility(View.VISIBLE);
                            tv_manage.setVisibility(View.GONE);
                        } else {
                            tv_manage.setVisibility(View.VISIBLE);
                            tv_manage.setText("");
                            delete_num.setText("");
                            // After a delete the list goes back to browse mode, with the label and
                            // the count reset.
                            adapter.setSelectionMode(false);
                            adapter.notifyDataSetChanged();
                            noDowndetailDataLayout.setVisibility(View.GONE);
                        }
                    }
                })
                .setButtonTextColor(getResources().getColor(R.color.colorPrimaryDark_readed))
                .show();
    }

    /**
     * 播放课程
     */
    private void playLesson(ChooseClassRecord record) {
        // Plays only when the record has a non-empty playStopUrl. The local file path is passed
        // only for finished records that have one; otherwise localPath keeps its initial value.
        if (record.playStopUrl.length() > 0) {
            Intent intent = new Intent(activity, ZYm3u8PlayerDetailsActivity.class);
            String localPath = "";
            if (!TextUtils.isEmpty(record.localPath) && record.downloadStatus == 4) {
                localPath = record.localPath;
            }
            intent.putExtra("currPosition", record.playTime);
            intent.putExtra("strVideoPath", localPath);
            intent.putExtra("lessonName", record.lessonName);
            intent.putExtra("lessonId", record.serverId);
            intent.putExtra("ClassTyp", record.classType);
            intent.putExtra("ClassId", record.classId);
            intent.putExtra("SubjectId", record.subjectId);
            // data0 is parsed as the collection id when present and 0 otherwise. A non-numeric
            // value makes parseInt throw NumberFormatException.
            intent.putExtra("ShouCangId", !TextUtils.isEmpty(record.data0) ? Integer.parseInt(record.data0) : 0);
            intent.putExtra("SubjectName", record.subjectName);
            intent.putExtra("ClassTypName", record.classTypeName);
            intent.putExtra("isLocal", 1);
            intent.putExtra("isDownActivity", true);

            // buildLessonList returns an ArrayList, which is what makes the Serializable cast
            // hold. The player receives every finished lesson of the class, not just the tapped
            // one.
            intent.putExtra("LessonList",(Serializable)buildLessonList());
            startActivity(intent);
        }
    }

    private List<ZYClassTypeBean.ResultDataBean.LessonListBean> buildLessonList() {
        // Re-reads the finished records as a list instead of using the cursor. Each record is
        // mapped to a lesson bean with the same local-path and collection-id rules as playLesson.
        List<ChooseClassRecord> finishedList=DownloadDao.getFinishedByClass(activity, classId, classType);
        List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessonList = new ArrayList<>();
        for (ChooseClassRecord record:finishedList){
            ZYClassTypeBean.ResultDataBean.LessonListBean lessonItem=new ZYClassTypeBean.ResultDataBean.LessonListBean();
            String localPath = "";
            if (!TextUtils.isEmpty(record.localPath) && record.downloadStatus == 4) {
                localPath = record.localPath;
            }
            lessonItem.setPlayPosition(record.playTime);
            lessonItem.setTsTopUrl(localPath);
            lessonItem.setLessonName(record.lessonName);
            lessonItem.setLessonId(record.serverId);
            lessonItem.setClassType(record.classType);
            lessonItem.setClassId(record.classId);
            lessonItem.setSubjectId(record.subjectId);
            lessonItem.setShouCangId(!TextUtils.isEmpty(record.data0) ? Integer.parseInt(record.data0) : 0);
            lessonItem.setESubjectIdName(record.subjectName);
            lessonItem.setClassTypeName(record.classTypeName);
            lessonList.add(lessonItem);
        }
        return lessonList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the binding finds the views only if the base class has set
        // the content view by then.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.download_manager_finsh)
    public void onViewClicked() {
        finish();
    }
}
