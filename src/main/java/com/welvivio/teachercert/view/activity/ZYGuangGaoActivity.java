/*
 * Shows a web page in a portrait WebView with a title bar, a share button and a back button, and
 * keeps the page, title, loading dialog and progress bar in step. onCreate configures the WebView
 * settings and clients, turns the "url" extra into currentUrl, records network state and posts
 * message 208, so the first load goes through the handler. Several WebView callbacks post codes to
 * the shared handler, which opens new instances of this activity, shows the local error page, sets
 * the title or reloads. currentUrl and networkAvailable are shared by the callbacks, the handler
 * and the share button.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.umeng.analytics.MobclickAgent;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.CustomProgressDialog;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.utils.CommonUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ZYGuangGaoActivity extends BaseActivity {
    private WebView webView;
    private TextView titleView;
    private CustomProgressDialog loadingDialog;
    private ProgressBar progressBar;
    /**
     * Appended to the app's files directory to form the path used for the WebView database and app
     * cache; clearWebCache removes the same directory.
     */
    private static final String CACHE_DIR_NAME = "/webcache";
    private static final String LOG_TAG = "WebViewDemo";
    /**
     * Local asset page shown on load errors or when offline; the handler and onKeyDown compare the
     * current URL against this prefix so the page is not reloaded on top of itself and can be
     * skipped on back.
     */
    private static final String ERROR_PAGE_URL = "file:///android_asset/404.html";
    // 返回码
    private static final int MSG_REQUEST_DONE = 100;
    /**
     * These values are compared with msg.arg1 inside the MSG_REQUEST_DONE branch, separate from
     * the msg.what codes of the outer switch even where the numbers coincide.
     */
    private static final int MSG_RESPONSE_OK = 100;
    private static final int MSG_NETWORK_TIMEOUT = 101;
    private static final int MSG_JSON_ERROR_A = 102;
    private static final int MSG_JSON_ERROR_B = 103;
    /**
     * Set from the connectivity check in onCreate and on every progress callback; message 208
     * reads it to choose between currentUrl and the error page, and onPageStarted reads it to
     * decide on the loading dialog.
     */
    boolean networkAvailable = true;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 在新页面中打开链接
                case 200:

                    // Opens the URL in a fresh instance of this activity; msg.obj is the URL
                    // string that shouldOverrideUrlLoading sends for links containing blank=1.
                    Intent intent = new Intent(ZYGuangGaoActivity.this, ZYGuangGaoActivity.class);
                    intent.putExtra("url", msg.obj.toString());
                    startActivity(intent);

                    break;
                // 在新页面中打开链接，并关闭当前页面
                case 201:

                    Intent intentFinish = new Intent(ZYGuangGaoActivity.this, ZYGuangGaoActivity.class);
                    intentFinish.putExtra("url", msg.obj.toString());
                    startActivity(intentFinish);
                    finish();

                    break;
                // 关闭当前页面
                case 202:

                    finish();

                    break;
                // 设置Activity标题
                case 2:

                    // The page title is set first and then replaced by a non-empty "title" extra,
                    // so a title supplied by the caller wins over the document title.
                    titleView.setText(msg.obj.toString());
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                        titleView.setText(getIntent().getStringExtra("title"));
                    }

                    break;
                //清除web页面缓存
                case 203:

                    // The cache is cleared before the reload so the page is fetched again rather
                    // than served from the deleted stores.
                    clearWebCache();
                    webView.reload();
                    break;
                //隐藏ProgressDialog
                case 205:

                    loadingDialog.hide();

                    break;
                case 404:

                    // Loads the error page only when it is not already the current page, so
                    // repeated error callbacks do not reload it.
                    if (!webView.getUrl().startsWith(ERROR_PAGE_URL)) {
                        webView.loadUrl(ERROR_PAGE_URL);
                    }
                    break;
                // 刷新页面
                case 206:

                    webView.reload();

                    break;
                // 网络可用则加载页面，否则显示错误页
                case 208:

                    // Offline: the WebView is hidden and the error page is loaded once; getUrl is
                    // null before the first load, which the null check covers. onPageStarted makes
                    // the WebView visible again as soon as any load begins, including this one.
                    if (!networkAvailable) {
                        webView.setVisibility(View.GONE);
                        if (webView.getUrl() == null || !webView.getUrl().startsWith(ERROR_PAGE_URL)) {
                            webView.loadUrl(ERROR_PAGE_URL);
                        }
                    } else {
                        webView.loadUrl(currentUrl);
                    }

                    break;
                case MSG_REQUEST_DONE:

                    // The loading dialog is hidden for every result, then arg1 selects the
                    // feedback to show.
                    loadingDialog.hide();

                    switch (msg.arg1) {
                        case MSG_RESPONSE_OK:
                            break;
                        case MSG_NETWORK_TIMEOUT:
                            Toast.makeText(ZYGuangGaoActivity.this, R.string.network_timeout, Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        case MSG_JSON_ERROR_A:

                            try {
                                // msg.obj must hold a JSON string; a toast with errMsg appears
                                // only when Result is false and errCode is 1, and any parse error
                                // or missing key is only logged.
                                JSONObject object = new JSONObject(msg.obj.toString());
                                if (!object.getBoolean("Result")) {
                                    if (object.getInt("errCode") == 1) {
                                        Toast.makeText(ZYGuangGaoActivity.this, object.getString("errMsg"),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                ThrowableExtension.printStackTrace(e);
                            }

                            break;
                        case MSG_JSON_ERROR_B:

                            try {
                                JSONObject object = new JSONObject(msg.obj.toString());
                                if (!object.getBoolean("Result")) {
                                    if (object.getInt("errCode") == 1) {
                                        Toast.makeText(ZYGuangGaoActivity.this, object.getString("errMsg"),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };
    private String currentUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_guangao_layout;
    }

    @Override
    public void initViews() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        webView = findViewById(R.id.wv_guangaoweb);
        titleView = findViewById(R.id.heardTitle);
        progressBar = findViewById(R.id.myProgressBar);
        // Color 0 is fully transparent, so the layout behind shows through until the page paints.
        webView.setBackgroundColor(0);
        // This text goes to the share dialog together with whatever currentUrl holds when the
        // button is tapped.
        final String content = getIntent().getStringExtra("content");
        loadingDialog = new CustomProgressDialog(this);

        findViewById(R.id.study_report_fenxiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentUrl is read at click time, so the latest link followed in this page is
                // shared rather than the first one.
                ShareDialogs.shareWebPageDetailed(ZYGuangGaoActivity.this, currentUrl, content,
                                    "更多精彩，尽在示例学堂");
            }
        });

        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // This is the directory that clearWebCache deletes; both the database and the app cache
        // live under files/webcache.
        String cacheDirPath = getFilesDir().getAbsolutePath() + CACHE_DIR_NAME;
        Log.i("cachePath", cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);

        webSettings.setAppCacheEnabled(true);

        // Images stay blocked until onPageFinished lifts the block, so text and layout load first.
        webSettings.setBlockNetworkImage(true);
        // 10 * 1024 * 1024 = 10,485,760 bytes for the app cache.
        webSettings.setAppCacheMaxSize(10 * 1024 * 1024);
        webSettings.setAllowFileAccess(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        /*设置WebView的CustomWebChromeClient*/
        webView.setWebChromeClient(new CustomWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Refreshed on each progress update so the next 208 message or onPageStarted sees
                // current connectivity.
                if (!CommonUtils.isNetworkConnected(ZYGuangGaoActivity.this)) {
                    networkAvailable = false;
                } else {
                    networkAvailable = true;
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Every load error reported here leads to the local error page through message
                // 404.
                handler.sendEmptyMessage(404);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true means this method dealt with the URL (new activity, external app or its own
                // loadUrl); it becomes false only when starting an external app throws, which
                // leaves the link to the WebView.
                boolean handled = true;

                if (url.indexOf("blank=1") > 0) {
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj = url;
                    handler.sendMessage(msg);
                } else {
                    // Stored before branching, so currentUrl, used by sharing and by message 208,
                    // follows every navigation that is not a blank=1 link, including app links.
                    currentUrl = url;
                    // Links with this custom scheme are handed to whichever app resolves the data
                    // URI.
                    if (!TextUtils.isEmpty(currentUrl) && currentUrl.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=http")) {
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(currentUrl));
                            startActivity(intent);
                        } catch (Exception e) {
                            handled = false;
                        }
                    } else if (!TextUtils.isEmpty(currentUrl) && currentUrl.startsWith("alipays://platformapi/startapp")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
                            startActivity(intent);
                        } catch (Exception e) {
                            handled = false;
                        }
                    } else {
                        // Ordinary links load in the same WebView, so they stay in its back
                        // history.
                        view.loadUrl(currentUrl);
                    }
                }

                return handled;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (null != loadingDialog) {
                    loadingDialog.hide();
                }

                // Lifts the image block set in onCreate once the page has loaded.
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // The dialog is shown only when online and not already visible, so redirects do
                // not stack dialogs and the offline error page loads without one.
                if (networkAvailable && null != loadingDialog && !loadingDialog.isProgressShowing()) {
                    loadingDialog.showProgress();
                }

                // Undoes the GONE set by message 208 whenever a load starts.
                webView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

        });

        // getStringExtra returns null when the extra is absent and startsWith below would then
        // throw, so callers must pass "url".
        currentUrl = getIntent().getStringExtra("url");
        if (!currentUrl.startsWith("http") && !currentUrl.startsWith("https")) {
            currentUrl = "https://" + currentUrl;
        }
        networkAvailable = CommonUtils.isNetworkConnected(this);
        // The first load goes through the 208 branch, which picks currentUrl or the error page
        // from networkAvailable.
        handler.sendEmptyMessage(208);
    }

    /**
     * Clears the WebView cache, history and form data and the two named databases inside
     * try/catch, so a failure there still lets the directory deletion below run.
     */
    public void clearWebCache() {

        try {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        File cacheDir = new File(getFilesDir().getAbsolutePath() + CACHE_DIR_NAME);
        // Both webviewCache under the cache directory and webcache under the files directory are
        // removed if they exist.
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }

        if (cacheDir.exists()) {
            deleteFile(cacheDir);
        }
    }

    /**
     * Depth-first: children are deleted before their directory because File.delete removes a
     * directory only when it is empty; a path that does not exist is only logged.
     */
    public void deleteFile(File file) {

        Log.i(LOG_TAG, "delete file path=" + file.getAbsolutePath());

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {

                File files[] = file.listFiles();
                for (File file2 : files) {
                    deleteFile(file2);
                }
            }
            file.delete();

        } else {
            Log.e(LOG_TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    @Override
    public void onDataReceived(Object o) {

    }

    @Override
    public void onDataReceived(Object o, Object o1) {

    }

    /**
     * Replaces the browser dialog for JavaScript alerts with a toast, and drives the progress bar
     * and the title from page callbacks.
     */
    class CustomWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            Log.d(LOG_TAG, message);
            // confirm runs before the toast so the page's script continues at once; returning true
            // tells the WebView the alert was handled and no dialog is shown.
            result.confirm();
            Toast.makeText(ZYGuangGaoActivity.this, message, Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            Log.e(LOG_TAG, "onJsConfirm " + message);
            // Confirm and prompt are only logged and then left to the default WebChromeClient
            // behavior.
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            Log.e(LOG_TAG, "onJsPrompt " + url);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar hides; below that it is shown again if hidden and set to the current
            // value, e.g. 40 shows a bar at 40.
            if (newProgress == 100) {

                progressBar.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Posts message 2 so the handler sets the title, where the "title" extra can override
            // it.
            handler.obtainMessage(2, title).sendToTarget();
        }


        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long quota, long estimatedDatabaseSize, long totalQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {

            // Grants twice the estimated size, e.g. an estimate of 5 MB yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);

        }

    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        boolean result;

        // Example: with history A, then the failed B, then the error page, going back two entries
        // lands on A; when that step is not possible the key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.getUrl() != null && webView.getUrl().startsWith(ERROR_PAGE_URL)) {
            // Skip the failed entry beneath the error page so it is not loaded again.
            if (webView.canGoBackOrForward(-2)) {
                webView.goBackOrForward(-2);
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Umeng session tracking: the onResume and onPause calls must stay paired for each period
        // the activity is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {


        if (webView != null) {
            // destroy releases the WebView; the dialog is hidden afterwards, before the superclass
            // tears the activity down.
            webView.destroy();
        }
        loadingDialog.hide();

        super.onDestroy();
    }

}
