/*
 * Shows the introduction screen for one of four exercise kinds and then launches that exercise.
 * initViews maps the "name" extra to exerciseMode and to fixed title, reminder and body texts,
 * sizing the body text with spans. The start button, guarded by ClickThrottle, builds an intent
 * for the activity matching exerciseMode and copies the extras received here into it. The reminder
 * row flips a checkbox icon and stores the flag in PreferenceUtil under a key built from
 * exerciseMode.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.utils.ClickThrottle;
import com.welvivio.teachercert.view.utils.PreferenceUtil;

/**
 * 考点练习说明
 */
public class ZYKaoDianExerciseExplainActivity extends BaseActivity {


    /**
     * Set to this activity in initViews and used as the source when building the launch intents.
     */
    private Context context;
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.kaodian_image)
    ImageView kaodianImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.kaodian_but)
    TextView kaodianBut;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rlNo)
    LinearLayout rlNo;
    /**
     * Starts false on every opening; initViews does not read the stored preference back.
     */
    private Boolean remindChecked = false;//不再提示
    private String tag = "ZYKaoDianExerciseExplainActivity";
    //1--考点练习 2--历年真题 3--智能组卷 4--模考大赛
    private int exerciseMode = 0;
    /**
     * The "name" extra; a value matching none of the four kinds leaves exerciseMode at 0 and the
     * display texts null.
     */
    private String exerciseKind;
    private String exerciseTitle;
    private String topTitle;
    private String remindText;
    private String contentText;
    private String firstTitle;
    private String secondTitle;
    private String questionCount;
    private String timeLimit;
    private String passScore;
    private String fullScore;
    private String paperDesc;
    private String paperId;
    /**
     * The int extra "moshi", defaulting to 0, forwarded only when launching the mode 3 exercise.
     */
    private int mode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zykao_dian_exercise_explain;
    }

    @Override
    public void initViews() {
        context=this;
        //获取传过来的类型
        Intent intent = getIntent();
        exerciseKind = intent.getStringExtra("name");
        firstTitle = intent.getStringExtra("ertitle");
        secondTitle = intent.getStringExtra("sititle");
        // These string extras are kept as received and forwarded unchanged in mode 3.
        questionCount = intent.getStringExtra("KaoShiTiShu");
        timeLimit = intent.getStringExtra("TimeLimit");
        passScore = intent.getStringExtra("HeGeFen");
        fullScore = intent.getStringExtra("ManFen");
        paperDesc = intent.getStringExtra("PaperDec");
        paperId = intent.getStringExtra("PaperId");
        mode = intent.getIntExtra("moshi", 0);
        if (TextUtils.equals("kaodian", exerciseKind)) {
            exerciseMode = 1;
            topTitle = "考点练习说明";
            exerciseTitle = "考点练习";
            remindText = "天天抽题随机练，考试得分大领先";
            contentText = "还原书籍章节场景\n\n精准落地各考点\n\n操作行为，轨迹分析\n\n客观题火力全开，刷题走起~";
        } else if (TextUtils.equals("zhenti", exerciseKind)) {
            exerciseMode = 2;
            topTitle = "历年真题说明";
            exerciseTitle = "历年真题";
            remindText = "历年真题练的好，全国名校跑不了";
            contentText = "最全历年真题汇总\n\n全新操作新体验\n\n答题报告，全面分析薄弱点\n\n沙场点兵，挑灯夜战GOGOGO~";
        } else if (TextUtils.equals("zujuan", exerciseKind)) {
            exerciseMode = 3;
            topTitle = "智能组卷说明";
            exerciseTitle = "智能组卷";
            remindText = "大数据分析，智能定制；薄弱知识点， 一网打尽 ";
            contentText = "数据跟踪与分析\n\n多维度定位抓取\n\n紧跟政策，深度剖析弱点\n\n权威名师建议，随学随记学起来~";
        } else if (TextUtils.equals("mokao", exerciseKind)) {
            exerciseMode = 4;
            topTitle = "模考大赛说明";
            exerciseTitle = "模考大赛";
            remindText = "是时候展示真正的技术了！";
            contentText = "挑战全国顶尖的人儿\n\n专业团队倾力打造\n\n全面跟踪服务\n\n狭路相逢，冲冲冲~";
        }
        topTitleContentTv.setText(topTitle);
        tvTitle.setText(exerciseTitle);
        tvRemind.setText(remindText);

        // The true flag makes both sizes density-independent pixels; the 20 span covers characters
        // 0 and 1, the 14 span runs from index 2 up to but not including the last character, so
        // for a 10-character text indices 2 to 8 get 14 and index 9 keeps the view's own size.
        Spannable spannableString = new SpannableString(contentText);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 设置字体（true(sp)）大小
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 2, contentText.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 设置字体（true(sp)）大小
        tvContent.setText(spannableString);
    }

    /**
     * Empty overrides; this screen loads no data.
     */
    @Override
    public void onDataReceived(Object o) {


    }

    @Override
    public void onDataReceived(Object o, Object o2) {

    }

    @OnClick({R.id.top_title_back, R.id.kaodian_but, R.id.rlNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                onBackPressed();
                break;
            //根据不同的考点练习类型点击事件不同
            //1--考点练习 2--历年真题 3--智能组卷 4--模考大赛
            case R.id.kaodian_but://开始练习
                // An extra guard on top of the binding's debouncing; what counts as too soon is
                // decided inside ClickThrottle.
                if (ClickThrottle.canClick() == false) {
                    return;
                }
                if (1 == exerciseMode) {//考点练习
                    Intent intent = new Intent(context, ZYDatiActivity.class);
                    intent.putExtra("EDirID", firstTitle);
                    intent.putExtra("FourID", secondTitle);
                    // Mode 1 always passes 2 here, whatever "moshi" held.
                    intent.putExtra("key_kaoshi_moshi", 2);
                    // parseInt throws on null or non-numeric text and the exception is dropped, so
                    // the intent still starts with whatever was added: paperId "12" with
                    // secondTitle null yields key_paper_id 12 and no key_lanmuid.
                    try {
                        //试卷id，栏目id
                        intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                        intent.putExtra("key_lanmuid", Integer.parseInt(secondTitle));
                    } catch (Exception e) {
                    }
                    startActivity(intent);
                } else if (2 == exerciseMode) {//历年真题
                    Intent intent = new Intent(context, ZYYearTopicActivity.class);
                    intent.putExtra("ertitle", firstTitle);
                    intent.putExtra("sititle", secondTitle);
                    startActivity(intent);
                } else if (3 == exerciseMode) {//智能组卷
                    // Mode 3 forwards every extra this screen read except "name", plus a fixed
                    // DirectoryName.
                    Intent intent = new Intent(context, ZYShenTiHourActivity.class);
                    intent.putExtra("ertitle", firstTitle);
                    intent.putExtra("sititle", secondTitle);
                    intent.putExtra("KaoShiTiShu", questionCount);
                    intent.putExtra("TimeLimit", timeLimit);
                    intent.putExtra("HeGeFen", passScore);
                    intent.putExtra("PaperDec", paperDesc);
                    intent.putExtra("PaperId", paperId);
                    intent.putExtra("moshi", mode);
                    intent.putExtra("ManFen", fullScore);
                    intent.putExtra("DirectoryName", "智能组卷");
                    startActivity(intent);
                } else if (4 == exerciseMode) {
                    Intent intent = new Intent(context, ZYMoKaoDaSaiActivity.class);
                    intent.putExtra("ertitle", firstTitle);
                    intent.putExtra("sititle", secondTitle);
                    startActivity(intent);
                }
                break;
            case R.id.rlNo://是否显示

                // Each tap flips the flag and redraws the icon to match.
                remindChecked = !remindChecked;
                if (remindChecked) {
                    ivNo.setImageResource(R.drawable.ic_zn_select);
                } else {
                    ivNo.setImageResource(R.drawable.ic_zn_normal);
                }
                //保存是否不再显示
                PreferenceUtil.put(ZYKaoDianExerciseExplainActivity.this, "0" + exerciseMode, remindChecked);
                Log.d(tag, "保存的值为" + remindChecked);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding after super.onCreate fills the @BindView fields and attaches the click handlers
        // through the generated binding class.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
