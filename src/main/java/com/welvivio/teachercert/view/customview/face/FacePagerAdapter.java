/*
 * Pager adapter over a fixed list of prebuilt page views, where each page view is itself the key
 * object the pager tracks.
 */
package com.welvivio.teachercert.view.customview.face;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 表情面板的分页
 */
public class FacePagerAdapter extends PagerAdapter {

    private ArrayList<View> pages;

    public FacePagerAdapter(ArrayList<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in the list, so the same instance is added again when the page comes
        // back.
        container.removeView(pages.get(position));
    }
}
