// Stand-in for com.bokecc.livemodule.live.function.LiveFunctionManager (CC/bokecc live module, not on Maven Central): the room's pop-up functions (sign-in, vote, lottery, questionnaire), which only a joined room starts.
package com.bokecc.livemodule.live.function;

import android.content.Context;
import android.view.View;

public class LiveFunctionManager {

    private Context context;
    private View root;

    public void init(Context context) {
        this.context = context;
    }

    /** root：弹出功能窗口时的锚点 */
    public void onResume(View root) {
        this.root = root;
    }

    public void onPause() {
        root = null;
    }
}
