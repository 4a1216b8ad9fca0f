/*
 * Shows the user's profile page. initData creates a CardPresenter and asks it for user info, and
 * the reply comes back through showUserInfo, which caches the profile fields, saves the mobile
 * number in UserSettings and fills the name, city and avatar views. Login state comes from
 * UserSettings.getGroupId(): an empty id shows the not-logged-in row and sends any click to
 * showToast, while a non-empty id lets onViewClicked open the screen for the tapped view. The scan
 * icon starts CaptureActivity with request code 1, and onActivityResult forwards the scanned text
 * as a url. After the fragment has been paused, onResume fetches the profile again.
 */
package com.welvivio.teachercert.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.yzq.testzxing.zxing.android.CaptureActivity;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.CardPresenter;
import com.welvivio.teachercert.view.activity.ZYClassShouCangActivity;
import com.welvivio.teachercert.view.activity.ZYDownLoadManagerActivity;
import com.welvivio.teachercert.view.activity.ZYFuntalkActivity;
import com.welvivio.teachercert.view.activity.ZYGuangGaoActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYMyCityActivity;
import com.welvivio.teachercert.view.activity.ZYMyOrderActivity;
import com.welvivio.teachercert.view.activity.ZYPersonalDataActivity;
import com.welvivio.teachercert.view.activity.ZYSettingActivity;
import com.welvivio.teachercert.view.bean.ZYGetUserInfo;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.MyContract;
import com.welvivio.teachercert.view.customview.ZYCircleImageView;
import com.welvivio.teachercert.view.utils.AppMarketUtil;

public class ZYMyFragment extends BaseFragment implements MyContract.MyView {

    @BindView(R.id.my_compile)
    ImageView myCompile;
    @BindView(R.id.my_head_img)
    ZYCircleImageView myHeadImg;
    @BindView(R.id.tvNoLogin)
    TextView tvNoLogin;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.my_content)
    TextView myContent;
    @BindView(R.id.my_tuichu_rela)
    RelativeLayout myTuichuRela;
    @BindView(R.id.shoucang_class)
    TextView shoucangClass;
    @BindView(R.id.lixian_class)
    TextView lixianClass;
    @BindView(R.id.my_dingdan_rela)
    RelativeLayout myDingdanRela;
    @BindView(R.id.fuwu_rela)
    RelativeLayout fuwuRela;
    @BindView(R.id.my_city_rela)
    RelativeLayout myCityRela;
    @BindView(R.id.tuijian_rela)
    RelativeLayout tuijianRela;
    /**
     * Set in onCreateView and released in onDestroyView. Unbinding nulls every bound view field,
     * which is what the null check in showUserInfo relies on.
     */
    Unbinder unbinder;
    @BindView(R.id.shezhi_rela)
    RelativeLayout shezhiRela;
    private CardPresenter presenter;
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    /**
     * These hold the profile values from the last successful showUserInfo. They stay null until
     * then and are sent unchanged as extras to ZYPersonalDataActivity.
     */
    private String mobile;
    private String nickName;
    private String headImageUrl;
    private String sex;
    private String xueLi;
    private String xueLiId;
    private String workNianXian;
    private String workNianXianId;
    /**
     * Cleared by initData and set by onPause. onResume refreshes only when it is true, so a resume
     * that does not follow a pause skips the extra fetch.
     */
    private boolean hasPaused;
    @BindView(R.id.city_name)
    TextView cityName;
    @BindView(R.id.my_noLogin_rela)
    RelativeLayout myNoLoginRela;
    @BindView(R.id.my_sao)
    ImageView my_sao;

    /**
     * Returns true only when Build.BRAND equals the one brand literal here, ignoring case; in that
     * case AppMarketUtil's brand-specific opener gets the package name. Any other non-empty brand
     * uses the generic opener, and an empty or null brand opens nothing and returns false. The
     * tuijian_rela click ignores the result.
     */
    public static boolean openAppMarket(Context context) {
        boolean isHuawei = false;
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            if (brand.equalsIgnoreCase("HUAWEI")) {
                AppMarketUtil.openHuaweiMarket(context,"com.welvivio.teachercert");
                isHuawei = true;
            } else {
                AppMarketUtil.openAppMarket(context);
            }
        }
        return isHuawei;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_layout;
    }

    @Override
    public void initData() {
        hasPaused = false;
        // The presenter is handed this view so it can report back through showUserInfo. onResume
        // reuses the same instance.
        presenter = new CardPresenter(this);
        presenter.getUserInfo();
        if (TextUtils.isEmpty(UserSettings.getGroupId())) {
            //说明没有登录
            myTuichuRela.setVisibility(View.GONE);
            myNoLoginRela.setVisibility(View.VISIBLE);
        } else {
            presenter.getUserInfo();
            myTuichuRela.setVisibility(View.VISIBLE);
            myNoLoginRela.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife wires the annotated fields and click listeners onto the view that
        // BaseFragment builds. The Unbinder it returns must be released once, in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches their click listeners. A second call on the
        // same binding throws.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String msg) {
    }

    @OnClick({R.id.my_compile, R.id.my_tuichu_rela, R.id.shoucang_class, R.id.lixian_class, R.id.my_dingdan_rela, R.id.fuwu_rela,
            R.id.my_city_rela, R.id.tuijian_rela, R.id.shezhi_rela, R.id.my_noLogin_rela, R.id.my_sao})
    public void onViewClicked(View view) {
        // A null or empty group id counts as logged out. Every click, including the not-logged-in
        // row, then goes to showToast, which hands the message to UserSettings.logoutToLogin.
        if (TextUtils.isEmpty(UserSettings.getGroupId())) {
            showToast("重新登录");
        } else {
            Intent intent;
            switch (view.getId()) {
                case R.id.my_compile:
                    intent = new Intent(getActivity(), ZYPersonalDataActivity.class);//修改用户信息界面
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("headImageUrl", headImageUrl);
                    intent.putExtra("sex", sex);
                    intent.putExtra("xueLi", xueLi);
                    intent.putExtra("xueLiId", xueLiId);
                    intent.putExtra("workNianXian", workNianXian);
                    intent.putExtra("workNianXianId", workNianXianId);
                    startActivity(intent);
                    break;
                // The profile row opens the same editor with the same extras as the edit icon.
                case R.id.my_tuichu_rela:
                    intent = new Intent(getActivity(), ZYPersonalDataActivity.class);//修改用户信息界面
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("headImageUrl", headImageUrl);
                    intent.putExtra("sex", sex);
                    intent.putExtra("xueLi", xueLi);
                    intent.putExtra("xueLiId", xueLiId);
                    intent.putExtra("workNianXian", workNianXian);
                    intent.putExtra("workNianXianId", workNianXianId);
                    startActivity(intent);
                    break;
                case R.id.shoucang_class:
                    startActivity(new Intent(context, ZYClassShouCangActivity.class));
                    break;
                case R.id.lixian_class:
                    startActivity(new Intent(context, ZYDownLoadManagerActivity.class));
                    break;
                case R.id.my_dingdan_rela:
                    startActivity(new Intent(context, ZYMyOrderActivity.class));
                    break;
                case R.id.fuwu_rela:
                    startActivity(new Intent(context, ZYFuntalkActivity.class));
                    break;
                case R.id.my_city_rela:
                    startActivity(new Intent(getActivity(), ZYMyCityActivity.class));
                    break;
                case R.id.tuijian_rela:
                    openAppMarket(context);
                    break;
                case R.id.shezhi_rela:
                    startActivity(new Intent(getActivity(), ZYSettingActivity.class));
                    break;
                case R.id.my_noLogin_rela:
                    startActivity(new Intent(getActivity(), ZYLoginActivity.class));
                    break;
                case R.id.my_sao:
                    // From API 23 the camera permission is requested at runtime. Below that it is
                    // granted at install time, so the scanner starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A new RxPermissions is created on each click. request emits true only if
                        // the user granted the camera permission.
                        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            Intent intent = new Intent(context, CaptureActivity.class);
                                            // onActivityResult checks for request code 1 to pick
                                            // up the scan result.
                                            startActivityForResult(intent, 1);
                                        } else {
                                            Toast.makeText(context, "请开启对应权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } else {
                        startActivityForResult(new Intent(context, CaptureActivity.class), 1);
                    }
                    break;

            }
        }
    }

    @Override
    public void showUserInfo(ZYGetUserInfo getUserInfo) {
        // A reply that arrives after onDestroyView finds the bound views nulled and is dropped.
        if (cityName == null) {
            return;
        }
        // Only a result equal to the string "true" updates anything. Any other reply leaves the
        // views and cached fields as they were.
        if (TextUtils.equals(getUserInfo.getResult(), "true")) {
            nickName = getUserInfo.getData().getNickName();
            headImageUrl = getUserInfo.getData().getHeadImageUrl();
            sex = getUserInfo.getData().getSex();
            xueLi = getUserInfo.getData().getXueLi();
            xueLiId = getUserInfo.getData().getXueLiId();
            workNianXian = getUserInfo.getData().getWorkNianXian();
            workNianXianId = getUserInfo.getData().getWorkNianXianId();
            mobile = getUserInfo.getData().getMobile();
            UserSettings.setMobile(mobile);
            String cityName = getUserInfo.getData().getCityName();
            this.cityName.setText(cityName);

            // A non-empty URL goes through UserSettings.resolveUrl and is loaded by Picasso,
            // showing the default head drawable while loading and on failure. With no URL, Glide
            // loads that same drawable, replacing any avatar shown before.
            if (!TextUtils.isEmpty(headImageUrl)) {
                Picasso.with(context)
                        .load(UserSettings.resolveUrl(headImageUrl))
                        .placeholder(R.drawable.ic_head)
                        .error(R.drawable.ic_head)
                        .into(myHeadImg);

            } else {
                Glide.with(context)
                        .load(R.drawable.ic_head)
                        .asBitmap()
                        .into(myHeadImg);
            }

            // The header shows the nickname, or the mobile number when the nickname is null or
            // empty.
            if (!TextUtils.isEmpty(nickName)) {
                myPhone.setText(nickName);
            } else {
                myPhone.setText(mobile);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // This serves as the logged-out path from onViewClicked. Instead of showing a plain toast,
        // it passes the message to UserSettings.logoutToLogin with the flag 1.
        UserSettings.logoutToLogin(context, msg, 1);
    }

    @Override
    public void onResume() {
        //用户信息需要修改后更新下数据
        super.onResume();
        // Refreshes only after a pause and while getUserVisibleHint() is true. It then switches
        // the two rows the same way initData does.
        if (hasPaused && getUserVisibleHint()) {
            // A null presenter means initData has not run. That case gets the logged-out layout,
            // the same as an empty group id.
            if (presenter != null && !TextUtils.isEmpty(UserSettings.getGroupId())) {
                presenter.getUserInfo();
                myTuichuRela.setVisibility(View.VISIBLE);
                myNoLoginRela.setVisibility(View.GONE);
            } else {
                myTuichuRela.setVisibility(View.GONE);
                myNoLoginRela.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arms the refresh in onResume, so returning from another screen, such as the profile
        // editor, reloads the user info.
        hasPaused = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and request code 1 comes from the scan click. The scanner's
        // text arrives in the codedContent extra and is passed on unchanged as the url, with a
        // fixed title.
        if (resultCode == -1 && requestCode == 1) {
            String result = data.getStringExtra("codedContent");
            Intent it = new Intent(getActivity(), ZYGuangGaoActivity.class);//详情界面
            it.putExtra("url", result);
            it.putExtra("title", "示例教师资格证");
            startActivity(it);
        }
    }
}
