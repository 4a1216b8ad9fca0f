/*
 * Lists the material of one question: item 0 is the stem, and later items are extra materials.
 * Each item is text when its qType is "1"; any other qType makes it an image source string handed
 * to the shared ImageLoadHelper. Text content has each "<HH>" marker turned into a line break
 * before display. The constructor guarantees at least one item by appending an empty text entry,
 * so the stem row always exists. Only the stem row receives the mode-dependent text style and
 * behavior from AnswerTextHelper.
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
import com.welvivio.teachercert.view.utils.AnswerTextHelper;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看题目适配器
 */
public class QuestionAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private ImageLoadHelper imageLoader;
    private LayoutInflater inflater;
    private QuestionPagerAdapter.PageMode mode;
    private String questionType;
    /**
     * Either the caller's list or a new one; because the constructor may append to it, a
     * caller-supplied empty list gains the placeholder entry too.
     */
    private List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> contents;
    private int subjectIndex;
    private int paperType = 0;

    public QuestionAdapter2(Context context, int paperType, String questionType, ImageLoadHelper imageLoadHelper, List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> contents, int index, QuestionPagerAdapter.PageMode mode) {
        this.context = context;
        this.paperType = paperType;
        inflater = LayoutInflater.from(context);
        imageLoader = imageLoadHelper;
        this.questionType = questionType;
        this.contents = contents;
        subjectIndex = index;
        this.mode = mode;
        // A null or empty type name becomes a fixed placeholder label.
        if (TextUtils.isEmpty(this.questionType)) {
            this.questionType = "未知题型";
        }
        // The placeholder keeps getItemCount at 1 or more: a null list is replaced by a new one,
        // while an empty list gets the entry added in place.
        if (contents == null || contents.size() == 0) {
            if (this.contents == null) {
                this.contents = new ArrayList<>();
            }
            QuestionsBean.SbjSubContentListBean.SbjContentListBeanX bean = new QuestionsBean.SbjSubContentListBean.SbjContentListBeanX();
            bean.setQType("1");
            bean.setQContent("");
            this.contents.add(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionHolder holder = null;
        View view = null;
        // Every row uses the same layout; the visibility of its text and image parts decides what
        // it shows.
        view = inflater.inflate(R.layout.item_dati_tigan_layout, null);
        holder = new QuestionHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuestionHolder holder = (QuestionHolder) viewHolder;
        QuestionsBean.SbjSubContentListBean.SbjContentListBeanX content = contents.get(position);
        String viewType = content.getQType();
        String str = content.getQContent();
        // For the stem the text view stays visible even when the stem is an image; _text is then
        // left empty, so a recycled holder drops its earlier text.
        if (position == 0) {    //题干
            holder.contentText.setVisibility(View.VISIBLE);
            StringBuilder _text = new StringBuilder();
            if ("1".equals(viewType)) { //文字
                holder.contentLayout.setVisibility(View.GONE);
                _text.append(str.replace("<HH>", "\n"));
            } else { //图片
                holder.contentLayout.setVisibility(View.VISIBLE);
                imageLoader.loadImage(holder.contentImage, str);
            }
            holder.contentText.setText(_text);
            // Style and behavior from the page mode are applied only on this stem branch.
            AnswerTextHelper.applyTextStyle(holder.contentText, mode);
            AnswerTextHelper.applyTextBehavior(holder.contentText, mode);
        } else { //其他材料
            // Both visibility flags are set on every bind, so a recycled holder never keeps the
            // other kind of content showing.
            if ("1".equals(viewType)) { //文字
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.contentText.setText(str.replace("<HH>", "\n"));
            } else {    //图片
                holder.contentText.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                imageLoader.loadImage(holder.contentImage, str);
            }
        }
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    /**
     * Caches the text view, image view and image container looked up once for each inflated row.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {
        TextView contentText;   //文字内容
        ImageView contentImage; //图片内容
        View contentLayout;

        public QuestionHolder(View convertView) {
            super(convertView);
            contentText = convertView.findViewById(R.id.item_tigan_textview);
            contentImage = convertView.findViewById(R.id.item_tigan_imageview);
            contentLayout = convertView.findViewById(R.id.item_tigan_layout);
        }
    }
}
