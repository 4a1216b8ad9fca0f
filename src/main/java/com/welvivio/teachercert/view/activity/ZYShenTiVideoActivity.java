/*
 * Plays one of three fixed course videos, chosen by the "DirectoryName" intent extra, with a seek
 * bar, a play/pause check box and like and share counters. initViews picks the share and video
 * addresses and a typeId, starts playback, asks VideoPresenter for the counts that come back
 * through showData, and wires the player listeners. Once the player is prepared, progressHandler
 * polls the position every second to move the seek bar, and dragging the bar seeks the player.
 * Like and share taps only change local state; onBackPressed sends the final likeState and share
 * flag to the presenter before finishing.
 */
package com.welvivio.teachercert.view.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.VideoPresenter;
import com.welvivio.teachercert.view.bean.ZYVideoShenTiBean;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.contract.VideoContract;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * @description 视频播放
 */
public class ZYShenTiVideoActivity extends BaseActivity implements VideoContract.VideoContractView {
    @BindView(R.id.videoView)
    IjkVideoView videoView;
    //点击事件
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_xin)
    TextView tv_xin;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.app_video_seekBar)
    SeekBar video_seekBar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Top icon of tv_xin, swapped between the liked and not-liked images by both onViewClicked and
     * showData.
     */
    private Drawable likeDrawable;
    private boolean isExiting = false;
    //标识是否点过赞
    private boolean isLiked = false;
    /**
     * Set by a share tap; onBackPressed turns it into a non-zero shareTypeId for the matching
     * directory.
     */
    private boolean hasShared = false;
    private VideoPresenter presenter;
    private String shareUrl;
    private String videoUrl;
    //区分点赞、取消赞,通知变更服务端数据
    private int likeState = 0;
    /**
     * Total length in milliseconds from the prepared player; it is also the seek bar maximum, so
     * bar progress and player position use one scale.
     */
    private int duration;
    private String directoryName;
    /**
     * Category id passed to presenter.loadVideo; it stays 0 when the directory name matches none
     * of the three branches.
     */
    private int typeId;
    //创建Handler对象, 进行进度条更新
    private Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (videoView != null) {
                        video_seekBar.setProgress(videoView.getCurrentPosition());
                        if (videoView.getCurrentPosition() == duration) {
                        }
                        Log.d("ZYShenTiVideoActivity", "当前时间为" + videoView.getCurrentPosition());
                        // Re-posting itself makes a one-second polling loop: a single
                        // sendEmptyMessage(1) from onPrepared starts it, and it keeps running
                        // while videoView is non-null.
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    };
    //seekBar监听
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        //当滚动条被拖动开始时触发该事件
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        //当滚动条停止拖动时触发该事件
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (videoView != null) {
                // Progress is already in milliseconds because the bar's max was set to duration,
                // so the value goes straight to seekTo.
                videoView.seekTo(seekBar.getProgress());
                Log.d("ZYShenTiVideoActivity", "当前时间为" + videoView.getCurrentPosition());
                progressHandler.sendEmptyMessage(2);
            }
        }
    };
    //点赞次数、转发次数
    private int likeCount = 0;
    private int shareCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zyshen_ti_video;
    }

    @Override
    public void initViews() {
        videoView.setAspectRatio(0);
        video_seekBar.setOnSeekBarChangeListener(seekListener);
        // Each recognised directory name fixes the share page, the video file and the typeId sent
        // to loadVideo; an unrecognised name leaves shareUrl and videoUrl null and typeId 0.
        directoryName = getIntent().getStringExtra("DirectoryName");
        if (TextUtils.equals("历年真题", directoryName)) {
            shareUrl = "http://www.edu-app.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/ShiPin.aspx?TypeId=1";
            videoUrl = "http://www.edu-app.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/ShiPin/linian.mp4";
            typeId = 1;
        } else if (TextUtils.equals("模考大赛", directoryName)) {
            shareUrl = "http://www.edu-app.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/ShiPin.aspx?TypeId=2";
            videoUrl = "http://www.edu-app.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/ShiPin/moni.mp4";
            typeId = 3;
        } else if (TextUtils.equals("智能组卷", directoryName)) {
            shareUrl = "http://www.edu-app.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/ShiPin.aspx?TypeId=3";
            videoUrl = "http://www.edu-app.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/ShiPin/zhineng.mp4";
            typeId = 2;
        }
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
        // The presenter answers loadVideo through showData, which overwrites likeCount, shareCount
        // and the like icon with the server values.
        presenter = new VideoPresenter(this);
        //获取赞与分享数量
        presenter.loadVideo(typeId);
        //视频准备完成后需要做的事
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                //获取视频总时间
                duration = videoView.getDuration();
                //进度条最大值为视频总时长
                video_seekBar.setMax(duration);
                //视频播放总时长
                tv_time.setText(formatTime(duration));
                // The one-second progress loop starts only here, once duration and the bar maximum
                // are known.
                progressHandler.sendEmptyMessage(1);
            }
        });
        //设置video_view播放完调用的监听函数
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                //使video_view回到开头
                videoView.seekTo(0);
                //video_play设置背景为暂停
                check.setBackground(ZYShenTiVideoActivity.this.getResources().getDrawable(R.mipmap.bg_stop));
            }
        });

        // The listener ignores isChecked and toggles on the player's actual state: a playing video
        // is paused and gets the stop image, anything else is started and gets the start image.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    check.setBackground(ZYShenTiVideoActivity.this.getResources().getDrawable(R.mipmap.bg_stop));
                } else {
                    videoView.start();
                    check.setBackground(ZYShenTiVideoActivity.this.getResources().getDrawable(R.mipmap.bg_start));
                }
            }
        });
    }

    @Override
    public void onFailure(Object error) {

    }

    @Override
    public void onFailure(Object data, Object data2) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cate stays 0 for an unknown directory; shareTypeId stays 0 unless a share happened
        // in this screen.
        int cate = 0, shareTypeId = 0;
        isExiting = true;
        videoView.releasePlayer();
        // Example: after a share in the directory of the second branch, the presenter receives
        // cate 5 and shareTypeId 6; without a share it would get shareTypeId 0.
        if (TextUtils.equals("历年真题", directoryName)) {
            cate = 1;
            shareTypeId = hasShared ? 2 : 0;
        } else if (TextUtils.equals("模考大赛", directoryName)) {
            cate = 5;
            shareTypeId = hasShared ? 6 : 0;
        } else if (TextUtils.equals("智能组卷", directoryName)) {
            cate = 3;
            shareTypeId = hasShared ? 4 : 0;
        }
        // likeState is 0 if neither a like tap nor showData changed it, 1 for not liked and 2 for
        // liked.
        presenter.loadVideoByState(cate, shareTypeId, likeState);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_close, R.id.tv_xin, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close icon goes through onBackPressed, so it also releases the player and
                // reports likeState.
                onBackPressed();
                break;
            case R.id.tv_xin:
                // Un-liking decrements likeCount only while it is above zero, so the shown count
                // never goes negative; liking always adds one. Nothing is sent now, only likeState
                // is recorded for onBackPressed.
                if (isLiked) {
                    likeDrawable = getResources().getDrawable(R.mipmap.bg_xin1);
                    isLiked = false;
                    if (likeCount > 0) {
                        likeCount = likeCount - 1;
                        tv_xin.setText(likeCount + "");
                    }
                    likeState = 1;
                } else {
                    likeDrawable = getResources().getDrawable(R.mipmap.bg_xin2);
                    likeCount = likeCount + 1;
                    tv_xin.setText(likeCount + "");
                    isLiked = true;
                    likeState = 2;
                }
                tv_xin.setCompoundDrawablesWithIntrinsicBounds(null, likeDrawable, null, null);
                tv_xin.invalidate();
                break;
            case R.id.tv_share:
                if (videoView != null) {
                    // Setting the check box fires its listener only if it was unchecked, and that
                    // listener then pauses a playing video before the share dialog opens.
                    check.setChecked(true);
                }
                ShareDialogs.shareWebPageDetailed(this, shareUrl, "我在启明学堂做题，这个小视频讲的太好了~", "点我查看");
                // Shows the loaded shareCount plus one without changing shareCount.
                tv_share.setText((shareCount + 1) + "");
                hasShared = true;
                break;
            default:
                break;

        }
    }

    /**
     * Rounds milliseconds to whole seconds and prints mm:ss with both parts zero-padded to two
     * digits; minutes do not wrap into hours. Example: 125400 ms rounds to 125 s, giving 2 and 5,
     * so "02:05"; 3725000 ms gives "62:05".
     */
    public static String formatTime(long time) {
        //四舍五入
        long totalSeconds = Math.round(time / 1000.0D);
        long minute = totalSeconds / 60L;
        long second = totalSeconds % 60L;
        String timeStr = (minute < 10L ? "0" : "") + minute + ":";
        return (second < 10L ? timeStr + "0" : timeStr) + second;
    }

    @Override
    public void showData(ZYVideoShenTiBean bean) {
        // Returns without touching the views when the bean or its result list is null or empty;
        // only the first result entry is used.
        if (bean == null || bean.getResultData() == null || bean.getResultData().size() == 0)
            return;
        ZYVideoShenTiBean.ResultDataBean dataBean = bean.getResultData().get(0);
        likeCount = dataBean.getDianZanShu();
        shareCount = dataBean.getZhuanFaCount();
        tv_xin.setText(dataBean.getDianZanShu() + "");
        tv_share.setText(dataBean.getZhuanFaCount() + "");
        // A server state of 1 means liked and sets likeState 2; any other value sets likeState 1,
        // so leaving the screen after this reports the loaded state even without a tap.
        if (1 == (dataBean.getDianZanState())) {
            likeDrawable = getResources().getDrawable(R.mipmap.bg_xin2);
            isLiked = true;
            likeState = 2;
        } else {
            likeDrawable = getResources().getDrawable(R.mipmap.bg_xin1);
            isLiked = false;
            likeState = 1;
        }
        tv_xin.setCompoundDrawablesWithIntrinsicBounds(null, likeDrawable, null, null);
        tv_xin.invalidate();
    }
}
