/*
 * Shows the options of one question and records the user's choices. The shared state is
 * userAnswer, a string of chosen labels, which every bind tests with contains(label). While
 * enabled, a tap toggles the label through ChoiceUtils.toggleChoice and redraws every row. The new
 * answer then goes to the choice listener and the result listener, and in mode "0" to
 * AnswerRecorder. When disabled, rows are marked wrong or right against rightAnswers. Types 1 and
 * 3 use the round label view, and types 2, 4 and 24 use the multi-select label view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.listener.AnswerChangeListener;
import com.welvivio.teachercert.view.listener.AnswerRecorder;
import com.welvivio.teachercert.view.utils.AnswerTextHelper;
import com.welvivio.teachercert.view.utils.ChoiceUtils;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ImageLoadHelper imageLoader;//图片加载工具

    /**
     * The prefixes that bindChoice strips from option text; only A to E are handled.
     */
    String[] LABELS = {"A", "B", "C", "D", "E"};//选项字母

    private List<QuestionsBean.SbjChoiceBean> choices;//当前选项list

    /**
     * A string of chosen labels, where membership is tested with contains: "AC" marks A and C.
     * Clicks replace it, and the new value reaches callers only through the listeners.
     */
    private String userAnswer;  //用户答案
    /**
     * Tested the same way as userAnswer, but only when the adapter is disabled.
     */
    private String rightAnswers;//正确答案
    /**
     * Type 24 is drawn the same way as types 2 and 4. A type outside 1, 2, 3, 4 and 24 leaves both
     * label views as inflated.
     */
    private int questionType;//1-单选 2-多选 3-判断 4-不定向选择

    private int questionIndex;//当前题目位置

    private ChoiceClickListener choiceListener;//选项点击监听
    private AnswerChangeListener resultListener;//点击题目监听
    private final QuestionsBean question;//当前题目对象
    /**
     * Only "0" triggers AnswerRecorder on a click. A null value throws on the first enabled click.
     */
    private final String answerMode;//答题模式
    private final AnswerRecorder recorder;//答题记录接口

    /**
     * MODE_JIEXI stops the enabled branch from changing the body background. The mode is also
     * passed to AnswerTextHelper for the option text.
     */
    private QuestionPagerAdapter.PageMode displayMode;//当前答题模式

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createChoiceHolder only ever builds ChoiceHolder.
        bindChoice((ChoiceHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceHolder(parent, viewType);
    }

    /**
     * @param context         当前上下文
     * @param type            题目类型 1-单选 2-多选 3-判断 4-不定向选择
     * @param imageLoader     //图片加载工具
     * @param choices         //选项
     * @param rightAnswers    //正确答案
     * @param resultIndex     //当前题目位置
     * @param userAnswer      //用户答案
     * @param answerMode      //答题模式
     * @param recorder        //答题记录工具
     * @param question        //当前题目
     * @param displayMode     //当前答题状态
     */
    public ChoiceAdapter(Context context, int type, ImageLoadHelper imageLoader, List<QuestionsBean.SbjChoiceBean> choices,
                         String rightAnswers, int resultIndex, String userAnswer, String answerMode, AnswerRecorder recorder, QuestionsBean question, QuestionPagerAdapter.PageMode displayMode) {
        this.context = context;
        this.question = question;
        this.questionType = type;
        this.answerMode = answerMode;
        this.recorder = recorder;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.choices = choices;
        this.rightAnswers = rightAnswers;
        this.questionIndex = resultIndex;
        this.userAnswer = userAnswer;
        this.displayMode = displayMode;
    }

    /**
     * 监听选项点击的回调
     *
     * @param listener
     */
    public void setOnChoiceListener(ChoiceClickListener listener) {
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
     * True means answering: rows show the selection and clicks toggle it. False means reviewing:
     * rows show wrong and right marks and clicks are ignored. Changing it has no visible effect
     * until the rows are bound again.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    public ChoiceHolder createChoiceHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dati_choice_layout, null);
        return new ChoiceHolder(view);
    }

    public void bindChoice(@NonNull ChoiceHolder holder, int position) {
        // Binding sets every visual property on each branch, because a recycled holder may still
        // show another row's state.
        QuestionsBean.SbjChoiceBean choice = choices.get(position);
        String label = choice.getLabel();
        String answer = choice.getText();
        holder.labelView.setText(label);
        holder.normalView.setText(label);
        //去掉选项中的A.
        for (int i = 0; i < LABELS.length; i++) {
            String replace = LABELS[i];
            // Both the ASCII full stop and the full-width one are accepted, so "C．x" becomes "x".
            // Only the first matching label is removed.
            if (answer.startsWith(replace + ".") || answer.startsWith(replace + "．")) {
                answer = answer.substring(replace.length() + 1);
                break;
            }
        }
        // The <HH> marker in the option text becomes a line break.
        answer = answer.replace("<HH>", "\n");
        holder.contentView.setText(answer);
        AnswerTextHelper.applyTextStyle(holder.contentView, displayMode);
        AnswerTextHelper.applyTextBehavior(holder.contentView, displayMode);
        holder.contentView.setVisibility(View.VISIBLE);
        // The option is always shown as text here, and the image view is always hidden.
        holder.contentImage.setVisibility(View.GONE);

        if (enabled) {
            // Single choice and true/false use the labelView badge and hide normalView.
            if (questionType == 1 || questionType == 3) {
                holder.normalView.setVisibility(View.GONE);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_focus_bg);
                holder.labelView.setTextColor(context.getResources().getColorStateList(R.color.text_gray_3));
                // Outside MODE_JIEXI, the body is first reset to white when getDayOrNight() is
                // true and to #333333 otherwise. The highlight below is then applied on top of
                // that reset.
                if (displayMode != QuestionPagerAdapter.PageMode.MODE_JIEXI) {
                    if (UserSettings.getDayOrNight()) {
                        holder.body.setBackgroundColor(Color.WHITE);
                    } else {
                        holder.body.setBackgroundColor(Color.parseColor("#333333"));
                    }
                }
                // A chosen row gets a pale or dark body depending on getDayOrNight(), and its
                // badge switches to the checked background.
                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    if (displayMode != QuestionPagerAdapter.PageMode.MODE_JIEXI) {
                        if (UserSettings.getDayOrNight()) {
                            holder.body.setBackgroundColor(Color.parseColor("#FCF6D2"));
                        } else {
                            holder.body.setBackgroundColor(Color.parseColor("#101010"));
                        }
                    }
                    holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_check_bg);
                }
            } else if (questionType == 2 || questionType == 4 || questionType == 24) {
                holder.normalView.setVisibility(View.VISIBLE);
                holder.labelView.setVisibility(View.GONE);
                holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_select);
                holder.normalView.setTextColor(context.getResources().getColorStateList(R.color.golden));
                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_mulitse_bg);
                    holder.normalView.setTextColor(Color.WHITE);
                }
            }
        } else {
            // In review, the "right" styling is applied after the "wrong" styling, so it wins for
            // a label found in both. Example: userAnswer "AB" and rightAnswers "B" give A red, B
            // green and the others plain.
            if (questionType == 1 || questionType == 3) {
                holder.normalView.setVisibility(View.GONE);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                holder.labelView.setTextColor(context.getResources().getColor(R.color.text_gray_3));
                // The body starts white here whatever getDayOrNight() returns, and only the wrong
                // and right marks tint it.
                holder.body.setBackgroundColor(Color.WHITE);
                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                    holder.labelView.setTextColor(Color.WHITE);
                    holder.body.setBackgroundColor(Color.parseColor("#FBDFDD"));
                }
                if (!TextUtils.isEmpty(rightAnswers) && rightAnswers.contains(label)) {
                    holder.labelView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                    holder.labelView.setTextColor(Color.WHITE);
                    holder.body.setBackgroundColor(Color.parseColor("#D7F1E1"));
                }

            } else if (questionType == 2 || questionType == 4 || questionType == 24) {
                holder.normalView.setVisibility(View.VISIBLE);
                holder.labelView.setVisibility(View.GONE);
                holder.normalView.setBackgroundResource(R.drawable.item_dati_choice_nulit_bg);
                holder.normalView.setTextColor(context.getResources().getColor(R.color.text_gray_3));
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

        // The click listener reads the position from this tag, so it has to be set again on every
        // bind of a recycled holder.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return choices == null ? 0 : choices.size();
    }

    //holder
    public class ChoiceHolder extends RecyclerView.ViewHolder {
        TextView labelView; //单选
        TextView normalView; //多选
        TextView contentView;//内容
        ImageView contentImage; //图片

        RelativeLayout body;

        public ChoiceHolder(View itemView) {
            super(itemView);
            this.labelView = itemView.findViewById(R.id.item_choice_textview);
            this.normalView = itemView.findViewById(R.id.item_choice_normal_textview);
            this.contentView = itemView.findViewById(R.id.item_choice_content_textview);
            this.contentImage = itemView.findViewById(R.id.item_choice_content_imageview);
            this.body = itemView.findViewById(R.id.body);
            // All holders share one click listener, which finds the row through the view's tag.
            itemView.setOnClickListener(clickListener);
        }
    }

    //item点击监听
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
                    // The result listener receives the updated answer string together with the
                    // question index and mode.
                    resultListener.onAnswerChanged(questionIndex, userAnswer, answerMode);
                }

                // Recording needs mode "0" and also a result listener to have been set. The
                // recorder itself is called without a null check.
                if (answerMode.equals("0") && resultListener != null) {
                    recorder.recordAnswer(question, questionIndex, userAnswer);
                }
            }
        }
    };

    //选项点击回调
    public static interface ChoiceClickListener {
        void onChoiceSelected(int position);
    }
}
