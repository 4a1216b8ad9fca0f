/*
 * Holder for a row with several text labels, a circular image, an animated GIF view and a
 * container layout, all bound from the row view when the holder is constructed. Callers read and
 * write the public fields directly.
 */
package com.welvivio.teachercert.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ZYZhiBoCalendarHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.zhibo_calendar_time)
    public TextView zhiboCalendarTime;
    @BindView(R.id.zhibo_calendar_num)
    public TextView zhiboCalendarNum;
    @BindView(R.id.zhibo_calendar_name)
    public TextView zhiboCalendarName;
    @BindView(R.id.zhibo_calendar_miaoshu)
    public TextView zhiboCalendarMiaoshu;
    @BindView(R.id.zhibo_calendar_image)
    public CircleImageView zhiboCalendarImage;
    @BindView(R.id.zhibo_calendar_teacher)
    public TextView zhiboCalendarTeacher;
    /**
     * CircleImageView and GifImageView are library view types, so the layout must declare those
     * exact classes at these ids.
     */
    @BindView(R.id.zhibo_calendar_dong)
    public GifImageView zhiboCalendarDong;
    @BindView(R.id.zhibo_calendar_btName)
    public TextView zhiboCalendarBtName;
    @BindView(R.id.zhibo_calendar_linear)
    public LinearLayout zhiboCalendarLinear;

    public ZYZhiBoCalendarHolder(View itemView) {
        super(itemView);
        // Every field is required, so a missing id fails here rather than later when an adapter
        // fills the row.
        ButterKnife.bind(this, itemView);
    }
}
