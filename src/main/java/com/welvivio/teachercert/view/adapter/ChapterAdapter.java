/*
 * Backs a two-level chapter list. Each group row shows a chapter's title, a progress bar and a
 * "done/total" count. Each child row inflates its own nested expandable list holding exactly one
 * sub-chapter, backed by a ChapterKnowledgeAdapter that lists that sub-chapter's kaodian entries.
 * Clicks and expansions inside a nested list report the outer chapter index, its sub-chapter count
 * and the sub-chapter's kaodian count to OnChapterClickListener. Because each nested list sits
 * inside a parent list, its height is set by hand: one row when collapsed, kaodian count plus one
 * rows when expanded.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;
import com.welvivio.teachercert.view.utils.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends BaseExpandableListAdapter {
    /**
     * Shared by every child row: it holds whatever the most recently expanded or collapsed nested
     * list set, not the state of any particular row.
     */
    private boolean expanded = false;

    public interface OnChapterClickListener {
        /**
         * Receives the outer chapter index, how many sub-chapters that chapter has, and how many
         * kaodian entries the touched sub-chapter has.
         */
        void onChapterClick(int chapterIndex, int subChapterCount, int knowledgeCount);

        void onExpandableListReady(NestedExpandaleListView expandableListView);
    }

    private Context context;
    private List<ZYHomeItemBean.DataBean> chapters;
    private OnChapterClickListener listener;
    private int chapterCount;

    public ChapterAdapter(Context context, List<ZYHomeItemBean.DataBean> chapters) {
        this.context = context;
        this.chapters = chapters;
        // The constructor calls size() on the list, so chapters must be non-null here even though
        // getGroupCount tolerates null.
        this.chapterCount = chapters.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getSubChapter(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter whose sub-chapter list is null shows no children.
        return chapters.get(groupPosition).getSmallZhangJieList() != null ? chapters.get(groupPosition).getSmallZhangJieList().size() : 0;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // convertView is ignored and a new row is inflated on every call, so each bind gets its
        // own nested list, adapter and listeners.
        View view = LayoutInflater.from(context).inflate(R.layout.fragement_home_parent_child_item, parent, false);
        final NestedExpandaleListView nestedExpandaleListView = view.findViewById(R.id.main_list);
        // Wrapping the single sub-chapter in a list makes the nested list show exactly one group.
        final ArrayList<ZYHomeItemBean.DataBean.SmallZhangJieListBean> smallZhangJieListBeanArrayList = new ArrayList<>();
        final ZYHomeItemBean.DataBean.SmallZhangJieListBean subChapter = getSubChapter(groupPosition, childPosition);
        smallZhangJieListBeanArrayList.add(subChapter);
        final ChapterKnowledgeAdapter adapter = new ChapterKnowledgeAdapter(this.context, smallZhangJieListBeanArrayList);
        nestedExpandaleListView.setAdapter(adapter);

        nestedExpandaleListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView listView, View v, int innerGroupPosition, int innerChildPosition, long id) {

                if (listener != null) {
                    // Sends this chapter's index, its sub-chapter count and this
                    // sub-chapter's kaodian count. Returning false leaves the click unhandled.
                    listener.onChapterClick(groupPosition, chapters.get(groupPosition).getSmallZhangJieList().size(), subChapter.getKaodianList().size());

                }
                return false;
            }
        });

        nestedExpandaleListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int innerGroupPosition) {

                if (listener != null) {
                    // Reads the listener field when the event fires, so a listener set after this
                    // row was built is still reached.
                    listener.onChapterClick(groupPosition, chapters.get(groupPosition).getSmallZhangJieList().size(), subChapter.getKaodianList().size());

                }
                // Height is one row for the sub-chapter header plus one per kaodian entry; for
                // example, with 3 entries and a dimension of 50 px the list becomes (3 + 1) * 50 =
                // 200 px tall.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (subChapter.getKaodianList().size() + 1) * (int) context.getResources().getDimension(R.dimen.parent_expandable_list_height));
                nestedExpandaleListView.setLayoutParams(layoutParams);
                expanded = true;
            }
        });

        nestedExpandaleListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
               // The parameter groupPosition shadows the outer chapter index; here it is the
               // position inside the nested list.
               expanded = false;
                // Collapsing shrinks the nested list back to a single header row.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.parent_expandable_list_height));
                nestedExpandaleListView.setLayoutParams(layoutParams);
                // Measured heights come from the last layout pass, so these logs show sizes from
                // before the new layout params take effect.
                Log.d("xxxx","子类的高度为"+nestedExpandaleListView.getMeasuredHeight());
                Log.d("xxxx","父类的高度为"+parent.getMeasuredHeight());
            }
        });

        return view;
    }

    public ZYHomeItemBean.DataBean.SmallZhangJieListBean getSubChapter(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this throws if the sub-chapter list is null; it is reached only
        // for positions that count allows.
        return chapters.get(groupPosition).getSmallZhangJieList().get(childPosition);
    }

    /**
     * Builds a standalone nested list at the collapsed one-row height, with no dividers and no
     * group indicator.
     */
    public NestedExpandaleListView createChildList() {
        NestedExpandaleListView expandableListView = new NestedExpandaleListView(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.parent_expandable_list_height));
        expandableListView.setLayoutParams(layoutParams);
        expandableListView.setDividerHeight(0);
        expandableListView.setChildDivider(null);
        expandableListView.setGroupIndicator(null);
        return expandableListView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null chapter list is shown as empty.
        return chapters != null ? chapters.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChapterViewHolder chapterViewHolder = null;
        // Group rows are recycled: the holder is kept in the view tag so findViewById runs only
        // once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragement_home_parent_group_item, parent, false);
            chapterViewHolder = new ChapterViewHolder(convertView);
            convertView.setTag(chapterViewHolder);
        } else {
            chapterViewHolder = (ChapterViewHolder) convertView.getTag();
        }
        // Binding runs on every call, so a recycled row always shows this chapter's data and
        // expansion state.
        chapterViewHolder.bind(chapters.get(groupPosition), isExpanded);
        return convertView;
    }

    /**
     * Caches one group row's views; bind refills them for whichever chapter the row currently
     * shows.
     */
    class ChapterViewHolder {
        private ImageView indicator;
        private TextView titleText, continueText, progressText;
        private ProgressBar progressBar;
        private RelativeLayout bodyLayout;
        private RelativeLayout itemLayout;


        public ChapterViewHolder(View convertView) {
            indicator = convertView.findViewById(R.id.image_seleter);
            titleText = convertView.findViewById(R.id.tv_title);
            continueText = convertView.findViewById(R.id.tv_jixu);
            progressText = convertView.findViewById(R.id.item_zhangjie_progress_textview);
            progressBar = convertView.findViewById(R.id.item_zhangjie_progressbar);
            bodyLayout = convertView.findViewById(R.id.body);
            itemLayout = convertView.findViewById(R.id.item_all);
        }

        public void bind(final ZYHomeItemBean.DataBean chapter, boolean expanded) {
            titleText.setText(chapter.getName());
            // Max before progress for the clamping reason given in ChapterKnowledgeAdapter. Bad
            // counts leave the bar empty.
            try {
                // Counts arrive as strings; if either fails to parse, progress falls back to 0 and
                // the max stays as it was.
                progressBar.setMax(Integer.parseInt(chapter.getSbjCount()));
                progressBar.setProgress(Integer.parseInt(chapter.getYiZuoSbjCount()));
            } catch (Exception e) {
                progressBar.setProgress(0);
            }
            // Expanded and collapsed chapters show different indicator drawables.
            if (expanded) {
                indicator.setBackground(context.getResources().getDrawable(R.mipmap.bg_down));
            } else {
                indicator.setBackground(context.getResources().getDrawable(R.mipmap.bg_up));
            }
            // Setting a listener makes the body layout clickable, so taps on it are taken by this
            // empty handler.
            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            continueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Built from the raw strings, so the text still shows, for example "3/10", even when
            // parsing above failed.
            progressText.setText(chapter.getYiZuoSbjCount() + "/" + chapter.getSbjCount());
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows themselves are not selectable; their clicks are handled by the nested list's
        // own listeners.
        return false;
    }

    /**
     * Nested lists read this field when an event fires, so rows built earlier also use the new
     * listener.
     */
    public void setListener(OnChapterClickListener listener) {
        this.listener = listener;
    }
}
