/*
 * Shows the cities of the province picked in ZYMyCityActivity and saves the one the user taps.
 * initViews reads the province's table id and list position from the intent and asks TownPresenter
 * for its cities; showTownList fills the list. A tap stores the province and city positions in
 * UserSettings, remembers the city's name and table id, and asks the presenter to keep the city.
 * showKeepCityResult then posts a MyTownEvent with that name and id and closes this screen, or
 * shows the error.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.TownPresenter;
import com.welvivio.teachercert.view.adapter.MyTownAdapter;
import com.welvivio.teachercert.view.bean.ZYKeepCityBean;
import com.welvivio.teachercert.view.bean.ZYMyTownBean;
import com.welvivio.teachercert.view.bean.event.MyTownEvent;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.TownContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZYMyTownActivity extends BaseActivity implements TownContract.TownView {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.my_city_recycler)
    RecyclerView myCityRecycler;

    /**
     * Position of the province in the previous list, 0 when the extra is absent.
     */
    private int provincePosition;
    /**
     * cityName and townTableId hold the tapped city until showKeepCityResult posts them.
     */
    private String cityName;
    private String townTableId;

    private TownPresenter townPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zymy_town;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        String tableId = intent.getStringExtra("tableId");
        provincePosition = intent.getIntExtra("provinceposition", 0);
        topTitleContentTv.setText("我的城市");
        townPresenter = new TownPresenter(this);
        // Integer.parseInt throws NumberFormatException when the tableId extra is missing or not
        // numeric.
        townPresenter.loadCities(Integer.parseInt(tableId));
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
    public void onStateChanged(int from) {

    }

    @OnClick(R.id.top_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showTownList(final ZYMyTownBean bean) {
        final List<ZYMyTownBean.ChengshiBean> cities = bean.getResultData().getChengshi();
        MyTownAdapter myTownAdapter = new MyTownAdapter(this, cities, provincePosition);
        myCityRecycler.setLayoutManager(new LinearLayoutManager(this));
        myCityRecycler.setAdapter(myTownAdapter);
        myCityRecycler.setNestedScrollingEnabled(false);
        myTownAdapter.setListener(new MyTownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions are saved before the keepCity request, so they are stored whether or
                // not the server accepts it.
                UserSettings.setProvincePosition(provincePosition);
                UserSettings.setCityPosition(position);
                cityName = cities.get(position).getCityName();
                townTableId = cities.get(position).getTableId();
                townPresenter.keepCity(Integer.parseInt(townTableId));
            }
        });
    }

    @Override
    public void showKeepCityResult(ZYKeepCityBean bean) {
        if (TextUtils.equals(bean.getResult(), "true")) {
            // ZYMyCityActivity subscribes to MyTownEvent and finishes when isBar() is true, so
            // both picker screens can close together.
            EventBus.getDefault().post(new MyTownEvent(true, cityName, townTableId));
            finish();
        } else {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

}
