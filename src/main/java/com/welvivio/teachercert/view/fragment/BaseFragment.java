/*
 * Abstract base for fragments. Subclasses supply a layout id, which onCreateView inflates and
 * binds with ButterKnife. onActivityCreated then runs initView before initData, and both hooks are
 * empty by default. onAttach caches the attached context in three fields, and messages go through
 * showToast.
 */
package com.welvivio.teachercert.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Fragment基类：onCreateView加载布局并绑定控件，onActivityCreated里调用initView、initData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected Context context;
    protected Context mContext;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        activity = getActivity();
        context = ctx;
        mContext = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; the container only
        // supplies layout params.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has already bound the views, so subclass hooks can use bound
        // fields.
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showToast(String msg) {
        // Null or empty text is skipped, and so is any call while the fragment is detached and
        // getActivity() returns null.
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
