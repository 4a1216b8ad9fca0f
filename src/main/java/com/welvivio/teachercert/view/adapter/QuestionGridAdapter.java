/*
 * Inner grid adapter of the answer card. It draws one numbered cell per QuestionsBean and colors
 * the cell by comparing the user's last answer with the stored answer. A tap forwards the bean and
 * an index pair to an OnQuestionClickListener. How that pair is built depends on the adapter's
 * mode and the question's numeric sbjType.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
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
 * 答题卡--每类题下的题
 */
public class QuestionGridAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<QuestionsBean> questionList;
    private int mode;

    public QuestionGridAdapter(Context context, List<QuestionsBean> questionList, int mode) {
        this.context = context;
        this.questionList = questionList;
        this.mode = mode;
    }

    private OnQuestionClickListener listener;

    public void setOnQuestionClickListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((QuestionHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public QuestionHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        QuestionHolder holder = new QuestionHolder(inflate);

        return holder;
    }

    public void bindHolder(QuestionHolder holder, int position) {

        final QuestionsBean bean = questionList.get(position);

        // Both branches produce the same text. The shown number is the zero-based index plus one,
        // so index 0 is labelled "1".
        if (mode == 2) {
            holder.numberText.setText((bean.getIndex() + 1) + "");
        } else {
            holder.numberText.setText((bean.getIndex() + 1) + "");
        }

        // sbjType must be a numeric string. A non-numeric or null value makes parseInt throw
        // during binding.
        final int sbjtype = Integer.parseInt(bean.getSbjType());
        String answer = bean.getAnswer();
        String lastAnswer = bean.getLastAnswer();//我的答案


        // An empty or null last answer counts as unanswered. Only answered cells are marked
        // selected.
        holder.numberText.setSelected(!TextUtils.isEmpty(lastAnswer));

        if (!TextUtils.isEmpty(lastAnswer)) {
            holder.numberText.setTextColor(Color.WHITE);//做了题显示
            // The comparison is an exact, case-sensitive string match. "A" against "a" takes the
            // wrong-answer background.
            if (lastAnswer.equals(answer)) {
                holder.numberText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);//答对了
            } else {
                holder.numberText.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);//答错了
            }
        } else {
            holder.numberText.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);//初始状态
        }

        // Index pair sent to the listener. In mode 2 it is (index, 0). Otherwise, for sbjType 24
        // or 17 it is (bigIndex, index), and for every other type it is (bigIndex, 0). For
        // example, sbjType 17 with bigIndex 3 and index 1 sends (3, 1). Without a listener the tap
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (mode == 2) {
                        listener.onQuestionClick(bean, bean.getIndex(), 0);
                    } else if (sbjtype == 24 || sbjtype == 17) {
                        listener.onQuestionClick(bean, bean.getBigIndex(), bean.getIndex());
                    } else {//其他
                        listener.onQuestionClick(bean, bean.getBigIndex(), 0);
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null question list is treated as empty.
        return questionList == null ? 0 : questionList.size();
    }

    public class QuestionHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        public QuestionHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }

}
