/*
 * Shows the papers for one lesson as a tappable list and opens the answering screen for the chosen
 * one. When the view is created, it binds its views, reads the lesson id from the host activity's
 * intent and asks a PaperPresenter to load papers. The presenter holds this fragment as its
 * PaperView and reports back through the callbacks here. showPapers builds the adapter and a click
 * handler, which turns the paper's type name into an exam-mode extra for ZYDatiActivity. View
 * bindings are released in onDestroyView, and the single-thread executor is shut down in
 * onDestroy.
 */
package com.welvivio.teachercert.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.PaperPresenter;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.bean.ZYPaper;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.PaperContract;
import com.welvivio.teachercert.view.customview.CustomProgressDialog;
import com.welvivio.teachercert.view.customview.ZYMyRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述 ： 课程题库
 */
public class ZYCourseToTiKuFragment extends Fragment implements PaperContract.PaperView {

    @BindView(R.id.course_detail_tiku_list)
    ZYMyRecyclerView mList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Host activity, captured in onCreateView and used for the progress dialog, toasts, the layout
     * manager and the adapter.
     */
    private Context context;
    private Unbinder unbinder;
    private int lessonId;
    private CustomProgressDialog loadingDialog;
    /**
     * One worker thread that lives as long as the fragment, not its view, and is shut down only in
     * onDestroy.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_totiku, container, false);
        // context must be set before the dialog is built and before initData, which passes it to
        // the layout manager.
        context = getActivity();
        // Binding must come before initData, because initData touches mList, which stays null
        // until bound.
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new CustomProgressDialog(context);
        initData();
        return view;
    }

    private void initData() {
        // Falls back to 0 when the intent carries no lessonId extra, and that 0 is still passed to
        // the presenter.
        lessonId = getActivity().getIntent().getIntExtra("lessonId", 0);//课程章节ID

        mList.setLayoutManager(new LinearLayoutManager(context));

        //匹配试卷
        PaperPresenter presenter = new PaperPresenter(this);
        presenter.loadPapers(lessonId);

    }

    @Override
    public void showLoading() {
        loadingDialog.showProgress();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载试卷题库
     */
    @Override
    public void showPapers(final ZYPaper paper) {
        // Each row shows only the paper name, and the adapter is backed by the same list the click
        // handler reads from.
        CommonAdapter<ZYPaper.ResultDataBean> paperAdapter = new CommonAdapter<ZYPaper.ResultDataBean>(context, R.layout.fragment_course_totiku_item, paper.getResultData()) {
            @Override
            protected void convert(ViewHolder holder, ZYPaper.ResultDataBean resultdataBean, int position) {
                holder.setText(R.id.course_totilu_name, resultdataBean.getPaperName());
            }
        };

        mList.setAdapter(paperAdapter);
        mList.setEmptyView(emptyView);

        paperAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(getActivity(), ZYDatiActivity.class);
                // position indexes the list the adapter was built on, so a tap on row 2 reads
                // getResultData().get(2).
                ZYPaper.ResultDataBean dataBean = paper.getResultData().get(position);

                intent.putExtra("key_paper_name", dataBean.getPaperName());
                intent.putExtra("key_paper_id", dataBean.getPaperId());

                // Exam mode comes from the paper type: 历年真题 gives 3, 智能组卷 gives 1, any name
                // containing 练习 (such as 章节练习) gives 2, and 模考大赛 gives 4. The exact matches are
                // tested before the contains check, and a type matching none adds no mode extra.
                if ("历年真题".equals(dataBean.getPaperTypeName())) {
                    intent.putExtra("key_kaoshi_moshi", 3);
                } else if ("智能组卷".equals(dataBean.getPaperTypeName())) {
                    intent.putExtra("key_kaoshi_moshi", 1);
                } else if (dataBean.getPaperTypeName().contains("练习")) {
                    intent.putExtra("key_kaoshi_moshi", 2);//2=章节练习，3=历年真题
                } else if ("模考大赛".equals(dataBean.getPaperTypeName())) {
                    intent.putExtra("key_kaoshi_moshi", 4);
                }

                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        for (int i = 0; i < paper.getResultData().size(); i++) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void showToast(String errorMsg) {
        // Instead of showing a toast, this hands the message to UserSettings.logoutToLogin
        // together with the flag 1.
        UserSettings.logoutToLogin(context, errorMsg, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking, paired with onPageEnd under the same name in onPause.
        MobclickAgent.onPageStart("ZYCourseDetailFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZYCourseDetailFragment");
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; this must run once per bind, since a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the executor from taking new tasks once the fragment itself is destroyed.
        executor.shutdown();
    }
}
