/*
 * Shows one exam subject's home tab: a banner carousel, a chapter tree and four entry buttons, and
 * opens the matching activity for each button. onCreateView binds the views, registers a local
 * broadcast receiver and then calls setupViews, which starts both presenters. The view callbacks
 * (onHomeItemsLoaded, onBannerLoaded, onKaoDianLoaded, onZuJuanLoaded) fill the tree and banner or
 * launch activities. Tree-item broadcasts come back through ZhangJieReceiver into queryByLevel,
 * which resolves the chapter ids and asks the presenter for a point paper. Visible time is kept in
 * visibleStartTime across the visibility, resume, pause and destroy callbacks and is reported once
 * per visible span.
 */
package com.welvivio.teachercert.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.Transformer;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.HomeItemPresenter;
import com.welvivio.teachercert.presenter.ZhangJiePresenter;
import com.welvivio.teachercert.view.activity.ZYDatiActivity;
import com.welvivio.teachercert.view.activity.ZYKaoDianExerciseExplainActivity;
import com.welvivio.teachercert.view.activity.ZYMoKaoDaSaiActivity;
import com.welvivio.teachercert.view.activity.ZYShenTiHourActivity;
import com.welvivio.teachercert.view.activity.ZYYearTopicActivity;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;
import com.welvivio.teachercert.view.bean.ZYHomeItemZuJuanBean;
import com.welvivio.teachercert.view.bean.ZYInformationCarousel;
import com.welvivio.teachercert.view.bean.ZYZhangJieKaoDianBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.HomeItemContract;
import com.welvivio.teachercert.view.contract.ZhangJieContract;
import com.welvivio.teachercert.view.customview.RoundedImageView;
import com.welvivio.teachercert.view.tracking.StatEvent;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.tracking.StatisticsUtils;
import com.welvivio.teachercert.view.utils.CarouselImageLoader;
import com.welvivio.teachercert.view.utils.PreferenceUtil;
import com.welvivio.teachercert.view.utils.WebNavigator;
import com.welvivio.teachercert.view.utils.treeView.ExpandableTreeNode;
import com.welvivio.teachercert.view.utils.treeView.TreeAdapter2;
import com.welvivio.teachercert.view.utils.treeView.TreeBuilder;
import com.welvivio.teachercert.view.utils.treeView.TreeNode;
import com.welvivio.teachercert.view.utils.treeView.TreeShowMode;

import java.util.ArrayList;
import java.util.List;

public class ZYHomeItemFragment extends BaseFragment implements OnBannerListener, HomeItemContract.HomeItemView, ZhangJieContract.ZhangJieView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_kaodian)
    TextView tvKaodian;
    @BindView(R.id.tv_mokao)
    TextView tvMokao;
    @BindView(R.id.tv_zhenti)
    TextView tvZhenti;
    @BindView(R.id.tv_zujuan)
    TextView tvZujuan;
    @BindView(R.id.main_list)
    RecyclerView mainList;
    @BindView(R.id.fragment_consultation_scrollview)
    NestedScrollView fragmentConsultationScrollview;
    @BindView(R.id.noData)
    RelativeLayout noData;
    Unbinder unbinder;

    /**
     * Found by id in onCreateView rather than bound, and shows the banner counter as
     * "current/total".
     */
    TextView bannerNumText;
    private String logTag = "ZYHomeItemFragment";
    private TreeAdapter2 treeAdapter;
    /**
     * Set only by onHomeItemsLoaded with a non-empty list; queryByLevel walks it to find the
     * parent ids of a chapter or point.
     */
    private List<ZYHomeItemBean.DataBean> homeItemList;
    /**
     * Holds only banner entries that have an image URL, so index i matches bannerImageUrls index i
     * and the click position.
     */
    private List<ZYInformationCarousel.ResultDataBean.BannerListBean> bannerList;
    private boolean zuJuanLoaded = false;
    private boolean kaoDianLoaded = false;
    private boolean kaoDianPending = false; // 用户已点击考点练习，等待加载完成后启动
    /**
     * Starts as an empty bean and is replaced by startZuJuanExercise whenever a bean with data
     * arrives.
     */
    private ZYHomeItemZuJuanBean zuJuanData = new ZYHomeItemZuJuanBean();
    /**
     * Starts as an empty bean and is replaced by startKaoDianExercise whenever a bean with data
     * arrives.
     */
    private ZYZhangJieKaoDianBean kaoDianData = new ZYZhangJieKaoDianBean();
    /**
     * Static but rebuilt in every onCreateView, so it holds the filter of the most recently
     * created view.
     */
    private static IntentFilter zhangJieFilter;
    private HomeItemPresenter homeItemPresenter;
    private ZhangJiePresenter zhangJiePresenter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver zhangJieReceiver;
    int bannerIntervalMs = 1000;
    /**
     * Denominator of the banner counter; onBannerLoaded sets it to the number of usable image
     * URLs.
     */
    private int bannerCount = 1;
    private long visibleStartTime; // Fragment 可见开始时间
    long lastStatTime;
    private boolean hasPendingStat = false;
    private String sourceTag = "";

    // 轮播图图片URL列表
    private List<String> bannerImageUrls = new ArrayList<>();

    /**
     * siTitle is stored under "key" and erTitle under "ertitle"; getSiTitle and getErTitle read
     * them back for every request, intent and statistics event.
     */
    public static ZYHomeItemFragment newInstance(String erTitle, String siTitle) {
        Bundle args = new Bundle();
        ZYHomeItemFragment fragment = new ZYHomeItemFragment();
        args.putString("key", siTitle);
        args.putString("ertitle", erTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible opens a timing span; becoming hidden closes it and reports the stay
        // time.
        if (isVisibleToUser) {
            // ViewPager中：Fragment切换为可见
            visibleStartTime = System.currentTimeMillis();
        } else {
            reportStayTime();
        }
    }

    /**
     * 上报停留页面事件(N1001_tiku_page)
     */
    private void reportStayTime() {
        // Zero means no open span, so a second call after onPause or a hide reports nothing.
        // Example: a start time 65,400 ms before the call gives a duration of 65 seconds.
        if (visibleStartTime != 0) {
            int duration = (int) (System.currentTimeMillis() - visibleStartTime) / 1000;
            StatEvent event = new StatEvent(duration, "N1001_tiku_page", "N1001_tiku_page", StatisticsUtils.getCurrentTime());
            event.params.put("N_nav_exam_type",StatisticsUtils.toNetworkCode(getErTitle()));
            event.params.put("N_nav_subject_type",StatisticsUtils.toNetworkCode(getSiTitle()));
            StatReporter.save(event);
            // Closing the span here stops onPause, onDestroyView and setUserVisibleHint(false)
            // from reporting the same span twice.
            visibleStartTime = 0;
        }
    }

    /**
     * 上报事件
     */
    private void reportEvent(StatEvent event) {
            // Each click event is tagged with the same exam-type and subject codes as the
            // stay-time event.
            event.params.put("N_nav_exam_type",StatisticsUtils.toNetworkCode(getErTitle()));
            event.params.put("N_nav_subject_type",StatisticsUtils.toNetworkCode(getSiTitle()));
            StatReporter.save(event);
    }


    private String getSiTitle() {
        String siTitle = "";
        assert getArguments() != null;
        siTitle = getArguments().getString("key");
        return siTitle;
    }

    private String getErTitle() {
        String erTitle = "";
        assert getArguments() != null;
        erTitle = getArguments().getString("ertitle");
        return erTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_item_layout;
    }

    @Override
    public void initData() {

    }

    /**
     * The Putonghua exam category shows the no-data view and hides the scrolling content, yet the
     * adapter is still created and both presenters still load.
     */
    private void setupViews() {
        if (TextUtils.equals(getErTitle(), UserSettings.getPutonghua())) {
            noData.setVisibility(View.VISIBLE);
            fragmentConsultationScrollview.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            fragmentConsultationScrollview.setVisibility(View.VISIBLE);
        }
        // The adapter must exist before loadHomeItems starts, because onHomeItemsLoaded hands the
        // built nodes to treeAdapter.
        treeAdapter = new TreeAdapter2(TreeShowMode.SHOW_DEFAULT, getActivity(), getSiTitle());
        mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        mainList.setAdapter(treeAdapter);
        homeItemPresenter = new HomeItemPresenter(this);
        homeItemPresenter.loadHomeItems(getErTitle(), getSiTitle());
        zhangJiePresenter = new ZhangJiePresenter(this, getErTitle());
        zhangJiePresenter.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated by BaseFragment from getLayoutId; ButterKnife.bind then fills the
        // annotated fields through ZYHomeItemFragment_ViewBinding.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        bannerNumText = inflate.findViewById(R.id.tv_banner_num);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        zhangJieFilter = new IntentFilter("com.zhangjie.content");
        // When the view is recreated, the receiver from the previous view is unregistered first,
        // so the fragment keeps one registration and one broadcast runs queryByLevel once.
        if (zhangJieReceiver != null) {
            broadcastManager.unregisterReceiver(zhangJieReceiver);
        }
        zhangJieReceiver = new ZhangJieReceiver();
        broadcastManager.registerReceiver(zhangJieReceiver, zhangJieFilter);
        // setupViews runs last because it uses the bound views noData,
        // fragmentConsultationScrollview and mainList.
        setupViews();
        return inflate;
    }

    /**
     * Turns a tree item id and its level into the chapter, small-chapter and point ids for
     * loadKaoDian, with "0" for each level that does not apply or is not found. Example: level "2"
     * with id "12" under chapter "3" gives seriesId "3", smallId "12", kaodianId "0".
     */
    private void queryByLevel(String id, String level) {
        String seriesId = "0";
        String smallId = "0";
        String kaodianId = "0";
        // Level "1" is a top chapter, so its id is used as the series id directly.
        if (TextUtils.equals("1", level)) {
            seriesId = id;
            smallId = "0";
            kaodianId = "0";
        } else if (TextUtils.equals("2", level)) {
            kaodianId = "0";
            for (int i = 0; i < homeItemList.size(); i++) {
                List<ZYHomeItemBean.DataBean.SmallZhangJieListBean> smallZhangJieList = homeItemList.get(i).getSmallZhangJieList();
                for (int j = 0; j < smallZhangJieList.size(); j++) {
                    if (!id.equals(smallZhangJieList.get(j).getId())) {
                        continue;
                    } else {
                        smallId = id;
                        seriesId = homeItemList.get(i).getId();
                        break;
                    }
                }
            }
        } else {
            smallId = "0";
            seriesId = "0";
            for (int i = 0; i < homeItemList.size(); i++) {
                List<ZYHomeItemBean.DataBean.SmallZhangJieListBean> smallZhangJieList =
                        homeItemList.get(i).getSmallZhangJieList();
                for (int j = 0; j < smallZhangJieList.size(); j++) {
                    List<ZYHomeItemBean.DataBean.SmallZhangJieListBean.KaodianListBean> kaodianList =
                            smallZhangJieList.get(j).getKaodianList();
                    for (int k = 0; k < kaodianList.size(); k++) {
                        {
                            if (!id.equals(kaodianList.get(k).getId())) {
                                continue;
                            } else {
                                kaodianId = id;
                                seriesId = homeItemList.get(i).getId();
                                smallId = smallZhangJieList.get(j).getId();
                                break;
                            }
                        }

                    }
                }
            }
        }
        // The result comes back through onKaoDianLoaded, which opens the answer activity unless a
        // point-practice click is still pending.
        homeItemPresenter.loadKaoDian(getErTitle(), getSiTitle(), seriesId, smallId, kaodianId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the receiver does not outlive the
        // fragment.
        broadcastManager.unregisterReceiver(zhangJieReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重置页面可见时间
        if (visibleStartTime == 0 && getUserVisibleHint()) {
            visibleStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Reports any open span when the view goes away, for the case where no pause or hide was
        // received first.
        reportStayTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportStayTime();
    }

    /**
     * The banner id is bound here but has no case, so banner clicks fall to default; banner item
     * taps go through OnBannerClick.
     */
    @OnClick({R.id.tv_kaodian, R.id.tv_zhenti, R.id.tv_mokao, R.id.tv_zujuan, R.id.banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kaodian:
                StatEvent kaoDianEvent = new StatEvent("N1001_tiku_exam_point_test",
                        "N1001_tiku_exam_point_test", StatisticsUtils.getCurrentTime());
                reportEvent(kaoDianEvent);
                // The flag is set before either path, so a slow load still opens point practice in
                // onKaoDianLoaded instead of the direct answer page.
                kaoDianPending = true;
                // 如果考点数据已加载，直接启动；否则重新请求（等待回调后自动启动）
                if (kaoDianLoaded) {
                    startKaoDianExercise(kaoDianData);
                } else {
                    // All-zero ids request a paper for the whole subject rather than one chapter.
                    homeItemPresenter.loadKaoDian(getErTitle(), getSiTitle(), "0", "0", "0");
                }
                break;
            case R.id.tv_mokao:
                StatEvent mokaoEvent = new StatEvent("N1001_tiku_mock", "N1001_tiku_mock", StatisticsUtils.getCurrentTime());
                reportEvent(mokaoEvent);
                // The flag chooses between the mock activity and the explanation page, which
                // receives "mokao" as its name extra.
                if ((boolean) PreferenceUtil.get(getActivity(), "04", false)) {// 读取 已阅读 标识
                    Intent intent = new Intent(getActivity(), ZYMoKaoDaSaiActivity.class);
                    intent.putExtra("ertitle",getErTitle());
                    intent.putExtra("sititle",getSiTitle());
                    startActivity(intent);
                    Log.d(logTag, "返回为假");
                } else {
                    Intent intent = new Intent(getActivity(), ZYKaoDianExerciseExplainActivity.class);
                    intent.putExtra("name", "mokao");
                    intent.putExtra("ertitle",getErTitle());
                    intent.putExtra("sititle",getSiTitle());
                    startActivity(intent);
                    Log.d(logTag, "返回为真");
                }
                break;
            case R.id.tv_zhenti:
                StatEvent zhentiEvent = new StatEvent("N1001_tiku_past_years_paper",
                        "N1001_tiku_past_years_paper", StatisticsUtils.getCurrentTime());
                reportEvent(zhentiEvent);
                // Same pattern as the mock button: flag "02" chooses the past-paper list or the
                // explanation page with name "zhenti".
                if ((boolean) PreferenceUtil.get(getActivity(), "02", false)) {// 读取 已阅读 标识
                    Intent intent = new Intent(getActivity(), ZYYearTopicActivity.class);
                    intent.putExtra("ertitle",getErTitle());
                    intent.putExtra("sititle",getSiTitle());
                    startActivity(intent);
                    Log.d(logTag, "返回为假");
                } else {
                    Intent intent = new Intent(getActivity(), ZYKaoDianExerciseExplainActivity.class);
                    intent.putExtra("name", "zhenti");
                    intent.putExtra("ertitle",getErTitle());
                    intent.putExtra("sititle",getSiTitle());
                    startActivity(intent);
                    Log.d(logTag, "返回为真");
                }
                break;
            case R.id.tv_zujuan:
                StatEvent zujuanEvent = new StatEvent("N1001_tiku_mind_test_paper",
                        "N1001_tiku_mind_test_paper", StatisticsUtils.getCurrentTime());
                reportEvent(zujuanEvent);
                // When the bean is not yet cached, the presenter loads it and onZuJuanLoaded
                // launches the exercise.
                if (zuJuanLoaded) {
                    startZuJuanExercise(zuJuanData);
                } else {
                    // 数据尚未加载完成，触发加载，等待回调后自动启动
                    homeItemPresenter.loadZuJuan(getErTitle(), getSiTitle());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadingStart() {
    }

    @Override
    public void onLoadingEnd() {

    }

    @Override
    public void onInfoMessage(String message) {
    }

    @Override
    public void onErrorMessage(String message) {
    }

    @Override
    public void onHomeItemsLoaded(ZYHomeItemBean zyHomeItemBean) {
        // A null bean or empty data list leaves homeItemList and the tree as they were.
        if (zyHomeItemBean == null ||
                zyHomeItemBean.getData() == null ||
                zyHomeItemBean.getData().size() == 0) return;
        homeItemList = zyHomeItemBean.getData();
        showTree(homeItemList);
    }

    @Override
    public void onZuJuanLoaded(ZYHomeItemZuJuanBean zyHomeItemZuJuanBean) {
        //启动Activity
        startZuJuanExercise(zyHomeItemZuJuanBean);
    }

    /**
     * The pending flag picks the target: after a point-practice click it goes through
     * startKaoDianExercise, otherwise it opens ZYDatiActivity in mode 2 for a tree-item request.
     */
    @Override
    public void onKaoDianLoaded(ZYZhangJieKaoDianBean zyHomeKaoDianBean) {
        // 根据用户是否刚点击"考点练习"来决定跳转目标
        if (kaoDianPending) {
            // 用户刚点击考点练习，启动考点练习页面
            startKaoDianExercise(zyHomeKaoDianBean);
            // Cleared only after the click has been served, so later tree-item results open the
            // answer page directly.
            kaoDianPending = false;
        } else if (zyHomeKaoDianBean != null) {
            // 启动答题Activity
            Intent intent = new Intent(getActivity(), ZYDatiActivity.class);
            intent.putExtra("EDirID", getErTitle());
            intent.putExtra("FourID", getSiTitle());
            intent.putExtra("key_kaoshi_moshi", 2);
            // If the paper id or subject id is not a whole number, both extras are left out and
            // the activity still starts without them.
            try {
                int paperId = Integer.parseInt(zyHomeKaoDianBean.getData().getPaperId());
                intent.putExtra("key_paper_id", paperId);
                intent.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));
            } catch (Exception e) {
            }
            startActivity(intent);
        }
    }

    /**
     * 启动考点练习页面：已看过说明页直接进入答题页，否则跳转说明页
     */
    private void startKaoDianExercise(ZYZhangJieKaoDianBean zyHomeKaoDianBean) {
        // A null bean or null data opens nothing and leaves the cached kaoDianData as it was.
        if (zyHomeKaoDianBean == null || zyHomeKaoDianBean.getData() == null) return;
        // Caches the bean so a later click can reuse it.
        kaoDianData = zyHomeKaoDianBean;
        String paperId = zyHomeKaoDianBean.getData().getPaperId();
        // Flag "01" records whether the explanation page was seen: if so, open the answer page
        // with the paper id parsed to int; if not, open the explanation page with the id as a
        // string.
        if ((boolean) PreferenceUtil.get(getActivity(), "01", false)) {
            // 已看过说明页，直接进入答题页
            Intent intent = new Intent(getActivity(), ZYDatiActivity.class);
            intent.putExtra("EDirID", getErTitle());
            intent.putExtra("FourID", getSiTitle());
            intent.putExtra("key_kaoshi_moshi", 2);
            try {
                int pid = Integer.parseInt(paperId);
                intent.putExtra("key_paper_id", pid);
                intent.putExtra("key_lanmuid", Integer.parseInt(getSiTitle()));
            } catch (Exception e) {
            }
            startActivity(intent);
            Log.d(logTag, "返回为假");
        } else {
            // 未看过说明页，跳转说明页
            Intent intent = new Intent(getActivity(), ZYKaoDianExerciseExplainActivity.class);
            intent.putExtra("name", "kaodian");
            intent.putExtra("ertitle", getErTitle());
            intent.putExtra("sititle", getSiTitle());
            intent.putExtra("PaperId", paperId);
            startActivity(intent);
            Log.d(logTag, "返回为真");
        }
    }

    /**
     * 启动智能组卷页面：已看过说明页直接进入答题 Activity，否则跳转说明页
     */
    private void startZuJuanExercise(ZYHomeItemZuJuanBean zyHomeItemZuJuanBean) {
        // A null bean or null data opens nothing and leaves zuJuanData unchanged.
        if (zyHomeItemZuJuanBean == null || zyHomeItemZuJuanBean.getData() == null) return;
        zuJuanData = zyHomeItemZuJuanBean;
        ZYHomeItemZuJuanBean.DataBean dataBean = zyHomeItemZuJuanBean.getData();
        // Both targets receive the same paper extras, question count, time limit, pass score, full
        // score, description and paper id, all with mode 1; only the direct answer page also gets
        // the directory name.
        if ((boolean) PreferenceUtil.get(getActivity(), "03", false)) {
            // 已看过说明页，直接进入答题页
            Intent intent = new Intent(getActivity(), ZYShenTiHourActivity.class);
            intent.putExtra("ertitle", getErTitle());
            intent.putExtra("sititle", getSiTitle());
            intent.putExtra("KaoShiTiShu", dataBean.getZongTiShu());
            intent.putExtra("TimeLimit", dataBean.getKaoShiTime());
            intent.putExtra("HeGeFen", dataBean.getHeGeFen());
            intent.putExtra("ManFen", dataBean.getManFen());
            intent.putExtra("PaperDec", dataBean.getPaperDec());
            intent.putExtra("PaperId", dataBean.getPaperId());
            intent.putExtra("moshi", 1);
            intent.putExtra("DirectoryName", "智能组卷");
            startActivity(intent);
            Log.d(logTag, "返回为假");
        } else {
            // 未看过说明页，跳转说明页
            Intent intent = new Intent(getActivity(), ZYKaoDianExerciseExplainActivity.class);
            intent.putExtra("name", "zujuan");
            intent.putExtra("ertitle", getErTitle());
            intent.putExtra("sititle", getSiTitle());
            intent.putExtra("KaoShiTiShu", dataBean.getZongTiShu());
            intent.putExtra("TimeLimit", dataBean.getKaoShiTime());
            intent.putExtra("HeGeFen", dataBean.getHeGeFen());
            intent.putExtra("ManFen", dataBean.getManFen());
            intent.putExtra("PaperDec", dataBean.getPaperDec());
            intent.putExtra("PaperId", dataBean.getPaperId());
            intent.putExtra("moshi", 1);
            startActivity(intent);
            Log.d(logTag, "返回为真");
        }
    }

    @Override
    public void onBannerLoaded(List<ZYInformationCarousel.ResultDataBean.BannerListBean> bannerList) {
        // Returns early when there is nothing to show or the view is already unbound, so the
        // banner keeps its previous images.
        if (bannerList == null || bannerList.size() <= 0 || banner == null) {
            return;
        }
        if (this.bannerList != null && this.bannerList.size() != 0) {
            this.bannerList.clear();
        }
        // A fresh list replaces the old one, so entries from the previous load never mix with the
        // new ones.
        this.bannerList = new ArrayList<>();
        if (this.bannerImageUrls != null && this.bannerImageUrls.size() != 0) {
            this.bannerImageUrls.clear();
        }
        // 预构建图片URL列表
        for (int i = 0; i < bannerList.size(); i++) {
            ZYInformationCarousel.ResultDataBean.BannerListBean data = bannerList.get(i);
            if (data != null) {
                String imageUrl = data.getImageUrl();
                // An entry without an image URL is dropped from both lists together, so image
                // positions and click positions stay aligned.
                if (!TextUtils.isEmpty(imageUrl)) {
                    this.bannerImageUrls.add(UserSettings.resolveUrl(imageUrl));
                    this.bannerList.add(data);
                }
            }
        }
        bannerCount = this.bannerImageUrls.size();
        // With one image the page-change callback may not fire, so "1/1" is written here; with
        // more images the listener below writes the counter.
        if (1 == bannerCount) {
            bannerNumText.setText("1" + "/" + bannerCount);
        }
        banner.setBannerStyle(0)
                .setImageLoader(new CarouselImageLoader())
                .setImages(this.bannerImageUrls)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setIndicatorGravity(5)
                .setOnBannerListener(this)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the position 1-based over the usable image count, e.g. position 0 of 4
                // images reads "1/4".
                bannerNumText.setText(position + 1 + "/" + bannerCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }); //监听
    }

    @Override
    public void onBannerPageIdle(int position) {

    }

    @Override
    public void OnBannerClick(int position) {
        // The bounds check uses the filtered bannerList, which is index-aligned with the images
        // the banner shows.
        if (bannerList != null && position < bannerList.size()) {
            ZYInformationCarousel.ResultDataBean.BannerListBean data = bannerList.get(position);
            String title = data.getTitle();
            String newSrc = data.getNewSrc();
            String huoDongTypeId = data.getHuoDongTypeId();
            // An entry with no link opens nothing when tapped.
            if (!TextUtils.isEmpty(newSrc)) {
                WebNavigator.openWebPage(activity, title, newSrc, huoDongTypeId);
            }
        }
    }

    /**
     * Loads a path through UserSettings.resolveUrl with Picasso into a rounded, stretched image;
     * an empty path leaves the image view blank.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String imagePath = (String) path;
            if (!TextUtils.isEmpty(imagePath)) {
                String imageUrl = UserSettings.resolveUrl(imagePath);
                Picasso.with(context).load(imageUrl).into(imageView);
            }
        }

        @Override
        public ImageView createImageView(Context context) {
            RoundedImageView zyRoundImageView = new RoundedImageView(context);
            zyRoundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //设置圆角角度
            zyRoundImageView.setCornerRadius(getResources().getDimension(R.dimen.dp_5));
            return zyRoundImageView;
        }
    }

    private void showTree(List<ZYHomeItemBean.DataBean> dataBeanList) {
        // Every expandable node returned by TreeBuilder is expanded before the nodes are added, so
        // the list opens fully expanded.
        List<TreeNode> treeNodes = TreeBuilder.build(dataBeanList, null);
        for (TreeNode treeNode : treeNodes) {
            if (treeNode instanceof ExpandableTreeNode) {
                ((ExpandableTreeNode) treeNode).setExpanded(true);
            }
        }
        treeAdapter.getTreeManager().addAll(treeNodes);
    }

    /**
     * Handles "com.zhangjie.content" broadcasts carrying id, level and sititle extras.
     */
    class ZhangJieReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String targetId = intent.getStringExtra("id");
            Log.d("我发了通知并接受到通知", targetId);
            String type = intent.getStringExtra("level");
            String sititle = intent.getStringExtra("sititle");
            // Every subject tab registers its own receiver, so only the tab whose siTitle matches
            // the broadcast runs the query.
            if (TextUtils.equals(sititle, getSiTitle())) {
                queryByLevel(targetId, type);
            }
        }
    }

}
