/*
 * Shows the user agreement in a WebView inside a reused web page layout, with a header title, a
 * back button and a progress bar; the share button is hidden. The page address is the base URL
 * from UserSettings joined with the service path constant.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.common.UserSettings;

/**
 * 用户协议页，与设置页的用户协议同一地址，沿用网页页面的布局
 */
public class ZYAgreementActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_guangao_layout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        webView = findViewById(R.id.wv_guangaoweb);
        progressBar = findViewById(R.id.myProgressBar);
        ((TextView) findViewById(R.id.heardTitle)).setText("用户协议");
        // 协议页不分享
        findViewById(R.id.study_report_fenxiang).setVisibility(View.GONE);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // JavaScript and DOM storage are turned on and text defaults to UTF-8. Wide viewport
        // together with overview mode fits the page to the screen width.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 协议内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows the bar and sets it, so a new
                // page load brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(UserSettings.getBaseOtherUrl() + AppConstants2.SERVICE_PATH);
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView is destroyed, and the field is cleared so
        // nothing touches it afterwards.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
