// Stand-in for com.bokecc.livemodule.popup.LoginHelper (CC/bokecc live module, not on Maven Central): the "logging in" popup, shown while a login runs.
package com.bokecc.livemodule.popup;

import android.app.ProgressDialog;
import android.content.Context;

public class LoginHelper {

    private final ProgressDialog dialog;

    public LoginHelper(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在登录...");
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
