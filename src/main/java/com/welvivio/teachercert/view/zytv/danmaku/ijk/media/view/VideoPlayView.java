/*
 * Wraps an IjkVideoView in a RelativeLayout that adds its own controls: top and bottom bars, a
 * lock button, a grid settings panel, tip, line-selection and repeat overlays, device casting and
 * swipe gestures. Clicks, seek-bar drags and gestures change shared fields such as status,
 * isShowing, canShowControls, controlsLocked and currentPosition. The main-thread uiHandler drives
 * the one-second progress refresh, delayed hiding, deferred seeks and live retries. Loading a URL
 * goes through startPlay, which releases the old player, checks the network type and, for non-live
 * video, seeks back to currentPosition. Events the host must act on are posted as numbered
 * Messages to the Handler from setHandler, and results leave through the callback interfaces; the
 * host calls onPause, onResume and onDestroy so progress is saved and the receiver, orientation
 * listener and timers are released.
 */
package com.welvivio.teachercert.view.zytv.danmaku.ijk.media.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.VideoTypeAdapter;
import com.welvivio.teachercert.view.callback.LelinkController;
import com.welvivio.teachercert.view.callback.ViewCallback;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.AlertDialogBuilder;
import com.welvivio.teachercert.view.customview.ZYMyRecyclerView;
import com.welvivio.teachercert.view.utils.AnimUtils;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.LogUtils;
import com.welvivio.teachercert.view.utils.NetworkTypeUtils;
import com.welvivio.teachercert.view.utils.NotchUtils;
import com.welvivio.teachercert.view.utils.ScreenLayoutUtils;
import com.welvivio.teachercert.view.utils.ShareUtil;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放器封装类
 */
public class VideoPlayView extends RelativeLayout {
    /**
     * Strings accepted by setScaleType, which maps them in this order to aspect-ratio indexes 0 to
     * 5 on the video view; any other string is ignored there.
     */
    public static final String SCALE_TYPE_FIT_PARENT = "fitParent";
    public static final String SCALE_TYPE_FILL_PARENT = "fillParent";
    public static final String SCALE_TYPE_WRAP_CONTENT = "wrapContent";
    public static final String SCALE_TYPE_FIT_XY = "fitXY";
    public static final String SCALE_TYPE_16_9 = "16:9";
    public static final String SCALE_TYPE_4_3 = "4:3";

    /**
     * Panel kinds stored in settingType and passed to adapter.setMode; typeListener switches on
     * settingType, so one grid position means a different choice in each panel.
     */
    public static final int TYPE_QUALITY = 6;                  //清晰度
    public static final int TYPE_SPEED = 7;                    //视频倍数
    public static final int TYPE_SETTING = 8;                  //视频设置
    public static final int TYPE_CLOSE_TIME = 9;               //自动关闭
    public static final int TYPE_SHARE = 10;                   //分享视频
    public static final int TYPE_EPISODE = 11;                 //视频选集
    public static final int TYPE_CAST_DEVICE = 12;             //投屏设备
    public static final int TYPE_CAST = 13;

    private static final String TAG = "VideoPlayView";
    /**
     * What codes for uiHandler only; they are separate from the numeric what codes posted to the
     * host's handler.
     */
    private static final int MSG_UPDATE_PROGRESS = 1;
    private static final int MSG_HIDE_CONTROLS = 2;
    private static final int MSG_SEEK = 3;
    private static final int MSG_HIDE_GESTURE_BOX = 4;
    private static final int MSG_RETRY_PLAY = 5;

    /**
     * Column counts given to GridLayoutManager.setSpanCount when a panel opens, so each panel lays
     * out its options in one to four columns.
     */
    private static final int SPAN_ONE = 1;
    private static final int SPAN_TWO = 2;
    private static final int SPAN_THREE = 3;
    private static final int SPAN_FOUR = 4;

    private int settingType;                      //当前设置面板类型
    /**
     * Position last chosen in the close-time panel: 1 closes after the current video ends, 2 and 3
     * start a countdown, 0 starts nothing. It starts at 0, so picking 0 first is ignored by
     * setCloseVideoTime.
     */
    private int closeTimeIndex;                   //自动关闭时间
    private int episodeIndex;                     //当前选集
    /**
     * Created together by resetCloseTimer; the task finishes the activity when the countdown runs
     * out.
     */
    private Timer closeTimer;                     //设置关闭时间
    private TimerTask closeTask;                  //自动关闭任务
    /**
     * Read by the completion listener: when true the activity is finished instead of showing the
     * repeat overlay.
     */
    private boolean closeAfterComplete;           //是否播完当前视频后关闭
    private View rootView;
    private IjkVideoView videoView;
    private ZYMyRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private VideoTypeAdapter adapter;
    private ImageView lelinkImg;
    private LinearLayout lelinkLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout topBox;
    private RelativeLayout bottomBox;
    private RelativeLayout audioLayout;
    private RelativeLayout closeControlLayout;
    /**
     * Non-null only while registered; registerNetReceiver and unregisterNetReceiver use it to
     * avoid double registration.
     */
    private NetChangeReceiver netChangeReceiver;
    private PlayActionListener playActionListener;
    private LelinkController lelinkController;   //乐播功能封装
    private OrientationEventListener orientationListener;
    /**
     * Read once in init; GestureListener compares the touch start x with half of it to choose
     * volume (right) or brightness (left).
     */
    private int screenWidth;                      //当前手机宽度
    private Dialog jieXiDialog;
    private float speed;                          //播放倍速
    /**
     * True while the bars and lock button are up; show sets it only when canShowControls, and hide
     * and hideAll clear it.
     */
    private boolean isShowing;                    //控制面板是否显示
    /**
     * Set in init and on every configuration change; decides how back(), panels, gestures and the
     * top bar behave.
     */
    private boolean isPortrait;                   //是否竖屏
    private SeekBar seekBar;
    private TextView playTypeText;
    private TextView speedText;
    private ImageView uncloseControlView;
    private ImageView closeControlView;
    private ImageView tipView;
    private ArrayList<String> episodes;
    /**
     * Host handler set by setHandler; every message to the host is skipped while it is null.
     */
    private Handler handler;
    private AudioManager audioManager;
    //最大音量
    private int maxVolume;
    private boolean playerSupported;              //播放器库是否加载成功
    private String url;
    /**
     * Set by setQualityUrls; standardUrl is filled lazily from url on the first quality switch and
     * reset to null by setQualityUrls.
     */
    private String superUrl;
    private String highUrl;
    private String standardUrl;                   //标清地址
    private ViewHelper viewHelper;
    private long pauseTime;
    private ErrorCallback errorCallback;          //错误回调
    private View topView;
    private String shareUrl;                      //分享链接
    private InfoCallback infoCallback;            //播放回调
    private PreparedCallback preparedCallback;    //就绪回调
    /**
     * Millisecond position startPlay resumes from for non-live video. Updated by onPause, quality
     * and audio switches, getCurrentPosition and setCurrentPosition, and reset to 0 on replay; the
     * player info listener also reads it to decide whether to offer the continue prompt.
     */
    private int currentPosition;                  //播放视频当前进度毫秒
    private boolean fullScreenOnly;
    /**
     * Last duration read in setProgress; the seek listener multiplies it by progress/1000 to turn
     * the thumb into milliseconds.
     */
    private long duration;
    /**
     * When true the video seeks while the thumb moves and the music stream is muted during the
     * drag; when false one seek is made on release.
     */
    private boolean instantSeeking;
    /**
     * True between onStartTrackingTouch and a completed onStopTrackingTouch; setProgress returns
     * early and the progress loop stops rescheduling while it is set.
     */
    private boolean isDragging;
    private boolean firstBrowse = true;
    /**
     * Initial panel selections: quality 2 is the standard URL branch of setPlayType and speed 1 is
     * x1.0 in setVideoSpeed.
     */
    private int qualityIndex = 2;
    private int speedIndex = 1;
    private int castIndex = 0;

    //播放状态
    private int statusError = -1;
    private int statusIdle = 0;
    private int statusLoading = 1;
    private int statusPlaying = 2;
    private int statusPause = 3;
    private int statusCompleted = 4;
    private int status = statusIdle;

    //是否是直播
    private boolean isLive = false;
    /**
     * Set from outside; togglePlay reads it to show the center and continue overlays when
     * restarting a completed video.
     */
    private boolean controlsShowing = false;
    //是否禁用控制面板
    private boolean controlsDisabled = false;
    /**
     * With topBarAutoHide false the top bar is not shown in portrait by show(); portraitGesture
     * false turns off swipe gestures in portrait.
     */
    private boolean topBarAutoHide = true;
    private boolean portraitGesture = true;
    /**
     * Gate for show()'s bars, tap toggling and double tap. Set true when the player is prepared or
     * the line panel is dismissed without an error, and false while the tip, line or repeat
     * overlay is up.
     */
    private boolean canShowControls = false;
    //是否开启网络监听
    private boolean netMonitor = true;
    /**
     * userStarted marks that the user has started or paused playback; pausedByTip marks that the
     * view paused the player itself to show a prompt, which keeps the center control visible in
     * show().
     */
    private boolean userStarted = false;
    private boolean pausedByTip = false;
    //是否是音频播放
    private boolean audioOnly = false;
    //隐藏控制面板
    private boolean controlsLocked = false;
    //是否投屏中
    private boolean isCasting = false;
    /**
     * Milliseconds the bars stay up after show() before MSG_HIDE_CONTROLS hides them.
     */
    private int defaultTimeout = 3000;
    //是否是本地视频
    private boolean isLocal = false;
    //是否是试听
    private boolean isShiTing = false;
    /**
     * Passed through startPlay; 0 marks a trial video limited to ten minutes by isTrialEnded.
     */
    private int videoType = -1;
    /**
     * A value of -1 means the baseline is read from the system at the next gesture step;
     * endGesture resets both so each swipe starts from the current level.
     */
    private float brightness = -1.0F;
    private int volume = -1;
    //视频跳到的位置
    private long newPosition = -1L;
    /**
     * Delay before a live stream is retried after an error; 0 or less turns the retry off.
     */
    private long defaultRetryTime = 5000L;
    //移动网络播放控制
    private boolean netController = true;
    //线路数量
    private int lineCount = 1;
    private int selectedLine = -1;
    /**
     * When true, the player pauses at the first frame without the continue prompt and the continue
     * layout stays hidden; togglePlay clears it.
     */
    private boolean tiShiPause = false;
    private boolean visibleLine = true;
    //播完后调用接口
    private Runnable completeCallback = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * 设置面板选项点击
     */
    private VideoTypeAdapter.VideoTypeListener typeListener = new VideoTypeAdapter.VideoTypeListener() {
        @Override
        public void onItemSelected(int position) {
            hideSettingLayout();
            show(defaultTimeout);
            switch (settingType) {
                case TYPE_QUALITY:
                    setPlayType(position);
                    break;
                case TYPE_SPEED:
                    setVideoSpeed(position);
                    break;
                case TYPE_SETTING:
                    // In the settings panel, 0 opens close-time, 1 speed, 2 audio-only, 3 share,
                    // and 4 the lesson evaluation (leaving full screen first).
                    if (position == 0) {
                        settingType = TYPE_CLOSE_TIME;
                        showSettingPanel(SPAN_TWO, settingType, closeTimeIndex);
                    } else if (position == 1) {
                        settingType = TYPE_SPEED;
                        showSettingPanel(SPAN_THREE, settingType, speedIndex);
                    } else if (position == 2) {             //设置只播放音频
                        pausedByTip = false;
                        setYinPinPlay(false);
                    } else if (position == 3) {
                        settingType = TYPE_SHARE;
                        showSettingPanel(SPAN_FOUR, settingType, 0);
                    } else if (position == 4) {             //课程评价
                        if (isPortrait) {
                            if (handler != null) {
                                // arg1 tells the host the player was in portrait (1) or was just
                                // sent back to portrait by back() (2).
                                sendScreenMessage(7, 1);
                            }
                        } else {
                            if (handler != null) {
                                back();
                                sendScreenMessage(7, 2);
                            }
                        }
                    }
                    break;
                case TYPE_CLOSE_TIME:
                    setCloseVideoTime(position);
                    break;
                case TYPE_SHARE:
                    // Positions 0 to 3 pick four SHARE_MEDIA targets; any other position falls
                    // through to the last one.
                    new ShareUtil(activity, shareUrl).share(position == 0 ? SHARE_MEDIA.QQ : position == 1 ?
                            SHARE_MEDIA.QZONE : position == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case TYPE_EPISODE:
                    // Only a different episode is posted; setXuanJishu sends what 6 with the new
                    // index as arg1.
                    if (handler != null && episodeIndex != position) {
                        episodeIndex = position;
                        setXuanJishu(6);
                    }
                    break;
                case TYPE_CAST_DEVICE:
                    // Connects and selects the device at that grid position; castIndex is kept so
                    // the device stays highlighted when the panel reopens.
                    connectDevice(false, position);
                    selectDevice(adapter.getDevices().get(position));
                    castIndex = position;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 按钮点击
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click first hides the casting device layout; only the cast button shows it
            // again below.
            lelinkLayout.setVisibility(View.GONE);
            switch (v.getId()) {
                case R.id.app_video_beishu_type:                       //视频倍数
                    settingType = TYPE_SPEED;
                    showSettingPanel(SPAN_THREE, settingType, speedIndex);
                    break;
                case R.id.app_video_finish:                            //关闭视频界面
                    back();
                    break;
                case R.id.app_video_play:                              //播放暂停
                    togglePlay();
                    show(defaultTimeout);
                    break;
                case R.id.app_video_play_type:                         //清晰度
                    settingType = TYPE_QUALITY;
                    showSettingPanel(SPAN_ONE, settingType, qualityIndex);
                    break;
                case R.id.app_video_xuanji:                            //视频选集
                    settingType = TYPE_EPISODE;
                    if (adapter != null && episodes != null) {
                        adapter.setNames(episodes);
                    }
                    showSettingPanel(SPAN_ONE, settingType, episodeIndex);
                    recyclerView.scrollToPosition(episodeIndex);
                    break;
                case R.id.close_control_layout:                        //控制面板锁定切换
                    // Locking hides both bars and swaps the lock icons; unlocking brings the bars
                    // back.
                    controlsLocked = !controlsLocked;
                    updateControlLock();
                    break;
                case R.id.next_video_view:                             //下一集
                    // The posted message carries the incremented index; the clamp that follows
                    // only limits the stored episodeIndex to the last episode.
                    episodeIndex = episodeIndex + 1;
                    setXuanJishu(6);
                    if (episodes != null && episodeIndex > episodes.size() - 1) {
                        episodeIndex = episodes.size() - 1;
                    }
                    break;
                case R.id.player_continue_img:                         //继续播放
                    // Only clears the prompt flags and hides the overlays; playback is not started
                    // here.
                    userStarted = true;
                    pausedByTip = false;
                    viewHelper.id(R.id.view_jky_player_center_control).visibility(View.GONE);
                    viewHelper.id(R.id.player_continue_layout).visibility(View.GONE);
                    break;
                case R.id.video_down:                                  //视频下载
                    // Posts what 101 with the current episode index for the host to handle.
                    setXuanJishu(101);
                    break;
                case R.id.video_line:
                    showLineSelect();
                    break;
                case R.id.video_setting_layout:                        //空白区域
                    show(defaultTimeout);
                    hideSettingLayout();
                    break;
                case R.id.video_setting_view:                          //视频设置
                    settingType = TYPE_SETTING;
                    showSettingPanel(SPAN_FOUR, settingType, 0);
                    break;
                case R.id.video_shipin_view:                           //音频展示
                    setYinPinPlay(true);
                    break;
                case R.id.video_tishi_view:
                    UserSettings.setVideoTiShi(Boolean.valueOf(false));
                    tipView.setVisibility(View.GONE);
                    break;
                case R.id.video_toupin:                                //点击投屏
                    ((AnimationDrawable) lelinkImg.getDrawable()).start();
                    lelinkLayout.setVisibility(View.VISIBLE);
                    settingType = TYPE_CAST_DEVICE;
                    showSettingPanel(SPAN_ONE, settingType, castIndex);
                    browseDevices();
                    break;
                case R.id.view_jky_player_center_play:
                    togglePlay();
                    show(defaultTimeout);
                    break;
                case R.id.view_jky_player_fullscreen:                  //横竖屏切换
                    toggleFullScreen();
                    break;
                case R.id.view_jky_player_line_control:
                    // Closing the line panel returns to the error tip when playback failed;
                    // otherwise controls may be shown again.
                    if (status == statusError) {
                        viewHelper.id(R.id.view_jky_player_tip_control).visible();
                    } else {
                        canShowControls = true;
                    }
                    viewHelper.id(R.id.view_jky_player_line_control).gone();
                    break;
                case R.id.view_jky_player_repeat_back:
                    back();
                    break;
                case R.id.view_jky_player_repeat_img:                  //重播
                    viewHelper.id(R.id.view_jky_player_repeat_control).gone();
                    // Replays from the start: currentPosition 0 makes startPlay seek to 0.
                    currentPosition = 0;
                    startPlay(url, videoType);
                    break;
                case R.id.view_jky_player_tip_back:
                    back();
                    break;
                case R.id.view_jky_player_tv_continue:
                    viewHelper.id(R.id.view_jky_player_tip_control).gone();
                    // After an error the tip's button opens line selection instead of retrying the
                    // same URL.
                    if (status == statusError) {
                        showLineSelect();
                    } else {
                        startPlay(url, videoType);
                    }
                    break;
                case R.id.view_jky_player_tv_line_one:
                    //切换线路1
                    if (selectedLine != 1) {
                        selectedLine = 1;
                        sendLineMessage(9, 1);
                        viewHelper.id(R.id.view_jky_player_line_control).gone();
                    }
                    break;
                case R.id.view_jky_player_tv_line_three:
                    //切换线路3
                    if (selectedLine != 3) {
                        selectedLine = 3;
                        sendLineMessage(9, 3);
                        viewHelper.id(R.id.view_jky_player_line_control).gone();
                    }
                    break;
                case R.id.view_jky_player_tv_line_two:
                    //切换线路2
                    if (selectedLine != 2) {
                        selectedLine = 2;
                        sendLineMessage(9, 2);
                        viewHelper.id(R.id.view_jky_player_line_control).gone();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 投屏返回数据回调
     */
    private ViewCallback lelinkCallback = new ViewCallback() {
        @Override
        public void onResult(int what, Object obj) {
            lelinkImg.setVisibility(View.GONE);
            switch (what) {
                case 1:
                    // Cases 1 and 3 reload the device list from the controller; case 1 also clears
                    // firstBrowse.
                    if (firstBrowse) {
                        firstBrowse = false;
                    }
                    refreshDevices();
                    break;
                case 2:
                    Toast.makeText(context, "Auth错误", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    refreshDevices();
                    break;
                case 10:
                    // Case 10 starts or stops casting through castPlay and shows the message text
                    // carried in obj.
                    castPlay();
                    Toast.makeText(context, (String) obj, Toast.LENGTH_SHORT).show();
                    break;
                case 11:
                    Toast.makeText(context, (String) obj, Toast.LENGTH_SHORT).show();
                    // Case 11 empties the adapter's list, then refreshDevices reloads whatever the
                    // controller still reports.
                    adapter.setDevices((List) null);
                    refreshDevices();
                    break;
                case 12:
                    Toast.makeText(context, (String) obj, Toast.LENGTH_SHORT).show();
                    refreshDevices();
                    break;
                case 20:
                    // Codes 20 and 23 clear and 21 sets isCasting, which castPlay reads to decide
                    // between stopping and starting.
                    isCasting = false;
                    break;
                case 21:
                    isCasting = true;
                    break;
                case 23:
                    isCasting = false;
                    break;
                case 25:
                    long[] loc = (long[]) obj;
                    long position = loc[0];
                    long sum = loc[1];
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMessage(String msg) {
        }
    };

    /**
     * 进度条拖动
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Example: duration 300000 ms and progress 250 give 75000 ms, shown as 01:15.
            int newPosition = (int) (duration * progress * 1.0 / 1000);
            viewHelper.id(R.id.view_jky_player_tip_control).gone();
            String time = generateTime(newPosition);
            if (instantSeeking) {
                videoView.seekTo(newPosition);
            }
            viewHelper.id(R.id.app_video_currentTime).text(time);
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            isDragging = true;
            // A one-hour timeout keeps the bars up while dragging, and the progress loop is
            // stopped so it does not move the thumb.
            show(3600000);    //1小时
            uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // When a trial has ended and the target is past 600000 ms (ten minutes), the release
            // is ignored: no seek is made and the drag state set at touch start is left as it is.
            int position = (int) (duration * bar.getProgress() * 1.0 / 1000);
            // 试听结束后不可拖动超过10分钟
            if (!isTrialEnded() || position <= 600000) {
                if (position <= 0) {
                    // A target of 0 or less becomes 200 ms.
                    position = 200;
                }
                if (!instantSeeking) {
                    videoView.seekTo(position);
                }
                show(defaultTimeout);
                uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                isDragging = false;
                // The progress loop restarts after one second so the seek has time to take effect
                // before the thumb is read again.
                uiHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000L);
            }
        }
    };

    /**
     * Main-looper handler for this view's own timed work; onDestroy removes all its messages.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    // Refreshes the bar and re-posts itself every 1000 ms while not dragging; hide
                    // and statusChange remove it.
                    setProgress();
                    if (!isDragging) {
                        sendMessageDelayed(obtainMessage(MSG_UPDATE_PROGRESS), 1000L);
                        updatePausePlay();
                    }
                    break;
                case MSG_HIDE_CONTROLS:
                    hide();
                    break;
                case MSG_SEEK:
                    // Applies the pending swipe target once and resets it to -1, so a repeated
                    // MSG_SEEK does nothing.
                    if (!isLive && newPosition >= 0L) {
                        videoView.seekTo((int) newPosition);
                        newPosition = -1L;
                    }
                    break;
                case MSG_HIDE_GESTURE_BOX:
                    viewHelper.id(R.id.app_video_volume_box).gone();
                    viewHelper.id(R.id.app_video_brightness_box).gone();
                    viewHelper.id(R.id.app_video_fastForward_box).gone();
                    viewHelper.id(R.id.app_video_volume_view).gone();
                    break;
                case MSG_RETRY_PLAY:
                    // Retry posted by statusChange after a live error; play restarts the same URL.
                    play(url);
                    break;
                default:
                    break;
            }
        }
    };
    private Context context;
    private Activity activity;

    /**
     * The context is cast to Activity, so this view must be created with an Activity context or
     * the cast throws; init runs at the end of construction.
     */
    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.activity = (Activity) this.context;
        init();
    }

    /**
     * Also hides the line button.
     */
    public void setTiShiPause(boolean bool) {
        tiShiPause = bool;
        viewHelper.id(R.id.video_line).visibility(View.GONE);
    }

    public void setVisibleLine(boolean bool) {
        visibleLine = bool;
        viewHelper.id(R.id.video_line).visibility(View.GONE);
    }

    /**
     * 移动网络播放控制
     */
    public void setNetController(boolean bool) {
        netController = bool;
    }

    /**
     * Number of lines later read by showLineSelect to show the second and third line buttons.
     */
    public void setVideoLine(int line) {
        lineCount = line;
    }

    public void setVideoLineSelect(int line) {
        selectedLine = line;
    }

    /**
     * Both shorter constructors chain to the three-argument one, which runs init.
     */
    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setIsGongKaiShare(String share) {
        shareUrl = share;
    }

    public String getUrl() {
        // Returns an empty string instead of null when no URL is set.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    /**
     * 初始化参数
     */
    public void init() {
        try {
            // Any Throwable from loading is caught, leaving playerSupported false; startPlay then
            // skips playback.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            playerSupported = true;
        } catch (Throwable e) {
            Log.e("GiraffePlayer", "loadLibraries error", e);
        }
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        //视频布局
        viewHelper = new ViewHelper(activity);
        // Inflating with this as root attaches the layout straight into this RelativeLayout.
        rootView = View.inflate(context, R.layout.view_video_item, this);

        //播放视频
        videoView = rootView.findViewById(R.id.main_video);
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // On completion either finishes the activity (close after completion) or moves to
                // the completed state, which shows the repeat overlay, and runs completeCallback.
                if (closeAfterComplete) {
                    activity.finish();
                } else {
                    statusChange(statusCompleted);
                    completeCallback.run();
                }
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Moves to the error state and reports "what,extra" to errorCallback; returning
                // true marks the error as handled.
                statusChange(statusError);
                if (errorCallback != null) {
                    errorCallback.onError2(what, what + "," + extra);
                }
                return true;
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Buffering and rendering codes switch the loading indicator through statusChange.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        statusChange(statusPlaying);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        statusChange(statusLoading);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        statusChange(statusPlaying);
                        break;
                    case 10002:
                        // For code 10002 the render is switched, then after a 100 ms sleep on this
                        // thread the player may pause: with tiShiPause it shows only the center
                        // control; if the user has not started and there is a saved position it
                        // also shows the continue prompt; otherwise both are hidden.
                        switchRender();
                        //是否弹出提示
                        try {
                            if (tiShiPause) {
                                Thread.sleep(100L);
                                videoView.pause();
                                pausedByTip = true;
                                viewHelper.id(R.id.view_jky_player_center_control).visibility(View.VISIBLE);
                            } else if (!userStarted && currentPosition > 0) {
                                Thread.sleep(100L);
                                videoView.pause();
                                pausedByTip = true;
                                viewHelper.id(R.id.view_jky_player_center_control).visibility(View.VISIBLE);
                                viewHelper.id(R.id.player_continue_layout).visibility(View.VISIBLE);
                            } else {
                                pausedByTip = false;
                                viewHelper.id(R.id.view_jky_player_center_control).visibility(View.GONE);
                                viewHelper.id(R.id.player_continue_layout).visibility(View.GONE);
                            }
                        } catch (InterruptedException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        break;
                    default:
                        break;
                }
                // Every info code, handled or not, is passed on to infoCallback; returning false
                // leaves default handling to the player.
                if (infoCallback != null) {
                    infoCallback.onInfo2(what, extra);
                }
                return false;
            }
        });

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Once prepared, controls are allowed and shown 500 ms later, then
                // preparedCallback is told.
                canShowControls = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        show(defaultTimeout);
                    }
                }, 500L);
                if (preparedCallback != null) {
                    preparedCallback.onPrepared2();
                }
            }
        });

        //适配器
        recyclerView = rootView.findViewById(R.id.video_center_gridview);
        // Starts with four columns; showSettingPanel sets the span for each panel.
        layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoTypeAdapter(activity);
        adapter.setListener(typeListener);
        recyclerView.setAdapter(adapter);

        //投屏展示
        lelinkImg = rootView.findViewById(R.id.video_lelink_img);
        lelinkLayout = rootView.findViewById(R.id.video_lelink_layout);
        settingLayout = rootView.findViewById(R.id.video_setting_layout);
        //顶部控制面板
        topBox = rootView.findViewById(R.id.app_video_top_box);

        //底部控制面板
        bottomBox = rootView.findViewById(R.id.app_video_bottom_box);

        //音频展示
        audioLayout = rootView.findViewById(R.id.video_yinpin_layout);

        //控制面板隐藏展示
        closeControlLayout = rootView.findViewById(R.id.close_control_layout);
        uncloseControlView = rootView.findViewById(R.id.unclose_control_view);
        closeControlView = rootView.findViewById(R.id.close_control_view);

        //播放进度
        seekBar = rootView.findViewById(R.id.app_video_seekBar);
        // Max 1000 gives per-mille steps; setProgress scales the buffer percentage by 10 to match.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekListener);

        //清晰度切换
        playTypeText = rootView.findViewById(R.id.app_video_play_type);

        //视频倍数更改
        speedText = rootView.findViewById(R.id.app_video_beishu_type);
        speedText.setOnClickListener(onClickListener);

        //视频提示
        tipView = rootView.findViewById(R.id.video_tishi_view);
        // The tip stays visible while the stored flag is true; clicking it clears the flag and
        // hides it.
        if (UserSettings.getVideoTiShi()) {
            tipView.setVisibility(View.VISIBLE);
        }
        tipView.setOnClickListener(onClickListener);

        // Wires each control id to onClickListener; ViewHelper skips ids not found in the layout.
        viewHelper.id(R.id.app_video_play_type).clicked(onClickListener);
        viewHelper.id(R.id.app_video_play).clicked(onClickListener);
        viewHelper.id(R.id.view_jky_player_fullscreen).clicked(onClickListener);
        viewHelper.id(R.id.app_video_finish).clicked(onClickListener);
        viewHelper.id(R.id.video_setting_layout).clicked(onClickListener);
        viewHelper.id(R.id.close_control_layout).clicked(onClickListener);
        viewHelper.id(R.id.video_shipin_view).clicked(onClickListener);
        viewHelper.id(R.id.video_down).clicked(onClickListener);
        viewHelper.id(R.id.video_setting_view).clicked(onClickListener);
        viewHelper.id(R.id.video_toupin).clicked(onClickListener);
        viewHelper.id(R.id.next_video_view).clicked(onClickListener);
        viewHelper.id(R.id.app_video_xuanji).clicked(onClickListener);
        viewHelper.id(R.id.player_continue_img).clicked(onClickListener);
        viewHelper.id(R.id.view_jky_player_center_play).clicked(onClickListener);
        viewHelper.id(R.id.view_jky_player_tv_continue).clicked(onClickListener);
        //线路选择
        viewHelper.id(R.id.view_jky_player_line_control).clicked(onClickListener);
        viewHelper.id(R.id.view_jky_player_tv_line_one).clicked(onClickListener);
        viewHelper.id(R.id.view_jky_player_tv_line_two).clicked(onClickListener);
        viewHelper.id(R.id.view_jky_player_tv_line_three).clicked(onClickListener);
        viewHelper.id(R.id.video_line).clicked(onClickListener);
        viewHelper.id(R.id.video_type_text).clicked(onClickListener);

        //获取最大音量
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assert audioManager != null;
        // maxVolume is the top step of the music stream and the scale for onVolumeSlide.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        //触控监听
        final GestureDetector gestureDetector = new GestureDetector(activity, new GestureListener());
        View layout = rootView.findViewById(R.id.layout);
        layout.setClickable(true);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The gesture detector sees every event first; when it does not consume the event,
                // ACTION_UP ends the gesture and schedules the pending seek.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }

                // 处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        endGesture();
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        // Enabled after a rotation requested by the view. When the device is physically held in
        // the orientation already shown, control goes back to the sensor and the listener turns
        // itself off. Angles 0-30, 330-359 and 150-210 count as portrait, 90-120 and 240-300 as
        // landscape; others do nothing.
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation >= 0 && orientation <= 30 || orientation >= 330 || (orientation >= 150 && orientation <= 210)) {
                    //竖屏角度
                    if (isPortrait) {
                        // Posts what 8 with arg1 1 before handing the orientation back to the
                        // sensor.
                        sendScreenMessage(8, 1);
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationListener.disable();
                    }
                } else if ((orientation >= 90 && orientation <= 120) || (orientation >= 240 && orientation <= 300)) {
                    //横屏角度
                    if (!isPortrait) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationListener.disable();
                    }
                }
            }
        };

        if (fullScreenOnly) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Compares the display rotation with its size to get the current orientation.
        isPortrait = getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        //播放器库加载失败
        if (!playerSupported) {
            showTip(activity.getResources().getString(R.string.not_support), activity.getResources().getString(R.string.player_retry));
            if (errorCallback != null) {
                errorCallback.onError2(0, activity.getResources().getString(R.string.not_support));
            }
        }

        // -1 is PERMISSION_DENIED; casting is set up only when both permissions are granted,
        // otherwise they are requested with code 1 and lelinkController stays null until
        // initLelink is called.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != -1
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1) {
            initLelink();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * 清晰度切换
     *
     * @param position
     */
    private void setPlayType(int position) {
        // Positions 0, 1 and anything else pick super, high and standard URLs. Example: choosing 1
        // with highUrl empty shows a toast and keeps qualityIndex; otherwise playback restarts on
        // the new URL at the saved position.
        if (position != qualityIndex) {
            // The URL playing before the first switch is kept as the standard one so position 2
            // can return to it.
            if (standardUrl == null) {
                standardUrl = url;
            }
            String playUrl;
            String msg;
            if (position == 0) {
                playUrl = superUrl;
                msg = "超清";
            } else if (position == 1) {
                playUrl = highUrl;
                msg = "高清";
            } else {
                playUrl = standardUrl;
                msg = "标清";
            }

            if (TextUtils.isEmpty(playUrl)) {
                Toast.makeText(context, "此视频暂无" + msg, Toast.LENGTH_SHORT).show();
            } else {
                // Saved before startPlay so the new URL resumes at the same point.
                currentPosition = videoView.getCurrentPosition();
                startPlay(playUrl, videoType);
                playTypeText.setText(msg);
                qualityIndex = position;
            }
        }
    }

    /**
     * 倍速更改
     *
     * @param position
     */
    private void setVideoSpeed(int position) {
        // Positions 0 to 4 map to 0.8, 1.0, 1.25, 1.5 and 2.0; the label and player speed are
        // updated and the index stored.
        if (position != speedIndex) {
            String text = "";
            switch (position) {
                case 0:
                    speed = 0.8f;
                    text = "x0.8";
                    break;
                case 1:
                    speed = 1.0f;
                    text = "x1.0";
                    break;
                case 2:
                    speed = 1.25f;
                    text = "x1.25";
                    break;
                case 3:
                    speed = 1.5f;
                    text = "x1.5";
                    break;
                case 4:
                    speed = 2.0f;
                    text = "x2.0";
                    break;
                default:
                    break;
            }
            speedText.setText(text);
            videoView.setSpeed(speed);
            speedIndex = position;
        }
    }

    /**
     * 自动关闭视频
     */
    private void setCloseVideoTime(int position) {
        // Each new choice resets closeAfterComplete and the countdown, so only the latest one
        // applies; positions 0 and 1 return before scheduling.
        if (position != closeTimeIndex) {
            closeTimeIndex = position;
            closeAfterComplete = false;
            long countDown = 0;
            switch (position) {
                case 1:
                    closeAfterComplete = true;
                    break;
                case 2:
                    countDown = 1800000;
                    break;
                case 3:
                    countDown = 3600000;
                    break;
                default:
                    break;
            }
            resetCloseTimer();
            if (position == 0) {
                return;
            }
            if (position == 1) {
                return;
            }
            // Example: position 2 schedules the finish after 1800000 ms, which is 30 minutes.
            closeTimer.schedule(closeTask, countDown);
        }
    }

    /**
     * 音频播放切换
     */
    private void setYinPinPlay(boolean isPlayer) {
        // false switches to audio only and shows the audio layout; true returns to video. Either
        // way playback restarts on the same URL at the current position.
        if (!isPlayer) {
            AnimUtils.animate(audioLayout, AnimUtils.AnimState.STATE_SHOW, 500L);
        } else {
            AnimUtils.animate(audioLayout, AnimUtils.AnimState.STATE_HIDDEN, 500L);
            show(defaultTimeout);
        }
        audioOnly = !isPlayer;
        videoView.setYinPinPlayer(!isPlayer);
        currentPosition = videoView.getCurrentPosition();
        startPlay(url, videoType);
    }

    /**
     * Posts what with the current episodeIndex as arg1 to the host handler; nothing is sent when
     * no handler is set.
     */
    private void setXuanJishu(int what) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = episodeIndex;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts what and arg1 to the host handler as a new Message; skipped when no handler is set.
     */
    private void sendScreenMessage(int what, int arg1) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg1;
            handler.sendMessage(msg);
        }
    }

    /**
     * 切换线路
     */
    private void sendLineMessage(int what, int line) {
        // Posts what with the chosen line number as arg1; skipped when no handler is set.
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = line;
            handler.sendMessage(msg);
        }
    }

    /**
     * 连接投屏设备
     */
    private void connectDevice(boolean showToast, int position) {
        // Reads the device at the clicked grid position from the adapter's list.
        LelinkServiceInfo serviceInfo = adapter.getDevices().get(position);
        if (lelinkController != null && serviceInfo != null) {
            lelinkController.connect(serviceInfo);
            refreshDevices();
        } else if (showToast) {
            Toast.makeText(context, "未初始化或未选择设备", Toast.LENGTH_SHORT).show();
        }
    }

    private void selectDevice(LelinkServiceInfo info) {
        if (lelinkController != null) {
            lelinkController.selectDevice(info);
        } else {
            Toast.makeText(context, "未初始化或未选择设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置关闭视频计时器
     */
    private void resetCloseTimer() {
        // A cancelled Timer cannot be scheduled again, so a fresh Timer and task are built each
        // time.
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTask.cancel();
            closeTimer = null;
            closeTask = null;
        }
        closeTimer = new Timer();
        closeTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread and finishes the activity.
                activity.finish();
            }
        };
    }

    public boolean getIsYinPin() {
        return audioOnly;
    }

    public void setEpisodes(ArrayList<String> lives, int position) {
        if (lives != null) {
            this.episodes = lives;
            // Shows the title at the given index; a null list is ignored.
            setTitle(lives.get(position));
            episodeIndex = position;
        }
    }

    public void setXuanJiSelectIndex(int position) {
        this.episodeIndex = position;
        if (episodes != null) {
            setTitle(episodes.get(position));
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Back steps in order: leave landscape, else dismiss the dialog, else finish the activity.
     */
    private void back() {
        //横屏时返回竖屏
        if (!fullScreenOnly && !isPortrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (jieXiDialog != null) {
            jieXiDialog.dismiss();
        } else {
            activity.finish();
        }
    }

    public void setTransLucentStatus(boolean fullscreen) {
        if (Build.VERSION.SDK_INT >= 19) {
        }
    }

    /**
     * 初始化乐播
     */
    public void initLelink() {
        // Creates the casting controller, registers lelinkCallback and initializes it; until this
        // runs every casting action shows a toast.
        lelinkController = new LelinkController(context);
        lelinkController.setCallback(lelinkCallback);
        lelinkController.init(context);
    }

    /**
     * 扫描设备
     */
    private void browseDevices() {
        // Location permissions are requested (code 3) only when both are denied; the browse below
        // runs either way.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == -1
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, 3);
        }
        if (lelinkController != null) {
            LogUtils.info(TAG, "browse type:" + "All");
            LogUtils.info(TAG, "browse type:" + "All");
            if (!firstBrowse) {
                firstBrowse = true;
            }
            // Results come back through lelinkCallback, which refreshes the device list.
            lelinkController.browse(0);
        } else {
            Toast.makeText(context, "权限不够", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 投屏播放
     */
    private void castPlay() {
        // With a connected device, one call stops casting if it is on, else casts the current URL
        // as local or network media by isLocal.
        if (lelinkController == null) {
            Toast.makeText(context, "未初始化或未选择设备", Toast.LENGTH_SHORT).show();
        } else {
            List<LelinkServiceInfo> list = lelinkController.getConnectedDevices();
            if (list != null && !list.isEmpty()) {
                if (isCasting) {
                    isCasting = false;
                    lelinkController.stopPlay();
                } else if (isLocal) {
                    lelinkController.playLocalMedia(url, 103);
                } else {
                    lelinkController.playNetMedia(url, 102);
                }
            } else {
                Toast.makeText(context, "请先连接设备", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void refreshDevices() {
        if (lelinkController != null) {
            // Copies the controller's current browse list into the adapter and redraws the grid.
            List<LelinkServiceInfo> list = lelinkController.getBrowseDevices();
            adapter.setDevices(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示设置面板
     */
    private void showSettingPanel(int spanCount, int type, int selectIndex) {
        // Sets the column count, tells the adapter which panel and which item is selected, then
        // shows the panel and hides the bars.
        if (adapter != null) {
            if (layoutManager != null) {
                layoutManager.setSpanCount(spanCount);
            }
            adapter.setMode(type, selectIndex);
            showSettingLayout();
        }
    }

    public void setDefaultRetryTime(long defaultRetryTime) {
        this.defaultRetryTime = defaultRetryTime;
    }

    /**
     * Returns this so calls can be chained.
     */
    public VideoPlayView setTitle(CharSequence title) {
        viewHelper.id(R.id.app_video_title).text(title);
        return this;
    }

    /**
     * 播放暂停
     */
    private void togglePlay() {
        // Clears tiShiPause and does nothing further once a trial has ended. A completed video
        // restarts from 0, a playing one pauses, and any other state starts.
        tiShiPause = false;
        if (!isTrialEnded()) {
            if (status == statusCompleted) {
                if (controlsShowing) {
                    viewHelper.id(R.id.view_jky_player_center_control).visible();
                    viewHelper.id(R.id.player_continue_layout).visible();
                }
                videoView.seekTo(0);
                videoView.start();
            } else if (videoView.isPlaying()) {
                statusChange(statusPause);
                videoView.pause();
                userStarted = true;
                pausedByTip = false;
            } else {
                videoView.start();
                userStarted = true;
                pausedByTip = false;
                viewHelper.id(R.id.view_jky_player_center_control).visibility(View.GONE);
                viewHelper.id(R.id.player_continue_layout).visibility(View.GONE);
            }
            updatePausePlay();
        }
    }

    /**
     * 试听是否已满10分钟
     */
    private boolean isTrialEnded() {
        // Ten minutes is 600000 ms; only videoType 0 is limited.
        return videoType == 0 && videoView.getCurrentPosition() >= 600000;
    }

    private void updatePausePlay() {
        if (videoView.isPlaying()) {
            // The icon follows the player's real state, not the status field.
            viewHelper.id(R.id.app_video_play).image(R.drawable.class_player_bottom);
        } else {
            viewHelper.id(R.id.app_video_play).image(R.drawable.class_puse_bottom);
        }
    }

    /**
     * 显示控制面板
     */
    private void show(int timeout) {
        // With controls disabled, the bars are hidden and nothing else happens, including the
        // progress refresh.
        if (controlsDisabled) {
            showBottomControl(false);
            setControlsShowing(false);
            showTopControl(false);
        } else {
            // While locked, the bars and overlays are left alone; only the lock button can appear
            // below.
            if (!controlsLocked) {
                if (videoType == 0) {
                    // Trial videos show the trial text, switching to the purchase text once ten
                    // minutes are reached.
                    viewHelper.id(R.id.tishi_text).text("您可免费试听10分钟");
                    if (isTrialEnded()) {
                        viewHelper.id(R.id.tishi_text).text("购买课程后继续观看");
                    }
                } else {
                    viewHelper.id(R.id.tishi_text).text("继续上次观看");
                }
                viewHelper.id(R.id.view_jky_player_center_control).visibility(pausedByTip ? View.VISIBLE : View.GONE);
                viewHelper.id(R.id.player_continue_layout)
                        .visibility((isTrialEnded() || pausedByTip) && !tiShiPause ? View.VISIBLE : View.GONE);
                if (!isLive && status != statusCompleted) {
                    viewHelper.id(R.id.view_jky_player_repeat_control).gone();
                }
                if (!isShowing && canShowControls) {
                    if (!topBarAutoHide && isPortrait) {
                        showTopControl(false);
                    } else {
                        showTopControl(true);
                    }
                    showBottomControl(true);
                }
            }
            // isShowing is set only when the lock button is shown, so a hidden state repeats the
            // show on the next call.
            if (!isShowing && canShowControls) {
                showCloseControl(true);
                isShowing = true;
            }
            updatePausePlay();
            // Starts the progress loop and restarts the hide timer; the old hide message is
            // removed first so only the latest timeout counts.
            uiHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            uiHandler.removeMessages(MSG_HIDE_CONTROLS);
            if (timeout != 0) {
                uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_HIDE_CONTROLS), timeout);
            }
        }
    }

    /**
     * 底部操作面板
     */
    private void showBottomControl(boolean show) {
        if (show) {
            AnimUtils.slide(bottomBox, AnimUtils.AnimState.STATE_SHOW, 500L, false);
        } else {
            // Hiding only runs when visible, so an already hidden bar is not animated again.
            if (bottomBox.getVisibility() == View.VISIBLE) {
                AnimUtils.slide(bottomBox, AnimUtils.AnimState.STATE_HIDDEN, 500L, false);
            }
        }
    }

    /**
     * 锁定按钮显示隐藏
     */
    private void showCloseControl(boolean show) {
        AnimUtils.AnimState state = show ? AnimUtils.AnimState.STATE_SHOW : AnimUtils.AnimState.STATE_HIDDEN;
        AnimUtils.animate(closeControlLayout, state, 500L);
    }

    //控制面板锁定切换
    private void updateControlLock() {
        if (controlsLocked) {
            AnimUtils.animate(closeControlView, AnimUtils.AnimState.STATE_SHOW, 300L);
            AnimUtils.animate(uncloseControlView, AnimUtils.AnimState.STATE_HIDDEN, 300L);
        } else {
            AnimUtils.animate(uncloseControlView, AnimUtils.AnimState.STATE_SHOW, 300L);
            AnimUtils.animate(closeControlView, AnimUtils.AnimState.STATE_HIDDEN, 300L);
        }
        // Locking hides both bars; unlocking shows both.
        showTopControl(!controlsLocked);
        showBottomControl(!controlsLocked);
    }

    /**
     * 视频设置面板
     */
    private void showSettingLayout() {
        AnimUtils.animate(settingLayout, AnimUtils.AnimState.STATE_SHOW, 500L);
        // Opening the settings panel hides the bars and lock button.
        hideAll();
    }

    //关闭视频设置面板
    private void hideSettingLayout() {
        AnimUtils.animate(settingLayout, AnimUtils.AnimState.STATE_HIDDEN, 500L);
    }

    /**
     * 顶部操作面板
     */
    private void showTopControl(boolean show) {
        if (show) {
            AnimUtils.slide(topBox, AnimUtils.AnimState.STATE_SHOW, 500L, true);
        } else {
            if (topBox.getVisibility() == View.VISIBLE) {
                AnimUtils.slide(topBox, AnimUtils.AnimState.STATE_HIDDEN, 500L, true);
            }
        }
    }

    public void setIsFirst(boolean first) {
        userStarted = first;
    }

    /**
     * 处理手势结束
     */
    private void endGesture() {
        volume = -1;
        brightness = -1f;
        // A pending swipe target is applied now through MSG_SEEK, and the gesture boxes are hidden
        // 500 ms later.
        if (newPosition >= 0) {
            uiHandler.removeMessages(MSG_SEEK);
            uiHandler.sendEmptyMessage(MSG_SEEK);
        }
        uiHandler.removeMessages(MSG_HIDE_GESTURE_BOX);
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_GESTURE_BOX, 500);// 0.5秒后手势调节的框才消失
    }

    private void statusChange(int newStatus) {
        status = newStatus;
        // Completion of a non-live video stops the progress loop and shows the repeat overlay.
        if (!isLive && newStatus == statusCompleted) {
            uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
            hideAll();
            showRepeat();
        } else if (newStatus == statusError) {
            uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
            hideAll();
            // A live error retries after defaultRetryTime; other errors show the tip with a line
            // button and hide the individual line buttons.
            if (isLive) {
                showTip(activity.getResources().getString(R.string.small_problem), activity.getResources().getString(R.string.player_retry));
                if (defaultRetryTime > 0L) {
                    uiHandler.sendEmptyMessageDelayed(MSG_RETRY_PLAY, defaultRetryTime);
                }
            } else {
                showTip(activity.getResources().getString(R.string.player_error_msg), activity.getResources().getString(R.string.player_line));
                viewHelper.id(R.id.view_jky_player_tv_line_one).gone();
                viewHelper.id(R.id.view_jky_player_tv_line_two).gone();
                viewHelper.id(R.id.view_jky_player_tv_line_three).gone();
            }
        } else if (newStatus == statusLoading) {
            viewHelper.id(R.id.app_video_loading).visible();
        } else if (newStatus == statusPlaying) {
            viewHelper.id(R.id.app_video_loading).gone();
            // Once playing, the loading spinner is hidden and the control layout background is
            // set.
            viewHelper.id(R.id.control_layout).backgroundColor(context.getResources().getColor(R.color.alpha_complete));
        }
    }

    /**
     * 隐藏所有操作面板
     */
    private void hideAll() {
        // Unlike hide, the progress loop keeps running.
        showBottomControl(false);
        showTopControl(false);
        showCloseControl(false);
        isShowing = false;
    }

    /**
     * 暂停播放并记录进度
     */
    public void onPause() {
        // show(0) leaves the controls up with no timer while paused.
        pauseTime = System.currentTimeMillis();
        show(0);
        // Only a playing, non-live video saves its position.
        if (status == statusPlaying) {
            videoView.pause();
            if (!isLive) {
                currentPosition = videoView.getCurrentPosition();
            }
        }
    }

    /**
     * 恢复播放已暂停视频
     */
    public void onResume() {
        pauseTime = 0L;
        // status is not changed by onPause, so a video that was playing resumes: live restarts at
        // 0, others seek to the saved position.
        if (status == statusPlaying) {
            if (isLive) {
                videoView.seekTo(0);
            } else if (currentPosition > 0) {
                videoView.seekTo(currentPosition);
            }
            videoView.start();
            userStarted = true;
            pausedByTip = false;
            viewHelper.id(R.id.view_jky_player_center_control).visibility(View.GONE);
            viewHelper.id(R.id.player_continue_layout).visibility(View.GONE);
        }
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait hides the title, download button and seek box; landscape shows the title and
        // shows download only for non-local, non-trial video.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewHelper.id(R.id.app_video_fastForward_box).gone();
            viewHelper.id(R.id.video_toupin).image(R.drawable.player_tv);
            viewHelper.id(R.id.app_video_title).visibility(View.GONE);
            viewHelper.id(R.id.video_down).visibility(View.GONE);
        } else {
            viewHelper.id(R.id.video_toupin).image(R.drawable.player_h_tv);
            viewHelper.id(R.id.app_video_title).visibility(View.VISIBLE);
            if (!isLocal && !isShiTing) {
                viewHelper.id(R.id.video_down).visibility(View.VISIBLE);
            }
        }

        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        adapter.setPortrait(isPortrait);
        doOnConfigurationChanged(isPortrait);
    }

    private void doOnConfigurationChanged(final boolean portrait) {
        // Posted to run after the configuration change, so the new layout params apply to the
        // rotated window.
        if (videoView != null && !fullScreenOnly) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    tryFullScreen(!portrait);
                    if (portrait) {
                        // Portrait uses a 16:9 layout; landscape fills the parent.
                        new ScreenLayoutUtils(activity).set16x9Layout(VideoPlayView.this);
                        requestLayout();
                    } else {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        setLayoutParams(layoutParams);
                    }
                    updateFullScreenButton();
                    // When an orientation was requested explicitly, the listener waits for the
                    // device to match and then returns control to the sensor.
                    if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                        orientationListener.enable();
                    }
                }
            });
        }
    }

    /**
     * 设置全屏
     *
     * @param enable
     */
    private void setFullScreen(boolean enable) {
        if (activity != null) {
            if (enable) {
                if (Build.VERSION.SDK_INT >= 19) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } else {
                if (Build.VERSION.SDK_INT >= 19) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(16);
                }
            }
        }
    }

    /**
     * 隐藏顶部导航
     */
    private void tryFullScreen(boolean enable) {
        // Only AppCompatActivity hosts get the action bar and system UI changes.
        if (activity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                if (enable) {
                    supportActionBar.hide();
                } else {
                    supportActionBar.show();
                }
            }

            //设置全屏
            setFullScreen(enable);
        }
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Releases the receiver, listener, pending messages, player, close timer and device
        // browsing.
        unregisterNetReceiver();
        orientationListener.disable();
        uiHandler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        if (lelinkController != null) {
            lelinkController.stopBrowse();
        }
    }

    /**
     * 加载失败提示
     *
     * @param msg
     * @param retry
     */
    private void showTip(String msg, String retry) {
        viewHelper.id(R.id.view_jky_player_line_control).gone();
        viewHelper.id(R.id.view_jky_player_tip_control).visible();
        viewHelper.id(R.id.view_jky_player_tip_text).text(msg);
        viewHelper.id(R.id.view_jky_player_tv_continue).text(retry);
        viewHelper.id(R.id.view_jky_player_tip_back).clicked(onClickListener); //返回
        // Controls are blocked while the tip is up, so taps do not bring the bars back.
        canShowControls = false;
    }

    /**
     * 线路选择
     */
    private void showLineSelect() {
        // Line one is always shown, lines two and three by lineCount; the selected line gets the
        // gray background.
        hideAll();
        viewHelper.id(R.id.view_jky_player_line_control).visible();
        viewHelper.id(R.id.view_jky_player_tv_line_one).visible();
        viewHelper.id(R.id.view_jky_player_tv_line_one).background(R.drawable.video_button_shape);
        viewHelper.id(R.id.view_jky_player_tv_line_two).background(R.drawable.video_button_shape);
        viewHelper.id(R.id.view_jky_player_tv_line_three).background(R.drawable.video_button_shape);

        if (lineCount > 1) {//显示线路2
            viewHelper.id(R.id.view_jky_player_tv_line_two).visible();
        }
        if (lineCount > 2) {//显示线路3
            viewHelper.id(R.id.view_jky_player_tv_line_three).visible();
        }

        if (selectedLine == 1) {
            viewHelper.id(R.id.view_jky_player_tv_line_one).background(R.drawable.video_button_gray_shape);
        } else if (selectedLine == 2) {
            viewHelper.id(R.id.view_jky_player_tv_line_two).background(R.drawable.video_button_gray_shape);
        } else if (selectedLine == 3) {
            viewHelper.id(R.id.view_jky_player_tv_line_three).background(R.drawable.video_button_gray_shape);
        }

        canShowControls = false;
    }

    /**
     * 重新播放
     */
    private void showRepeat() {
        viewHelper.id(R.id.view_jky_player_repeat_control).visible();
        viewHelper.id(R.id.view_jky_player_repeat_back).clicked(onClickListener);  //返回
        viewHelper.id(R.id.view_jky_player_repeat_img).clicked(onClickListener);   //点击重播
        // Controls are blocked while the repeat overlay is up.
        canShowControls = false;
    }

    /**
     * 设置视频参数
     *
     * @param superUrl 超清
     * @param highUrl  高清
     */
    public void setQualityUrls(String superUrl, String highUrl, String thirdUrl, String fourthUrl) {
        // Only the first two URLs are stored; standardUrl is reset so the next switch captures the
        // URL then playing.
        this.superUrl = superUrl;
        this.highUrl = highUrl;
        this.standardUrl = null;
    }

    /**
     * Plays a new URL with the current videoType, resuming at currentPosition.
     */
    public void play(String url) {
        this.url = url;
        startPlay(url, videoType);
    }

    /**
     * 开始播放，按网络类型处理
     */
    public void startPlay(String url, int videoType) {
        viewHelper.id(R.id.view_jky_player_tip_control).gone();
        viewHelper.id(R.id.view_jky_player_line_control).gone();
        this.videoType = videoType;
        this.url = url;
        // Registers or removes the network receiver per netMonitor on every start.
        if (!netMonitor) {
            unregisterNetReceiver();
        } else {
            registerNetReceiver();
        }
        if (videoView != null) {
            // The previous player is released before a new path is set.
            release();
        }

        // 网络类型：2、4 为移动网络，0、1 为无网络
        if (NetworkTypeUtils.getNetworkType(activity) != 2 && NetworkTypeUtils.getNetworkType(activity) != 4 || isLocal) {
            if (NetworkTypeUtils.getNetworkType(activity) != 1 && NetworkTypeUtils.getNetworkType(activity) != 0 || isLocal) {
                if (playerSupported) {
                    if (isLocal) {
                        viewHelper.id(R.id.app_video_play_type).visibility(View.GONE);
                        viewHelper.id(R.id.video_line).visibility(View.GONE);
                    } else {
                        viewHelper.id(R.id.app_video_play_type).visibility(View.VISIBLE);
                        if (visibleLine) {
                            viewHelper.id(R.id.video_line).visibility(View.VISIBLE);
                        }
                    }
                    videoView.setVideoPath(url);
                    if (isLive) {
                        videoView.seekTo(0);
                    } else {
                        // seekTo with true also shows the controls.
                        seekTo(currentPosition, true);
                    }
                    videoView.start();
                }
            } else {
                statusChange(statusPause);
                videoView.pause();
                updatePausePlay();
                viewHelper.id(R.id.app_video_loading).gone();
                showTip(activity.getResources().getString(R.string.player_not_Network), activity.getResources().getString(R.string.player_retry));
                if (errorCallback != null) {
                    errorCallback.onError2(0, "网络异常");
                }
            }
        } else if (netController) {
            statusChange(statusPause);
            videoView.pause();
            updatePausePlay();
            viewHelper.id(R.id.app_video_loading).gone();
            netController = false;
            showMobileTip();
        } else if (playerSupported) {
            if (isLocal) {
                viewHelper.id(R.id.app_video_play_type).visibility(View.GONE);
            } else {
                viewHelper.id(R.id.app_video_play_type).visibility(View.VISIBLE);
            }
            videoView.setVideoPath(url);
            if (isLive) {
                videoView.seekTo(0);
            } else {
                seekTo(currentPosition, true);
            }
            videoView.start();
        }
    }

    public void switchRender() {
        videoView.setRender(2);
    }

    /**
     * 网络变化切换视频
     *
     * @param url
     */
    public void switchUrl(String url) {
        // getCurrentPosition stores the playing position as a side effect so the new URL resumes
        // there.
        this.url = url;
        if (videoView.isPlaying()) {
            getCurrentPosition();
        }
        startPlay(url, videoType);
    }

    /**
     * Example: 3725000 ms is 3725 s, giving 1 h 2 min 5 s, shown as 01:02:05; 75000 ms gives
     * 01:15.
     */
    private String generateTime(long millis) {
        String text;
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            text = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            text = String.format("%02d:%02d", minutes, seconds);
        }
        return text;
    }

    /**
     * 获取横竖屏状态
     */
    public int getScreenOrientation() {
        // When rotation 0 or 180 has a taller screen, or 90 or 270 a wider one, the device is
        // naturally portrait and the rotation maps directly; otherwise it is naturally landscape
        // and the mapping shifts by a quarter turn.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width
                || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height) {
            // 设备自然方向为竖屏
            switch (rotation) {
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    break;
            }
        } else {
            // 设备自然方向为横屏
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * 音量调节
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // The baseline volume is read once per gesture; later steps add to it because percent is
        // the total drag since the touch began.
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0) {
                volume = 0;
            }
        }
        // 隐藏控制界面
        hide();
        // Example: maxVolume 15, baseline 5, percent 0.4 gives 6 + 5 = 11, shown as 73%; results
        // are clamped to 0..maxVolume.
        int index = (int) (maxVolume * percent) + volume;
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }

        // 变更音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        int i = (int) (index * 1.0 / maxVolume * 100);
        String s = i + "%";
        // At 0 the label reads off and the muted icon is shown.
        if (i == 0) {
            s = "off";
        }

        viewHelper.id(R.id.app_video_volume_icon).image(i == 0
                ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        viewHelper.id(R.id.app_video_brightness_box).gone();
        viewHelper.id(R.id.app_video_volume_box).visible();
        viewHelper.id(R.id.app_video_volume).text(s).visible();
    }

    /**
     * 快进调节
     */
    private void onProgressSlide(float percent) {
        // The jump is at most 100 seconds and never past the end. Example: at 60000 of 300000 ms,
        // deltaMax is 100000; percent -0.3 gives delta -30000, target 30000, shown as -30s.
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        long deltaMax = Math.min(100 * 1000, duration - position);
        long delta = (long) (deltaMax * percent);

        newPosition = delta + position;
        if (newPosition > duration) {
            newPosition = duration;
        } else if (newPosition <= 0) {
            // A target at or before 0 becomes 200 ms, and the shown change becomes minus the
            // current position.
            newPosition = 200;
            delta = -position;
        }
        int showDelta = (int) delta / 1000;
        if (showDelta != 0) {
            viewHelper.id(R.id.app_video_fastForward_box).visible();
            String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
            viewHelper.id(R.id.app_video_fastForward).text(text + "s");
            viewHelper.id(R.id.app_video_fastForward_target).text(generateTime(newPosition) + "/");
            viewHelper.id(R.id.app_video_fastForward_all).text(generateTime(duration));
        }
    }

    /**
     * 亮度调节
     */
    private void onBrightnessSlide(float percent) {
        // A window brightness of 0 or less, including the follow-system value -1, starts from 0.5.
        if (brightness < 0) {
            brightness = activity.getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f) {
                brightness = 0.50f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
        }
        Log.d(getClass().getSimpleName(), "brightness:" + brightness + ",percent:" + percent);
        viewHelper.id(R.id.app_video_brightness_box).visible();
        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
        // Example: baseline 0.5 plus 0.3 gives 0.8, shown as 80%; results are clamped to
        // 0.01..1.0.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        viewHelper.id(R.id.app_video_brightness).text((int) (lpa.screenBrightness * 100) + "%");
        activity.getWindow().setAttributes(lpa);
    }

    /**
     * Returns 0 while dragging so the thumb is not moved. Example: position 45000 of 180000 ms
     * gives progress 250; buffer 40% gives secondary 400.
     */
    private long setProgress() {
        if (isDragging) {
            return 0;
        }
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        if (null != seekBar) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            seekBar.setSecondaryProgress(percent * 10);
        }
        this.duration = duration;
        viewHelper.id(R.id.app_video_currentTime).text(generateTime(position));
        viewHelper.id(R.id.app_video_endTime).text(generateTime(this.duration));

        // 播放中隐藏loading
        if (isPlaying()) {
            viewHelper.id(R.id.app_video_loading).gone();
        }
        return position;
    }

    /**
     * 隐藏底部和顶部面板
     */
    public void hide() {
        // Stops the progress loop as well as hiding the bars and lock button.
        uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
        showBottomControl(false);
        showTopControl(false);
        showCloseControl(false);
        isShowing = false;
    }

    /**
     * 根据横竖屏更改样式
     */
    private void updateFullScreenButton() {
        // In landscape the episode button replaces the full-screen button; otherwise the reverse.
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            viewHelper.id(R.id.app_video_xuanji).visible();
            viewHelper.id(R.id.view_jky_player_fullscreen).gone();
        } else {
            viewHelper.id(R.id.app_video_xuanji).gone();
            viewHelper.id(R.id.view_jky_player_fullscreen).visible();
        }
        updateTopView();
    }

    /**
     * 设置全面屏顶部高度
     */
    public void updateTopView() {
        // In landscape on notched screens the top spacer height is 0; in portrait below API 28 it
        // takes the status bar height.
        if (topView == null) {
            topView = rootView.findViewById(R.id.view_video_top);
        }
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (NotchUtils.hasNotch(activity)) {
                ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
                layoutParams.height = 0;
                topView.setLayoutParams(layoutParams);
                topView.setVisibility(View.VISIBLE);
            }
        } else if (NotchUtils.hasNotch(activity) && Build.VERSION.SDK_INT < 28) {
            new ScreenLayoutUtils(activity).set16x9LayoutWithStatusBar(this, NotchUtils.hasNotch(activity));
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            layoutParams.height = CommonUtils.getStatusBarHeight(context);
            topView.setLayoutParams(layoutParams);
            topView.setVisibility(View.VISIBLE);
        } else {
            new ScreenLayoutUtils(activity).set16x9Layout(this);
        }
    }

    /**
     * Landscape is forced when true, the sensor restored when false, and the buttons updated.
     */
    public void setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        tryFullScreen(fullScreenOnly);
        if (fullScreenOnly) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        updateFullScreenButton();
    }

    /**
     * 设置视频播放比例
     * fitParent:自适应父布局
     * fillParent:拉伸到铺满父布局,可能变形
     * wrapContent:原始大小
     * fitXY:拉伸到全屏,可能变形
     * 16:9:拉伸到16:9
     * 4:3:拉伸到4:3
     */
    public void setScaleType(String type) {
        if (SCALE_TYPE_FIT_PARENT.equals(type)) {
            videoView.setAspectRatio(0);
        } else if (SCALE_TYPE_FILL_PARENT.equals(type)) {
            videoView.setAspectRatio(1);
        } else if (SCALE_TYPE_WRAP_CONTENT.equals(type)) {
            videoView.setAspectRatio(2);
        } else if (SCALE_TYPE_FIT_XY.equals(type)) {
            videoView.setAspectRatio(3);
        } else if (SCALE_TYPE_16_9.equals(type)) {
            videoView.setAspectRatio(4);
        } else if (SCALE_TYPE_4_3.equals(type)) {
            videoView.setAspectRatio(5);
        }
    }

    /**
     * 是否显示回退按钮
     */
    public void setShowNavIcon(boolean show) {
        viewHelper.id(R.id.app_video_finish).visibility(show ? View.VISIBLE : View.GONE);
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    /**
     * 横屏时切回竖屏
     */
    public boolean onBackPressed() {
        // Returns true when it rotated to portrait and so handled back; false tells the caller to
        // handle it.
        boolean screen = true;
        if (!fullScreenOnly && (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            screen = false;
        }
        return screen;
    }

    public boolean isPlayerSupport() {
        return playerSupported;
    }

    /**
     * 获取当前播放状态
     */
    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /**
     * Stops only when the player reports it is playing.
     */
    public void stopIfPlaying() {
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    public void stop() {
        videoView.stopPlayback();
    }

    public void release() {
        videoView.release(true);
    }

    /**
     * 移除父布局中的播放器并显示指定控件
     */
    public void removeAndShow(int viewId) {
        // Removes every child of the parent, not only this view, then makes the view with viewId
        // visible in the grandparent.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeAllViews();
            View grandParent = (View) parent.getParent();
            if (grandParent != null) {
                View view = grandParent.findViewById(viewId);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns this for chaining; showControl true also shows the bars.
     */
    public VideoPlayView seekTo(int position, boolean showControl) {
        videoView.seekTo(position);
        if (showControl) {
            show(defaultTimeout);
        }
        return this;
    }

    public VideoPlayView forward(float percent) {
        // Acts only for non-live video with percent in -1..1; it follows the same path as a
        // finished horizontal swipe.
        if (!isLive && !(percent > 1.0F) && !(percent < -1.0F)) {
            onProgressSlide(percent);
            showBottomControl(true);
            uiHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            endGesture();
        }
        return this;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Refreshes the stored position from the player; live streams store and return -1.
     */
    public int getCurrentPosition() {
        if (!isLive) {
            currentPosition = videoView.getCurrentPosition();
        } else {
            currentPosition = -1;
        }
        return currentPosition;
    }

    public int getDuration() {      //视频总时长
        return videoView.getDuration();
    }

    /**
     * 强制横屏
     */
    public VideoPlayView forceLandscape(boolean landscape) {
        if (landscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            updateFullScreenButton();
        }
        return this;
    }

    /**
     * 横竖屏切换
     */
    public void toggleFullScreen() {
        // From landscape goes to portrait and may hide the top bar; otherwise posts what 8 with
        // arg1 1, requests landscape and shows the top bar.
        if (isPortrait) {
            setTransLucentStatus(false);
        }
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {  //横屏切换竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (topBarAutoHide) {
                showTopControl(false);
            }
        } else {
            sendScreenMessage(8, 1);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showTopControl(true);
        }
        updateFullScreenButton();
    }

    /**
     * 加载错误回调
     */
    public VideoPlayView setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
        return this;
    }

    /**
     * 播完后回调接口
     */
    public VideoPlayView setCompleteCallback(Runnable callback) {
        this.completeCallback = callback;
        return this;
    }

    public VideoPlayView setInfoCallback(InfoCallback callback) {
        this.infoCallback = callback;
        return this;
    }

    public VideoPlayView setPreparedCallback(PreparedCallback callback) {
        this.preparedCallback = callback;
        return this;
    }

    public VideoPlayView setPlayActionListener(PlayActionListener playActionListener) {
        this.playActionListener = playActionListener;
        return this;
    }

    public VideoPlayView setLive(boolean isLive) {
        this.isLive = isLive;
        return this;
    }

    public VideoPlayView refresh() {
        if (videoView != null) {
            videoView.refresh();
        }
        return this;
    }

    private void registerNetReceiver() {
        // Registers once; later calls do nothing while a receiver exists.
        if (netChangeReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangeReceiver = new NetChangeReceiver();
            activity.registerReceiver(netChangeReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (netChangeReceiver != null) {
            activity.unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }

    public void setIsLocal(boolean local) {
        this.isLocal = local;
    }

    public void setJieXiDialog(Dialog jieXiDialog) {
        this.jieXiDialog = jieXiDialog;
    }

    /**
     * 是否是试听视频
     */
    public void setIsShiTing(boolean isShiTing) {
        // Also tells the adapter, and the configuration handler hides download for trial video.
        this.isShiTing = isShiTing;
        adapter.setLandscape(this.isShiTing);
    }

    /**
     * 移动网络播放提示
     */
    private void showMobileTip() {
        // Only when the stored setting is on and network type is 4 is the dialog shown; cancelling
        // leaves playback paused, confirming calls startPlay again. Otherwise playback restarts at
        // once.
        if (UserSettings.getPlayWifi() && NetworkTypeUtils.getNetworkType(context) == 4) {
            new AlertDialogBuilder(context).builder().setCancelable(false)
                    .setTitle(activity.getResources().getString(R.string.play_liuliang_ts_title))
                    .setMsg(activity.getResources().getString(R.string.play_liuliang_ts_msg))
                    .setNegativeButton(activity.getResources().getString(R.string.play_liuliang_ts_no), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton(activity.getResources().getString(R.string.play_liuliang_ts_yes), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPlay(url, videoType);
                }
            }).show(true);
        } else {
            startPlay(url, videoType);
        }
    }

    /**
     * Returns this for chaining; read by togglePlay.
     */
    public VideoPlayView setControlsShowing(boolean controlsShowing) {
        this.controlsShowing = controlsShowing;
        return this;
    }

    public VideoPlayView setTopBarAutoHide(boolean topBarAutoHide) {
        this.topBarAutoHide = topBarAutoHide;
        return this;
    }

    public VideoPlayView setControlsDisabled(boolean controlsDisabled) {
        this.controlsDisabled = controlsDisabled;
        return this;
    }

    //设置是否开启网络监听 true开启 false不开启
    public VideoPlayView setNetMonitor(boolean isNetMonitor) {
        this.netMonitor = isNetMonitor;
        return this;
    }

    public VideoPlayView setPortraitGesture(boolean open) {
        this.portraitGesture = open;
        return this;
    }

    public VideoPlayView setVideoSize(int width, int height) {
        return this;
    }

    public int getVideoStatus() {
        return videoView.getCurrentState();
    }

    public View findView(int id) {
        return activity.findViewById(id);
    }

    /**
     * 网络变化监听
     */
    public class NetChangeReceiver extends BroadcastReceiver {
        private int lastNetType = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            // For local video only the availability of a network is stored.
            if (isLocal) {
                if (NetworkTypeUtils.getNetworkType(activity) != 1 && NetworkTypeUtils.getNetworkType(activity) != 0) {
                    UserSettings.setPlayTime(Boolean.valueOf(true));
                } else {
                    UserSettings.setPlayTime(Boolean.valueOf(false));
                }
            } else {
                // Type 3 restarts playback at the saved position.
                if (NetworkTypeUtils.getNetworkType(activity) == 3) {
                    startPlay(url, videoType);
                } else if (NetworkTypeUtils.getNetworkType(activity) != 2 && NetworkTypeUtils.getNetworkType(activity) != 4
                        || lastNetType == NetworkTypeUtils.getNetworkType(activity)) {
                    // No network pauses and shows the retry tip; other non-mobile types, or an
                    // unchanged type, do nothing.
                    if (NetworkTypeUtils.getNetworkType(activity) == 1 || NetworkTypeUtils.getNetworkType(activity) == 0) {
                        statusChange(statusPause);
                        videoView.pause();
                        updatePausePlay();
                        viewHelper.id(R.id.app_video_loading).gone();
                        showTip(activity.getResources().getString(R.string.player_not_Network),
                                activity.getResources().getString(R.string.player_retry));
                        if (errorCallback != null) {
                            errorCallback.onError2(0, "网络异常");
                        }
                    }
                } else {
                    // A change onto a mobile network pauses playback and goes through the mobile
                    // prompt.
                    statusChange(statusPause);
                    videoView.pause();
                    updatePausePlay();
                    viewHelper.id(R.id.app_video_loading).gone();
                    showMobileTip();
                }
                lastNetType = NetworkTypeUtils.getNetworkType(activity);
            }
        }
    }

    /**
     * 播放回调接口
     */
    public interface PlayActionListener {
        void onPlay();

        void onPause();

        void onStop();

        void onFullScreen();
    }

    /**
     * 播放就绪回调
     */
    public interface PreparedCallback {
        void onPrepared2();
    }

    /**
     * 播放信息回调
     */
    public interface InfoCallback {
        void onInfo2(int what, int extra);
    }

    /**
     * 错误回调
     */
    public interface ErrorCallback {
        void onError2(int what, String extra);
    }

    /**
     * 手势监听
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean firstScroll;
        //是否在右半边滑动（调节音量）
        private boolean volumeSide;
        //是否为水平滑动（调节进度）
        private boolean horizontalScroll;

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double tap toggles the player directly; status and the play icon are not changed
            // here.
            if (canShowControls && !controlsLocked) {
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        videoView.start();
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Resets so the direction and side are chosen again on the next gesture.
            firstScroll = true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Gestures are ignored when portrait gestures are off in portrait or the controls are
            // locked.
            if (!portraitGesture && isPortrait || controlsLocked) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            float oldX = e1.getX();
            float deltaY = e1.getY() - e2.getY();
            float deltaX = oldX - e2.getX();

            if (firstScroll) {
                // The first scroll step fixes the direction for the rest of the gesture; equal
                // distances count as horizontal.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                volumeSide = oldX > screenWidth * 0.5f;
                firstScroll = false;
            }
            viewHelper.id(R.id.app_video_volume_view).visible();
            if (horizontalScroll) {
                if (!isLive) {
                    // Swiping right gives a positive fraction of the view width. Example: 540 px
                    // on a 1080 px view gives 0.5, forward.
                    onProgressSlide(-deltaX / videoView.getWidth());
                }
            } else {
                // Swiping up makes deltaY positive, raising volume or brightness.
                float percent = deltaY / videoView.getHeight();
                if (volumeSide) {
                    onVolumeSlide(percent);
                } else {
                    onBrightnessSlide(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // With controls blocked the tap is not consumed; otherwise it toggles the bars.
            if (!canShowControls) {
                return false;
            }
            if (isShowing) {
                hide();
            } else {
                show(defaultTimeout);
            }
            return true;
        }
    }

    /**
     * Fluent helper: id selects a view from rootView and later calls act on it. Every call skips a
     * missing view, and image and text act only on ImageView and TextView.
     */
    class ViewHelper {

        private View currentView;

        private final Activity activity;

        public ViewHelper(Activity activity) {
            this.activity = activity;
        }

        public ViewHelper id(int id) {
            currentView = rootView.findViewById(id);
            return this;
        }

        public ViewHelper image(int resId) {
            if (currentView instanceof ImageView) {
                ((ImageView) currentView).setImageResource(resId);
            }
            return this;
        }

        public ViewHelper visible() {
            if (currentView != null) {
                currentView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public ViewHelper gone() {
            if (currentView != null) {
                currentView.setVisibility(View.GONE);
            }
            return this;
        }

        public ViewHelper invisible() {
            if (currentView != null) {
                currentView.setVisibility(View.INVISIBLE);
            }
            return this;
        }

        public ViewHelper clicked(View.OnClickListener listener) {
            if (currentView != null) {
                currentView.setOnClickListener(listener);
            }
            return this;
        }

        public ViewHelper text(CharSequence s) {
            if (currentView != null && currentView instanceof TextView) {
                ((TextView) currentView).setText(s);
            }
            return this;
        }

        public ViewHelper visibility(int visible) {
            if (currentView != null) {
                currentView.setVisibility(visible);
            }
            return this;
        }

        ViewHelper backgroundColor(int color) {
            if (currentView != null) {
                currentView.setBackgroundColor(color);
            }
            return this;
        }

        ViewHelper background(@DrawableRes int res) {
            if (currentView != null) {
                currentView.setBackgroundResource(res);
            }
            return this;
        }
    }
}
