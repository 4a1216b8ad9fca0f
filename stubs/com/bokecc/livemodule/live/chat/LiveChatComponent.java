// Stand-in for com.bokecc.livemodule.live.chat.LiveChatComponent (CC/bokecc live module, not on Maven Central): the room's chat page; it stays empty until a room is joined.
package com.bokecc.livemodule.live.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;

public class LiveChatComponent extends FrameLayout {

    public LiveChatComponent(Context context) {
        super(context);
    }

    public LiveChatComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BarrageLayout barrageLayout;

    /** 聊天消息同时发到弹幕层 */
    public void setBarrageLayout(BarrageLayout layout) {
        barrageLayout = layout;
    }

    /** 返回键：没有打开的输入面板可收起，交还给页面 */
    public boolean onBackPressed() {
        return false;
    }
}
