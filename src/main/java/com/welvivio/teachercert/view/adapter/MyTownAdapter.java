/*
 * Shows the cities of one province and marks the city the user has chosen before. The province
 * being shown is passed in as selectedId and compared with the province position stored in
 * UserSettings. When they match, the row at the stored city position gets a marker. Taps are
 * reported as row indexes through the listener set with setListener.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyTownBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYMyTownHolder;

import java.util.List;

public class MyTownAdapter extends RecyclerView.Adapter {
    private Context context;
    public OnItemClickListener listener;
    private List<ZYMyTownBean.ChengshiBean> cities;
    /**
     * The index of the province whose cities are shown, compared with the stored province
     * position.
     */
    private int selectedId;

    public MyTownAdapter(Context context,List<ZYMyTownBean.ChengshiBean> cities, int selectedId) {
        this.context = context;
        this.cities = cities;
        this.selectedId = selectedId;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ZYMyTownHolder) holder, position);
    }

    @NonNull
    public ZYMyTownHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZYMyTownHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_town_item,null));
    }

    public void bindItem(@NonNull ZYMyTownHolder holder, final int position) {
        // For example, with selectedId 3, a stored province of 3 and a stored city of 5, row 5
        // shows the marker and every other row hides it. intValue unboxes the stored values.
        if (selectedId == UserSettings.getProvincePosition().intValue()){//是当前省份
            if (position == UserSettings.getCityPosition().intValue()){//是当前城市
                holder.my_city_sheng_image.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the marker's space, so city names stay lined up whether or not
                // the marker is shown.
                holder.my_city_sheng_image.setVisibility(View.INVISIBLE);
            }
        }

        holder.myCityShengName.setText(cities.get(position).getCityName());

        // The captured position is the index in the city list, which is the same index stored as
        // the city position.
        holder.myCitySheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must not be null, because its size is read directly.
        return cities.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Must be set before a city row is tapped, because the click handler calls it directly.
     */
    public void setListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
