/*
 * Fills the rows of a bottom dialog list with the names of ZYDialogBottomBean items. Tapping a
 * row's container passes that item's name and id, together with the type fixed at construction, to
 * BottomDialogListener. Each getView call inflates a new row and gives it a new click handler.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYDialogBottomBean;
import com.welvivio.teachercert.view.listener.BottomDialogListener;

import java.util.ArrayList;

/*
 *
 * 底部弹窗的adapter
 *
 * BottomDialogAdapter.java
 */

public class BottomDialogAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ZYDialogBottomBean> items;
    private final BottomDialogListener listener;
    /**
     * Sent unchanged with every selection, which lets a single listener tell apart several dialogs
     * that share it.
     */
    private final int type;

    public BottomDialogAdapter(Context mContext, ArrayList<ZYDialogBottomBean> arrayList, BottomDialogListener listener, int type) {
        this.listener = listener;
        context = mContext;
        items = arrayList;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the row's position.
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = inflater.inflate(R.layout.item_dialog_bottom, null);
        BottomItemHolder h = new BottomItemHolder(view);
        h.title.setText(items.get(position).getName());
        // Only the container view takes the click, not the whole row view.
        h.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again when the click happens, so the listener gets what
                // the list holds at that position at that moment.
                listener.onItemSelected(items.get(position).getName(), items.get(position).getId(), type);
            }
        });
        return view;
    }

    class BottomItemHolder {
        TextView title;
        RelativeLayout container;

        BottomItemHolder(View view) {
            title = view.findViewById(R.id.item_dialog_bottom_tv);
            container = view.findViewById(R.id.item_dialog_bottom);
        }
    }
}
