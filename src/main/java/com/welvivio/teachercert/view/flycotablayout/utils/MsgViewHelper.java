/*
 * Sizes and fills a MsgView badge that sits in a RelativeLayout, turning dp values into pixels
 * with the display density and truncating to int. setTipCount picks one of four looks from the
 * count. setTipSize sets an arbitrary square size. Both do nothing for a null view, and both cast
 * the layout params to RelativeLayout.LayoutParams, so a view in any other parent throws
 * ClassCastException.
 */
package com.welvivio.teachercert.view.flycotablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welvivio.teachercert.view.flycotablayout.widget.MsgView;

public class MsgViewHelper {

    public static void setTipCount(MsgView tv_info, int count) {
        if (tv_info != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_info.getLayoutParams();
            DisplayMetrics dm = tv_info.getResources().getDisplayMetrics();
            tv_info.setVisibility(View.VISIBLE);
            // Zero or a negative count gives a 5dp dot with no text and no stroke; at density 2.0
            // that is a 10x10 px square.
            if (count <= 0) {  //不显示消息提示
                tv_info.setStrokeWidth(0);
                tv_info.setText("");
                lp.width = (int) (5 * dm.density);
                lp.height = (int) (5 * dm.density);
                tv_info.setLayoutParams(lp);
            } else {
                lp.height = (int) (18 * dm.density);  //设置缩小后高度变小
                if (count > 0 && count < 10) { //消息提示在0~9之间，保持圆形
                    // Counts 1 to 9 get a fixed 18dp square; at density 3.0 that is 54x54 px.
                    lp.width = (int) (18 * dm.density);
                    tv_info.setText("" + count);
                } else if (count > 9 && count < 100) {  //消息提示在两位数，调整背景为椭圆
                    // Counts 10 to 99 keep the 18dp height but wrap the width, with 6dp padding on
                    // each side, so the badge widens around two digits.
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tv_info.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                    tv_info.setText("" + count);
                } else {  //消息提示大于99,用99+表示
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tv_info.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                    // 100 and above show the fixed text "99+" with the same wrapped width and
                    // padding as two digits.
                    tv_info.setText("99+");
                }
                tv_info.setLayoutParams(lp);
            }

        }
    }

    /**
     * Makes the badge a square of sizeInDp; for example, 7dp at density 1.5 gives 10.5, which is
     * truncated to 10 px on both sides.
     */
    public static void setTipSize(MsgView tv_info, int sizeInDp) {
        if (tv_info != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_info.getLayoutParams();
            DisplayMetrics dm = tv_info.getResources().getDisplayMetrics();
            // The value is in dp and is scaled by density to pixels here.
            lp.width = (int) (sizeInDp * dm.density);
            lp.height = (int) (sizeInDp * dm.density);
            tv_info.setLayoutParams(lp);
        }
    }
}
