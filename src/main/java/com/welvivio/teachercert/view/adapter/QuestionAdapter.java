/*
 * Renders the stem of one exam question as a vertical list of rows, where each row is either a
 * text fragment or an image. Row 0 also carries the question-type label in brackets, coloured with
 * a span, and is passed to AnswerTextHelper together with the PageMode listener. Later rows show
 * only their own fragment. The constructor guarantees at least one row by inserting a blank text
 * fragment, so the list never renders empty.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter.PageMode;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.utils.AnswerTextHelper;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    private int questionType;
    private List<QuestionsBean.SbjContentListBean> questions;
    private PageMode listener;

    private ImageLoadHelper richTextRenderer;

    /**
     * Never empty after construction: a null or blank label is replaced by a fixed fallback label.
     */
    private String questionTypeLabel;
    private int style;

    public QuestionAdapter(Context context, int questionType, String questionTypeLabel, ImageLoadHelper richTextRenderer, List<QuestionsBean.SbjContentListBean> questions, int style, PageMode listener ) {
        this.context = context;
        this.questionType = questionType;
        inflater = LayoutInflater.from(this.context);

        this.richTextRenderer = richTextRenderer;

        this.questionTypeLabel = questionTypeLabel;
        this.questions = questions;
        this.style = style;
        this.listener = listener;
        if (TextUtils.isEmpty(this.questionTypeLabel)) {
            this.questionTypeLabel = "未知题型";
        }

        // A null list is replaced by a new one. An empty list passed in is appended to directly,
        // so the caller's own list gains the placeholder row. The placeholder has type "1" and
        // empty content, which bindHolder draws as the bracketed label alone.
        if(questions==null||questions.size()==0){
            if (questions == null) {
                questions = new ArrayList<>();
                this.questions = questions;
            }
            QuestionsBean.SbjContentListBean sbjContentListBean=new QuestionsBean.SbjContentListBean();
            sbjContentListBean.setQType("1");
            sbjContentListBean.setQContent("");
            questions.add(sbjContentListBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only factory and it always returns a
        // QuestionHolder.
        bindHolder((QuestionHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public QuestionHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dati_tigan_layout, null);
        return new QuestionHolder(view);
    }

    public void bindHolder(QuestionHolder holder, int position) {
        QuestionsBean.SbjContentListBean contentItemBean = questions.get(position);
        String Type = contentItemBean.getQType();
        String questionContent = contentItemBean.getQContent();
        // Every branch below sets the visibility of both titleText and contentLayout. Recycled
        // holders keep whatever state their previous row left, so each row must set both.
        if (position == 0) {
            // 第一行显示题目类型
            holder.titleText.setVisibility(View.VISIBLE);
            // 根据不同Type类型展示内容
            StringBuilder sb = new StringBuilder();
            // A two-character label gives a four-character title including the brackets, so the
            // span set later covers indices 0 to 4. The question text after it keeps the default
            // colour.
            String title = "[" + questionTypeLabel + "]";
            sb.append(title).append("");

            // Type "1" is text and is appended after the label with its "<HH>" markers removed,
            // whereas later rows turn "<HH>" into line breaks. Any other type is treated as an
            // image source for ImageLoadHelper, and the title then shows only the label.
            if ("1".equals(Type)) {
                holder.contentLayout.setVisibility(View.GONE);

                // 文本内容
                sb.append(questionContent.replace("<HH>", ""));
            } else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                // 图片
                richTextRenderer.loadImage(holder.contentImage,questionContent);
            }

            // 设置题型标签颜色
            SpannableString spannableString = new SpannableString(sb.toString());
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark_readed));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge of the label.
            spannableString.setSpan(span, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleText.setText(spannableString);


          // Only the row-0 TextView is handed to these helpers; later rows never reach
          // AnswerTextHelper.
          AnswerTextHelper.applyTextStyle(holder.titleText, listener);
            AnswerTextHelper.applyTextBehavior(holder.titleText, listener);
        } else {
            if ("1".equals(Type)) {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                // 文本内容
                holder.titleText.setText(questionContent.replace("<HH>", "\n"));
            } else {
                // Image rows hide the text view entirely, so no empty line takes space above the
                // picture.
                holder.titleText.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);

                // 图片
                richTextRenderer.loadImage(holder.contentImage,questionContent);
            }
        }
    }

    /**
     * Looks up the three views once per inflated item, so binding does no view lookups.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView contentImage;
        View contentLayout;

        public QuestionHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_tigan_textview);
            contentImage = itemView.findViewById(R.id.item_tigan_imageview);
            contentLayout = itemView.findViewById(R.id.item_tigan_layout);
        }
    }
}
