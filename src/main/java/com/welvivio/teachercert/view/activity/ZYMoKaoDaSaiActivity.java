/*
 * Lists mock-exam papers for the exam and subject titles passed in the launch intent, and records
 * how long the page was on screen. initViews() reads the titles and asks a MoKaoPresenter for the
 * list. showExamList() builds an ExamAdapter whose callbacks either open ZYShenTiHourActivity for
 * a paper or send an enroll request, and showSignUpResult() updates the adapter's button from the
 * reply. onResume() starts a timer, and reportPageStay() turns it into one StatEvent on pause or
 * destroy.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.MoKaoPresenter;
import com.welvivio.teachercert.view.adapter.ExamAdapter;
import com.welvivio.teachercert.view.bean.ZYMoKaoBaoMingBean;
import com.welvivio.teachercert.view.bean.ZYMoKaoBean;
import com.welvivio.teachercert.view.contract.ExamListContract;
import com.welvivio.teachercert.view.tracking.StatEvent;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.tracking.StatisticsUtils;

public class ZYMoKaoDaSaiActivity extends BaseActivity implements ExamListContract.ExamListView {

    @BindView(R.id.year_recyc)
    RecyclerView yearRecyc;
    @BindView(R.id.empty_relative)
    RelativeLayout empty_relative;
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    private int selectedBaoMingId = 0;
    private ExamAdapter examAdapter;
    private MoKaoPresenter presenter;
    private String examTitle;
    /**
     * Millisecond timestamp of when the current visit started. A value of 0 means no visit is
     * being timed.
     */
    private long startTime;
    private String sectionTitle;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zymokao_dasai;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("模考大赛");

        Intent intent = getIntent();
        // Both titles come from the launch intent's extras and are null if absent. They are sent
        // to the presenter, forwarded to each opened paper, and converted for the statistics
        // event.
        examTitle=intent.getStringExtra("ertitle");
        sectionTitle=intent.getStringExtra("sititle");
        presenter = new MoKaoPresenter(this);
        presenter.getExamList(examTitle,sectionTitle);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.top_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showExamList(ZYMoKaoBean examBean) {
        if (examBean != null && examBean.getData() != null && examBean.getData().size() != 0) {
            empty_relative.setVisibility(View.GONE);
            yearRecyc.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set for every reply, so a second reply replaces
            // the list rather than adding to it.
            examAdapter = new ExamAdapter(this, examBean.getData());
            yearRecyc.setLayoutManager(new LinearLayoutManager(this));
            yearRecyc.setAdapter(examAdapter);
            examAdapter.setListener(new ExamAdapter.ExamClickListener() {
                @Override
                public void onExamClick(int position) {
                    // Reads from the examBean that this listener captured, so positions refer to
                    // that reply's list.
                    ZYMoKaoBean.DataBean exam = examBean.getData().get(position);
                    Intent intent = new Intent(ZYMoKaoDaSaiActivity.this, ZYShenTiHourActivity.class);
                    intent.putExtra("DirectoryName", "模考大赛");
                    intent.putExtra("KaoShiTiShu", exam.getKaoShiTiShu());
                    intent.putExtra("TimeLimit", exam.getTimeLimit());
                    intent.putExtra("HeGeFen", exam.getHeGeFen());
                    intent.putExtra("ManFen", exam.getManFen());
                    intent.putExtra("PaperDec", exam.getPaperDec());
                    intent.putExtra("ertitle", examTitle);
                    intent.putExtra("sititle", sectionTitle);
                    intent.putExtra("PaperId", exam.getPaperId());
                    intent.putExtra("PaperName", exam.getPaperName());
                    // Each field of the paper is copied into its own extra, alongside the
                    // directory name and the fixed "moshi" value of 4.
                    intent.putExtra("moshi", 4);
                    startActivity(intent);
                }

                @Override
                public void onEnrollClick(int position, int baoMingId, String taskId) {
                    selectedBaoMingId = baoMingId;
                    // Sends the paper id with the enrollment id and task id supplied by the
                    // adapter. The outcome comes back in showSignUpResult().
                    presenter.signUp(examBean.getData().get(position).getPaperId(), baoMingId, taskId);
                }
            });
        } else {
            empty_relative.setVisibility(View.VISIBLE);
            yearRecyc.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSignUpResult(ZYMoKaoBaoMingBean baoMingBean) {
        // Only a reply whose result is the string "true" changes anything. A null reply or any
        // other result leaves the button as it was.
        if (baoMingBean != null && "true".equals(baoMingBean.getResult())) {
            // An empty enrollment id resets the button with id 0. Otherwise the id is parsed to an
            // int and shown with the other label.
            if (TextUtils.isEmpty(baoMingBean.getBaoMingId())) {
                examAdapter.updateButtonState("预约考试", 0);
            } else {
                int examId = Integer.parseInt(baoMingBean.getBaoMingId());
                examAdapter.updateButtonState("已预约", examId);
            }
        }
    }

    @Override
    public void onSubmitResult(Object o) {
    }

    @Override
    public void onPairResult(Object o, Object o1) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reporting on both pause and destroy does not double-count. reportPageStay() zeroes
        // startTime, so the second call does nothing unless the screen was resumed in between.
        reportPageStay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportPageStay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only when no visit is being timed, so a resume without a report in between keeps the
        // earlier start time.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    private void reportPageStay() {
        if (startTime != 0) {
            // Seconds on screen, truncated. For example, 65,400 ms elapsed gives 65.
            StatEvent event = new StatEvent((int) (System.currentTimeMillis() - startTime) / 1000, "N1005_mock_page", "N1005_mock_page", StatisticsUtils.getCurrentTime());
            event.params.put("N_nav_exam_type", StatisticsUtils.toNetworkCode(examTitle));
            event.params.put("N_nav_subject_type", StatisticsUtils.toNetworkCode(sectionTitle));
            StatReporter.save(event);
            // Zeroed so the same visit is not reported twice.
            startTime = 0;
        }
    }

}
