/*
 * Binds the answer entries of a teacher Q&A thread into one row layout through
 * BaseRecyclerAdapter's convert hook. Each row gets the time and the reply text with emoticons
 * replaced, plus either a star rating or follow-up text. It also gets up to three image slots, a
 * name passed through CommonUtils.maskPhoneNumber, and a round avatar whose fallback drawable
 * depends on the robot flag and on sex.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterABeen;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.diff.BaseRecyclerAdapter;
import com.welvivio.teachercert.view.customview.diff.CommonViewHolder;
import com.welvivio.teachercert.view.customview.face.FaceManager;
import com.welvivio.teachercert.view.utils.CircleTransform;
import com.welvivio.teachercert.view.utils.CommonUtils;

import java.util.List;

public class QaTeacherAnswerAdapter extends BaseRecyclerAdapter<ZYQuestionAnsterABeen> {
    private List<ZYQuestionAnsterABeen> answers;

    private Context context;


    public QaTeacherAnswerAdapter(Context context, List<ZYQuestionAnsterABeen> answers) {
        this.answers = answers;
        this.context = context;
    }


    /**
     * Every view type maps to recy_qa_teacher_item_a.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recy_qa_teacher_item_a;
    }


    @Override
    public void convert(CommonViewHolder holder, ZYQuestionAnsterABeen zyQuestionAnsterBeanse, int position) {

        // A null entry leaves the recycled row showing its previous content.
        if (zyQuestionAnsterBeanse != null) {

            // Empty time or content clears the view's text.
            if (!TextUtils.isEmpty(zyQuestionAnsterBeanse.getApp_CreateTime())) {
                holder.findTextView(R.id.tv_qa_time).setText(zyQuestionAnsterBeanse.getApp_CreateTime());
            } else {
                holder.findTextView(R.id.tv_qa_time).setText("");
            }
            if (!TextUtils.isEmpty(zyQuestionAnsterBeanse.getApp_ReplayContent())) {
                // FaceManager.replaceEmoticons turns the reply text, with its emoticons replaced,
                // into what the TextView displays.
                holder.findTextView(R.id.tv_qa_content).setText(FaceManager.getInstance().replaceEmoticons(context, zyQuestionAnsterBeanse.getApp_ReplayContent()));
            } else {
                holder.findTextView(R.id.tv_qa_content).setText("");
            }
            // The three image slots are marked clickable through the holder on every bind.
            holder.setChildClickable(R.id.iv_qa_a_one, true);
            holder.setChildClickable(R.id.iv_qa_a_two, true);
            holder.setChildClickable(R.id.iv_qa_a_three, true);

            // A star value that is neither empty nor "0" shows the RatingBar and hides tv_qa_m.
            // "4.5" parses to 4.5 stars, while text that Float.valueOf rejects, such as "abc",
            // falls back to 2.
            if (!TextUtils.isEmpty(zyQuestionAnsterBeanse.getApp_QuesStar())&& !TextUtils.equals(zyQuestionAnsterBeanse.getApp_QuesStar(),"0")) {
                holder.findView(R.id.ratingbar_qa).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_qa_m).setVisibility(View.GONE);
                try {
                    ((RatingBar) holder.findView(R.id.ratingbar_qa)).setRating(Float.valueOf(zyQuestionAnsterBeanse.getApp_QuesStar()));
                } catch (NumberFormatException e) {
                    ((RatingBar) holder.findView(R.id.ratingbar_qa)).setRating(2f);
                }
            } else if (TextUtils.equals(zyQuestionAnsterBeanse.getApp_IsZhuiWen(),"1")) {
                // With no usable star value, an entry whose getApp_IsZhuiWen is "1" shows its
                // getApp_ZhuiWengThis text instead of a rating.
                holder.findView(R.id.ratingbar_qa).setVisibility(View.GONE);
                holder.findView(R.id.tv_qa_m).setVisibility(View.VISIBLE);
                holder.findTextView(R.id.tv_qa_m).setText(zyQuestionAnsterBeanse.getApp_ZhuiWengThis());
            } else {
                // Any other entry hides both the rating and the follow-up text.
                holder.findView(R.id.ratingbar_qa).setVisibility(View.GONE);
                holder.findView(R.id.tv_qa_m).setVisibility(View.GONE);
            }
            List<String> imgList = zyQuestionAnsterBeanse.getApp_ImgList();
            ImageView imageView = null;
            // Slots two and three are cleared first so a recycled row keeps no earlier image
            // there; slot one is only made visible when the list has at least one image.
            holder.findImageView(R.id.iv_qa_a_two).setImageResource(0);
            holder.findImageView(R.id.iv_qa_a_three).setImageResource(0);
            // The slot is chosen by index. From the fourth image on, imageView stays on slot
            // three, so with four paths the fourth load is also aimed at slot three, after the
            // third.
            for (int i = 0; i < imgList.size(); i++) {
                String path = imgList.get(i);
                if (i == 0) {
                    imageView = holder.findImageView(R.id.iv_qa_a_one);
                    imageView.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    imageView = holder.findImageView(R.id.iv_qa_a_two);
                } else if (i == 2) {
                    imageView = holder.findImageView(R.id.iv_qa_a_three);
                }

                // Each path goes through UserSettings.resolveUrl and shows ic_qa_img_default until
                // Picasso finishes loading.
                Picasso.with(context).load(UserSettings.resolveUrl(path)).placeholder(R.drawable.ic_qa_img_default).into(imageView);
            }

            // An empty user name clears the name view instead of keeping the previous row's text.
            if (!TextUtils.isEmpty(zyQuestionAnsterBeanse.getApp_UserName())) {
                String phone = CommonUtils.maskPhoneNumber(zyQuestionAnsterBeanse.getApp_UserName());
                holder.findTextView(R.id.tv_qa_name).setText(phone);
            } else {
                holder.findTextView(R.id.tv_qa_name).setText("");
            }

            // With no user image, the avatar view is left untouched.
            if (!TextUtils.isEmpty(zyQuestionAnsterBeanse.getApp_UserImage())) {
                // getApp_JiQiorPeple equal to "0" uses ic_qa_robot_small as both the placeholder
                // and the error image.
                if (TextUtils.equals(zyQuestionAnsterBeanse.getApp_JiQiorPeple(),"0")) {
                    Picasso.with(context).load(UserSettings.resolveUrl(zyQuestionAnsterBeanse.getApp_UserImage())).placeholder(R.drawable.ic_qa_robot_small).error(R.drawable.ic_qa_robot_small).transform(new CircleTransform()).into(holder.findImageView(R.id.iv_qa_a));
                } else {
                    // Otherwise getApp_Sex picks the fallback: AppConstants2.MODE_ONE gives
                    // ic_qa_user_small, MODE_TWO gives ic_qa_user_girl_small, and any other value
                    // gives the default drawable. The same choice serves as placeholder and error
                    // image, and CircleTransform is applied in both branches.
                    Picasso.with(context).load(UserSettings.resolveUrl(zyQuestionAnsterBeanse.getApp_UserImage()))
                            .placeholder(zyQuestionAnsterBeanse.getApp_Sex() == AppConstants2.MODE_ONE ? R.drawable.ic_qa_user_small : zyQuestionAnsterBeanse.getApp_Sex() == AppConstants2.MODE_TWO ? R.drawable.ic_qa_user_girl_small : R.drawable.ic_qa_user_small_default)
                            .error(zyQuestionAnsterBeanse.getApp_Sex() == AppConstants2.MODE_ONE ? R.drawable.ic_qa_user_small : zyQuestionAnsterBeanse.getApp_Sex() == AppConstants2.MODE_TWO ? R.drawable.ic_qa_user_girl_small : R.drawable.ic_qa_user_small_default)
                            .transform(new CircleTransform()).into(holder.findImageView(R.id.iv_qa_a));
                }
            }

        }

    }


    /**
     * No content is bound for the empty state.
     */
    @Override
    public void onBindEmpty(CommonViewHolder holder, int position) {
    }
}
