/*
 * Shows the past-exam papers for the subject passed in the "sititle" extra and opens the chosen
 * paper's detail screen. initViews reads the "sititle" and "ertitle" extras and asks a presenter
 * for the papers. The presenter answers through showData, which shows either an empty view or the
 * first data group's paper list. Tapping a row stores its position, saves the paper id and starts
 * ZYShenTiHourActivity. On the way back, onResume passes that position to the adapter as its
 * selected row. startTime links onResume to onPause and onDestroy, which report the seconds spent
 * on the page.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.YearTopicPresenter;
import com.welvivio.teachercert.view.adapter.YearTopicAdapter;
import com.welvivio.teachercert.view.bean.ZYYearTopicBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.YearTopicContract;
import com.welvivio.teachercert.view.tracking.StatEvent;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.tracking.StatisticsUtils;

/**
 * 历年真题
 */

public class ZYYearTopicActivity extends BaseActivity implements YearTopicContract.YearTopicView {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.year_recyc)
    RecyclerView yearRecyc;
    /**
     * Comes from the "sititle" extra. It is the presenter's query, is passed on to the next screen
     * and is reported as the subject type.
     */
    private String subjectTitle;
    @BindView(R.id.empty_relative)
    RelativeLayout empty_relative;
    /**
     * Comes from the "ertitle" extra. It is only passed on to the next screen and reported as the
     * exam type.
     */
    private String eraTitle;
    /**
     * Stays null until showData gets a non-empty list. It is replaced on each non-empty result.
     */
    private YearTopicAdapter adapter;
    /**
     * -1 means no paper has been tapped yet. Only the row click handler sets it.
     */
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyyear_topic;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText(R.string.str_linian);
        Intent intentTitle = getIntent();
        subjectTitle = intentTitle.getStringExtra("sititle");
        eraTitle = intentTitle.getStringExtra("ertitle");
        // The presenter is not kept; its result comes back asynchronously through showData.
        new YearTopicPresenter(this).loadYearTopics(subjectTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick back handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.top_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override public void onPageChanged(int position) { }

    /**
     * selectedPosition！=-1  从答题卡返回， 给adapter的selectedPosition赋值
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (-1 != this.selectedPosition) {
            // The adapter is non-null here, because selectedPosition is only set from a click on a
            // list that showData has already built.
            adapter.setSelectedPosition(this.selectedPosition);
            adapter.notifyDataSetChanged();
        }

        // startTime is set only when it is zero, so a second resume without a pause keeps the
        // earlier start. reportDuration sets it back to zero, so each resume/pause pair gives
        // exactly one interval.
        if (0 == startTime) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void showData(final ZYYearTopicBean yearTopicBean) {
        // A null bean, a null data list or an empty list all show the empty view and hide the
        // list.
        if (null == yearTopicBean || null == yearTopicBean.getData() || 0 >= yearTopicBean.getData().size()) {
            empty_relative.setVisibility(View.VISIBLE);
            yearRecyc.setVisibility(View.GONE);
            return;
        }
        empty_relative.setVisibility(View.GONE);
        yearRecyc.setVisibility(View.VISIBLE);
        // Only the paper list of the first data group is shown; any later groups are ignored.
        adapter = new YearTopicAdapter(this, yearTopicBean.getData().get(0).getPaperList());
        yearRecyc.setLayoutManager(new LinearLayoutManager(this));
        yearRecyc.setAdapter(adapter);

        // Nested scrolling is turned off, so the list does not take part in a parent's nested
        // scroll.
        yearRecyc.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new YearTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Stored so that onResume can mark this row once the user returns.
                ZYYearTopicActivity.this.selectedPosition = position;
                // The paper is read again from the bean this closure captured, so the position
                // indexes the same list the adapter shows.
                ZYYearTopicBean.DataBean.PaperListBean dataBean = yearTopicBean.getData().get(0).getPaperList().get(position);
                UserSettings.setYearTopicSelected(dataBean.getPaperId());
                Intent intent = new Intent(ZYYearTopicActivity.this, ZYShenTiHourActivity.class);
                intent.putExtra("DirectoryName", "历年真题");
                intent.putExtra("KaoShiTiShu", dataBean.getKaoShiTiShu());
                intent.putExtra("TimeLimit", dataBean.getTimeLimit());
                intent.putExtra("HeGeFen", dataBean.getHeGeFen());
                intent.putExtra("ManFen", dataBean.getManFen());
                intent.putExtra("PaperDec", dataBean.getPaperDec());
                intent.putExtra("PaperId", dataBean.getPaperId());
                intent.putExtra("PaperName", dataBean.getPaperName());
                intent.putExtra("moshi", 3);
                intent.putExtra("key_rid", dataBean.getRId());
                // Both titles go forward, so the next screen keeps the same exam and subject
                // context.
                intent.putExtra("ertitle", eraTitle);
                intent.putExtra("sititle", subjectTitle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDataLoaded(Object object) { }

    @Override
    public void onDataLoadedWithExtra(Object object, Object object1) { }

    /**
     * 页面停留时长统计
     */
    private long startTime = 0;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onPause has already reported, startTime is 0 here and this call does nothing.
        reportDuration();
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportDuration();
    }

    private void reportDuration(){
        if (0 == startTime) {
            return;
        }

        long tmp = System.currentTimeMillis();
        // The int cast applies to the millisecond difference before the division, so 90500 ms
        // gives 90 seconds.
        int seconds = (int)(tmp - startTime)/1000;
        StatEvent event = new StatEvent(seconds,
                "N1003_past_years_paper_page",
                "N1003_past_years_paper_page",
                StatisticsUtils.getCurrentTime());

        // The titles are converted by StatisticsUtils.toNetworkCode before they go into the event
        // parameters.
        event.params.put("N_nav_exam_type", StatisticsUtils.toNetworkCode(this.eraTitle));
        event.params.put("N_nav_subject_type", StatisticsUtils.toNetworkCode(this.subjectTitle));
        StatReporter.save(event);

        // Closes the interval, so a later onDestroy without a resume reports nothing twice.
        startTime = 0;
    }
}
