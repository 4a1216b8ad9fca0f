/*
 * Binds a RecyclerView of play-history records using the same row layout and holder as the lesson
 * list. Each row shows the lesson name and either its length, when the saved play position is
 * zero, or that position formatted by formatDuration in red with the red play icon. Row card and
 * button taps both reach the single OnRecordClickListener with the bound position. Its labels have
 * no space after the colon, unlike the lesson list.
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
import com.welvivio.teachercert.view.bean.ZYClassShouCangLieBaoBean;
import com.welvivio.teachercert.view.holder.ZYClassTypeHolder;

import java.util.List;

/**
 * 播放记录界面适配器
 */

public class ClassRecordAdapter extends RecyclerView.Adapter<ZYClassTypeHolder> {
    private Context context;
    private List<ZYClassShouCangLieBaoBean.RecordListBean> records;
    /**
     * Called directly by both click handlers, so it must be set through setItemClickListener
     * before the user taps a row.
     */
    public OnRecordClickListener itemClickListener;

    public ClassRecordAdapter(Context context, List<ZYClassShouCangLieBaoBean.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public ZYClassTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's XML root layout params are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_class_type_item, null);
        return new ZYClassTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZYClassTypeHolder holder, final int position) {
        holder.classTypeName.setText(records.get(position).getLessonName());
        // Zero selects the length text; a non-zero position is read as milliseconds.
        if (records.get(position).getPlayPosition() == 0) {
            holder.classTypeTime.setText("时长" + records.get(position).getShiChang());
            holder.classTypeTime.setTextColor(Color.parseColor("#333333"));
            holder.classTypeBofangImage.setBackgroundResource(R.drawable.bluck_bofang);
        } else {
            String time = formatDuration(Long.valueOf(records.get(position).getPlayPosition()));
            holder.classTypeTime.setText("上次听到:" + time);
            holder.classTypeTime.setTextColor(Color.parseColor("#ff6868"));
            holder.classTypeBofangImage.setBackgroundResource(R.drawable.red_bofang);
        }
        // position is captured when the row is bound, so after list changes the adapter must be
        // notified so rows are rebound with fresh positions.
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
        return records.size();
    }

    public interface OnRecordClickListener {
        public void onItemClick(int position);
    }

    public void setItemClickListener(OnRecordClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Same conversion as the lesson list's helper: 45000 ms leaves hour and minute at 0 and second
     * at 45, giving "00:00:45"; 36000000 ms gives exactly 10 hours, so "10:00:00".
     */
    public static String formatDuration(Long msec) {
        Integer ONE_SECOND = 1000;
        Integer ONE_MINUTE = ONE_SECOND * 60;
        Integer ONE_HOUR = ONE_MINUTE * 60;

        // Long divided by Integer unboxes to long division, so large millisecond values stay
        // exact.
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
