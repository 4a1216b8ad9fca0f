/*
 * RecyclerView adapter for a schedule of live lessons. Each row's look is chosen by the string
 * code in getPlayText. Codes "1" to "5" each fill the shared holder views in their own way, and
 * any other value falls back to the same layout as "2". The row's button area sends the position,
 * the raw code and the button label view to an OnCalendarButtonClickListener. For code "4" the
 * same callback also runs during binding, so the listener can set the label text.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYZhiBoCalendarBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYZhiBoCalendarHolder;

import java.util.List;

public class ZhiBoCalendarAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<ZYZhiBoCalendarBean.ResultDataBean> calendarList;

    public ZhiBoCalendarAdapter(Context context,List<ZYZhiBoCalendarBean.ResultDataBean> calendarList){
        this.context = context;
        this.calendarList = calendarList;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((ZYZhiBoCalendarHolder) holder,i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @NonNull
    public ZYZhiBoCalendarHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYZhiBoCalendarHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zhibo_calendar_item,null));
    }

    /**
     * Every branch sets each view it uses, including visibility, because holders are recycled. A
     * row could otherwise keep, for example, a hidden viewer count from a previous "5" row.
     */
    public void bindHolder(@NonNull final ZYZhiBoCalendarHolder holder, final int position) {
        final String playText = calendarList.get(position).getPlayText();
        // Code "1" is the only branch that shows zhiboCalendarDong and labels the count with the
        // viewer suffix. Its time text uses "#333333".
        if (TextUtils.equals(playText,"1")){
            holder.zhiboCalendarName.setText(calendarList.get(position).getLiveClassName());
            holder.zhiboCalendarMiaoshu.setText(calendarList.get(position).getMiaoShu());
            // An empty or null teacher URL falls back to the bundled touxiang image. Otherwise the
            // value is passed through UserSettings.resolveUrl before Picasso loads it.
            if (TextUtils.isEmpty(calendarList.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.zhiboCalendarImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(calendarList.get(position).getLaoShiUrl())).into(holder.zhiboCalendarImage);
            }
            holder.zhiboCalendarTeacher.setText(calendarList.get(position).getLaoShiName());
            holder.zhiboCalendarTime.setText(calendarList.get(position).getStartTime() + " - " + calendarList.get(position).getEndTime());
            holder.zhiboCalendarTime.setTextColor(Color.parseColor("#333333"));
            holder.zhiboCalendarNum.setVisibility(View.VISIBLE);
            holder.zhiboCalendarNum.setText(calendarList.get(position).getIsShowRenShu()+"人观看");
            holder.zhiboCalendarDong.setVisibility(View.VISIBLE);
            holder.zhiboCalendarLinear.setBackgroundResource(R.drawable.bg_zhibo_shape);
            holder.zhiboCalendarBtName.setText("直播中");
            holder.zhiboCalendarBtName.setTextColor(Color.parseColor("#ffffff"));
        }
        else if (TextUtils.equals(playText,"2")){
            // Code "2" shows the start and end time as "start - end", a sign-up count, and the
            // bg_study_agin_shape button background.
            holder.zhiboCalendarName.setText(calendarList.get(position).getLiveClassName());
            holder.zhiboCalendarMiaoshu.setText(calendarList.get(position).getMiaoShu());
            if (TextUtils.isEmpty(calendarList.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.zhiboCalendarImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(calendarList.get(position).getLaoShiUrl())).into(holder.zhiboCalendarImage);
            }
            holder.zhiboCalendarTeacher.setText(calendarList.get(position).getLaoShiName());
            holder.zhiboCalendarTime.setText(calendarList.get(position).getStartTime() + " - " + calendarList.get(position).getEndTime());
            holder.zhiboCalendarTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.zhiboCalendarNum.setVisibility(View.VISIBLE);
            holder.zhiboCalendarNum.setText(calendarList.get(position).getIsShowRenShu()+"人报名");
            holder.zhiboCalendarDong.setVisibility(View.GONE);
            holder.zhiboCalendarLinear.setBackgroundResource(R.drawable.bg_study_agin_shape);
            holder.zhiboCalendarBtName.setText("预约直播");
            holder.zhiboCalendarBtName.setTextColor(Color.parseColor("#ffffff"));
        }
        else if (TextUtils.equals(playText,"3")){
            // Code "3" matches "2" except for the bg_yu_yue_shape background and a different
            // button label.
            holder.zhiboCalendarName.setText(calendarList.get(position).getLiveClassName());
            holder.zhiboCalendarMiaoshu.setText(calendarList.get(position).getMiaoShu());
            if (TextUtils.isEmpty(calendarList.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.zhiboCalendarImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(calendarList.get(position).getLaoShiUrl())).into(holder.zhiboCalendarImage);
            }
            holder.zhiboCalendarTeacher.setText(calendarList.get(position).getLaoShiName());
            holder.zhiboCalendarTime.setText(calendarList.get(position).getStartTime() + " - " + calendarList.get(position).getEndTime());
            holder.zhiboCalendarTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.zhiboCalendarNum.setVisibility(View.VISIBLE);
            holder.zhiboCalendarNum.setText(calendarList.get(position).getIsShowRenShu()+"人报名");
            holder.zhiboCalendarDong.setVisibility(View.GONE);
            holder.zhiboCalendarLinear.setBackgroundResource(R.drawable.bg_yu_yue_shape);
            holder.zhiboCalendarBtName.setText("已预约");
            holder.zhiboCalendarBtName.setTextColor(Color.parseColor("#ffffff"));
        }
        else if (TextUtils.equals(playText,"4")){
            // Code "4" never sets the button label here. It only sets its color.
            holder.zhiboCalendarName.setText(calendarList.get(position).getLiveClassName());
            holder.zhiboCalendarMiaoshu.setText(calendarList.get(position).getMiaoShu());
            if (TextUtils.isEmpty(calendarList.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.zhiboCalendarImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(calendarList.get(position).getLaoShiUrl())).into(holder.zhiboCalendarImage);
            }
            holder.zhiboCalendarTeacher.setText(calendarList.get(position).getLaoShiName());
            holder.zhiboCalendarTime.setText(calendarList.get(position).getStartTime() + " - " + calendarList.get(position).getEndTime());
            holder.zhiboCalendarTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.zhiboCalendarNum.setVisibility(View.VISIBLE);
            holder.zhiboCalendarNum.setText(calendarList.get(position).getIsShowRenShu()+"人报名");
            holder.zhiboCalendarDong.setVisibility(View.GONE);
            holder.zhiboCalendarLinear.setBackgroundResource(R.drawable.bg_study_agin_shape);
            holder.zhiboCalendarBtName.setTextColor(Color.parseColor("#333333"));
            // The listener is called while binding, with the label view, so the caller fills in
            // the label for this row. It must therefore be set before the first bind, not only
            // before a tap.
            listener.onButtonClick(position,playText,holder.zhiboCalendarBtName);
        }
        else if (TextUtils.equals(playText,"5")){
            // Code "5" is the only branch that uses getLessonName and shows only the start time.
            // It always loads the bundled touxiang image, sets a fixed teacher name and hides the
            // count.
            holder.zhiboCalendarTime.setText(calendarList.get(position).getStartTime());
            holder.zhiboCalendarTime.setTextColor(Color.parseColor("#333333"));
            holder.zhiboCalendarName.setText(calendarList.get(position).getLessonName());
            Picasso.with(context).load(R.drawable.touxiang).into(holder.zhiboCalendarImage);
            holder.zhiboCalendarMiaoshu.setText(calendarList.get(position).getMiaoShu());
            holder.zhiboCalendarTeacher.setText("示例名师");
            holder.zhiboCalendarDong.setVisibility(View.GONE);
            holder.zhiboCalendarLinear.setBackgroundResource(R.drawable.bg_circle_10_gray);
            holder.zhiboCalendarBtName.setText("看回放");
            holder.zhiboCalendarBtName.setTextColor(Color.parseColor("#333333"));
            holder.zhiboCalendarNum.setVisibility(View.GONE);
        }else {
            // Any other code, including null, renders exactly like code "2".
            holder.zhiboCalendarName.setText(calendarList.get(position).getLiveClassName());
            holder.zhiboCalendarMiaoshu.setText(calendarList.get(position).getMiaoShu());
            if (TextUtils.isEmpty(calendarList.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.zhiboCalendarImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(calendarList.get(position).getLaoShiUrl())).into(holder.zhiboCalendarImage);
            }
            holder.zhiboCalendarTeacher.setText(calendarList.get(position).getLaoShiName());
            holder.zhiboCalendarTime.setText(calendarList.get(position).getStartTime() + " - " + calendarList.get(position).getEndTime());
            holder.zhiboCalendarTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.zhiboCalendarNum.setVisibility(View.VISIBLE);
            holder.zhiboCalendarNum.setText(calendarList.get(position).getIsShowRenShu()+"人报名");
            holder.zhiboCalendarDong.setVisibility(View.GONE);
            holder.zhiboCalendarLinear.setBackgroundResource(R.drawable.bg_study_agin_shape);
            holder.zhiboCalendarBtName.setText("预约直播");
            holder.zhiboCalendarBtName.setTextColor(Color.parseColor("#ffffff"));
        }

        // playText and the label view are captured for this bind. The callback always receives the
        // code the row was drawn with.
        holder.zhiboCalendarLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClick(position,playText,holder.zhiboCalendarBtName);
            }
        });

    }

    @Override
    public int getItemCount() {
        // calendarList must not be null; there is no empty fallback here.
        return calendarList.size();
    }



    public OnCalendarButtonClickListener listener;

    public void setOnButtonClickListener (OnCalendarButtonClickListener onButtonClickListener) {
        listener = onButtonClickListener;
    }

    /**
     * Implementations switch on the same "1" to "5" codes the adapter uses. For code "4" they also
     * run once per bind, so work done there repeats whenever the row is rebound.
     */
    public interface OnCalendarButtonClickListener{

        /**
         * playText is the raw playText code of the row.
         */
        void onButtonClick(int position,String playText,TextView textView);

    }
}
