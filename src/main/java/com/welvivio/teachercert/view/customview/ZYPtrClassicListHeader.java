/*
 * Subclass of PtrClassicDefaultHeader that only forwards two constructors, so the library's
 * classic pull-to-refresh header can be used from code or XML under this name.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * 课时列表下拉刷新的头部（沿用 ultra-ptr 的经典样式）
 */
public class ZYPtrClassicListHeader extends PtrClassicDefaultHeader {

    public ZYPtrClassicListHeader(Context context) {
        super(context);
    }

    public ZYPtrClassicListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
