/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, taking both
 * page count and page content straight from that list.
 */
package com.welvivio.teachercert.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so the list must hold exactly one fragment per page.
        return this.fragments.get(position);
    }

    public FragmentPageAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
