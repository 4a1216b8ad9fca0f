/*
 * An Android ListView adapter that shows one row per ZYMyBanZhuRenBean: a name and three tappable
 * star labels. Tapping the first, second or third label sets that row's level to 1, 2 or 3. The
 * tap reports the level and the bean's type to an OnStarClickListener, stores the level in a
 * per-position map and repaints the three labels at once. When a recycled row is rebound, getView
 * replays the stored level through showLevel. That way the stars of a reused view match the row it
 * now shows.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyBanZhuRenBean;

import java.util.List;

public class CommentStarAdapter extends BaseAdapter{

    private Context context;
    private List<ZYMyBanZhuRenBean> beanList;
    private OnStarClickListener listener;
    /**
     * Chosen star level per list position. A SparseIntArray returns 0 for a missing key, so 0
     * means "never rated" and makes showLevel restore the layout's default look.
     */
    private SparseIntArray levels = new SparseIntArray();

    public CommentStarAdapter(Context context,List<ZYMyBanZhuRenBean> beanList){
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * Also forces a rebind of the visible rows. The click handlers read the listener field when
     * clicked, and they call it without a null check, so it must be set before the user taps a
     * star.
     */
    public void setOnStarClickListener(OnStarClickListener listener){
        this.listener = listener;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    /**
     * The position doubles as the id, so ids are not stable when beanList changes order or size.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final CommentStarHolder  viewHolder;
        // A new row is inflated only when the ListView has no recycled view to offer. The holder
        // is then stored as the view's tag so later calls can skip the findViewById lookups.
        if (view == null){
            view = View.inflate(context,R.layout.comment_star_view_layout,null);
            viewHolder = new  CommentStarHolder();
            viewHolder.starText = (TextView) view.findViewById(R.id.comment_star_text);
            viewHolder.chapterText = (TextView) view.findViewById(R.id.tz_chapng_text);
            viewHolder.zhongpingText = (TextView) view.findViewById(R.id.tz_zhongping_text);
            viewHolder.yibanText = (TextView) view.findViewById(R.id.tz_yiban_text);
            // The labels' text colors and compound drawables are captured once, straight after
            // inflation, before any star click or showLevel call repaints them. showLevel uses
            // these saved values to undo a previous row's rating when the view is reused for an
            // unrated row.
            viewHolder.defaultColors = new ColorStateList[]{viewHolder.chapterText.getTextColors(),
                    viewHolder.zhongpingText.getTextColors(), viewHolder.yibanText.getTextColors()};
            viewHolder.defaultDrawables = new Drawable[][]{viewHolder.chapterText.getCompoundDrawables(),
                    viewHolder.zhongpingText.getCompoundDrawables(), viewHolder.yibanText.getCompoundDrawables()};
            view.setTag(viewHolder);
        }else {
            viewHolder = (CommentStarHolder) view.getTag();
        }

        viewHolder.starText.setText(beanList.get(position).getName());
        // This must run on every bind, not just on inflation. A recycled view still shows whatever
        // level its previous position had.
        showLevel(viewHolder, levels.get(position));
        final  CommentStarHolder holder = viewHolder;
        // Each of the three handlers is reattached on every bind, so the captured position always
        // belongs to the row the view currently shows. Level 1 lights only chapterText, level 2
        // lights chapterText and zhongpingText, and level 3 lights all three.
        viewHolder.chapterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStarClick(1,beanList.get(position).getType());
                // Recording the level here lets showLevel rebuild this state after the row scrolls
                // off and back. The repaint below only changes the live view.
                levels.put(position, 1);
                holder.chapterText.setTextColor(Color.RED);
                Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds must
                // be set first or the icon is not shown at a usable size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.chapterText.setCompoundDrawables(null, drawable, null, null);

                holder.zhongpingText.setTextColor(Color.BLACK);
                Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                holder.zhongpingText.setCompoundDrawables(null, drawable2, null, null);

                holder.yibanText.setTextColor(Color.BLACK);
                Drawable drawable3 = context.getResources().getDrawable(R.drawable.blackxing);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                holder.yibanText.setCompoundDrawables(null, drawable3, null, null);

            }
        });


        viewHolder.zhongpingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the first label, with level 2: the first two labels are lit and
                // yibanText is dimmed.
                listener.onStarClick(2,beanList.get(position).getType());
                levels.put(position, 2);
                holder.chapterText.setTextColor(Color.RED);
                Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.chapterText.setCompoundDrawables(null, drawable, null, null);

                holder.zhongpingText.setTextColor(Color.RED);
                Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                holder.zhongpingText.setCompoundDrawables(null, drawable2, null, null);

                holder.yibanText.setTextColor(Color.BLACK);
                Drawable drawable3 = context.getResources().getDrawable(R.drawable.blackxing);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                holder.yibanText.setCompoundDrawables(null, drawable3, null, null);

            }
        });


        viewHolder.yibanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level 3 lights all three labels.
                listener.onStarClick(3,beanList.get(position).getType());
                levels.put(position, 3);
                holder.chapterText.setTextColor(Color.RED);
                Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.chapterText.setCompoundDrawables(null, drawable, null, null);

                holder.zhongpingText.setTextColor(Color.RED);
                Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                holder.zhongpingText.setCompoundDrawables(null, drawable2, null, null);

                holder.yibanText.setTextColor(Color.RED);
                Drawable drawable3 = context.getResources().getDrawable(R.drawable.yellowxing);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                holder.yibanText.setCompoundDrawables(null, drawable3, null, null);

            }
        });

        return view;
    }

    /**
     * Paints the three labels from a stored level. For level 2, i = 0 and 1 satisfy i < 2 and get
     * red text and the yellowxing icon, while i = 2 gets black text and the blackxing icon. Level
     * 0 puts back the colors and drawables saved at inflation.
     */
    private void showLevel(CommentStarHolder holder, int level){
        TextView[] stars = {holder.chapterText, holder.zhongpingText, holder.yibanText};
        for (int i = 0; i < stars.length; i++){
            if (level == 0){
                stars[i].setTextColor(holder.defaultColors[i]);
                Drawable[] d = holder.defaultDrawables[i];
                // The saved array from getCompoundDrawables is in left, top, right, bottom order,
                // so all four sides are restored, not only the top icon.
                stars[i].setCompoundDrawables(d[0], d[1], d[2], d[3]);
            } else {
                boolean lit = i < level;
                stars[i].setTextColor(lit ? Color.RED : Color.BLACK);
                Drawable drawable = context.getResources().getDrawable(lit ? R.drawable.yellowxing : R.drawable.blackxing);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                stars[i].setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    /**
     * Per-row view cache. defaultColors and defaultDrawables are indexed 0 to 2 in the same order
     * as the stars array in showLevel.
     */
    class CommentStarHolder{
        private TextView starText,chapterText,zhongpingText,yibanText;
        private ColorStateList[] defaultColors;
        private Drawable[][] defaultDrawables;
    }


    /**
     * star is 1, 2 or 3 and type is the tapped row's bean type.
     */
    public interface OnStarClickListener{
        void onStarClick(int star,int type);
    }


}
