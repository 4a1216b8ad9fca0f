/*
 * Concrete dialog whose layout id and binding callback come from chained setters instead of a
 * subclass. Both values are saved in the state bundle next to the base class's settings and read
 * back in onCreate, before the view is inflated from the layout id.
 */
package com.welvivio.teachercert.view.customview.nicedialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

/**
 * 用法：NiceDialogBuilder.init().setLayoutId(..).setConvertListener(..)...show(fm)
 */
public class NiceDialogBuilder extends BaseNiceDialog {

    private static final String LAYOUT = "layout_id";
    private static final String LISTENER = "listener";

    @LayoutRes
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialogBuilder init() {
        return new NiceDialogBuilder();
    }

    @Override
    public int intLayoutId() {
        // Must be set before show, since onCreateView inflates this id.
        return layoutId;
    }

    @Override
    public void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
        // Without a listener the layout is shown unbound.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialogBuilder setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialogBuilder setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(LAYOUT);
            // A listener restored after the process was recreated is the empty one built by
            // ViewConvertListener.CREATOR.
            convertListener = savedInstanceState.getParcelable(LISTENER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LAYOUT, layoutId);
        outState.putParcelable(LISTENER, convertListener);
    }
}
