/*
 * Feeds a list-style widget with subject names. The row whose subject id equals selectedSubjectId
 * is highlighted with a yellow background and dark text, and every other row gets grey with
 * lighter text. Row views are recycled through a ViewHolder kept in each view's tag.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYHomeRePlaceClassBean;

import java.util.List;

public class SubjectReplaceAdapter extends BaseAdapter {
    private Context context;
    private List<ZYHomeRePlaceClassBean.DataBean> subjects;
    private String selectedSubjectId;

    public SubjectReplaceAdapter(Context context, List<ZYHomeRePlaceClassBean.DataBean> subjects){
        this.context = context;
        this.subjects = subjects;
    }
    /**
     * Only stores the id, so the caller must call notifyDataSetChanged before visible rows change.
     */
    public void setSelectedSubjectId(String id){
        this.selectedSubjectId = id;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, but getItem and getView still index into the list
        // directly.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets a holder saved with setTag, and a recycled view reads it back, which
        // avoids repeating findViewById on every bind.
        if (convertView==null){
            convertView = View.inflate(context, R.layout.adapter_home_replaceclass_item, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.tv_body);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(subjects.get(position).getName());
        // TextUtils.equals is null-safe: with no selection set, a row matches only if its own
        // subject id is also null.
        if (TextUtils.equals(selectedSubjectId, subjects.get(position).getSubjectID())){
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow_dip5));
            holder.textView.setTextColor(Color.parseColor("#ff333333"));
        }else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_dip5));
            holder.textView.setTextColor(Color.parseColor("#ff999999"));
        }
        return convertView;
    }

    private static class ViewHolder{
        private TextView textView;
    }
}
