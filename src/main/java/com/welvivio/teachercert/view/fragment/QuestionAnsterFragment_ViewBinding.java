/*
 * Connects QuestionAnsterFragment's view fields to the views inside a given root view, and later
 * releases them. The constructor looks up each view by id and casts the typed ones; if a view is
 * missing, it fails with an exception that names the field. It also attaches debouncing click
 * listeners to the answer button and the top text, and both forward to the target's
 * onViewClicked(View). unbind reverses this once: it clears the target's fields and detaches both
 * listeners, and a second call throws.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class QuestionAnsterFragment_ViewBinding implements Unbinder {
    private QuestionAnsterFragment target;

    /**
     * Own references to the two clickable views, kept so unbind can still detach their listeners
     * after the target's fields have been set to null.
     */
    private View viewBtQuesAns;
    private View viewTvQaTop;

    @UiThread
    public QuestionAnsterFragment_ViewBinding(final QuestionAnsterFragment target,
                                              View source) {
        this.target = target;

        View view;
        target.nsQuest = Utils.findRequiredViewAsType(source, R.id.ns_quest,
                "field 'nsQuest'", RecyclerView.class);
        target.viewQaLine = Utils.findRequiredView(source, R.id.view_qa_line,
                "field 'viewQaLine'");
        target.viewQuest = Utils.findRequiredView(source, R.id.view_quest,
                "field 'viewQuest'");
        target.editQuesAns = Utils.findRequiredViewAsType(source, R.id.edit_ques_ans,
                "field 'editQuesAns'", EditText.class);
        // The description names both the field and the click method, so the error for a missing
        // view shows everything that depends on it.
        view = Utils.findRequiredView(source, R.id.bt_ques_ans,
                "field 'btQuesAns' and method 'onViewClicked'");
        target.btQuesAns = Utils.castView(view, R.id.bt_ques_ans, "field 'btQuesAns'",
                Button.class);
        viewBtQuesAns = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same method with the clicked view, so the fragment must
                // tell the button and the top text apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.viewQa = Utils.findRequiredView(source, R.id.view_qa, "field 'viewQa'");
        view = Utils.findRequiredView(source, R.id.tv_qa_top,
                "field 'tvQaTop' and method 'onViewClicked'");
        target.tvQaTop = Utils.castView(view, R.id.tv_qa_top, "field 'tvQaTop'",
                TextView.class);
        viewTvQaTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relQaLayout = Utils.findRequiredViewAsType(source, R.id.rel_qa_layout,
                "field 'relQaLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnsterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target first makes a repeated unbind hit the exception above instead of
        // touching views that are already nulled.
        this.target = null;

        target.nsQuest = null;
        target.viewQaLine = null;
        target.viewQuest = null;
        target.editQuesAns = null;
        target.btQuesAns = null;
        target.viewQa = null;
        target.tvQaTop = null;
        target.relQaLayout = null;

        viewBtQuesAns.setOnClickListener(null);
        viewBtQuesAns = null;
        viewTvQaTop.setOnClickListener(null);
        viewTvQaTop = null;
    }
}
