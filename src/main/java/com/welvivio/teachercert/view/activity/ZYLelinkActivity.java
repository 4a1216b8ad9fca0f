/*
 * Lets the user pick a Lelink cast receiver from a list and play the media URL from the launching
 * intent on it. onCreate asks for storage, phone-state and location permissions, and the
 * LelinkController is created only when all of them are granted. Once created, the controller is
 * wired to the shared ViewCallback and told to browse. Each refresh shows the loading state and
 * restarts a ten-second timer that turns an empty result into the error view. Device and
 * connection events arrive in callback.onResult, which refreshes the adapter and, on key 10,
 * starts or stops playback through playCurrentMedia.
 */
package com.welvivio.teachercert.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.LelinkDeviceAdapter;
import com.welvivio.teachercert.view.customview.AlertDialogBuilder;
import com.welvivio.teachercert.view.customview.MultipleStatusView;
import com.welvivio.teachercert.view.callback.LelinkController;
import com.welvivio.teachercert.view.callback.ViewCallback;
import com.welvivio.teachercert.view.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYLelinkActivity extends AppCompatActivity implements LelinkDeviceAdapter.OnDeviceConnectListener {

    /**
     * Request code for the location permission request made in browseDevices.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 3;

    @BindView(R.id.multiply_lelink)
    MultipleStatusView multiplyLelink;
    @BindView(R.id.recy_lelink)
    RecyclerView recyLelink;

    private LelinkDeviceAdapter adapter;
    private RxPermissions rxPermissions;
    /**
     * Media address handed to the receiver; set by readArguments and read only in
     * playCurrentMedia.
     */
    private String url;
    /**
     * Chooses playLocalMedia over playNetMedia when playback starts.
     */
    private boolean isLocal;
    /**
     * Built once and then restarted by startSearchTimer; only cancelSearchTimer sets it back to
     * null.
     */
    private CountDownTimer searchTimer;
    private Button retryButton;
    /**
     * Stays null until every requested permission is granted; most methods check it and show a
     * toast instead of acting.
     */
    private LelinkController controller;
    private String tag = ZYLelinkActivity.class.getSimpleName();
    /**
     * Adapter position of the device last tapped, or -1 for none; callback keys 2, 11 and 12 reset
     * it, and it goes to the adapter together with authorized so the row can be marked.
     */
    private int selectedIndex = -1;
    /**
     * Set true by callback key 21 and false by keys 20 and 23; playCurrentMedia reads it to decide
     * between stopping and starting playback.
     */
    private boolean isCasting = false;

    private boolean authorized = false;
    private boolean browsing = true;

    /**
     * The adapter is built on the initial empty list; updateServiceList later replaces this
     * reference with the controller's list and passes it to the adapter explicitly.
     */
    List<LelinkServiceInfo> serviceList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lelink_layout);
        ButterKnife.bind(this);

        // The controller is created only in the grant callback, so if the refresh made by
        // initViews runs before it, browseDevices just shows a toast; initController refreshes
        // again once the controller exists.
        checkAndRequestPermissions();
        initViews();
        readArguments(getIntent().getExtras());
    }

    @OnClick({R.id.back, R.id.button_kaifapiao_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_kaifapiao_reset:
                // A reset tap is ignored while the status view reports status 1; otherwise
                // browsing and the countdown are restarted.
                if (multiplyLelink.getViewStatus() != 1) {
                    refreshDevices();
                }
                break;
        }
    }


    /**
     * With no extras, url stays null and isLocal stays false; with extras but no such keys, url
     * becomes "" and isLocal false.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            isLocal = bundle.getBoolean("isLocal", false);
            url = bundle.getString("url", "");
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    private void checkAndRequestPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // RxPermissions emits one Boolean that is true only if all four permissions are granted,
        // so a single refusal opens the settings dialog and no controller is created.
        rxPermissions.request(
                        //存储
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        // 电话状态
                        Manifest.permission.READ_PHONE_STATE,
                        // 定位
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showPermissionDialog();
                        } else {
                            initController();
                        }
                    }
                });
    }

    private void initViews() {
        serviceList = new ArrayList<>();
        recyLelink.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LelinkDeviceAdapter(serviceList);
        recyLelink.setAdapter(adapter);
        adapter.setOnDeviceConnectListener(this);
        refreshDevices();
    }

    private void setupRetryButton() {
        if (retryButton == null) {
            // Looked up only when a timeout shows the error view, and bound just once because the
            // button is cached; if the id is not found the field stays null and the lookup repeats
            // on the next timeout.
            retryButton = findViewById(R.id.btn_lelink_retry);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshDevices();
                    }
                });
            }
        }
    }

    /**
     * Loading state, browse request and countdown start together, so a refresh that yields no
     * devices falls back to the error view after ten seconds.
     */
    private void refreshDevices() {
        multiplyLelink.showLoading();
        // 开始浏览设备
        browseDevices();

        startSearchTimer();
    }

    public void initController() {
        // The callback is attached before initSdk, and a refresh follows immediately because any
        // earlier browse ran without a controller.
        controller = new LelinkController(this);
        controller.setCallback(callback);
        controller.initSdk(this);
        refreshDevices();
    }

    private void selectDevice(boolean showTip, int position) {
        // position comes from the adapter, which was last given serviceList, so the index refers
        // to this same list.
        LelinkServiceInfo selectedDevice = serviceList.get(position);
        // A missing controller or a null entry skips selection; the toast appears only when
        // showTip is true, and onConnect passes false.
        if (controller != null && selectedDevice != null) {
            controller.setSelectedDevice(selectedDevice);

        } else if (showTip) {
            Toast.makeText(ZYLelinkActivity.this, "未初始化或未选择设备", Toast.LENGTH_SHORT).show();
        }
    }


    private void castToDevice(LelinkServiceInfo selectedDevice) {
        if (controller != null) {
            controller.connect(selectedDevice);
        } else {
            Toast.makeText(ZYLelinkActivity.this, "未初始化或未选择设备", Toast.LENGTH_SHORT).show();
        }
    }


    private void browseDevices() {
        // The system request is made only when both location permissions are denied; its result is
        // not awaited, so the browse below proceeds in the same call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_PERMISSIONS);
        }
        if (controller != null) {
            LogUtils.info(tag, "browse type:" + "All");
            LogUtils.info(tag, "browse type:" + "All");

            if (!browsing) {
                browsing = true;
            }
            controller.browse(0);

        } else {
            Toast.makeText(ZYLelinkActivity.this, "权限不够", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the loading state with the list if devices exist, otherwise with the error view and
     * retry button; browsing is stopped in both cases.
     */
    private void handleSearchTimeout() {
        // 隐藏Loading状态
        if (serviceList != null && serviceList.size() > 0) {
            multiplyLelink.showContent();
            // 找到设备或已有设备，显示正常内容
        } else {
            multiplyLelink.showError();
            // 未找到设备，显示错误状态
            setupRetryButton();
        }
        // 停止设备搜索
        if (controller != null) {
            controller.stopBrowse();
        } else {
            Toast.makeText(this, "权限不够", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 搜索倒计开始
     */
    public void startSearchTimer() {
        // An existing timer restarts from the full ten seconds instead of being rebuilt.
        if (searchTimer != null) {
            searchTimer.start();
        } else {
            // 10秒找不到设备提示
            searchTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (!isFinishing()) {
                        // If devices were reported during the countdown, the timeout handling is
                        // skipped because the list update has already switched the view.
                        if (serviceList == null || serviceList.size() <= 0) {
                            handleSearchTimeout();
                        }
                        if (searchTimer != null) {
                            searchTimer.cancel();
                        }
                    }
                }
            }.start();
        }
    }


    /**
     * Nulling the field makes the next startSearchTimer build a fresh timer rather than restart a
     * cancelled one.
     */
    private void cancelSearchTimer() {
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }
    }


    /**
     * value is cast according to key: a String for 10, 11 and 12 and a long array for 25, so the
     * controller must send those types.
     */
    private ViewCallback callback = new ViewCallback() {
        @Override
        public void onResult(int key, Object value) {
            switch (key) {
                case 1:
                    // Key 1 also marks browsing as finished before reloading; key 3 only reloads.
                    if (browsing) {
                        browsing = false;
                    }
                    updateServiceList();
                    break;
                case 2:
                    authorized = false;
                    selectedIndex = -1;
                    Toast.makeText(ZYLelinkActivity.this, "Auth错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    updateServiceList();
                    break;
                case 10:
                    // Key 10 marks the device authorised and at once runs playCurrentMedia, which
                    // starts playback or, if isCasting, stops it.
                    authorized = true;
                    playCurrentMedia();
                    Toast.makeText(ZYLelinkActivity.this, (String) value, Toast.LENGTH_SHORT).show();
                    break;
                case 11:
                    // Keys 11 and 12 clear both authorisation and selection before reloading, so
                    // the adapter receives -1 and false.
                    authorized = false;
                    selectedIndex = -1;
                    Toast.makeText(ZYLelinkActivity.this, (String) value, Toast.LENGTH_SHORT).show();
                    updateServiceList();
                    break;
                case 12:
                    authorized = false;
                    selectedIndex = -1;
                    Toast.makeText(ZYLelinkActivity.this, (String) value, Toast.LENGTH_SHORT).show();
                    updateServiceList();
                    break;
                case 20:
                    isCasting = false;
                    break;
                case 21:
                    isCasting = true;
                    break;
                case 23:
                    isCasting = false;
                    break;
                case 25:
                    long[] longs = (long[]) value;
                    long cur = longs[0];
                    long max = longs[1];
                    break;
            }
        }

        @Override
        public void onMessage(String msg) {

        }
    };


    /**
     * Does nothing while controller is null; an empty or null list switches to the error view even
     * while the countdown is still running.
     */
    private void updateServiceList() {
        if (controller != null) {

            serviceList = controller.getDevices();
            if (serviceList != null && serviceList.size() > 0) {
                adapter.updateDevices(serviceList, selectedIndex, authorized);
                multiplyLelink.showContent();
            } else {
                multiplyLelink.showError();
            }

        }
    }


    private void playCurrentMedia() {
        if (controller == null) {
            Toast.makeText(ZYLelinkActivity.this, "未初始化或未选择设备", Toast.LENGTH_SHORT).show();
            return;
        }

        // 获取已连接的设备列表
        final List<LelinkServiceInfo> selectedInfos = controller.getConnectedDevices();
        if (selectedInfos == null || selectedInfos.isEmpty()) {
            Toast.makeText(ZYLelinkActivity.this, "请先连接设备", Toast.LENGTH_SHORT).show();
            return;
        }

        // Works as a toggle: a call while casting stops playback and clears isCasting locally,
        // without waiting for a callback.
        if (isCasting) {
            isCasting = false;
            // 停止投放
            controller.stopPlay();

        } else {
            // 开始视频投放
            if (isLocal) {
                controller.playLocalMedia(url, 103);
            } else {
                controller.playNetMedia(url, 102);
            }
        }
    }


    private void showPermissionDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this)
                .builder();
        builder.setMsg("投屏需要开启存储以及位置相关权限\n请去设置中开启权限")
                .setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        // Request code 10 links the settings screen to onActivityResult, which
                        // asks for the permissions again on return.
                        startActivityForResult(intent, 10);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelable(false);
        builder.show(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The retry happens only while no controller exists, so returning from settings after a
        // grant does not create a second one.
        if (requestCode == 10 && controller == null) {
            checkAndRequestPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown keeps onFinish from running after destroy; browsing is stopped
        // as well.
        cancelSearchTimer();
        if (controller != null) {
            controller.stopBrowse();
        }
    }

    @Override
    public void onConnect(LelinkServiceInfo info, int position) {
        // selectedIndex is stored first so that updateServiceList passes the new position to the
        // adapter together with the current authorized flag.
        selectedIndex = position;
        selectDevice(false, position);
        castToDevice(info);
        updateServiceList();
    }
}
