/*
 * Lists Lelink casting devices, each with a connect button whose look depends on whether the row
 * is the selected device and whether that device is connected. updateDevices swaps the list and
 * the selection state together and then rebinds. A tap on a row other than the selected one
 * reports the device and its position to the OnDeviceConnectListener.
 */
package com.welvivio.teachercert.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.welvivio.teachercert.R;

import java.util.List;

public class LelinkDeviceAdapter extends RecyclerView.Adapter<LelinkDeviceAdapter.DeviceViewHolder> {
    private List<LelinkServiceInfo> devices;
    /**
     * Until updateDevices runs, selectedIndex is 0 and connected is false, so row 0 binds as
     * connecting.
     */
    private boolean connected;
    private int selectedIndex;
    private OnDeviceConnectListener listener;

    public LelinkDeviceAdapter(List<LelinkServiceInfo> devices){
        this.devices = devices;
    }

    public void updateDevices(List<LelinkServiceInfo> devices, int selectedIndex, boolean connected){
        this.devices = devices;
        this.selectedIndex = selectedIndex;
        this.connected = connected;
        notifyDataSetChanged();
    }

    public void setOnDeviceConnectListener(OnDeviceConnectListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching to it, so the item root gets the
        // RecyclerView's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recy_lelink_item, viewGroup, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceViewHolder deviceViewHolder, final int i) {
        // Returns without binding when the list is null or the position lies past its end.
        if (devices == null || devices.size() <= i){
            return;
        }
        // The selected row shows 已连接 (connected) when connected and 连接中... (connecting) otherwise;
        // both use ARGB text colour 0xffff6868.
        if (selectedIndex == i){
            if (connected){
                deviceViewHolder.connectButton.setBackgroundResource(R.drawable.button_action_shape);
                deviceViewHolder.connectButton.setText("已连接");
                deviceViewHolder.connectButton.setTextColor(0xffff6868);
            }else {
                deviceViewHolder.connectButton.setBackgroundResource(R.drawable.button_action_shape);
                deviceViewHolder.connectButton.setText("连接中...");
                deviceViewHolder.connectButton.setTextColor(0xffff6868);
            }
            deviceViewHolder.connectButton.setClickable(false);
        }else {
            deviceViewHolder.connectButton.setBackgroundResource(R.drawable.bg_circle_stroke_gray);
            deviceViewHolder.connectButton.setText("连接");
            deviceViewHolder.connectButton.setTextColor(0xff666666);
            deviceViewHolder.connectButton.setClickable(true);
        }
        final LelinkServiceInfo info = devices.get(i);
        deviceViewHolder.titleView.setText(info.getName());
        deviceViewHolder.connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check means taps made before setOnDeviceConnectListener are ignored.
                if (listener != null){
                    listener.onConnect(info, i);
                }
            }
        });
        // setOnClickListener makes a view clickable again, so clickability is re-applied
        // afterwards: only rows other than selectedIndex accept taps.
        deviceViewHolder.connectButton.setClickable(selectedIndex != i);
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        Button connectButton;
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_lelink_item);
            connectButton = itemView.findViewById(R.id.btn_lelink_item);
        }
    }

    public interface OnDeviceConnectListener{
        void onConnect(LelinkServiceInfo info, int position);
    }
}
