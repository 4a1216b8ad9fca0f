package com.welvivio.teachercert.view.adapter;

import com.welvivio.teachercert.view.customview.diff.MultiTypeAdapter;

/**
 * 答疑聊天列表：机器人回答、用户提问、相关问题、往期答疑，各项自带布局与绑定
 */
public class ChatAdapter extends MultiTypeAdapter {
}
