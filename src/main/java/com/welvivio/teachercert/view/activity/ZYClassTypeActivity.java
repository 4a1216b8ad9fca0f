/*
 * Shows a paged list of lessons for the class type and subject given in the launching intent, and
 * opens a tapped lesson in the player screen. Requests go through ClassTypePresenter with the
 * current classId, a page number and a page size of 10. Results come back through showData or
 * showAltData, which update classId and haveNextPage and either replace or extend lessonList.
 * Pull-to-refresh starts again from page 1 and clears the list, while load-more asks for the next
 * page only while haveNextPage is non-zero. The isLoadingMore flag decides whether a response
 * replaces the list or is appended to it.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.ClassTypePresenter;
import com.welvivio.teachercert.view.adapter.ClassLessonAdapter;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.ClassTypeContract;
import com.welvivio.teachercert.view.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类课程页面
 */
public class ZYClassTypeActivity extends BaseActivity implements ClassTypeContract.ClassTypeView {

    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.class_type_recyc)
    RecyclerView classTypeRecyc;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.class_type_noData)
    LinearLayout classTypeNoData;
    /**
     * classType and subjectId come from the intent extras "ClassType" and "SubjectId" and default
     * to 0 when absent; every request sends them unchanged.
     */
    private int classType;
    private int subjectId;
    private ClassTypePresenter presenter;
    private List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessonList;
    private ClassLessonAdapter lessonAdapter;
    /**
     * Advanced by onLoadMore and set back to 1 by onRefresh; showAltData shows the empty
     * placeholder for a missing result only while it is 1.
     */
    private int pageNum = 1; //默认第一页
    /**
     * While false, a response replaces lessonList; while true, it is appended. Load-more sets it
     * to true, and only refresh sets it back to false.
     */
    private boolean isLoadingMore = false; //默认刷新
    /**
     * Starts at 0 and takes the id of the first class in each response that lists any. It is sent
     * with later requests and used for the player's "ClassId" when positive.
     */
    private int classId;
    /**
     * Copied from each showAltData result; 0 makes the next load-more show the no-more-data footer
     * and send no request.
     */
    private int haveNextPage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zyclass_type;
    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        classType = intent.getIntExtra("ClassType", 0);
        subjectId = intent.getIntExtra("SubjectId", 0);
        loadClassData();
        lessonList = new ArrayList<>();
        // The adapter is given lessonList itself, which showAltData and onRefresh change before
        // calling notifyDataSetChanged().
        lessonAdapter = new ClassLessonAdapter(this, lessonList);
        classTypeRecyc.setLayoutManager(new LinearLayoutManager(this));
        classTypeRecyc.setAdapter(lessonAdapter);
        classTypeRecyc.setNestedScrollingEnabled(false);
        lessonAdapter.setItemClickListener(new ClassLessonAdapter.OnLessonClickListener() {
            @Override
            public void onItemClick(int position) {
                // The lesson opens only when ClickUtils.isFastClick() returns true, and position
                // indexes the same lessonList.
                if (ClickUtils.isFastClick()) {
                    openLessonPlayer(lessonList, position);
                }
            }

        });
        /*刷新*/
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state a previous load-more left behind, then resets
                // paging and empties the list so the page-1 response replaces its contents.
                mRefreshLayout.setNoMoreData(false);
                loadClassData();
                pageNum = 1;
                isLoadingMore = false;
                lessonList.clear();
                lessonAdapter.notifyDataSetChanged();
            }
        });
        /*加载更多*/
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadingMore = true;
                // Example: after the first page pageNum is 1, so load-more requests page 2 with
                // size 10. If the last result had haveNextPage 0, the counter still moves to 2,
                // but no request is sent and the footer shows no more data.
                pageNum++;
                if (haveNextPage == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    presenter.loadClassTypeAlt(classType, subjectId, classId, pageNum, 10);
                }
            }
        });
    }

    /**
     * Creates the presenter on first use and requests page 1 of 10 with the current classType,
     * subjectId and classId; this activity receives the results as the presenter's view.
     */
    public void loadClassData() {
        if (presenter == null) {
            presenter = new ClassTypePresenter(this);
        }
        presenter.loadClassTypeAlt(classType, subjectId, classId, 1, 10);
    }

    @OnClick(R.id.login_finsh)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does nothing unless the lesson at position has a non-empty TS top URL. Each optional URL
     * defaults to an empty string. The last two are prefixed with the site protocol and site type,
     * so a twoPath of "a.m3u8" becomes protocol + "://" + siteType + "/a.m3u8".
     */
    private void openLessonPlayer(List<ZYClassTypeBean.ResultDataBean.LessonListBean> courseBeanList,
                                  int position) {
        if (!TextUtils.isEmpty(courseBeanList.get(position).getTsTopUrl())) {
            Intent intent1 = new Intent(this, ZYm3u8PlayerDetailsActivity.class);
            String mTSUrl = "", mMidRateUrl = "", mLowRateUrl = "", mHeightRateUrl = "", mSuperUrl = "";

            if (!TextUtils.isEmpty(courseBeanList.get(position).getTsTopUrl())) {
                mTSUrl = courseBeanList.get(position).getTsTopUrl();
            }
            if (!TextUtils.isEmpty(courseBeanList.get(position).getHighPath())) {
                mMidRateUrl = courseBeanList.get(position).getHighPath();
            }
            if (!TextUtils.isEmpty(courseBeanList.get(position).getMidPath())) {
                mLowRateUrl = courseBeanList.get(position).getMidPath();
            }
            if (!TextUtils.isEmpty(courseBeanList.get(position).getOnePointHalfPath())) {
                mHeightRateUrl = UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" +
                        courseBeanList.get(position).getOnePointHalfPath();
            }
            if (!TextUtils.isEmpty(courseBeanList.get(position).getTwoPath())) {
                mSuperUrl = UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" +
                        courseBeanList.get(position).getTwoPath();
            }

            // highPath and midPath are passed as received, by way of mMidRateUrl and mLowRateUrl;
            // onePointHalfPath and twoPath carry the prefixed URLs.
            intent1.putExtra("highPath", mMidRateUrl);
            intent1.putExtra("midPath", mLowRateUrl);
            intent1.putExtra("onePointHalfPath", mHeightRateUrl);
            intent1.putExtra("twoPath", mSuperUrl);
            intent1.putExtra("currPosition", courseBeanList.get(position).getPlayPosition());
            intent1.putExtra("isLive", false);
            intent1.putExtra("strVideoPath", mTSUrl);
            intent1.putExtra("lessonName", courseBeanList.get(position).getLessonName());
            intent1.putExtra("lessonId", courseBeanList.get(position).getLessonId());
            intent1.putExtra("ClassTyp", courseBeanList.get(position).getClassType());
            // A positive classId from a response wins; while classId is still 0, the lesson's own
            // class id is sent.
            intent1.putExtra("ClassId", classId > 0 ? classId : courseBeanList.get(position).getClassId());
            intent1.putExtra("SubjectId", courseBeanList.get(position).getSubjectId());
            intent1.putExtra("ShouCangId", courseBeanList.get(position).getShouCangId());
            intent1.putExtra("ClassTypName", courseBeanList.get(position).getClassTypeName());
            intent1.putExtra("SubjectName", courseBeanList.get(position).getESubjectIdName());
            //课程是否授权
            intent1.putExtra("IsAllow", 1);
            //课程是否过期
            intent1.putExtra("CloseDown", courseBeanList.get(position).getCloseDown());
            // Both keys receive the subjectId from this screen's intent, not a value from the
            // lesson.
            intent1.putExtra("EFourColumnID", subjectId);
            intent1.putExtra("DBExamId", subjectId);
            startActivity(intent1);
        }
    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more indicators, whichever one started the request.
        // The null check covers calls made while the bound views are unset, before binding or
        // after unbind().
        super.hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showData(ZYClassTypeBean classTypeBean) {
        // As in showAltData, classId is replaced only when the response lists at least one class.
        // Page 1 is then fetched with it.
        if (classTypeBean.getResultData().getClassList() != null
                && classTypeBean.getResultData().getClassList().size() > 0) {
            classId = classTypeBean.getResultData().getClassList().get(0).getClassId();
        }
        presenter.loadClassTypeAlt(classType, subjectId, classId, 1, 10);
    }

    @Override
    public void showAltData(ZYClassTypeBean classTypeBean) {
        // A missing result shows the placeholder only when pageNum is 1; on later pages the list
        // and footer stay as they were.
        if (classTypeBean.getResultData() == null) {
            if (pageNum == 1) {
                classTypeNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            if (classTypeBean.getResultData().getClassList() != null
                    && classTypeBean.getResultData().getClassList().size() > 0) {
                classId = classTypeBean.getResultData().getClassList().get(0).getClassId();
            }
            // Stored for the next onLoadMore, which stops paging when it is 0.
            haveNextPage = classTypeBean.getResultData().getHaveNextPage();
            if (!isLoadingMore) {
                // On refresh or first load the list is replaced. Only a null lesson list switches
                // to the placeholder; an empty one shows an empty list.
                lessonList.clear();
                if (classTypeBean.getResultData().getLessonList() != null) {
                    lessonList.addAll(classTypeBean.getResultData().getLessonList());
                    lessonAdapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    classTypeNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }

            } else {

                // On load-more a non-null page is appended after the existing lessons; a null one
                // leaves the list unchanged.
                if (classTypeBean.getResultData().getLessonList() != null) {
                    lessonList.addAll(classTypeBean.getResultData().getLessonList());
                    lessonAdapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the login_finsh click handler through
        // ZYClassTypeActivity_ViewBinding, which finds them under the window's decor view.
        ButterKnife.bind(this);
    }

}
