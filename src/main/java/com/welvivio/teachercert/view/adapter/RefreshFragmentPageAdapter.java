package com.welvivio.teachercert.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class RefreshFragmentPageAdapter extends FragmentPageAdapter {
    public RefreshFragmentPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every page is gone. notifyDataSetChanged then
        // destroys and rebuilds each page from the current list.
        return POSITION_NONE;
    }
}
