/*
 * Shows a paged list of messages fetched through a MessageCenterPresenter, ten per page, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. Requests go out from initViews(),
 * onResume(), refresh and load-more. The replies come back through showMessageList(), which reads
 * the shared pageIndex and loadingMore fields to decide whether to replace the list or append to
 * it, and switches between the list and an empty-state view. hideLoading() ends both the refresh
 * and the load-more animations. Tapping a message opens ZYGuangGaoActivity with its content and
 * sends the message's table id to the presenter.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.MessageCenterPresenter;
import com.welvivio.teachercert.view.adapter.MessageCenterAdapter;
import com.welvivio.teachercert.view.bean.InsertMessAgeBean;
import com.welvivio.teachercert.view.bean.ZYMessageCenterBean;
import com.welvivio.teachercert.view.contract.MessageCenterContract;

import java.util.ArrayList;
import java.util.List;

public class ZYMessageCenterActivity extends BaseActivity implements MessageCenterContract.MessageCenterView {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.my_message_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    private MessageCenterAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified,
     * and it is never replaced, so the adapter keeps seeing the current items.
     */
    private List<ZYMessageCenterBean.ResultDataBean.NewsListBean> newsList;
    private MessageCenterPresenter presenter;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The page last asked for. It is reset to 1 on refresh and resume, and incremented before each
     * load-more request.
     */
    private int pageIndex=1;
    /**
     * When true, the next reply is appended to the list. When false, the next reply replaces the
     * list.
     */
    private boolean loadingMore=false;
    @BindView(R.id.class_type_noData)
    LinearLayout classTypeNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zymessage_center;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("消息列表");
        requestMessageList();
        newsList=new ArrayList<>();
        adapter=new MessageCenterAdapter(this,newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setListener(new MessageCenterAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(int position, String content) {
                Intent intent=new Intent(ZYMessageCenterActivity.this, ZYGuangGaoActivity.class);
                intent.putExtra("title","消息详情");
                // The message's own content is sent under "url", while the text supplied by the
                // adapter is sent under "content".
                intent.putExtra("url",newsList.get(position).getContent());
                intent.putExtra("content",content);
                startActivity(intent);
                int  mesId=newsList.get(position).getTableId();
                // Reports the opened message by its table id. The reply arrives in
                // showInsertResult(), which does nothing with it.
                presenter.insertMessage(mesId);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshLayout.setNoMoreData(false);
                // Page 1 is requested before the paging state is reset, and the list is emptied at
                // once. The list stays empty until the reply arrives and fills it.
                requestMessageList();
                pageIndex=1;
                loadingMore=false;
                newsList.clear();
                adapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadingMore=true;
                // Example: after the first page, the first load-more asks for page 2 of size 10
                // and the next asks for page 3.
                pageIndex++;
                presenter.getMessageList(pageIndex,10);
            }
        });
    }
    private void requestMessageList() {
        // The presenter is created lazily, so both initViews() and onResume() can call this method
        // in either order.
        if (presenter==null){
            presenter=new MessageCenterPresenter(this);
        }
        presenter.getMessageList(1,10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen returns to the foreground, resetting pageIndex and
        // loadingMore so the reply replaces the list.
        pageIndex=1;
        loadingMore=false;
        requestMessageList();
    }

    @Override
    public void showMessageList(ZYMessageCenterBean bean) {
        // A reply with no result data only changes the screen on page 1, where it shows the empty
        // state. On a later page it is ignored.
        if(bean.getResultData()==null){
            if (pageIndex==1){//第一页的时候数据为空时
                classTypeNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }else {
            // A haveNextPage of 0 stops further load-more. Example: a first-page reply with 3
            // items and haveNextPage 0 first shows the empty view here, then the branch below adds
            // the 3 items and shows the list again. Only an empty first page stays on the empty
            // view.
            if (bean.getResultData().getHaveNextPage()==0){
                if (!loadingMore){
                    classTypeNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (!loadingMore){
                newsList.clear();
                if (bean.getResultData().getNewsList()!=null&&bean.getResultData().getNewsList().size()!=0){//判断是否有数据
                    newsList.addAll(bean.getResultData().getNewsList());
                    adapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }else {
                    classTypeNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }else {
                // Appended pages are added as received. A null list leaves the current items and
                // views unchanged.
                if (bean.getResultData().getNewsList()!=null) {
                    newsList.addAll(bean.getResultData().getNewsList());
                    adapter.notifyDataSetChanged();
                    classTypeNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
            }
        }



    @Override
    public void showInsertResult(InsertMessAgeBean bean) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Guards against a null layout field, which is what the binding leaves after unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage2(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.top_title_back)
    public void onViewClicked() {
        finish();
    }
}
