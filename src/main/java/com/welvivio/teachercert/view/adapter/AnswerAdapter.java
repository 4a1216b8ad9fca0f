/*
 * Shows a list of answer entries, each as either text or an image. getItemViewType reads the
 * entry's qType, and onCreateViewHolder uses that type to pick the layout and holder class.
 * onBindViewHolder works the type out again from the same entry so that it can cast the holder and
 * fill it. Text content goes into the TextView, and image content is passed to ImageLoadHelper as
 * the source.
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
 * 答案解析
 */

public class AnswerAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given and read by position in every callback; a null list shows no rows.
     */
    private List<QuestionsBean.AnswerList> answers;//答案集合
    private LayoutInflater inflater; //视图获取
    private Context context;//当前上下文
    private ImageLoadHelper imageLoader;//图片加载

    /**
     * @param context 当前上下文
     * @param loader  图片加载工具
     * @param answers 当前答案
     */
    public AnswerAdapter(Context context, ImageLoadHelper loader, List<QuestionsBean.AnswerList> answers) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = loader;
        this.answers = answers;
    }

    /**
     * 设置当前item,通过qtype判断
     */
    @Override
    public int getItemViewType(int position) {
        QuestionsBean.AnswerList question = answers.get(position);
        String qType = question.getQType();
        // An empty or null qType counts as type 1 (text). Any other value must parse as an
        // integer: "2" gives type 2 and the image layout, and a value such as "a" makes parseInt
        // throw NumberFormatException.
        return TextUtils.isEmpty(qType) ? 1 : Integer.parseInt(qType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Only type 1 gets the text holder. Every other type, such as 0, 2 or 5, gets the image
        // holder, and the casts in onBindViewHolder rely on this split.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new TextAnswerHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new ImageAnswerHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionsBean.AnswerList bean = answers.get(position);
        String content = bean.getQContent();
        // Empty content clears whatever text or image a recycled holder still shows.
        if (!TextUtils.isEmpty(content)) {
            // The type is worked out again from the same entry, so this cast always matches the
            // holder class that onCreateViewHolder built for it.
            if (getItemViewType(position) == 1) {
                TextAnswerHolder t = (TextAnswerHolder) holder;
                t.textView.setText(content);
            } else {
                ImageAnswerHolder t = (ImageAnswerHolder) holder;
                // The content string is the image source that ImageLoadHelper loads into the view.
                imageLoader.loadImage(t.imageView, content);
            }
        } else if (getItemViewType(position) == 1) {
            ((TextAnswerHolder) holder).textView.setText("");
        } else {
            ((ImageAnswerHolder) holder).imageView.setImageDrawable(null);
        }
    }

    /**
     * @return 条目个数
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero items, so getItemViewType and onBindViewHolder are not called
        // for it.
        return answers == null ? 0 : answers.size();
    }

    //文本答案
    public class TextAnswerHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextAnswerHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.item_dati_answer_textview);
        }
    }

    //图片答案
    public class ImageAnswerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageAnswerHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
