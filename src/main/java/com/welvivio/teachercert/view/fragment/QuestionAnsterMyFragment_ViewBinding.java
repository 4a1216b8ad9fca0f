/*
 * Connects QuestionAnsterMyFragment's close label, question list, bottom container and empty label
 * to views inside the root passed to ButterKnife.bind in the fragment's onCreateView. It also
 * hooks the close label's click to the fragment's no-argument onViewClicked. Each lookup throws,
 * naming the field, if its id is missing from the layout. unbind, called from the fragment's
 * onDestroyView, clears those fields and the listener; a second call throws.
 */
package com.welvivio.teachercert.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class QuestionAnsterMyFragment_ViewBinding implements Unbinder {
    private QuestionAnsterMyFragment target;

    /**
     * Kept so that unbind can detach the listener after the fragment's field is set to null.
     */
    private View viewTvQaMyClose;

    @UiThread
    public QuestionAnsterMyFragment_ViewBinding(final QuestionAnsterMyFragment target,
                                                View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_qa_my_close,
                "field 'tvQaMyClose' and method 'onViewClicked'");
        target.tvQaMyClose = Utils.castView(view, R.id.tv_qa_my_close, "field 'tvQaMyClose'",
                TextView.class);
        viewTvQaMyClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click is debounced and passes no view, since the fragment has only this one
                // click target.
                target.onViewClicked();
            }
        });
        target.recyQaMy = Utils.findRequiredViewAsType(source, R.id.recy_qa_my, "field 'recyQaMy'",
                RecyclerView.class);
        target.viewQaMy = Utils.findRequiredView(source, R.id.view_qa_my, "field 'viewQaMy'");
        target.tvQaEmpty = Utils.findRequiredViewAsType(source, R.id.tv_qa_my_empty,
                "field 'tvQaEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnsterMyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvQaMyClose = null;
        target.recyQaMy = null;
        target.viewQaMy = null;
        target.tvQaEmpty = null;

        viewTvQaMyClose.setOnClickListener(null);
        viewTvQaMyClose = null;
    }
}
