/*
 * Fills one answer-card section's grid with question-number cells. Each cell shows the question's
 * zero-based index plus one and is marked selected when the question has a last answer. A click is
 * reported to the listener with a position chosen by mode: in mode 2 the question's own index and
 * 0, otherwise the big index with the small index for sbjType 24 or 17, or with 0 for other types.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.OnQuestionClickListener;

import java.util.List;

/**
 * 答题卡中显示每道小题题号的adapter
 */

public class QuestionNumberAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<QuestionsBean> questionList;
    private OnQuestionClickListener listener;
    private int mode;

    public QuestionNumberAdapter( Context context, List<QuestionsBean> questionList,int mode) {
        this.context = context;
        this.questionList = questionList;
        this.mode = mode;
    }

    public void setQuestionClickListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NumberViewHolder) holder, position);
    }

    public NumberViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        return new NumberViewHolder(view);
    }

    public void bindHolder(NumberViewHolder holder, int position) {
        final QuestionsBean question = questionList.get(position);
        // Indices are zero-based, so index 0 is shown as "1".
        holder.numberText.setText(""+(question.getIndex() + 1));
        // Parsed while binding, so a non-numeric sbjType throws NumberFormatException when the
        // cell is bound, not when it is clicked.
        final int sbjType = Integer.parseInt(question.getSbjType());
        String lastAnswer = question.getLastAnswer();
        // A null or empty last answer leaves the cell unselected; any other answer marks it
        // selected.
        holder.numberText.setSelected(!TextUtils.isEmpty(lastAnswer));
        //设置监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, but this adapter's listener is only the one
                // AnswerCardAdapter held when it built the adapter.
                if (listener != null) {
                    if(mode == 2){
                        int index = question.getIndex();
                        // Converting the index to a string and back returns the same int, so this
                        // passes the question's own index.
                        listener.onQuestionClick(question,Integer.parseInt(String.valueOf(index)),0);
                    }else {
                        if (sbjType == 24 || sbjType == 17) {
                            listener.onQuestionClick(question, question.getBigIndex(), question.getSmallIndex());
                        } else {
                            listener.onQuestionClick(question, question.getBigIndex(), 0);
                        }
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null question list gives an empty grid.
        return questionList == null ? 0 : questionList.size();
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        public NumberViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
