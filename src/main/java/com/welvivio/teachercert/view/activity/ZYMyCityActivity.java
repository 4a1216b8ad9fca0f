/*
 * Shows the province-level list for choosing the user's city and hands the chosen province on to
 * ZYMyTownActivity. initViews registers for EventBus and asks CityPresenter for provinces. The
 * presenter answers through showProvinceData, which builds the list and its click handler. A click
 * passes the province's table id and its list position to ZYMyTownActivity. A MyTownEvent whose
 * isBar() is true closes this screen as well, so both screens can go away once a city is kept;
 * onDestroy unregisters, pairing the register in initViews.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.CityPresenter;
import com.welvivio.teachercert.view.adapter.CityAdapter;
import com.welvivio.teachercert.view.bean.ZYProvinceBean;
import com.welvivio.teachercert.view.bean.event.MyTownEvent;
import com.welvivio.teachercert.view.live.MyCityContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述	      我的城市 省级城市列表展示
 */

public class ZYMyCityActivity extends BaseActivity implements MyCityContract.MyCityView {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.my_city_recycler)
    RecyclerView myCityRecycler;

    private String tableId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zymy_city;
    }

    @Override
    public void initViews() {
        // Registering here makes onNavigationBarEvent live; because that subscriber is sticky, the
        // last sticky MyTownEvent is delivered right at this call.
        EventBus.getDefault().register(this);
        topTitleContentTv.setText("我的城市");
        // The presenter is held only by this local; its answer comes back through the MyCityView
        // methods below.
        CityPresenter cityPresenter = new CityPresenter(this);
        cityPresenter.loadProvinces();
    }

    @Override
    public void onRequestStart(Object tag) {

    }

    @Override
    public void onRequestError(Object tag, Object ex) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // EventBus keeps a reference to each registered subscriber, so without this the destroyed
        // activity would still receive events and stay reachable.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStateChanged(int from) {

    }

    @OnClick(R.id.top_title_back)
    public void onViewClicked() {
        finish();
    }

    /*显示界面数据*/
    @Override
    public void showProvinceData(final ZYProvinceBean province) {
        // The same getChengshi() list backs the adapter and is looked up again by position when a
        // row is clicked.
        final List<ZYProvinceBean.ChengshiBean> cities = province.getResultData().getChengshi();
        CityAdapter cityAdapter = new CityAdapter(this, cities, tableId);
        myCityRecycler.setLayoutManager(new LinearLayoutManager(this));
        myCityRecycler.setAdapter(cityAdapter);
        myCityRecycler.setNestedScrollingEnabled(false);
        cityAdapter.setListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(int position) {
                // position indexes the list the adapter shows, so the third row sends the third
                // province's table id; ZYMyTownActivity parses that id as an int and keeps the
                // position.
                String tableId = province.getResultData().getChengshi().get(position).getTableId();
                Intent intent = new Intent(ZYMyCityActivity.this, ZYMyTownActivity.class);
                intent.putExtra("tableId", tableId);
                intent.putExtra("provinceposition", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread even when the event was
     * posted before this screen registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNavigationBarEvent(MyTownEvent event) {
        if (event.isBar()) {
            finish();
        }
    }

}
