/*
 * Receives the bytes read so far, the total length, and whether reading ended.
 */
package com.welvivio.teachercert.view.progress;

/**
 * 下载进度回调
 */
public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
