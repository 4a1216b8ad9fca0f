package com.welvivio.teachercert.view.utils.treeView;

/**
 * 树的展示方式
 */
public enum TreeShowMode {
    //由节点自己的展开状态决定
    SHOW_DEFAULT,
    //只取已展开节点下的子节点
    SHOW_EXPAND,
    //展开全部，不可折叠
    SHOW_ALL
}
