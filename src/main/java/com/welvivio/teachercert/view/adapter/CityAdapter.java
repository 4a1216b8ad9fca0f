/*
 * Binds a city list into RecyclerView rows, each with a name and a mark image. The mark is visible
 * only on the row whose position equals the province position stored in UserSettings. Taps are
 * forwarded by position to the OnCityClickListener given to setListener.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYProvinceBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYMyCityHolder;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<ZYMyCityHolder> {

    private Context context;
    private List<ZYProvinceBean.ChengshiBean> cities;
    public OnCityClickListener listener;
    private String selectedCity;

    private int selectedCityIndex;

    public CityAdapter(Context context, List<ZYProvinceBean.ChengshiBean> cities, String selectedCity){
        this.context = context;
        this.cities = cities;
        this.selectedCity = selectedCity;
    }




    @NonNull
    @Override
    public ZYMyCityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYMyCityHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_city_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ZYMyCityHolder holder, final int position) {
        // The position is read again on every bind, so after the stored value changes, a rebind
        // such as the one in setSelectedCity moves the mark. For example, a stored 2 makes row 2
        // VISIBLE and every other row INVISIBLE.
        selectedCityIndex= UserSettings.getProvincePosition();
        String city = cities.get(position).getCityName();
        if (position == selectedCityIndex){
            holder.myCityShengImage.setVisibility(View.VISIBLE);
        }
        else{
        holder.myCityShengImage.setVisibility(View.INVISIBLE);}
        holder.myCityShengName.setText(city);
        holder.myCitySheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so a listener must be set before any tap.
                listener.onCityClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public void setListener(OnCityClickListener listener){
        this.listener = listener;

    }
    /**
     * Stores the name and rebinds every row, but the mark itself follows UserSettings, not this
     * field.
     */
    public void setSelectedCity(String city){
        selectedCity = city;
        notifyDataSetChanged();
    }
    public interface OnCityClickListener{
        void onCityClick(int position);
    }

}
