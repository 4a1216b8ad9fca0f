/*
 * Shows the answer-record screen as four ZYMyRecordsFragment pages in a pager driven by a sliding
 * tab strip. initViews builds each page from the "ertitle" and "sititle" extras plus a type code,
 * hands pages and titles to the tab strip and bolds the first tab's title. The close icon finishes
 * the activity. Title order in getTabTitles has to match the order of the fragment list.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.fragment.ZYMyRecordsFragment;
import com.welvivio.teachercert.view.utils.ViewPagerUtils;

import java.util.ArrayList;

/**
 * 查看答题记录
 */

public class ZYRecordsActivity extends BaseActivity {

    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.error_subject_viewpager)
    ViewPagerUtils errorSubjectViewpager;
    /**
     * Title at index i labels the fragment added at index i in initViews.
     */
    private String[] getTabTitles() {
        String[] titles = {"考点练习", "历年真题", "智能组卷", "模考大赛"};
        return titles;
    }
    /**
     * Taken unchanged from the starting intent and passed to every page; null if the caller
     * omitted them.
     */
    private String ertitle, sititle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyrecords_subject;
    }


    /**
     * 初始化数据
     *
     */
    @Override
    public void initViews() {
        Intent intent = getIntent();
        ertitle = intent.getStringExtra("ertitle");
        sititle = intent.getStringExtra("sititle");
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // Codes go in as 2, 3, 1, 4, so tab 0 gets code "2" and tab 2 gets "1"; changing either
        // this order or the titles changes which records a tab shows.
        fragmentArrayList.add(ZYMyRecordsFragment.newInstance(ertitle, sititle, "2"));
        fragmentArrayList.add(ZYMyRecordsFragment.newInstance(ertitle, sititle, "3"));
        fragmentArrayList.add(ZYMyRecordsFragment.newInstance(ertitle, sititle, "1"));
        fragmentArrayList.add(ZYMyRecordsFragment.newInstance(ertitle, sititle, "4"));

        errorSubjectViewpager.setOffscreenPageLimit(0);
        tabLayout.setViewPager(errorSubjectViewpager,getTabTitles(),this,fragmentArrayList,0);
        //初始选中项字体加粗
        TextView textView = tabLayout.getTitleView(0);
        // Only index 0 is bolded here; if a different page is selected at start, this index has to
        // follow it.
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * Neither data callback is used; all loading happens inside the fragments.
     */
    @Override
    public void onDataReceived(Object model) {

    }

    @Override
    public void onDataReceived(Object modelA, Object model1) {

    }

    @OnClick(R.id.login_finsh)
    public void onViewClicked() {
        // The close icon's only effect is to end this screen.
        finish();
    }
}
