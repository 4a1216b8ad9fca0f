/*
 * Wraps casting-device search, connection and playback in one object and reports each outcome to a
 * ViewCallback on the main thread. browse posts a main-looper task that reports TYPE_3 with a
 * message when the device list is empty and TYPE_1 otherwise, unless stopBrowse clears the flag
 * first. connect accepts only devices already in the browse list, marks them connected and
 * selected, and reports ACTION_10 or ACTION_12. Playback requires the selected device to be
 * connected and otherwise reports ACTION_12. Within this class browseDevices is only ever cleared,
 * never added to.
 */
package com.welvivio.teachercert.view.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐播投屏封装：搜索、连接设备，推送播放，结果经 ViewCallback 交回（1 搜到、3 没搜到、10 已连接、12 连接失败、20 停止）
 */
public class LelinkController {

    /**
     * Kept as the application context, so holding it does not keep an Activity alive.
     */
    private Context context;
    private ViewCallback callback;
    /**
     * Bound to the main looper, so browse results and every report reach the callback on the UI
     * thread in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Devices found by browsing; connect refuses anything not in this list. The getters hand out
     * copies, so callers cannot change it.
     */
    private final List<LelinkServiceInfo> browseDevices = new ArrayList<>();
    /**
     * Devices that connect accepted. It holds no duplicates because connect checks contains before
     * adding.
     */
    private final List<LelinkServiceInfo> connectedDevices = new ArrayList<>();
    private LelinkServiceInfo selectedDevice;
    /**
     * Set by browse and cleared by stopBrowse or by the posted task, which lets stopBrowse cancel
     * a result that is still pending.
     */
    private boolean browsing;

    public LelinkController(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(ViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears both lists but keeps selectedDevice and the callback. A selection made before init is
     * still rejected by play, because connectedDevices is now empty.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        browseDevices.clear();
        connectedDevices.clear();
    }

    public void initSdk(Context context) {
        init(context);
    }

    /**
     * 搜索局域网内的接收端；本机没有乐播接收端，搜索结束时列表为空
     *
     * @param type 0 全部
     */
    public void browse(int type) {
        // The result is posted rather than reported at once, so a stopBrowse that runs before the
        // task suppresses it. If browse is called twice before the loop runs, the first task
        // clears the flag and the second returns, so only one result arrives.
        browsing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!browsing) {
                    return;
                }
                browsing = false;
                // report posts again, so the callback runs one main-loop turn after this task.
                report(browseDevices.isEmpty() ? ViewCallback.TYPE_3 : ViewCallback.TYPE_1,
                        browseDevices.isEmpty() ? "未发现可投屏设备" : null);
            }
        });
    }

    public void stopBrowse() {
        browsing = false;
    }

    public List<LelinkServiceInfo> getBrowseDevices() {
        // Returns a snapshot, so a later init does not change a list already handed out.
        return new ArrayList<>(browseDevices);
    }

    public List<LelinkServiceInfo> getDevices() {
        return getBrowseDevices();
    }

    public List<LelinkServiceInfo> getConnectedDevices() {
        return new ArrayList<>(connectedDevices);
    }

    public void selectDevice(LelinkServiceInfo info) {
        selectedDevice = info;
    }

    public void setSelectedDevice(LelinkServiceInfo info) {
        selectDevice(info);
    }

    /** 只能连接搜到的设备 */
    public void connect(LelinkServiceInfo info) {
        // A null or unbrowsed device gets ACTION_12 and leaves the current selection unchanged.
        if (info != null && browseDevices.contains(info)) {
            selectedDevice = info;
            // Connecting the same device again does not add a duplicate, but ACTION_10 is still
            // reported each time.
            if (!connectedDevices.contains(info)) {
                connectedDevices.add(info);
            }
            report(ViewCallback.ACTION_10, "已连接" + info.getName());
        } else {
            report(ViewCallback.ACTION_12, "连接失败");
        }
    }

    /**
     * mediaType is not consulted; both entry points share play.
     */
    public void playNetMedia(String url, int mediaType) {
        play(url);
    }

    public void playLocalMedia(String path, int mediaType) {
        play(path);
    }

    /**
     * When the selected device is connected, no callback is made at all; otherwise ACTION_12 is
     * reported with a prompt.
     */
    private void play(String url) {
        if (selectedDevice == null || !connectedDevices.contains(selectedDevice)) {
            report(ViewCallback.ACTION_12, "请先连接设备");
        }
    }

    /**
     * Reports REQUEST_20 every time, whether or not anything is connected or playing.
     */
    public void stopPlay() {
        report(ViewCallback.REQUEST_20, null);
    }

    /**
     * Returns without posting when no callback is set at call time. Each event reaches the
     * callback later, on the main thread, even when report is called from that thread.
     */
    private void report(final int type, final Object value) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(type, value);
            }
        });
    }
}
