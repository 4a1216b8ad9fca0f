/*
 * Lists unfinished course downloads, lets the user start or pause them through the bound
 * ZYDownloadService, and in edit mode deletes selected ones. initViews reads a first cursor from
 * DownloadDao and builds the adapter from it. When that cursor has rows, it also starts a
 * CursorLoader, whose later cursors arrive in onLoadDataChanged; each one refreshes visibility,
 * rebuilds serverIds and is swapped into the adapter. Deletions run on a three-thread pool: each
 * task asks the service to delete, removes the files, resets the database record and posts message
 * 1 so that uiHandler refreshes the list on the main thread. The binder stays null until the
 * service connects, and actions that need it are skipped until then. onDestroy closes the cursor,
 * shuts down the pool and unbinds the service.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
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
import com.welvivio.teachercert.view.adapter.DownloadProgressAdapter;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.provider.ChooseClassContract;
import com.welvivio.teachercert.view.provider.ChooseClassRecord;
import com.welvivio.teachercert.view.provider.DownloadDao;
import com.welvivio.teachercert.view.service.ZYDownloadService;
import com.welvivio.teachercert.view.utils.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * 下载中课程管理
 */

public class ZYDownloadProgressActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, DownloadProgressAdapter.OnDataChangedListener {

    @BindView(R.id.download_progress_finsh)
    ImageView downloadProgressFinsh;
    @BindView(R.id.download_progress_bianji)
    TextView downloadProgressBianji;
    @BindView(R.id.down_list)
    ListView downList;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_downloaddone_data_layout)
    RelativeLayout noDownloaddoneDataLayout;
    @BindView(R.id.download_progress_rela)
    RelativeLayout downloadProgressRela;
    @BindView(R.id.download_select_delete_layout)
    LinearLayout downloadSelectDeleteLayout;
    @BindView(R.id.download_selectAll)
    RelativeLayout downloadSelectAll;
    @BindView(R.id.download_delete)
    TextView downloadDelete;
    @BindView(R.id.download_selectAll_text)
    TextView downloadSelectAllText;


    public static final int REQUEST_CODE = 1;

    private DownloadProgressAdapter adapter;

    // 下载服务
    private ZYDownloadService.DownloadBinder binder;
    /**
     * The current list cursor; it is replaced by each loader delivery and read by item clicks and
     * the start button.
     */
    private Cursor cursor;
    private boolean isEditMode = false;// 是否是编辑模式

    /**
     * Set to the number of ids chosen for deletion when a delete starts.
     */
    private int selectedCount;
    /**
     * Incremented by removeTask, which runs on pool threads.
     */
    private int finishedCount;

    /**
     * At most three deletions run at the same time; further ones wait in the pool's queue.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(3);

    /**
     * The server ids of all rows in the current cursor, in cursor order; select-all marks these
     * ids as selected.
     */
    private ArrayList<Integer> serverIds;

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_zydownload_progress;
    }

    @Override
    public void initViews() {
        selectedCount = 0;
        finishedCount = 0;
        serverIds = new ArrayList<>();
        // 拿到数据库数据
        cursor = DownloadDao.queryUnfinished(activity);

        // 根据是否为0进行VIEW操作
        if (cursor != null && cursor.getCount() == 0) {
            noDownloaddoneDataLayout.setVisibility(View.VISIBLE);
            downloadSelectDeleteLayout.setVisibility(View.GONE);
            downList.setVisibility(View.GONE);
        } else {
            // A null cursor also lands here, so the list and adapter are set up without data until
            // the loader delivers a cursor.
            noDownloaddoneDataLayout.setVisibility(View.GONE);
            downloadSelectDeleteLayout.setVisibility(View.VISIBLE);
            downList.setVisibility(View.VISIBLE);

            // The adapter has to exist before the loader starts, because onLoadDataChanged calls
            // adapter.swapCursor.
            adapter = new DownloadProgressAdapter(this, cursor);
            adapter.setOnDataChangedListener(this);
            downList.setAdapter(adapter);

            // The loader is started only in this branch, so an empty first query leaves the screen
            // without a loader.
            LoaderManager.getInstance(this).initLoader(0, null, this);
        }

        // 点击下载
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 首次下载时直接下载;若已经点击过下载，再次点击即为暂停
                if (cursor != null) {
                    // The clicked position selects the cursor row, which supplies the server id to
                    // toggle.
                    ChooseClassRecord record = DownloadDao.readRecord(cursor, position);
                    toggleDownload(record.serverId);
                }
            }
        };
        downList.setOnItemClickListener(itemClickListener);

        // Binding is asynchronous; binder is set later in onServiceConnected.
        bindDownloadService();

        // 得到所有未下载完成的课程id
        if (cursor != null && cursor.moveToFirst()) {
            // moveToFirst above rules out an empty cursor. For example, 3 rows add their three
            // server ids in row order.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                serverIds.add(serverId);
            }
        }
    }

    private void toggleDownload(int id) {
        // Re-reads the record by id so that the decision uses its stored status, not a possibly
        // stale cursor row.
        ChooseClassRecord record = DownloadDao.getRecord(activity, id);
        String playUrl = record.playStopUrl;
        // While the service is not connected, a toggle does nothing.
        if (binder != null) {
            // Status 1 pauses the download and stores status 2; any other status asks the service
            // to start it.
            if (record.downloadStatus == 1) {
                binder.pauseDownload(id);
                DownloadDao.setDownloadStatus(activity, id, 2);
            } else {
                binder.startDownload(id);
            }
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

            Log.i("service disconnected", name + "");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only when the service hands back its DownloadBinder in the same
            // process.
            binder = (ZYDownloadService.DownloadBinder) service;
        }
    };

    private void bindDownloadService() {
        Intent intent = new Intent(activity, ZYDownloadService.class);
        // Bound on the application context, so onDestroy must unbind on that same context.
        activity.getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }


    @Override
    public void onDataReceived(Object t) {

    }

    @Override
    public void onDataReceived(Object t, Object s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.download_progress_finsh, R.id.download_progress_bianji, R.id.download_delete, R.id.download_selectAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_progress_finsh:
                finish();
                break;
            case R.id.download_progress_bianji:
                // 编辑下载课程
                isEditMode = !isEditMode;
                if (isEditMode) {
                    if (adapter != null) {
                        adapter.setSelectionMode(true);
                        downloadProgressBianji.setText("取消");
                        downloadDelete.setText("删除");
                        downloadSelectAllText.setText("全选");
                    }
                } else {
                    if (adapter != null) {
                        adapter.setSelectionMode(false);
                        downloadProgressBianji.setText("编辑");
                        downloadDelete.setText("开始下载");
                        downloadSelectAllText.setText("暂停下载");
                    }
                }

                break;
            case R.id.download_delete:
                // In edit mode this button deletes the selection and then leaves edit mode,
                // restoring the download labels.
                if (isEditMode) {
                    deleteSelected();

                    isEditMode = false;
                    adapter.setSelectionMode(false);
                    downloadProgressBianji.setText("编辑");
                    downloadDelete.setText("开始下载");
                    downloadSelectAllText.setText("暂停下载");
                } else {
                    if (cursor != null) {
                        // Outside edit mode this button toggles only the record at row 0.
                        ChooseClassRecord record = DownloadDao.readRecord(cursor,0);
                        toggleDownload(record.serverId);
                    }
                }

                break;
            case R.id.download_selectAll:
                if (isEditMode) {
                    // Selects every id in serverIds. That list is rebuilt from every cursor the
                    // loader delivers, so rows that appear later are included.
                    adapter.replaceSelection(serverIds,true);
                } else {
                    // 点击暂停下载
                    if (cursor != null) {
                        DownloadDao.queryWaiting(activity);
                        if (binder != null) {
                            // Pausing every download needs the binder, so nothing is paused before
                            // the service connects.
                            binder.pauseAll();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 当删除下载视频时，下载视频也已被停止，列表的position也有了变动，进而重置数据库
     */
    public void deleteSelected() {
        // The selected ids are read here on the main thread, before any background task runs.
        final ArrayList<Integer> selectedIds = adapter.getSelectedIds();
        selectedCount = selectedIds.size();
        for (int i = 0; i < selectedIds.size(); i++) {
            // Copied into a final local so each task captures its own id.
            final int serverId = selectedIds.get(i);
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Each task loads its record by id, asks the service to delete the download if
                    // it is connected, and then cleans up the files.
                    ChooseClassRecord record = DownloadDao.getRecord(activity, serverId);
                    if (binder != null) {
                        binder.deleteDownload(serverId);
                    }
                    removeTask(record);
                }
            });
        }

        // Selection mode ends at once, while the queued deletions may still be running.
        adapter.setSelectionMode(false);
    }


    private void removeTask(ChooseClassRecord record) {
        // 清空所有文件
        if (record.localPath.length() > 0) {
            // For an .m3u8 playlist the whole parent folder is deleted; for example, a path of
            // /a/b/index.m3u8 removes /a/b. Other files are deleted on their own.
            if (record.localPath.endsWith(".m3u8")) {
                FileUtils2.deleteFile(new File(record.localPath).getParentFile());
            } else {
                FileUtils2.deleteFile(new File(record.localPath));
            }
        }

        // An empty localPath skips the file deletion, but the record is still counted and reset.
        finishedCount++;
        // 重置下载的数据路径
        DownloadDao.resetDownload(activity, record.serverId, record.localPath);

        Message message = new Message();
        message.what = 1;
        // This runs on a pool thread, so the adapter refresh is posted to the main-thread handler.
        uiHandler.sendMessage(message);
    }


    @Override
    public void onDataChanged() {
        // The delete label shows a count only in edit mode; for example, 2 selected gives "删除
        // (2)", and none gives plain "删除".
        if (isEditMode) {
            if (adapter != null && adapter.getSelectedIds() != null) {
                if (adapter.getSelectedIds().size() <= 0) {
                    downloadDelete.setText("删除");
                } else {
                    downloadDelete.setText("删除 (" + adapter.getSelectedIds().size() + ")");
                }
            }
        }
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle bundle) {
        // Matches rows whose download_status is neither 4 nor 0 and whose user column equals the
        // current group id.
        String selection = "download_status!=4 and download_status!=0 and user=?";
        return new CursorLoader(this, ChooseClassContract.CONTENT_URI, null,
                selection, new String[]{String.valueOf(UserSettings.getGroupId())}, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        // Raw Loader types are used here, so the data is cast to Cursor.
        onLoadDataChanged(loader, (Cursor) data);
    }

    public void onLoadDataChanged(@NonNull Loader<Cursor> loader, Cursor cursorNew) {

        // Stored before the swap so that click handlers read rows from the new cursor.
        cursor = cursorNew;

        // 根据是否为0进行VIEW操作
        if (cursor != null && cursor.getCount() == 0) {
            noDownloaddoneDataLayout.setVisibility(View.VISIBLE);
            downloadSelectDeleteLayout.setVisibility(View.GONE);
            downList.setVisibility(View.GONE);
        } else {
            noDownloaddoneDataLayout.setVisibility(View.GONE);
            downloadSelectDeleteLayout.setVisibility(View.VISIBLE);
            downList.setVisibility(View.VISIBLE);
        }

        // serverIds is rebuilt from every delivered cursor, whether rows were removed or added.
        if (cursorNew != null) {
            // An empty cursor fails moveToFirst, so serverIds keeps its previous ids in that case.
            if (serverIds != null && cursor != null && cursor.moveToFirst()) {
                serverIds.clear();
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                    serverIds.add(serverId);
                }
            }
        }

        // swapCursor returns the previous cursor, which is closed here unless it is the new cursor
        // itself or already closed.
        Cursor oldCursor = adapter.swapCursor(cursorNew);
        if (oldCursor != null && oldCursor != cursorNew && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        // On reset the adapter lets go of its cursor, so it no longer reads from the loader's
        // data.
        adapter.swapCursor(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        // shutdown lets queued deletions finish but accepts no new tasks.
        threadPool.shutdown();
        activity.getApplicationContext().unbindService(serviceConnection);
    }

}
