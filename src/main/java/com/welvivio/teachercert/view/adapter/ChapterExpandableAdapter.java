/*
 * Feeds an ExpandableListView with two-level chapter data, where each ZYHomeItemBean.DataBean is a
 * group and its getSmallZhangJieList entries are its children. Group and child rows bind the same
 * way: a name, a done/total count and a matching progress bar. Groups also swap an indicator icon
 * by expanded state, and children hide that icon. Counts, ids and row objects are all looked up
 * live in the list passed to the constructor, so the caller owns that list and must notify the
 * adapter after changing it.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;

import java.util.List;

public class ChapterExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ZYHomeItemBean.DataBean> groups;
    public ChapterClickListener listener;

    public ChapterExpandableAdapter(List<ZYHomeItemBean.DataBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count is the size of the group's sub-chapter list, so the bean must carry a
        // non-null list or this call throws.
        return groups.get(i).getSmallZhangJieList().size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return groups.get(i).getSmallZhangJieList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions, which is why hasStableIds reports false: after a reorder, the
        // same id can name a different row.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view==null){
            // A view is inflated only when the list passes no convertView to reuse; with a null
            // parent, the layout root's own layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.fragement_home_child_group_item,null);
        }
        ImageView selectorImage = view.findViewById(R.id.image_seleter);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView continueText = view.findViewById(R.id.tv_jixu);
        TextView progressText = view.findViewById(R.id.item_zhangjie_progress_textview);
        ProgressBar progressBar = view.findViewById(R.id.item_zhangjie_progressbar);
        RelativeLayout body = view.findViewById(R.id.body);
        titleView.setText(groups.get(i).getName());
        // Both counts arrive as strings and are parsed here, so a null or non-numeric value throws
        // NumberFormatException. For example, "3" done of "10" gives the text 3/10 and a bar with
        // max 10 filled to 3.
        final int finishedCount = Integer.parseInt(groups.get(i).getYiZuoSbjCount());
        final int totalCount = Integer.parseInt(groups.get(i).getSbjCount());
        progressText.setText(finishedCount+"/"+totalCount);
        progressBar.setMax(totalCount);
        progressBar.setProgress(finishedCount);
        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // b is the expanded flag: expanded groups show bg_jiahao and collapsed ones show
        // bg_jianhao.
        if (b){
            selectorImage.setImageResource(R.mipmap.bg_jiahao);
        }else{
            selectorImage.setImageResource(R.mipmap.bg_jianhao);
        }

        if (i == groups.size()-1){
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.fragement_home_child_child_item,null);
        }
        ImageView selectorImage = view.findViewById(R.id.image_seleter);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView continueText = view.findViewById(R.id.tv_jixu);
        TextView progressText = view.findViewById(R.id.item_zhangjie_progress_textview);
        ProgressBar progressBar = view.findViewById(R.id.item_zhangjie_progressbar);
        RelativeLayout body = view.findViewById(R.id.body);
        titleView.setText(groups.get(i).getSmallZhangJieList().get(i1).getName());
        // Uses the same parse-and-fill steps as the group row, reading the child bean at (i, i1).
        final int finishedCount = Integer.parseInt(groups.get(i).getSmallZhangJieList().get(i1).getYiZuoSbjCount());
        final int totalCount = Integer.parseInt(groups.get(i).getSmallZhangJieList().get(i1).getSbjCount());
        progressText.setText(finishedCount+"/"+totalCount);
        progressBar.setMax(totalCount);
        progressBar.setProgress(finishedCount);
        // INVISIBLE hides the shared layout's indicator but keeps its space, so child text lines
        // up with group text.
        selectorImage.setVisibility(View.INVISIBLE);
        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A duration of 1 is Toast.LENGTH_LONG, and the message embeds the group index i
                // and the child index i1.
                Toast.makeText(context, "我是父类的"+ i+ "子类的"+i1+"被点击",1).show();
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the list deliver taps on child rows to its own child-click listener.
        return true;
    }

    public void setOnChildClickListener(ChapterClickListener listener){
        this.listener = listener;
    }
    public interface ChapterClickListener {
        void onChildClick(String zhangjieId, String title, String child);
    }

}
