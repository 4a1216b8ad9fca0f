/*
 * Shows a paged list of student evaluations for one class, filled by a presenter that calls back
 * into this view. initData reads the class id, requests page 1 and wires pull-to-refresh and
 * load-more. Results arrive in showLessons, which replaces or appends to lessonList depending on
 * loadingMore, and showError rolls back the page counter. Views are released in onDestroyView, so
 * later callbacks find mRefreshLayout null and return early.
 */
package com.welvivio.teachercert.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.StudentEvaluatePresenter;
import com.welvivio.teachercert.view.adapter.StudentEvaluateAdapter;
import com.welvivio.teachercert.view.bean.ZYStudentEvaluateBean;
import com.welvivio.teachercert.view.contract.StudentEvaluateContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：学员评价content--fragment
 */

public class ZYStudentEvaluateFragment extends BaseFragment implements StudentEvaluateContract.StudentEvaluateView {


    @BindView(R.id.student_recycler)
    RecyclerView studentRecycler;
    Unbinder unbinder;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.class_type_noData)
    LinearLayout classTypeNoData;

    /**
     * classId
     */
    private String classId;
    private StudentEvaluatePresenter presenter;
    private List<ZYStudentEvaluateBean.LessonListBean> lessonList;
    private StudentEvaluateAdapter adapter;
    /**
     * 页码
     */
    private int pageIndex = 1;
    //是否是查看更多数据
    private boolean loadingMore = false;

    /**
     * Stores the class id under "key" in the arguments so it survives fragment recreation;
     * getArgumentKey reads it back.
     */
    public static ZYStudentEvaluateFragment newInstance(String key) {
        Bundle args = new Bundle();
        ZYStudentEvaluateFragment fragment = new ZYStudentEvaluateFragment();
        args.putSerializable("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    private String getArgumentKey() {
        assert getArguments() != null;
        return (String) getArguments().getSerializable("key");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_evaluate_layout;
    }

    @Override
    public void initData() {

        // The id must parse as an int, since every request passes it through Integer.parseInt,
        // which throws NumberFormatException on null or non-numeric text.
        classId = getArgumentKey();

        loadData();

        lessonList = new ArrayList<>();
        adapter = new StudentEvaluateAdapter(getActivity(), lessonList);

        studentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        studentRecycler.setAdapter(adapter);
        studentRecycler.setNestedScrollingEnabled(false);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more after a last page disabled it and returns to page 1 in
                // replace mode, so the page-1 result replaces the list rather than being appended.
                mRefreshLayout.setNoMoreData(false);
                loadData();
                pageIndex = 1;
                loadingMore = false;
                lessonList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Switches showLessons to append mode and requests the next page of 10; after two
                // load-mores pageIndex is 3. loadingMore stays true until the next refresh.
                loadingMore = true;
                pageIndex++;
                presenter.getStudentEvaluate(Integer.parseInt(classId), pageIndex, 10);
            }
        });
    }

    /**
     * 课程列表接口
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new StudentEvaluatePresenter(this);
        }
        // Always asks for page 1 with 10 per page, whatever pageIndex holds.
        presenter.getStudentEvaluate(Integer.parseInt(classId),  1, 10);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why the presenter callbacks check
        // mRefreshLayout for null.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideRefreshing() {
        // Ends both the refresh and the load-more indicators, since the callback does not say
        // which kind of request finished.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLessons(ZYStudentEvaluateBean listBeans) {
        if (mRefreshLayout == null) {
            return;
        }
        // A null result changes the screen only on page 1; a failed later page leaves the shown
        // list alone.
        if (listBeans.getResultData() == null) {
            if (pageIndex == 1) {
                //显示空数据页面
                classTypeNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }

        } else {
            // 0 marks the last page. On a first or refreshed load the no-data view is shown here
            // but hidden again below if the page has lessons, so 3 lessons with no next page still
            // show 3 rows.
            if (listBeans.getResultData().getHaveNexPage() == 0) {
                if (!loadingMore) {
                    //显示空数据页面
                    classTypeNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    // When appending, the footer switches to its no-more-data state and the last
                    // page's lessons are still appended below.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
            if (!loadingMore) {
                lessonList.clear();
                if (listBeans.getResultData().getLessonList() != null) {
                    lessonList.addAll(listBeans.getResultData().getLessonList());
                    adapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    //显示空数据页面
                    classTypeNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                if (listBeans.getResultData().getLessonList() != null) {
                    lessonList.addAll(listBeans.getResultData().getLessonList());
                    adapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page; a
        // failed page 3 leaves pageIndex at 2.
        if (loadingMore) {
            pageIndex--;
        }
    }
}
