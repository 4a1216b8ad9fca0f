/*
 * Adds every fragment in the list to one container in a hidden state, then makes exactly one of
 * them visible at a time. The constructor commits one add-and-hide transaction per fragment, then
 * calls showFragment(0). showFragment stores the chosen index, and getSelectedIndex and
 * getCurrentFragment read it back against the same list.
 */
package com.welvivio.teachercert.view.flycotablayout.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 切换fragment的工具
 */
public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    /**
     * containerId is the view id that every fragment is added into. selectedIndex holds the last
     * value passed to showFragment, whether or not it was in range.
     */
    private int containerId;
    private int selectedIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    private void initFragments() {
        for (Fragment fragment : fragments) {
            fragmentManager
                    .beginTransaction()
                    .add(containerId, fragment)
                    .hide(fragment)
                    .commit();
        }
        // With an empty list nothing is shown and the index is still set to 0, so
        // getCurrentFragment would throw IndexOutOfBoundsException.
        showFragment(0);
    }

    /**
     * 显示fragment
     *
     * @param selectedIndex 选择的位置
     */
    public void showFragment(int selectedIndex) {
        // Each fragment gets its own transaction, showing index selectedIndex and hiding all
        // others. An index outside 0..size-1 leaves every fragment hidden.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == selectedIndex) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * @return 获取当前的 fragment
     */
    public Fragment getCurrentFragment() {
        // Looks the fragment up by the stored index, so an out-of-range index throws here.
        return fragments.get(selectedIndex);
    }
}
