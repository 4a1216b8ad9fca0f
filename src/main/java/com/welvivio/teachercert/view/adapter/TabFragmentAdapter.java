/*
 * Supplies a list of fragments and tab titles to a ViewPager through FragmentStatePagerAdapter,
 * and remembers which fragment is currently shown.
 */
package com.welvivio.teachercert.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;// 每个Fragment对应一个Page
    private Fragment currentFragment;

    private String[] titles;// Page标签

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        if (titles != null) {
            this.titles = titles;
        } else
            this.titles = new String[0];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;// 返回总页数
    }

    /**
     * POSITION_NONE makes every existing page count as removed on notifyDataSetChanged. After
     * setFragments, the pager therefore rebuilds its pages from the new list instead of keeping
     * the old fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before the superclass call on every primary-item change. getCurrentFragment
        // thus returns the page the pager last made primary, or null before the first one.
        this.currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    // 返回PageTitle
    public CharSequence getPageTitle(int position) {
        // With no titles, every tab reads empty; otherwise titles needs an entry for each page
        // index.
        return titles.length == 0 ? "" : titles[position];
    }

    /**
     * Neither this setter nor setFragments notifies the pager, so call notifyDataSetChanged
     * afterwards.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

}
