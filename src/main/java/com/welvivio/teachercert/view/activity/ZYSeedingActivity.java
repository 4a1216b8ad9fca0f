/*
 * Runs a live-broadcast viewing screen on top of the Gensee Player SDK. onCreate reads the join
 * parameters from the launching Intent, attaches the one Player to the video, chat and Q&A views
 * and to four tab fragments, and then calls joinLive. Player callbacks (OnPlayListener) either
 * post StateCodes to the shared handler or wrap view work in runOnUiThread, so UI changes run on
 * the main thread; the handler's JOINED case creates the LiveRoomPresenter. Swipes on the video
 * area set the volume or brightness, taps show or hide the control bars, and delayed handler
 * messages hide these overlays. Orientation is locked by the fullscreen button or the back key and
 * handed back to the sensor by an OrientationEventListener; onDestroy leaves and releases the
 * player.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSChatView;
import com.gensee.view.GSQaView;
import com.gensee.view.GSVideoView;
import com.umeng.analytics.MobclickAgent;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.LiveRoomPresenter;
import com.welvivio.teachercert.view.bean.ZYZhiBo;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.AlertDialogBuilder;
import com.welvivio.teachercert.view.customview.CustomProgressDialog;
import com.welvivio.teachercert.view.fragment.ChatFragment;
import com.welvivio.teachercert.view.fragment.DocFragment;
import com.welvivio.teachercert.view.fragment.QaFragment;
import com.welvivio.teachercert.view.fragment.VoteFragment;
import com.welvivio.teachercert.view.contract.LiveContract;
import com.welvivio.teachercert.view.utils.HandUpCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class ZYSeedingActivity extends FragmentActivity implements LiveContract.LiveView,View.OnClickListener,OnPlayListener{

    private final static String logTag = "ZYSeedingActivity";
    private static final int CODE_NINE     = 9;
    /**
     * Handler code that hides the top and bottom control bars; it is sent 3 s after onCreate and
     * again after each tap that reveals them.
     */
    private static final int CODE_TEN      = 10;
    private static final int CODE_ELEVEN   = 11;
    /**
     * Handler code that hides the volume and brightness overlays; it is sent 500 ms after a finger
     * lift that ends a swipe.
     */
    private static final int CODE_TWELVE   = 12;
    private static final int CODE_THIRTEEN = 13;

    @BindView(R.id.app_video_title)
    TextView app_video_title;

    @BindView(R.id.app_video_finish)
    ImageView videoFinish;

    @BindView(R.id.live_videoview)
    GSVideoView gsVideoView;

    @BindView(R.id.live_layout)
    LinearLayout liveLayout;
    @BindView(R.id.live_relativelayout)
    RelativeLayout liveRelativeLayout;

    private TabLayout   tabLayout;
    private ViewPager   viewPager;
    private PageAdapter pagerAdapter;

    /**
     * Stays null until the SDK reports join success (handler JOINED case) or that the broadcast
     * has not started (onJoin result 11).
     */
    private LiveRoomPresenter tableLoader;
    /**
     * The list order (doc, vote, Q&A, chat) is the tab order and must line up with
     * PageAdapter.pageTitles.
     */
    private List<Fragment>     fragments    = new ArrayList<Fragment>();
    /**
     * Set by the handler's JOINED case and cleared in releasePlayer; onBackPressed uses it to
     * decide between asking for confirmation and closing at once.
     */
    private boolean            joined       = false;
    private boolean            ready        = false;
    private DocFragment        docFragment;
    private VoteFragment       voteFragment;
    private QaFragment         qaFragment;
    /**
     * The single SDK instance, shared with all four fragments; it is created in onCreate and left
     * and released in onDestroy.
     */
    private Player             player;

    /**
     * Filled from Intent extras in onCreate and copied into InitParam by joinLive; serviceType
     * must be non-null because joinLive calls equals on it.
     */
    private String serviceType;
    private String joinPwd;
    private String nickName;
    private String domain;
    private String liveId;
    private String tableId;
    private ChatFragment chatFragment;

    @BindView(R.id.app_live_top_box_layout)
    LinearLayout videoTopBox;

    @BindView(R.id.app_live_bottom_box_layout)
    LinearLayout videoBottomBox;

    @BindView(R.id.app_video_current_num)
    TextView currentNum;

    @BindView(R.id.app_video_volume_box)
    LinearLayout videoVolumeBox;

    @BindView(R.id.app_video_volume_icon)
    ImageView videoVolumeIcon;

    @BindView(R.id.app_video_volume)
    TextView videoVolume;

    @BindView(R.id.app_video_brightness_box)
    LinearLayout videoBrightnessBox;

    @BindView(R.id.app_video_brightness)
    TextView videoBrightness;

    @BindView(R.id.view_jky_player_fullscreen)
    ImageView    playerFullscreen;

    @BindView(R.id.app_video_hand)
    TextView     videoHand;

    /**
     * Shown by joinLive and on reconnect, hidden through showLoading(false, ...) and again in
     * onDestroy.
     */
    private CustomProgressDialog loadingDialog;
    private OrientationEventListener orientationListener;
    /**
     * True whenever the last configuration change was not portrait; the orientation listener reads
     * it to decide when to return control to the sensor.
     */
    private boolean fullscreen;
    private AudioManager audioManager;
    /**
     * Set to this activity in onCreate; dialogs and toasts built before that would get null.
     */
    private Context context;
    /**
     * Built on the first invite that needs media and reused after that, so its button listeners
     * are fixed at first creation.
     */
    private AlertDialogBuilder inviteDialog;
    /**
     * Holds the mediaType of the latest onInvite and is passed back to inviteAck in onMicNotify.
     */
    private int inviteSeq;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Joining also enables the exit confirmation in onBackPressed.
                // The presenter is created here, on the main thread,
                // once the SDK reports success.
                case StateCodes.JOINED: // joined
                    joined = true;
                    tableLoader = new LiveRoomPresenter(ZYSeedingActivity.this);
                    tableLoader.loadLiveRoomByKey(tableId);
                    break;

                case StateCodes.KICKED: // kicked out
                    showKickedDialog();
                    break;

                case StateCodes.HIDE_LOADING:
                    // Posted as a plain code so the dialog is hidden on the main thread.
                    showLoading(false, "");
                    break;

                case StateCodes.RECONNECTING:
                    // Shows the loading dialog again while the SDK reconnects; it stays until a
                    // later onJoin or onErr hides it.
                    showLoading(true, "正在重连...");
                    break;

                case CODE_TEN:
                    // Recording controlsVisible = false makes the next single tap show the bars
                    // again instead of hiding them.
                    videoBottomBox.setVisibility(View.GONE);
                    videoTopBox.setVisibility(View.GONE);
                    controlsVisible=false;
                    break;
                case CODE_TWELVE:
                    videoVolumeBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Tracks whether the top and bottom bars are shown; single taps toggle it and CODE_TEN clears
     * it.
     */
    private boolean controlsVisible;

    @Override
    public void hideLoading() {
    }

    @Override
    public void showData(ZYZhiBo liveinfo) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String s) {
        // Null or empty messages are dropped; anything else becomes a short toast.
        if (!TextUtils.isEmpty(s)) {
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Every message the presenter sends through showMessage goes to UserSettings.logoutToLogin
        // with the flag 1 rather than to a toast.
        UserSettings.logoutToLogin(context, msg, 1);
    }

    /**
     * Message what values for the handler. They run 1 to 8 and must stay distinct from the CODE_*
     * constants (9 to 13), because the same handler dispatches both sets.
     */
    interface StateCodes {
        int USER_JOIN = 1;
        int USER_LEAVE = 2;
        int USER_UPDATE = 3;
        int JOINED = 4;
        int KICKED = 5;
        int RESERVED = 6;
        int HIDE_LOADING = 7;
        int RECONNECTING = 8;
    }

    /**
     * The order here matters: the layout and ButterKnife.bind come before any bound view is used,
     * maxVolume is cached before a swipe can reach adjustVolume, the player gets its views and
     * fragments before it joins, and the Intent extras are read before joinLive uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZYApplication.getInstance().addActivity(this);
        Window window = getWindow();
        // Full screen without a status bar, and the screen stays on for as long as this window is
        // visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.fragment_zhibo_seeding_layout);

        ButterKnife.bind(this);

        context = this;
        loadingDialog = new CustomProgressDialog(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Cached once; adjustVolume scales swipe distance against this maximum for the music
        // stream.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        final GestureDetector gestureDetector = new GestureDetector(ZYSeedingActivity.this, new GestureListener());
        // The GestureListener's onDown returns false, so the listener often returns false for
        // ACTION_DOWN. Being clickable lets the layout itself consume the down event, so MOVE and
        // UP events keep reaching this listener.
        liveLayout.setClickable(true);
        liveLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (gestureDetector.onTouchEvent(event)) {
                    result = true;
                } else {
                    // When the detector does not claim a finger lift, the gesture ends here: the
                    // volume and brightness baselines are cleared and the overlays are scheduled
                    // to hide.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            resetGestureState();
                            break;
                    }
                }

                return result;
            }
        });


        // Enabled on every configuration change. It reads device rotation in degrees and returns
        // requested-orientation control to the sensor once the pose matches the current mode.
        // Example: after the button locks landscape, fullscreen is true, and tilting the phone to
        // 270° falls in 240–300, so the sensor takes over.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Upright bands are 0–30, 330–359 and 150–210 (upside down). A reading of -1,
                // given when the device lies flat, matches no band, and the gaps between bands do
                // nothing.
                if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330) ||
                        ((rotation >= 150) && (rotation <= 210))) {
                    // Once the physical pose matches the current mode, control goes back to
                    // the sensor. The listener then turns itself off so this fires only once.
                    if (!fullscreen) { // portrait held upright
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationListener.disable();
                    }
                } else if (((rotation >= 90) && (rotation <= 120)) || ((rotation >= 240) && (rotation <= 300))) {
                    if (fullscreen) { // fullscreen held sideways
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationListener.disable();
                    }
                }
            }
        };

        // configure the SDK
        player = new Player();

        // bind views for some callback
        player.setGSQaView((GSQaView) findViewById(R.id.impqaview));
        player.setGSChatView((GSChatView) findViewById(R.id.impchatview));
        player.setGSVideoView(gsVideoView);

        // Each fragment is handed the shared player before it is added to the pager, so it can
        // register with the SDK.
        docFragment = DocFragment.newInstance(null);
        docFragment.setPlayer(player);

        voteFragment = VoteFragment.newInstance(null);
        voteFragment.setPlayer(player);

        qaFragment = QaFragment.newInstance(null);
        qaFragment.setPlayer(player);

        chatFragment = ChatFragment.newInstance(null);
        chatFragment.setPlayer(player);


        fragments.add(docFragment);
        fragments.add(voteFragment);
        fragments.add(qaFragment);
        fragments.add(chatFragment);

        pagerAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        viewPager = findViewById(R.id.live_tab_viewpager);
        tabLayout = findViewById(R.id.live_tab);
        viewPager.setAdapter(pagerAdapter);
        // Tab labels come from PageAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);


        app_video_title.setText(getIntent().getStringExtra("title"));
        playerFullscreen.setOnClickListener(this);
        videoHand.setOnClickListener(this);
        videoFinish.setOnClickListener(this);

        // These extra keys must match what the launching code puts in the Intent; a missing
        // ServiceType makes joinLive throw.
        joinPwd     = getIntent().getStringExtra("Code");
        domain      = getIntent().getStringExtra("Domain");
        liveId      = getIntent().getStringExtra("Num");
        serviceType = getIntent().getStringExtra("ServiceType");
        nickName    = getIntent().getStringExtra("UserName");
        tableId     = getIntent().getStringExtra("TableId");


        // The bars start visible, and the 3 s CODE_TEN message hides them unless a tap re-arms the
        // timer.
        joinLive();
        controlsVisible=true;
        handler.sendMessageDelayed(handler.obtainMessage(CODE_TEN), 3000);
    }

    /**
     * 加入直播
     */
    public void joinLive() {
        // Only the exact, case-sensitive string "webcast" selects WEBCAST; any other value selects
        // TRAINING. The loading dialog opened here is closed by onJoin or onErr through
        // showLoading(false, ...).
        InitParam param = new InitParam();
        param.setDomain(domain);
        param.setLiveId(liveId);
        param.setNickName(nickName);
        param.setJoinPwd(joinPwd);
        if (serviceType.equals("webcast")) {
            param.setServiceType(ServiceType.WEBCAST);
        } else {
            param.setServiceType(ServiceType.TRAINING);
        }
        loadingDialog.showProgress();
        // The outcome arrives later on this activity as listener, through onJoin for join states
        // and onErr for failures.
        player.join(getApplicationContext(), param, this);

    }

    /**
     * Safe to call from SDK callback threads because the dialog work is posted to the UI thread;
     * true shows the progress dialog and false hides it.
     */
    private void showLoading(final boolean loading, String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    loadingDialog.showProgress();
                } else {
                    loadingDialog.hide();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_jky_player_fullscreen:
                toggleFullscreen();
                break;
            case R.id.app_video_hand:
                // Each click starts a new 60 000 ms timer with 1 000 ms ticks, given the player
                // and the hand button.
                HandUpCountDownTimer countDownTimer = new HandUpCountDownTimer(player, videoHand, 60 * 1000, 1000);
                countDownTimer.start();
                break;
            case R.id.app_video_finish:
                // The finish button only steps back to portrait from plain landscape; from reverse
                // landscape computeOrientation returns REVERSE_LANDSCAPE, so the exit dialog opens
                // instead.
                if (computeOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    showExitConfirm();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Only SCREEN_ORIENTATION_LANDSCAPE counts as fullscreen here, so reverse landscape requests
     * LANDSCAPE. The request locks the orientation until the orientation listener hands control
     * back to the sensor.
     */
    public void toggleFullscreen() {
        if (computeOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Works out the natural orientation by comparing rotation with the current pixel size, then
     * maps the rotation to an ActivityInfo constant. Example: a phone at ROTATION_90 reporting
     * 1920×1080 is wider than tall, so it is natural-portrait and gives LANDSCAPE. A tablet at
     * ROTATION_0 reporting 1280×800 takes the else branch and also gives LANDSCAPE. Square screens
     * always take the else branch.
     */
    private int computeOrientation() {
        final Display display = getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        fullscreen = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT;
        orientationListener.enable();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullscreenFlags(true);
            liveRelativeLayout.setVisibility(View.VISIBLE);
            playerFullscreen.setImageResource(R.drawable.player_fullscreen);
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            setFullscreenFlags(false);
            liveRelativeLayout.setVisibility(View.GONE);

            playerFullscreen.setImageResource(R.drawable.ic_not_fullscreen);
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        super.onConfigurationChanged(newConfig);
    }
    private void setFullscreenFlags(boolean enable) {
        if (Build.VERSION.SDK_INT >= 19) {
        }
    }

    // ==================plays methods===============================
    @Override
    public void onJoin(int result) {
        String playerText;
        switch (result) {
            case 7: // 正在加入
                playerText = "正在加入";
                break;
            case 6: // 加入成功
                playerText = "加入成功";
                handler.sendEmptyMessage(StateCodes.JOINED);
                break;
            case 8: // 连接失败
                playerText = "连接失败";
                break;
            case 11: // 直播还未开始
                playerText = "直播还未开始";
                tableLoader = new LiveRoomPresenter(this);
                tableLoader.loadLiveRoomByKey(tableId);
                break;
            case 10: // 连接服务器失败
                playerText = "连接服务器失败";
                break;
            case 12: // 人数已满
                playerText = "人数已满";
                break;
            default:
                playerText = "加入返回错误" + result;
                break;
        }
        showLoading(false, "");
        showToastOnUi(playerText);
    }

    @Override
    public void onUserJoin(UserInfo userInfo) {
        // The UserInfo travels as the message obj; the handler has no case for USER_JOIN,
        // USER_LEAVE or USER_UPDATE.
        handler.sendMessage(handler.obtainMessage(StateCodes.USER_JOIN, userInfo));
    }

    @Override
    public void onUserLeave(UserInfo userInfo) {
        handler.sendMessage(handler.obtainMessage(StateCodes.USER_LEAVE, userInfo));
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {
        handler.sendMessage(handler.obtainMessage(StateCodes.USER_UPDATE, userInfo));
    }

    @Override
    public void onReconnecting() {
        // Routed through the handler so the loading dialog reappears on the main thread.
        handler.sendEmptyMessage(StateCodes.RECONNECTING);
    }


    @Override
    public void onLeave(int reason) {
        // Reasons not listed leave playerText null, so no dialog appears. Reason 2 also posts
        // KICKED, so both the leave dialog and the kicked dialog open.
        String playerText = null;
        switch (reason) {
            case 1: // 退出
                playerText = "您已经退出直播间";
                break;
            case 2: // 踢出
                playerText = "您已被踢出直播间";
                handler.sendEmptyMessage(StateCodes.KICKED);
                break;
            case 3: // 连接超时
                playerText = "连接超时，您已经退出直播间";
                break;
            case 4: // 直播结束
                playerText = "直播已经停止";
                break;
            case 5:
                playerText = "您已退出直播间，请检查网络、直播间等状态";
                break;
            case 14:
                playerText = "被踢出直播间（相同用户在其他设备上加入）";
                break;
        }

        if (null != playerText) {
            showLeaveDialog(playerText);
        }
    }

    @Override
    public void onCaching(boolean caching) {

    }

    @Override
    public void onDocSwitch(int docId, String docName) {

    }

    @Override
    public void onVideoBegin() {

    }

    @Override
    public void onVideoEnd() {
        GenseeLog.d(logTag, "onVideoEnd");
        showToastOnUi("视频已停止");
    }

    @Override
    public void onAudioLevel(int level) {

    }

    @Override
    public void onErr(int err) {
        // Maps SDK error codes to messages, with negative codes for local and network failures.
        // Unlisted codes show the raw number. The loading dialog is hidden whatever the code.
        String msg = null;
        switch (err) {
            case 0:
                msg = "编号不存在";
                break;
            // onErr 口令错误
            case 4:
                msg = "口令错误";
                break;
            // onErr 帐号或则登录密码错误
            case 5:
                msg = "站点登录帐号或登录密码错误";
                break;

            case -100:
                msg = "域名domain不正确";
                break;

            case -104:
                msg = "网络不可用，请检查网络连接正常后再试";
                break;

            case -106:
                msg = "service  错误，请确认是webcast还是training";
                break;

            case -101:
                msg = "请求超时，稍后重试";
                break;

            case -107:
                msg = "initparam参数不全";
                break;

            case -108:
                msg = "第三方认证失败";
                break;

            case -103:
                msg = "站点不可用，请联系客服或相关人员";
                break;

            default:
                msg = "错误：errCode = " + err;
                break;
        }

        showLoading(false, "");
        if (null != msg) {
            showToastOnUi(msg);
        }
    }

    /**
     * 异常被其它人踢出提示框
     */
    protected void showKickedDialog() {
        // Runs on the main thread through the handler's KICKED case; the only button finishes the
        // activity.
        AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
        dialog.setMsg("你已经被踢出");
        dialog.setTitle("提示");
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setVisible(true);
    }

    public void showExitConfirm() {
        // The cancel button's listener is empty; confirm finishes the activity, which leads to
        // onDestroy and releasePlayer.
        AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
        dialog.setMsg("确定离开");
        dialog.setTitle("提示");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setVisible(true);
    }

    @Override
    public void onBackPressed() {
        // Before join success, back closes the screen at once with no dialog.
        if (joined) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops orientation callbacks and hides the dialog before the player is released, so
        // nothing touches this activity after it is destroyed.
        orientationListener.disable();
        loadingDialog.hide();
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Leaves and releases the player whether or not the join succeeded, and clears joined.
     */
    private void releasePlayer() {
        if (player != null) {
            player.leave();
            player.release(this);
            joined = false;
        }
    }

    private void showLeaveDialog(final String text) {

        // onLeave can arrive on an SDK thread, so the dialog is built on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
                dialog.setMsg(text);
                dialog.setTitle("提示");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setVisible(true);
            }
        });
    }

    private void showToastOnUi(final String text) {
        // Null text is ignored. The application context keeps the toast from holding this
        // activity.
        if (null != text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onPublish(boolean onPublish) {

    }

    @Override
    public void onPageSize(int pos, int width, int height) {
    }

    @Override
    public void onVideoDataNotify() {
    }

    @Override
    public void onPublicMsg(BroadCastMsg notify) {

    }

    @Override
    public void onSubject(String subject) {
        GenseeLog.d(logTag, "onSubject subject = " + subject);
    }

    @Override
    public void onRosterTotal(final int total) {
        GenseeLog.d(logTag, "onRosterTotal total = " + total);
        // The total comes from the SDK callback, and the counter text is updated on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentNum.setText(String.valueOf(total));
            }
        });
    }

    @Override
    public void onInvite(int mediaType, boolean isNeedDlMedia) {
        final boolean needDl = isNeedDlMedia;
        final int type = mediaType;
        // Stored for onMicNotify, which passes it to inviteAck once the microphone state is known.
        inviteSeq = mediaType;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInviteDialog(type, needDl);
            }
        });
    }

    private void showInviteDialog(int mediaType, boolean isNeedDlMedia) {
        // mediaType 1 reads as audio, 2 as video and anything else as both; only the message text
        // changes between invites. When no media download is needed, the invite is declined at
        // once by closing the microphone.
        if (isNeedDlMedia) {
            String media = null;
            switch (mediaType) {
                case 1:
                    media = "音频";
                    break;
                case 2:
                    media = "视频";
                    break;
                default:
                    media = "音视频";
                    break;
            }

            if (inviteDialog == null) {
                inviteDialog = new AlertDialogBuilder(context).builder().setPositiveButton("接受", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMicrophone(true);
                    }
                }).setNegativeButton("拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMicrophone(false);
                    }
                });
            }

            inviteDialog.setMsg("老师邀请你打开" + media);
            inviteDialog.setVisible(true);
        } else {
            openMicrophone(false);
        }
    }

    private void openMicrophone(boolean open) {
        // The result comes back through onMicNotify, which sends the invite acknowledgment.
        player.openMic(ZYSeedingActivity.this, open, null);
    }

    @Override
    public void onMicNotify(int notify) {
        GenseeLog.d(logTag, "onMicNotify notify = " + notify);
        // Notify 1 acknowledges the invite with true and 2 with false. For 3, which the toast
        // treats as a failed microphone open, the microphone is closed and the invite is
        // acknowledged with false.
        switch (notify) {

            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                player.inviteAck(inviteSeq, true, null);
                break;
            case 2:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                player.inviteAck(inviteSeq, false, null);
                break;
            case 3:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastOnUi("麦克风打开失败，请重试并允许程序打开麦克风");
                    }
                });
                player.openMic(ZYSeedingActivity.this, false, null);
                player.inviteAck(inviteSeq, false, null);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCameraNotify(int notify) {

    }

    @Override
    public void onLiveText(String srcLang, String content) {

        // Live text messages appear only as a toast giving the source language and the content.
        showToastOnUi("文字直播\n语言：" + srcLang + "\n内容：" + content);
    }

    @Override
    public void onLottery(int cmd, String info) {

    }

    @Override
    public void onRollcall(final int timeoutSeconds) {
        // This runnable keeps its own countdown, and reposts itself every 1000 ms on the main
        // thread. With timeoutSeconds = 3 it shows 3, 2, 1 and 0. On the run that shows 0, time
        // drops to -1, the dialog closes and a negative ack is sent, about 3 s after the first run.
        handler.post(new Runnable() {
            // time and rollDialog belong to this Runnable, so each roll call keeps its own
            // countdown; a null rollDialog marks the first run, which copies the timeout and opens
            // the dialog.
            private int time;
            private AlertDialogBuilder rollDialog = null;

            @Override
            public void run() {
                if (null == rollDialog) {
                    this.time = timeoutSeconds;
                    rollDialog = new AlertDialogBuilder(context).builder().setMsg("")
                            .setPositiveButton("签到", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Signing in stops the countdown through rollcall's
                                    // removeCallbacks and acknowledges with true.
                                    rollcall(true);
                                }
                            }).setCancelable(true);
                    rollDialog.setVisible(true);
                }

                rollDialog.setMsg("点名倒计时剩余秒数：" + time);
                time--;
                if (time < 0) {
                    rollDialog.dismiss();
                    rollcall(false);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }

            private void rollcall(final boolean isRollcall) {
                // Removing this Runnable stops any pending tick, so a countdown that has been
                // answered sends no second acknowledgment.
                handler.removeCallbacks(this);
                player.rollCallAck(isRollcall, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean success, int code, String message) {
                        // A failed call shows the failure text; a successful call shows the
                        // signed-in or not-signed-in text depending on isRollcall.
                        showToastOnUi(success ? isRollcall ? "本次签到成功" : "您本次未签到" : "操作失败");
                    }
                });

            }
        });
    }

    @Override
    public void onFileShare(int cmd, String fileName, String fileUrl) {

    }

    @Override
    public void onFileShareDl(int ret, String fileUrl, String fileSaveDir) {
    }

    @Override
    public void onVideoSize(int width, int height, boolean isWideVideo) {
        GenseeLog.d(logTag, "onVideoSize");
    }

    @Override
    public void onModuleFocus(int moduleId) {
    }

    @Override
    public void onScreenStatus(boolean isShareScreen) {
    }

    @Override
    public void onIdcList(List<PingEntity> idcList) {

    }

    @Override
    public void onThirdVote(String voteUrl) {

    }

    @Override
    public void onRewordEnable(boolean enable, boolean enableTip) {

    }

    @Override
    public void onRedBagTip(RewardResult rewardResult) {

    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] userInfos) {

    }

    @Override
    public void onLiveInfo(LiveInfo info) {

    }

    /**
     * 控制器监听，主要处理头布局功能按钮和展示
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean gestrueStart;
        private boolean volumeProcess;
        private boolean justScroll;

        @Override
        public boolean onDown(MotionEvent e) {
            gestrueStart = true;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps are consumed and trigger nothing.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float mOldX = e1.getX(),
                    mOldY = e1.getY();
            float y = mOldY - e2.getY();

            if (gestrueStart) {
                // A first move with |dx| >= |dy| marks the gesture horizontal, and horizontal
                // swipes change nothing. Otherwise a start on the right half adjusts volume and
                // the left half adjusts brightness. Example: with a 1080 px wide screen, a
                // touch-down at x = 800 is past 540, so it adjusts volume.
                justScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                volumeProcess = mOldX > context.getResources().getDisplayMetrics().widthPixels * 0.5f;
                gestrueStart = false;
            }
            if (!justScroll) {
                // y is measured from the touch-down point, so upward is positive and the value is
                // cumulative rather than per event. Example: dragging 300 px up on a 600 px tall
                // video gives 0.5.
                final float percent = y / gsVideoView.getHeight();
                if (volumeProcess) {
                    adjustVolume(percent);
                } else {
                    adjustBrightness(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Hiding needs no timer. When showing, any pending CODE_TEN is removed first so the
            // bars stay a full 3 s after this tap.
            if (controlsVisible) {
                videoBottomBox.setVisibility(View.GONE);
                videoTopBox.setVisibility(View.GONE);
                controlsVisible = false;
            } else {
                videoBottomBox.setVisibility(View.VISIBLE);
                videoTopBox.setVisibility(View.VISIBLE);
                controlsVisible = true;
                //再次设定3秒后执行
                handler.removeMessages(CODE_TEN);
                handler.sendMessageDelayed(handler.obtainMessage(CODE_TEN), 3000);
            }
            return true;
        }
    }

    private          int  maxVolume;
    private          int  baseVolume      = -1;
    private          long controlsHideDelay         = 5 * 1000;
    /**
     * The starting volume is read once per gesture (-1 means not yet read) and the swipe fraction
     * of maxVolume is added to it, then clamped to 0..maxVolume. Example: max 15, base 6, percent
     * 0.5 gives 7 + 6 = 13, shown as 86%. Percent -0.5 gives -7 + 6 = -1, which clamps to 0 and
     * shows "off" with the muted icon.
     */
    private void adjustVolume(float percentage) {
        if (baseVolume == -1) {
            baseVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (baseVolume < 0) baseVolume = 0;
        }
        int volume = (int) (maxVolume * percentage) + baseVolume;
        if (volume > maxVolume) volume = maxVolume;
        else if (volume < 0) volume = 0;

        // Flags 0 set the level without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int intPercent = (int) (1.00d * volume / maxVolume * 100);
        String percent = intPercent + "%";
        if (intPercent == 0) {
            percent = "off";
        }
        videoVolumeIcon.setImageResource(intPercent == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        videoBrightnessBox.setVisibility(View.GONE);
        videoVolumeBox.setVisibility(View.VISIBLE);
        videoVolume.setVisibility(View.VISIBLE);
        videoVolume.setText(percent);
    }
    private long startTime             = -1;
    private float brightness            = -1;
    /**
     * Clearing the -1 sentinels makes the next swipe read the current volume and brightness again.
     * Any pending CODE_TWELVE is replaced, so the overlays hide 500 ms after the latest lift.
     */
    private void resetGestureState() {
        baseVolume = -1;
        brightness = -1f;
        if (startTime >= 0) {
            handler.removeMessages(CODE_ELEVEN);
            handler.sendEmptyMessage(CODE_ELEVEN);
        }
        handler.removeMessages(CODE_TWELVE);
        handler.sendEmptyMessageDelayed(CODE_TWELVE, 500);
    }
    private void adjustBrightness(float percentage) {
        // screenBrightness is negative when the window follows the system setting; that and 0
        // start from 0.5, and tiny positive values start from 0.01. The base is read once per
        // gesture.
        if (brightness < 0) {
            brightness = getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f) {
                brightness = 0.50f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
        }
        Log.d(this.getClass().getSimpleName(), "brightness:" + brightness + ",percent:" + percentage);
        videoBrightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The new value is base plus swipe fraction, clamped to 0.01–1.0. Example: base 0.5 with a
        // 0.3 upward swipe gives 0.8, shown as 80%.
        lpa.screenBrightness = brightness + percentage;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        videoBrightness.setText(((int) (lpa.screenBrightness * 100)) + "%");
        getWindow().setAttributes(lpa);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back from either landscape returns to portrait and consumes the key. In portrait it
        // opens the exit dialog and returns false. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (computeOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || computeOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                showExitConfirm();
                result = false;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * getItem returns the prebuilt fragments rather than new ones, so the pages keep the player
     * set in onCreate. POSITION_NONE makes every page rebuild on notifyDataSetChanged. Titles are
     * looked up by position in the four-entry array.
     */
    class PageAdapter extends FragmentStatePagerAdapter {

        public List<Fragment> fragments;

        public String[] pageTitles = new String[]{"文档", "投票", "问答", "聊天"};

        public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty list gives no pages.
            return (null == fragments || fragments.size() <= 0) ? 0 : fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause to the analytics agent; the two calls are kept in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
