/*
 * Shows a list of open-class entries in a RecyclerView and styles each row by the status code in
 * its playText. createHolder inflates one row layout. bindHolder fills the row's name,
 * description, teacher avatar and name, time text and action button, then attaches a card click
 * handler. A row click, and also binding a row whose code is "4", hand the position, the code and
 * the button's TextView to the OpenClassClickListener set through setItemClickListener. That
 * listener therefore has to be set before rows bind or are tapped.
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
import com.welvivio.teachercert.view.bean.ZYOpenClassBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYOpenClassHolder;

import java.util.List;

public class OpenClassAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference, so later changes the caller makes to this list are what getItemCount and
     * bindHolder read.
     */
    private List<ZYOpenClassBean.ResultDataBean> items;

    /**
     * Must be non-null before binding starts, because it is called on each card click and while
     * binding any row whose code is "4".
     */
    public OpenClassClickListener itemClickListener;

    public interface OpenClassClickListener {
        /**
         * textView is the row's openClassBtName label view; playText is the row's raw status code.
         */
        void onOpenClassAction(int position, String playText, TextView textView);
    }

    public OpenClassAdapter(Context context, List<ZYOpenClassBean.ResultDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every row comes from createHolder, so the cast to ZYOpenClassHolder holds for each
        // holder this adapter binds.
        bindHolder((ZYOpenClassHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @NonNull
    public ZYOpenClassHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same adapter_open_class_item layout.
        return new ZYOpenClassHolder(LayoutInflater.from(context).inflate(R.layout.adapter_open_class_item, null));
    }

    /**
     * Every status branch sets the same ten row properties, including the time color,
     * openClassDong visibility and the button background, because a recycled holder still shows
     * whatever the previous row set.
     */
    public void bindHolder(@NonNull final ZYOpenClassHolder holder, final int position) {
        // playText is read once and reused by the click handler below; TextUtils.equals lets a
        // null code fall through to the final else branch.
        final String playText = items.get(position).getPlayText();
        //直播中
        if (TextUtils.equals(playText, "1")) {
            // Code "1" is the only branch that makes openClassDong visible; it uses the
            // bg_zhibo_shape button background with "#ffffff" label text.
            holder.openClassName.setText(items.get(position).getLiveClassName());
            holder.openClassMaoshu.setText(items.get(position).getMiaoShu());
            // An empty or null teacher image URL falls back to the bundled touxiang drawable;
            // otherwise the URL goes through UserSettings.resolveUrl before Picasso loads it.
            if (TextUtils.isEmpty(items.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.openClassImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(items.get(position).getLaoShiUrl())).into(holder.openClassImage);
            }
            holder.openClassTeacher.setText(items.get(position).getLaoShiName());
            // Start and end are joined with " - ", so "19:00" and "20:00" give "19:00 - 20:00".
            holder.openClassTime.setText(items.get(position).getStartTime() + " - " + items.get(position).getEndTime());
            holder.openClassTime.setTextColor(Color.parseColor("#333333"));
            holder.openClassDong.setVisibility(View.VISIBLE);
            holder.openClassLinear.setBackgroundResource(R.drawable.bg_zhibo_shape);
            holder.openClassBtName.setText("直播中");
            holder.openClassBtName.setTextColor(Color.parseColor("#ffffff"));
        }
        //可预约
        else if (TextUtils.equals(playText, "2")) {
            // Code "2" shows the same content as "1", but the time is in "#EA5C51", openClassDong
            // is hidden and the bg_study_agin_shape button is labelled "预约直播".
            holder.openClassName.setText(items.get(position).getLiveClassName());
            holder.openClassMaoshu.setText(items.get(position).getMiaoShu());
            if (TextUtils.isEmpty(items.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.openClassImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(items.get(position).getLaoShiUrl())).into(holder.openClassImage);
            }
            holder.openClassTeacher.setText(items.get(position).getLaoShiName());
            holder.openClassTime.setText(items.get(position).getStartTime() + " - " + items.get(position).getEndTime());
            holder.openClassTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.openClassDong.setVisibility(View.GONE);
            holder.openClassLinear.setBackgroundResource(R.drawable.bg_study_agin_shape);
            holder.openClassBtName.setText("预约直播");
            holder.openClassBtName.setTextColor(Color.parseColor("#333333"));

        }
        //已预约
        else if (TextUtils.equals(playText, "3")) {
            // Code "3" is styled like "2", except that the button uses bg_yu_yue_shape and reads
            // "已预约".
            holder.openClassName.setText(items.get(position).getLiveClassName());
            holder.openClassMaoshu.setText(items.get(position).getMiaoShu());
            if (TextUtils.isEmpty(items.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.openClassImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(items.get(position).getLaoShiUrl())).into(holder.openClassImage);
            }
            holder.openClassTeacher.setText(items.get(position).getLaoShiName());
            holder.openClassTime.setText(items.get(position).getStartTime() + " - " + items.get(position).getEndTime());
            holder.openClassTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.openClassDong.setVisibility(View.GONE);
            holder.openClassLinear.setBackgroundResource(R.drawable.bg_yu_yue_shape);
            holder.openClassBtName.setText("已预约");
            holder.openClassBtName.setTextColor(Color.parseColor("#333333"));
        }
        //可预约，绑定时即通知监听器
        else if (TextUtils.equals(playText, "4")) {
            // Code "4" is styled exactly as "2" and then calls the listener during binding, so it
            // fires every time this row is bound or rebound, not only on a tap.
            holder.openClassName.setText(items.get(position).getLiveClassName());
            holder.openClassMaoshu.setText(items.get(position).getMiaoShu());
            if (TextUtils.isEmpty(items.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.openClassImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(items.get(position).getLaoShiUrl())).into(holder.openClassImage);
            }
            holder.openClassTeacher.setText(items.get(position).getLaoShiName());
            holder.openClassTime.setText(items.get(position).getStartTime() + " - " + items.get(position).getEndTime());
            holder.openClassTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.openClassDong.setVisibility(View.GONE);
            holder.openClassLinear.setBackgroundResource(R.drawable.bg_study_agin_shape);
            holder.openClassBtName.setText("预约直播");
            holder.openClassBtName.setTextColor(Color.parseColor("#333333"));
            itemClickListener.onOpenClassAction(position, playText, holder.openClassBtName);
        }
        //回放
        else if (TextUtils.equals(playText, "5")) {
            // Code "5" uses getLessonName instead of getLiveClassName and shows only the start
            // time. It always loads touxiang and sets a fixed teacher label, without reading the
            // entry's teacher fields.
            holder.openClassTime.setText(items.get(position).getStartTime());
            holder.openClassTime.setTextColor(Color.parseColor("#333333"));
            holder.openClassName.setText(items.get(position).getLessonName());
            holder.openClassMaoshu.setText(items.get(position).getMiaoShu());
            Picasso.with(context).load(R.drawable.touxiang).into(holder.openClassImage);
            holder.openClassTeacher.setText("示例名师");
            holder.openClassDong.setVisibility(View.GONE);
            holder.openClassLinear.setBackgroundResource(R.drawable.bg_circle_10_gray);
            holder.openClassBtName.setText("看回放");
            holder.openClassBtName.setTextColor(Color.parseColor("#333333"));
        }
        else {
            // Any other code, null included, gets the same look as "2" without calling the
            // listener.
            holder.openClassName.setText(items.get(position).getLiveClassName());
            holder.openClassMaoshu.setText(items.get(position).getMiaoShu());
            if (TextUtils.isEmpty(items.get(position).getLaoShiUrl())) {
                Picasso.with(context).load(R.drawable.touxiang).into(holder.openClassImage);
            } else {
                Picasso.with(context).load(UserSettings.resolveUrl(items.get(position).getLaoShiUrl())).into(holder.openClassImage);
            }
            holder.openClassTeacher.setText(items.get(position).getLaoShiName());
            holder.openClassTime.setText(items.get(position).getStartTime() + " - " + items.get(position).getEndTime());
            holder.openClassTime.setTextColor(Color.parseColor("#EA5C51"));
            holder.openClassDong.setVisibility(View.GONE);
            holder.openClassLinear.setBackgroundResource(R.drawable.bg_study_agin_shape);
            holder.openClassBtName.setText("预约直播");
            holder.openClassBtName.setTextColor(Color.parseColor("#333333"));

        }

        // Each bind replaces the card's previous handler, so a tap reports the position and
        // playText of the row most recently bound to this holder.
        holder.openClassCardVew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onOpenClassAction(position, playText, holder.openClassBtName);
            }
        });
    }


    /**
     * Click handlers read this field when tapped, so rows that are already bound also report to
     * the new listener.
     */
    public void setItemClickListener(OpenClassClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
