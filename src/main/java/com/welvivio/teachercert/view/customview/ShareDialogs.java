/*
 * Static helpers that show a bottom NiceDialog with share_dialog_item and wire its buttons to
 * Umeng ShareAction for WeChat chat, WeChat Moments, QQ and QZone, plus a cancel button. Both
 * methods build the same UMWeb link card with the share_logo thumbnail and differ only in title
 * and description. shareWebPage uses fixed text, while shareWebPageDetailed uses the caller's
 * title and falls back to a fixed description when the given one is null or empty. The context is
 * cast to FragmentActivity for its fragment manager and to Activity for ShareAction, so any other
 * context throws ClassCastException before a dialog appears.
 */
package com.welvivio.teachercert.view.customview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.shehuan.nicedialog.ViewConvertListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.welvivio.teachercert.R;

public class ShareDialogs {

    /**
     * 分享普通的url 对话框
     * @param context
     * @url 连接
     */
    public static void shareWebPage(final Context context, final String url) {
        // init makes a new dialog on every call, so each share request shows its own sheet.
        com.shehuan.nicedialog.NiceDialog c = com.shehuan.nicedialog.NiceDialog.init().setLayoutId(R.layout.share_dialog_item);
        // Start and success give no feedback. An error shows a long toast with the throwable's
        // message, and cancellation shows a fixed long toast.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();

            }
        };
        // 必须是 FragmentActivity 的实例
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        // convertView runs when the dialog's view is built, so the UMWeb card is created then and
        // shared by all four platform buttons.
        c.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(com.shehuan.nicedialog.ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                //分享
                final UMWeb web = new UMWeb(url);
                web.setThumb(new UMImage(context, R.drawable.share_logo));  //缩略图
                web.setTitle("示例学堂");//标题
                web.setDescription("为了梦想，我要学习");//描述
                // The cancel button only closes the sheet; nothing is shared.
                holder.setOnClickListener(R.id.dialog_question_quxiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                holder.setOnClickListener(R.id.dialog_question_wxShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each platform button starts the share and closes the sheet at once; the
                        // outcome arrives later through shareListener.
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });

                holder.setOnClickListener(R.id.dialog_question_pyqShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same card as the chat button, sent to WeChat Moments instead.
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.dialog_question_qqShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same card sent to QQ chat.
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.dialog_question_kjShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same card sent to QZone.
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });
            }
        }).setShowBottom(true)
                .show(fragmentActivity.getSupportFragmentManager());
    }
    /**
     * 分享普通的url 对话框
     * @param context
     * @url 连接
     * @title 标题
     * @tDescription 描述
     */
    public static void shareWebPageDetailed(final Context context, final String url, final String title, final String tDescription) {
        // Builds the same sheet as shareWebPage; only the card's title and description come from
        // the arguments.
        com.shehuan.nicedialog.NiceDialog c = com.shehuan.nicedialog.NiceDialog.init().setLayoutId(R.layout.share_dialog_item);
        // Same feedback rules as in shareWebPage: silent on start and success, toasts on error and
        // cancel.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();

            }
        };
        // 必须是 FragmentActivity 的实例
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        // The title, url and description are captured as final arguments and read when the view is
        // built.
        c.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(com.shehuan.nicedialog.ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                //分享
                final UMWeb web = new UMWeb(url);
                web.setThumb(new UMImage(context, R.drawable.share_logo));  //缩略图
                // The title is set as given, with no fallback, even when null or empty.
                web.setTitle(title);//标题
                // TextUtils.isEmpty treats null and "" alike, so both get the fixed default
                // description.
                if(TextUtils.isEmpty(tDescription)){
                    web.setDescription("更多精彩，尽在示例考证");//描述
                }else{
                    web.setDescription(tDescription);//描述
                }

                holder.setOnClickListener(R.id.dialog_question_quxiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                holder.setOnClickListener(R.id.dialog_question_wxShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The four platform buttons mirror shareWebPage exactly, differing only by
                        // SHARE_MEDIA value.
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });

                holder.setOnClickListener(R.id.dialog_question_pyqShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.dialog_question_qqShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.dialog_question_kjShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction((Activity) context)
                                .withText("")
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dialog.dismiss();
                    }
                });
            }
        }).setShowBottom(true)
                .show(fragmentActivity.getSupportFragmentManager());
    }
}
