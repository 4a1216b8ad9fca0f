/*
 * Shows the user's favourites as three swipeable tabs. Each tab is a ZYMyCollectionFragment built
 * with the titles from the launching intent and its own type code. The fragment list and
 * getTabTitles() are matched by index: tab 0 with code "1", tab 1 with "3" and tab 2 with "4".
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.fragment.ZYMyCollectionFragment;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

import java.util.ArrayList;

/*收藏夹页面*/
public class ZYCollectionActivity extends BaseActivity {


    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.error_subject_viewpager)
    ViewPagerUtils errorSubjectViewpager;
    /**
     * Returns a new array on each call; its order must match the fragments added in initViews.
     */
    private String[] getTabTitles() {
        String[] titles = {"考点练习", "历年真题", "模考大赛"};
        return titles;
    }
    private String errorTitle;
    private String siTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zycollection_subject;
    }

    @Override
    public void initViews() {
        Intent intentTitle = getIntent();
        // Either extra is null when absent and is passed unchanged to every fragment.
        errorTitle = intentTitle.getStringExtra("ertitle");
        siTitle = intentTitle.getStringExtra("sititle");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ZYMyCollectionFragment.newInstance(errorTitle, siTitle, "1"));
        fragments.add(ZYMyCollectionFragment.newInstance(errorTitle, siTitle, "3"));
        fragments.add(ZYMyCollectionFragment.newInstance(errorTitle, siTitle, "4"));
        errorSubjectViewpager.setOffscreenPageLimit(0);
        tabLayout.setViewPager(errorSubjectViewpager, getTabTitles(), this, fragments, 0);
        // Bolds the first tab's title, matching index 0, the initial selection passed on the line
        // before.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

    }

    @OnClick(R.id.login_finsh)
    public void onViewClicked() {
        finish();
    }

    /**
     * Both callbacks are left empty; this screen loads no data of its own.
     */
    @Override
    public void onDataReceived(Object dataObject) {

    }

    @Override
    public void onDataReceived(Object resultDataBean, Object noProgress) {

    }
}
