/*
 * A paged list of saved lessons, filtered by the class type and exam id passed in the intent.
 * onResume and pull-to-refresh reset the paging state and request page 1 through
 * ClassCollectionPresenter. Load-more increments pageIndex and requests the next page, 10 records
 * per page. The presenter hands each result to showData. The flag loadingMore decides there
 * whether the records replace the list or are appended, and whether the empty layout or the list
 * is shown. Tapping a row opens ZYm3u8PlayerDetailsActivity with that record's stream paths and
 * lesson details as extras.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.ClassCollectionPresenter;
import com.welvivio.teachercert.view.adapter.ClassRecordAdapter;
import com.welvivio.teachercert.view.bean.ZYClassShouCangLieBaoBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.ClassCollectionContract;
import com.welvivio.teachercert.view.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：收藏列表界面
 */

public class ZYClassShouCangLieBaoActivity extends BaseActivity implements ClassCollectionContract.View {
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_downloaddone_data_layout)
    RelativeLayout noDownloaddoneDataLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.shoucang_list)
    RecyclerView shoucangList;
    /**
     * The adapter is built with records. This class changes records and then calls
     * notifyDataSetChanged so the rows follow.
     */
    private ClassRecordAdapter adapter;
    private List<ZYClassShouCangLieBaoBean.RecordListBean> records;
    /**
     * classType and examId come from the intent, default to 0 when absent, and are sent with every
     * page request.
     */
    private int classType;
    private int examId;
    /**
     * Created lazily by loadData. The load-more listener uses it directly, so a page-1 load must
     * run first.
     */
    private ClassCollectionPresenter presenter;

    /**
     * The 1-based number of the most recently requested page. onResume and refresh reset it to 1,
     * and each load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * True while the latest request is a load-more, which makes showData append instead of
     * replace.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyclass_shou_cang_lie_bao;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("收藏列表");
        Intent intent = getIntent();
        classType = intent.getIntExtra("ClassType", 0);
        examId = intent.getIntExtra("ExamId", 0);

        records = new ArrayList<>();
        adapter = new ClassRecordAdapter(this, records);

        shoucangList.setLayoutManager(new LinearLayoutManager(this));
        shoucangList.setAdapter(adapter);
        shoucangList.setNestedScrollingEnabled(false);
        // A row opens the player only when ClickUtils.isFastClick() returns true for that tap.
        adapter.setItemClickListener(new ClassRecordAdapter.OnRecordClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ClickUtils.isFastClick()) {
                    playRecord(records, position);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh clears any earlier no-more-data state, requests page 1 and resets the
                // paging state. It also clears the rows immediately, so old entries vanish before
                // the reply arrives.
                mRefreshLayout.setNoMoreData(false);
                loadData();
                pageIndex = 1;
                loadingMore = false;
                records.clear();
                adapter.notifyDataSetChanged();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, right after a page-1 load pageIndex is 1, so the first load-more
                // requests page 2 with a size of 10.
                loadingMore = true;
                pageIndex++;
                presenter.loadClassCollection(classType, examId, pageIndex, 10);
            }
        });
    }

    /**
     * This always asks for page 1 with a size of 10 and leaves pageIndex and loadingMore alone;
     * callers reset those themselves.
     */
    public void loadData() {
        if (presenter == null) {
            presenter = new ClassCollectionPresenter(this);
        }
        presenter.loadClassCollection(classType, examId, 1, 10);
    }

    /**
     * The list is refetched from page 1 each time the screen returns to the foreground, which
     * replaces any pages that were appended.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        loadingMore = false;
        loadData();
    }

    private void playRecord(List<ZYClassShouCangLieBaoBean.RecordListBean> recordList, int position) {
        //回放传data
        if (!TextUtils.isEmpty(recordList.get(position).getTsTopUrl())) {
            Intent intentPlay = new Intent(this, ZYm3u8PlayerDetailsActivity.class);
            String strVideoPath = TextUtils.isEmpty(recordList.get(position).getTsTopUrl()) ? "" : recordList.get(position).getTsTopUrl();
            String strHighVideoPath = TextUtils.isEmpty(recordList.get(position).getHighPath()) ? "" : recordList.get(position).getHighPath();
            String strMidVideoPath = TextUtils.isEmpty(recordList.get(position).getMidPath()) ? "" : recordList.get(position).getMidPath();
            String strOnePointHalfVideoPath = TextUtils.isEmpty(recordList.get(position).getOnePointHalfPath()) ? "" :
                    UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + recordList.get(position).getOnePointHalfPath();
            String strTwoVideoPath = TextUtils.isEmpty(recordList.get(position).getTwoPath()) ? "" :
                    UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + recordList.get(position).getTwoPath();


            intentPlay.putExtra("highPath", strHighVideoPath);
            intentPlay.putExtra("midPath", strMidVideoPath);
            intentPlay.putExtra("onePointHalfPath", strOnePointHalfVideoPath);
            intentPlay.putExtra("twoPath", strTwoVideoPath);

            // The record's saved play position is passed so the player can resume from it.
            intentPlay.putExtra("currPosition", recordList.get(position).getPlayPosition());
            intentPlay.putExtra("isLive", false);
            intentPlay.putExtra("strVideoPath", strVideoPath);


            intentPlay.putExtra("lessonName", recordList.get(position).getLessonName());
            intentPlay.putExtra("lessonId", recordList.get(position).getLessonId());
            // The extra keys are used exactly as written, including "ClassTyp" and "ClassTypName",
            // and the player must read the same keys.
            intentPlay.putExtra("ClassTyp", recordList.get(position).getClassType());
            intentPlay.putExtra("ClassId", recordList.get(position).getClassId());
            intentPlay.putExtra("SubjectId", recordList.get(position).getSubjectId());

            intentPlay.putExtra("ShouCangId", recordList.get(position).getShouCangId());
            intentPlay.putExtra("ClassTypName", recordList.get(position).getClassTypeName());
            intentPlay.putExtra("SubjectName", recordList.get(position).getESubjectIdName());
            intentPlay.putExtra("IsAllow", recordList.get(position).getIsAllow());
            intentPlay.putExtra("CloseDown", recordList.get(position).getCloseDown());
            intentPlay.putExtra("EFourColumnID",recordList.get(position).getEFourColumnID());


            startActivity(intentPlay);
        }
    }

    /**
     * This also stops the refresh and load-more indicators; the null check covers calls when the
     * layout field is not bound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.top_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showData(ZYClassShouCangLieBaoBean bean) {

        // A null resultData shows the empty layout only on page 1; on later pages the rows already
        // loaded stay.
        if (bean.getResultData() == null) {
            if (pageIndex == 1) {
                noDownloaddoneDataLayout.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            // On a first-page load this shows the empty layout first, but the branch below
            // switches back to the list when records exist. For example, a single page with 3
            // records and haveNextPage 0 ends with the list visible.
            if (bean.getResultData().getHaveNextPage() == 0) {
                if (!loadingMore) {
                    noDownloaddoneDataLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    // This stops further load-more requests; the next refresh re-enables them
                    // through setNoMoreData(false).
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            // A page-1 result replaces the rows, and a null record list leaves the empty layout
            // showing.
            if (!loadingMore) {
                records.clear();
                if (bean.getResultData().getShouCang().getRecordList() != null) {
                    records.addAll(bean.getResultData().getShouCang().getRecordList());
                    adapter.notifyDataSetChanged();
                    noDownloaddoneDataLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    noDownloaddoneDataLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }

            } else {
                // A load-more result is appended; a null record list leaves the current rows and
                // visibility unchanged.
                if (bean.getResultData().getShouCang().getRecordList() != null) {
                    records.addAll(bean.getResultData().getShouCang().getRecordList());
                    adapter.notifyDataSetChanged();
                    noDownloaddoneDataLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }


        }


    }
}
