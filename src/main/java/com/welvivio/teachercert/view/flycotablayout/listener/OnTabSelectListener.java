/*
 * Callbacks for tab clicks: a newly chosen position, or a tap on the tab already selected.
 */
package com.welvivio.teachercert.view.flycotablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
