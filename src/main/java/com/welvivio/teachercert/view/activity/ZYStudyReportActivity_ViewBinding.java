/*
 * Butter Knife binder for the study report screen: the constructor looks up each view field by id,
 * wires the back and share icons to onViewClicked, and keeps those two views so unbind can detach
 * their listeners. unbind nulls every field the constructor set and may run only once.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.ChartView;

/**
 * @ info   学习报告
 */
public class ZYStudyReportActivity_ViewBinding implements Unbinder {
    private ZYStudyReportActivity target;

    @UiThread
    public ZYStudyReportActivity_ViewBinding(ZYStudyReportActivity target) {
        // The one-argument form binds against the activity window's decor view, which holds the
        // report layout only after it has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYStudyReportActivity_ViewBinding(ZYStudyReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method when the id
        // is absent, so a layout without this icon fails at bind time instead of on the first tap.
        view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
        target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
        // Kept for unbind; the same view is also stored in the activity's typed field.
        loginFinishView = view;
        // Both icons share one onViewClicked, which tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_report_fenxiang, "field 'studyReportFenxiang' and method 'onViewClicked'");
        target.studyReportFenxiang = Utils.castView(view, R.id.study_report_fenxiang, "field 'studyReportFenxiang'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views get only typed lookups with no listener, so only loginFinishView and
        // shareView need cleanup.
        target.activityLearningChartTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_chart_tv, "field 'activityLearningChartTv'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.activityLearningChartView = Utils.findRequiredViewAsType(source, R.id.activity_learning_chart_view, "field 'activityLearningChartView'", ChartView.class);
        target.activityStudy = Utils.findRequiredViewAsType(source, R.id.activity_study, "field 'activityStudy'", TextView.class);
        target.activityStudyTv = Utils.findRequiredViewAsType(source, R.id.activity_study_tv, "field 'activityStudyTv'", TextView.class);
        target.activityStudyTime = Utils.findRequiredViewAsType(source, R.id.activity_study_time, "field 'activityStudyTime'", TextView.class);
        target.activityStudyTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_study_time_tv, "field 'activityStudyTimeTv'", TextView.class);
        target.activityStudyNumber = Utils.findRequiredViewAsType(source, R.id.activity_study_number, "field 'activityStudyNumber'", TextView.class);
        target.activityStudyNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_study_number_tv, "field 'activityStudyNumberTv'", TextView.class);
        target.activityStudyTotalTime = Utils.findRequiredViewAsType(source, R.id.activity_study_total_time, "field 'activityStudyTotalTime'", TextView.class);
        target.activityStudyTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_study_total_time_tv, "field 'activityStudyTotalTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYStudyReportActivity target = this.target;
        // target is cleared first, so a repeated unbind fails with this exception instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginFinsh = null;
        target.studyReportFenxiang = null;
        target.activityLearningChartTv = null;
        target.tv = null;
        target.activityLearningChartView = null;
        target.activityStudy = null;
        target.activityStudyTv = null;
        target.activityStudyTime = null;
        target.activityStudyTimeTv = null;
        target.activityStudyNumber = null;
        target.activityStudyNumberTv = null;
        target.activityStudyTotalTime = null;
        target.activityStudyTotalTimeTv = null;


        // Removing the listeners drops the anonymous callbacks that capture the activity.
        loginFinishView.setOnClickListener(null);
        loginFinishView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }

    /**
     * Hold the two clickable views between binding and unbind; both are null after unbind.
     */
    private View loginFinishView;
    private View shareView;
}
