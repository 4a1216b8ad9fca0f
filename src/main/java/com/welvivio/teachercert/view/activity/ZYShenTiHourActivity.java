/*
 * Shows the information page for one exam paper. Intent extras fill in the directory name,
 * question count, time limit and score line, and the paper description is split into up to five
 * labelled rows. Tapping the start button passes the paper id, name, mode and category extras on
 * to ZYDatiActivity. The notice link opens a full-width dialog that can open ZYShenTiVideoActivity
 * or toggle an audio clip chosen by directory name. The AudioPlayer created in initViews is shared
 * by that dialog and by the play-state callback, which keeps isPlaying current for the toggle. For
 * one directory name, the time from the first resume to the next pause or destroy is reported as a
 * StatEvent in seconds.
 */
package com.welvivio.teachercert.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.ExamConfig;
import com.welvivio.teachercert.view.bean.ZYShenTiHourBean;
import com.welvivio.teachercert.view.live.ExamContract;
import com.welvivio.teachercert.view.tracking.StatEvent;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.tracking.StatisticsUtils;
import com.welvivio.teachercert.view.utils.AudioPlayer;
import com.welvivio.teachercert.view.utils.ClickThrottle;

import pl.droidsonroids.gif.GifImageView;

/**
 * Of the interface callbacks, only onSubmitSuccess and onPlayStateChanged do any work; the rest
 * have empty bodies.
 */
public class ZYShenTiHourActivity extends BaseActivity implements ExamContract.ExamView, AudioPlayer.PlayerListener {

    /**
     * Raw string extras copied from the launching intent in initViews; each is null when its extra
     * is absent.
     */
    private String directoryName, questionCount, timeLimit, passScore, fullScore, paperDescription, examType, subjectType, paperId, paperName,
            unusedText;
    private ExamConfig examConfig;
    /**
     * Exam mode from the extra "moshi", or 2 when that extra is absent; it is sent on as both
     * key_paper_type and key_kaoshi_moshi.
     */
    private int mode;
    /**
     * Passed through unchanged as key_rid, and 0 when the extra is absent.
     */
    private int rid;
    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.shenti_matter)
    TextView shentiMatter;
    @BindView(R.id.shenti_type)
    TextView shentiType;
    @BindView(R.id.shenti_num)
    TextView shentiNum;
    @BindView(R.id.shenti_time)
    TextView shentiTime;
    @BindView(R.id.shenti_standard)
    TextView shentiStandard;
    @BindView(R.id.shent_danxuan)
    TextView shentDanxuan;
    @BindView(R.id.shenti_jianda)
    TextView shentiJianda;
    @BindView(R.id.shenti_fenxi)
    TextView shentiFenxi;
    @BindView(R.id.shenti_jiaoxue)
    TextView shentiJiaoxue;
    @BindView(R.id.shenti_but)
    TextView shentiBut;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.linear5)
    LinearLayout linear5;
    @BindView(R.id.tv_danxuan)
    TextView tv_danxuan;
    @BindView(R.id.tv_jianda)
    TextView tv_jianda;
    @BindView(R.id.tv_fenxi)
    TextView tv_fenxi;
    @BindView(R.id.tv_sheji)
    TextView tv_sheji;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.shenti5)
    TextView shenti5;
    private AudioPlayer audioPlayer;
    /**
     * Mirrors the player's last reported state through onPlayStateChanged, and the dialog's audio
     * row reads it to choose between stop and play.
     */
    private boolean isPlaying;
    /**
     * Set for only three directory names; for any other name it stays null and is still handed to
     * the player.
     */
    private String audioUrl;
    private int pendingCount;

    /**
     * Wall-clock millis at which timing began, where 0 means not timing; onResume sets it and
     * reportStudyDuration clears it.
     */
    private long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyshen_ti_hour;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        directoryName = intent.getStringExtra("DirectoryName");
        questionCount = intent.getStringExtra("KaoShiTiShu");
        timeLimit = intent.getStringExtra("TimeLimit");
        passScore = intent.getStringExtra("HeGeFen");
        fullScore = intent.getStringExtra("ManFen");
        paperDescription = intent.getStringExtra("PaperDec");
        examType = intent.getStringExtra("ertitle");
        subjectType = intent.getStringExtra("sititle");
        paperId = intent.getStringExtra("PaperId");
        paperName = intent.getStringExtra("PaperName");
        mode = intent.getIntExtra("moshi", 2);
        rid = intent.getIntExtra("key_rid", 0);
        shentiType.setText(directoryName);
        shentiNum.setText(questionCount + "道");
        shentiTime.setText(timeLimit + "分钟");
        // With fullScore "100" and passScore "60" this shows "满分100,合格分60分".
        shentiStandard.setText("满分" + fullScore + ",合格分" + passScore + "分");

        //解析Dec数据
        if (paperDescription.contains("<HH>")) {
            // Each <HH>-separated segment becomes one row. String.split drops trailing empty
            // segments, so "a:1<HH>b:2<HH>" gives length 2. A length above five matches no branch
            // and reveals no rows, and with no <HH> at all the rows keep their layout visibility.
            String[] split = paperDescription.split("<HH>");
            int length = split.length;
            // Rows 1 to n are made visible for n segments. Within a segment, the text up to and
            // including the first ':' becomes the label and the rest becomes the body, so "A:B:C"
            // shows "A:" and "B:C". A segment with no ':' leaves its row visible but its texts
            // unchanged.
            if (length == 1) {
                linear1.setVisibility(View.VISIBLE);
                String s = split[0];
                if (s.contains(":")) {
                    int i = s.indexOf(":");
                    tv_danxuan.setText(s.substring(0, i + 1));
                    shentDanxuan.setText(s.substring(i + 1));

                }
            } else if (length == 2) {
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                String s0 = split[0];
                if (s0.contains(":")) {
                    int i = s0.indexOf(":");
                    tv_danxuan.setText(s0.substring(0, i + 1));
                    shentDanxuan.setText(s0.substring(i + 1));

                }
                String s1 = split[1];
                if (s1.contains(":")) {
                    int i = s1.indexOf(":");
                    tv_jianda.setText(s1.substring(0, i + 1));
                    shentiJianda.setText(s1.substring(i + 1));
                }
            } else if (length == 3) {
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.VISIBLE);
                String s0 = split[0];
                if (s0.contains(":")) {
                    int i = s0.indexOf(":");
                    tv_danxuan.setText(s0.substring(0, i + 1));
                    shentDanxuan.setText(s0.substring(i + 1));

                }
                String s1 = split[1];
                if (s1.contains(":")) {
                    int i = s1.indexOf(":");
                    tv_jianda.setText(s1.substring(0, i + 1));
                    shentiJianda.setText(s1.substring(i + 1));
                }

                String s2 = split[2];
                if (s2.contains(":")) {
                    int i = s2.indexOf(":");
                    tv_fenxi.setText(s2.substring(0, i + 1));
                    shentiFenxi.setText(s2.substring(i + 1));
                }
            } else if (length == 4) {
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.VISIBLE);
                linear4.setVisibility(View.VISIBLE);
                String s0 = split[0];
                if (s0.contains(":")) {
                    int i = s0.indexOf(":");
                    tv_danxuan.setText(s0.substring(0, i + 1));
                    shentDanxuan.setText(s0.substring(i + 1));

                }
                String s1 = split[1];
                if (s1.contains(":")) {
                    int i = s1.indexOf(":");
                    tv_jianda.setText(s1.substring(0, i + 1));
                    shentiJianda.setText(s1.substring(i + 1));
                }

                String s2 = split[2];
                if (s2.contains(":")) {
                    int i = s2.indexOf(":");
                    tv_fenxi.setText(s2.substring(0, i + 1));
                    shentiFenxi.setText(s2.substring(i + 1));
                }

                String s3 = split[3];
                if (s3.contains(":")) {
                    int i = s3.indexOf(":");
                    tv_sheji.setText(s3.substring(0, i + 1));
                    shentiJiaoxue.setText(s3.substring(i + 1));
                }
            } else if (length == 5) {
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                linear3.setVisibility(View.VISIBLE);
                linear4.setVisibility(View.VISIBLE);
                linear5.setVisibility(View.VISIBLE);
                String s0 = split[0];
                if (s0.contains(":")) {
                    int i = s0.indexOf(":");
                    tv_danxuan.setText(s0.substring(0, i + 1));
                    shentDanxuan.setText(s0.substring(i + 1));
                }

                String s1 = split[1];
                if (s1.contains(":")) {
                    int i = s1.indexOf(":");
                    tv_jianda.setText(s1.substring(0, i + 1));
                    shentiJianda.setText(s1.substring(i + 1));
                }

                String s2 = split[2];
                if (s2.contains(":")) {
                    int i = s2.indexOf(":");
                    tv_fenxi.setText(s2.substring(0, i + 1));
                    shentiFenxi.setText(s2.substring(i + 1));
                }

                String s3 = split[3];
                if (s3.contains(":")) {
                    int i = s3.indexOf(":");
                    tv_sheji.setText(s3.substring(0, i + 1));
                    shentiJiaoxue.setText(s3.substring(i + 1));

                }
                String s4 = split[4];
                if (s4.contains(":")) {
                    int i = s4.indexOf(":");
                    tv5.setText(s4.substring(0, i + 1));
                    shenti5.setText(s4.substring(i + 1));

                }
            }
        }
        // Built here so that showNoticeDialog normally reuses it; its URL is set once and not
        // changed afterwards.
        audioPlayer = new AudioPlayer(this);
        // Picks the clip by exact match on the directory name; each of the three names maps to a
        // different mp3.
        if (TextUtils.equals("历年真题", directoryName)) {
            audioUrl = "http://media.exam-audio.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/YinPin/linian.mp3";
        }else if (TextUtils.equals("模考大赛", directoryName)) {
            audioUrl = "http://media.exam-audio.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/YinPin/moni.mp3";
        }else if (TextUtils.equals("智能组卷", directoryName)) {
            audioUrl = "http://media.exam-audio.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/YinPin/zhineng.mp3";
        }
        audioPlayer.setPlayerListener(this);
        audioPlayer.setAudioUrl(audioUrl);
    }

    @Override
    public void onResult(Object data) {

    }

    @Override
    public void onResultPair(Object data, Object data2) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single handler for the three clickable views bound by the view binding, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.login_finsh, R.id.shenti_but, R.id.shenti_matter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_finsh:
                onBackPressed();
                break;
            case R.id.shenti_but:
                // The start button acts only when ClickThrottle.canClick() returns true, on top of
                // the binding's own debouncing.
                if (ClickThrottle.canClick()) {
                    Intent intent = new Intent(this, ZYDatiActivity.class);
                    // paperId must parse as an int; if it does not, parseInt throws
                    // NumberFormatException before the launch.
                    intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                    intent.putExtra("key_paper_name", paperName);
                    intent.putExtra("key_paper_type", mode);
                    // key_mode is always 2 here, while key_paper_type and key_kaoshi_moshi both
                    // carry mode.
                    intent.putExtra("key_mode", 2);
                    intent.putExtra("key_kaoshi_moshi", mode);
                    intent.putExtra("key_rid", rid);
                    intent.putExtra("EDirID", examType);
                    intent.putExtra("FourID", subjectType);
                    // subjectType is always sent as the string FourID. The numeric key_lanmuid is
                    // added only when subjectType parses, and a parse failure is swallowed so the
                    // launch still goes ahead.
                    try {
                        intent.putExtra("key_lanmuid", Integer.parseInt(subjectType));
                    } catch (Exception e) {

                    }
                    startActivity(intent);
                }
                break;
            case R.id.shenti_matter:
                showNoticeDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Builds a new dialog on each call, so the listeners below capture this dialog's own image
     * views.
     */
    private void showNoticeDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_zhuyi_shixiang_item, null);
        ImageView zhuyi = inflate.findViewById(R.id.zhuyi_item_quxiao);
        TextView zhuyi_shipin = inflate.findViewById(R.id.zhuyi_item_shipin);
        LinearLayout zhuyi_yinpinLayout = inflate.findViewById(R.id.zhuyi_item_yinpin);
        final ImageView imageView = inflate.findViewById(R.id.zhuyi_item_image);  //原图片
        final GifImageView gifImageView = inflate.findViewById(R.id.zhuyi_item_gifImage);  //GIF图片
        // Closing stops the audio and swaps the GIF back for the still image; isPlaying then
        // follows through the player's callback.
        zhuyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (audioPlayer != null) {
                    audioPlayer.stop();
                    imageView.setVisibility(View.VISIBLE);
                    gifImageView.setVisibility(View.GONE);
                }
            }
        });
        // Guards against a null player; otherwise the one built in initViews, with its URL already
        // set, is reused.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
            audioPlayer.setPlayerListener(ZYShenTiHourActivity.this);
            audioPlayer.setAudioUrl(audioUrl);
        }
        // Opens the video page for the same directory name, then closes the dialog and stops any
        // audio as the close icon does.
        zhuyi_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZYShenTiHourActivity.this, ZYShenTiVideoActivity.class);
                intent.putExtra("DirectoryName", directoryName);
                startActivity(intent);
                dialog.dismiss();
                if (audioPlayer != null) {
                    audioPlayer.stop();
                    imageView.setVisibility(View.VISIBLE);
                    gifImageView.setVisibility(View.GONE);
                }
            }
        });
        // Chooses stop or play from isPlaying, which the player updates through
        // onPlayStateChanged. play(0) starts at index 0, and the GIF replaces the still image
        // while playing.
        zhuyi_yinpinLayout.setOnClickListener(new View.OnClickListener() {  //音频
            @Override
            public void onClick(View v) {
                if (isPlaying) {
                    audioPlayer.stop();
                    imageView.setVisibility(View.VISIBLE);
                    gifImageView.setVisibility(View.GONE);
                } else {
                    audioPlayer.play(0);
                    imageView.setVisibility(View.GONE);
                    gifImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false); // 点击外部不取消
        dialog.setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.show();
        //设置宽度
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Sets the shown window's width to the display width so that the dialog spans the screen
        // horizontally.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        reportStudyDuration();
    }

    @Override
    public void onSubmitSuccess(ZYShenTiHourBean bean) {
        finish();
    }

    @Override
    public void onRemainingTime(int index, long millisUntilFinished) {

    }

    @Override
    public void onDurationKnown(int index, long total) {

    }

    @Override
    public void onBuffered(int index, long bufferedMillis) {

    }

    @Override
    public void onPlayCompleted(int index, String result) {

    }

    /**
     * The only player callback with a body; it keeps the toggle in the notice dialog in step with
     * the real playback state.
     */
    @Override
    public void onPlayStateChanged(int index, boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public void onPlayError(int index, String errorMsg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        reportStudyDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the "智能组卷" directory is timed, and only when timing is not already running, so a
        // resume never resets an open interval.
        if (startTime == 0 && TextUtils.equals("智能组卷", directoryName)) {
            startTime = System.currentTimeMillis();
        }
    }

    boolean canPlay = true;

    /**
     * Reports nothing unless timing is running. With 95,400 ms elapsed, the duration is 95400 /
     * 1000 = 95 seconds. Zeroing startTime afterwards stops onDestroy from reporting the same
     * interval twice after onPause has.
     */
    private void reportStudyDuration() {
        if (startTime != 0) {
            int duration = (int) (System.currentTimeMillis() - startTime) / 1000;
            StatEvent event = new StatEvent(duration
                    , "N1004_mind_test_paper_page"
                    , "N1004_mind_test_paper_page"
                    , StatisticsUtils.getCurrentTime());
            // Exam and subject types are converted through StatisticsUtils.toNetworkCode before
            // being attached as event parameters.
            event.params.put("N_nav_exam_type", StatisticsUtils.toNetworkCode(examType));
            event.params.put("N_nav_subject_type", StatisticsUtils.toNetworkCode(subjectType));
            StatReporter.save(event);
            startTime = 0;
        }
    }
}
