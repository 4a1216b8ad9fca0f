/*
 * Shows student reviews of a lesson, one row per LessonListBean: avatar, name, time, review text
 * and a five-star rating. The avatar is loaded with Picasso, either from a URL resolved by
 * UserSettings or from a bundled default image when the bean has none. The star row is first reset
 * to grey and then lit according to the bean's XingJi value.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYStudentEvaluateBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYStudentEvaluateHolder;

import java.util.List;

public class StudentEvaluateAdapter extends RecyclerView.Adapter<ZYStudentEvaluateHolder> {
    private Context context;
    private List<ZYStudentEvaluateBean.LessonListBean> lessonList;

    public StudentEvaluateAdapter(Context context, List<ZYStudentEvaluateBean.LessonListBean> lessonList) {
        this.context = context;
        this.lessonList = lessonList;
    }

    @NonNull
    @Override
    public ZYStudentEvaluateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZYStudentEvaluateHolder(LayoutInflater.from(context).inflate(R.layout.adapter_student_evaluate_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ZYStudentEvaluateHolder holder, int i) {
        // An empty or null avatar path loads R.drawable.ic_head. Otherwise the path goes through
        // UserSettings.resolveUrl before Picasso fetches it into the head image.
        if (TextUtils.isEmpty(lessonList.get(i).getTouXiangImg())) {
            com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_head).into(holder.studentHeadImage);
        } else {
            com.squareup.picasso.Picasso.with(context).load(UserSettings.resolveUrl(lessonList.get(i).getTouXiangImg())).into(holder.studentHeadImage);
        }
        holder.studentName.setText(lessonList.get(i).getUserName());
        holder.studentTime.setText(lessonList.get(i).getTime());
        holder.studentEvaluate.setText(lessonList.get(i).getContent());

        // All five stars are set to grey first because holders are recycled. Without this, a row
        // with a low rating could keep yellow stars from an earlier row.
        holder.studentImage1.setBackgroundResource(R.drawable.xing_hui);
        holder.studentImage2.setBackgroundResource(R.drawable.xing_hui);
        holder.studentImage3.setBackgroundResource(R.drawable.xing_hui);
        holder.studentImage4.setBackgroundResource(R.drawable.xing_hui);
        holder.studentImage5.setBackgroundResource(R.drawable.xing_hui);
        // A XingJi value from 1 to 5 lights that many stars from the left; for example, 3 makes
        // stars 1 to 3 yellow and leaves 4 and 5 grey. Any other value, such as 0, a negative
        // number or 6, falls to the last branch and leaves all five grey.
        if (lessonList.get(i).getXingJi() == 1) {
            holder.studentImage1.setBackgroundResource(R.drawable.yellowxing);
        } else if(lessonList.get(i).getXingJi() == 2) {
            holder.studentImage1.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage2.setBackgroundResource(R.drawable.yellowxing);
        }else if(lessonList.get(i).getXingJi() == 3) {
            holder.studentImage1.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage2.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage3.setBackgroundResource(R.drawable.yellowxing);
        }else if(lessonList.get(i).getXingJi() == 4) {
            holder.studentImage1.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage2.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage3.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage4.setBackgroundResource(R.drawable.yellowxing);
        }else if(lessonList.get(i).getXingJi() == 5) {
            holder.studentImage1.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage2.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage3.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage4.setBackgroundResource(R.drawable.yellowxing);
            holder.studentImage5.setBackgroundResource(R.drawable.yellowxing);
        }else {
            holder.studentImage1.setBackgroundResource(R.drawable.xing_hui);
            holder.studentImage2.setBackgroundResource(R.drawable.xing_hui);
            holder.studentImage3.setBackgroundResource(R.drawable.xing_hui);
            holder.studentImage4.setBackgroundResource(R.drawable.xing_hui);
            holder.studentImage5.setBackgroundResource(R.drawable.xing_hui);
        }
    }

    @Override
    public int getItemCount() {
        // lessonList must be non-null. The adapter never replaces it, so changes to the caller's
        // list appear after a notify call.
        return lessonList.size();
    }
}
