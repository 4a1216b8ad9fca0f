/*
 * Shows a pull-to-refresh list of course packages that loads page by page, and opens either an
 * in-app detail screen or an external store link for the tapped package. It also times how long
 * the page stays visible. initView asks ClassPresenter for page 1 of 10 items, attaches courseList
 * to the adapter, and installs the refresh and load-more listeners. The presenter answers through
 * showData and hideLoading. The listeners and showData share pageIndex and isLoadingMore, which
 * decide whether a reply replaces the list or extends it. startTimeMillis is set on resume or when
 * the page becomes visible, and reportStudyDuration reads and clears it.
 */
package com.welvivio.teachercert.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.ClassPresenter;
import com.welvivio.teachercert.view.adapter.ClassAdapter;
import com.welvivio.teachercert.view.activity.ZYCourseDetailsActivity;
import com.welvivio.teachercert.view.activity.ZYFuntalkActivity;
import com.welvivio.teachercert.view.bean.ZYClassBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.ClassContract;
import com.welvivio.teachercert.view.customview.ConfirmDialog;
import com.welvivio.teachercert.view.tracking.StatEvent;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.tracking.StatisticsUtils;
import com.welvivio.teachercert.view.utils.ClickUtils;
import com.welvivio.teachercert.view.utils.AppMarketUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类文件描述：课程页面
 *
 */
public class ZYClassFragment extends BaseFragment implements ClassContract.ClassView {
    @BindView(R.id.class_fuwu)
    TextView classFuwu;
    @BindView(R.id.class_recyc)
    RecyclerView classRecyc;
    Unbinder unbinder;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.class_type_noData)
    LinearLayout classTypeNoData;
    private ClassAdapter adapter;
    /**
     * Backing list passed to ClassAdapter; showData fills it and the click listener reads it by
     * position, and each change is followed by notifyDataSetChanged.
     */
    private List<ZYClassBean.API_KeChengAllListBean> courseList;
    /**
     * Created lazily by requestData and reused by onLoadMore, so the load-more listener relies on
     * requestData having run first in initView.
     */
    private ClassPresenter presenter;
    /**
     * Becomes true once a load-more starts, and showData then appends instead of replacing; only a
     * pull-to-refresh sets it back to false.
     */
    private boolean isLoadingMore = false;
    /**
     * Last page asked for with 10 items per page; requestData asks for page 1, and after two
     * load-mores the request is for page 3.
     */
    private int pageIndex = 1;
    /**
     * Start of the current visible stretch in milliseconds, where 0 means no stretch is running.
     */
    private long startTimeMillis;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_layout;
    }

    /**
     * Starts the page-1 request, then builds the list, adapter and listeners that showData and the
     * user's gestures drive.
     */
    @Override
    public void initView() {
        requestData();
        courseList = new ArrayList<>();
        adapter = new ClassAdapter(getActivity(), courseList);
        classRecyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        classRecyc.setAdapter(adapter);
        classRecyc.setNestedScrollingEnabled(false);
        adapter.setListener(new ClassAdapter.ClassItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap is handled only when ClickUtils.isFastClick() returns true; any other tap
                // is ignored.
                if (ClickUtils.isFastClick()) {
                    //用户信息缺失，重新登录。
                    if (TextUtils.isEmpty(UserSettings.getGroupId())) {
                        // showToast is overridden below to call logoutToLogin, so an empty group
                        // id sends the user to the login flow instead of only showing text.
                        showToast("重新登录");
                    } else {
                        // Every accepted tap with a group id is recorded as a detail event,
                        // whichever screen it then opens.
                        StatReporter.save(new StatEvent("N2001_course_set_meal_detail", "N2001_course_set_meal_detail", StatisticsUtils.getCurrentTime()));
                        // An empty store URL means the package is shown in-app; each value the
                        // detail screen reads is copied into extras, and the catalogue and
                        // selling-point values are cast to Serializable so they can travel in the
                        // Intent.
                        if (TextUtils.isEmpty(courseList.get(position).getDianShangURL())) {
                            Intent intent = new Intent(getActivity(), ZYCourseDetailsActivity.class);
                            intent.putExtra("PackageTypeName", courseList.get(position).getPackageTypeName());
                            intent.putExtra("Num", courseList.get(position).getNum());
                            intent.putExtra("PackagePrice", courseList.get(position).getPackagePrice());
                            intent.putExtra("GouMaiCount", courseList.get(position).getGouMaiCount());
                            intent.putExtra("PackageId", courseList.get(position).getPackageId());
                            intent.putExtra("API_KeChengMuLu", (Serializable) courseList.get(position).getAPI_KeChengMuLu());
                            intent.putExtra("KeChengJieShao", courseList.get(position).getKeChengJieShao());
                            intent.putExtra("MingShiJieShao", courseList.get(position).getMingShiJieShao());
                            intent.putExtra("SuoKeMiaoShu", courseList.get(position).getSuoKeMiaoShu());
                            intent.putExtra("TaoCanShiTingURL", courseList.get(position).getTaoCanShiTingURL());
                            intent.putExtra("TaoCanMaiDian", (Serializable) courseList.get(position).getTaoCanMaiDian());
                            intent.putExtra("TaoCanFengMianTu", courseList.get(position).getTaoCanFengMianTu());
                            intent.putExtra("IsGouMai", courseList.get(position).getIsGouMai());
                            startActivity(intent);
                        } else {
                            // A non-empty store URL asks for confirmation first, and only the
                            // confirm button opens it; the URL is read again from courseList at
                            // that moment.
                            ConfirmDialog.newInstance("温馨提示", "即将离开示例学堂，打开天猫，查看套餐详情~", "取消", "去天猫").setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    AppMarketUtil.openTaobaoItem(getActivity(), courseList.get(position).getDianShangURL());
                                }
                            }).show(getActivity().getSupportFragmentManager());
                        }
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1: it lifts the no-more-data flag, resets paging
                // state and clears the old items at once, so the reply is treated as a
                // replacement, not an append.
                mRefreshLayout.setNoMoreData(false);
                requestData();
                pageIndex = 1;
                isLoadingMore = false;
                courseList.clear();
                adapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the coming reply as an append and asks for the next page of 10;
                // hideLoading later stops the footer indicator.
                isLoadingMore = true;
                pageIndex++;
                presenter.loadClasses(10, pageIndex);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view inflated by the base class, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which lets hideLoading and showData detect a destroyed
        // view.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped because the same callback ends either a refresh or a
        // load-more, and the null check skips this after unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    //请求课程列表数据
    public void requestData() {
        if (presenter == null) {
            presenter = new ClassPresenter(this);
        }
        // Always asks for page 1 of 10, whatever pageIndex holds.
        presenter.loadClasses(10, 1);
    }

    //课程列表数据成功回调
    @Override
    public void showData(ZYClassBean responseBean) {
        // A reply that arrives after onDestroyView finds the bound views nulled and is dropped.
        // The next initView asks again.
        if (mRefreshLayout == null) {
            return;
        }
        // A null result leaves the list untouched, and the empty state replaces it only when
        // pageIndex is 1.
        if (responseBean.getResult() == null) {
            if (pageIndex == 1) {
                classTypeNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            // A HaveNextPage of 0 ends paging and switches the footer to no-more-data. On a reply
            // that is not an append, the empty state is shown first, but the branch below makes
            // the list visible again when the reply has items, so a single last page that has
            // items still displays.
            if (responseBean.getData().get(0).getHaveNextPage() == 0) {
                if (!isLoadingMore) {
                    classTypeNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // A first or refreshed reply replaces the whole list, and a null item list there shows
            // the empty state.
            if (!isLoadingMore) {
                courseList.clear();
                if (responseBean.getData().get(0).getAPI_KeChengAllList() != null) {
                    courseList.addAll(responseBean.getData().get(0).getAPI_KeChengAllList());
                    adapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    classTypeNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                // An append adds the new page at the end, and a null item list leaves the current
                // items and views as they are.
                if (responseBean.getData().get(0).getAPI_KeChengAllList() != null) {
                    courseList.addAll(responseBean.getData().get(0).getAPI_KeChengAllList());
                    adapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only when no stretch is running, so a resume after setUserVisibleHint keeps the
        // earlier start.
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts the clock even if a stretch is already running, and the time
        // since the earlier start is dropped.
        if (isVisibleToUser) {
            startTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports and clears the stretch, so the later onDestroy call reports nothing unless the
        // page resumed or became visible again in between.
        reportStudyDuration();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportStudyDuration();
    }

    @Override
    public void showToast(String message) {
        // Every toast request, from the presenter or from the click handler, goes to logoutToLogin
        // with the message and the value 1 instead of showing a plain message.
        UserSettings.logoutToLogin(activity, message, 1);
    }

    @OnClick({R.id.class_fuwu})
    public void onViewClicked() {
        // ZYClassFragment_ViewBinding wires this method to class_fuwu through a debouncing
        // listener.
        startActivity(new Intent(activity, ZYFuntalkActivity.class));
    }

    //上报页面停留时长（秒）
    private void reportStudyDuration() {
        // The elapsed milliseconds are cast to int before the division by 1000, so 65,400 ms
        // reports 65 seconds; setting the field back to 0 keeps a second call from reporting the
        // same stretch.
        if (startTimeMillis != 0) {
            StatReporter.save(new StatEvent((int) (System.currentTimeMillis() - startTimeMillis) / 1000, "L3001_course_page", "L3001_course_page", StatisticsUtils.getCurrentTime()));
            startTimeMillis = 0;
        }
    }

}
