/*
 * Lists the parts of a question's explanation, choosing a text row or an image row for each item
 * from its qType. getItemViewType turns qType into the view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder recomputes the type to know which holder class
 * it received. Text parts are set directly, while image parts are handed to the shared
 * ImageLoadHelper.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.List;

/**
 * 解析内容列表适配器
 */
public class QuestionExplainAdapter extends RecyclerView.Adapter {
    private ImageLoadHelper imageLoader;
    private LayoutInflater inflater;
    /**
     * Shared with the caller, not copied; may be null, which getItemCount reports as an empty
     * list.
     */
    private List<QuestionsBean.SbjSubContentListBean.ExplainBean> explains;
    private Context context;

    public QuestionExplainAdapter(Context context, ImageLoadHelper imageLoadHelper, List<QuestionsBean.SbjSubContentListBean.ExplainBean> explain) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoadHelper;
        this.explains = explain;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty qType counts as text (1); any other value must be a decimal integer,
        // since Integer.parseInt throws NumberFormatException otherwise. For example, "2" gives
        // view type 2 and an image row.
        String viewType = explains.get(position).getQType();
        return TextUtils.isEmpty(viewType) ? 1 : Integer.parseInt(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Only type 1 is text; every other number, including 0 or negatives, gets the image
        // layout.
        if (viewType == 1) { //文字
            view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new TextAnswerHolder(view);
        } else {    //图片
            view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new ImageAnswerHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String content = explains.get(position).getQContent();
        // Empty content clears whatever text or image a recycled holder still shows.
        if (!TextUtils.isEmpty(content)) {
            // Recomputing the type gives the same value onCreateViewHolder used, provided the
            // item's qType has not changed, so the cast matches the holder class.
            if (getItemViewType(position) == 1) {   //文字
                TextAnswerHolder holder = (TextAnswerHolder) viewHolder;
                holder.text.setText(content);
            } else {    //图片
                ImageAnswerHolder holder = (ImageAnswerHolder) viewHolder;
                imageLoader.loadImage(holder.image, content);
            }
        } else if (getItemViewType(position) == 1) {
            ((TextAnswerHolder) viewHolder).text.setText("");
        } else {
            ((ImageAnswerHolder) viewHolder).image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return explains == null ? 0 : explains.size();
    }

    /**
     * Holder for text rows; the view lookup runs once per inflated row.
     */
    public class TextAnswerHolder extends RecyclerView.ViewHolder {
        TextView text;

        public TextAnswerHolder(View view) {
            super(view);
            text = view.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class ImageAnswerHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageAnswerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
