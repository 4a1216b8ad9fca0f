/*
 * Shares the stored web link to one chosen platform through the share library's ShareAction and
 * reports the outcome as a Toast on the stored activity. The activity and link are fixed at
 * construction and reused by every share call.
 */
package com.welvivio.teachercert.view.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享一个网页链接到指定平台，结果以 Toast 提示
 */
public class ShareUtil {

    private Activity activity;
    private String url;

    public ShareUtil(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void share(SHARE_MEDIA platform) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(new UMWeb(url))
                .setCallback(new UMShareListener() {
                    // Start is not shown; only result, error and cancel produce a Toast.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(activity, "分享失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
}
