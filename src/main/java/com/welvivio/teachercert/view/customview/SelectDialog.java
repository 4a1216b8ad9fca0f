/*
 * Shows the given items as a ListView docked at the bottom of the screen, full width and only as
 * tall as its content. This class never calls the listener itself; it hands the listener and type
 * to BottomDialogAdapter, which builds the rows and reports the pick. Tapping outside the list
 * closes the dialog.
 */
package com.welvivio.teachercert.view.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.BottomDialogAdapter;
import com.welvivio.teachercert.view.bean.ZYDialogBottomBean;
import com.welvivio.teachercert.view.listener.BottomDialogListener;

import java.util.ArrayList;

/**
 * 底部单选弹窗，选中后由 listener 带回名称、id 和 type
 */
public class SelectDialog extends Dialog {

    /**
     * Used as the context for both the ListView and its adapter.
     */
    private Activity activity;
    private BottomDialogListener listener;
    private ArrayList<ZYDialogBottomBean> items;
    /**
     * Passed through to the adapter unchanged.
     */
    private int type;

    public SelectDialog(Activity activity, BottomDialogListener listener, ArrayList<ZYDialogBottomBean> items, int type) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(activity);
        list.setAdapter(new BottomDialogAdapter(activity, items, listener, type));
        setContentView(list);
        // The window attributes are changed after setContentView. Gravity BOTTOM with MATCH_PARENT
        // width turns the dialog into a bottom sheet.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }
}
