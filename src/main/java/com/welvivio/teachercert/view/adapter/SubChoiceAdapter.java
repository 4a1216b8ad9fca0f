/*
 * Shows the options of one sub-question inside a composite question and records the user's
 * choices. It follows the same flow as ChoiceAdapter: userAnswer is a string of chosen labels
 * tested with contains(label). An enabled tap toggles a label through ChoiceUtils.toggleChoice,
 * redraws every row, and notifies the choice listener, the result listener and, in mode "0",
 * SubAnswerRecorder. Unlike ChoiceAdapter, it has no display mode, no text styling from
 * AnswerTextHelper and no body background, and the recorder receives both the parent question and
 * the sub-question.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.AnswerChangeListener;
import com.welvivio.teachercert.view.listener.SubAnswerRecorder;
import com.welvivio.teachercert.view.utils.ChoiceUtils;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.List;

/*
 * 复合题目选择题列表
 *
 * SubChoiceAdapter.java
 */
public class SubChoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ImageLoadHelper imageLoader;
    /**
     * Only the prefixes A to E are stripped from option text.
     */
    String[] LABELS = {"A", "B", "C", "D", "E"};

    private List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> choices;

    /**
     * A string of chosen labels, where "BD" marks B and D. Clicks replace it, and the new value
     * reaches callers only through the listeners.
     */
    private String userAnswer;
    /**
     * Only used to mark correct rows while disabled.
     */
    private String rightAnswers;
    /**
     * Types 1 and 3 draw a round badge, and types 2, 4 and 24 draw the multi-select badge. Other
     * values leave both badges as inflated.
     */
    private int questionType;
    /**
     * Passed unchanged to the result listener and the recorder.
     */
    private int questionIndex;

    private ChoiceAdapter.ChoiceClickListener choiceListener;
    private AnswerChangeListener resultListener;
    /**
     * Sent to the recorder together with subQuestion, so a recorded answer is tied to both the
     * parent question and the sub-question.
     */
    private final QuestionsBean question;
    private final QuestionsBean.SbjSubContentListBean subQuestion;
    /**
     * Only "0" triggers the recorder. A null value throws on the first enabled click.
     */
    private final String answerMode;
    private final SubAnswerRecorder recorder;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createChoiceHolder only builds SubChoiceHolder.
        bindChoice((SubChoiceHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChoiceHolder(parent, viewType);
    }

    public SubChoiceAdapter(Context context, int questionType, ImageLoadHelper imageLoader,
                            List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> choices,
                            String rightAnswers, int questionIndex, String userAnswer, String answerMode, SubAnswerRecorder recorder, QuestionsBean.SbjSubContentListBean subQuestion, QuestionsBean question) {

        this.context = context;
        this.subQuestion = subQuestion;
        this.question = question;
        this.questionType = questionType;
        this.answerMode = answerMode;
        this.recorder = recorder;
        this.inflater = LayoutInflater.from(this.context);

        this.imageLoader = imageLoader;

        this.choices = choices;
        this.rightAnswers = rightAnswers;
        this.questionIndex = questionIndex;
        this.userAnswer = userAnswer;

    }

    /**
     * 监听选项点击的回调
     *
     * @param listener
     */
    public void setOnChoiceListener(ChoiceAdapter.ChoiceClickListener listener) {
        this.choiceListener = listener;
    }

    /**
     * 监听点击的回调
     *
     * @param resultListener
     */
    public void setResultListener(AnswerChangeListener resultListener) {
        this.resultListener = resultListener;
    }


    /**
     * True means answering, and false means showing wrong and right marks with clicks ignored. A
     * change shows only after the rows are bound again.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    public SubChoiceHolder createChoiceHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dati_choice_layout, null);
        return new SubChoiceHolder(view);
    }

    public void bindChoice(@NonNull SubChoiceHolder holder, int position) {

        // Each branch sets the background and text colour again, because a recycled holder may
        // still show another row's state.
        QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX choice = choices.get(position);

        String label = choice.getLabel();
        String answer = choice.getText();
        holder.labelView.setText(label);
        holder.normalView.setText(label);

        // Only a leading label is removed. For example, "B.2.0" becomes "2.0".
        for (int i = 0; i < LABELS.length; i++) {
            String replace = LABELS[i];
            // Both the ASCII full stop and the full-width one count as the separator after the
            // label.
            if (answer.startsWith(replace + ".") || answer.startsWith(replace + "．")) {
                answer = answer.substring(replace.length() + 1);
                break;
            }
        }
        // The <HH> marker becomes a line break.
        answer = answer.replace("<HH>", "\n");

        holder.contentView.setText(answer);
        holder.contentView.setVisibility(View.VISIBLE);
        // The option is always shown as text here, and the image view is always hidden.
        holder.contentImage.setVisibility(View.GONE);

        if (enabled) {

            // Single choice and true/false show labelView. A chosen label gets the checked
            // background with white text.
            if (questionType == 1 || questionType == 3) {

                holder.normalView.setVisibility(View.GONE);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_focus_bg);
                holder.labelView.setTextColor(context.getResources().getColorStateList(R.color.item_dati_choice_focus_color));

                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_check_bg);
                    holder.labelView.setTextColor(Color.WHITE);

                }

            } else if (questionType == 2 || questionType == 4 || questionType == 24) {

                // Multi-select types show normalView. A chosen label gets the filled background
                // with white text.
                holder.normalView.setVisibility(View.VISIBLE);
                holder.labelView.setVisibility(View.GONE);
                holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_select);
                holder.normalView.setTextColor(context.getResources().getColorStateList(R.color.item_dati_choice_focus_color));

                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_mulitse_bg);
                    holder.normalView.setTextColor(Color.WHITE);
                }

            }

        } else {

            // The "right" styling is applied after the "wrong" styling, so it wins for a label in
            // both. Example: userAnswer "A" and rightAnswers "C" give A the wrong style and C the
            // right style.
            if (questionType == 1 || questionType == 3) {

                holder.normalView.setVisibility(View.GONE);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                holder.labelView.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                    holder.labelView.setTextColor(Color.WHITE);
                }
                if (!TextUtils.isEmpty(rightAnswers) && rightAnswers.contains(label)) {
                    holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                    holder.labelView.setTextColor(Color.WHITE);
                }

            } else if (questionType == 2 || questionType == 4 || questionType == 24) {

                holder.normalView.setVisibility(View.VISIBLE);
                holder.labelView.setVisibility(View.GONE);
                holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_nulit_bg);
                holder.normalView.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_nulit_wrong);
                    holder.normalView.setTextColor(Color.WHITE);
                }
                if (!TextUtils.isEmpty(rightAnswers) && rightAnswers.contains(label)) {
                    holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_nulit_right);
                    holder.normalView.setTextColor(Color.WHITE);
                }

            }

        }

        // The click listener reads this position, so it is set again on every bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return choices == null ? 0 : choices.size();
    }

    public class SubChoiceHolder extends RecyclerView.ViewHolder {
        TextView labelView; //单选
        TextView normalView; //多选
        TextView contentView;
        ImageView contentImage;

        public SubChoiceHolder(View itemView) {
            super(itemView);
            this.labelView = itemView.findViewById(R.id.item_choice_textview);
            this.normalView = itemView.findViewById(R.id.item_choice_normal_textview);
            this.contentView = itemView.findViewById(R.id.item_choice_content_textview);
            this.contentImage = itemView.findViewById(R.id.item_choice_content_imageview);
            // All holders share one listener, which finds the row through the tag.
            itemView.setOnClickListener(clickListener);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (enabled) {
                int position = (int) v.getTag();
                // The whole answer string is rebuilt from the tapped position and the question
                // type.
                userAnswer = ChoiceUtils.toggleChoice(userAnswer, position, questionType);
                // Every row is redrawn from the new userAnswer, not only the tapped one.
                notifyDataSetChanged();

                if (choiceListener != null) {
                    choiceListener.onChoiceSelected(position);
                }

                if (resultListener != null) {
                    resultListener.onAnswerChanged(questionIndex, userAnswer, answerMode);
                }

                // Recording needs mode "0" and also a result listener to have been set. The
                // recorder itself is called without a null check.
                if (answerMode.equals("0") && resultListener != null) {
                    recorder.recordAnswer(question, subQuestion, questionIndex, userAnswer);
                }

            }
        }
    };

}
