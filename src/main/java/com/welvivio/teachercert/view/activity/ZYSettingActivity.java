/*
 * Settings screen: shows the version text and cache size, keeps two switches in line with stored
 * preferences, and handles taps for the update check, password change, cache clearing, the two
 * policy pages and logout. initViews reads the stored flags into notificationEnabled and
 * wifiEnabled, then initSwitches paints the switches from them before attaching listeners that
 * write changes back through UserSettings. onViewClicked dispatches each tap by view id. Views are
 * bound with ButterKnife in onCreate.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.ConfirmDialog;
import com.welvivio.teachercert.view.update.AppUpdater;
import com.welvivio.teachercert.view.utils.CacheUtils;
import com.welvivio.teachercert.view.utils.VersionUtils;
import com.welvivio.teachercert.view.utils.WebNavigator;

/**
 * 描述：设置页面
 */
public class ZYSettingActivity extends BaseActivity {

    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.banben_rela)
    RelativeLayout banbenRela;
    @BindView(R.id.update_mima_rela)
    RelativeLayout updateMimaRela;
    @BindView(R.id.activity_setting_notification)
    Switch activitySettingNotification;
    @BindView(R.id.activity_setting_wifi)
    Switch activitySettingWifi;
    @BindView(R.id.setting_banben_num)
    TextView settingBanbenNum;
    @BindView(R.id.clear_huancun_rela)
    RelativeLayout clearHuancunRela;
    @BindView(R.id.setting_huancun_num)
    TextView settingHuancunNum;
    @BindView(R.id.xieyi_rela)
    RelativeLayout xieyiRela;
    @BindView(R.id.tuichu_bt)
    Button tuichuBt;

    /**
     * Copies of the stored flags taken in initViews. They set only the switches' starting state
     * and are not updated when a switch changes.
     */
    private boolean notificationEnabled;
    private boolean wifiEnabled;

    @Override
    public int getLayoutId() {

        return R.layout.activity_zysetting;
    }

    @Override
    public void initViews() {
        notificationEnabled = UserSettings.getNotification();
        wifiEnabled = UserSettings.getNotifiWifi();
        settingBanbenNum.setText(VersionUtils.getChannelCode(this));
        // If reading the cache size fails, the stack trace is printed and the label keeps its
        // layout text. initSwitches still runs afterwards.
        try {
            settingHuancunNum.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSwitches();

    }

    /**
     * setChecked runs before each listener is attached. Restoring the saved state therefore does
     * not fire onCheckedChanged, and the system settings page does not open on every visit.
     */
    private void initSwitches() {
        //通知
        if (notificationEnabled) {
            activitySettingNotification.setChecked(true);
            activitySettingNotification.setSwitchTextAppearance(this, R.style.s_true);
        } else {
            activitySettingNotification.setChecked(false);
            activitySettingNotification.setSwitchTextAppearance(this, R.style.s_false);
        }
        activitySettingNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on saves true and opens the system notification page. Turning
                // it off only saves false and opens nothing. The switch follows the stored flag,
                // not the system's own notification setting.
                if (b) {
                    activitySettingNotification.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_true);
                    UserSettings.setNotification(true);
                    //跳转系统设置界面
                    Intent intent = new Intent();
                    // Chooses by API level. 26 and up pass the package under the platform's
                    // app-package extra. 21–25 use the app_package and app_uid extras on the same
                    // action. 19 opens the app details page through a package: URI. 15–18 and 20
                    // open app details as a new task.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //android 8.0引导
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                    } else if (Build.VERSION.SDK_INT >= 15) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    startActivity(intent);
                } else {
                    UserSettings.setNotification(false);
                    activitySettingNotification.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_false);
                }
            }
        });

        //wifi
        if (wifiEnabled) {
            activitySettingWifi.setChecked(true);
            activitySettingWifi.setSwitchTextAppearance(this, R.style.s_true);
        } else {
            activitySettingWifi.setChecked(false);
            activitySettingWifi.setSwitchTextAppearance(this, R.style.s_false);
        }
        activitySettingWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // One switch drives both the notify-on-wifi and download-on-wifi flags, but only
                // getNotifiWifi is read back to set its starting state.
                if (b) {
                    UserSettings.setNotifiWifi(true);
                    UserSettings.setDownloadWifi(true);
                } else {
                    UserSettings.setNotifiWifi(false);
                    UserSettings.setDownloadWifi(false);
                }
            }
        });
    }


    /**
     * Left empty: this screen does nothing with these callbacks.
     */
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailure(Object msg, Object flag) {

    }

    /**
     * xieyi_deal has a click handler here but no bound field.
     */
    @OnClick({R.id.login_finsh, R.id.banben_rela, R.id.update_mima_rela, R.id.clear_huancun_rela, R.id.xieyi_deal, R.id.xieyi_rela, R.id.tuichu_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.login_finsh:
                finish();
                break;
            case R.id.banben_rela://版本

                Toast.makeText(ZYSettingActivity.this, "检查更新", Toast.LENGTH_SHORT).show();
                // The update check is handed to AppUpdater. The toast only confirms the tap.
                AppUpdater appUpdater = new AppUpdater(this, false);
                appUpdater.checkUpdate();

                break;
            case R.id.update_mima_rela:
                startActivity(new Intent(this, ZYChangePasswordActivity.class));
                break;
            case R.id.clear_huancun_rela:
                try {
                    // The size is read before clearCache, so the toast reports what is being
                    // removed. It is read again afterwards to refresh the label. An exception
                    // skips the remaining steps: if the first read throws, nothing is cleared.
                    Toast.makeText(ZYSettingActivity.this, "已清除" + CacheUtils.getCacheSize(this) + "缓存", Toast.LENGTH_SHORT).show();
                    CacheUtils.clearCache(this);
                    settingHuancunNum.setText(CacheUtils.getCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xieyi_deal:
                // Opens the user agreement. xieyi_rela below opens the privacy policy.
                WebNavigator.openUserAgreement(activity);

                break;
            case R.id.xieyi_rela:
                WebNavigator.openPrivacyPolicy(activity);

                break;
            case R.id.tuichu_bt:
                // 对话框提示
                ConfirmDialog.newInstance("温馨提示", "确定要退出登录？", "取消", "退出").setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        UserSettings.logoutToLogin(ZYSettingActivity.this, "退出登录", 0);
                        finish();
                    }
                }).show(getSupportFragmentManager());

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate returns, so the layout must be inflated by then for the
        // required lookups to succeed.
        ButterKnife.bind(this);
    }
}
