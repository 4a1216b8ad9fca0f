/*
 * Lists mock exams in a RecyclerView and turns each exam's start and end times into a status
 * button: reserve before the window, enter during it, ended after it. A tap on the button is
 * routed by its current label, either to open the exam or to enroll. An enroll tap remembers its
 * row so that updateButtonState can later rewrite that row's label and enrolled flag.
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
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYMoKaoBean;
import com.welvivio.teachercert.view.holder.ZYMoKaoHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ZYMoKaoHolder>{
    private Context context;
    private List<ZYMoKaoBean.DataBean> exams;
    public ExamClickListener listener;
    /**
     * The value is overwritten on every bind, so it holds the state of whichever row was bound
     * last, not of any particular row.
     */
    private int state = 0;// 1 预约,2考试,3结束
    private boolean hasSelection = false;
    /**
     * Together with selectedView, this is set only by an enroll tap and read only by
     * updateButtonState.
     */
    private int selectedPosition = -1;
    private TextView selectedView = null;


    /**
     * Leaves exams null, so getItemCount reports zero rows until a list exists.
     */
    public ExamAdapter(Context context){this.context = context;}
    public ExamAdapter(Context context,List<ZYMoKaoBean.DataBean> exams){
        this.context = context;
        this.exams = exams;
    }

    @NonNull
    @Override
    public ZYMoKaoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYMoKaoHolder(LayoutInflater.from(context).inflate(R.layout.adapter_mokao_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ZYMoKaoHolder holder, final int position) {
        final ZYMoKaoBean.DataBean exam = exams.get(position);
        holder.tvTitle.setText(exam.getPaperName());
        holder.tvTime.setText(exam.getStratTime()+" - "+exam.getEndTime());
        holder.tvNum.setText("参与人数"+ exam.getEnlistNumber());
        // Cleared first so that a recycled holder keeps no earlier row's label if parsing fails
        // below.
        holder.tvState1.setText("");
        // Both times must match this exact pattern (year/month/day, then 24-hour time with
        // seconds); any other form throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date now = new Date(System.currentTimeMillis());
        String str = format.format(now);
        Date start = null;
        Date end = null;
        try {
            start =format.parse(exam.getStratTime());
            end = format.parse(exam.getEndTime());
            // If now is before the start, the state is 1; if now is after the end, it is 3;
            // anything else, including exactly at the start or end, is 2.
            if(now.getTime()<start.getTime()) {//未开始
                state = 1;
                // Any nonzero getIsBaoMing counts as enrolled and shows the booked label; zero
                // shows the book-exam label.
                if (exam.getIsBaoMing()!=0){//已报名
                    holder.tvState1.setText("已预约");
                    holder.tvState1.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow_dip51));
                }else{
                    holder.tvState1.setText("预约考试");
                    holder.tvState1.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow_solid_dip5));
                }
                holder.tvState1.setTextColor(Color.parseColor("#ff333333"));
            }
            else if(now.getTime()>end.getTime()){//已结束
                state = 3;
                holder.tvState1.setText("已结束");
                holder.tvState1.setTextColor(Color.parseColor("#ff333333"));
                holder.tvState1.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_solid_dip5));
            }
            else  {  //考试中
                state = 2;
                holder.tvState1.setText("进入考试");
                holder.tvState1.setTextColor(Color.parseColor("#ffffffff"));
                holder.tvState1.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_solid_dip5));
            }
        } catch (ParseException e) {
            // After a parse failure the label stays empty. An empty label neither contains the
            // ended text nor equals the enter text, so a tap goes to the enroll branch.
            e.printStackTrace();
        }

        holder.tvState1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is made from the displayed text rather than the state field, because
                // that field reflects only the last bound row.
                String state = holder.tvState1.getText().toString();
                if (!state.contains("结束")) {
                    if (TextUtils.equals(state, "进入考试")) {
                        listener.onExamClick(position);
                    } else {
                        selectedView = holder.tvState1;
                        selectedPosition = position;
                        listener.onEnrollClick(position, exam.getIsBaoMing(), exam.getTask_id());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return exams == null ? 0 : exams.size();
    }

    /**
     * An enroll tap must come first, since only it sets selectedView and selectedPosition. The
     * rebind then recomputes the label from the stored flag, so for an exam not yet started, a
     * nonzero canChaoKao ends up shown as the booked label.
     */
    public void updateButtonState(String state,int canChaoKao){
        selectedView.setText(state);
        exams.get(selectedPosition).setIsBaoMing(canChaoKao);
        notifyDataSetChanged();
    }


    public interface ExamClickListener{
        void onExamClick(int position);
        void onEnrollClick(int position, int baoMingId, String taskId);
    }
    public void setListener(ExamClickListener listener){
        this.listener = listener;
    }

}
