/*
 * Marker interface giving the favorite-course category page SwitchDirectoryContract's directory
 * callbacks unchanged.
 */
package com.welvivio.teachercert.view.live;

import com.welvivio.teachercert.view.contract.SwitchDirectoryContract;

/**
 * 收藏课程分类页：与 SwitchDirectoryContract 的页面回调相接
 */
public interface DirectoryContract {

    interface View extends SwitchDirectoryContract.DirectoryView {
    }
}
