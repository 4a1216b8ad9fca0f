/*
 * Binds a RecyclerView of lessons, each row showing the lesson name plus either its full length or
 * where playback last stopped. A play position of zero selects the dark "时长" label with the dark
 * play icon. Any other value is formatted by formatDuration as hh:mm:ss and shown in red with the
 * red icon. Taps on the row card and on its button both go to the one registered
 * OnLessonClickListener with the bound position.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.holder.ZYClassTypeHolder;

import java.util.List;

/**
 * 课程下面课时
 * <p>
 * 课程下面的课时，分类
 */

public class ClassLessonAdapter extends RecyclerView.Adapter<ZYClassTypeHolder> {
    private Context context;
    private List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessons;
    /**
     * Both click handlers in onBindViewHolder call this directly, so it has to be set through
     * setItemClickListener before rows can be tapped.
     */
    public OnLessonClickListener itemClickListener;

    public ClassLessonAdapter(Context context, List<ZYClassTypeBean.ResultDataBean.LessonListBean> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    @NonNull
    @Override
    public ZYClassTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params in the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_class_type_item, null);
        return new ZYClassTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZYClassTypeHolder holder, final int position) {
        holder.classTypeName.setText(lessons.get(position).getLessonName());
        // Zero selects the full-length label; any other value is passed to formatDuration as
        // milliseconds.
        if (lessons.get(position).getPlayPosition() == 0) {
            holder.classTypeTime.setText("时长: " + lessons.get(position).getShiChang());
            holder.classTypeTime.setTextColor(Color.parseColor("#333333"));
            holder.classTypeBofangImage.setBackgroundResource(R.drawable.bluck_bofang);
        } else {
            String time = formatDuration(Long.valueOf(lessons.get(position).getPlayPosition()));
            holder.classTypeTime.setText("上次听到: " + time);
            holder.classTypeTime.setTextColor(Color.parseColor("#ff6868"));
            holder.classTypeBofangImage.setBackgroundResource(R.drawable.red_bofang);
        }
        // The position captured here is the one at bind time, so rows must be rebound after the
        // list changes for clicks to report current positions.
        holder.classTypeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
        holder.classTypeBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    public interface OnLessonClickListener {
        public void onItemClick(int position);
    }

    public void setItemClickListener(OnLessonClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds by integer division and pads each to two
     * digits, joined by colons. Example: 3725000 ms gives 1 hour, then (3725000 - 3600000) / 60000
     * = 2 minutes, then 5000 / 1000 = 5 seconds, so "01:02:05". Hours of 100 or more print every
     * digit, and leftover milliseconds under one second are dropped.
     */
    public static String formatDuration(Long msec) {
        Integer ONE_SECOND = 1000;
        Integer ONE_MINUTE = ONE_SECOND * 60;
        Integer ONE_HOUR = ONE_MINUTE * 60;

        // A Long divided by an Integer unboxes to long arithmetic, so inputs past the int range do
        // not overflow here.
        Long hour = msec / ONE_HOUR;
        Long minute = (msec - hour * ONE_HOUR) / ONE_MINUTE;
        Long second = (msec - hour * ONE_HOUR - minute * ONE_MINUTE) / ONE_SECOND;

        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0" + hour + ":");
            } else {
                sb.append(hour + ":");
            }

        } else if (hour == 0) {
            sb.append("00:");
        }
        if (minute > 0) {
            if (minute < 10) {

                sb.append("0" + minute + ":");
            } else {

                sb.append(minute + ":");
            }

        } else if (minute == 0) {
            sb.append("00:");
        }
        if (second > 0) {
            if (second < 10) {

                sb.append("0" + second);
            } else {
                sb.append(second);
            }

        } else if (second == 0) {

            sb.append("00");
        }
        return sb.toString();
    }
}
