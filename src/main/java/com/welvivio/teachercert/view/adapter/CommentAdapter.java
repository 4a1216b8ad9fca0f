/*
 * Binds a list of ZYMyBanZhuRenBean items to an AdapterView such as a ListView, choosing one of
 * five row layouts from each item's getType value. getView first inflates or recycles a row
 * together with a holder of its TextViews. It then sets the name text and attaches click listeners
 * that repaint the tappable labels as a filled run of stars and report the choice through
 * OnStarSelectedListener. Type 0 rows only show text, type 1 rows offer a five-step scale, and
 * types 2 to 4 share one layout with a name and a three-step scale. The listener lives in a field
 * that each handler reads at click time, so it must be set before any star label is tapped.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMyBanZhuRenBean;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * Used to inflate row layouts and, inside the click handlers, to load the yellowxing and
     * blackxing drawables from resources.
     */
    private Context context;
    /**
     * Set only through setOnStarSelectedListener. Every click handler calls it without a null
     * check, so a star tap before a listener is set throws NullPointerException.
     */
    private OnStarSelectedListener listener;
    /**
     * Holds the caller's list by reference, not a copy, so changes the caller makes show up after
     * the adapter is refreshed. getCount and getItem dereference it directly, so it must not be
     * null.
     */
    private List<ZYMyBanZhuRenBean> items;

    /**
     * Keeps the given list as the backing data; no listener is set at this point.
     */
    public CommentAdapter(Context context, List<ZYMyBanZhuRenBean> list) {
        this.context = context;
        items = list;
    }

    /**
     * Stores the callback, then calls notifyDataSetChanged so visible rows are rebound. The
     * anonymous handlers read this field when clicked rather than copying it when created, so rows
     * bound before this call also report to the new listener.
     */
    public void setOnStarSelectedListener(OnStarSelectedListener listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Callback for a star choice in a row: star is the 1-based position of the tapped label within
     * its scale, and type is the tapped row's item type.
     */
    public interface OnStarSelectedListener{
        /**
         * A tap on the third label of a type-2 row delivers (3, 2). Because type comes from the
         * row's own bean, and getItemViewType returned that same value, every row of one type
         * reports the same second argument and the row index is not passed.
         */
        public void onStarSelected(int star, int type);
    }

    /**
     * The widget keeps a recycle pool per type and needs every getItemViewType result to stay
     * below this count. Returning at least 5 covers types 0 to 4: with 3 items it returns 5, and
     * with 8 items it returns 8.
     */
    @Override
    public int getViewTypeCount() {
        // item types 0..4 are handled in getView
        return Math.max(items.size(), 5);
    }

    /**
     * One row per list element.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the bean itself. The index must lie in 0..getCount()-1, or List.get throws.
     */
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Uses the bean's getType directly as the view type. An index past the end, or a null list,
     * falls back to 1, the five-star layout. For example, with 2 items, index 2 yields 1.
     */
    @Override
    public int getItemViewType(int i) {
        return items != null && items.size() > i ? items.get(i).getType() : 1;
    }

    /**
     * The position doubles as the id, so an id follows the slot rather than the bean when the list
     * changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds a row in two passes. The first switch inflates or recycles a view and gets its holder
     * for the row type. The second switch fills in text and attaches click handlers through that
     * holder. After the first switch, only the holder variable that matches the type is non-null,
     * and the second switch reads only that one.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Computed once and used by both switches, so the holder created or recycled and the
        // holder bound always belong to the same type.
        int type = getItemViewType(position);
        StarViewHolder starHolder = null;
        CommentStarHolder commentStarHolder = null;
        CommentTextHolder commentTextHolder = null;
        ReviewStarHolder reviewHolder = null;
        ChapterStarHolder chapterHolder = null;
        // A non-null incoming view was created earlier for this same type, because the widget
        // recycles per view type. That is why each else branch can cast getTag to the holder class
        // of its case.
        switch (type) {
            case 0:
                if (view == null) {
                    // Inflated without a parent; the widget attaches the returned row itself.
                    view = View.inflate(context, R.layout.comment_text_view_layout, null);
                    commentTextHolder = new CommentTextHolder();
                    commentTextHolder.commentText = (TextView) view.findViewById(R.id.comment_text);
                    // Keeping the holder in the tag lets later reuses of this view skip the
                    // findViewById lookups.
                    view.setTag(commentTextHolder);
                } else {
                    commentTextHolder = (CommentTextHolder) view.getTag();
                }
                break;
            case 1:
                if (view == null) {
                    // The five labels are looked up once here. Their order in the holder matches
                    // the star numbers 1 to 5 that the handlers below report.
                    view = View.inflate(context, R.layout.star_view_layout, null);
                    starHolder = new StarViewHolder();
                    starHolder.fcBumanText = (TextView) view.findViewById(R.id.fc_buman_text);
                    starHolder.bumanText = (TextView) view.findViewById(R.id.buman_text);
                    starHolder.yibanText = (TextView) view.findViewById(R.id.yiban_text);
                    starHolder.henManyiText = (TextView) view.findViewById(R.id.hen_manyi_text);
                    starHolder.fcManyiText = (TextView) view.findViewById(R.id.fc_manyi_text);
                    view.setTag(starHolder);
                } else {
                    starHolder = (StarViewHolder) view.getTag();
                }
                break;
            case 2:
                if (view == null) {
                    // Types 2, 3 and 4 inflate this same layout and look up the same ids; only the
                    // holder class differs. Since recycled views never cross types, the cast in
                    // each else branch still finds the class it expects.
                    view = View.inflate(context, R.layout.comment_star_view_layout, null);
                    commentStarHolder = new CommentStarHolder();
                    commentStarHolder.commentStarText = (TextView) view.findViewById(R.id.comment_star_text);
                    commentStarHolder.chapterText = (TextView) view.findViewById(R.id.tz_chapng_text);
                    commentStarHolder.zhongpingText = (TextView) view.findViewById(R.id.tz_zhongping_text);
                    commentStarHolder.yibanText = (TextView) view.findViewById(R.id.tz_yiban_text);
                    view.setTag(commentStarHolder);
                } else {
                    commentStarHolder = (CommentStarHolder) view.getTag();
                }
                break;
            case 3:
                if (view == null) {
                    // Same layout and ids as type 2, wrapped in a ReviewStarHolder.
                    view = View.inflate(context, R.layout.comment_star_view_layout, null);
                    reviewHolder = new ReviewStarHolder();
                    reviewHolder.commentStarText = (TextView) view.findViewById(R.id.comment_star_text);
                    reviewHolder.chapterText = (TextView) view.findViewById(R.id.tz_chapng_text);
                    reviewHolder.zhongpingText = (TextView) view.findViewById(R.id.tz_zhongping_text);
                    reviewHolder.yibanText = (TextView) view.findViewById(R.id.tz_yiban_text);
                    view.setTag(reviewHolder);
                } else {
                    reviewHolder = (ReviewStarHolder) view.getTag();
                }
                break;
            case 4:
                if (view == null) {
                    // Same layout and ids as type 2, wrapped in a ChapterStarHolder.
                    view = View.inflate(context, R.layout.comment_star_view_layout, null);
                    chapterHolder = new ChapterStarHolder();
                    chapterHolder.commentStarText = (TextView) view.findViewById(R.id.comment_star_text);
                    chapterHolder.chapterText = (TextView) view.findViewById(R.id.tz_chapng_text);
                    chapterHolder.zhongpingText = (TextView) view.findViewById(R.id.tz_zhongping_text);
                    chapterHolder.yibanText = (TextView) view.findViewById(R.id.tz_yiban_text);
                    view.setTag(chapterHolder);
                } else {
                    chapterHolder = (ChapterStarHolder) view.getTag();
                }
                break;
        }
        // each click reports its star rating and highlights the stars up to the clicked one
        switch (type) {
            // Type 0 rows are text only: they show the bean's name and attach no click handling.
            case 0:
                commentTextHolder.commentText.setText(items.get(position).getName());
                break;
            // Type 1 rows show five labels forming a 1-to-5 scale, with no item name. The
            // highlight exists only on the views and is not written back to the bean, so any
            // lasting record of the choice comes from the listener.
            case 1:
                // Copied into a final local so the anonymous handlers can capture it.
                final StarViewHolder holder = starHolder;
                // Handlers are set again on every getView call. A recycled row therefore reports
                // the position it now shows rather than the one it was first built for, because
                // setOnClickListener replaces the earlier handler.
                holder.fcBumanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Star 1: only the first label turns red with the yellowxing icon. The
                        // other four go back to black with blackxing, which clears any higher
                        // choice made earlier.
                        listener.onStarSelected(1, items.get(position).getType());
                        holder.fcBumanText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        // setCompoundDrawables draws using the drawable's current bounds, so the
                        // bounds are first set to its minimum size. With empty bounds the icon
                        // would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // The icon goes in the top slot, above the label text.
                        holder.fcBumanText.setCompoundDrawables(null, drawable, null, null);
                        // Labels above the chosen star are always reset, so the row shows a
                        // contiguous run from label 1 up to the tapped one.
                        holder.bumanText.setTextColor(Color.BLACK);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder.bumanText.setCompoundDrawables(null, drawable1, null, null);
                        holder.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder.yibanText.setCompoundDrawables(null, drawable2, null, null);
                        holder.henManyiText.setTextColor(Color.BLACK);
                        Drawable drawable3 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        holder.henManyiText.setCompoundDrawables(null, drawable3, null, null);
                        holder.fcManyiText.setTextColor(Color.BLACK);
                        Drawable drawable4 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        holder.fcManyiText.setCompoundDrawables(null, drawable4, null, null);
                    }
                });
                // Star 2: labels 1 and 2 are highlighted and 3 to 5 are reset. Each handler
                // rewrites all five labels, so the row ends in the same state regardless of
                // earlier taps.
                starHolder.bumanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(2, items.get(position).getType());
                        holder.fcBumanText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.fcBumanText.setCompoundDrawables(null, drawable, null, null);
                        holder.bumanText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder.bumanText.setCompoundDrawables(null, drawable1, null, null);
                        holder.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder.yibanText.setCompoundDrawables(null, drawable2, null, null);
                        holder.henManyiText.setTextColor(Color.BLACK);
                        Drawable drawable3 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        holder.henManyiText.setCompoundDrawables(null, drawable3, null, null);
                        holder.fcManyiText.setTextColor(Color.BLACK);
                        Drawable drawable4 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        holder.fcManyiText.setCompoundDrawables(null, drawable4, null, null);
                    }
                });
                // Star 3: labels 1 to 3 are highlighted, and 4 and 5 are reset.
                starHolder.yibanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(3, items.get(position).getType());
                        holder.fcBumanText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.fcBumanText.setCompoundDrawables(null, drawable, null, null);
                        holder.bumanText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder.bumanText.setCompoundDrawables(null, drawable1, null, null);
                        holder.yibanText.setTextColor(Color.RED);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder.yibanText.setCompoundDrawables(null, drawable2, null, null);
                        holder.henManyiText.setTextColor(Color.BLACK);
                        Drawable drawable3 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        holder.henManyiText.setCompoundDrawables(null, drawable3, null, null);
                        holder.fcManyiText.setTextColor(Color.BLACK);
                        Drawable drawable4 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        holder.fcManyiText.setCompoundDrawables(null, drawable4, null, null);
                    }
                });
                // Star 4: tapping henManyiText in a type-1 row calls onStarSelected(4, 1). Labels
                // 1 to 4 turn red with yellowxing, and label 5 turns black with blackxing.
                starHolder.henManyiText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(4, items.get(position).getType());
                        holder.fcBumanText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.fcBumanText.setCompoundDrawables(null, drawable, null, null);
                        holder.bumanText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder.bumanText.setCompoundDrawables(null, drawable1, null, null);
                        holder.yibanText.setTextColor(Color.RED);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder.yibanText.setCompoundDrawables(null, drawable2, null, null);
                        holder.henManyiText.setTextColor(Color.RED);
                        Drawable drawable3 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        holder.henManyiText.setCompoundDrawables(null, drawable3, null, null);
                        holder.fcManyiText.setTextColor(Color.BLACK);
                        Drawable drawable4 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        holder.fcManyiText.setCompoundDrawables(null, drawable4, null, null);
                    }
                });
                // Star 5: all five labels are highlighted and none are reset.
                starHolder.fcManyiText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(5, items.get(position).getType());
                        holder.fcBumanText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.fcBumanText.setCompoundDrawables(null, drawable, null, null);
                        holder.bumanText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder.bumanText.setCompoundDrawables(null, drawable1, null, null);
                        holder.yibanText.setTextColor(Color.RED);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder.yibanText.setCompoundDrawables(null, drawable2, null, null);
                        holder.henManyiText.setTextColor(Color.RED);
                        Drawable drawable3 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        holder.henManyiText.setCompoundDrawables(null, drawable3, null, null);
                        holder.fcManyiText.setTextColor(Color.RED);
                        Drawable drawable4 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        holder.fcManyiText.setCompoundDrawables(null, drawable4, null, null);
                    }
                });
                break;
            // Types 2, 3 and 4 bind the same way: the item name, plus a three-label scale where
            // chapterText is 1, zhongpingText is 2 and yibanText is 3.
            case 2:
                // The name is read by adapter position from the same list that getCount measures.
                commentStarHolder.commentStarText.setText(items.get(position).getName());
                // Final copy so the handlers below can capture this holder.
                final CommentStarHolder holder2 = commentStarHolder;
                // Reports 1; highlights only chapterText and resets the other two.
                commentStarHolder.chapterText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(1, items.get(position).getType());
                        holder2.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder2.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder2.zhongpingText.setTextColor(Color.BLACK);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder2.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder2.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder2.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                // Reports 2; highlights chapterText and zhongpingText and resets yibanText.
                commentStarHolder.zhongpingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(2, items.get(position).getType());
                        holder2.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder2.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder2.zhongpingText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder2.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder2.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder2.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                // Reports 3; highlights all three labels.
                commentStarHolder.yibanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(3, items.get(position).getType());
                        holder2.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder2.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder2.zhongpingText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder2.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder2.yibanText.setTextColor(Color.RED);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder2.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                break;
            // Same binding as type 2, through a ReviewStarHolder. For these rows the listener
            // receives 3 as its type argument.
            case 3:
                reviewHolder.commentStarText.setText(items.get(position).getName());
                // Captured by the three handlers below, as in the type-2 case.
                final ReviewStarHolder holder3 = reviewHolder;
                reviewHolder.chapterText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(1, items.get(position).getType());
                        holder3.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder3.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder3.zhongpingText.setTextColor(Color.BLACK);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder3.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder3.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder3.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                reviewHolder.zhongpingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(2, items.get(position).getType());
                        holder3.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder3.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder3.zhongpingText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder3.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder3.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder3.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                reviewHolder.yibanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(3, items.get(position).getType());
                        holder3.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder3.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder3.zhongpingText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder3.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder3.yibanText.setTextColor(Color.RED);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder3.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                break;
            // Same binding again, through a ChapterStarHolder. These rows report type 4 to the
            // listener.
            case 4:
                chapterHolder.commentStarText.setText(items.get(position).getName());
                // Captured by the three handlers below.
                final ChapterStarHolder holder4 = chapterHolder;
                chapterHolder.chapterText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(1, items.get(position).getType());
                        holder4.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder4.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder4.zhongpingText.setTextColor(Color.BLACK);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder4.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder4.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder4.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                chapterHolder.zhongpingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(2, items.get(position).getType());
                        holder4.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder4.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder4.zhongpingText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder4.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder4.yibanText.setTextColor(Color.BLACK);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.blackxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder4.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                chapterHolder.yibanText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStarSelected(3, items.get(position).getType());
                        holder4.chapterText.setTextColor(Color.RED);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder4.chapterText.setCompoundDrawables(null, drawable, null, null);
                        holder4.zhongpingText.setTextColor(Color.RED);
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        holder4.zhongpingText.setCompoundDrawables(null, drawable1, null, null);
                        holder4.yibanText.setTextColor(Color.RED);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.yellowxing);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        holder4.yibanText.setCompoundDrawables(null, drawable2, null, null);
                    }
                });
                break;
        }

        // Returns either the view inflated in the first switch or the recycled view passed in, now
        // rebound to this position.
        return view;
    }

    /**
     * Holder for type-1 rows: the five scale labels, declared in star order 1 to 5 as the handlers
     * report them.
     */
    class StarViewHolder {
        private TextView fcBumanText, bumanText, yibanText, henManyiText, fcManyiText;
    }

    /**
     * Holder for type-2 rows: the name label plus the three scale labels.
     */
    class CommentStarHolder {
        private TextView commentStarText, chapterText, zhongpingText, yibanText;
    }

    /**
     * Holder for type-0 rows, which only show the item name.
     */
    class CommentTextHolder {
        private TextView commentText;
    }

    /**
     * Holder for type-3 rows. It has the same fields as CommentStarHolder but is a separate class,
     * so the cast in case 3 expects exactly this type.
     */
    class ReviewStarHolder {
        private TextView commentStarText, chapterText, zhongpingText, yibanText;
    }

    /**
     * Holder for type-4 rows, with the same four fields again.
     */
    class ChapterStarHolder {
        private TextView commentStarText, chapterText, zhongpingText, yibanText;
    }
}
