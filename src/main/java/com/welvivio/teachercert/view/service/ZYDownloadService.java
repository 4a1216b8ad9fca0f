/*
 * Downloads courseware for offline play one lesson at a time on a single worker thread, while
 * bound clients add, start, pause or delete lessons through DownloadBinder. currentId and
 * currentTask hold the lesson in progress, and the synchronized enqueue, cancel, start and
 * finished methods keep them consistent, marking other requested lessons with status 3. A download
 * fetches the HLS playlist, saves each segment as a numbered .ts file, rewrites the playlist to
 * those names, and records progress, size, path and final status through DownloadDao. When a
 * lesson ends or is cancelled, the next record DownloadDao returns is started.
 */
package com.welvivio.teachercert.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.edge.pcdn.PcdnManager;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.provider.ChooseClassRecord;
import com.welvivio.teachercert.view.provider.DownloadDao;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 课件离线下载：一次下一个课件（m3u8 列表及其分片），其余排队。
 * 状态 download_status：1 下载中、3 排队、2 已暂停、4 已完成；isdown=5 表示在下载列表里
 */
public class ZYDownloadService extends Service {

    private static final String TAG = "ZYDownloadService";
    private static final String PLAYLIST = "low.m3u8";

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * One thread, so at most one download runs, and a newly submitted task waits for a cancelled
     * one to return.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();

    //正在下载的课件 id，0 为空闲
    private int currentId;
    /**
     * Kept so that cancel can interrupt the worker thread.
     */
    private Future<?> currentTask;

    public class DownloadBinder extends Binder {

        //加入下载列表
        public void addDownload(int lessonId) {
            // Marks the lesson as listed before queueing it.
            DownloadDao.setIsDown(ZYDownloadService.this, lessonId, 5);
            enqueue(lessonId);
        }

        public void startDownload(int lessonId) {
            enqueue(lessonId);
        }

        public void pauseDownload(int lessonId) {
            cancel(lessonId);
        }

        public void pauseAll() {
            DownloadDao.pauseAll(ZYDownloadService.this);
            // Cancels only the running lesson; when idle, currentId is 0 and cancel does nothing.
            cancel(currentId);
        }

        public void deleteDownload(int lessonId) {
            cancel(lessonId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    private synchronized void enqueue(int lessonId) {
        if (currentId == 0) {
            start(lessonId);
        } else if (currentId != lessonId) {
            DownloadDao.setDownloadStatus(this, lessonId, 3);
        }
    }

    private synchronized void cancel(int lessonId) {
        // Lessons that are not running are left alone here.
        if (lessonId != 0 && lessonId == currentId) {
            // cancel(true) interrupts the worker; download checks the interrupt flag and returns
            // without calling finished, since the slot was already freed here.
            currentTask.cancel(true);
            currentId = 0;
            startNext();
        }
    }

    /**
     * Always entered while holding the lock, either from enqueue or through startNext called from
     * cancel or finished.
     */
    private synchronized void start(final int lessonId) {
        currentId = lessonId;
        DownloadDao.setDownloadStatus(this, lessonId, 1);
        currentTask = executor.submit(new Runnable() {
            @Override
            public void run() {
                download(lessonId);
            }
        });
    }

    private synchronized void finished(int lessonId) {
        // Ignores a task that ends after being cancelled and replaced, so it cannot clear the
        // newer lesson.
        if (currentId == lessonId) {
            currentId = 0;
            startNext();
        }
    }

    //取排队中的第一个
    private void startNext() {
        ChooseClassRecord next = DownloadDao.getFirstFinished(this);
        if (next != null) {
            start(next.serverId);
        }
    }

    private void download(int lessonId) {
        ChooseClassRecord record = DownloadDao.getRecord(this, lessonId);
        try {
            // 没有下载目录（存储未挂载）时不写文件，这一课停在暂停
            String root = CommonUtils.getDownloadDirectory();
            if (root == null) {
                throw new IOException("no download directory");
            }
            File dir = new File(root, String.valueOf(lessonId));
            String url = UserSettings.getSiteDownProtocol() + "://" + UserSettings.getSiteDownType() + "/"
                    + record.playStopUrl + "/" + PLAYLIST;
            // With the PCDN setting '1', the URL is rewritten through PcdnManager.
            if (UserSettings.getSiteDownPcdn().equals("1")) {
                url = PcdnManager.PCDNAddress("vod", url);
            }
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, which the catch
            // below turns into status 2.
            HttpUrl playlistUrl = HttpUrl.get(url);
            String playlist = fetchText(playlistUrl);
            List<String> segments = new ArrayList<>();
            // The first pass only counts segment lines, for the size estimate below.
            for (String line : playlist.split("\n")) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    segments.add(line);
                }
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // 分片存为 0.ts、1.ts …，本地列表按同样的顺序改写
            StringBuilder local = new StringBuilder();
            long done = 0;
            int index = 0;
            for (String line : playlist.split("\n")) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    local.append(line).append('\n');
                    continue;
                }
                String name = index + ".ts";
                // Segment URIs are resolved against the playlist URL, so relative entries work.
                done += fetchFile(playlistUrl.resolve(trimmed), new File(dir, name));
                index++;
                local.append(name).append('\n');
                DownloadDao.setDownloadSize(this, lessonId, done);
                // Estimated total from the average segment so far: 3,000,000 bytes after 2 of 10
                // segments gives 15,000,000.
                DownloadDao.setTotalSize(this, lessonId, done * segments.size() / index);
                // Checked after each segment, so a cancel that raises no error takes effect once
                // the current segment is written.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
            }
            // The rewritten playlist keeps the remote file name and sits in the lesson folder
            // beside its segments.
            File localPlaylist = new File(dir, PLAYLIST);
            try (OutputStream out = new FileOutputStream(localPlaylist)) {
                out.write(local.toString().getBytes("UTF-8"));
            }
            // Replaces the estimate with the exact byte count.
            DownloadDao.setTotalSize(this, lessonId, done);
            DownloadDao.setLocalPath(this, lessonId, localPlaylist.getPath());
            DownloadDao.setDownloadStatus(this, lessonId, 4);
        } catch (IOException | IllegalArgumentException e) {
            // An error caused by cancellation is not recorded as status 2.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            LogUtils.error(TAG, lessonId + " " + e);
            DownloadDao.setDownloadStatus(this, lessonId, 2);
        }
        finished(lessonId);
    }

    private String fetchText(HttpUrl url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = body(response, url);
            return body.string();
        }
    }

    private long fetchFile(HttpUrl url, File file) throws IOException {
        // Both the response and the file stream are closed on exit, and an existing file is
        // overwritten.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
             OutputStream out = new FileOutputStream(file)) {
            InputStream in = body(response, url).byteStream();
            byte[] buffer = new byte[8192];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
            return total;
        }
    }

    private static ResponseBody body(Response response, HttpUrl url) throws IOException {
        // Any non-2xx status or missing body becomes an IOException carrying the code and the URL.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException(response.code() + " " + url);
        }
        return response.body();
    }
}
