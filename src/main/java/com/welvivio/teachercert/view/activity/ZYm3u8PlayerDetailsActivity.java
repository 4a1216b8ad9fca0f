/*
 * Plays a single on-demand video lesson and handles everything around it: the lesson list,
 * choosing a line, saving progress, download requests, and a two-part evaluation form with photo
 * attachments. onCreate reads the intent and builds the stream URLs, optionally rewriting them
 * through PcdnManager, then starts the VideoPlayView and sets up the tab pages. The player view, a
 * shared Timer and onDownloadClick all send messages to playerHandler, so player commands and
 * progress saves run on the main thread. A second handler counts play seconds into a preference,
 * and that count is uploaded the next time the screen opens with a network. PlayRecordPresenter
 * does the network calls and answers through the EvaluateView callbacks; the teacher evaluation
 * must succeed before the video evaluation is sent.
 */
package com.welvivio.teachercert.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edge.pcdn.PcdnManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.PlayRecordPresenter;
import com.welvivio.teachercert.view.adapter.CommentAdapter;
import com.welvivio.teachercert.view.adapter.CommentStarAdapter;
import com.welvivio.teachercert.view.adapter.TabFragmentAdapter;
import com.welvivio.teachercert.view.bean.ZYAddressDelete;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.bean.ZYMyBanZhuRenBean;
import com.welvivio.teachercert.view.bean.ZYShiZiEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYUploadCurrDuration;
import com.welvivio.teachercert.view.bean.ZYVideoEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYVideoPlayLineBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.ActionSheetDialog;
import com.welvivio.teachercert.view.customview.AlertDialogBuilder;
import com.welvivio.teachercert.view.live.EvaluateContract;
import com.welvivio.teachercert.view.fragment.QuestionAnsterFragment;
import com.welvivio.teachercert.view.fragment.ZYCourseDetailFragment;
import com.welvivio.teachercert.view.fragment.ZYCourseToTiKuFragment;
import com.welvivio.teachercert.view.photoview.PhotoView;
import com.welvivio.teachercert.view.photoview.PhotoViewAttacher;
import com.welvivio.teachercert.view.provider.ChooseClassRecord;
import com.welvivio.teachercert.view.provider.DownloadDao;
import com.welvivio.teachercert.view.service.ZYDownloadService;
import com.welvivio.teachercert.view.utils.BitmapUtil;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.DeviceUtils;
import com.welvivio.teachercert.view.utils.LogUtils;
import com.welvivio.teachercert.view.utils.NetworkTypeUtils;
import com.welvivio.teachercert.view.utils.NetworkUtil;
import com.welvivio.teachercert.view.utils.PreferenceUtil;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.view.VideoPlayView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 点播视频播放详情
 */
public class ZYm3u8PlayerDetailsActivity extends AppCompatActivity implements EvaluateContract.EvaluateView , ZYCourseDetailFragment.FragmentInteraction, VideoPlayView.ErrorCallback {

    private static final float SCALE_UP_LARGE = 2.0f
            , SCALE_DOWN_LARGE = -2.0f
            , SCALE_UP_SMALL = 1.5f
            , SCALE_DOWN = -1.5f
            , SCALE_UP = 1.8f;

    /**
     * Request codes for the camera capture and the gallery pick. onActivityResult matches them to
     * decide whether to read the fixed capture file or to resolve the returned content Uri.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 222;
    private static final int REQUEST_PICK_IMAGE = 444;
    /**
     * The player view that every playback path goes through. It receives URLs, positions and the
     * episode list from this activity, and it reports back by posting messages to playerHandler,
     * which setHandler hands to it in initVideoPlayer.
     */
    @BindView(R.id.view_m3u8_player)
    VideoPlayView videoItemView;
    @BindView(R.id.player_layout)
    LinearLayout playerLayout;
    /**
     * Created in initData. It sends play records, durations, errors and evaluations to the server,
     * and its results come back through the EvaluateView callbacks such as onPlayLinesLoaded and
     * onShiZiEvaluateResult.
     */
    private PlayRecordPresenter playRecordPresenter;
    @BindView(R.id.m3u8_media_indicator)
    TabLayout m3u8_media_indicator;
    @BindView(R.id.m3u8_media_viewpage)
    ViewPager mViewpage;
    @BindView(R.id.lin_doc)
    LinearLayout linDoc;
    public static final int MODE_THREE = 0x03;
    /**
     * Only CODE_FOUR is read in the code shown: onActivityResult finishes this screen when any
     * launched activity returns result code 4.
     */
    private static final int CODE_ONE = 0x01, CODE_TWO = 0x02, CODE_THREE = 0x03, CODE_FOUR = 0x04;


    /**
     * 视频服点播地址高清
     */
    private String highPlayUrl = "";
    /**
     * 视频服点播地址普清
     */
    private String midPlayUrl = "";
    /**
     * 视频服点播地址1.5倍
     */
    private String onePointFivePath = "";
    /**
     * 视频服点播地址2倍
     */
    private String twoPointPath = "";
    /**
     * 是否试听
     */
    private boolean isShiTing = false;
    /**
     * 视频地址（高、中、低清晰度）
     */
    private String videoPath = "", highQualityPath = "", midQualityPath = "";

    /**
     * 播放地址
     */
    private String playUrl = "";
    /**
     * 是否是视频直播
     */
    private boolean isLive;
    /**
     * 是否允许完整播放 0：播放10分钟后暂停 1：正常播放
     */
    private int allowState = 1;
    /**
     * A new RxPermissions instance is assigned each time a picker item is tapped in
     * showPhotoPicker, so this field only holds the most recent requester.
     */
    RxPermissions permissionRequester;
    /**
     * 课程id
     */
    private int classId;
    /**
     * 视频id
     */
    private int lessonId;
    /**
     * 是否本地文件 1：是
     */
    private int localType;
    private boolean autoRestart = false;
    /**
     * Guards every call to savePlayProgress from the lesson-switch and lifecycle paths. onResume
     * sets it back to true, and onDestroy clears it so that nothing saves once teardown has
     * started.
     */
    private boolean saveProgressEnabled = true;
    private Context context;

    /**
     * 视频名称
     */
    private String lessonName;
    /**
     * 线路列表
     */
    private List<ZYVideoPlayLineBean.ZYVideoPlayLineItem> playLines;
    /**
     * 四栏id
     */
    private int fourColumnId;
    /**
     * 是否可以开始回放(公开回放)
     */
    private String gongKaiHuiFang;
    private String gongKaiShare;
    /**
     * Playback position in milliseconds, the same unit the 600000 check in progressTask uses.
     * onPause and savePlayProgress refresh it from the player, and onResume seeks back to it.
     */
    private int currentPosition;
    private String pendingPlayUrl;
    /**
     * Index in lessonList of the lesson that is playing. savePlayProgress writes the position into
     * that entry, so playLesson can later resume from it.
     */
    private int selectedLessonIndex;
    /**
     * Holds the lesson list that the course-detail fragment supplies through onLessonListChanged.
     * onCreate resets it to an empty list, so index checks against it fail until the fragment
     * provides a list.
     */
    private List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessonList;
    private ArrayList<String> lessonNames;
    private int pendingState = 0;
    float gestureScale;
    /**
     * The fragment at index 0 is always the ZYCourseDetailFragment added first in initTabs.
     * MSG_SIX depends on this because it casts element 0 to that type.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    private RelativeLayout playerRootLayout;
    private Toast toast;
    /**
     * Created during construction on the main thread, so every message is handled there. Senders
     * include the player view, the heartbeat TimerTask (what 1) and onDownloadClick
     * (MSG_SHOW_TOAST).
     */
    @SuppressLint("HandlerLeak")
    private Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 is a lesson index. The first tab's fragment is asked to select that lesson,
                // and nothing happens until lessonList is set.
                case MSG_SIX:
                    if (pageFragments != null && pageFragments.size() > 0) {
                        ZYCourseDetailFragment firstFragment = (ZYCourseDetailFragment) pageFragments.get(0);
                        if (lessonList != null) {
                            firstFragment.selectLesson(msg.arg1, lessonList);
                        }
                    }
                    break;
                // arg1 chooses how showEvaluateDialog sizes the dialog: 1 subtracts the player's
                // height at that moment, and 2 subtracts the height stored by MSG_EIGHT.
                case MSG_SEVEN:
                    evaluateLayoutMode = msg.arg1;
                    showEvaluateDialog();
                    break;
                // Records the player's height only when arg1 is 1. That stored height is what
                // evaluateLayoutMode 2 subtracts from the screen height.
                case MSG_EIGHT:
                    if (msg.arg1 == 1) {
                        videoHeight = videoItemView.getHeight();
                    }
                    break;
                case MSG_NINE:
                    if (msg.arg1 == 1 && playLines != null && playLines.size() > 0) {
                        playVideoLine(playLines.get(0));
                    } else if (playLines != null && playLines.size() > 1) {
                        playVideoLine(playLines.get(1));
                    } else if (playLines != null && playLines.size() > 2) {
                        playVideoLine(playLines.get(2));
                    } else if (lessonList != null && lessonList.size() > selectedLessonIndex && lessonList.get(selectedLessonIndex) != null) {
                        if (saveProgressEnabled) {
                            savePlayProgress();
                        }
                        playLesson(lessonList.get(selectedLessonIndex));
                    }
                    break;
                // Opens ZYLelinkActivity. The URL comes from msg.obj, and the isLocal flag is
                // taken from localType.
                case MSG_TEN:
                    Intent intent = new Intent();
                    intent.setClass(ZYm3u8PlayerDetailsActivity.this, ZYLelinkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", (String) msg.obj);
                    bundle.putBoolean("isLocal", localType == 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;

                // arg1 is an index into lessonList. It does not start playback; it sends that
                // lesson's id and flags to onDownloadClick, which decides whether the lesson can
                // be queued for download.
                case MSG_PLAY_LESSON:
                    if (lessonList != null && lessonList.size() > 0) {
                        ZYClassTypeBean.ResultDataBean.LessonListBean lessonListBean = lessonList.get(msg.arg1);
                        onDownloadClick(lessonListBean.getLessonId(), lessonListBean.getCloseDown(), lessonListBean.getIsAllow());
                    }
                    break;
                // A single Toast is reused, so a message that arrives while another is still
                // showing replaces the text instead of queuing a second toast.
                case MSG_SHOW_TOAST:
                    String s = (String) msg.obj;
                    if (toast == null) {
                        toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
                    } else {
                        toast.setText(s);
                    }
                    toast.show();
                    break;
                // Sent by heartbeatTask every 30 seconds after a 5-second delay, so progress is
                // saved regularly during playback.
                case 1:
                    savePlayProgress();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 判断点播视频的播放时长
     */
    private JSONObject playTimeJson;
    /*试子评价*/
    private Dialog evaluateDialog;
    private View evaluateView;
    private ImageView evaluateCloseView;
    private ListView teacherListView;
    private EditText teacherEditText;
    private GridView teacherGridView;
    /**
     * Star ratings from the teacher section, keyed by the row type the adapter reports: type 1
     * sets Overall, 2 Clear, 3 Difficulty and 4 Vivid. A value of 0 means the row has not been
     * rated, and submit checks for this.
     */
    private int teacherRatingOverall, teacherRatingClear, teacherRatingDifficulty, teacherRatingVivid;
    /**
     * Star ratings from the video section, keyed by row type: 1 sets Smooth, 2 Clear and 3 Volume.
     * They are sent in the second step, from onShiZiEvaluateResult.
     */
    private int videoRatingSmooth, videoRatingClear, videoRatingVolume;
    private String lastText;
    private int videoHeight;
    private int evaluateLayoutMode;
    private Bitmap pickedBitmap;
    private String teacherEvaluateText;
    private String videoEvaluateText;
    private ListView videoListView;
    private EditText videoEditText;
    private GridView videoGridView;
    private Button submitButton;
    /**
     * Display lists for the two photo grids. Index 0 always holds the add-button placeholder map,
     * so data entry i matches entry i-1 in the matching base64 path list, and the image names
     * ImageList_1..n follow the path lists.
     */
    private List<Map<String, Object>> teacherPhotoData;
    private List<Map<String, Object>> videoPhotoData;
    private List<Map<String, String>> teacherPhotoPaths;
    private List<Map<String, String>> videoPhotoPaths;
    private List<String> teacherImageNames;
    private List<String> videoImageNames;

    public static final int MSG_FOUR = 4;
    public static final int MSG_FIVE = 5;
    public static final int MSG_SIX = 6;
    public static final int MSG_SEVEN = 7;
    public static final int MSG_EIGHT = 8;
    public static final int MSG_NINE = 9;
    public static final int MSG_TEN = 10;
    public static final int MSG_PLAY_LESSON = 101;
    public static final int MSG_SHOW_TOAST = 102;
    public static final String EVALUATE_IMAGE_FILE = "shizipingjia.jpg";
    private static final int CODE_94 = 94;
    private static final int DIALOG_GRAVITY_BOTTOM = 80;


    /**
     * Play-time counter. what 0 removes any tick still pending before it adds a second, saves the
     * preference and schedules the next tick, so a repeated send never makes it count faster. what
     * 1 stops the chain.
     */
    @SuppressLint("HandlerLeak")
    private Handler playTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    playTimeHandler.removeMessages(0);
                    playSeconds += 1;
                    try {
                        playTimeJson.put("shichang", Integer.toString(playSeconds));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    PreferenceUtil.put(ZYm3u8PlayerDetailsActivity.this, "PlayTime", playTimeJson.toString());
                    playTimeHandler.sendEmptyMessageDelayed(0, 1000);
                    break;

                case 1:
                    playTimeHandler.removeMessages(0);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Seconds counted since initData started the ticks. It is not reset within one activity
     * instance.
     */
    private int playSeconds = 0;
    private String startDateTime;
    /**
     * Tells onActivityResult which grid a picked or captured photo belongs to: 1 for the teacher
     * grid, 2 for the video grid. Each grid click sets it just before the picker opens.
     */
    private int pickTarget = 1;
    /**
     * One Timer runs both TimerTasks on its own background thread. onDestroy and onForceLogout
     * cancel it, and a cancelled Timer accepts no new schedules.
     */
    Timer heartbeatTimer = new Timer();
    /**
     * Does no work on the timer thread. It posts what 1 to playerHandler, and the progress save
     * then runs on the main thread.
     */
    TimerTask heartbeatTask = new TimerTask() {
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            playerHandler.sendMessage(msg);
        }
    };
    TimerTask progressTask = new TimerTask() {
        public void run() {
            // Runs on the timer thread once a second, and only when allowState was 0 at creation.
            // The check and the pause are posted to the main thread, which owns the player.
            // 600000 ms is 10 minutes, so a limited viewer is paused again on every tick once the
            // position passes that mark, even after resuming.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (allowState == 0 && videoItemView.getCurrentPosition() >= 600000) {
                        videoItemView.pause();
                    }
                }
            });
        }
    };

    /**
     * Stays null until the download service connects. Until then onDownloadClick skips addDownload
     * and leaves the message empty.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    private ServiceConnection downloadConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("service disconnected", name + "");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }
    };

    /**
     * Returns the current lesson id. savePlayProgress updates it whenever it runs for a lesson
     * taken from lessonList.
     */
    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * The order matters. initData must fill the URL fields before initVideoPlayer calls startPlay,
     * and it must set isShiTing and localType before initTabs passes them to the fragments. The
     * timers start only after that. Because progressTask is scheduled only when allowState is 0 at
     * this point, the 10-minute limit depends on the IsAllow extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_m3u8_video_layout);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ZYApplication.getInstance().addActivity(this);
        context = this;
        ButterKnife.bind(this);
        initData();
        initVideoPlayer();

        initTabs();

        // First heartbeat after 5 s, then every 30 s, each leading to savePlayProgress on the main
        // thread.
        heartbeatTimer.schedule(heartbeatTask, 5000, 30000);

        if (allowState == 0) {
            heartbeatTimer.schedule(progressTask, 1000, 1000);
        }

        if (!CommonUtils.isNetworkConnected(this)) {
            UserSettings.setPlayTime(false);
        }
        bindDownloadService();
        lessonList = new ArrayList<>();


    }

    /**
     * Trial viewers (isShiTing) get two pages, course detail and question bank. Everyone else also
     * gets the Q&A fragment. The titles array is rebuilt together with the list so that its length
     * always matches the adapter count that the tab loop walks.
     */
    private void initTabs() {
        Bundle args = new Bundle();
        args.putBoolean("IsShiTing", isShiTing);
        args.putBoolean("IsLocal", localType == 1);
        args.putString("isGongKaiHuiFang", gongKaiHuiFang);

        ZYCourseDetailFragment courseDetailFragment = ZYCourseDetailFragment.newInstance(args);
        ZYCourseToTiKuFragment courseToTiKuFragment = new ZYCourseToTiKuFragment();
        QuestionAnsterFragment questionAnsterFragment = new QuestionAnsterFragment();

        pageFragments.add(courseDetailFragment);
        pageFragments.add(courseToTiKuFragment);

        String[] titles = {getResources().getString(R.string.class_detail), getResources().getString(R.string.tiku_goto)};
        if (!isShiTing) {
            pageFragments.add(questionAnsterFragment);
            titles = new String[]{getResources().getString(R.string.class_detail), getResources().getString(R.string.tiku_goto),
                    getResources().getString(R.string.tiku_qa),
            };
        }

        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), pageFragments, titles);
        // A limit of 2 on each side keeps all three pages alive, so switching tabs does not
        // recreate the fragments.
        mViewpage.setOffscreenPageLimit(2);
        mViewpage.setAdapter(mTabFragmentAdapter);
        /*初始化tab*/
        m3u8_media_indicator.setupWithViewPager(mViewpage);
        // Each tab receives a custom layout, and the title is set on that layout's text view. The
        // text that setupWithViewPager set is not used once a custom view replaces it.
        for (int i = 0; i < mTabFragmentAdapter.getCount(); i++) {
            TabLayout.Tab tab = m3u8_media_indicator.getTabAt(i);
            assert tab != null;
            tab.setCustomView(R.layout.item_player_tablayout_new);
            TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
            tabText.setText(titles[i]);
        }
    }

    /**
     * Reads every intent extra and builds the playback URLs, then starts the play-time counter
     * when a network is present. It must run before initVideoPlayer and initTabs, which read the
     * fields set here.
     */
    private void initData() {
        lessonNames = new ArrayList<>();
        playLines = new ArrayList<>();
        playTimeJson = new JSONObject();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        startDateTime = dateFormat.format(date);
        try {
            playTimeJson.put("data", startDateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        playRecordPresenter =  new PlayRecordPresenter(this,videoItemView.getDuration(),currentPosition,lessonId,this);
        playRecordPresenter.getVideoPlayLine();

        if (NetworkUtil.isNetworkConnected(context)) {
            // The saved "PlayTime" value from an earlier session is uploaded before the tick is
            // started. The first tick overwrites the same preference with this session's JSON, so
            // reversing the order would lose the old value.
            if (!PreferenceUtil.get(context, "PlayTime", "").equals("")) {
                playRecordPresenter.uploadPlayTime((String) PreferenceUtil.get(this, "PlayTime", ""));
            }
            playTimeHandler.sendEmptyMessage(0);
        }

        videoItemView.updateTopView();

        Intent intent = getIntent();
        // A missing IsAllow extra gives 1, which means full playback; 0 enables the 10-minute
        // pause in progressTask.
        allowState = intent.getIntExtra("IsAllow", 1);
        isLive = intent.getBooleanExtra("isLive", false);
        currentPosition = intent.getIntExtra("currPosition", 0);// 播放位置
        lessonId = intent.getIntExtra("lessonId", 0);
        classId = intent.getIntExtra("ClassId", 0);
        localType = intent.getIntExtra("isLocal", 0);
        lessonName = intent.getStringExtra("lessonName");
        fourColumnId = intent.getIntExtra("EFourColumnID", 0);
        gongKaiHuiFang = intent.getStringExtra("isGongKaiHuiFang");
        gongKaiShare = intent.getStringExtra("isGongKaiShare");

        // Trial mode only when ClassId is exactly -1. A missing extra gives 0 and does not count
        // as trial.
        isShiTing = classId == -1;
        if (localType != 1) {
            UserSettings.setIsPlayOnline("1");
        }

        videoPath = intent.getStringExtra("strVideoPath");
        highQualityPath = intent.getStringExtra("highPath");
        midQualityPath = intent.getStringExtra("midPath");

        // Online lessons join the site protocol, "://", the site, the video path and "/low.m3u8".
        // Local lessons play the stored path as it is.
        if (localType != 1) {
            playUrl = UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + videoPath + "/low.m3u8";
        } else {
            playUrl = videoPath;
        }
        // The prefix is added only to non-empty paths, so an empty high or mid path stays an empty
        // string rather than becoming a bare site URL.
        highPlayUrl = TextUtils.isEmpty(highQualityPath) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + highQualityPath;
        midPlayUrl = TextUtils.isEmpty(midQualityPath) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + midQualityPath;
        // The 1.5x and 2x paths are used as given, with no protocol or site prefix, apart from the
        // optional PCDN rewrite.
        onePointFivePath = intent.getStringExtra("onePointHalfPath");
        twoPointPath = intent.getStringExtra("twoPath");

        DownloadDao.setClicked(this, 1, lessonId);
        applyPcdnAddresses();

    }

    /**
     * Runs only when the PCDN site setting is "1" and the lesson is not local. Each non-empty URL
     * is replaced by PcdnManager.PCDNAddress with "vod". An exception is logged and stops the
     * remaining rewrites, so URLs already rewritten stay rewritten and the later ones keep their
     * plain form.
     */
    private void applyPcdnAddresses() {
        if (UserSettings.getSiteBofangPcdn().equals("1") && localType != 1) {
            try {
                if (!TextUtils.isEmpty(highPlayUrl))
                    highPlayUrl = PcdnManager.PCDNAddress("vod", highPlayUrl);
                if (!TextUtils.isEmpty(midPlayUrl))
                    midPlayUrl = PcdnManager.PCDNAddress("vod", midPlayUrl);
                if (!TextUtils.isEmpty(onePointFivePath))
                    onePointFivePath = PcdnManager.PCDNAddress("vod", onePointFivePath);
                if (!TextUtils.isEmpty(twoPointPath))
                    twoPointPath = PcdnManager.PCDNAddress("vod", twoPointPath);
                if (!TextUtils.isEmpty(playUrl))
                    playUrl = PcdnManager.PCDNAddress("vod", playUrl);
            } catch (Exception e) {
                LogUtils.error("PcdnManagerError", e.toString());
            }
        }
    }

    /**
     * Sends every setting to the player before startPlay, so the first load already uses the
     * quality URLs, the start position and the local flag. The network controller is turned off
     * here, while the lesson and line switches turn it on.
     */
    private void initVideoPlayer() {
        videoItemView.setIsLocal(localType == 1);
        videoItemView.setIsShiTing(isShiTing);
        videoItemView.setHandler(playerHandler);
        videoItemView.setQualityUrls(highPlayUrl, midPlayUrl, onePointFivePath, twoPointPath);
        videoItemView.setScaleType("fitXY");
        videoItemView.setControlsShowing(true);
        videoItemView.setCurrentPosition(currentPosition);
        videoItemView.setNetController(false);

        videoItemView.setErrorCallback(this);
        videoItemView.setIsGongKaiShare(gongKaiShare);
        videoItemView.startPlay(playUrl, allowState);
    }

    /**
     * Network type 4 triggers a confirmation dialog before anything plays: the positive button
     * runs the same action and the negative one does nothing. Any other type plays at once.
     * playCurrent restarts the current URLs through initVideoPlayer; otherwise the given lesson
     * plays if it is not null.
     */
    private void playWithNetworkCheck(final boolean playCurrent, final ZYClassTypeBean.ResultDataBean.LessonListBean lessonBean) {
        int currState = NetworkTypeUtils.getNetworkType(this);
        if (currState == 4) {
            new AlertDialogBuilder(this).builder()
                    .setCancelable(false)
                    .setTitle(getString(R.string.play_liuliang_ts_title))
                    .setMsg(getString(R.string.play_liuliang_ts_msg))
                    .setNegativeButton(getString(R.string.play_liuliang_ts_no), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setPositiveButton(getString(R.string.play_liuliang_ts_yes), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (playCurrent) {
                                initVideoPlayer();
                            } else {
                                if (lessonBean != null)
                                    playLesson(lessonBean);
                            }
                        }
                    })
                    .show(true);
        } else {
            if (playCurrent) {
                initVideoPlayer();
            } else {
                if (lessonBean != null)
                    playLesson(lessonBean);
            }
        }
    }

    /**
     * Builds a new dialog on every call, clears all seven ratings and both texts, and creates
     * fresh photo lists. A reopened form therefore starts empty and does not keep photos from the
     * previous one.
     */
    public void showEvaluateDialog() {
        evaluateDialog = new Dialog(this, R.style.NoVagueDialogStyle);
        evaluateView = LayoutInflater.from(this).inflate(R.layout.dialog_class_evaluate_layout, null, true);
        teacherRatingOverall = 0;
        teacherRatingClear = 0;
        teacherRatingDifficulty = 0;
        teacherRatingVivid = 0;
        videoRatingSmooth = 0;
        videoRatingClear = 0;
        videoRatingVolume = 0;
        teacherEvaluateText = "";
        videoEvaluateText = "";

        evaluateCloseView = evaluateView.findViewById(R.id.class_evaluate_close);
        teacherListView = evaluateView.findViewById(R.id.class_teachers_list);
        final RelativeLayout teachersRelativeLayout = evaluateView.findViewById(R.id.class_teachers_rela);
        final RelativeLayout videoRelativeLayout = evaluateView.findViewById(R.id.class_video_rela);
        List<ZYMyBanZhuRenBean> list = new ArrayList<>();
        // Five teacher rows, but the star callback below stores only types 1 to 4. Row 0 uses type
        // 0 and row 1 has no name.
        for (int i = 0; i < 5; i++) {
            ZYMyBanZhuRenBean bean = new ZYMyBanZhuRenBean();
            if (i == 0) {
                bean.setName("学习整体满意度:");
                bean.setType(0);
            }
            if (i == 1) {
                bean.setType(1);
            }
            if (i == 2) {
                bean.setName("重难点讲解清晰:");
                bean.setType(2);
            }
            if (i == 3) {
                bean.setName("生动易于理解:");
                bean.setType(3);
            }
            if (i == 4) {
                bean.setName("内容详实准确:");
                bean.setType(4);
            }
            list.add(bean);
        }
        CommentAdapter adapter = new CommentAdapter(this, list);
        teacherListView.setAdapter(adapter);
        adapter.setOnStarSelectedListener(new CommentAdapter.OnStarSelectedListener() {
            @Override
            public void onStarSelected(int rating, int type) {
                if (type == 1) {
                    teacherRatingOverall = rating;
                }
                if (type == 2) {
                    teacherRatingClear = rating;
                }
                if (type == 3) {
                    teacherRatingDifficulty = rating;
                }
                if (type == 4) {
                    teacherRatingVivid = rating;
                }
                // A rating of exactly 1 on any teacher row shows the text box and the photo grid;
                // otherwise both are hidden. teacherGridView is assigned further down, but this
                // callback only fires after user input, by which point it is set. Submit reads
                // this visibility to decide whether text is required.
                if (teacherRatingOverall == 1 || teacherRatingClear == 1 || teacherRatingDifficulty == 1 || teacherRatingVivid == 1) {
                    teachersRelativeLayout.setVisibility(View.VISIBLE);
                    teacherGridView.setVisibility(View.VISIBLE);
                } else {
                    teachersRelativeLayout.setVisibility(View.GONE);
                    teacherGridView.setVisibility(View.GONE);
                }
            }
        });
        teacherEditText = evaluateView.findViewById(R.id.class_teachers_edtext);
        teacherEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures the trimmed text but cuts the untrimmed text at 200 characters. setText
                // fires this watcher again, and it stops because the new text is now at most 200
                // characters. Example: 205 characters with 5 leading spaces trims to 200 and is
                // left as it is.
                if (s.toString().trim().length() > 200) {
                    teacherEditText.setText(s.toString().substring(0, 200));
                    teacherEditText.setSelection(200);
                    Toast.makeText(ZYm3u8PlayerDetailsActivity.this,
                            "请输入200字以内!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The photo grid for the teacher section. It starts hidden and appears only through the
        // rating callback above.
        teacherGridView = evaluateView.findViewById(R.id.class_teachers_question_gridview);

        videoListView = evaluateView.findViewById(R.id.class_video_list);
        List<ZYMyBanZhuRenBean> videoList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ZYMyBanZhuRenBean bean = new ZYMyBanZhuRenBean();
            if (i == 0) {
                bean.setName("剪辑衔接流畅:");
                bean.setType(1);
            }
            if (i == 1) {
                bean.setName("讲义清晰明了:");
                bean.setType(2);
            }
            if (i == 2) {
                bean.setName("音量画质清晰度适合:");
                bean.setType(3);
            }
            videoList.add(bean);
        }
        CommentStarAdapter videoadapter = new CommentStarAdapter(this, videoList);
        videoListView.setAdapter(videoadapter);
        videoadapter.setOnStarClickListener(new CommentStarAdapter.OnStarClickListener() {
            @Override
            public void onStarClick(int rating, int type) {
                if (type == 1) {
                    videoRatingSmooth = rating;
                }
                if (type == 2) {
                    videoRatingClear = rating;
                }
                if (type == 3) {
                    videoRatingVolume = rating;
                }
                // Same rule as the teacher section: any video rating of 1 shows the video text box
                // and photo grid, and the submit check reads that visibility.
                if (videoRatingSmooth == 1 || videoRatingClear == 1 || videoRatingVolume == 1) {
                    videoRelativeLayout.setVisibility(View.VISIBLE);
                    videoGridView.setVisibility(View.VISIBLE);
                } else {
                    videoRelativeLayout.setVisibility(View.GONE);
                    videoGridView.setVisibility(View.GONE);
                }
            }
        });
        videoEditText = evaluateView.findViewById(R.id.class_video_edtext);
        videoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 200) {
                    videoEditText.setText(s.toString().substring(0, 200));
                    videoEditText.setSelection(200);
                    Toast.makeText(ZYm3u8PlayerDetailsActivity.this,
                            "请输入200字以内!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        videoGridView = evaluateView.findViewById(R.id.class_video_question_gridview);

        submitButton = evaluateView.findViewById(R.id.class_submit);

        evaluateCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluateDialog.dismiss();
            }
        });

        teacherPhotoData = new ArrayList<Map<String, Object>>();
        videoPhotoData = new ArrayList<Map<String, Object>>();
        teacherPhotoPaths = new ArrayList<Map<String, String>>();
        videoPhotoPaths = new ArrayList<Map<String, String>>();
        teacherImageNames = new ArrayList<String>();
        videoImageNames = new ArrayList<String>();
        // One placeholder map, holding the add-button drawable id, is shared at index 0 by both
        // photo lists. That is why every photo sits at index 1 or later in its grid.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ImageData", R.drawable.tianjia_anniu);
        teacherPhotoData.add(map);
        videoPhotoData.add(map);
        final SimpleAdapter adapter1 = new SimpleAdapter(ZYm3u8PlayerDetailsActivity.this, teacherPhotoData, R.layout.item_fragment_myquestion_phoneview,
                new String[]{"ImageData",}, new int[]{R.id.question_imageView,});
        // Binds Bitmap entries directly and returns false for anything else, so SimpleAdapter's
        // default image binding still shows the placeholder's drawable resource id.
        adapter1.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                boolean result = false;
                if ((view instanceof ImageView) && (data instanceof Bitmap)) {
                    ImageView iv = (ImageView) view;
                    Bitmap bm = (Bitmap) data;
                    iv.setImageBitmap(bm);
                    result = true;
                }
                return result;
            }
        });
        teacherGridView.setAdapter(adapter1);
        teacherGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
                // Each click re-wires item i's clear button. The button removes path i-1 and data
                // item i together to keep the placeholder offset. Clear buttons are then shown on
                // every item except the placeholder.
                adapterView.getChildAt(i).findViewById(R.id.clear_image_but).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterView.getChildAt(teacherPhotoData.size() - 1).findViewById(R.id.clear_image_but).setVisibility(View.GONE);
                        teacherPhotoPaths.remove(i - 1);
                        teacherPhotoData.remove(i);
                        teacherGridView.invalidateViews();
                    }
                });
                for (int j = 0; j < adapterView.getCount(); j++) {
                    if (j != 0) {
                        adapterView.getChildAt(j).findViewById(R.id.clear_image_but).setVisibility(View.VISIBLE);
                    } else {
                        adapterView.getChildAt(j).findViewById(R.id.clear_image_but).setVisibility(View.GONE);
                    }
                }

                // Only this click handler reads or clears the photoReplacePending flag. When it is
                // set and photos exist, the clear buttons are hidden again and the click ends
                // without opening the picker.
                if (photoReplacePending && teacherPhotoPaths.size() != 0) {
                    for (int j = 0; j < adapterView.getCount(); j++) {
                        if (j != 0) {
                            adapterView.getChildAt(j).findViewById(R.id.clear_image_but).setVisibility(View.GONE);
                        }
                    }
                    photoReplacePending = false;
                    return;
                }

                // Index 0 is the add button. A size of 4 means the placeholder plus three photos,
                // which is the limit. Any other index opens a full-screen preview of that photo.
                pickTarget = 1;
                if (i == 0) {
                    if (teacherPhotoData.size() == 4) {
                        Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "照片不能超过3张", Toast.LENGTH_LONG).show();
                    } else {
                        showPhotoPicker();
                    }
                } else {
                    Map<String, Object> map = teacherPhotoData.get(i);
                    Bitmap bitmap = (Bitmap) map.get("ImageData");
                    showPhotoPreview(bitmap);
                }
            }
        });

        final SimpleAdapter adapter2 = new SimpleAdapter(ZYm3u8PlayerDetailsActivity.this, videoPhotoData, R.layout.item_fragment_myquestion_phoneview,
                new String[]{"ImageData",}, new int[]{R.id.question_imageView,});
        adapter2.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                boolean result = false;
                if ((view instanceof ImageView) && (data instanceof Bitmap)) {
                    ImageView iv = (ImageView) view;
                    Bitmap bm = (Bitmap) data;
                    iv.setImageBitmap(bm);
                    result = true;
                }
                return result;
            }
        });
        videoGridView.setAdapter(adapter2);
        videoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
                adapterView.getChildAt(i).findViewById(R.id.clear_image_but).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterView.getChildAt(videoPhotoData.size() - 1).findViewById(R.id.clear_image_but).setVisibility(View.GONE);
                        videoPhotoPaths.remove(i - 1);
                        videoPhotoData.remove(i);
                        videoGridView.invalidateViews();
                    }
                });
                for (int j = 0; j < adapterView.getCount(); j++) {
                    if (j != 0) {
                        adapterView.getChildAt(j).findViewById(R.id.clear_image_but).setVisibility(View.VISIBLE);
                    } else {
                        adapterView.getChildAt(j).findViewById(R.id.clear_image_but).setVisibility(View.GONE);
                    }
                }
                if (photoReplacePending && videoPhotoPaths.size() != 0) {
                    for (int j = 0; j < adapterView.getCount(); j++) {
                        if (j != 0) {
                            adapterView.getChildAt(j).findViewById(R.id.clear_image_but).setVisibility(View.GONE);
                        }
                    }
                    photoReplacePending = false;
                    return;
                }

                // The video grid follows the teacher grid's rules, with pickTarget 2 so a returned
                // photo goes into the video lists.
                pickTarget = 2;
                if (i == 0) {
                    if (videoPhotoData.size() == 4) {
                        Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "照片不能超过3张", Toast.LENGTH_LONG).show();
                    } else {
                        showPhotoPicker();
                    }
                } else {
                    Map<String, Object> map = videoPhotoData.get(i);
                    Bitmap bitmap = (Bitmap) map.get("ImageData");
                    showPhotoPreview(bitmap);
                }
            }
        });

        // Submit rules: with no ratings at all, the user is asked to rate. If either feedback area
        // is visible, at least one text box must hold 5 or more characters. Only the teacher
        // evaluation is sent here. Example: two teacher photos add the names ImageList_1 and
        // ImageList_2, paired with the two base64 maps.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacherRatingOverall == 0 && teacherRatingClear == 0 && teacherRatingDifficulty == 0 && teacherRatingVivid == 0 && videoRatingSmooth == 0 && videoRatingClear == 0 && videoRatingVolume == 0) {
                    Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "请进行评价!", Toast.LENGTH_LONG).show();
                } else {
                    if (teachersRelativeLayout.getVisibility() == View.VISIBLE || videoRelativeLayout.getVisibility() == View.VISIBLE) {
                        teacherEvaluateText = teacherEditText.getText().toString();
                        videoEvaluateText = videoEditText.getText().toString();
                        if (teacherEditText.getText().toString().length() < 5 && videoEditText.getText().toString().length() < 5) {
                            Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "请输入5个字以上!", Toast.LENGTH_LONG).show();
                        } else {
                            for (int i = 1; i <= teacherPhotoPaths.size(); i++) {
                                teacherImageNames.add("ImageList_" + i);
                            }
                            playRecordPresenter.submitTeacherEvaluate(teacherImageNames, teacherPhotoPaths, lessonId, classId,
                                    teacherRatingOverall, teacherRatingClear, teacherRatingDifficulty, teacherRatingVivid, teacherEvaluateText);
                        }
                    } else {
                        // Both areas being hidden means no rating equals 1, so this condition is
                        // false and the teacher evaluation is sent with the empty text set when
                        // the dialog opened.
                        if (teacherRatingOverall == 1 || teacherRatingClear == 1 || teacherRatingDifficulty == 1 || teacherRatingVivid == 1 || videoRatingSmooth == 1 || videoRatingClear == 1 || videoRatingVolume == 1) {
                        } else {
                            for (int i = 1; i <= teacherPhotoPaths.size(); i++) {
                                teacherImageNames.add("ImageList_" + i);
                            }
                            playRecordPresenter.submitTeacherEvaluate(teacherImageNames, teacherPhotoPaths, lessonId, classId,
                                    teacherRatingOverall, teacherRatingClear, teacherRatingDifficulty, teacherRatingVivid, teacherEvaluateText);
                        }
                    }
                }
            }
        });
        // The dialog fills the display width and sits at the bottom, because 80 is the value of
        // Gravity.BOTTOM. Its height is the screen height minus the player's live height in mode
        // 1, or minus the stored videoHeight in mode 2. Any other mode keeps the layout's own
        // height.
        evaluateDialog.setContentView(evaluateView);
        evaluateDialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = evaluateDialog.getWindow().getAttributes();
        params.width = display.getWidth();

        if (evaluateLayoutMode == 1) {
            params.height = dm.heightPixels - videoItemView.getHeight();
        } else if (evaluateLayoutMode == 2) {
            params.height = dm.heightPixels - videoHeight;
        }
        params.gravity = DIALOG_GRAVITY_BOTTOM;
        evaluateDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onDurationUploaded(ZYUploadCurrDuration bean) {
    }

    /**
     * Second step of the evaluation chain. Only a "true" teacher result leads to the video
     * evaluation being sent, using the ratings and text kept from the submit click. Any other
     * result shows the server's error.
     */
    @Override
    public void onShiZiEvaluateResult(ZYShiZiEvaluateBean bean) {
        if (bean.getResult().equals("true")) {
            for (int i = 1; i <= videoPhotoPaths.size(); i++) {
                videoImageNames.add("ImageList_" + i);
            }
            playRecordPresenter.submitVideoEvaluate(videoImageNames, videoPhotoPaths, lessonId, classId,
                    videoRatingSmooth, videoRatingClear, videoRatingVolume, videoEvaluateText);
        } else {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog closes only after the video evaluation succeeds. On failure it stays open with
     * its input still in place.
     */
    @Override
    public void onVideoEvaluateResult(ZYVideoEvaluateBean bean) {
        if (bean.getResult().equals("true")) {
            showToast(bean.geterrMsg());
            evaluateDialog.dismiss();
        } else {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the line list and tells the player how many lines there are. The selected entry is
     * the 1-based position of the line whose site value equals the current site setting. Example:
     * three lines with the current site second gives setVideoLineSelect(2). If no line matches, no
     * selection is made; if several match, the last one wins.
     */
    @Override
    public void onPlayLinesLoaded(ZYVideoPlayLineBean bean) {
        playLines = bean.getData();
        if (playLines != null && playLines.size() > 0 && videoItemView != null) {
            videoItemView.setVideoLine(playLines.size());
            for (int i = 0; i < playLines.size(); i++) {
                if (TextUtils.equals(playLines.get(i).getSiteBoFangValue(), UserSettings.getSiteType()))
                    videoItemView.setVideoLineSelect(i + 1);

            }
        }
    }

    @Override
    public void onAddressDeleted(ZYAddressDelete bean) {

    }

    /**
     * The timer is cancelled first so that no heartbeat tries to save progress while the logout
     * screen takes over.
     */
    @Override
    public void onForceLogout(String msg) {
        heartbeatTimer.cancel();
        UserSettings.logoutToLogin(ZYm3u8PlayerDetailsActivity.this, msg, 1);
    }

    /**
     * Null or empty messages are dropped without a toast.
     */
    @Override
    public void showToast(String tips) {
        if (!TextUtils.isEmpty(tips))
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }


    /**
     * 保存播放信息到服务器
     */
    private void savePlayProgress() {
        if (CommonUtils.isNetworkConnected(this)) {
            currentPosition = videoItemView.getCurrentPosition();
            // "0" marks a local file and "1" an online stream, passed with the duration upload.
            String isOnline = localType == 1 ? "0" : "1";
            if (lessonList != null && lessonList.size() > selectedLessonIndex) {
                ZYClassTypeBean.ResultDataBean.LessonListBean lesson = lessonList.get(selectedLessonIndex);
                lesson.setPlayPosition(currentPosition);
                lessonId = lesson.getLessonId();
                lessonName = lesson.getLessonName();
                if (videoItemView.getDuration() > 0) {
                    DownloadDao.setPlayTime(this, lessonId, String.valueOf(videoItemView.getDuration()), currentPosition);
                }
            }
            if (playRecordPresenter != null) {
                playRecordPresenter.uploadCurrDuration(currentPosition, isOnline, videoItemView.getDuration(), lessonId);
                playRecordPresenter.uploadPlayRecord();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In landscape, the player's translucent status is turned off before the base class
        // handles the change. The player then receives the new configuration so it can relayout.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            videoItemView.setTransLucentStatus(false);
        }
        super.onConfigurationChanged(newConfig);
        if (videoItemView != null) {
            videoItemView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Works in two modes. A non-null list stores the list and the names and refreshes the player's
     * episode list without starting playback. A null list means switching to the lesson at index
     * in the list already stored.
     */
    @Override
    public void onLessonListChanged(List<ZYClassTypeBean.ResultDataBean.LessonListBean> listBeans, int index) {
        if (videoItemView != null) {
            videoItemView.setIsFirst(true);
        }
        if (listBeans != null) {
            selectedLessonIndex = index;
            lessonList = listBeans;
            lessonNames.clear();
            for (ZYClassTypeBean.ResultDataBean.LessonListBean lesson : listBeans) {
                lessonNames.add(lesson.getLessonName());
            }
            if (videoItemView != null)
                videoItemView.setEpisodes(lessonNames, index);
        } else if (lessonList != null) {


            // Progress is saved while selectedLessonIndex still points at the outgoing lesson, so
            // the position is recorded for that lesson before the index moves. An out-of-range
            // index plays nothing.
            if (lessonList.size() > index) {
                if (lessonList.get(index) != null) {
                    if (saveProgressEnabled) {
                        savePlayProgress();
                    }
                    selectedLessonIndex = index;
                    playLesson(lessonList.get(index));

                }

            }
            // Runs on the switch path even when the index was out of range and no lesson started.
            videoItemView.setXuanJiSelectIndex(index);

        }
    }

    /**
     * Checks run in a fixed order and the first match sets the message. An existing record with
     * isDown 5 reports cached or already listed, depending on whether downloadStatus is 4. A
     * global close-download setting of "1" blocks every lesson. Zero free megabytes on the chosen
     * storage stops the queueing.
     */
    @Override
    public void onDownloadClick(int lessonId, int closeDown, int isAllow) {
        String msg = "";
        ChooseClassRecord mChooseClassRecord = DownloadDao.getRecord(context, lessonId);
        // The global setting overrides the lesson: with "1" every download is refused, whatever
        // closeDown holds.
        boolean isNotDown = UserSettings.getCloseDown().equals("1") ? true : (closeDown == 1);
        if (mChooseClassRecord.isDown == 5) {
            msg = mChooseClassRecord.downloadStatus == 4 ? "该视频已缓存完成" : "该视频已在缓存列表";
        } else if (isNotDown) {
            msg = "该课件暂不支持下载";
        } else if (isAllow == 0) {
            msg = "请先购买课程";
        } else if (TextUtils.isEmpty(UserSettings.getAuthKey())) {
            msg = "请先购买课程";
        } else {
            long size = 0;
            if (UserSettings.isExternalStorage()) {
                size = CommonUtils.getAvailableExtSizeMb();
            } else {
                size = CommonUtils.getAvailableSdSizeMb();
            }
            if (size == 0) {
                msg = "内存不足";
            } else {
                if (downloadBinder != null) {
                    msg = "已添加至缓存列表";
                    downloadBinder.addDownload(lessonId);
                }
            }
        }
        // The message is posted instead of shown here, so it always appears through MSG_SHOW_TOAST
        // on the main thread and reuses the shared Toast.
        Message msgreturn = new Message();
        msgreturn.what = MSG_SHOW_TOAST;
        msgreturn.obj = msg;
        playerHandler.sendMessage(msgreturn);
    }

    /**
     * Binds through the application context. onDestroy unbinds through the same context, and the
     * bind and the unbind must use the same one.
     */
    private void bindDownloadService() {
        Intent startIntent = new Intent(context, ZYDownloadService.class);
        context.getApplicationContext().bindService(startIntent, downloadConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Rebuilds the low, high and mid URLs with the line's protocol and site, in place of the
     * global settings, from the path fields that the last playLesson or initData set. The speed
     * URLs are cleared and the stream is treated as online. No start position is passed here.
     */
    private void playVideoLine(ZYVideoPlayLineBean.ZYVideoPlayLineItem line) {

        String playUrl = line.getHttpProtocol() + "://" + line.getSiteBoFangValue() + "/" + videoPath + "/low.m3u8";
        highPlayUrl = TextUtils.isEmpty(highQualityPath) ? "" : line.getHttpProtocol() + "://" + line.getSiteBoFangValue() + "/" + highQualityPath;
        midPlayUrl = TextUtils.isEmpty(midQualityPath) ? "" : line.getHttpProtocol() + "://" + line.getSiteBoFangValue() + "/" + midQualityPath;
        localType = 0;
        videoItemView.setQualityUrls(highPlayUrl, midPlayUrl, "", "");
        videoItemView.setIsLocal(localType == 1);
        videoItemView.setNetController(true);
        videoItemView.startPlay(playUrl, allowState);

    }


    /**
     * 播放指定video
     */
    private void playLesson(ZYClassTypeBean.ResultDataBean.LessonListBean lesson) {
        // Lessons with an empty TS path are ignored and the current video keeps playing.
        if (!TextUtils.isEmpty(lesson.getTsTopUrl())) {
            String playUrl;
            ChooseClassRecord mChooseClassRecord = DownloadDao.getRecord(this, lesson.getLessonId());
            // A download record with a local path and downloadStatus 4 plays from the local file.
            // That branch leaves highPlayUrl and midPlayUrl as they were and passes them to the
            // player unchanged.
            if (mChooseClassRecord != null
                    && !TextUtils.isEmpty(mChooseClassRecord.localPath)
                    && mChooseClassRecord.downloadStatus == 4) {
                playUrl = mChooseClassRecord.localPath;
                localType = 1;
            } else {
                // videoPath is always the lesson's TS path. The two quality paths are set only
                // when the lesson has a high path, and are cleared otherwise. playVideoLine builds
                // its URLs from these fields, so a line switch uses whatever they hold here.
                videoPath = lesson.getTsTopUrl();
                midQualityPath = TextUtils.isEmpty(lesson.getHighPath()) ? "" : lesson.getMidPath();
                highQualityPath = TextUtils.isEmpty(lesson.getHighPath()) ? "" : lesson.getHighPath();

                playUrl = UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + lesson.getTsTopUrl() + "/low.m3u8";
                highPlayUrl = TextUtils.isEmpty(lesson.getHighPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + lesson.getHighPath();
                midPlayUrl = TextUtils.isEmpty(lesson.getMidPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + lesson.getMidPath();
                localType = 0;

            }
            // Resumes from the position that savePlayProgress stored on this lesson entry; a
            // lesson never saved in this session gives whatever the entry held when it was loaded.
            int position = lesson.getPlayPosition();
            videoItemView.setQualityUrls(highPlayUrl, midPlayUrl, "", "");
            videoItemView.setIsLocal(localType == 1);
            videoItemView.setCurrentPosition(position);
            videoItemView.setNetController(true);
            videoItemView.startPlay(playUrl, allowState);

        }


    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back. The activity closes only when the
        // player returns false.
        if (videoItemView != null) {
            if (videoItemView.onBackPressed()) {
                return;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 1 starts initLelink only when no result was denied. An empty grantResults array
        // also counts as granted here. Requests 999 and 4 only show a toast on denial, and request
        // 3 does nothing.
        if (requestCode == 1) {
            boolean anyDenied = false;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    anyDenied = true;
                }
            }
            if (anyDenied) {
                Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "您拒绝了权限", Toast.LENGTH_SHORT).show();
            } else {
                videoItemView.initLelink();
            }
        } else if (requestCode == 999) {
            boolean isGrant = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isGrant = false;
                }
            }
            if (!isGrant) {
                Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "请打开此应用的摄像头权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
            }
        } else if (requestCode == 4) {
            boolean audioDenied = false;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    audioDenied = true;
                }
            }
            if (audioDenied) {
                Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "您录制音频的权限", Toast.LENGTH_SHORT).show();
            } else {
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 4 from any launched activity finishes this screen. Every other result
        // is passed to UMShareAPI, which delivers the share SDK's callbacks.
        if (resultCode == CODE_FOUR) {
            finish();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            Uri selectedImage = null;
            if (requestCode == REQUEST_PICK_IMAGE && null != data) {
                selectedImage = data.getData();
                if (selectedImage != null) {
                    String filePath = null;
                    ContentResolver resolver = getContentResolver();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = resolver.query(selectedImage, filePathColumn, null, null, null);
                    // On SDK levels above 18, a Uri path containing ':' is split, and the part
                    // after the first ':' is looked up as an image _ID in external media. Example:
                    // a path ending in "image:42" queries _ID 42. Without a ':' the first query is
                    // used, and if it returns no row the Uri path itself becomes the file path.
                    if (Build.VERSION.SDK_INT > 18) {
                        String imagePath = selectedImage.getPath();
                        filePath = imagePath;
                        if (!TextUtils.isEmpty(imagePath) && imagePath.contains(":")) {
                            String[] imageArray = imagePath.split(":");
                            String image_id = imageArray[1];
                            String sel = MediaStore.Images.Media._ID + "=?";
                            if (cursor != null) cursor.close();
                            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn, sel, new String[]{image_id}, null);
                        }
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    }
                    if (cursor != null) cursor.close();
                    // The decoded file is compressed before being kept in pickedBitmap. That
                    // bitmap is then added both to the grid's display list and, base64-encoded, to
                    // the upload list.
                    if (!TextUtils.isEmpty(filePath)) {
                        bitmap = BitmapFactory.decodeFile(filePath);
                        pickedBitmap = BitmapUtil.compressBitmap(bitmap);
                    }
                }
                if (pickedBitmap != null) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ImageData", pickedBitmap);
                    // pickTarget, set by the grid click, sends the photo to the teacher or the
                    // video lists. The display list and the path list each grow by one, so the
                    // placeholder offset stays the same.
                    if (pickTarget == 1) {
                        teacherPhotoData.add(map);
                    } else {
                        videoPhotoData.add(map);
                    }

                    Map<String, String> pathmap = new HashMap<String, String>();
                    Map<String, String> pathmap1 = new HashMap<String, String>();
                    if (pickTarget == 1) {
                        pathmap.put("ImageData", encodeBitmapToBase64(pickedBitmap));
                        teacherPhotoPaths.add(pathmap);
                    } else {
                        pathmap1.put("ImageData", encodeBitmapToBase64(pickedBitmap));
                        videoPhotoPaths.add(pathmap1);
                    }
                    if (pickTarget == 1) {
                        teacherGridView.invalidateViews();
                    } else {
                        videoGridView.invalidateViews();
                    }
                }
            } else {
                // The camera wrote to the fixed file that launchCamera passed as EXTRA_OUTPUT. A
                // compressed copy is decoded and added in the same way as a gallery pick.
                if (requestCode == REQUEST_CAPTURE_IMAGE) {
                    String selectBitmapPath = CommonUtils.getDownloadDir() + "/" + EVALUATE_IMAGE_FILE;
                    String compressPath = BitmapUtil.compressImage(selectBitmapPath);
                    pickedBitmap = BitmapFactory.decodeFile(compressPath);
                    if (pickedBitmap != null) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("ImageData", pickedBitmap);
                        if (pickTarget == 1) {
                            teacherPhotoData.add(map);
                        } else {
                            videoPhotoData.add(map);
                        }
                        Map<String, String> pathmap = new HashMap<String, String>();
                        Map<String, String> pathmap1 = new HashMap<String, String>();
                        if (pickTarget == 1) {
                            pathmap.put("ImageData", encodeBitmapToBase64(pickedBitmap));
                            teacherPhotoPaths.add(pathmap);
                        } else {
                            pathmap1.put("ImageData", encodeBitmapToBase64(pickedBitmap));
                            videoPhotoPaths.add(pathmap1);
                        }
                        if (pickTarget == 1) {
                            teacherGridView.invalidateViews();
                        } else {
                            videoGridView.invalidateViews();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks back to the saved position and resumes, except when the player reports
        // getIsYinPin. Saving is always switched back on.
        if (videoItemView != null && !videoItemView.getIsYinPin()) {

            videoItemView.seekTo(currentPosition, true);
            videoItemView.onResume();


        }
        saveProgressEnabled = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoItemView != null && !videoItemView.getIsYinPin()) {
            {
                // Only a positive position overwrites the saved one, so a player that reports 0
                // here does not lose the resume point.
                if (videoItemView.getCurrentPosition() > 0) {
                    currentPosition = videoItemView.getCurrentPosition();
                }

                videoItemView.pause();

                // Saves on every pause while the player does not report getIsYinPin; that case is
                // saved in onDestroy instead.
                if (saveProgressEnabled) {
                    savePlayProgress();
                }

                MobclickAgent.onPause(this);
            }
        }
    }

    @Override
    protected void onDestroy() {

        // When getIsYinPin is true, onPause skipped the save, so it is done here. Saving is then
        // disabled before the player is released.
        if (videoItemView != null && videoItemView.getIsYinPin()) {
            if (saveProgressEnabled) {
                savePlayProgress();
            }
        }
        saveProgressEnabled = false;
        heartbeatTimer.cancel();
        // Ends the one-second play-time count that initData started.
        playTimeHandler.removeMessages(0);
        UserSettings.setIsPlayOnline("0");
        // Released after the last save, because savePlayProgress reads the position and duration
        // from the player.
        videoItemView.release();

        getApplicationContext().unbindService(downloadConnection);
        ZYApplication.getInstance().removeActivity(this);

        super.onDestroy();
    }

    /**
     * Shows the bitmap full screen in a PhotoView, and a single tap on the photo closes the
     * dialog.
     */
    private void showPhotoPreview(Bitmap bitmap) {
        //创建对话框
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(this);
        //设置布局显示属性
        photoView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        //设置图片
        photoView.setImageBitmap(bitmap);
        //让对话框包裹photoView
        dialog.setContentView(photoView);
        //显示对话框
        dialog.show();

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                //点击图片关闭对话框
                dialog.dismiss();
            }
        });
    }

    /**
     * Two sheet items. The camera needs CAMERA and WRITE_EXTERNAL_STORAGE, and the gallery needs
     * only WRITE_EXTERNAL_STORAGE. RxPermissions' request emits a single true only when every
     * listed permission is granted.
     */
    private void showPhotoPicker() {
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.ActionSheetColor.Blue,
                        new ActionSheetDialog.OnActionSheetItemClickListener() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onItemClick(int option) {
                                permissionRequester = new RxPermissions(ZYm3u8PlayerDetailsActivity.this);
                                permissionRequester
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                if (granted) {
                                                    launchCamera();
                                                } else {
                                                    Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "请开启对应权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            }
                        })
                .addSheetItem("从手机相册中选择", ActionSheetDialog.ActionSheetColor.Blue,
                        new ActionSheetDialog.OnActionSheetItemClickListener() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onItemClick(int option) {
                                permissionRequester = new RxPermissions(ZYm3u8PlayerDetailsActivity.this);
                                permissionRequester
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                if (granted) {
                                                    Intent intent = new Intent(
                                                            Intent.ACTION_GET_CONTENT);
                                                    intent.setType("image/*");
                                                    startActivityForResult(intent,
                                                            REQUEST_PICK_IMAGE);
                                                } else {
                                                    Toast.makeText(ZYm3u8PlayerDetailsActivity.this, "请开启对应权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            }
                        }).show();
    }

    /**
     * The camera writes into a fixed file in the download directory, and onActivityResult reads it
     * back by the same name. From API 24 a FileProvider content Uri is required, because passing a
     * file Uri to another app throws there.
     */
    private void launchCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra("return-data", false);
        Uri uriForFile;
        File file = new File(CommonUtils.getDownloadDir(), EVALUATE_IMAGE_FILE);
        if (Build.VERSION.SDK_INT >= 24) {
            // 参数2:共享的标志  参数3:文件
            uriForFile = FileProvider.getUriForFile(ZYm3u8PlayerDetailsActivity.this, "com.welvivio.teachercert.fileprovider", file);
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        takeIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        takeIntent.putExtra("noFaceDetection", true);
        startActivityForResult(takeIntent,
                REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Read and cleared only in the grid click handlers, where it skips one picker opening.
     */
    private boolean photoReplacePending = false;

    /**
     * Encodes the bitmap as JPEG at quality 100, then converts it to Base64 with the DEFAULT
     * flags, which insert line breaks into the output. Any exception makes it return null. Reading
     * the bytes after close works, because closing a ByteArrayOutputStream has no effect.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = null;
        String reStr = null;
        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);            //组建一个100为jpeg格式的流，然后把此时的bitmap通过流写入
            stream.flush();        //释放流
            stream.close();        //关闭流
            byte[] bitmapByte = stream.toByteArray();        //把写入流的图片导出成数组。
            reStr = Base64.encodeToString(bitmapByte, Base64.DEFAULT);    //图片进行base64编码
        } catch (Exception e) {
        } finally {
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return reStr;   //返回编码后的数据
    }


    /**
     * Reports a playback error with the lesson id, device brand, app version name, the player's
     * current URL and the message. Nothing is sent when the presenter is null.
     */
    @Override
    public void onError2(int ErrorCode, String ErrorMsg) {
        if (playRecordPresenter != null) {
            playRecordPresenter.uploadPlayError("" + lessonId, Build.BRAND, DeviceUtils.getVersionName(this), videoItemView.getUrl(), ErrorMsg);
        }

    }
}
