/*
 * Shows one course package from values passed in the launching Intent, and lets the user enrol,
 * buy, share or watch a trial video. initViews reads the extras into fields and fills in the
 * header, price and highlight tags. It also builds four tab fragments and creates two presenters.
 * Clicks go through onViewClicked to either the free-enrol presenter or the order presenter, and
 * their results come back through showData and onOrderCreated. Time on the page is measured from
 * onResume and saved once per visit in onPause or onDestroy.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.CourseDetailsPresenter;
import com.welvivio.teachercert.presenter.CoursePayPresenter;
import com.welvivio.teachercert.view.bean.CreateOrderId;
import com.welvivio.teachercert.view.bean.ZYClassBean;
import com.welvivio.teachercert.view.bean.ZYCourseDetailsBean;
import com.welvivio.teachercert.view.bean.event.MyMainActivityEvent;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.CourseDetailsView;
import com.welvivio.teachercert.view.contract.OrderView;
import com.welvivio.teachercert.view.customview.ConfirmDialog;
import com.welvivio.teachercert.view.customview.NoScrollViewPager;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.fragment.ZYClassCatalogFragment;
import com.welvivio.teachercert.view.fragment.ZYClassIntroduceFragment;
import com.welvivio.teachercert.view.fragment.ZYStudentEvaluateFragment;
import com.welvivio.teachercert.view.fragment.ZYTeacherFragment;
import com.welvivio.teachercert.view.tracking.StatEvent;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.tracking.StatisticsUtils;
import com.welvivio.teachercert.view.utils.FlowLayout;
import com.welvivio.teachercert.view.zytv.danmaku.ijk.media.view.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 课程详情页面
 */

public class ZYCourseDetailsActivity extends BaseActivity implements CourseDetailsView.CourseDetailsCallback, OrderView.OrderCallback {

    /**
     * Halved when passed to setOffscreenPageLimit, giving 4; with four tabs that keeps every other
     * page alive, so switching tabs does not rebuild fragments.
     */
    public static final int MAX_OFFSCREEN_PAGES = 8;

    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.course_details_name)
    TextView courseDetailsName;
    @BindView(R.id.course_details_classNum)
    TextView courseDetailsClassNum;
    @BindView(R.id.vpCourse)
    NoScrollViewPager vpCourse;
    @BindView(R.id.course_details_money)
    TextView courseDetailsMoney;
    @BindView(R.id.course_details_buyNum)
    TextView courseDetailsBuyNum;
    @BindView(R.id.course_details_fuwu)
    LinearLayout courseDetailsFuwu;
    @BindView(R.id.pay_order_but)
    Button payOrderBut;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    @BindView(R.id.video_m3u8_player)
    VideoPlayView videoM3u8Player;
    @BindView(R.id.video_image)
    ImageView videoImage;
    @BindView(R.id.video_miaoshu)
    TextView videoMiaoshu;
    @BindView(R.id.video_rela)
    RelativeLayout videoRela;
    @BindView(R.id.course_rela)
    RelativeLayout courseRela;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.zycourse_image)
    ImageView zycourseImage;
    @BindView(R.id.calender_fenxiang)
    ImageView calenderFenxiang;
    @BindView(R.id.course_include)
    RelativeLayout courseInclude;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    /**
     * Used only for free packages (price 0); its request enrols the user and the reply arrives in
     * showData.
     */
    private CourseDetailsPresenter freeEnrollPresenter;
    /**
     * Used only for paid packages; it is created with packageId, and createOrder reports back
     * through onOrderCreated.
     */
    private CoursePayPresenter payPresenter;
    /**
     * Raw text and URLs from the Intent; any may be null if the extra was absent, and the
     * TextUtils.isEmpty checks below treat null and empty alike.
     */
    private String mingShiJieShao, keChengJieShao, taoCanFengMianTu, taoCanShiTingUrl;
    private ArrayList<Fragment> fragments;

    /**
     * Used by the free-enrol call, the tab fragments and the share URL; on the free-enrol path it
     * must be a decimal integer.
     */
    private String packageId;
    /**
     * A value of 0 selects the free path in two places: the button label and the click handler.
     */
    private double packagePrice;
    /**
     * Share link, built in initViews from the base URL, packageId and group id.
     */
    private String catalogUrl;
    private String packageTypeName;
    private String extraText;


    /**
     * The order must match the fragments added in initViews, since tab i labels fragment i.
     */
    private String[] getTabTitles() {
        return new String[]{"课程目录", "课程介绍", "老师介绍", "学员评价"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zycourse_details;
    }

    @Override
    public void initViews() {
        // Registers this page with the application's activity lists; removeActivity is called
        // again in onPause and onDestroy.
        ZYApplication.getInstance().addActivity(this);
        ZYApplication.getInstance().addOrderActivity(this);

        Intent intent = getIntent();
        packageTypeName = intent.getStringExtra("PackageTypeName");
        if (!TextUtils.isEmpty(packageTypeName)) {
            courseDetailsName.setText(packageTypeName);
        }

        String Num = intent.getStringExtra("Num");
        if (!TextUtils.isEmpty(Num)) {
            courseDetailsClassNum.setText(Num + "课时");
        }

        // A missing extra gives 0, which the page treats as a free package. The price is shown by
        // string concatenation, so 99.5 displays as "99.5" and 0 as "0.0".
        packagePrice = intent.getDoubleExtra("PackagePrice", 0);
        courseDetailsMoney.setText(packagePrice + "");
        //是否购买
        int isGouMai = intent.getIntExtra("IsGouMai", 0);
        // Button label: a free package already bought (IsGouMai 1) reads "start learning", any
        // other free package reads "enrol now", and any nonzero price reads "buy now".
        if (packagePrice == 0) {
            if (isGouMai == 1) {
                payOrderBut.setText("立即学习");
            } else {
                payOrderBut.setText("立即报名");
            }
        } else {
            payOrderBut.setText("立即购买");
        }

        String GouMaiCount = intent.getStringExtra("GouMaiCount");
        if (!TextUtils.isEmpty(GouMaiCount)) {
            courseDetailsBuyNum.setText(GouMaiCount + "人已购买");
        }
        keChengJieShao = intent.getStringExtra("KeChengJieShao");
        mingShiJieShao = intent.getStringExtra("MingShiJieShao");
        taoCanFengMianTu = intent.getStringExtra("TaoCanFengMianTu");

        String SuoKeMiaoShu = intent.getStringExtra("SuoKeMiaoShu");
        taoCanShiTingUrl = intent.getStringExtra("TaoCanShiTingURL");
        // Unchecked cast of a serializable extra; a null or empty list adds no tags.
        List<ZYClassBean.TaoCanMaiDianBean> mdList = (List<ZYClassBean.TaoCanMaiDianBean>) intent.getSerializableExtra("TaoCanMaiDian");
        //标签
        addPackageHighlights(mdList);

        List kcmlList = (List) intent.getSerializableExtra("API_KeChengMuLu");
        packageId = intent.getStringExtra("PackageId");
        fragments = new ArrayList<>();
        // Swiping between pages is allowed, and the tab strip also switches pages.
        vpCourse.setCanScroll(true);
        vpCourse.setOffscreenPageLimit(MAX_OFFSCREEN_PAGES / 2);


        fragments.clear();
        fragments.add(ZYClassCatalogFragment.newInstance(packageId));
        fragments.add(ZYClassIntroduceFragment.newInstance(keChengJieShao));
        fragments.add(ZYTeacherFragment.newInstance(mingShiJieShao));
        fragments.add(ZYStudentEvaluateFragment.newInstance(packageId));
        // Binds the tab titles to the four fragments and selects page 0; the title of tab 0 is
        // then bolded to mark the starting selection.
        slTab.setViewPager(vpCourse, getTabTitles(), this, fragments, 0);
        slTab.getTitleView(0).getPaint().setFakeBoldText(true);//字体加粗

        freeEnrollPresenter = new CourseDetailsPresenter(this);
        payPresenter = new CoursePayPresenter(this, this, packageId);

        // Starts with the cover shown and the player hidden; the cover is replaced only on a tap
        // or, below, when opened in landscape.
        videoRela.setVisibility(View.VISIBLE);
        videoM3u8Player.setVisibility(View.GONE);

        // Without a trial URL, the play icon is hidden and the description banner shows only when
        // SuoKeMiaoShu has text. With a trial URL, the play icon shows and the banner is hidden.
        // Both cases load the cover image and fall back to the bundled class_bg drawable when no
        // cover URL is given.
        if (TextUtils.isEmpty(taoCanShiTingUrl)) {
            if (TextUtils.isEmpty(SuoKeMiaoShu)) {
                courseRela.setVisibility(View.GONE);
            } else {
                courseRela.setVisibility(View.VISIBLE);
                videoMiaoshu.setText(SuoKeMiaoShu);
            }
            videoImage.setVisibility(View.GONE);
            if (TextUtils.isEmpty(taoCanFengMianTu)) {
                com.bumptech.glide.Glide.with(this).load(R.drawable.class_bg).into(zycourseImage);
            } else {
                com.bumptech.glide.Glide.with(this).load(UserSettings.resolveUrl(taoCanFengMianTu)).into(zycourseImage);
            }
        } else {
            videoImage.setVisibility(View.VISIBLE);
            courseRela.setVisibility(View.GONE);
            if (TextUtils.isEmpty(taoCanFengMianTu)) {
                com.bumptech.glide.Glide.with(this).load(R.drawable.class_bg).into(zycourseImage);
            } else {
                com.bumptech.glide.Glide.with(this).load(UserSettings.resolveUrl(taoCanFengMianTu)).into(zycourseImage);
            }
        }

        // Example: packageId "12" yields the base URL + ".../KeChengMuLu.aspx?PackageId=12&GId=" +
        // the stored group id; a null packageId appears as "null" in the string.
        catalogUrl = UserSettings.getBaseUrl() + "/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/KeChengMuLu.aspx?PackageId=" + packageId + "&GId=" + UserSettings.getGroupId();

        // When opened in landscape with a trial URL, the cover is skipped and playback starts at
        // once, using the same steps as the cover tap.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !TextUtils.isEmpty(taoCanShiTingUrl)) {
            videoRela.setVisibility(View.GONE);
            videoM3u8Player.setVisibility(View.VISIBLE);
            videoM3u8Player.setLive(false);
            videoM3u8Player.play(UserSettings.resolveUrl(taoCanShiTingUrl));
            videoM3u8Player.setVisibleLine(false);
        }

        // The player's fullscreen button toggles orientation: in landscape it passes true and
        // requests portrait, otherwise it passes false and requests landscape.
        videoM3u8Player.findViewById(R.id.view_jky_player_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            }
        });
    }

    private boolean isPortrait = true;

    /**
     * true requests portrait and false requests landscape; this only makes the request, and the
     * system applies the rotation.
     */
    private void setOrientation(boolean isPortrait) {
        if (isPortrait) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * Returns the Intent-supplied teacher text, or null if the extra was absent.
     */
    public String getMingShiJieShao() {
        return mingShiJieShao;
    }

    /**
     * Returns the Intent-supplied course text, or null if the extra was absent.
     */
    public String getKeChengJieShao() {
        return keChengJieShao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all five clickable views; each id listed in the annotation is dispatched
     * by the switch below.
     */
    @OnClick({R.id.course_details_fuwu, R.id.pay_order_but, R.id.video_rela, R.id.login_finsh, R.id.calender_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.course_details_fuwu:
                //跳转至FunTalk页面
                Intent intent = new Intent(activity, ZYFuntalkActivity.class);
                startActivity(intent);
                break;
            // Free packages enrol directly, and Integer.parseInt throws NumberFormatException if
            // packageId is null or not a decimal integer. Paid packages create an order first.
            case R.id.pay_order_but:
                //判断包是不是0，如果为0直接立即报名
                if (packagePrice == 0) {
                    freeEnrollPresenter.loadCourseDetails(Integer.parseInt(packageId));
                } else {
                    payPresenter.createOrder();
                }
                break;
            case R.id.login_finsh:
                this.finish();
                break;
            // Tapping the cover plays the trial only when a URL exists; otherwise the tap does
            // nothing.
            case R.id.video_rela:
                //播放
                if (!TextUtils.isEmpty(taoCanShiTingUrl)) {
                    videoRela.setVisibility(View.GONE);
                    videoM3u8Player.setVisibility(View.VISIBLE);
                    videoM3u8Player.setLive(false);
                    videoM3u8Player.play(UserSettings.resolveUrl(taoCanShiTingUrl));
                    videoM3u8Player.setVisibleLine(false);
                }
                break;
            // Shares the catalog link built in initViews, with fixed title and description text.
            case R.id.calender_fenxiang:
                //分享
                ShareDialogs.shareWebPageDetailed(this, catalogUrl,
                        "我在乐学教师APP上发现一门好课， 快来一起学习吧~", "更多精彩，尽在乐学教师");
                break;
        }

    }

    //标签
    private void addPackageHighlights(List<ZYClassBean.TaoCanMaiDianBean> mdList) {
        // A null or empty list leaves the tag area untouched.
        if (mdList == null || mdList.size() == 0) {
            return;
        }
        for (int i = 0; i < mdList.size(); i++) {
            // Inflating with flow as parent but not attaching gives the tag FlowLayout's layout
            // params, and addView then attaches it. One tag is added per entry, in list order.
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.adapter_tao_can_miao_shu_item, flow, false);
            tv.setText(mdList.get(i).getTaoCanMaiDian());
            flow.addView(tv);
        }
    }

    @Override
    public void showData(ZYCourseDetailsBean courseDetailsBean) {
        // The server reports failure as the string "false"; its message is then shown and no
        // dialog appears. Any other value, including null, counts as success.
        if (TextUtils.equals(courseDetailsBean.getResult(), "false")) {
            Toast.makeText(this, courseDetailsBean.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        // Confirming posts a MyMainActivityEvent(true, 3) for other screens subscribed to it and
        // then closes this page.
        ConfirmDialog.newInstance("温馨提示", "请前往“学习中心学习”", "稍后在说", "立即前往").setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                //跳转到我的学习
                EventBus.getDefault().post(new MyMainActivityEvent(true, 3));
                ZYCourseDetailsActivity.this.finish();
            }
        }).show(getSupportFragmentManager());

    }

    @Override
    public void onOrderCreated(CreateOrderId createOrderId) {
        // There are three outcomes. A result of "true" with a non-empty order id opens the payment
        // page, carrying the id and package details. A result of "true" with IsYiCunZai "1" offers
        // to open the order list because an unpaid order exists. Anything else shows a failure
        // toast.
        if (createOrderId.getResult().equals("true")) {

            if (createOrderId.getOrderId() != null && (!createOrderId.getOrderId().equals(""))) {
                String OrderId = createOrderId.getOrderId();
                //立即购买
                Intent intent = new Intent(this, ZYOrderPayActivity.class);
                intent.putExtra("OrderId", OrderId);
                intent.putExtra("State", "False");
                intent.putExtra("packageTypeName", packageTypeName);
                intent.putExtra("packagePrice", packagePrice);
                intent.putExtra("TaoCanFengMianTu", taoCanFengMianTu);
                startActivity(intent);
            } else if (createOrderId.getIsYiCunZai().equals("1")) {
                //创订单失败   已经存在
                ConfirmDialog.newInstance("提示", "您尚有未支付订单，是否跳转到订单详情？", "取消", "确认").setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //跳转到我的订单
                        Intent intent = new Intent(activity, ZYMyOrderActivity.class);
                        startActivity(intent);
                    }
                }).show(getSupportFragmentManager());
            } else {
                //创订单失败
                Toast.makeText(this, "生成订单号失败", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "生成订单号失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * In landscape, the first back press only requests portrait and leaves the page open; a back
     * press in portrait finishes the page.
     */
    @Override
    public void onBackPressed() {
        if (!isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /*-------------------------------------------------------------------------------------------------------
    *   Tracking
    * -----------------------------------------------------------------------------------------------------*/
    private long startTime = 0;

    @Override
    protected void onResume() {
        // The timer starts only when it is not already running, so a resume without a pause in
        // between does not reset it.
        super.onResume();
        // 记录开始时间
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPause() {
        // Stops playback, unregisters from the application list and saves the time on screen; each
        // pause ends one timed visit.
        videoM3u8Player.stop();
        ZYApplication.getInstance().removeActivity(this);
        recordStudyTime();  // 记录停留时间
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Repeats the pause cleanup; recordStudyTime does nothing here if onPause already saved
        // and reset the timer.
        videoM3u8Player.stop();
        ZYApplication.getInstance().removeActivity(this);
        recordStudyTime();  // 记录停留时间
        super.onDestroy();
    }

    private void recordStudyTime() {
        // Saves whole seconds on screen: 95,400 ms since onResume becomes 95. Resetting startTime
        // to 0 stops a second call from saving the same visit again and lets the next onResume
        // restart the timer.
        if (startTime != 0L) {
            StatReporter.save(new StatEvent((int) (System.currentTimeMillis() - startTime) / 1000,
                    "N2002_set_meal_page", "N2002_set_meal_page", StatisticsUtils.getCurrentTime()));
            startTime = 0L;
        }
    }
}
