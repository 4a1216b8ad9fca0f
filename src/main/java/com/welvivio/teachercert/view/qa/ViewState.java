/*
 * Plain holder of a selected index, a scroll offset and an anchor position, with getters and
 * setters and no checks on the values. They start at 0, 0 and -1. MODE_NORMAL and MODE_EDIT are
 * not read anywhere in this class.
 */
package com.welvivio.teachercert.view.qa;

/**
 * @description 视图状态
 */
public class ViewState {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;

    private int selectedIndex;
    private int scrollOffset = 0;
    /**
     * Holds -1 until setAnchorPosition is called.
     */
    private int anchorPosition = -1;

    public ViewState() {}

    /**
     * 获取选中的索引
     * @return 被选中项索引
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 设置被选中项的索引
     * @param selectedIndex 被选中项索引
     */
    public void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * 获取滑动偏移
     * @return 滑动偏移
     */
    public int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * 设置滑动偏移
     * @param scrollOffset 滑动偏移
     */
    public void setScrollOffset(final int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getAnchorPosition() {
        return anchorPosition;
    }

    public void setAnchorPosition(final int anchorPosition) {
        this.anchorPosition = anchorPosition;
    }

}
