/*
 * Shows a NiceDialog break reminder. convertView picks a motto from a persistent counter and
 * increments that counter so the next showing gets the next value. It passes the given time to a
 * TimeView. A tap anywhere on the root RelativeLayout dismisses the dialog and resumes the
 * TimeView.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shehuan.nicedialog.ViewConvertListener;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.utils.MottoProvider;

public class StopTimeDialogs {
    public static void showStopTimeDialog(final Context context, final int time){
        // A new dialog is created on each call using the dialog_stop_time_item layout.
        com.shehuan.nicedialog.NiceDialog c = com.shehuan.nicedialog.NiceDialog.init().setLayoutId(R.layout.dialog_stop_time_item);
        // 必须是 FragmentActivity 的实例
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        c.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(com.shehuan.nicedialog.ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
              final TimeView timeView = holder.getConvertView().findViewById(R.id.stop_time_textview);
                TextView textView = holder.getConvertView().findViewById(R.id.stop_time_content);
              // The counter is read before it is incremented, so a stored 0 picks the motto for 0
              // and then saves 1.
              Integer content = UserSettings.getDatiTimeRemind();
                String motto = MottoProvider.getMotto(content);
                textView.setText(motto);
                //记录显示次数
                UserSettings.setDatiTimeRemind(content+1);
                RelativeLayout relativeLayout = holder.getConvertView().findViewById(R.id.stop_time_rela);
                // The time argument goes to the TimeView unchanged.
                timeView.setTime(time);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first and the TimeView resumed after, both from
                        // the same tap.
                        dialog.dismiss();
                        timeView.resume();
                    }
                });
            }
        }).show(fragmentActivity.getSupportFragmentManager());
    }
}
