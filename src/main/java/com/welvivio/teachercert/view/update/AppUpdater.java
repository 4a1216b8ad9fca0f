/*
 * Checks for a newer app version, asks the user to update, downloads the APK to a fixed file in
 * the download directory and hands it to the system installer. checkUpdate runs the presenter's
 * check on a new thread, and the presenter reports back through onCheckResult. That method posts
 * message 1001 so getUpdateType and the dialog run on the handler's thread. Confirming starts
 * downloadWithManager, and on success launchInstall posts installApk back to the handler.
 * installApk refuses any file whose package name or signatures differ from the installed app. The
 * fields updateInfo and progressDialog carry state from the check through the dialog to the
 * download and the install.
 */
package com.welvivio.teachercert.view.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.welvivio.teachercert.presenter.UpdatePresenter;
import com.welvivio.teachercert.view.bean.UpdateInfo;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.UpdateContract;
import com.welvivio.teachercert.view.customview.AlertDialogBuilder;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.DownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.ClientProtocolException;

public class AppUpdater implements UpdateContract.UpdateView {
    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Null until onCheckResult stores the server's answer; the dialog, its buttons and installApk
     * all read it afterwards.
     */
    private UpdateInfo.ResultDataBean updateInfo;
    /**
     * When true, the "already latest" toast is suppressed, and an optional update the user
     * declined earlier is not offered again.
     */
    private boolean silent = false;
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * message 1001 and every posted Runnable run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Only types 2 and 3 show a dialog; type 0 falls through to the no-update
                    // branch.
                    int updateDialogType = getUpdateType();
                    if (updateDialogType > 1) {
                        showUpdateDialog(updateDialogType);
                    } else {
                        if (!silent) {
                            Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                        // With no update to offer, any APK left from an earlier download in the
                        // same fixed file is deleted.
                        if (CommonUtils.getDownloadDirectory() != null) {
                            File file = new File(CommonUtils.getDownloadDirectory() + File.separator + "zhongye.apk");
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                    break;
            }
        }
    };

    public AppUpdater(Activity act, boolean silent) {
        this.activity = act;
        this.silent = silent;
    }

    public void checkUpdate() {
        // The presenter is given this view, so its result comes back through onCheckResult, which
        // may be called on the worker thread started here.
        final UpdatePresenter updateApi = new UpdatePresenter(this);
        new Thread() {
            @Override
            public void run() {
                updateApi.checkUpdate();
            }
        }.start();
    }

    @Override
    public void onCheckResult(UpdateInfo.ResultDataBean updateInfo) {
        this.updateInfo = updateInfo;
        // The result is passed on as a message instead of being handled directly, so the dialog
        // code runs on the handler's thread and not on the thread that delivered the result.
        handler.sendEmptyMessage(1001);
    }

    // 0: no update, 2: optional update, 3: forced update
    private int getUpdateType() {
        int dialogType = 0;
        if (updateInfo != null) {
            int updateVersion = updateInfo.getVersionCode();
            int currentVersion = getCurrentVersionCode();
            int ignoreVersion = UserSettings.getAppIgnoreVersion();
            // A version of 0 means unknown, and getCurrentVersionCode returns 0 when the lookup
            // fails. Either being 0 gives no prompt. Example: server 105, installed 104,
            // isForceUpdate "1" gives 3; any other flag value gives 2, or 0 on a silent
            // check when 105 was declined.
            if ((updateVersion != 0) && (currentVersion != 0)) {
                if (updateVersion > currentVersion) {
                    dialogType = TextUtils.equals(updateInfo.getIsForceUpdate(), "1") ? 3 : 2;
                    // Only optional updates can be skipped, and only on silent checks; a forced
                    // update, or a check the user starts by hand, still shows the dialog.
                    if (dialogType == 2 && silent && updateVersion == ignoreVersion) {
                        dialogType = 0;
                    }
                }
            }
        }
        return dialogType;
    }

    private int getCurrentVersionCode() {
        int currentVersion = 0;
        try {
            PackageInfo info =
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // This value is compared with the server's versionCode in getUpdateType.
            currentVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return currentVersion;
    }

    private void showUpdateDialog(int dialogType) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity).builder();
        // The dialog cannot be cancelled. A forced update (type 3) gets only the confirm button,
        // so updating is the only choice offered.
        builder.setCancelable(false)
                .setTitle("博学教师资格证发现新的版本")
                .setMsg(updateInfo.getDescription().replaceAll("\\\\n", "\n"))
                .setPositiveButton("确认更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null download directory is taken to mean storage is unavailable, and
                        // no download starts.
                        if (CommonUtils.getDownloadDirectory() != null) {
                            downloadWithManager(updateInfo.getUrl());
                        } else {
                            Toast.makeText(activity, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        if (dialogType == 2) {
            builder.setNegativeButton("取消更新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores this version, so getUpdateType returns 0 for it on later
                    // silent checks.
                    UserSettings.setAppIgnoreVersion(updateInfo.getVersionCode());
                }
            });
        }
        // The dialog is skipped when the activity is already finishing, because its window could
        // not be shown.
        if (!activity.isFinishing()) {
            builder.show(true);
        }
    }

    private void showProgressDialog(Activity context) {
        // A new dialog replaces the field on every call. The maximum of 100 means progress is
        // given in percent.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在下载...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    /**
     * Streams the APK with HttpURLConnection into the same fixed file, in 256-byte chunks, and
     * posts the progress to the UI thread after each chunk.
     */
    private void downloadApk(final String urlStr) {
        showProgressDialog(activity);
        new Thread() {
            public void run() {
                RandomAccessFile raf = null;
                InputStream is = null;
                try {

                    final URL url = new URL(urlStr);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(20 * 1000);
                    conn.setReadTimeout(20 * 1000);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Accept-Language", "zh-CN");
                    int downloadedSize = 0;
                    // Mode "rw" creates the file if needed and starts writing at offset 0.
                    raf = new RandomAccessFile(
                            CommonUtils.getDownloadDirectory() + File.separator + "zhongye.apk",
                            "rw");
                    conn.connect();
                    is = conn.getInputStream();
                    byte[] buffer = new byte[256];
                    int len = 0;
                    final int total = conn.getContentLength();
                    while ((len = is.read(buffer)) != -1) {
                        raf.write(buffer, 0, len);
                        downloadedSize += len;
                        // The running total is copied into a final local so the anonymous Runnable
                        // can capture the value for this chunk.
                        final int downloaded = downloadedSize;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The multiplication is done in long so a large file cannot
                                // overflow int. Example: 512 of 2048 bytes gives 512*100/2048 =
                                // 25.
                                progressDialog.setProgress((int) (downloaded * 100L / total));
                            }
                        });
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setMessage("下载完成");
                        }
                    });
                    // Reached only after the whole stream has been read without an exception.
                    launchInstall();
                } catch (ClientProtocolException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.hide();
                            if (activity != null) {
                                Toast.makeText(activity, "更新失败，请到手机应用市场下载更新", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                } catch (IOException ex) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.hide();
                            if (activity != null) {
                                Toast.makeText(activity, "更新失败，请到手机应用市场下载更新", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                } finally {
                    // The file and the stream are closed even after a failure, and an error while
                    // closing is reported with the same toast.
                    try {
                        if (raf != null) {
                            raf.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception ex) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.hide();
                                if (activity != null) {
                                    Toast.makeText(activity, "更新失败，请到手机应用市场下载更新",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
        }.start();
    }

    private void downloadWithManager(String url) {
        showProgressDialog(activity);
        // The directory, with a trailing separator, and the file name are passed separately; they
        // must name the same file that installApk later opens.
        DownloadManager.getInstance().download(url, CommonUtils.getDownloadDirectory() + File.separator,
                "zhongye.apk", new DownloadManager.DownloadListener() {
                    @Override
                    public void onSuccess() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The install starts only while the activity is still alive, because
                        // installApk uses it for the signature check and to start the installer.
                        if (activity != null && !activity.isFinishing()) {
                            launchInstall();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The value is applied directly against the dialog's maximum of 100.
                        progressDialog.setProgress(progress);
                    }

                    @Override
                    public void onFailure() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The toast is wrapped in runOnUiThread, so it shows on the main thread
                        // whichever thread calls onFailure.
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, "更新失败，请到手机应用市场下载更新",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
    }

    private void launchInstall() {
        // Posting moves installApk onto the handler's thread, whichever thread called this.
        handler.post(new Runnable() {
            @Override
            public void run() {
                installApk();
            }
        });
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, declares this
     * app's package name and has exactly the same set of signatures as the installed app.
     * Comparing HashSets ignores order. An archive with the right package but a different key
     * gives false, and so does a failed lookup.
     */
    private boolean hasSameSignatureAsInstalledApp(File apkFile) {
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo archiveInfo =
                    pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null
                    || archiveInfo.signatures.length == 0
                    || !activity.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo =
                    pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk() {
        File apkFile = new File(CommonUtils.getDownloadDirectory(), "zhongye.apk");
        // On a mismatch the downloaded file is deleted, so no install starts and no unverified
        // file is left behind.
        if (!hasSameSignatureAsInstalledApp(apkFile)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            apkFile.delete();
            Toast.makeText(activity, "更新失败，请到手机应用市场下载更新", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        // The installer is started as a new task, separate from this activity's task.
        installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3  共享的文件
            Uri apkUri =
                    FileProvider.getUriForFile(activity, "com.welvivio.teachercert.fileprovider",
                            new File(CommonUtils.getDownloadDirectory() + File.separator,
                                    "zhongye.apk"));
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installApkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 a plain file URI is used, with no FileProvider and no read grant.
            installApkIntent.setDataAndType(
                    Uri.fromFile(new File(CommonUtils.getDownloadDirectory(), "zhongye.apk")),
                    "application/vnd.android.package-archive");
        }
        activity.startActivity(installApkIntent);
        // These run as soon as the installer activity is started. Storing the version as ignored
        // stops later silent checks from offering it again as an optional update.
        UserSettings.setUpdateApp(true);
        UserSettings.setAppIgnoreVersion(updateInfo.getVersionCode());
    }
}
