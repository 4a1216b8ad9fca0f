/*
 * Holder for a student evaluation row: a circular avatar, name, time and evaluation texts, and
 * five separate ImageViews numbered 1 to 5. All nine are bound in the constructor by ButterKnife
 * for an adapter to fill per item.
 */
package com.welvivio.teachercert.view.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZYStudentEvaluateHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.student_head_image)
    public CircleImageView studentHeadImage;
    @BindView(R.id.student_name)
    public TextView studentName;
    @BindView(R.id.student_time)
    public TextView studentTime;
    /**
     * The five images are independent fields, not a list, so code that uses them must address each
     * one by name.
     */
    @BindView(R.id.student_image1)
    public ImageView studentImage1;
    @BindView(R.id.student_image2)
    public ImageView studentImage2;
    @BindView(R.id.student_image3)
    public ImageView studentImage3;
    @BindView(R.id.student_image4)
    public ImageView studentImage4;
    @BindView(R.id.student_image5)
    public ImageView studentImage5;
    @BindView(R.id.student_evaluate)
    public TextView studentEvaluate;

    public ZYStudentEvaluateHolder(@NonNull View itemView) {
        super(itemView);
        // Binding at construction means every field is set before the adapter first uses the
        // holder.
        ButterKnife.bind(this, itemView);
    }
}
