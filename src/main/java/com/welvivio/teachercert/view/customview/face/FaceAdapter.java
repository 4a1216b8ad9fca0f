/*
 * Backs one emoticon grid page: each cell shows a TextView whose text is the emoticon's token with
 * its drawable drawn over it as a span. Views are recycled via a FaceViewHolder stored in the view
 * tag, and each bind rebuilds the span through FaceManager.
 */
package com.welvivio.teachercert.view.customview.face;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvivio.teachercert.R;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
    private List<Emoticon> faces;
    private Context        context;

    public FaceAdapter(Context context, List<Emoticon> faces) {
        this.context = context;
        this.faces = faces;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getFace and getView still index the list directly.
        return faces == null ? 0 : faces.size();
    }

    @Override
    public Object getItem(int position) {
        return getFace(position);
    }

    public Emoticon getFace(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    private final class FaceViewHolder {
        TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so layout params come from the GridView rather than the
            // item's root attributes.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qa_face_adapter,null);
            holder = new FaceViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_recy_qa);
            convertView.setTag(holder);
        } else {
            holder = (FaceViewHolder) convertView.getTag();
        }

        // Blank padding cells have null text, so buildEmoticonText returns null for them.
        SpannableString spannableString = FaceManager.getInstance().buildEmoticonText(context,faces.get(position).getResId(),faces.get(position).getText());
        if(spannableString != null){
            holder.textView.setText(spannableString);
        } else {
            // Clearing the text keeps a recycled cell from showing the emoticon it displayed
            // before.
            holder.textView.setText(null);
        }
        return convertView;
    }
}
