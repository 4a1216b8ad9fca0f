/*
 * Serves a fixed list of fragments to a ViewPager by position, so the list must be non-null and
 * its order is the page order. FragmentPagerAdapter keeps fragments it has already created in the
 * FragmentManager, so getItem is called only when a page's fragment is not already there.
 */
package com.welvivio.teachercert.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsAdapter extends FragmentPagerAdapter {

    //fragment的集合
    private List<Fragment> fragments;

    public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
