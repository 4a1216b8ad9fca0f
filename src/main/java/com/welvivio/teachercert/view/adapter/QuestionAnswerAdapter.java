/*
 * Shows the explanation parts of a question in a RecyclerView, one row per entry, as text or as an
 * image depending on the entry's QType. The type from getItemViewType picks the holder class in
 * onCreateViewHolder. onBindViewHolder then fills that holder from QContent and loads images
 * through the given ImageLoadHelper.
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
 * 试题解析列表：QType 为 1（或空）显示文字，其余显示图片
 */
public class QuestionAnswerAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ImageLoadHelper imageLoader;
    private List<QuestionsBean.ExplainListBean> explains;

    public QuestionAnswerAdapter(Context context, ImageLoadHelper imageLoader, List<QuestionsBean.ExplainListBean> explains) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.explains = explains;
    }

    @Override
    public int getItemViewType(int position) {
        String qType = explains.get(position).getQType();
        // An empty or null QType counts as text (1). Any other value must parse as an int, or
        // parseInt throws.
        return TextUtils.isEmpty(qType) ? 1 : Integer.parseInt(qType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the text layout; every other number gets the image layout.
        if (viewType == 1) { //文字
            return new TextHolder(inflater.inflate(R.layout.item_dati_answer_layout, null));
        }
        //图片
        return new ImageHolder(inflater.inflate(R.layout.item_dati_answer_image_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String content = explains.get(position).getQContent();
        // Empty content clears the recycled holder so it does not keep the previous row's text or
        // picture.
        if (TextUtils.isEmpty(content)) {
            if (holder instanceof TextHolder) {
                ((TextHolder) holder).text.setText("");
            } else {
                ((ImageHolder) holder).image.setImageDrawable(null);
            }
            return;
        }
        // For text, each "<HH>" marker becomes a line break, so "a<HH>b" prints on two lines. For
        // images, the content is passed to the loader as it is.
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).text.setText(content.replace("<HH>", "\n"));
        } else {
            imageLoader.loadImage(((ImageHolder) holder).image, content);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return explains == null ? 0 : explains.size();
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        TextView text;

        public TextHolder(View view) {
            super(view);
            text = view.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
