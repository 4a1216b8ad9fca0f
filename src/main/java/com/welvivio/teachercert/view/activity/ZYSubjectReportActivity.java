/*
 * Shows the result report after a paper is finished, either from the paper held in
 * PaperDataManager or from a past record fetched again by its record id. initViews reads the
 * launch extras, picks one of two layouts by exam mode, and then either renders local data and
 * uploads the answers or asks PaperPresenter2 for the record. Both network replies come back
 * through onResult. A fetched paper is renumbered, stored in PaperDataManager and drawn by the
 * same loadLocalPaper path, while an upload reply only keeps the new record id. Buttons and
 * answer-card taps open ZYDatiActivity with extras built from the fields that initViews filled in.
 */
package com.welvivio.teachercert.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.data.AppInit;
import com.welvivio.teachercert.data.PaperDataManager;
import com.welvivio.teachercert.presenter.ExerciseSubmitPresenter;
import com.welvivio.teachercert.presenter.PaperPresenter2;
import com.welvivio.teachercert.view.adapter.DatikaAdapter;
import com.welvivio.teachercert.view.adapter.QuestionGridAdapter;
import com.welvivio.teachercert.view.bean.DatikaBean;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;
import com.welvivio.teachercert.view.bean.ZYPaperQuestionListBean;
import com.welvivio.teachercert.view.bean.ZYUploadExamAnswersBean;
import com.welvivio.teachercert.view.common.SubjectTimes;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.listener.OnQuestionClickListener;
import com.welvivio.teachercert.view.utils.ArcProgress;
import com.welvivio.teachercert.view.utils.TimeFormatter;

import org.json.JSONArray;

import java.text.DecimalFormat;
import java.util.List;

public class ZYSubjectReportActivity extends BaseActivity {


    @BindView(R.id.top_title_back)
    ImageView topTitleBack;//返回按钮
    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;//标题
    @BindView(R.id.top_share_view)
    LinearLayout topShareView;//分享

    @BindView(R.id.report_use_time)
    TextView mSpendTimeView;
    @BindView(R.id.report_defen_zhengquelv)
    TextView mZhengQueLvTextView;
    @BindView(R.id.dati_report_defen)
    TextView mDefenTextview;
    @BindView(R.id.dati_report_defentwo)
    TextView mDefenTwoTextview;
    @BindView(R.id.report_defen_progress)
    ArcProgress mArcProgress;
    @BindView(R.id.dati_report_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.report_zongfen)
    TextView mZongFenView;

    private ShareDialogs loadingDialog;//分享面板
    /**
     * Created lazily in uploadRecord, so there is at most one uploader for the screen's lifetime;
     * its reply arrives in onResult as a ZYUploadExamAnswersBean.
     */
    private ExerciseSubmitPresenter recordUploader;//上传答题结果的接口访问器

    private ZYPaperQuestionListBean paperInfo;
    private int saveMode;//保存记录标记
    private int paperId;//试卷ID
    private String paperName;//试卷名字
    private int paperType;//试卷的类型
    private int playMode;
    private int examMode;//考试模式
    private int columnId;//栏目id
    private String shareContent;
    private String fullScore;//试卷总分数
    private ZYPaperQuestionListBean paperListBean;

    private DecimalFormat scoreFormat = new DecimalFormat("0.0");

    /**
     * Shared index that is seeded from the launch intent, rewritten by onResult's renumbering, and
     * overwritten again before each launch of ZYDatiActivity with a question count.
     */
    private int currentIndex;
    /**
     * Passed unchanged as the last argument of submitExercise; nothing in this class changes it.
     */
    private int uploadStatus = 1;//上传状态

    /**
     * 在答题卡每一个item上点击
     */
    private OnQuestionClickListener questionClickListener = new OnQuestionClickListener() {
        @Override
        public void onQuestionClick(QuestionsBean question, int index, int position) {
            openQuestionDetail(index, position);
        }
    };

    /**
     * Empty or null means the report comes from a paper just answered on this device; a value
     * means the screen was opened to replay a stored record.
     */
    private String recordId;

    @BindView(R.id.activity_subject_report_rl_two)
    RelativeLayout activitySubjectReportRlTwo;
    @BindView(R.id.activity_subject_report_rl)
    RelativeLayout activitySubjectReportRl;
    @BindView(R.id.activity_subject_number)
    TextView activitySubjectNumber;
    @BindView(R.id.activity_subject_number_total)
    TextView activitySubjectNumberTotal;

    @BindView(R.id.activity_subject_title)
    TextView activitySubjectTitle;
    @BindView(R.id.activity_subject_title_tv)
    TextView activitySubjectTitleTv;

    @BindView(R.id.activity_subject_all)
    LinearLayout activitySubjectAll;


    @BindView(R.id.report_defen_zhengquelv_text)
    TextView reportDefenZhengquelvText;
    @BindView(R.id.report_defen_progress_text)
    ArcProgress reportDefenProgressText;
    @BindView(R.id.dati_report_defen_text)
    TextView datiReportDefenText;
    @BindView(R.id.defen_layout_text)
    RelativeLayout defenLayoutText;
    @BindView(R.id.dati_top_total)
    TextView datiTopTotal;
    @BindView(R.id.report_zongfen_text)
    TextView reportZongfenText;
    @BindView(R.id.report_use_time_text)
    TextView reportUseTimeText;
    @BindView(R.id.report_all_subject_jiexi)
    TextView reportAllSubjectJiexi;
    @BindView(R.id.report_error_subject_jiexi)
    TextView reportErrorSubjectJiexi;
    @BindView(R.id.report_redo)
    TextView reportRedo;
    @BindView(R.id.dati_report_tv)
    TextView datiReportTv;
    @BindView(R.id.dati_top_arc_progress)
    RelativeLayout datiTopArcProgress;
    @BindView(R.id.dati_top_arc_progress_text)
    RelativeLayout datiTopArcProgressText;
    @BindView(R.id.defen_layout)
    RelativeLayout defenLayout;
    private PaperPresenter2 paperRequester;
    private String scoreLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_report;
    }

    @Override
    public void initViews() {
        mTitleView.setText(R.string.strDatiReport);
        scoreLabel = getString(R.string.strScore);
        topShareView.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Each extra falls back to its default when absent, for example exam mode 2 and play mode
        // 1; the exam mode read here decides both the layout below and which adapter
        // loadLocalPaper builds.
        saveMode = intent.getIntExtra("key_baocun", 0);

        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        paperType = intent.getIntExtra("key_paper_type", 3);
        playMode = intent.getIntExtra("key_mode", 1);
        columnId = intent.getIntExtra("key_lanmuid", 0);
        examMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        fullScore = intent.getStringExtra("key_manfen");
        currentIndex = intent.getIntExtra("key_index", 0);
        // Mode 2 shows the second header block with the right-count and the grid answer card and
        // hides the full-report block; every other mode shows the score block with the grouped
        // answer list instead.
        if (examMode == 2) {
            datiReportTv.setText("答题卡");
            activitySubjectAll.setVisibility(View.INVISIBLE);
            activitySubjectReportRl.setVisibility(View.GONE);
            activitySubjectReportRlTwo.setVisibility(View.VISIBLE);
        } else {
            datiReportTv.setText("答题情况");
            activitySubjectAll.setVisibility(View.VISIBLE);
            activitySubjectReportRlTwo.setVisibility(View.GONE);
            activitySubjectReportRl.setVisibility(View.VISIBLE);
        }


        if (intent.getStringExtra("key_rid") != null) {
            recordId = intent.getStringExtra("key_rid");
        }
        // A local report must be drawn before uploading, because uploadRecord reads the paperInfo
        // that loadLocalPaper sets and returns early when it is null.
        if (TextUtils.isEmpty(recordId)) {
            loadLocalPaper();
            //需要上传答题结果
            uploadRecord();
        } else {//如果是回放记录进入，调用接口获取考试记录
            requestPaper();
        }
    }

    /**
     * 请求试卷
     */
    private void requestPaper() {
        // A non-positive paper id cannot be requested and is reported through onStatusCode
        // instead. recordId must hold a decimal integer here, because Integer.parseInt throws on
        // any other text.
        if (paperId > 0) {
            if (paperRequester == null)
                paperRequester = new PaperPresenter2(this, this);
            paperRequester.loadPaper("", "", "", 0, paperId, examMode, 0, Integer.parseInt(recordId), 0);
        } else {
            onStatusCode(R.string.strPaperIdError);
        }
    }

    /**
     * 加载本地保存的数据
     */
    @SuppressLint("SetTextI18n")
    private void loadLocalPaper() {
        // Also called from onResult after a fetched paper is stored, so this one method renders
        // both local and replayed reports from the PaperDataManager singleton.
        paperInfo = PaperDataManager.getInstance().getPaper();
        if (paperInfo != null) {
            paperId = paperInfo.getPaperId();
            float score = PaperDataManager.getInstance().getUserScore();
            // A stored spend time of 0 falls back to parsing the getShengYuShiJian string; if that
            // string is not a number, both time labels keep their previous text.
            if (paperInfo.getSpendTime() == 0) {
                try {
                    mSpendTimeView.setText(TimeFormatter.format(Integer.parseInt(paperInfo.getShengYuShiJian())));
                    reportZongfenText.setText(TimeFormatter.format(Integer.parseInt(paperInfo.getShengYuShiJian())));
                } catch (Exception e) {

                }
            } else {
                mSpendTimeView.setText(TimeFormatter.format(paperInfo.getSpendTime()));
                reportZongfenText.setText(TimeFormatter.format(paperInfo.getSpendTime()));
            }
            if (examMode == 2) {
                // Five columns per row, so 23 questions lay out as four full rows and one row of
                // three; nested scrolling is off so the list scrolls with the outer page.
                mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
                mRecyclerView.setNestedScrollingEnabled(false);

                List<QuestionsBean> list = PaperDataManager.getInstance().getFlatQuestionList(false);
                QuestionGridAdapter adapter = new QuestionGridAdapter(activity, list, examMode);
                adapter.setOnQuestionClickListener(questionClickListener);
                mRecyclerView.setAdapter(adapter);
                activitySubjectNumber.setText("" + PaperDataManager.getInstance().getRightCount());
                activitySubjectNumberTotal.setText("" + PaperDataManager.getInstance().getTotalCount());

                float totalScore = PaperDataManager.getInstance().getTotalScore();
                // Casting to int drops fractions: a total of 99.5 and a score of 87.5 give an arc
                // max of 99 and progress of 87. A rate of 0.856 shows as (int)85.6, that is "85%".
                reportDefenProgressText.setMax((int) totalScore);
                reportDefenProgressText.setProgress((int) score);
                reportDefenZhengquelvText.setText((int) (PaperDataManager.getInstance().getRightRate() * 100) + "%");
            } else {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setNestedScrollingEnabled(false);
                List<DatikaBean> list = PaperDataManager.getInstance().getQuestionGroups(false);
                DatikaAdapter adapter = new DatikaAdapter(this, list, examMode);
                adapter.setOnQuestionClickListener(questionClickListener);
                mRecyclerView.setAdapter(adapter);
                paperInfo = PaperDataManager.getInstance().getPaper();
                paperId = paperInfo.getPaperId();
                mDefenTextview.setText(String.valueOf(score));
                mDefenTwoTextview.setText(String.valueOf(score));

                float totalScore = PaperDataManager.getInstance().getTotalScore();
                // getQuanZhanScore must be a numeric string, because Float.parseFloat throws on
                // null or other text; "100" is shown as "100.0分".
                mZongFenView.setText(Float.parseFloat(PaperDataManager.getInstance().getPaper().getQuanZhanScore()) + "分");
                mArcProgress.setMax((int) totalScore);
                mArcProgress.setProgress((int) score);
                // A full-score extra passed at launch takes priority over the total stored on the
                // paper for the top total label.
                if (fullScore == null) {

                    datiTopTotal.setText("总分:" + paperInfo.getTotalScore() + "分");
                } else {
                    datiTopTotal.setText("总分:" + fullScore + "分");
                }
                mZhengQueLvTextView.setText((int) (PaperDataManager.getInstance().getRightRate() * 100) + "%");
            }
            // Truncated the same way as the labels above, so a rate of 0.699 becomes 69 and
            // selects the 50–69 band rather than 70.
            int rxRate = (int) (PaperDataManager.getInstance().getRightRate() * 100);
            updateLevelTitle(rxRate);
        } else {
            onStatusCode(R.string.strDataError);
        }
    }

    /**
     * Maps a whole percentage to a title and description pair in four bands: 0–49, 50–69 and
     * 70–85, with the last branch taking 86 and above as well as any negative value. For example,
     * 85 gets the third pair and 86 gets the fourth.
     */
    private void updateLevelTitle(int rxRate) {

        if (rxRate >= 0 && rxRate < 50) {
            activitySubjectTitle.setText(R.string.strStudyLowTitle);
            activitySubjectTitleTv.setText(R.string.strStudyLow);
        } else if (50 <= rxRate && rxRate < 70) {
            activitySubjectTitle.setText(R.string.strStudyTitleTwo);
            activitySubjectTitleTv.setText(R.string.strStudyTwo);
        } else if (70 <= rxRate && rxRate < 86) {
            activitySubjectTitle.setText(R.string.strStudyTitleThree);
            activitySubjectTitleTv.setText(R.string.strStudyThree);
        } else {
            activitySubjectTitle.setText(R.string.strStudyTitleFour);
            activitySubjectTitleTv.setText(R.string.strStudyFour);
        }

    }

    /**
     * 上传答题结果
     */
    private void uploadRecord() {
        //没有本地试卷数据时无法上传
        if (paperInfo == null)
            return;
        if (recordUploader == null)
            recordUploader = new ExerciseSubmitPresenter(this);
        // The start time is looked up per paper id through SubjectTimes and the end time is the
        // moment of upload, so the reported interval runs up to when this screen opened rather
        // than to the last answer.
        long startTime = SubjectTimes.getStartTime(this, paperId);
        long endTime = System.currentTimeMillis();
        // The answers are serialized from the PaperDataManager state at call time, which is why
        // initViews uploads right after loading and before any navigation can change that state.
        JSONArray answers = PaperDataManager.getInstance().toAnswerJson();
        recordUploader.submitExercise(paperId, startTime, endTime, answers, paperInfo.getSpendTime(), saveMode, examMode, uploadStatus);
    }

    @OnClick({R.id.activity_subject_bt, R.id.report_all_subject_jiexi, R.id.report_error_subject_jiexi, R.id.report_redo, R.id.top_share_view, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_subject_bt://试题讲堂
                Intent intent = new Intent(this, ZYFuntalkActivity.class);
                startActivity(intent);
                break;
            case R.id.report_all_subject_jiexi://全部试题解析
                openAnalysis(false, 0);
                break;
            case R.id.report_error_subject_jiexi://错题解析
                openAnalysis(true, 0);
                break;
            case R.id.report_redo://重做
                // Redo and back both call AppInit.init before leaving, and onBackPressed does the
                // same, so every exit path this class handles runs it.
                AppInit.init();
                redoPaper();
                break;

            case R.id.top_title_back://返回
                AppInit.init();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first and finishes the activity; AppInit.init still runs
        // afterwards in the same call.
        AppInit.init();
    }

    @Override
    public void onResult(ZYBaseHttpBean data) {
        // A fetched paper is numbered before it is stored. Each sub-question gets its parent's
        // position as bigIndex and a running index across the whole paper; a question without
        // sub-questions takes a running index itself. For example, question A with three
        // sub-questions followed by a plain question B gives the subs index 0, 1 and 2 with
        // bigIndex 0, gives A index 2 (the last value set in its loop), and gives B index 3 with
        // bigIndex 1.
        if (data instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean p = (ZYPaperQuestionListBean) data;

            int questionIndex = 0;
            currentIndex = 0;
            for (int i = 0; i < p.getQuestions().size(); i++) {
                QuestionsBean questions = p.getQuestions().get(i);
                List<QuestionsBean.SbjSubContentListBean> list = questions.getSbjSubContentList();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setBigIndex(questionIndex);
                        list.get(j).setIndex(currentIndex);//给每一个大题里面的小题设置配置小题答题卡用
                        questions.setIndex(currentIndex);
                        ++currentIndex;
                    }
                } else {
                    questions.setIndex(currentIndex);
                    questions.setBigIndex(questionIndex);
                    ++currentIndex;
                }
                ++questionIndex;
            }
            // The paper must be stored in the manager before loadLocalPaper runs, since that
            // method reads everything back from the singleton.
            PaperDataManager.getInstance().setPaper(p);
            loadLocalPaper();
        } else if (data instanceof ZYUploadExamAnswersBean) {
            ZYUploadExamAnswersBean uploadBean = (ZYUploadExamAnswersBean) data;
            // Keeping the returned id in recordId switches the screen to record mode for any later
            // use of that field.
            recordId = uploadBean.getRid();

            hideLoading();
        }
    }

    private void releaseResources() {
    }

    public void onMessage(String msg) {

    }

    @Override
    public void showContentView(String string) {
        // The base class displays the content first, and then this report screen closes itself.
        super.showContentView(string);
        finish();
    }

    /**
     * 解析试题
     *
     * @param viewError 是否查看错题
     * @param index     需要查看的题目位置
     */
    private void openAnalysis(boolean viewError, int index) {
        // When only wrong questions are requested, an empty or null list shows a message and opens
        // nothing. key_index then carries the wrong count, or the total item count when all
        // questions are shown.
        List<QuestionsBean> list = null;
        if (viewError) {
            list = PaperDataManager.getInstance().getIndexedQuestions(true);
            currentIndex = PaperDataManager.getInstance().getWrongCount();
            if (list == null || list.size() == 0) {
                showMessage("当前无错题");
                return;
            }
        } else {
            currentIndex = PaperDataManager.getInstance().getQuestionItemCount();
        }

        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);

        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        // Mode 3 is what the analysis and detail launches pass, whereas redoPaper passes 1;
        // key_view_error tells the target whether to limit itself to wrong questions.
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_view_error", viewError);
        // Both callers in this class pass 0, so the analysis opens at the first question of the
        // chosen list.
        intent.putExtra("key_subject_id", index);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_index", currentIndex);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
    }

    /**
     * 重新做卷子
     */
    private void redoPaper() {
        // The same paper and exam mode are relaunched in mode 1 with key_redo set to 1, and this
        // report finishes so that going back does not return to the outdated result.
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
        finish();
    }

    /**
     * 打开试题详情
     *
     * @param index    大题的index
     * @param position 小题的index
     */
    private void openQuestionDetail(int index, int position) {
        // index and position arrive from the adapter click, as the main-question and sub-question
        // positions, and are forwarded as "position" and "key_smallpostion" so the detail screen
        // opens at that exact item.
        currentIndex = PaperDataManager.getInstance().getQuestionItemCount();
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_view_error", false);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("position", index);
        intent.putExtra("key_smallpostion", position);
        intent.putExtra("key_index", currentIndex);
        startActivity(intent);
    }

}
