/*
 * Callback carrying the picked item's name and id; type tells which bottom dialog fired.
 */
package com.welvivio.teachercert.view.listener;

/**
 * 底部选择弹窗：选中一项（type 区分是哪个弹窗）
 */
public interface BottomDialogListener {
    void onItemSelected(String name, String id, int type);
}
