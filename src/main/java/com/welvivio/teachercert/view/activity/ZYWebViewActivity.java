/*
 * Full-screen web page host that loads the URL passed in the intent, titles the screen from the
 * page or an intent extra, and can share the page. Load errors, titles, new-window links and
 * reload requests are posted as numbered messages to handler, which on the main thread loads
 * currentUrl (208), an asset error page (404), opens a new copy of this activity for a URL (200),
 * or sets the title (2). currentUrl and isNetworkAvailable are the shared state: the WebViewClient
 * updates the first, and the chrome client and initViews refresh the second. Back presses walk the
 * web history, and onDestroy clears queued messages before tearing down the view.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.LoadingDialog;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.utils.NetworkUtil;
import com.welvivio.teachercert.view.utils.ToastUtils;

/**
 * Webview的显示页面
 */
public class ZYWebViewActivity extends BaseActivity {
    private WebView webView;
    private LoadingDialog loadingDialog;
    private TextView titleView;
    private ProgressBar progressBar;
    @BindView(R.id.study_report_fenxiang)
    ImageView studyReportFenxiang;

    /**
     * The URL that message 208 reloads; it starts empty, is set from the intent extra url in
     * initViews, and is replaced by each link loaded in place.
     */
    private String currentUrl = "";
    boolean isNetworkAvailable = true;// 当前网络是否可用
    private final static String TAG = "WebViewActivity";

    // 网络缓存路径名称
    private static final String WEBCACHE_PATH = "/webcache";

    /**
     * Created with the activity on the main thread, so each case below runs where view calls are
     * allowed. Its messages come from WebView callbacks and the JavaScript bridge.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:// 标题
                    titleView.setText(msg.obj.toString());
                    // A non-empty intent title overrides the page title just set, so the page's
                    // own title shows only when the extra is absent or empty.
                    String titleStr = getIntent().getStringExtra("title");
                    if (!TextUtils.isEmpty(titleStr))
                        titleView.setText(titleStr);
                    break;
                case 200: // 调用原生
                    // A URL containing blank=1 opens in a fresh instance of this activity stacked
                    // over the current one, instead of replacing this page.
                    Intent intent = new Intent(ZYWebViewActivity.this, ZYWebViewActivity.class);
                    intent.putExtra("url", msg.obj.toString());
                    startActivity(intent);
                    break;
                case 404:
                    webView.loadUrl("file:///android_asset/404.html");
                    break;
                case 208: // 页面刷新加载
                    // With no network the view is hidden and the asset error page loaded;
                    // onPageStarted makes the view visible again when that load starts.
                    if (!isNetworkAvailable) {
                        webView.setVisibility(View.GONE);
                        webView.loadUrl("file:///android_asset/404.html");
                    } else {
                        webView.loadUrl(currentUrl);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_guangao_layout;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initViews() {
        webView = findViewById(R.id.wv_guangaoweb);
        titleView = findViewById(R.id.heardTitle);
        progressBar = findViewById(R.id.myProgressBar);
        webView.setBackgroundColor(Color.TRANSPARENT);
        loadingDialog = new LoadingDialog(ZYWebViewActivity.this, getString(R.string.strLoading), true, null);
        findViewById(R.id.back_img).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (webView.canGoBack()
                                && !webView.getUrl().contains("nogoback")) {
                            finish();
                        } else {
                            finish();
                        }

                    }
                });


        WebSettings mSettings = webView.getSettings();
        mSettings.setSavePassword(false);
        mSettings.setSaveFormData(false);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setSupportZoom(false);
        mSettings.setDefaultTextEncodingName("utf-8");
        mSettings.setBuiltInZoomControls(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setDomStorageEnabled(true);
        mSettings.setDatabaseEnabled(true);
        // The web database and the app cache share one directory under the app's private files
        // dir, e.g. <filesDir>/webcache.
        String databasePathName = getFilesDir().getAbsolutePath() + WEBCACHE_PATH;
        mSettings.setDatabasePath(databasePathName);
        String appCachePathName = databasePathName;
        mSettings.setAppCachePath(appCachePathName);
        mSettings.setAppCacheEnabled(true);
        // Network images stay blocked until onPageFinished unblocks them, so the first page's text
        // renders before its images. Nothing sets the flag back, so later pages load images at
        // once.
        mSettings.setBlockNetworkImage(true);
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MB cap on the app cache.
        mSettings.setAppCacheMaxSize(10485760);
        mSettings.setAllowFileAccess(false);
        mSettings.setAllowFileAccessFromFileURLs(false);
        mSettings.setAllowUniversalAccessFromFileURLs(false);
        //默认加载完整的网页
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // 设置开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // This subclass keeps the progress bar handling of CustomWebChromeClient through super,
        // then refreshes isNetworkAvailable on every progress step so message 208 sees a recent
        // value.
        webView.setWebChromeClient(new CustomWebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                isNetworkAvailable = NetworkUtil.isNetworkConnected(ZYWebViewActivity.this);
            }

        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Any load error swaps in the bundled 404 page through the handler. The failed
                // entry stays in history, which onKeyDown steps past.
                handler.sendEmptyMessage(404);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // indexOf must be greater than 0, so blank=1 anywhere after the first character
                // matches: page?blank=1 goes to message 200, while a URL that starts with blank=1
                // loads in place.
                if (url.indexOf("blank=1") > 0) { // 调用原生
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj = url;
                    handler.sendMessage(msg);
                } else {
                    currentUrl = url;
                    view.loadUrl(currentUrl);
                }
                // Returning true tells the WebView not to load the URL itself; the else branch
                // already loaded it and recorded it in currentUrl for later reloads.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // The loading dialog shows only when online and not already showing, so repeated
                // starts do not stack dialogs; offline error pages load without it.
                if (isNetworkAvailable && loadingDialog != null && !loadingDialog.isLoading()) {
                    loadingDialog.show();
                }

                webView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
        });

        // Exposes JsBridge to page scripts under the given object name, so a page can call
        // funReloadPageLoadUrl to request a reload.
        webView.addJavascriptInterface(new JsBridge(), "ZhongYe");

        currentUrl = getIntent().getStringExtra("url");
        // The share icon shows only for URLs containing QuDaoBaoId. The share action sends
        // currentUrl, which may have moved on to a later link by the time the icon is tapped.
        if (currentUrl.contains("QuDaoBaoId")) {
            studyReportFenxiang.setVisibility(View.VISIBLE);
        } else {
            studyReportFenxiang.setVisibility(View.GONE);
        }
        isNetworkAvailable = NetworkUtil.isNetworkConnected(ZYWebViewActivity.this);
        // The first load also goes through message 208, so an offline start shows the error page
        // instead of a failed request.
        handler.sendEmptyMessage(208);
        PushAgent.getInstance(this).onAppStart();

        studyReportFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogs.shareWebPageDetailed(ZYWebViewActivity.this, currentUrl,
                        "成功属于坚持的人，快给我打call吧~", "更多精彩，尽在示例课堂");
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history A, B (failed), then the 404 page, going two steps back returns to A. With
        // fewer than two entries behind the error page, the activity handles the key itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && "file:///android_asset/404.html".equals(webView.getUrl())) {
            // Skip the failed entry beneath the error page so it is not loaded again.
            if (webView.canGoBackOrForward(-2)) {
                webView.goBackOrForward(-2);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        // Outside the error page, back steps through web history; only with no history left does
        // the key reach the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {// 返回键退出
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Queued messages are dropped first because the 404 and 208 cases call webView, which
            // is nulled below.
            handler.removeCallbacksAndMessages(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * js与原声交互
     */
    private class JsBridge {

        public JsBridge() {
        }

        @JavascriptInterface
        public void funReloadPageLoadUrl() {
            handler.sendEmptyMessage(208);
        }
    }

    class CustomWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts are confirmed at once and shown as a toast, so the page script continues
            // without a blocking dialog.
            Log.d(TAG, message);
            result.confirm();
            ToastUtils.showToast(message);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Log.e(TAG, "onJsConfirm " + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.e(TAG, "onJsPrompt " + url);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is set GONE at 100 and shown again when a later load reports progress.
            if (newProgress == 100) {
                // gone the progress bar
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.VISIBLE != progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Routed through message 2 so that an intent title can override the page title.
            handler.obtainMessage(2, title).sendToTarget();
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {

            // Grants twice the estimated need, e.g. an estimatedSize of 2 MB gives a 4 MB quota,
            // so the database does not hit the limit again right away.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
    }


}
