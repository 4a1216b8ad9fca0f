/*
 * Binds ZYDatikaActivity's title text, recycler view and commit button, and sends clicks on the
 * commit button and the back button to the activity's onClick. Lookups search under the given
 * root, or under the window's decor view for the one-argument constructor, and fail if a view is
 * missing. unbind may run once and throws on a second call.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYDatikaActivity_ViewBinding implements Unbinder {
    private ZYDatikaActivity target;

    private View viewCommitAnswerBtn;
    /**
     * The back button has no field on the activity, so this saved reference is the only way unbind
     * can reach it.
     */
    private View viewTopTitleBack;

    @UiThread
    public ZYDatikaActivity_ViewBinding(ZYDatikaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDatikaActivity_ViewBinding(final ZYDatikaActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
        viewCommitAnswerBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only the method is bound here, so the view is found but neither cast nor stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDatikaActivity target = this.target;
        // A null target marks a finished unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mCommitView = null;

        // Listeners are removed through the saved views after the activity's fields are cleared,
        // and then those references are dropped.
        viewCommitAnswerBtn.setOnClickListener(null);
        viewCommitAnswerBtn = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
    }
}
