/*
 * Holds six views of one message row: title, red-dot, time and content text views plus two
 * layouts. They are bound by id when the holder is created, and the adapter uses the public fields
 * afterwards.
 */
package com.welvivio.teachercert.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

public class ZYMessageCenterHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.news_title_view)
    public TextView newsTitleView;
    @BindView(R.id.news_red_dot)
    public TextView newsRedDot;
    @BindView(R.id.title_layout)
    public LinearLayout titleLayout;
    @BindView(R.id.news_time_view)
    public TextView newsTimeView;
    @BindView(R.id.news_content_view)
    public TextView newsContentView;
    /**
     * This field is bound to the title_rela id, not to an id that matches its field name.
     */
    @BindView(R.id.title_rela)
    public RelativeLayout newsContenRela;

    public ZYMessageCenterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
