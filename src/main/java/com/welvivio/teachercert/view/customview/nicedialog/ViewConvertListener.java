/*
 * Abstract binding callback that is Parcelable only so it fits in a Bundle. It writes no data, and
 * reading it back always yields a new callback whose convertView does nothing.
 */
package com.welvivio.teachercert.view.customview.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对话框布局的绑定回调。实现 Parcelable 以便随对话框状态保存，屏幕旋转后还能拿回同一个回调
 */
public abstract class ViewConvertListener implements Parcelable {

    protected abstract void convertView(NiceViewHolder holder, BaseNiceDialog dialog);

    public ViewConvertListener() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    /**
     * Nothing is written, so createFromParcel has nothing to read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            // 进程被回收后原回调已不在，只能恢复成空回调
            return new ViewConvertListener() {
                @Override
                protected void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
