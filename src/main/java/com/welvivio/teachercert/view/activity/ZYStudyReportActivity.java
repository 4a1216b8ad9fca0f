/*
 * Shows a study report: totals as text plus a seven-day chart. initViews asks StudyReportPresenter
 * for the report and builds a date list; showReport, called back by the presenter, fills the text
 * views, pairs each daily record with a date and hands the chart a value map, ordered labels and a
 * top value. The share icon opens a share dialog using the address that came with the report.
 */
package com.welvivio.teachercert.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.StudyReportPresenter;
import com.welvivio.teachercert.view.bean.ZYStudyReportBean;
import com.welvivio.teachercert.view.customview.ChartView;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.contract.StudyReportContract;
import com.welvivio.teachercert.view.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ info   学习报告
 */
public class ZYStudyReportActivity extends BaseActivity implements StudyReportContract.StudyReportContractView {
    private StudyReportPresenter presenter;
    /**
     * Largest daily time seen in showReport; it is never reset, so it only grows across calls.
     */
    private int maxTime = 0;
    private List<ZYStudyReportBean.DataBean.QiTianXueXiListBean> studyRecords;
    private List<String> dateList;
    private String shareUrl;
    /**
     * dateLabels, maxValues and timeByDate are appended to in showReport and never cleared.
     */
    private List<String> dateLabels = new ArrayList<String>();
    private List<Integer> maxValues = new ArrayList<Integer>();
    private Map<String, Integer> timeByDate = new HashMap<String, Integer>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_zystudy_report;
    }

    @Override
    public void initViews() {
        // The presenter is created only once even if initViews runs again.
        if (presenter == null) {
            presenter = new StudyReportPresenter(this);
        }
        presenter.loadReport();
        //获得最近日期,逆序,反转后为顺序
        dateList = DateUtils.getRecentDates();
        Collections.reverse(dateList);
    }



    @OnClick({R.id.login_finsh, R.id.study_report_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_finsh:
                finish();
                break;
            case R.id.study_report_fenxiang:
                // shareUrl stays null until a report with data has arrived.
                ShareDialogs.shareWebPageDetailed(this, shareUrl, "成功属于坚持的人，快给我打call吧~", "更多精彩，尽在启明学堂");
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(Object data) {

    }

    @Override
    public void onFailure(Object data, Object data2) {

    }

    @Override
    public void onCountLoaded(int count) {

    }

    @Override
    public void showReport(ZYStudyReportBean bean) {
        // An empty report shows zeros in five text views and leaves the chart and shareUrl
        // untouched.
        if (bean.getData().size() == 0 || bean.getData().get(0) == null) {
            activityStudyTime.setText("0");
            activityStudyNumber.setText("0");
            activityStudyTotalTime.setText("0");
            activityStudy.setText("0");
            activityLearningChartTv.setText("0");
        } else {
            shareUrl = bean.getData().get(0).getXueXiBaoGaoFenXiang();
            //做题数
            activityStudyTime.setText(bean.getData().get(0).getZuoTiShu());
            //今天做题数
            activityStudy.setText(bean.getData().get(0).getJinTianZuoTiShu());
            //今天学习时间
            activityStudyNumber.setText(bean.getData().get(0).getJinTianXueXi());
            //总学习时间
            activityStudyTotalTime.setText(bean.getData().get(0).getZongXueXiTime());
            //七天学习时间
            activityLearningChartTv.setText(bean.getData().get(0).getQiTianZongXueXi());
            //七天学习记录
            studyRecords = bean.getData().get(0).getQiTianXueXiList();
            // After reversing, record i takes date i from dateList, so dateList must already be
            // built and hold at least as many dates as there are records; each time string must
            // parse as an integer or parseInt throws.
            Collections.reverse(studyRecords);
            for (int i = 0; i < studyRecords.size(); i++) {
                studyRecords.get(i).setDate(dateList.get(i));
                if (Integer.parseInt(studyRecords.get(i).getTime()) > maxTime) {
                    maxTime = Integer.parseInt(studyRecords.get(i).getTime());
                }
            }
            // The chart top is the peak plus 30% rounded, plus one. Example: a peak of 100 gives
            // 100 + 30 + 1 = 131; a peak of 0 still gives 1.
            int value = (int) (maxTime + Math.round((double) maxTime * 0.3));
            maxValues.add(value + 1);

            for (int i = 0; i < studyRecords.size(); i++) {
                dateLabels.add(studyRecords.get(i).getDate());
                // Times are keyed by date string, so two records with the same date keep only the
                // later value while both labels are added.
                timeByDate.put(studyRecords.get(i).getDate(), Integer.parseInt(studyRecords.get(i).getTime()));
            }
            activityLearningChartView.setChartData(timeByDate, dateLabels, maxValues);
        }
    }


    /**
     * These fields are filled by ZYStudyReportActivity_ViewBinding and must stay non-private for
     * it to assign them.
     */
    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.study_report_fenxiang)
    ImageView studyReportFenxiang;
    @BindView(R.id.activity_learning_chart_tv)
    TextView activityLearningChartTv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.activity_learning_chart_view)
    ChartView activityLearningChartView;
    @BindView(R.id.activity_study)
    TextView activityStudy;
    @BindView(R.id.activity_study_tv)
    TextView activityStudyTv;
    @BindView(R.id.activity_study_time)
    TextView activityStudyTime;
    @BindView(R.id.activity_study_time_tv)
    TextView activityStudyTimeTv;
    @BindView(R.id.activity_study_number)
    TextView activityStudyNumber;
    @BindView(R.id.activity_study_number_tv)
    TextView activityStudyNumberTv;
    @BindView(R.id.activity_study_total_time)
    TextView activityStudyTotalTime;
    @BindView(R.id.activity_study_total_time_tv)
    TextView activityStudyTotalTimeTv;
}
