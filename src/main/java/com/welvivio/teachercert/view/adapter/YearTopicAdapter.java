/*
 * RecyclerView adapter listing exam papers by name. On each bind it reads the stored selected
 * paper id from UserSettings and gives the row with a matching id the first color. Tapping a row
 * only reports its position to the registered OnItemClickListener. The caller updates the stored
 * selection and refreshes the list.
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

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYYearTopicBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYYearTopicHolder;

import java.util.List;

public class YearTopicAdapter extends RecyclerView.Adapter {


    /**
     * 上下文
     */
    private Context context;

    /**
     * 数据源
     */
    private List<ZYYearTopicBean.DataBean.PaperListBean> paperList;


    /**
     * Starts at -1, meaning no position has been set.
     */
    private int selectedPosition = -1;

    private String currentPaperId;

    public YearTopicAdapter(Context context, List<ZYYearTopicBean.DataBean.PaperListBean> paperList) {
        this.context = context;
        this.paperList = paperList;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((ZYYearTopicHolder) holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }


    @NonNull
    public ZYYearTopicHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYYearTopicHolder(LayoutInflater.from(context).inflate(R.layout.adapter_year_topic_item, null));
    }


    /**
     * The selected id is read again on every bind. A selection saved in UserSettings therefore
     * shows up on the next refresh without being passed to the adapter.
     */
    public void bindHolder(@NonNull ZYYearTopicHolder holder, final int i) {

        currentPaperId = UserSettings.getYearTopicSelected();
        final ZYYearTopicBean.DataBean.PaperListBean paperListBean = paperList.get(i);
        holder.yearItemName.setText(paperListBean.getPaperName());
        // TextUtils.equals is null-safe, so a missing stored id or paper id does not throw. It
        // simply leaves the row in the default color unless both are null.
        if (TextUtils.equals(currentPaperId,paperListBean.getPaperId())){
            holder.yearItemName.setTextColor(Color.parseColor("#EA5C51"));
        }else {
            holder.yearItemName.setTextColor(Color.parseColor("#333333"));
        }
        // The click handler calls the listener without a null check, so setOnItemClickListener
        // must be called before the user can tap a row.
        holder.yeatItemRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(i);
            }
        });
    }

    /**
     * 设置选中的功能position
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    public int getItemCount() {
        // paperList must not be null; there is no empty fallback here.
        return paperList.size();
    }


    public YearTopicAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(YearTopicAdapter.OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }


}
