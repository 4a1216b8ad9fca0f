/*
 * Downloads one URL to a file on a new thread started by each call, streaming the response body to
 * disk and reporting through the caller's listener. getInstance hands out one shared instance,
 * which keeps no state between downloads. Every listener callback runs on the download thread, so
 * a caller that updates views has to post back to the main thread itself.
 */
package com.welvivio.teachercert.view.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载单个文件到指定目录，在下载线程上回调进度（百分比）、成功、失败
 */
public class DownloadManager {

    private static DownloadManager instance;

    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(final String url, final String dir, final String fileName, final DownloadListener listener) {
        new Thread() {
            @Override
            public void run() {
                // The File is built before the try so the catch can delete a partly written file.
                File file = new File(dir, fileName);
                try {
                    // If the directory cannot be made, opening the output stream throws and the
                    // download ends in onFailure.
                    new File(dir).mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(20 * 1000);
                    conn.setReadTimeout(20 * 1000);
                    // Any status other than 200 fails before the file is opened, so nothing is
                    // written.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        conn.disconnect();
                        listener.onFailure();
                        return;
                    }
                    // The length is -1 when the server sends none; then no progress is reported,
                    // only success or failure.
                    long total = conn.getContentLength();
                    long done = 0;
                    InputStream in = conn.getInputStream();
                    OutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            if (total > 0) {
                                // Percent is computed in long arithmetic: 50000 of 200000 bytes
                                // gives 50000*100/200000 = 25.
                                listener.onProgress((int) (done * 100 / total));
                            }
                        }
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                        in.close();
                        conn.disconnect();
                    }
                    listener.onSuccess();
                } catch (Exception e) {
                    // Any exception, timeouts included, removes the partial file before failure is
                    // reported.
                    file.delete();
                    listener.onFailure();
                }
            }
        }.start();
    }
}
