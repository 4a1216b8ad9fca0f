/*
 * Runs the screen where a paper's questions are answered or reviewed one page at a time in a
 * ViewPager, in practice, exam or analysis mode chosen from the launching intent's extras.
 * initViews reads the extras and either requests the paper through PaperPresenter2 or reuses the
 * paper already held by the PaperDataManager singleton. onResult numbers the returned questions
 * and passes them to showPaper, which filters, renumbers and resets them, builds the
 * QuestionPagerAdapter and stores the paper back in PaperDataManager. While the user pages, the
 * page listener writes each question's elapsed time into that shared paper and refreshes the
 * progress text; leaving the last page opens the answer-card screen, whose reply comes back
 * through onActivityResult. Submitting uploads PaperDataManager's answer JSON through
 * ExerciseSubmitPresenter, and the reply either opens the report screen or closes this one.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.api.DefaultHttpBean;
import com.welvivio.teachercert.data.AppInit;
import com.welvivio.teachercert.data.PaperDataManager;
import com.welvivio.teachercert.presenter.ActivityHelper;
import com.welvivio.teachercert.presenter.ExerciseSubmitPresenter;
import com.welvivio.teachercert.presenter.PaperPresenter2;
import com.welvivio.teachercert.presenter.QuestionFavoritePresenter;
import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter;
import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter.PageMode;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;
import com.welvivio.teachercert.view.bean.ZYCollectionDetails;
import com.welvivio.teachercert.view.bean.ZYDeleteAppPaperBean;
import com.welvivio.teachercert.view.bean.ZYErrorSubject;
import com.welvivio.teachercert.view.bean.ZYPaperQuestionListBean;
import com.welvivio.teachercert.view.bean.ZYShiTiShouCangBean;
import com.welvivio.teachercert.view.bean.ZYUploadExamAnswersBean;
import com.welvivio.teachercert.view.common.GuidePreferences;
import com.welvivio.teachercert.view.common.SubjectTimes;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.ExamContract2;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.customview.StopTimeDialogs;
import com.welvivio.teachercert.view.customview.TimeView;
import com.welvivio.teachercert.view.flycotablayout.SegmentTabLayout;
import com.welvivio.teachercert.view.flycotablayout.listener.OnTabSelectListener;
import com.welvivio.teachercert.view.listener.AnswerListener;
import com.welvivio.teachercert.view.listener.SubjectPageListener;
import com.welvivio.teachercert.view.subject.BaseSubjectView;
import com.welvivio.teachercert.view.utils.CommitDialog;
import com.welvivio.teachercert.view.utils.PreferenceUtil;
import com.welvivio.teachercert.view.utils.SubjectUserGuideLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ExamView that the presenters are built with, and is handed to every
 * QuestionPagerAdapter it creates as that adapter's SubjectPageListener.
 */
public class ZYDatiActivity extends BaseActivity implements ExamContract2.ExamView, SubjectPageListener {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.title_tv)      //页面名称
            TextView title_tv;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.rlBar)
    RelativeLayout rlBar;
    @BindView(R.id.dati_progress_textview)        //当前答题进度
            TextView datiProgressTextview;
    @BindView(R.id.dati_layout)                          //答题背景
            RelativeLayout datiLayout;
    @BindView(R.id.dati_viewpage)               //试卷试题容器
            ViewPager mDatiViewPager;
    @BindView(R.id.dati_time_textview)            //累计答题时间
            TimeView mTimeView;
    @BindView(R.id.dati_time_textview2)           //剩余答题时间
            TimeView mTimeView2;
    @BindView(R.id.dati_datika_view)              //底部答题卡
            ImageView datiDatikaView;
    @BindView(R.id.dati_stopTime)
    ImageView datiStopTime;
    @BindView(R.id.guide_layout)                  //模考使用说明
            RelativeLayout mGuideLayout;
    /**
     * 试题收藏
     */
    @BindView(R.id.linear2_collection)
    ImageView linear2_collection;
    /**
     * 试题分享
     */
    @BindView(R.id.linear2_share)
    ImageView linear2_share;
    @BindView(R.id.title_right_linear1)
    LinearLayout title_right_linear1;
    @BindView(R.id.title_right_linear2)
    LinearLayout title_right_linear2;
    /**
     * 加载试题接口所需参数
     */
    private String fourId;
    private String dirId;
    private String subjectIds;
    /**
     * From the ErrorOrCollection extra. When it is 1, loadQuestions still requests a paper even if
     * paperId is not positive; any other value needs a positive paperId.
     */
    private int errorOrCollection;

    /**
     * Created by submitPaper on the first submit and reused for every later one.
     */
    private ExerciseSubmitPresenter answerUploader;

    // 试卷ID
    private int paperId;
    private String paperName;
    // 显示模式：练习、考试或解析
    private PageMode pageMode;
    // 1 练习 2 考试 3 解析
    private int paperMode;
    // 试卷类型
    private int paperType;
    // 开始答题前已做答的题目数
    private int doneCount;
    //答案保存成功后的 记录Id
    private String recordId;
    // 考试类型
    private int examType;
    /**
     * Passed on when adding a favourite and to the report screen; read from key_lanmuid with a
     * default of 0.
     */
    private int lanmuId;
    // 0 继续上次进度，其它从第一道题开始
    private int redoMode;
    // 题型
    private String questionType;
    //未完成做题总数
    private int unfinishedCount;
    //重做标志
    private int reworkFlag;
    //清除标志
    private int clearFlag;
    //满分
    private String fullScore;
    // 答题时间
    private int spendTime;
    // 总答题时间
    private float timeLimit;
    // 答题进度格式
    private String progressFormat;
    /**
     * Stored through UserSettings.setDayOrNight and read by applyTheme. The popup's first tab,
     * titled 日间, sets it true and the second tab sets it false.
     */
    private boolean nightMode = false;
    // 所有数据
    private List<QuestionsBean> questions = new ArrayList<>();
    /**
     * From key_error_id. In the error view, filterWrongQuestions keeps only the questions whose
     * SbjId appears in this list; null leaves the view empty.
     */
    private List<ZYErrorSubject.DataBean.SbjListBean> errorSubjects;
    // 为 "0" 时清除上次作答重新做题
    private String wrongFilter = "1";

    private ActivityHelper presenter = new ActivityHelper(this);
    private PaperPresenter2 paperLoader;

    private boolean pageDirty;
    //自动跳转标志
    private boolean autoNext = true;
    //是否可以查看答案解析
    private boolean viewError;
    /**
     * From key_isIndex. "0" makes page changes show the collection numbering set by
     * assignCollectIndex (shouCangIndex); any other value uses the index set in onResult or
     * filterWrongQuestions.
     */
    private String indexModeValue = "1";
    // 是否第一次进来
    boolean firstLoad = true;

    /**
     * Passed to submitPaper and, through the upload reply, to goReportOrExit. It starts at 1, so
     * saving from the exit dialog closes the screen. Answer-card result 2003 sets it to 0, which
     * opens the report screen instead.
     */
    private int submitState = 1;
    private int deleteFlag;
    /**
     * Page shown before the current one, or -1 until showPaper records the starting page.
     * onPageSelected credits the timer's elapsed question time to this index, and comparing it
     * with the new page gives the swipe direction.
     */
    private int lastPosition = -1;
    //分享链接
    private String shareUrl = "";
    //分享题目编号
    private String shareSbjId = "";
    /**
     * Written by positionListener whenever a question view reports a choice; selectedSubPosition
     * comes from the same callback.
     */
    private int selectedIndex;
    private String selectedSubPosition;

    /**
     * Denominator of the progress text, counting each sub-item of a composite question as one
     * item. It starts from key_index and is recounted in onResult and, for most paths, in
     * showPaper.
     */
    private int totalCount;
    private String fromSource;

    /**
     * Replaced whenever the question list changes and whenever the theme or font size changes;
     * refreshPager keeps the current page across that swap.
     */
    private QuestionPagerAdapter pagerAdapter;
    private AnswerListener positionListener;
    /**
     * Created on first use by toggleCollect or shareQuestion and reused afterwards.
     */
    private QuestionFavoritePresenter collectHelper;
    private ShareDialogs shareDialog;
    // 收藏的试题
    private ZYCollectionDetails.DataBean collectionData;
    private CommitDialog exitDialog;
    /**
     * Favourite icon of the most recently opened popup menu. It stays null until showPopMenu runs,
     * which is why onResult checks it before changing its state.
     */
    View collectButton;
    /**
     * Tab labels for the popup's theme switch; the index of the tab the user picks decides
     * nightMode.
     */
    private String[] mTitles = {"日间", "夜间"};

    /**
     * 滑动监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        boolean isDragging = false;
        // Set false when a drag starts and true on settling or idle. The idle case opens the
        // answer card only while it is false, so only a drag on the last page that ends without a
        // page change opens it.
        boolean wasIdle = false;
        boolean isLastPage = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position == 0) {
                pageDirty = true;
                if (!pageDirty) {
                    pageDirty = false;
                    int yongshiTime = mTimeView.getQuestionTime(0);
                    PaperDataManager.getInstance().getPaper().getQuestions().get(position)
                            .setYongShiTime(Integer.toString(yongshiTime));
                    mTimeView.questionTime = 0;
                }
            }
            if (pageMode != PageMode.MODE_JIEXI && autoNext) {
            }
        }

        //页面选中时回调的方法，参数值为选中Item的position
        @Override
        public void onPageSelected(int position) {
            // A negative lastPosition means showPaper has not recorded a starting page yet, so no
            // time is credited on that first selection.
            if (paperMode != 3) {
                if (lastPosition < 0) {
                } else {
                    // Time on the timer is written to the page last shown (lastPosition), then the
                    // timer is reset for the page now shown. The paper held by PaperDataManager lists the
                    // same question objects in the same order as the pager, so the index lines up.
                    // Analysis mode (paperMode 3) records no time.
                    int yongshiTime = mTimeView.getQuestionTime(0);
                    PaperDataManager.getInstance().getPaper().getQuestions().get(lastPosition)
                            .setYongShiTime(Integer.toString(yongshiTime));
                    mTimeView.questionTime = 0;
                }
            }
            // The adapter's primary view is told it is hidden before the progress text is changed
            // for the newly selected position.
            BaseSubjectView currentView = pagerAdapter.getPrimaryView();
            if (currentView != null) {
                currentView.onPageHidden();
            }

            //每次左右滑动后，刷新答题进度
            if (questions != null && questions.size() > 0) {
                QuestionsBean questionsBean = questions.get(position);
                if (Integer.parseInt(questionsBean.getSbjType()) < 5) {
                    if (indexModeValue.equals("0")) {
                        updateProgress(position, questionsBean.getshouCangIndex());
                    } else {
                        updateProgress(position, questionsBean.getIndex());
                    }
                } else {
                    List<QuestionsBean.SbjSubContentListBean> sbjSubList = questionsBean.getSbjSubContentList();
                    if (sbjSubList != null && sbjSubList.size() > 0) {
                        if (indexModeValue.equals("0")) {
                            updateProgress(position, sbjSubList.get(0).getshouCangIndex());
                        } else {
                            if (lastPosition > position) {
                                updateProgress(position, sbjSubList.get(sbjSubList.size() - 1).getIndex());
                            } else {
                                updateProgress(position, sbjSubList.get(0).getIndex());
                            }
                        }
                    } else {
                        // A question of type 5 or above that has no sub-items falls back to its
                        // own index.
                        updateProgress(position, questionsBean.getIndex());
                    }
                }
            }
            // Updated only after the progress branch, because that branch reads the old value to
            // find the swipe direction.
            lastPosition = position;
            isLastPage = (position == pagerAdapter.getCount() - 1);
        }

        //此方法是在状态改变的时候调用，其中state这个参数有三种状态（0，1，2）。
        @Override
        public void onPageScrollStateChanged(int state) {
            isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
            switch (state) {
                case 0:
                    Log.d("vivi", "mDatiAdapter: " + pagerAdapter.getCount() + "  mViewPager.getCurrentItem() " + mDatiViewPager.getCurrentItem());
                    // 如果是最后一个,跳转到答题卡
                    if (mDatiViewPager.getCurrentItem() == pagerAdapter.getCount() - 1 && !wasIdle) {
                        // Both branches open ZYDatikaActivity with request code 2001, so its reply
                        // reaches onActivityResult. Unlike the answer-card button, key_mode here
                        // is always the raw paperMode, even when wrongFilter is "0".
                        if (paperType == 2) {
                            Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                            intent.putExtra("key_wrong_question", wrongFilter);
                            intent.putExtra("key_mode", paperMode);
                            intent.putExtra("key_kaoshi_moshi", examType);
                            intent.putExtra("key_view_error", viewError);
                            startActivityForResult(intent, 2001);
                        } else {
                            Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                            intent.putExtra("key_mode", paperMode);
                            intent.putExtra("key_wrong_question", wrongFilter);
                            intent.putExtra("key_kaoshi_moshi", examType);
                            intent.putExtra("key_view_error", viewError);
                            startActivityForResult(intent, 2001);
                        }
                    }
                    wasIdle = true;
                    break;
                case 1:
                    wasIdle = false;
                    Log.d("vivi", "SCROLL_STATE_DRAGGING: 1");
                    break;
                case 2:
                    wasIdle = true;
                    Log.d("vivi", "SCROLL_STATE_SETTLING: 2");
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_zydati;
    }

    /**
     * Copies the launch extras into fields, chooses the page mode, wires the analysis-mode header
     * buttons and starts the first load. It uses the views bound by ButterKnife, and it registers
     * the page listener before any adapter exists so every later selection is seen.
     */
    @Override
    public void initViews() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ZYApplication.getInstance().kaoShilogOut();
        ZYApplication.getInstance().addActivity(this);
        //添加考试的activity
        ZYApplication.getInstance().addKaoShiActivity(this);

        //设置试题滑动监听器
        mDatiViewPager.addOnPageChangeListener(pageChangeListener);

        progressFormat = getResources().getString(R.string.strSubjectProgress);

        Intent paperIntent = getIntent();
        // wrongFilter stays "1" unless the key_wrong_question extra is present.
        if (paperIntent.getStringExtra("key_wrong_question") != null)
            wrongFilter = paperIntent.getStringExtra("key_wrong_question");
        // Missing extras fall back to the defaults given here: mode 1, exam type 2, paper type 3,
        // redo mode 1 (which clears earlier answers in showPaper) and paperId 0. With paperId 0,
        // loadQuestions refuses unless errorOrCollection is 1.
        paperId = paperIntent.getIntExtra("key_paper_id", 0);
        paperName = paperIntent.getStringExtra("key_paper_name");
        paperMode = paperIntent.getIntExtra("key_mode", 1);
        examType = paperIntent.getIntExtra("key_kaoshi_moshi", 2);
        deleteFlag = paperIntent.getIntExtra("key_detele", 0);
        paperType = paperIntent.getIntExtra("key_paper_type", 3);
        doneCount = paperIntent.getIntExtra("key_yizuoshiti", 0);
        spendTime = paperIntent.getIntExtra("key_spendtime", 0);
        lanmuId = paperIntent.getIntExtra("key_lanmuid", 0);
        redoMode = paperIntent.getIntExtra("key_redo", 1);
        questionType = paperIntent.getStringExtra("key_tixing");
        unfinishedCount = paperIntent.getIntExtra("key_weiwancehng", 0);
        reworkFlag = paperIntent.getIntExtra("key_chongzuo", 0);
        clearFlag = paperIntent.getIntExtra("key_clear", 0);
        fullScore = paperIntent.getStringExtra("key_manfen");
        totalCount = paperIntent.getIntExtra("key_index", 0);
        fromSource = paperIntent.getStringExtra("from");
        errorOrCollection = paperIntent.getIntExtra("ErrorOrCollection", 0);
        subjectIds = paperIntent.getStringExtra("sbjIdString");
        fourId = paperIntent.getStringExtra("FourID");
        dirId = paperIntent.getStringExtra("EDirID");

        // The elapsed-time view starts from the intent's spendTime here, before showPaper runs.
        mTimeView.setStartTime(spendTime);

        if (paperIntent.getStringExtra("key_isIndex") != null)
            indexModeValue = paperIntent.getStringExtra("key_isIndex");
        // Unchecked cast of a Serializable extra; if the extra is absent the field is null.
        errorSubjects = (List<ZYErrorSubject.DataBean.SbjListBean>) getIntent().getSerializableExtra(
                "key_error_id");

        // Practice and exam modes apply the stored theme. Analysis mode never calls applyTheme and
        // keeps the layout's own colors, and any unknown mode value falls back to practice without
        // applying a theme.
        switch (paperMode) {
            case 1:// 练习
                pageMode = PageMode.MODE_LIANXI;
                nightMode = UserSettings.getDayOrNight();
                applyTheme();
                if (wrongFilter.equals("0")) {
                }
                break;
            case 2://考试，模考
                nightMode = UserSettings.getDayOrNight();
                applyTheme();
                pageMode = PageMode.MODE_KAOSHI;
                if (wrongFilter.equals("0")) {
                }
                break;
            case 3:// 解析
                pageMode = PageMode.MODE_JIEXI;

                break;
            default:
                pageMode = PageMode.MODE_LIANXI;
                if (wrongFilter.equals("0")) {
                }
                break;
        }

        //选择题目回调，存储当前答题位置
        positionListener = new AnswerListener() {
            @Override
            public void updateLatestAnswer(int bigIndex, int index, String subPosition, String sbjId) {
                selectedIndex = bigIndex;
                selectedSubPosition = subPosition;
                shareSbjId = sbjId;
                updateProgress(selectedIndex, index);
            }
        };

        // Parsed back to an int for the error-list load and for the non-analysis load below; an
        // absent key_rid yields "0".
        recordId = paperIntent.getIntExtra("key_rid", 0) + "";

        // Analysis mode swaps the header to the favourite and share buttons. Both act on the
        // question at the pager's current page.
        if (paperMode == 3) {
            title_right_linear1.setVisibility(View.GONE);
            title_right_linear2.setVisibility(View.VISIBLE);
            // 试题收藏
            linear2_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCollect();
                }
            });
            linear2_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareQuestion();
                }
            });
            //我的收藏
            if (TextUtils.equals("collection", fromSource)) {
                collectionData = (ZYCollectionDetails.DataBean) paperIntent.getSerializableExtra("key_collection_subjects");
                title_tv.setText("我的收藏");
                linear2_collection.setSelected(true);
                loadQuestions(examType, 0, 0);
                //我的错题
            } else {
                int currentIndex = mDatiViewPager.getCurrentItem();
                if (questions != null && currentIndex < questions.size()) {
                    QuestionsBean currentSbj = questions.get(currentIndex);
                    if (TextUtils.isEmpty(currentSbj.getShouCangId()) || TextUtils.equals("0", currentSbj.getShouCangId())) {
                        linear2_collection.setSelected(false);
                    } else {
                        linear2_collection.setSelected(true);
                    }
                }
                // The error view requests the paper with the record id. showPaper then narrows the
                // result to the ids in errorSubjects.
                if (TextUtils.equals("error", fromSource)) {
                    title_tv.setText("我的错题");
                    loadQuestions(examType, Integer.parseInt(recordId), 0);
                } else {
                    //解析
                    title_tv.setText("答案解析");
                    // Plain analysis reuses the paper in PaperDataManager when one is present and
                    // only sends a request when it is null.
                    ZYPaperQuestionListBean paper = PaperDataManager.getInstance().getPaper();
                    if (paper == null) {
                        loadQuestions(examType, 0, 0);
                    } else {
                        showPaper(paper);
                    }
                }
            }
        } else {
            // Practice and exam load by record id. If the id string were empty, this would instead
            // reuse the PaperDataManager paper the same way analysis does.
            if (TextUtils.isEmpty(recordId)) {
                ZYPaperQuestionListBean paper = PaperDataManager.getInstance().getPaper();
                if (paper == null) {
                    loadQuestions(examType, 0, 0);
                } else {
                    showPaper(paper);
                }
            } else {
                loadQuestions(examType, Integer.parseInt(recordId), 0);
            }
        }
    }

    /**
     * 请求数据接口获得试题集合
     */
    @Override
    public void onResult(ZYBaseHttpBean zyBaseHttpBean) {
        if (zyBaseHttpBean instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean paper = (ZYPaperQuestionListBean) zyBaseHttpBean;
            // Numbers every answerable item across the paper. bigIndex is the page position; index
            // is a running count over single questions and sub-items, and a composite's own index
            // ends equal to its last sub-item's. Example: a single, a 3-item composite, then a
            // single get indexes 0; 1, 2, 3 (composite 3); 4, with bigIndex 0, 1, 2 and totalCount
            // 5.
            int index = 0;
            int bigIndex = 0;
            totalCount = 0;
            for (; index < paper.getQuestions().size(); index++) {
                QuestionsBean subject = paper.getQuestions().get(index);
                List<QuestionsBean.SbjSubContentListBean> sbjSubList = subject.getSbjSubContentList();
                if (sbjSubList != null && sbjSubList.size() > 0) {
                    int smallIndex = 0;
                    for (; smallIndex < sbjSubList.size(); smallIndex++) {
                        sbjSubList.get(smallIndex).setBigIndex(bigIndex);
                        sbjSubList.get(smallIndex).setIndex(totalCount);
                        subject.setIndex(totalCount);
                        totalCount += 1;
                    }
                } else {
                    subject.setIndex(totalCount);
                    subject.setBigIndex(bigIndex);
                    totalCount += 1;
                }
                bigIndex += 1;
            }
            showPaper(paper);
        } else if (zyBaseHttpBean instanceof ZYUploadExamAnswersBean) {
            ZYUploadExamAnswersBean bean = (ZYUploadExamAnswersBean) zyBaseHttpBean;
            recordId = bean.getRid();
            goReportOrExit(submitState);
            hideLoading();
            onStatusCode(R.string.strSaveSuccess);
        }
    }

    /**
     * 请求数据接口获得收藏结果
     */
    @Override
    public void onResult(Object sbjId, ZYBaseHttpBean obj) {
        // sbjId is cast to String. A ZYShiTiShouCangBean reply carries the new favourite id, and a
        // DefaultHttpBean means the favourite was removed. Only the first question with a matching
        // SbjId is updated, and both icons follow that reply whichever page is currently shown.
        if (obj instanceof ZYShiTiShouCangBean) {
            showMessage("已收藏");
            String shouCangId = ((ZYShiTiShouCangBean) obj).getShouCangId();
            String collectSbjId = (String) sbjId;
            if (questions != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean tempQuestion = questions.get(i);
                    if (TextUtils.equals(collectSbjId, tempQuestion.getSbjId())) {
                        if (collectButton != null)
                            collectButton.setSelected(true);
                        linear2_collection.setSelected(true);
                        tempQuestion.setShouCangId(shouCangId);
                        break;
                    }
                }
            }
        } else if (obj instanceof DefaultHttpBean) {
            showMessage("已取消收藏");
            String collectSbjId = (String) sbjId;
            if (questions != null) {
                for (int i = 0; i < questions.size(); i++) {
                    QuestionsBean tepmQuestion = questions.get(i);
                    if (TextUtils.equals(collectSbjId, tepmQuestion.getSbjId())) {
                        if (collectButton != null)
                            collectButton.setSelected(false);
                        linear2_collection.setSelected(false);
                        // "0" is the not-a-favourite marker that toggleCollect, showPopMenu and
                        // updateProgress all test, along with an empty value.
                        tepmQuestion.setShouCangId("0");
                        break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.top_title_back, R.id.ivMenu, R.id.dati_datika_view, R.id.dati_stopTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMenu:// 菜单
                showPopMenu();
                break;
            case R.id.dati_datika_view: // 答题卡
                // paperType 2 opens ZYTestDaTiKaActivity and every other type opens
                // ZYDatikaActivity. In both cases wrongFilter "0" forces key_mode 3 whatever
                // paperMode is, and request code 2001 routes the reply to onActivityResult.
                if (paperType == 2) {
                    Intent intent = new Intent(ZYDatiActivity.this, ZYTestDaTiKaActivity.class);
                    if (wrongFilter.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", paperMode);
                    }
                    intent.putExtra("key_kaoshi_moshi", examType);
                    intent.putExtra("key_wrong_question", wrongFilter);
                    intent.putExtra("key_view_error", viewError);
                    startActivityForResult(intent, 2001);
                } else {
                    Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                    if (wrongFilter.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", paperMode);
                    }
                    intent.putExtra("key_kaoshi_moshi", examType);
                    intent.putExtra("key_wrong_question", wrongFilter);
                    intent.putExtra("key_view_error", viewError);
                    startActivityForResult(intent, 2001);
                }
                break;
            case R.id.dati_stopTime:
                // Shows the pause dialog with the elapsed time read from the first TimeView.
                StopTimeDialogs.showStopTimeDialog(this, mTimeView.getSpendTimes());
                break;
            case R.id.top_title_back://返回按钮
                // Routed through onBackPressed so the header's back button gets the same exit
                // dialogs as the system back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出更多菜单
     */
    private void showPopMenu() {
        // Inflated without a parent, so the popup supplies the layout parameters.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_dati, null);

        new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create()
                .showAsDropDown(ivMenu, 200, 20);

        // Kept in a field so that favourite replies arriving while the popup is open can update
        // its icon from onResult.
        collectButton = contentView.findViewById(R.id.ivCollect);
        ImageView ivFenxiang = contentView.findViewById(R.id.ivFenxiang);
        TextView tvSmall = contentView.findViewById(R.id.tvSmall);
        TextView tvNormal = contentView.findViewById(R.id.tvNormal);
        TextView tvBig = contentView.findViewById(R.id.tvBig);
        SegmentTabLayout tabLayout = contentView.findViewById(R.id.tabLayout);
        tabLayout.setTabData(mTitles);

        // The icon starts selected when the current question's ShouCangId is neither empty nor
        // "0"; with no question at the current page it keeps its layout default.
        int currentIndex = mDatiViewPager.getCurrentItem();
        if (questions != null && currentIndex < questions.size()) {
            QuestionsBean currentSbj = questions.get(currentIndex);
            if (TextUtils.isEmpty(currentSbj.getShouCangId()) || TextUtils.equals("0", currentSbj.getShouCangId())) {
                collectButton.setSelected(false);
            } else {
                collectButton.setSelected(true);
            }
        }
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
        ivFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQuestion();
            }
        });
        setFontSizeOptions(tvSmall, tvNormal, tvBig);
        // A stored false selects the second tab and true selects the first, matching the handler
        // below, which stores true for tab 0.
        if (!UserSettings.getDayOrNight()) {
            tabLayout.setCurrentTab(1);
        } else {
            tabLayout.setCurrentTab(0);
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    nightMode = true;
                } else {
                    nightMode = false;
                }
                // The theme is applied and saved before the pager is rebuilt, so the new pages are
                // created after the setting has changed.
                applyTheme();
                UserSettings.setDayOrNight(nightMode);
                refreshPager(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Drops the current adapter and builds a new one over the same question list, then returns to
     * the page that was current; with no adapter yet it starts at page 0. The sub-item position is
     * not carried over.
     */
    public void refreshPager(boolean forceInit) {
        int currentIndex = 0;
        if (pagerAdapter != null) {
            currentIndex = mDatiViewPager.getCurrentItem();
            pagerAdapter = null;
        }
        pagerAdapter = new QuestionPagerAdapter(paperId, indexModeValue, positionListener, activity, questions,
                pageMode, wrongFilter, recordId, examType);
        pagerAdapter.setPaperType(paperType);
        pagerAdapter.setSubjectPageListener(this);
        mDatiViewPager.setAdapter(pagerAdapter);
        mDatiViewPager.setCurrentItem(currentIndex);
    }

    /**
     * An empty or "0" ShouCangId sends an add request; any other value removes that favourite by
     * its id. If the pager is past the end of the list, a not-found message is shown instead.
     */
    private void toggleCollect() {
        if (collectHelper == null) {
            collectHelper = new QuestionFavoritePresenter(this);
        }
        int currentIndex = mDatiViewPager.getCurrentItem();
        if (questions != null && currentIndex < questions.size()) {
            QuestionsBean currentSbj = questions.get(currentIndex);
            if (TextUtils.isEmpty(currentSbj.getShouCangId()) || TextUtils.equals("0", currentSbj.getShouCangId())) { // 收藏
                collectHelper.loadFavorites(paperId, currentSbj.getSbjId(), examType, lanmuId);
            } else { // 取消收藏
                collectHelper.loadCollection(currentSbj.getShouCangId(), currentSbj.getSbjId());
            }
        } else {
            onStatusCode(R.string.strSubjectNotExist);
        }
    }

    private void shareQuestion() {
        if (collectHelper == null) {
            collectHelper = new QuestionFavoritePresenter(this);
        }
        int currentIndex = mDatiViewPager.getCurrentItem();
        if (questions != null && currentIndex < questions.size()) {
            // 分享
            QuestionsBean currentSbj = questions.get(currentIndex);
            // A question's own share link is used when present. Otherwise the sub-item whose SbjId
            // equals shareSbjId, as last reported by positionListener, supplies it; if none
            // matches, the link stays empty or null.
            shareUrl = currentSbj.getAPPJiaoShiShiTiFenXiang();//小题干url
            //大题干特殊处理
            if (TextUtils.isEmpty(shareUrl)) {
                List<QuestionsBean.SbjSubContentListBean> contentList = currentSbj.getSbjSubContentList();
                if (contentList != null && contentList.size() > 0) {
                    for (int i = 0; i < contentList.size(); i++) {
                        String subId = contentList.get(i).getSbjId();
                        if (TextUtils.equals(shareSbjId, subId)) {
                            shareUrl = contentList.get(i).getAPPJiaoShiShiTiFenXiang();
                            break;
                        }
                    }
                }
            }
            // The message varies only with fromSource: "error" and "collection" each have their
            // own text, and every other source uses the default.
            String text = "这道题好难，帮我看看吧~";
            if (TextUtils.equals("error", fromSource)) {
                text = "这道题好难，据说80%的人都答错了~";
            } else if (TextUtils.equals("collection", fromSource)) {
                text = "分享一道我收藏的题，一起来学习吧~";
            }

            ShareDialogs.shareWebPageDetailed(ZYDatiActivity.this, shareUrl, text, "更多精彩，尽在中业教师资格证");
        } else {
            onStatusCode(R.string.strSubjectNotExist);
        }
    }

    private void setFontSizeOptions(TextView tvSmall, TextView tvNormal, TextView tvBig) {
        // Stored size 1, 2 or 3 highlights small, normal or big with #333333 and greys the other
        // two with #999999. A missing value defaults to 2, and any other number is shown as 2.
        int dianji = (int) PreferenceUtil.get(activity, "fontSize", 2);
        if (dianji == 2) {
            tvSmall.setTextColor(Color.parseColor("#999999"));
            tvNormal.setTextColor(Color.parseColor("#333333"));
            tvBig.setTextColor(Color.parseColor("#999999"));
        } else if (dianji == 3) {
            tvSmall.setTextColor(Color.parseColor("#999999"));
            tvNormal.setTextColor(Color.parseColor("#999999"));
            tvBig.setTextColor(Color.parseColor("#333333"));
        } else if (dianji == 1) {
            tvSmall.setTextColor(Color.parseColor("#333333"));
            tvNormal.setTextColor(Color.parseColor("#999999"));
            tvBig.setTextColor(Color.parseColor("#999999"));
        } else {
            tvSmall.setTextColor(Color.parseColor("#999999"));
            tvNormal.setTextColor(Color.parseColor("#333333"));
            tvBig.setTextColor(Color.parseColor("#999999"));
        }
        //字号
        tvSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice stores its number for the highlight above, passes its size name
                // (small, moddle, big) to UserSettings and rebuilds the pager so the new pages use
                // it.
                PreferenceUtil.put(activity, "fontSize", 1);
                tvSmall.setTextColor(Color.parseColor("#333333"));
                tvNormal.setTextColor(Color.parseColor("#999999"));
                tvBig.setTextColor(Color.parseColor("#999999"));
                UserSettings.setDatiTextSize("small");
                refreshPager(true);
            }
        });

        tvNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.put(activity, "fontSize", 2);
                tvSmall.setTextColor(Color.parseColor("#999999"));
                tvNormal.setTextColor(Color.parseColor("#333333"));
                tvBig.setTextColor(Color.parseColor("#999999"));
                UserSettings.setDatiTextSize("moddle");
                refreshPager(true);
            }
        });

        tvBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.put(activity, "fontSize", 3);
                tvSmall.setTextColor(Color.parseColor("#999999"));
                tvNormal.setTextColor(Color.parseColor("#999999"));
                tvBig.setTextColor(Color.parseColor("#333333"));
                UserSettings.setDatiTextSize("big");
                refreshPager(true);
            }
        });
    }

    /**
     * ImmersionBar is reset on every call so settings from the previous theme do not carry over.
     * nightMode false gives white progress text on #333333 with the back drawable; true gives
     * #333333 text on white with the fanhui drawable, plus dark status-bar text when the device
     * supports it and a black status bar when it does not.
     */
    private void applyTheme() {
        if (!nightMode) {
            com.gyf.immersionbar.ImmersionBar.with(this).reset().statusBarDarkFont(false).titleBar(rlBar).init();
            topTitleBack.setImageResource(R.drawable.back);
            datiProgressTextview.setTextColor(Color.parseColor("#ffffff"));
            datiLayout.setBackgroundColor(Color.parseColor("#333333"));
        } else {

            if (com.gyf.immersionbar.ImmersionBar.isSupportStatusBarDarkFont()) {
                com.gyf.immersionbar.ImmersionBar.with(this).reset().statusBarDarkFont(true).titleBar(rlBar).init();
            } else {
                com.gyf.immersionbar.ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.black).titleBar(rlBar).init();
            }
            topTitleBack.setImageResource(R.drawable.fanhui);
            datiProgressTextview.setTextColor(Color.parseColor("#333333"));
            datiLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(ZYDatiActivity.this);
    }

    /**
     * 下一个页面
     */
    @Override
    public void scrollToNextPage(int bigIndex) {
        // A null pager means the views are not bound, and the call does nothing. On the last page,
        // setCurrentItem cannot move further and the answer card opens. Example: with 10 questions
        // on page 9, 9 + 1 == 10 triggers it.
        if (mDatiViewPager != null) {
            int currentItem = mDatiViewPager.getCurrentItem();
            mDatiViewPager.setCurrentItem(currentItem + 1);
            //如果是最后一道题目，跳转到答题卡
            if (currentItem + 1 == questions.size()) {
                Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                if (wrongFilter.equals("0")) {
                    intent.putExtra("key_mode", 3);
                } else {
                    intent.putExtra("key_mode", paperMode);
                }
                intent.putExtra("key_kaoshi_moshi", examType);
                intent.putExtra("key_wrong_question", wrongFilter);
                intent.putExtra("key_view_error", viewError);
                startActivityForResult(intent, 2001);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2001 is handled. Result 2002 jumps to the chosen page and sub-item, both
        // defaulting to 0. Result 2003 sets submitState to 0 and submits, so the upload reply
        // leads on to the report screen.
        if (requestCode == 2001) {
            if (resultCode == 2002 && data != null) {
                int position = data.getIntExtra("position", 0);
                int smallposition = data.getIntExtra("key_smallpostion", 0);
                mDatiViewPager.setCurrentItem(position);
                if (pagerAdapter != null) {
                    pagerAdapter.setSmallPosition(smallposition);
                }
            } else if (resultCode == 2003) {
                submitState = 0;
                submitPaper(submitState);
            }
        }
    }

    /**
     * 交卷成功后进入报告页，否则退出
     */
    private void goReportOrExit(int submitState) {
        // State 0 stops the timer and stores the total before opening the report screen. In that
        // path the activity stays open and PaperDataManager keeps the paper; each other path
        // finishes the activity and clears the shared paper.
        if (submitState == 0) {
            int currentIndex = mDatiViewPager.getCurrentItem();
            if (questions != null && currentIndex < questions.size()) {
                QuestionsBean currentSbj = questions.get(currentIndex);
                saveSpendTime();
                Intent intent = new Intent(ZYDatiActivity.this, ZYSubjectReportActivityNew.class);
                intent.putExtra("key_paper_id", paperId);
                intent.putExtra("key_paper_name", paperName);
                intent.putExtra("key_paper_type", paperType);
                intent.putExtra("key_mode", paperMode);
                intent.putExtra("key_lanmuid", lanmuId);
                intent.putExtra("key_index", totalCount);
                intent.putExtra("key_kaoshi_moshi", examType);
                intent.putExtra("rid", recordId);
                intent.putExtra("type", examType);
                intent.putExtra("paperId", paperId);
                intent.putExtra("EDirID", dirId);
                intent.putExtra("FourID", fourId);
                startActivity(intent);
            } else {
                this.finish();
                PaperDataManager.getInstance().clear();
            }
        } else {
            this.finish();
            PaperDataManager.getInstance().clear();
        }
    }

    @Override
    public void notifyAnswerChanged(int bigIndex, int index, String subPosition, String sbjId) {
    }

    @Override
    public void onDeletePaper(ZYDeleteAppPaperBean obj) {
    }

    @Override
    public void onBackPressed() {
        // The title is set to 答案解析 only in plain analysis mode, so this closes at once there. The
        // next test also closes any other analysis view and the wrongFilter "0" case; practice and
        // exam ask first, with exam type 4 getting the give-up dialog.
        if ("答案解析".equals(title_tv.getText().toString())) {
            this.finish();
        } else if (pageMode != PageMode.MODE_JIEXI && !wrongFilter.equals("0")) {
            if (examType == 4) {
                showGiveUpDialog();
            } else {
                showExitDialog();
            }
        } else {
            this.finish();
        }
    }

    /**
     * 放弃比赛
     */
    private void showGiveUpDialog() {
        // Confirming finishes the activity without uploading anything and then calls
        // AppInit.init(); cancelling only closes the dialog.
        final CommitDialog dialog = new CommitDialog(this);
        dialog.setTitleText("提示").
                setMessageText("确定要放弃比赛么？").
                setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                        AppInit.init();
                    }
                }).
                setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).
                setButtonTextColor(getResources().getColor(R.color.colorPrimaryDark_readed)).
                show();
    }

    /**
     * 保存练习，弹出退出对话框
     */
    private void showExitDialog() {
        // Kept in a field so its button handlers can dismiss it. Confirming submits with the
        // current submitState, which is 1 unless the answer card returned 2003, so the upload
        // reply normally finishes the activity through goReportOrExit.
        exitDialog = new CommitDialog(ZYDatiActivity.this);
        exitDialog.setTitleText("确定退出？").
                setMessageText("本次练习记录将保存 下次可继续做题").
                setRightButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        submitPaper(submitState);

                    }
                }).
                setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                }).
                setButtonTextColor(getResources().getColor(R.color.colorPrimaryDark_readed)).
                show();
    }

    /**
     * 做题进度
     */
    private void updateProgress(int position, int index) {
        //刷新答题进度
        if (position < questions.size()) {
            // Example: index 4 with totalCount 20 fills the pattern with 5 and 20. When position
            // is inside the list, the header favourite icon also follows that question's
            // ShouCangId; otherwise only the text changes.
            String tips = String.format(progressFormat, index + 1, totalCount);
            datiProgressTextview.setText(tips);
            QuestionsBean currentSbj = questions.get(position);
            if (TextUtils.isEmpty(currentSbj.getShouCangId()) || TextUtils.equals("0", currentSbj.getShouCangId())) {
                linear2_collection.setSelected(false);
            } else {
                linear2_collection.setSelected(true);
            }
        } else {
            String tips = String.format(progressFormat, index + 1, totalCount);
            datiProgressTextview.setText(tips);
        }
    }

    /**
     * 交卷
     */
    private void submitPaper(int submitState) {
        // If the pager is past the end of the list (for example, an empty list), the activity
        // finishes without uploading. saveSpendTime runs before the paper's spend time is read, so
        // the upload carries the stopped total. The start time is the one showPaper saved; a
        // non-numeric TiHao throws NumberFormatException.
        int pageInx = mDatiViewPager.getCurrentItem();
        //当前页超出题目范围时直接退出
        if (questions != null && pageInx < questions.size()) {
            QuestionsBean currentSbj = questions.get(pageInx);
            saveSpendTime();

            if (answerUploader == null) {
                answerUploader = new ExerciseSubmitPresenter(this);
            }
            long start = SubjectTimes.getStartTime(this, paperId);
            long end = System.currentTimeMillis();
            answerUploader.submitExercise(paperId, start, end, PaperDataManager.getInstance().toAnswerJson(),
                    PaperDataManager.getInstance().getPaper().getSpendTime(), submitState, examType, Integer.parseInt(currentSbj.getTiHao()));
        } else {
            this.finish();
        }
    }

    /**
     * 保存作答时间
     */
    private void saveSpendTime() {
        // Both branches stop the elapsed timer and copy its total into PaperDataManager; a null
        // view leaves the stored time unchanged.
        if (mTimeView != null) {
            if (paperType == 2) {
                mTimeView.stop();
                int totleSpend = mTimeView.getSpendTimes();
                PaperDataManager.getInstance().setSpendTime(totleSpend);
            } else {
                mTimeView.stop();
                int totleSpend = mTimeView.getSpendTimes();
                PaperDataManager.getInstance().setSpendTime(totleSpend);
            }
        }
    }

    /**
     * 加载试题
     */
    private void loadQuestions(int examType, int rid, int type) {
        // The loader is created once and reused. Without a positive paperId, only
        // errorOrCollection 1 still sends a request; any other value shows strPaperIdError and
        // nothing is loaded.
        if (paperId > 0) {
            if (paperLoader == null) {

                paperLoader = new PaperPresenter2(this, this);
            }
            paperLoader.loadPaper(dirId, fourId, subjectIds, errorOrCollection, paperId, examType, redoMode, rid, type);
        } else {
            if (1 == errorOrCollection) {
                if (paperLoader == null) {
                    paperLoader = new PaperPresenter2(this, this);
                }
                paperLoader.loadPaper(dirId, fourId, subjectIds, errorOrCollection, paperId, examType, redoMode, rid, type);
            } else {
                onStatusCode(R.string.strPaperIdError);
            }
        }
    }

    /**
     * 收藏加入 虚拟index
     */
    private List<QuestionsBean> assignCollectIndex(List<QuestionsBean> paper) {
        // Sets the collection numbering the same way onResult sets index: shouCangBigIndex is the
        // page, and shouCangIndex is a running count over single questions and sub-items, with a
        // composite ending on its last sub-item's number. Example: [single, 2-item composite]
        // gives 0, then 1 and 2, with the composite holding 2. Returns a new list of the same
        // objects in the same order.
        List<QuestionsBean> list = new ArrayList<>();
        int bigIndex = 0;
        int smallIndex = 0;
        for (int i = 0; i < paper.size(); i++) {
            QuestionsBean item = paper.get(i);
            item.setShouCangBigIndex(bigIndex);
            List<QuestionsBean.SbjSubContentListBean> list1 = item.getSbjSubContentList();
            if (list1 != null && list1.size() > 0) {
                for (int j = 0; j < list1.size(); j++) {
                    list1.get(j).setShouCangBigIndex(bigIndex);
                    list1.get(j).setshouCangIndex(smallIndex);
                    item.setshouCangIndex(smallIndex);
                    smallIndex += 1;
                }
            } else {
                //给每个单选添加题目index
                item.setshouCangIndex(smallIndex);
                item.setShouCangBigIndex(bigIndex);
                smallIndex += 1;
            }
            bigIndex += 1;
            list.add(item);
        }
        return list;
    }

    /**
     * 显示所有试题
     */
    private void showPaper(ZYPaperQuestionListBean paper) {
        List<QuestionsBean> questionList;
        if (paper != null) {
            questionList = paper.getQuestions();
            if (questionList != null && questionList.size() > 0) {
                // The guide overlay is shown only in exam mode, for exam types other than 4, and
                // only until a dismissal stores the flag that keeps it from showing again.
                if (pageMode == PageMode.MODE_KAOSHI && examType != 4 && !GuidePreferences.isPaperGuideInit1(this, false)) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    SubjectUserGuideLayout mGuideView = new SubjectUserGuideLayout(this);
                    mGuideView.setOnDismisListener(new SubjectUserGuideLayout.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            GuidePreferences.setPaperGuideInit1(ZYDatiActivity.this, true);
                            mGuideLayout.removeAllViews();
                            mGuideLayout.setVisibility(View.GONE);
                        }
                    });
                    mGuideView.showGuide(0);
                    mGuideLayout.addView(mGuideView, lp);
                    mGuideLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // 解析模式下根据模式确定相应的试题
        if (pageMode == PageMode.MODE_JIEXI) {
            // 错题列表
            if (TextUtils.equals("error", fromSource)) {
                // filterWrongQuestions renumbers index from 0 over the kept questions, and
                // assignCollectIndex then sets the collection numbering over the same list.
                questions = filterWrongQuestions(paper.getQuestions(), errorSubjects);
                //错题加入收藏的大小序号
                questions = assignCollectIndex(questions);
                // Redo from the error list clears the saved answers of every question and
                // sub-item, and sets spendTime to 0.
                if (wrongFilter.equals("0")) {
                    for (int mIndex = 0; mIndex < questions.size(); mIndex++) {
                        QuestionsBean currentItem = questions.get(mIndex);
                        currentItem.setLastAnswer("");
                        List<QuestionsBean.SbjSubContentListBean> lastList = currentItem.getSbjSubContentList();
                        if (lastList != null && lastList.size() > 0) {
                            for (int j = 0; j < lastList.size(); j++) {
                                lastList.get(j).setLastAnswer("");
                            }
                        }
                    }
                    spendTime = 0;
                }
                pagerAdapter = new QuestionPagerAdapter(paperId, indexModeValue, positionListener, activity, questions,
                        pageMode, wrongFilter, recordId, examType);
                pagerAdapter.setPaperType(paperType);
                pagerAdapter.setSubjectPageListener(this);
                mDatiViewPager.setAdapter(pagerAdapter);
                // The filtered list is written into the paper before it goes to PaperDataManager,
                // so the item count and the per-question time writes in onPageSelected use the
                // same list as the pager.
                paper.setQuestions(questions);
                PaperDataManager.getInstance().setPaper(paper);
                if (redoMode == 1) {
                    totalCount = PaperDataManager.getInstance().getQuestionItemCount();

                } else {
                    totalCount = PaperDataManager.getInstance().getQuestionItemCount();
                }
                updateProgress(0, 0);
            } else {
                // Without collection data all questions are kept; with it, only the collected ones
                // are, keeping the paper's order.
                if (collectionData == null) {
                    questions = paper.getQuestions();
                } else {
                    questions = filterCollected(paper.getQuestions(), collectionData);
                }
                //加入收藏的大小序号
                questions = assignCollectIndex(questions);
                pagerAdapter = new QuestionPagerAdapter(paperId, indexModeValue, positionListener, activity,
                        questions, pageMode, wrongFilter, recordId, examType);
                pagerAdapter.setPaperType(paperType);
                pagerAdapter.setSubjectPageListener(this);
                mDatiViewPager.setAdapter(pagerAdapter);
                paper.setQuestions(questions);
                //保存当前paper
                PaperDataManager.getInstance().setPaper(paper);
                // Opened from a report with baogao "1": jump to the given page and sub-item and
                // keep totalCount as it was. Progress is set here only for page 0, because
                // setCurrentItem to the page already shown triggers no onPageSelected.
                int mPosition = getIntent().getIntExtra("position", 0);
                int mSmallPostion = getIntent().getIntExtra("key_smallpostion", 0);
                String baogao = getIntent().getStringExtra("baogao");
                if (TextUtils.equals("1", baogao)) {
                    mDatiViewPager.setCurrentItem(mPosition);
                    if (pagerAdapter != null) {
                        pagerAdapter.setSmallPosition(mSmallPostion);
                    }
                    if (mPosition == 0) {
                        updateProgress(0, 0);
                    }
                } else {
                    // The collection view counts its own items through countCollected; the plain
                    // analysis view uses PaperDataManager's count for the stored paper.
                    if (collectionData == null) {
                        totalCount = PaperDataManager.getInstance().getQuestionItemCount();
                    } else {
                        totalCount = countCollected(paper.getQuestions(), collectionData);
                    }
                    updateProgress(0, 0);
                }
            }
        } else {
            viewError = getIntent().getBooleanExtra("key_view_error", false);
            questions = paper.getQuestions();
            // 给每个单选添加题目index
            questions = assignCollectIndex(questions);
            // 重新做题时清除原有的作答记录
            if (wrongFilter.equals("0")) {
                for (QuestionsBean question : questions) {
                    question.setLastAnswer("");
                }
                spendTime = 0;
            }
            pagerAdapter = new QuestionPagerAdapter(paperId, indexModeValue, positionListener, activity, questions,
                    pageMode, wrongFilter, recordId, examType);
            pagerAdapter.setPaperType(paperType);
            pagerAdapter.setSubjectPageListener(this);
            mDatiViewPager.setAdapter(pagerAdapter);
            int currentIndex = 0;
            // 进度条
            if (redoMode == 0) { // 继续之前的进度
                String doneItems = paper.getYiZuoTiMuShu();
                int oldDoneCount = Integer.parseInt(doneItems == null || doneItems.equals("") ? "0"
                        : doneItems);
                doneCount = oldDoneCount > 0 ? oldDoneCount : doneCount;

                // 定位到最后做的一道题
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean itemQuestion = questions.get(i);
                        if (itemQuestion == null) continue;

                        if (doneCount == Integer.parseInt(itemQuestion.getTiHao())) {
                            currentIndex = i;
                        }
                    }
                }
            } else {
                // Any other redo mode clears saved answers on every question and sub-item, and
                // sets spendTime to 0 before the countdown starts.
                int i = 0;
                for (; i < questions.size(); i++) {
                    QuestionsBean currentItem = questions.get(i);
                    currentItem.setLastAnswer("");
                    List<QuestionsBean.SbjSubContentListBean> childList = currentItem.getSbjSubContentList();
                    if (childList != null && childList.size() > 0) {
                        for (int j = 0; j < childList.size(); j++) {
                            childList.get(j).setLastAnswer("");
                        }
                    }
                }
                // 重新开始没有历史记录
                spendTime = 0;
            }
            // Index 0 is passed, so the text reads 1 of totalCount until a page selection replaces
            // it.
            updateProgress(currentIndex, 0);

            if (pageMode != PageMode.MODE_JIEXI) {
                // Paper types 1 and 2 and rework flag 1 run no countdown. Otherwise the second
                // TimeView starts from the paper's limit, spendTime and paperType, and
                // showTimeUpDialog runs from its onCompleted(int) callback.
                if (paperType == 2 || reworkFlag == 1 || paperType == 1) {
                } else {
                    mTimeView2.setOnFinishListener(new TimeView.OnFinishListener() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onCompleted(int second) {
                            showTimeUpDialog();
                        }
                    });
                    timeLimit = paper.getTimeLimit();
                    mTimeView2.startCountDown(timeLimit, spendTime, paperType);
                }
                // submitPaper reads this start time back as the start of the exercise.
                SubjectTimes.saveStartTime(this, paperId, System.currentTimeMillis());
            }
            PaperDataManager.getInstance().setPaper(paper);
            mDatiViewPager.setCurrentItem(currentIndex);
            // Taken from the pager after the move so the first swipe credits the elapsed time to
            // the question the screen opened on.
            lastPosition = mDatiViewPager.getCurrentItem();
        }
    }

    private void showTimeUpDialog() {

        // The text tells the user 30 minutes remain; tapping the stop_time_rela view dismisses the
        // dialog.
        NiceDialog.init().setLayoutId(R.layout.dialog_30_time_item)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv1 = holder.getConvertView().findViewById(R.id.tv1);
                        TextView tv2 = holder.getConvertView().findViewById(R.id.tv2);
                        tv1.setText("还有30分钟，考试即将结束，请抓紧时间哦~");
                        tv2.setText("点击屏幕，唤醒页面");
                        RelativeLayout relSize = holder.getConvertView().findViewById(R.id.stop_time_rela);
                        relSize.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //30分钟的dialog
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * 过滤错题
     */
    private List<QuestionsBean> filterWrongQuestions(List<QuestionsBean> paper,
                                                     List<ZYErrorSubject.DataBean.SbjListBean> errorSubjects) {
        // Null inputs give an empty list. Kept questions stay in paper order, each at most once
        // even if its id repeats, and get fresh index values from 0 counting sub-items. SbjId is
        // parsed to int and compared in string form, so "007" is matched as "7", and a non-numeric
        // id throws.
        List<QuestionsBean> filterdQuestions = new ArrayList<QuestionsBean>();
        if (errorSubjects == null || paper == null || errorSubjects == null) {
            return filterdQuestions;
        }
        int currentIndex = 0;
        for (int i = 0; i < paper.size(); i++) {
            QuestionsBean item = paper.get(i);
            int subject = Integer.parseInt(item.getSbjId());
            for (int j = 0; j < errorSubjects.size(); j++) {
                if (errorSubjects.get(j).getSbjId().equals(String.valueOf(subject))) {
                    List<QuestionsBean.SbjSubContentListBean> list = item.getSbjSubContentList();
                    if (list != null && list.size() > 0) {
                        for (int k = 0; k < list.size(); k++) {
                            list.get(k).setIndex(currentIndex);
                            currentIndex += 1;
                        }
                        item.setSbjSubContentList(list);
                        filterdQuestions.add(item);
                    } else {
                        item.setIndex(currentIndex);
                        filterdQuestions.add(item);
                        currentIndex += 1;
                    }
                    break;
                }
            }
        }

        return filterdQuestions;
    }

    /**
     * 过滤做错的题
     */
    private List<QuestionsBean> filterAnsweredWrong(List<QuestionsBean> paper) {
        // Keeps types below 5 whose last answer is non-empty and differs from the correct answer;
        // types 5 and above are never kept, and a null or empty list gives an empty result.
        List<QuestionsBean> filterdQuestions = new ArrayList<QuestionsBean>();
        if (paper == null || paper.size() <= 0) {
            return filterdQuestions;
        }
        for (int i = 0; i < paper.size(); i++) {
            QuestionsBean questionsBean = paper.get(i);
            if (Integer.parseInt(questionsBean.getSbjType()) < 5) {
                String yourAnswer = questionsBean.getLastAnswer();
                String rightAnswer = questionsBean.getAnswer();
                if (TextUtils.isEmpty(yourAnswer) || yourAnswer.equals(rightAnswer)) {
                    continue;
                }
                filterdQuestions.add(questionsBean);
            }
        }
        return filterdQuestions;
    }

    /**
     * 过滤收藏的题
     */
    private List<QuestionsBean> filterCollected(List<QuestionsBean> paper,
                                                ZYCollectionDetails.DataBean data) {
        // Null data, a null paper or a null id list gives an empty list. Matching uses the same
        // int-to-string comparison as filterWrongQuestions, keeps paper order and sets no
        // numbering.
        List<QuestionsBean> filterdQuestions = new ArrayList<QuestionsBean>();
        if (data == null || paper == null) {
            return filterdQuestions;
        }
        List<ZYCollectionDetails.DataBean.SbjIdListBean> collections = data.getSbjIdList();
        if (collections == null) {
            return filterdQuestions;
        }
        for (int i = 0; i < paper.size(); i++) {
            QuestionsBean item = paper.get(i);
            int itemSubject = Integer.parseInt(item.getSbjId());
            for (int j = 0; j < collections.size(); j++) {
                if (collections.get(j).getSbjId().equals(String.valueOf(itemSubject))) {
                    filterdQuestions.add(item);
                    break;
                }
            }
        }
        return filterdQuestions;
    }

    /**
     * Gives the progress total for the collection view; null data, a null paper or a null id list
     * returns 0. Example: a collected single plus a 3-item composite gives 1 + 3 = 4.
     */
    private int countCollected(List<QuestionsBean> paper,
                               ZYCollectionDetails.DataBean data) {
        List<QuestionsBean> filterdQuestions = new ArrayList<QuestionsBean>();
        if (data == null || paper == null) {
            return 0;
        }
        int collectCount = 0;
        List<ZYCollectionDetails.DataBean.SbjIdListBean> collections = data.getSbjIdList();
        if (collections == null) {
            return 0;
        }
        for (int i = 0; i < paper.size(); i++) {
            QuestionsBean item = paper.get(i);
            int itemSubject = Integer.parseInt(item.getSbjId());
            // Types below 5 count 1 when their id is in the collection list. Any other question
            // counts one per sub-item, or 1 when it has no sub-items.
            if (Integer.parseInt(paper.get(i).getSbjType()) < 5) {
                for (int j = 0; j < collections.size(); j++) {
                    if (collections.get(j).getSbjId().equals(String.valueOf(itemSubject))) {
                        filterdQuestions.add(item);
                        collectCount += 1;
                        break;
                    }
                }
            } else {
                List<QuestionsBean.SbjSubContentListBean> subContentList = paper.get(i).getSbjSubContentList();
                collectCount += subContentList != null && subContentList.size() > 0 ? subContentList.size() : 1;
            }
        }
        return collectCount;
    }
}
