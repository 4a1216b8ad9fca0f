/*
 * Adapts a list of sub-chapters into an expandable list whose groups are sub-chapters and whose
 * children are their kaodian entries. Both levels reuse convertView through holders kept in the
 * view tag. Each holder's bind fills a title, a progress bar from string counts and a "done/total"
 * text. Group rows also switch their indicator drawable with expansion state, and tapping a row's
 * continue text shows a toast with the item's name. ChapterAdapter passes a one-element list, so
 * there it shows a single group.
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

import java.util.ArrayList;

public class ChapterKnowledgeAdapter extends BaseExpandableListAdapter {


    private Context context;
    private ArrayList<ZYHomeItemBean.DataBean.SmallZhangJieListBean> chapters;//小章节列表

    public ChapterKnowledgeAdapter(Context context, ArrayList<ZYHomeItemBean.DataBean.SmallZhangJieListBean> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getKnowledgePoint(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A sub-chapter with a null kaodian list has no children.
        return chapters.get(groupPosition).getKaodianList() != null ? chapters.get(groupPosition).getKaodianList().size() : 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        KnowledgeViewHolder holder = null;
        // A new row is inflated only when nothing can be reused; a recycled row keeps its holder
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragement_home_child_child_item, parent, false);
            holder = new KnowledgeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (KnowledgeViewHolder) convertView.getTag();
        }
        final ZYHomeItemBean.DataBean.SmallZhangJieListBean.KaodianListBean item = getKnowledgePoint(groupPosition, childPosition);
        holder.bind(item);
        return convertView;
    }

    public ZYHomeItemBean.DataBean.SmallZhangJieListBean.KaodianListBean getKnowledgePoint(int groupPosition, int childPosition) {
        // Returns null when the kaodian list is null or empty; otherwise an out-of-range
        // childPosition throws.
        return chapters.get(groupPosition).getKaodianList() != null && chapters.get(groupPosition).getKaodianList().size() > 0 ? chapters.get(groupPosition).getKaodianList().get(childPosition) : null;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null for a null or empty list instead of throwing; a non-empty list still throws
        // on a bad position.
        return chapters != null && chapters.size() > 0 ? chapters.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        // A null list means no groups, so the list shows nothing.
        return chapters != null ? chapters.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragement_home_child_group_item, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Binding runs on every call, so a recycled row shows the current sub-chapter and its
        // current expansion state.
        holder.bind(chapters.get(groupPosition), isExpanded,parent);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the list's OnChildClickListener; ChapterAdapter's
        // click reporting depends on this.
        return true;
    }

    class GroupViewHolder {
         private RelativeLayout bodyLayout;
        private ImageView indicator;
        private TextView titleText, continueText, progressText;
        private ProgressBar progressBar;


        public GroupViewHolder( View convertView) {
            indicator = convertView.findViewById(R.id.image_seleter);
            titleText = convertView.findViewById(R.id.tv_title);
            continueText = convertView.findViewById(R.id.tv_jixu);
            progressText = convertView.findViewById(R.id.item_zhangjie_progress_textview);
            progressBar = convertView.findViewById(R.id.item_zhangjie_progressbar);
            bodyLayout = convertView.findViewById(R.id.body);
        }

        public void bind(final ZYHomeItemBean.DataBean.SmallZhangJieListBean item, boolean expanded, ViewGroup parent) {
            titleText.setText(item.getName());
            // Counts arrive as strings. Max is set before progress because ProgressBar clamps
            // progress to the current max: with an old max of 10, progress 30 would become 10.
            // Unparsable counts are swallowed, and the bar is reset to empty.
            try {
                // If parsing fails, progress is reset to 0 and the previous max stays.
                progressBar.setMax(Integer.parseInt(item.getSbjCount()));
                progressBar.setProgress(Integer.parseInt(item.getYiZuoSbjCount()));
            } catch (Exception e) {
                progressBar.setProgress(0);
            }
            // The listener is replaced on every bind, so a recycled row's toast names the item it
            // currently shows.
            continueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "被点击的名称为" + item.getName(), Toast.LENGTH_LONG).show();
                }
            });


            // Makes the body clickable with an empty handler, so taps there are taken by the body
            // view.
            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Expanded and collapsed groups get different indicator drawables.
            if (expanded) {
                indicator.setBackground(context.getResources().getDrawable(R.mipmap.bg_jianhao));
            } else {
                indicator.setBackground(context.getResources().getDrawable(R.mipmap.bg_jiahao));
            }
            // Uses the raw count strings, so the text appears even when they did not parse.
            progressText.setText(item.getYiZuoSbjCount() + "/" + item.getSbjCount());
        }
    }

    /**
     * 具体知识点的布局
     */

    class KnowledgeViewHolder {
        /**
         * Holds one kaodian row's views; bind refills the title, progress and continue action.
         */
        private RelativeLayout bodyLayout;

        private ImageView indicator;
        private TextView titleText, continueText, progressText;
        private ProgressBar progressBar;

        public KnowledgeViewHolder(View convertView) {
            indicator = convertView.findViewById(R.id.image_seleter);
            titleText = convertView.findViewById(R.id.tv_title);
            continueText = convertView.findViewById(R.id.tv_jixu);
            progressText = convertView.findViewById(R.id.item_zhangjie_progress_textview);
            progressBar = convertView.findViewById(R.id.item_zhangjie_progressbar);
            bodyLayout = convertView.findViewById(R.id.body);
        }

        public void bind(final ZYHomeItemBean.DataBean.SmallZhangJieListBean.KaodianListBean item) {
            titleText.setText(item.getName());
            // Same order as in GroupViewHolder: max first so progress is not clamped to an old
            // max.
            try {
                progressBar.setMax(Integer.parseInt(item.getSbjCount()));
                progressBar.setProgress(Integer.parseInt(item.getYiZuoSbjCount()));
            } catch (Exception e) {
                progressBar.setProgress(0);
            }
            continueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "被点击的名称为" + item.getName(), Toast.LENGTH_LONG).show();
                }
            });

            // Shows the raw strings, for example "2/5".
            progressText.setText(item.getYiZuoSbjCount() + "/" + item.getSbjCount());
        }
    }
}
