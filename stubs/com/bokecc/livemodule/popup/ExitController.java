// Stand-in for com.bokecc.livemodule.popup.ExitController (CC/bokecc live module, not on Maven Central): asks whether to leave the room.
package com.bokecc.livemodule.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ExitController {

    private final Context context;
    private ExitCallback exitCallback;
    private AlertDialog dialog;

    public ExitController(Context context) {
        this.context = context;
    }

    public void setExitCallback(ExitCallback callback) {
        exitCallback = callback;
    }

    public void show(View anchor) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("确定退出直播间？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (exitCallback != null) {
                            exitCallback.onConfirmExit();
                        }
                    }
                })
                .show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ExitCallback {

        void onConfirmExit();
    }
}
