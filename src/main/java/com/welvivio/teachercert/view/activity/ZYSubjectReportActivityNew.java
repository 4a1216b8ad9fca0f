/*
 * Shows the result report for one answered paper and launches the answer-review screens from it.
 * initViews reads the launch extras, asks SubjectReportPresenter for the report and, if
 * PaperDataManager holds no paper yet, asks PaperPresenter2 to load one. The report arrives in
 * showData, which fills the score panel, trend arrows, star rating, question-type rows,
 * knowledge-point tags, comment text and sharing data. The loaded paper arrives in an onResult
 * overload, which caches it in the PaperDataManager singleton, where openDatiActivity later reads
 * its question counts. Leaving through onBackPressed in exam modes 1 to 4 clears that cached
 * paper.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.data.PaperDataManager;
import com.welvivio.teachercert.presenter.SubjectReportPresenter;
import com.welvivio.teachercert.presenter.PaperPresenter2;
import com.welvivio.teachercert.view.adapter.ReportNewAdapter;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.bean.ZYBaseHttpBean;
import com.welvivio.teachercert.view.bean.ZYPaperQuestionListBean;
import com.welvivio.teachercert.view.bean.ZYSubjecReportNewtBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.contract.ReportContract;
import com.welvivio.teachercert.view.utils.FlowLayout;
import com.welvivio.teachercert.view.utils.MyWaveView;
import com.welvivio.teachercert.view.utils.CommitDialog;

import java.util.List;

/**
 * Acts as the ReportContract.ReportView, so the presenters drive it through showData, the two
 * onResult overloads and showContentView.
 */
public class ZYSubjectReportActivityNew extends BaseActivity implements ReportContract.ReportView {

    /**
     * Read from the "rid" extra; passed to the report request and forwarded as "key_rid" to both
     * review screens.
     */
    private String reportId;
    private int type;
    private int paperId;
    /**
     * Starts as the "key_index" extra, is overwritten by onResult(bean) with the number of indexed
     * items, and is overwritten again by openDatiActivity before being forwarded.
     */
    private int currentIndex;
    private int examMode;
    private int paperType;
    private int columnId;

    private String paperName;
    /**
     * Set by showData from the report's sum score before updateSuggestion runs, because the share
     * text built there embeds it.
     */
    private String totalScore;
    /**
     * Null until updateSuggestion runs, so sharing before a numeric right rate arrives passes null
     * content.
     */
    private String shareContent;
    private String reportHtmlUrl;
    private String comment;
    /**
     * Both ids come from launch extras; they are passed to loadPaper and forwarded unchanged to
     * the review screens.
     */
    private String fourId;
    private String eDirId;
    private SubjectReportPresenter subjectPresenter;

    /**
     * Created only when no paper is cached, so it may stay null for the life of the screen.
     */
    private PaperPresenter2 paperPresenter;


    /**
     * Receives one inflated tag view per knowledge point from showKnowledgePoints.
     */
    @BindView(R.id.flow)
    FlowLayout mFlowLayout;


    /**
     * The five row groups below (choose, jianda, fenxi, 4, 5) show question-type entries 0 to 4 in
     * list order, whatever their names are.
     */
    @BindView(R.id.tv_choose_title)
    TextView tv_choose_title;

    @BindView(R.id.tv_choose_score)
    TextView tv_choose_score;
    @BindView(R.id.tv_choose_totalscore)
    TextView tv_choose_totalscore;


    @BindView(R.id.tv_jianda_title)
    TextView tv_jianda_title;

    @BindView(R.id.tv_jianda_score)
    TextView tv_jianda_score;
    @BindView(R.id.tv_jianda_totalscore)
    TextView tv_jianda_totalscore;


    @BindView(R.id.tv_fenxi_title)
    TextView tv_fenxi_title;

    @BindView(R.id.tv_fenxi_score)
    TextView tv_fenxi_score;
    @BindView(R.id.tv_fenxi_totalscore)
    TextView tv_fenxi_totalscore;

    @BindView(R.id.tv4_title)
    TextView tv4_title;

    @BindView(R.id.tv4_score)
    TextView tv4_score;
    @BindView(R.id.tv4_totalscore)
    TextView tv4_totalscore;

    @BindView(R.id.tv5_title)
    TextView tv5_title;

    @BindView(R.id.tv5_score)
    TextView tv5_score;
    @BindView(R.id.tv5_totalscore)
    TextView tv5_totalscore;

    /**
     * The left column shows this attempt's correct count and answer time; the right column shows
     * the all-learner count and average time, each with a change value and arrow.
     */
    @BindView(R.id.tv_left_num)
    TextView tv_left_num;
    @BindView(R.id.tv_right_num)
    TextView tv_right_num;
    @BindView(R.id.tv_middle_score)
    TextView tv_middle_score;
    @BindView(R.id.tv_left_time)
    TextView tv_left_time;
    @BindView(R.id.tv_left_rate)
    TextView tv_left_rate;

    @BindView(R.id.tv_middle_rate)
    TextView tv_middle_rate;
    @BindView(R.id.tv_right_time)
    TextView tv_right_time;
    @BindView(R.id.tv_right_rate)
    TextView tv_right_rate;
    @BindView(R.id.tv_left1)
    TextView tv_left1;
    @BindView(R.id.tv_right1)
    TextView tv_right1;

    /**
     * Each arrow gets the report_down image when its change string holds a minus sign and
     * report_up otherwise.
     */
    @BindView(R.id.iamge_left_top)
    ImageView iamge_left_top;
    @BindView(R.id.iamge_right_top)
    ImageView iamge_right_top;
    @BindView(R.id.iamge_left_bottom)
    ImageView iamge_left_bottom;
    @BindView(R.id.iamge_right_bottom)
    ImageView iamge_right_bottom;


    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;

    @BindView(R.id.mywave)
    MyWaveView mywave;

    @BindView(R.id.top_share_view)
    LinearLayout topShareView;

    private ReportNewAdapter reportDataPresenter;

    @BindView(R.id.point_recyclerview)
    RecyclerView point_recyclerview;


    @BindView(R.id.linear_choose)
    LinearLayout linear_choose;

    @BindView(R.id.linear_jianda)
    LinearLayout linear_jianda;
    @BindView(R.id.linear_fenxi)
    LinearLayout linear_fenxi;

    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.linear5)
    LinearLayout linear5;


    /**
     * Five star images plus a level label, set together by updateLevelStars.
     */
    @BindView(R.id.tv_level)
    TextView tv_level;

    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;


    /**
     * Receives the tiered comment built by updateSuggestion, with inline emoticon images.
     */
    @BindView(R.id.tv_suggest)
    TextView tv_suggest;
    @BindView(R.id.image_suggest)
    ImageView image_suggest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_report_new;
    }

    /**
     * Extras are read before the presenter calls because the report request uses reportId, type
     * and paperId, and loadPaper uses the two directory ids and examMode.
     */
    @Override
    public void initViews() {


        mTitleView.setText(R.string.strDatiReport);
        topShareView.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        reportId = intent.getStringExtra("rid");
        type = intent.getIntExtra("type", 0);
        paperId = intent.getIntExtra("paperId", 0);

        currentIndex = intent.getIntExtra("key_index", 0);
        examMode = intent.getIntExtra("key_kaoshi_moshi", 0);
        paperName = intent.getStringExtra("key_paper_name");
        columnId = intent.getIntExtra("key_lanmuid", 0);


        fourId = intent.getStringExtra("FourID");
        eDirId = intent.getStringExtra("EDirID");

        // Lazy creation keeps one presenter instance if initViews runs again on this object.
        if (subjectPresenter == null) {
            subjectPresenter = new SubjectReportPresenter(this);
        }
        subjectPresenter.loadSubjectReport(reportId, type, paperId);
        // A paper left cached in PaperDataManager is reused as-is; only an empty cache triggers a
        // fetch, whose result comes back through an onResult overload.
        if (PaperDataManager.getInstance().getPaper() == null) {
            if (paperPresenter == null) {
                paperPresenter = new PaperPresenter2(this, this);
            }
            paperPresenter.loadPaper(eDirId, fourId, null, 0, paperId, examMode, 0, 0, 0);
        }
    }

    /**
     * One-time notice shown before the first full review; its only button dismisses the dialog and
     * then opens the full review with openDatiActivity(false, 0). The dialog is final so the
     * listener can dismiss it.
     */
    private void showWrongQuestionDialog() {
        final CommitDialog dialog = new CommitDialog(this);
        dialog.setTitleText("提示")
                .setMessageText("错题已汇总到我的错题，以后可直接查看~")
                .setRightButton("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        openDatiActivity(false, 0);
                    }
                });

        dialog.show();
    }

    /**
     * Picks one of three tiers from the right-rate percentage: above 80 is the top tier, 60 or
     * below the bottom tier, and anything in between (60 < i <= 80) the middle one. For example
     * 80.5 gives the top tier, 80 the middle and 60 the bottom. Each tier sets a plain comment
     * with bracket tags, an HTML variant whose img tags name drawables, and the share text built
     * from totalScore.
     */
    private void updateSuggestion(double i) {


        String html = "";
        if ((i > 80)) {
            comment = "这是什么神仙正确率[惊讶]考前要记得及时复习，防止知识点的遗忘哦";
            html = " 这是什么神仙正确率<img src='emotion_jy'/>考前要记得及时复习，防止知识点的遗忘哦";
            shareContent = "随便做一做，轻松取得" + totalScore + "分，获得“学霸”称号！";
        } else {
            if (i <= 60) {
                comment = "你的授课老师已气到下线[拜拜]罚你回去重新听课一遍！";
                html = "你的授课老师已气到下线<img src='brow_zj'/>罚你回去重新听课一遍！";
                shareContent = "一不小心，取得" + totalScore + "分，除了请吃饭，其他事儿别叫我，我要学习！";
            } else {
                comment = " 在通过考试的边缘疯狂试探[恐惧]要记得及时总结错题，回顾课程清扫知识点的盲区哦！";
                html = "在通过考试的边缘疯狂试探<img src='emotion_jk'/>要记得及时总结错题，回顾课程清扫知识点的盲区哦！";
                shareContent = "努力一下，轻松取得" + totalScore + "分，继续加油~";
            }
        }

        // Each img src is looked up by name through getResourceId and scaled to 1.5 times its
        // intrinsic size, truncated to int: a 25 by 25 drawable is drawn at 37 by 37.
        Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = getResources().getDrawable(getResourceId(source));
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.5), (int) (drawable.getIntrinsicHeight() * 1.5));
                return drawable;
            }
        }, null);
        tv_suggest.setText(spanned);
        tv_suggest.setMovementMethod(LinkMovementMethod.getInstance());


    }


    /**
     * Reads the static field of R.drawable with the given name by reflection; get(null) works
     * because resource ids are static, and the boxed value is turned back into an int through its
     * string form. Any failure, such as a name with no matching field, leaves 0.
     */
    public int getResourceId(String name) {
        int resourceId = 0;
        try {
            resourceId = Integer.parseInt(R.drawable.class.getField(name).get(null).toString());

        } catch (Exception e) {
            // 找不到资源时返回0
        }
        return resourceId;
    }


    /**
     * Single handler for the four bound views, dispatched by view id.
     */
    @OnClick({R.id.top_title_back, R.id.top_share_view, R.id.report_all_subject_jiexi, R.id.report_error_subject_jiexi})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.top_title_back:
                onBackPressed();
                break;
            case R.id.top_share_view:
                shareReport();
                break;
            case R.id.report_all_subject_jiexi:

                // The first-time flag is cleared as soon as the dialog is shown, not when it is
                // confirmed, so every later tap goes straight to the full review.
                if (UserSettings.getFirstSubject()) {
                    showWrongQuestionDialog();
                    UserSettings.setFirstSubject(false);
                } else {
                    openDatiActivity(false, 0);
                }

                break;
            // Opens ZYDatikaActivity for wrong-question review with key_view_error true; unlike
            // openDatiActivity(true, ...), no check for an empty wrong list happens here first.
            case R.id.report_error_subject_jiexi:

                Intent intent6 = new Intent(this, ZYDatikaActivity.class);
                intent6.putExtra("key_mode", 3);
                intent6.putExtra("key_kaoshi_moshi", examMode);
                intent6.putExtra("key_wrong_question", "0");
                intent6.putExtra("key_view_error", true);
                intent6.putExtra("key_paper_id", paperId);
                intent6.putExtra("key_paper_name", paperName);
                intent6.putExtra("key_paper_type", paperType);
                intent6.putExtra("key_subject_id", 0);
                intent6.putExtra("key_lanmuid", columnId);
                intent6.putExtra("key_index", currentIndex);
                intent6.putExtra("key_isIndex", "0");
                intent6.putExtra("key_redo", 0);
                intent6.putExtra("key_rid", reportId);
                intent6.putExtra("EDirID", eDirId);
                intent6.putExtra("FourID", fourId);
                startActivity(intent6);
                break;

        }
    }

    /**
     * In exam modes 1 to 4 this returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
     * removes the activities above an existing MainActivity in the task, finishes this screen and
     * clears the cached paper so the next report loads fresh. Any other mode only finishes,
     * leaving the cached paper in place.
     */
    @Override
    public void onBackPressed() {

        if (2 == examMode || 1 == examMode) {

            Intent intent = new Intent(ZYSubjectReportActivityNew.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            PaperDataManager.getInstance().clear();
        } else if (3 == examMode) {

            Intent intent = new Intent(ZYSubjectReportActivityNew.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            PaperDataManager.getInstance().clear();
        } else if (4 == examMode) {
            Intent intent = new Intent(ZYSubjectReportActivityNew.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            PaperDataManager.getInstance().clear();
        } else {
            finish();
        }
    }

    /**
     * Caches the loaded paper and numbers its questions. bigIndex counts top-level questions;
     * currentIndex counts answerable items, one per sub-item when a question has sub-content,
     * otherwise one for the question itself.
     */
    @Override
    public void onResult(ZYBaseHttpBean bean) {

        if (bean instanceof ZYPaperQuestionListBean) {

            final ZYPaperQuestionListBean paper = (ZYPaperQuestionListBean) bean;
            PaperDataManager.getInstance().setPaper(paper);

            //编排题目
            int bigIndex = 0;
            currentIndex = 0;
            // Example: A has no sub-items, B has three, C has none. A gets index 0, bigIndex 0;
            // B's sub-items get indexes 1, 2, 3 with bigIndex 1, and B's own index ends at 3
            // because each pass overwrites it; C gets index 4, bigIndex 2; currentIndex ends at 5.
            for (int i = 0; i < paper.getQuestions().size(); i++) {
                QuestionsBean question = paper.getQuestions().get(i);
                List<QuestionsBean.SbjSubContentListBean> subList = question.getSbjSubContentList();
                // A question with sub-items gets no bigIndex of its own here, only its sub-items
                // do.
                if (null != subList && subList.size() > 0) {
                    for (int j = 0; j < subList.size(); j++) {
                        subList.get(j).setBigIndex(bigIndex);
                        subList.get(j).setIndex(currentIndex);
                        question.setIndex(currentIndex);
                        currentIndex++;
                    }
                } else {
                    question.setIndex(currentIndex);
                    question.setBigIndex(bigIndex);
                    currentIndex++;
                }

                bigIndex++;
            }

        }
    }


    /**
     * Launches ZYDatiActivity in mode 3 using the paper cached in PaperDataManager. With viewError
     * set, currentIndex becomes the wrong count and a null or empty wrong list shows a message and
     * returns without launching; otherwise currentIndex becomes the total question item count. The
     * extras carry the same paper, column and directory ids as the error-review launch, plus
     * "baogao" set to "1".
     */
    private void openDatiActivity(boolean viewError, int subjectId) {
        if (viewError) {
            List<QuestionsBean> list = PaperDataManager.getInstance().getIndexedQuestions(true);
            currentIndex = PaperDataManager.getInstance().getWrongCount();

            if (null == list || list.size() == 0) {
                showMessage("当前无错题");
                return;
            }
        } else {
            currentIndex = PaperDataManager.getInstance().getQuestionItemCount();
        }

        Intent intent5 = new Intent(this, ZYDatiActivity.class);
        intent5.putExtra("key_paper_id", paperId);
        intent5.putExtra("key_paper_name", paperName);
        intent5.putExtra("key_paper_type", paperType);
        intent5.putExtra("key_mode", 3);
        intent5.putExtra("key_view_error", viewError);
        intent5.putExtra("key_subject_id", subjectId);
        intent5.putExtra("key_lanmuid", columnId);
        intent5.putExtra("key_kaoshi_moshi", examMode);
        intent5.putExtra("key_index", currentIndex);
        intent5.putExtra("key_isIndex", "0");
        intent5.putExtra("key_redo", 0);
        intent5.putExtra("key_rid", reportId);
        intent5.putExtra("key_index", currentIndex);
        intent5.putExtra("EDirID", eDirId);
        intent5.putExtra("FourID", fourId);


        intent5.putExtra("baogao", "1");

        startActivity(intent5);
    }

    private void onItemSelected(int position, int id) {
    }

    public void onMessageReceived(String types) {

    }

    /**
     * Delegates to the base view, then closes this screen, so any presenter call to it ends the
     * report.
     */
    @Override
    public void showContentView(String message) {
        super.showContentView(message);

        finish();
    }

    @Override
    public void onCodeChanged(int i) {


    }

    /**
     * Does nothing when the response, its data list or that list's first entry is missing; only
     * the first DataBean is shown. Change values arrive as strings, and a minus sign anywhere
     * marks a decrease.
     */
    @Override
    public void showData(ZYSubjecReportNewtBean reports) {
        if (null == reports || null == reports.getData() || 0 == reports.getData().size())
        {
            return;
        }

        ZYSubjecReportNewtBean.DataBean bean = reports.getData().get(0);

        // The report page URL is used as the share link.
        shareUrl = bean.getAPPJiaoShiDaTiBaoGao();


        totalScore = bean.getSumScore();

        tv_middle_score.setText(bean.getSumScore());
        tv_middle_rate.setText(bean.getRightRate() + "%");


        tv_left1.setText(bean.getRightCount());//本次测试答对了
        // Example: "-3" shows as "3道" with the down arrow; "2" shows as "2道" with the up arrow.
        if (bean.getBeforeRightCountChaShu().contains("-")) {
            tv_left_num.setText(bean.getBeforeRightCountChaShu().replaceAll("-", "") + "道");
            iamge_left_top.setBackground(getResources().getDrawable(R.mipmap.report_down));
        } else {
            iamge_left_top.setBackground(getResources().getDrawable(R.mipmap.report_up));
            tv_left_num.setText(bean.getBeforeRightCountChaShu() + "道");
        }


        tv_left_time.setText(bean.getAnswerTime());
        // Same sign rule for this attempt's time change: "-12.5" shows as "12.5%" with the down
        // arrow.
        if (bean.getAnswerTimeRate().contains("-")) {
            tv_left_rate.setText(bean.getAnswerTimeRate().replaceAll("-", "") + "%");
            iamge_left_bottom.setBackground(getResources().getDrawable(R.mipmap.report_down));
        } else {
            tv_left_rate.setText(bean.getAnswerTimeRate() + "%");
            iamge_left_bottom.setBackground(getResources().getDrawable(R.mipmap.report_up));
        }


        tv_right1.setText(bean.getAllCount());//全体学员答对了


        // Same sign rule for the average-time change in the right column.
        if (bean.getAverageTimeRate().contains("-")) {
            tv_right_rate.setText(bean.getAverageTimeRate().replaceAll("-", "") + "%");
            iamge_right_bottom.setBackground(getResources().getDrawable(R.mipmap.report_down));
        } else {
            tv_right_rate.setText(bean.getAverageTimeRate() + "%");
            iamge_right_bottom.setBackground(getResources().getDrawable(R.mipmap.report_up));
        }

        tv_right_time.setText(bean.getAverageTime());

        //等级
        updateLevelStars(bean.getAbilityRating());
        //题型分析
        List<ZYSubjecReportNewtBean.DataBean.TiXingFenXiListBean> tiXingFenXiLists = bean.getTiXingFenXiList();
        showQuestionTypeScores(tiXingFenXiLists);
        //知识点分析
        List<ZYSubjecReportNewtBean.DataBean.ZhiShiDianFenXiListBean> zhiShiDianFenXiLists = bean.getZhiShiDianFenXiList();
        showKnowledgePoints(zhiShiDianFenXiLists);
        //评语
        try {
            double rightRate = Double.parseDouble(bean.getRightRate());
            updateSuggestion(rightRate);
        } catch (Exception e) {
            // 正确率不是数字时不显示评语
        }


        reportHtmlUrl = bean.getAPPJiaoShiDaTiBaoGao();
    }


    /**
     * Caches the paper only; unlike onResult(bean) it neither renumbers questions nor resets
     * currentIndex.
     */
    @Override
    public void onResult(Object tag, ZYBaseHttpBean bean) {
        if (bean instanceof ZYPaperQuestionListBean) {

            final ZYPaperQuestionListBean paper = (ZYPaperQuestionListBean) bean;
            PaperDataManager.getInstance().setPaper(paper);

        }
    }

    /**
     * 知识点分析
     *
     * @param zhiShiDianFenXiLists
     */
    private void showKnowledgePoints(List<ZYSubjecReportNewtBean.DataBean.ZhiShiDianFenXiListBean> zhiShiDianFenXiLists) {
        // Adds one tag per knowledge point. Each view is inflated against mFlowLayout with
        // attachToRoot false, so it gets the flow layout's params, and is then added explicitly.
        // Colour follows the point's right rate: below 50 gray, exactly 100 green, anything else
        // yellow.
        if (zhiShiDianFenXiLists == null || zhiShiDianFenXiLists.size() == 0)
            return;
        for (int i = 0; i < zhiShiDianFenXiLists.size(); i++) {
            //创建textView
            TextView localTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.adapter_report_new_item, mFlowLayout, false);

            localTextView.setText(" " + zhiShiDianFenXiLists.get(i).getName() + " ");

            // An unparsable rate stays 0.0 and so shows gray; "75" shows yellow and "100.0" green.
            double rightRate = 0.0;
            try {
                rightRate = Double.parseDouble(zhiShiDianFenXiLists.get(i).getRightRate());
            } catch (Exception e) {

            }
            if (rightRate < 50) {
                localTextView.setBackground(getResources().getDrawable(R.drawable.bg_gray_dip12));
            } else if (rightRate == 100) {
                localTextView.setBackground(getResources().getDrawable(R.drawable.bg_green_dip12));
            } else {
                localTextView.setBackground(getResources().getDrawable(R.drawable.bg_yellow_dip12));
            }

            //添加到容器中
            mFlowLayout.addView(localTextView);
        }
    }

    /**
     * 显示题型分析
     */
    private void showQuestionTypeScores(List<ZYSubjecReportNewtBean.DataBean.TiXingFenXiListBean> tiXingFenXiLists) {

        // An empty or null list hides only the first three rows; rows 4 and 5 keep the visibility
        // they already have. List entries map by position to rows 0 to 4, and entries past the
        // fifth are not shown.
        if (tiXingFenXiLists == null || tiXingFenXiLists.size() == 0) {

            linear_choose.setVisibility(View.GONE);
            linear_jianda.setVisibility(View.GONE);
            linear_fenxi.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < tiXingFenXiLists.size(); i++) {
            ZYSubjecReportNewtBean.DataBean.TiXingFenXiListBean bean = tiXingFenXiLists.get(i);

            if (i == 0) {
                linear_choose.setVisibility(View.VISIBLE);

                tv_choose_title.setText(bean.getName());

                tv_choose_score.setText(bean.getScore() + "分");

                tv_choose_totalscore.setText(bean.getSumScore() + "分");
            } else if (i == 1) {
                linear_jianda.setVisibility(View.VISIBLE);
                // For rows 2 to 5, a name exactly three characters long gets five leading spaces
                // on the score text; row 1 is never padded. Score and sum both get the "分" suffix.
                if (bean.getName().length() == 3) {
                    tv_jianda_score.setText("     " + bean.getScore() + "分");
                } else {
                    tv_jianda_score.setText(bean.getScore() + "分");
                }

                tv_jianda_title.setText(bean.getName());

                tv_jianda_totalscore.setText(bean.getSumScore() + "分");


            } else if (i == 2) {
                linear_fenxi.setVisibility(View.VISIBLE);
                if (bean.getName().length() == 3) {
                    tv_fenxi_score.setText("     " + bean.getScore() + "分");
                } else {
                    tv_fenxi_score.setText(bean.getScore() + "分");
                }

                tv_fenxi_title.setText(bean.getName());

                tv_fenxi_totalscore.setText((bean.getSumScore() + "分"));

            } else if (i == 3) {
                linear4.setVisibility(View.VISIBLE);
                if (bean.getName().length() == 3) {
                    tv4_score.setText("     " + bean.getScore() + "分");
                } else {
                    tv4_score.setText(bean.getScore() + "分");
                }

                tv4_title.setText(bean.getName());

                tv4_totalscore.setText(bean.getSumScore() + "分");

            } else if (i == 4) {
                linear5.setVisibility(View.VISIBLE);
                if (bean.getName().length() == 3) {
                    tv5_score.setText("     " + bean.getScore() + "分");
                } else {
                    tv5_score.setText(bean.getScore() + "分");
                }

                tv5_title.setText(bean.getName());

                tv5_totalscore.setText(bean.getSumScore() + "分");
            }


        }

    }

    /**
     * Set in showData; null until the report arrives, and shareReport passes it as-is.
     */
    private String shareUrl;

    /**
     * Shares the report page link with the tier share text and a fixed footer line.
     */
    private void shareReport() {
        ShareDialogs.shareWebPageDetailed(this, shareUrl, shareContent, "更多精彩，尽在示例学堂");
    }


    /**
     * Exact string matches "0" to "4" light that many stars yellow, with "0" lighting none; any
     * other value, including null, "5" or " 3", lights all five. Labels: 0 to 2 use report_level1,
     * 3 uses report_level2, and 4 and above use report_level3.
     */
    private void updateLevelStars(String beforeRightRate) {
        if (TextUtils.equals("0", beforeRightRate)) {
            image1.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image2.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image3.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image4.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image5.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));

            tv_level.setText(getResources().getString(R.string.report_level1));
        } else if (TextUtils.equals("1", beforeRightRate)) {
            image1.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image2.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image3.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image4.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image5.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            tv_level.setText(getResources().getString(R.string.report_level1));
        } else if (TextUtils.equals("2", beforeRightRate)) {
            image1.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image2.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image3.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image4.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image5.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));

            tv_level.setText(getResources().getString(R.string.report_level1));
        } else if (TextUtils.equals("3", beforeRightRate)) {
            image1.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image2.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image3.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image4.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));
            image5.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));

            tv_level.setText(getResources().getString(R.string.report_level2));
        } else if (TextUtils.equals("4", beforeRightRate)) {
            image1.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image2.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image3.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image4.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image5.setBackground(getResources().getDrawable(R.mipmap.report_level_gray));

            tv_level.setText(getResources().getString(R.string.report_level3));
        } else {
            image1.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image2.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image3.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image4.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));
            image5.setBackground(getResources().getDrawable(R.mipmap.report_level_yellow));

            tv_level.setText(getResources().getString(R.string.report_level3));
        }


    }

}
