/*
 * Shows three tabbed pages of ZYMyErrorFragment. Each page is built from the two titles in the
 * launching intent plus a fixed type code of "1", "3" or "4". initViews reads the extras, builds
 * the fragments in the same order as getTabTitles, and passes both to the SlidingTabLayout along
 * with the view pager. The back image closes the activity.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.fragment.ZYMyErrorFragment;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

import java.util.ArrayList;

public class ZYErrorSubjectActivity extends BaseActivity {
    private String errorTitle;
    private String subjectTitle;

    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.error_subject_viewpager)
    ViewPagerUtils errorSubjectViewpager;

    /**
     * 获取tab页标题数组
     */
    private String[] getTabTitles() {
        // The order must match the fragment list in initViews: index 0 pairs with code "1", index
        // 1 with "3", and index 2 with "4".
        return new String[]{"考点练习", "历年真题", "模考大赛"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyerror_subject;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Either extra may be null if the launching intent left it out; the value is passed to
        // each fragment unchanged.
        errorTitle = intent.getStringExtra("ertitle");
        subjectTitle = intent.getStringExtra("sititle");

        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(ZYMyErrorFragment.newInstance(errorTitle, subjectTitle, "1"));
        mFragments.add(ZYMyErrorFragment.newInstance(errorTitle, subjectTitle, "3"));
        mFragments.add(ZYMyErrorFragment.newInstance(errorTitle, subjectTitle, "4"));

        errorSubjectViewpager.setOffscreenPageLimit(0);
        // The last argument, 0, selects the first tab at start, which is why tab 0's title is the
        // one made bold below.
        tabLayout.setViewPager(errorSubjectViewpager, getTabTitles(), this, mFragments, 0);
        //字体默认bold
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.login_finsh)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDataReceived(Object result) {

    }

    @Override
    public void onDataReceived(Object result, Object result2) {

    }
}
