/*
 * Scrollable row of title tabs tied to a ViewPager, with a short bar drawn under the tabs. The
 * pager's scroll callbacks store the left page and the fraction scrolled; these keep that tab
 * centred by scrolling this view and place the bar between that tab and the next. Page selection
 * recolours and bolds the titles. Tab clicks move the pager and report to the optional listener,
 * and the pager's own callbacks then update the highlight. setViewPager needs a pager that already
 * has its adapter, since it jumps to the starting page.
 */
package com.welvivio.teachercert.view.flycotablayout.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 与 ViewPager 联动的滑动标签栏，标签少时平分宽度，多时可横向滚动
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private String[] titles;
    private int tabCount;
    /**
     * Position reported by onPageScrolled, so during a drag it is the left page of the pair and
     * not necessarily the selected one.
     */
    private int currentTab;
    /**
     * Fraction, from 0 to 1, of the way toward the page at currentTab + 1.
     */
    private float currentPositionOffset;
    private com.welvivio.teachercert.view.flycotablayout.listener.OnTabSelectListener listener;

    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private float indicatorWidth;
    private float indicatorHeight;
    private int tabPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);//标签不够宽时撑满
        // Makes sure onDraw runs, since the indicator is painted there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorPaint.setColor(Color.parseColor("#F6D118"));
        indicatorWidth = dp2px(20);
        indicatorHeight = dp2px(3);
        tabPadding = (int) dp2px(15);
        tabsContainer = new LinearLayout(context);
        // The container is as wide as its tabs; fill-viewport stretches it when the tabs are
        // narrower than this view.
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定已设好适配器的 ViewPager
     *
     * @param currentTab 初始选中的标签
     */
    public void setViewPager(ViewPager vp, String[] titles, int currentTab) {
        this.viewPager = vp;
        this.titles = titles;
        // Removing first keeps a repeated call from registering this listener twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        this.currentTab = currentTab;
        this.currentPositionOffset = 0;
        addTabs();
        // Jumps without animation. addTabs has already highlighted the start tab, which matters
        // when the pager is already on that page and reports no selection.
        vp.setCurrentItem(currentTab, false);
    }

    /**
     * 用传入的 fragment 给 ViewPager 建适配器后再绑定
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments, int currentTab) {
        // The fragment list sets the page count, and the titles are passed to the adapter as page
        // titles.
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp, titles, currentTab);
    }

    public TextView getTitleView(int tab) {
        // Returns null for an index with no tab.
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public void setOnTabSelectListener(com.welvivio.teachercert.view.flycotablayout.listener.OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void addTabs() {
        tabsContainer.removeAllViews();
        tabCount = titles.length;
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = tabsContainer.indexOfChild(v);
                    // The check compares against the pager rather than currentTab, which tracks
                    // scrolling, to decide between select and reselect.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Width comes from the text and the weight is 1, so when fill-viewport stretches the
            // container the spare width is shared equally on top of each tab's own width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabCount; i++) {
            TextView tab = getTitleView(i);
            boolean isSelect = i == position;
            tab.setTextColor(isSelect ? textSelectColor : textUnselectColor);
            // Fake bold thickens the drawn strokes without changing the typeface.
            tab.getPaint().setFakeBoldText(isSelect);
        }
    }

    /**
     * 滚动使当前标签尽量居中
     */
    private void scrollToCurrentTab() {
        if (tabCount <= 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        // Example: tab left 300, width 100, offset 0.5 and view width 400 give scrollTo(300 + 50 -
        // 150) = 200, putting the point half a tab past this tab's centre in the middle of the
        // view. HorizontalScrollView clamps values outside the scroll range.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        // Redraws so the indicator follows every scroll step.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the colours and bold change here; the indicator position comes from onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount <= 0) {
            return;
        }
        // 指示器中心跟随滑动进度从当前标签移向下一个标签
        View tab = tabsContainer.getChildAt(currentTab);
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        // Example: current centre 150, next centre 250 and offset 0.4 give 190. The last tab has
        // no neighbour, so it keeps its own centre.
        if (currentTab < tabCount - 1 && currentPositionOffset > 0) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += currentPositionOffset * (nextCenter - center);
        }
        // Moves from container coordinates to this view's, where the bar is drawn along the bottom
        // edge.
        center += tabsContainer.getLeft();
        canvas.drawRect(center - indicatorWidth / 2, getHeight() - indicatorHeight,
                center + indicatorWidth / 2, getHeight(), indicatorPaint);
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * 保留本类里的接口名，与 listener 包的同名接口通用
     */
    public interface OnTabSelectListener extends com.welvivio.teachercert.view.flycotablayout.listener.OnTabSelectListener {
    }

    /**
     * Pager adapter that serves the given fragments as pages. FragmentPagerAdapter keeps fragments
     * it has created in the fragment manager, so getItem is asked only for a page that has none
     * yet.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;
        private String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by page, so titles must have at least as many entries as the fragment list.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
