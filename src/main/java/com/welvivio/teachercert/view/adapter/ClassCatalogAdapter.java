/*
 * Feeds an ExpandableListView with a two-level course catalog: each group is one entry of
 * catalogList and its children are that entry's lesson list. Counts, items and ids are all read
 * live from the list passed to the constructor, so that list must stay in step with any notify
 * call. Group rows show the entry's type name and lesson count, and child rows show one lesson
 * name at a fixed height. Instead of using convertView, the adapter keeps one group row and one
 * child row in fields and inflates new ones as needed.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYClassCatalogBean;

import java.util.List;

/**
 * 课程目录
 * <p>
 * 课程目录适配器
 */

public class ClassCatalogAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Shared with the caller, not copied; group i has catalogList.get(i).getLessonList().size()
     * children, so every entry needs a non-null lesson list for getChildrenCount and getChild.
     */
    private List<ZYClassCatalogBean.ResultDataBean> catalogList;
    /**
     * Hold the most recently inflated child and group rows, which are reused across calls in place
     * of convertView.
     */
    private View childView;
    private View groupView;
    private ImageView indicatorImage;

    public ClassCatalogAdapter(List<ZYClassCatalogBean.ResultDataBean> catalogList, Context context) {
        this.context = context;
        this.catalogList = catalogList;
    }

    @Override
    public int getGroupCount() {
        return catalogList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return catalogList.get(groupPosition).getLessonList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return catalogList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return catalogList.get(groupPosition).getLessonList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: after the list
        // changes, the same id can name different data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int resource = R.layout.adapter_class_catalog_item_layout;
        if (catalogList.get(groupPosition).getLessonList() != null || catalogList.get(groupPosition).getLessonList().size() > 0) {
            // The cached row is reused only when its keyed tag for groupPosition is non-null;
            // otherwise a fresh row is inflated and given the position as its plain tag.
            if (groupView == null ||
                    groupView.getTag(groupPosition) == null) {
                groupView = LayoutInflater.from(context).inflate(resource, null);
                groupView.setTag(groupPosition);
            }
            TextView catalogName = groupView.findViewById(R.id.catalog_name);
            TextView catalogNum = groupView.findViewById(R.id.catalog_num);
            indicatorImage =  groupView.findViewById(R.id.catalog_image);
            RelativeLayout catalogRela =  groupView.findViewById(R.id.catalog_rela);
            catalogName.setText(catalogList.get(groupPosition).getClassTypeName());
            // Label is the count followed by a fixed suffix, e.g. a count of 12 shows "12个课时".
            catalogNum.setText(catalogList.get(groupPosition).getClassKeShi() + "个课时");
        }
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (childView == null ||
                childView.getTag(groupPosition) == null) {
            childView = LayoutInflater.from(context).inflate(R.layout.adapter_class_catalog_child_layout, null);
            // A row inflated with a null parent gets no layout params from its XML root, so an
            // explicit full-width size with the height_55 dimension is set here.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) context.getResources().getDimension(R.dimen.height_55));
            childView.setLayoutParams(layoutParams);
            childView.setTag(groupPosition);
        }
        TextView catalogName = childView.findViewById(R.id.catalog_child_name);
        // The lesson name is looked up on every call, so a reused row always shows the requested
        // child.
        catalogName.setText(catalogList.get(groupPosition).getLessonList().get(childPosition).getLessonName());
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
