/*
 * Connects ZYStudyFragment to its inflated layout. The constructor finds each id in source, casts
 * it to the field's type and assigns it on the fragment. For the four clickable views it also
 * installs a listener that forwards to onViewClicked. It keeps the fragment and those four views
 * so that unbind can later null every field and detach the listeners. unbind may run only once per
 * binding, and the fragment calls it from onDestroyView.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZYStudyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks a binding that is already
     * cleared.
     */
    private ZYStudyFragment target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View viewStudyZhibo;
    private View viewStudyGongkai;
    private View viewStudyAgin;
    private View viewStudyTeacherLinear;

    @UiThread
    public ZYStudyFragment_ViewBinding(final ZYStudyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the layout lacks the id, and the
        // message names the field and the method.
        view = Utils.findRequiredView(source, R.id.study_zhibo, "field 'studyZhibo' and method 'onViewClicked'");
        target.studyZhibo = Utils.castView(view, R.id.study_zhibo, "field 'studyZhibo'", TextView.class);
        viewStudyZhibo = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. A click that
        // arrives before the flag is reset on the main thread is dropped, even when it comes from
        // a different view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_gongkai, "field 'studyGongkai' and method 'onViewClicked'");
        target.studyGongkai = Utils.castView(view, R.id.study_gongkai, "field 'studyGongkai'", TextView.class);
        viewStudyGongkai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that have no click handler are found and cast in one step.
        target.studyHeadImage = Utils.findRequiredViewAsType(source, R.id.study_head_image, "field 'studyHeadImage'", CircleImageView.class);
        target.studyClassName = Utils.findRequiredViewAsType(source, R.id.study_class_name, "field 'studyClassName'", TextView.class);
        target.studyTime = Utils.findRequiredViewAsType(source, R.id.study_time, "field 'studyTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_agin, "field 'studyAgin' and method 'onViewClicked'");
        target.studyAgin = Utils.castView(view, R.id.study_agin, "field 'studyAgin'", TextView.class);
        viewStudyAgin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.studyTeacherCard = Utils.findRequiredViewAsType(source, R.id.study_teacher_card, "field 'studyTeacherCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_teacher_linear, "field 'studyTeacherLinear' and method 'onViewClicked'");
        target.studyTeacherLinear = Utils.castView(view, R.id.study_teacher_linear, "field 'studyTeacherLinear'", LinearLayout.class);
        viewStudyTeacherLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.studyRecyc = Utils.findRequiredViewAsType(source, R.id.study_recyc, "field 'studyRecyc'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.studyGuijiText = Utils.findRequiredViewAsType(source, R.id.study_guiji_text, "field 'studyGuijiText'", TextView.class);
        target.studyLinear = Utils.findRequiredViewAsType(source, R.id.study_linear, "field 'studyLinear'", LinearLayout.class);
        target.studyTeacherImage = Utils.findRequiredViewAsType(source, R.id.study_teacher_image, "field 'studyTeacherImage'", ImageView.class);
        target.studyNoData = Utils.findRequiredViewAsType(source, R.id.study_noData, "field 'studyNoData'", LinearLayout.class);
        target.noGuijiText = Utils.findRequiredViewAsType(source, R.id.no_guiji_text, "field 'noGuijiText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYStudyFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment's checks on studyNoData, studyLinear and
        // mRefreshLayout treat the view as gone.
        target.studyZhibo = null;
        target.studyGongkai = null;
        target.studyHeadImage = null;
        target.studyClassName = null;
        target.studyTime = null;
        target.studyAgin = null;
        target.studyTeacherCard = null;
        target.studyTeacherLinear = null;
        target.studyRecyc = null;
        target.mRefreshLayout = null;
        target.studyGuijiText = null;
        target.studyLinear = null;
        target.studyTeacherImage = null;
        target.studyNoData = null;
        target.noGuijiText = null;

        // The listeners are removed because each one holds the fragment through the captured
        // target.
        viewStudyZhibo.setOnClickListener(null);
        viewStudyZhibo = null;
        viewStudyGongkai.setOnClickListener(null);
        viewStudyGongkai = null;
        viewStudyAgin.setOnClickListener(null);
        viewStudyAgin = null;
        viewStudyTeacherLinear.setOnClickListener(null);
        viewStudyTeacherLinear = null;
    }
}
