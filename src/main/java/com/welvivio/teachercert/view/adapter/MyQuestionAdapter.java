/*
 * Shows questions as collapsible groups in one RecyclerView. Each question is one row, and when
 * its group is expanded its answers follow as extra rows. getPosition maps a flat adapter position
 * back to a group and child using the flags in expandedGroups, and getItemCount sums the same
 * flags, so both must agree whenever rows are inserted or removed. Answer rows carry a follow-up
 * editor whose visibility depends on expandedChildren plus the selectedGroup and selectedChild
 * given through setData, which also supplies that editor's picked images. User actions go out
 * through ItemActionListener, while the adapter toggles its flags and notifies row changes.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.qa.KeyValuePair;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterABeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.face.FaceManager;
import com.welvivio.teachercert.view.utils.CircleTransform;
import com.welvivio.teachercert.view.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements ImageActionListener so that taps in the editor's image strip, run by
 * QaAskImageAdapter, come back through onImageAction.
 */
public class MyQuestionAdapter extends RecyclerView.Adapter implements QaAskImageAdapter.ImageActionListener {

    /**
     * Row types returned by getItemViewType. Both types are inflated from the same layout and
     * differ only in how bindHolder fills them.
     */
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_ANSWER = 1;

    private Context context;
    /**
     * One entry per question: the key is the question and the value is its list of answers.
     * addChildFlags calls size() on every value, and getItemCount and getPosition call it on
     * expanded ones, so those values must be non-null.
     */
    private List<KeyValuePair<ZYQuestionAnsterBeen, List<ZYQuestionAnsterABeen>>> groups;
    //group 展开状态标记
    private List<Boolean> expandedGroups;
    //child 展开状态标记
    private List<Boolean> expandedChildren;
    //外部回调接口
    private ItemActionListener listener;
    //当前回复图片列表
    private List<Map<String, Object>> data;
    //回复图片适配器
    private QaAskImageAdapter adapter;
    //当前回复框索引
    private int selectedGroup = -1, selectedChild = -1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always builds a QaViewHolder.
        bindHolder((QaViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed on but not used, so both row types get the same holder.
        return createHolder(parent, viewType);
    }

    /**
     * Starts with empty lists, so getItemCount returns 0 until setGroups is called.
     */
    public MyQuestionAdapter(Context context) {
        this.context = context;

        expandedGroups = new ArrayList<>();
        expandedChildren = new ArrayList<>();
        groups = new ArrayList<>();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the editor's picked images and which answer's editor is open (-1 means none). It then
     * refreshes every row so bindHolder redraws the editor and the image strip against the new
     * selection.
     */
    public void setData(List<Map<String, Object>> data, int group, int child) {
        this.data = data;
        this.selectedGroup = group;
        this.selectedChild = child;
        notifyDataSetChanged();
    }

    /**
     * New groups start collapsed. Existing flags are cleared, then one false flag is added per
     * group and one per answer, and then every row is refreshed.
     */
    public void setGroups(List<KeyValuePair<ZYQuestionAnsterBeen, List<ZYQuestionAnsterABeen>>> groups) {
        this.groups = groups;
        // The flags are rebuilt only after groups is replaced, because both helper methods size
        // themselves from the groups field. A group count of zero leaves both lists empty.
        expandedGroups.clear();
        expandedChildren.clear();
        addGroupFlags(expandedGroups);
        addChildFlags(expandedChildren);
        notifyDataSetChanged();
    }

    @NonNull
    public QaViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout serves questions and answers, and bindHolder shows or hides its parts by
        // row type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_qa_a_my_item, parent, false);
        return new QaViewHolder(view);
    }

    /**
     * Caches every view bindHolder touches. They are looked up once per inflated row rather than
     * on each bind.
     */
    public class QaViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameView;
        TextView contentView;
        RatingBar ratingBar;
        TextView ratingText;
        ImageView image1, image2, image3;
        TextView timeView, descView;
        Button cancelButton, sureButton, editCancelButton, editTrueButton;
        EditText replyEdit;
        ImageView addIcon, addTopIcon;
        RecyclerView imageList;
        Group askGroup;
        View dividerLine;

        public QaViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_qa_my_icon);
            nameView = itemView.findViewById(R.id.tv_qa_my_name);
            contentView = itemView.findViewById(R.id.tv_qa_my_c);
            ratingBar = itemView.findViewById(R.id.ratingbar_qa_my);
            ratingText = itemView.findViewById(R.id.tv_qa_my_m);
            image1 = itemView.findViewById(R.id.iv_qa_my_one);
            image2 = itemView.findViewById(R.id.iv_qa_my_two);
            image3 = itemView.findViewById(R.id.iv_qa_my_three);
            timeView = itemView.findViewById(R.id.tv_qa_my_time);
            descView = itemView.findViewById(R.id.tv_qa_my_desc);
            cancelButton = itemView.findViewById(R.id.btn_qa_my_cancel);
            sureButton = itemView.findViewById(R.id.btn_qa_my_sure);
            replyEdit = itemView.findViewById(R.id.edit_qa_my_add);
            addIcon = itemView.findViewById(R.id.iv_qa_my_add);
            imageList = itemView.findViewById(R.id.recy_qa_my_img);
            addTopIcon = itemView.findViewById(R.id.iv_qa_my_add_t);
            editCancelButton = itemView.findViewById(R.id.btn_qa_my_edit_cancel);
            editTrueButton = itemView.findViewById(R.id.btn_qa_my_edit_true);
            askGroup = itemView.findViewById(R.id.group_qa_my_ask);
            dividerLine = itemView.findViewById(R.id.view_qa_my_line);
        }
    }

    /**
     * Resolves the flat position through getPosition, then fills the row either as a question or
     * as an answer. Click listeners are created anew on each bind and capture this row's pair and
     * ItemPosition, so they act on the data and indexes as they were at bind time.
     */
    public void bindHolder(@NonNull QaViewHolder holder, int position) {
        final ItemPosition itemPosition = getPosition(position);
        final KeyValuePair<ZYQuestionAnsterBeen, List<ZYQuestionAnsterABeen>> pair = groups.get(itemPosition.getGroupIndex());
        if (itemPosition.getType() == TYPE_QUESTION) {
            //---------------------------问题详情-------------------------
            if (expandedGroups.get(itemPosition.getGroupIndex())) {
                holder.sureButton.setText(R.string.string_qa_my_answer);
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                holder.sureButton.setText(R.string.string_qa_my_answer_open);
                holder.dividerLine.setVisibility(View.VISIBLE);
            }

            // With no answers there is nothing to expand, so the toggle button is removed.
            if (pair.getValue() != null && pair.getValue().size() > 0) {
                holder.sureButton.setVisibility(View.VISIBLE);
            } else {
                holder.sureButton.setVisibility(View.GONE);
            }

            final ZYQuestionAnsterBeen question = pair.getKey();
            // Question rows never show the evaluate button or the rating bar. INVISIBLE keeps the
            // button's space in the layout, and GONE does not keep the bar's.
            holder.cancelButton.setVisibility(View.INVISIBLE);
            holder.ratingBar.setVisibility(View.GONE);

            // All three thumbnails open the question's full image list, whichever slot is tapped.
            bindImageClicks(holder, question.getApp_ImgList());

            // Names go through maskPhoneNumber and times through shortenTimestamp. Empty fields
            // set blank text so a recycled row does not keep the previous row's values.
            if (!TextUtils.isEmpty(question.getApp_UserName()))
                holder.nameView.setText(CommonUtils.maskPhoneNumber(question.getApp_UserName()));
            else
                holder.nameView.setText("");
            if (!TextUtils.isEmpty(question.getApp_CreateTime()))
                holder.timeView.setText(CommonUtils.shortenTimestamp(question.getApp_CreateTime()));
            else
                holder.timeView.setText("");
            if (!TextUtils.isEmpty(question.getApp_JsonContent()))
                holder.contentView.setText(FaceManager.getInstance().replaceEmoticons(context, question.getApp_JsonContent()));
            else
                holder.contentView.setText("");
            // The placeholder follows the sex field: MODE_ONE gives ic_qa_user, MODE_TWO gives
            // ic_qa_user_girl, and any other value gives the default icon. CircleTransform crops
            // the loaded avatar to a circle.
            if (!TextUtils.isEmpty(question.getApp_UserImage()))
                Picasso.with(context)
                        .load(UserSettings.resolveUrl(question.getApp_UserImage()))
                        .placeholder((question.getApp_Sex() == AppConstants2.MODE_ONE
                                ? R.drawable.ic_qa_user
                                : question.getApp_Sex() == AppConstants2.MODE_TWO
                                ? R.drawable.ic_qa_user_girl
                                : R.drawable.ic_qa_user_default))
                        .transform(new CircleTransform())
                        .into(holder.icon);

            // A null image list is treated as empty, so the code below needs no null checks.
            List<String> imgs = question.getApp_ImgList();
            if (null == imgs) {
                imgs = new ArrayList<>();
            }
            ImageView image = null;
            // Pending loads into the second and third slots are cancelled and their images cleared
            // first, so a recycled row with fewer pictures shows none from its previous row.
            Picasso.with(context).cancelRequest(holder.image2);
            Picasso.with(context).cancelRequest(holder.image3);
            holder.image2.setImageResource(0);
            holder.image3.setImageResource(0);
            // Fills the slots in order. For example, two URLs make image1 visible and load it,
            // load image2, and leave image3 blank.
            for (int i = 0; i < imgs.size(); i++) {
                String url = imgs.get(i);
                if (i == 0) {
                    image = holder.image1;
                    image.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    image = holder.image2;
                } else if (i == 2) {
                    image = holder.image3;
                }
                Picasso
                        .with(context)
                        .load(UserSettings.resolveUrl(url))
                        .placeholder(R.drawable.ic_qa_img_default)
                        .into(image);
            }
            // image1 is the only slot whose visibility changes. Slots two and three stay visible,
            // with their images cleared.
            if (imgs.size() <= 0) {
                holder.image1.setVisibility(View.GONE);
                holder.image1.setImageResource(0);
                holder.image2.setImageResource(0);
                holder.image3.setImageResource(0);
            }

            // An empty or "0" count leaves the label blank. A count such as "3" shows as "3个追问".
            if (TextUtils.isEmpty(question.getApp_ZhuiWenCount()) || TextUtils.equals(question.getApp_ZhuiWenCount(), "0")) {
                holder.descView.setText("");
            } else {
                holder.descView.setText(question.getApp_ZhuiWenCount() + "个追问");
            }

            // The toggle reads the expanded flag when clicked, not when bound, so repeated clicks
            // alternate correctly without a rebind.
            holder.sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = itemPosition.getGroupIndex();
                    if (!expandedGroups.get(index)) {
                        //展开答案集合
                        if (pair.getValue() != null && pair.getValue().size() > 0) {
                            // The flag must be set before notifying, because RecyclerView then
                            // calls getItemCount and getPosition, which read it. The new answer
                            // rows start just after this question's current adapter position.
                            expandedGroups.set(index, true);
                            notifyItemRangeInserted(holder.getAdapterPosition() + 1, pair.getValue().size());
                            holder.sureButton.setText(R.string.string_qa_my_answer);
                            // The follow-up count label is blank while the group is open and is
                            // restored when it collapses.
                            holder.descView.setText("");
                            holder.dividerLine.setVisibility(View.GONE);
                        }
                    } else {
                        //收起答案集合
                        expandedGroups.set(index, false);
                        // Removes as many rows as expanding inserted. The value needs no null
                        // check here because a group only becomes expanded after passing the
                        // non-empty check above.
                        notifyItemRangeRemoved(holder.getAdapterPosition() + 1, pair.getValue().size());
                        holder.sureButton.setText(R.string.string_qa_my_answer_open);
                        if (TextUtils.isEmpty(question.getApp_ZhuiWenCount()) || TextUtils.equals(question.getApp_ZhuiWenCount(), "0")) {
                            holder.descView.setText("");
                        } else {
                            holder.descView.setText(question.getApp_ZhuiWenCount() + "个追问");
                        }
                        holder.dividerLine.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (itemPosition.getType() == TYPE_ANSWER) {
            //---------------------------答案详情-------------------------
            final List<ZYQuestionAnsterABeen> list = pair.getValue();
            // Returns early when the group has no answer list, leaving the row as it was.
            if (list == null || list.size() < itemPosition.getChildIndex()) return;
            final ZYQuestionAnsterBeen been = pair.getKey();
            //获取该位置答案
            final ZYQuestionAnsterABeen answer = list.get(itemPosition.getChildIndex());

            // Only the last answer of a group shows the divider, which closes the group off
            // visually.
            if (itemPosition.getChildIndex() == list.size() - 1) {
                holder.dividerLine.setVisibility(View.VISIBLE);
            } else {
                holder.dividerLine.setVisibility(View.GONE);
            }

            //隐藏发布按钮
            holder.sureButton.setVisibility(View.GONE);
            bindImageClicks(holder, answer.getApp_ImgList());
            // The evaluate status sets the evaluate button's look: "0" hides it while keeping its
            // space, "1" makes it gray with dark text, and "2" makes it blue with white text.
            if (TextUtils.equals(answer.getApp_PingJiaStatus(), "0")) {
                //不可评论
                holder.cancelButton.setVisibility(View.INVISIBLE);
            } else if (TextUtils.equals(answer.getApp_PingJiaStatus(), "1")) {
                //已评论
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setBackgroundResource(R.drawable.ripple_button_shape_gray);
                holder.cancelButton.setTextColor(0xff333333);
            } else if (TextUtils.equals(answer.getApp_PingJiaStatus(), "2")) {
                //未评论
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setBackgroundResource(R.drawable.ripple_button_shape_blue);
                holder.cancelButton.setTextColor(Color.WHITE);
            }
            // On the last answer this block overrides the status styling above. The evaluate
            // button is always shown, gray when LastTeacherQuestionId is empty or "0" and blue
            // otherwise, and the red follow-up button is shown as well.
            if (list.size() - 1 == itemPosition.getChildIndex()) {
                //若为最后一条，判断此条答案是否可追问
                if (TextUtils.isEmpty(been.getLastTeacherQuestionId()) || TextUtils.equals(been.getLastTeacherQuestionId(), "0")) {
                    //不可评论
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.cancelButton.setBackgroundResource(R.drawable.ripple_button_shape_gray);
                    holder.cancelButton.setTextColor(0xff333333);

                    holder.sureButton.setVisibility(View.VISIBLE);
                    holder.sureButton.setText(R.string.string_qa_add);
                    holder.sureButton.setBackgroundResource(R.drawable.ripple_button_shape_red);
                } else {
                    //可评论
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.cancelButton.setBackgroundResource(R.drawable.ripple_button_shape_blue);
                    holder.cancelButton.setTextColor(Color.WHITE);

                    holder.sureButton.setVisibility(View.VISIBLE);
                    holder.sureButton.setText(R.string.string_qa_add);
                    holder.sureButton.setBackgroundResource(R.drawable.ripple_button_shape_red);
                }
            }

            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // On the last answer, a LastTeacherQuestionId that is neither empty nor
                        // "0" lets the click through whatever the status is. Otherwise, and on
                        // every other answer, only status "2" reaches onQuestionClick. Both paths
                        // pass the answer's own question id.
                        if (list.size() - 1 == itemPosition.getChildIndex()) {
                            //若为最后一条且教师可追问
                            if (!TextUtils.isEmpty(been.getLastTeacherQuestionId()) && !TextUtils.equals(been.getLastTeacherQuestionId(), "0"))
                                listener.onQuestionClick(answer.getApp_QuestionId());
                            else if (TextUtils.equals(answer.getApp_PingJiaStatus(), "2")) {
                                listener.onQuestionClick(answer.getApp_QuestionId());
                            }
                        } else {
                            if (TextUtils.equals(answer.getApp_PingJiaStatus(), "2")) {
                                listener.onQuestionClick(answer.getApp_QuestionId());
                            }
                        }
                    }
                }
            });

            holder.sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs unless this answer is already the selected one with its flag set. It
                    // clears the flag at selectedChild, sets this answer's flag and reports
                    // onEditStart. No rows are refreshed here, so the editor appears once rows are
                    // rebound with a matching selection, as setData does.
                    if (selectedGroup != itemPosition.getGroupIndex() || selectedChild != itemPosition.getChildIndex() || !expandedChildren.get(itemPosition.getChildIndex())) {
                        if (selectedChild >= 0) {
                            //关掉上次添加按钮
                            expandedChildren.set(selectedChild, false);
                        }
                        expandedChildren.set(itemPosition.getChildIndex(), true);
                        if (listener != null) listener.onEditStart(itemPosition.getGroupIndex(), itemPosition.getChildIndex());
                    }
                }
            });

            holder.editCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only clears the flag and reports the cancel. The editor stays on screen
                    // until the row is rebound.
                    expandedChildren.set(itemPosition.getChildIndex(), false);
                    if (listener != null) listener.onEditCancel(itemPosition.getGroupIndex(), itemPosition.getChildIndex());
                }
            });

            holder.addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onReplyClick(itemPosition.getGroupIndex(), itemPosition.getChildIndex());
                }
            });

            // The top add icon triggers the same reply callback as the add icon inside the editor.
            holder.addTopIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onReplyClick(itemPosition.getGroupIndex(), itemPosition.getChildIndex());
                }
            });

            holder.editTrueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens without a listener, and the editor then stays open. The id
                    // sent is the question's, taken from the group key, not the answer's.
                    if (listener != null) {
                        //提交
                        listener.onReplySubmit(holder.replyEdit.getText().toString(), pair.getKey().getApp_QuestionId());
                        //隐藏编辑框
                        holder.askGroup.setVisibility(View.GONE);
                        //置此条为未点击编辑
                        expandedChildren.set(itemPosition.getChildIndex(), false);
                    }
                }
            });

            if (!TextUtils.isEmpty(answer.getApp_UserName()))
                holder.nameView.setText(CommonUtils.maskPhoneNumber(answer.getApp_UserName()));
            else
                holder.nameView.setText("");
            if (!TextUtils.isEmpty(answer.getApp_CreateTime()))
                holder.timeView.setText(CommonUtils.shortenTimestamp(answer.getApp_CreateTime()));
            else
                holder.timeView.setText("");
            if (!TextUtils.isEmpty(answer.getApp_ReplayContent()))
                holder.contentView.setText(FaceManager.getInstance().replaceEmoticons(context, answer.getApp_ReplayContent()));
            else
                holder.contentView.setText("");
            // A star value other than empty or "0" shows the bar. A value that Float.valueOf
            // cannot parse falls back to two stars. Otherwise a follow-up answer (IsZhuiWen "1")
            // shows its text instead, and any other answer shows neither.
            if (!TextUtils.isEmpty(answer.getApp_QuesStar()) && !TextUtils.equals(answer.getApp_QuesStar(), "0")) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingText.setVisibility(View.GONE);
                try {
                    holder.ratingBar.setRating(Float.valueOf(answer.getApp_QuesStar()));
                } catch (NumberFormatException nfe) {
                    holder.ratingBar.setRating(2f);
                }
            } else if (TextUtils.equals(answer.getApp_IsZhuiWen(), "1")) {
                holder.ratingBar.setVisibility(View.GONE);
                holder.ratingText.setVisibility(View.VISIBLE);
                holder.ratingText.setText(answer.getApp_ZhuiWengThis());
            } else {
                holder.ratingBar.setVisibility(View.GONE);
                holder.ratingText.setVisibility(View.GONE);
            }
            // JiQiorPeple "0" selects the robot placeholder ahead of the sex check. The sex check
            // then picks the user, girl or default placeholder as it does for questions.
            if (!TextUtils.isEmpty(answer.getApp_UserImage()))
                Picasso.with(context)
                        .load(UserSettings.resolveUrl(answer.getApp_UserImage()))
                        .placeholder(
                                TextUtils.equals(answer.getApp_JiQiorPeple(), "0") ?
                                        R.drawable.ic_qa_robot :
                                        answer.getApp_Sex() == AppConstants2.MODE_ONE ?
                                                R.drawable.ic_qa_user :
                                                answer.getApp_Sex() == AppConstants2.MODE_TWO ?
                                                        R.drawable.ic_qa_user_girl :
                                                        R.drawable.ic_qa_user_default)
                        .transform(new CircleTransform())
                        .into(holder.icon);

            List<String> imgs = answer.getApp_ImgList();
            if (null == imgs) {
                imgs = new ArrayList<>();
            }

            // Fills the answer's images into the three slots in the same way as for questions.
            ImageView image = null;
            Picasso.with(context).cancelRequest(holder.image2);
            Picasso.with(context).cancelRequest(holder.image3);
            holder.image2.setImageResource(0);
            holder.image3.setImageResource(0);
            for (int i = 0; i < imgs.size(); i++) {
                String url = imgs.get(i);
                if (i == 0) {
                    image = holder.image1;
                    image.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    image = holder.image2;
                } else if (i == 2) {
                    image = holder.image3;
                }
                Picasso
                        .with(context)
                        .load(UserSettings.resolveUrl(url))
                        .placeholder(R.drawable.ic_qa_img_default)
                        .into(image);
            }
            if (imgs.size() <= 0) {
                holder.image1.setVisibility(View.GONE);
                holder.image1.setImageResource(0);
                holder.image2.setImageResource(0);
                holder.image3.setImageResource(0);
            }

            // The editor shows only when this answer's flag is set and it matches the selection
            // from setData. Every other row also loses any typed text, so a recycled holder starts
            // with an empty editor.
            if (expandedChildren.get(itemPosition.getChildIndex()) && selectedGroup == itemPosition.getGroupIndex() && selectedChild == itemPosition.getChildIndex()) {
                //若此条添加按钮被按下
                holder.askGroup.setVisibility(View.VISIBLE);
            } else {
                //其他条隐藏添加框
                holder.replyEdit.setText("");
                holder.askGroup.setVisibility(View.GONE);
            }

            // Only the row with the open editor and at least one picked image gets the strip. With
            // three or more images the top add icon is hidden, so 3 hides it and 2 keeps it. Other
            // rows hand data to the most recently created image adapter and show the icon.
            if (selectedGroup == itemPosition.getGroupIndex() && selectedChild == itemPosition.getChildIndex() && data != null && data.size() > 0) {
                if (data != null && data.size() > 2) {
                    holder.addTopIcon.setVisibility(View.INVISIBLE);
                } else {
                    holder.addTopIcon.setVisibility(View.VISIBLE);
                }
                // A new image adapter with a horizontal layout is built each time this row binds,
                // and it replaces the one held in the adapter field.
                adapter = new QaAskImageAdapter(this);
                holder.imageList.setAdapter(adapter);
                LinearLayoutManager lm = new LinearLayoutManager(context);
                lm.setOrientation(RecyclerView.HORIZONTAL);
                holder.imageList.setLayoutManager(lm);
                adapter.setImages(data);
            } else {
                if (adapter != null) adapter.setImages(data);
                holder.addTopIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Empty flags mean setGroups has not run yet or there are no groups.
        if (expandedGroups.size() == 0) return 0;

        int count = 0;
        // Each group counts one question row plus, when expanded, one row per answer. For example,
        // answer counts 2 and 3 with only the first group expanded give (2 + 1) + 1 = 4 rows.
        for (int i = 0; i < groups.size(); i++) {
            if (expandedGroups.get(i)) {
                count += groups.get(i).getValue().size() + 1;
            } else {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the same group and child walk that bindHolder uses, so the type and
        // the content always agree.
        return getPosition(position).getType();
    }

    /**
     * Appends one false per group. setGroups clears the list first, so its size ends up equal to
     * groups.size().
     */
    private void addGroupFlags(List<Boolean> expandedGroups) {
        for (int i = 0; i < groups.size(); i++) {
            expandedGroups.add(false);
        }
    }

    /**
     * Appends one false per answer across all groups, in group order, so the list length equals
     * the total answer count.
     */
    private void addChildFlags(List<Boolean> expandedChildren) {
        for (int i = 0; i < groups.size(); i++) {
            KeyValuePair<ZYQuestionAnsterBeen, List<ZYQuestionAnsterABeen>> group = groups.get(i);
            for (int j = 0; j < group.getValue().size(); j++) {
                expandedChildren.add(false);
            }
        }
    }

    /**
     * The listeners capture the given list, which may be null, and hand it to onImagesClick
     * unchanged.
     */
    private void bindImageClicks(QaViewHolder holder, List<String> images) {
        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onImagesClick(images);
            }
        });
        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onImagesClick(images);
            }
        });
        holder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onImagesClick(images);
            }
        });
    }

    /**
     * Walks the groups adding up rows, where sum is the flat index of the current group's question
     * row. A match means a question row. Overshooting means the previous group was expanded and
     * position lies among its answers, whose first row is sum minus that group's answer count.
     */
    private ItemPosition getPosition(int position) {
        int index = 0, sum = 0;
        ItemPosition itemPosition = new ItemPosition();
        for (; index < expandedGroups.size(); index++) {
            // For example, with answer counts 2 and 3 and the first group expanded, the rows are
            // Q0, A0, A1, Q1. For position 2, sum grows to 3 at index 0. At index 1, 3 > 2, so the
            // row is an answer in group 0 with child 2 - (3 - 2) = 1.
            if (sum == position) {
                itemPosition.setType(TYPE_QUESTION);
                itemPosition.setGroupIndex(index);
                break;
            } else if (sum > position) {
                itemPosition.setType(TYPE_ANSWER);
                itemPosition.setGroupIndex(index - 1);
                itemPosition.setChildIndex(
                        position
                                - (sum
                                - groups.get(index - 1).getValue().size()));
                break;
            }
            sum++;
            if (expandedGroups.get(index)) {
                sum += groups.get(index).getValue().size();
            }
        }
        // The loop ran out, so position lies among the last group's answers. For example, with
        // counts 2 and 3 and both groups expanded, position 5 ends with sum 7, giving group 1 and
        // child 5 - (7 - 3) = 1.
        if (index >= expandedGroups.size()) {
            itemPosition.setGroupIndex(index - 1);
            itemPosition.setType(TYPE_ANSWER);
            itemPosition.setChildIndex(
                    position
                            - (sum
                            - groups.get(index - 1).getValue().size()));
        }
        return itemPosition;
    }

    /**
     * The result of getPosition. childIndex stays -1 for question rows, and groupIndex indexes
     * groups.
     */
    private static class ItemPosition {
        private int type;
        private int groupIndex;
        private int childIndex;

        public ItemPosition() {
            groupIndex = 0;
            childIndex = -1;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public void setChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }
    }

    /**
     * Passes taps in the editor's image strip on to the listener, with the view and its position
     * in that strip.
     */
    @Override
    public void onImageAction(View view, int position) {
        if (listener != null) listener.onItemClick(view, position);
    }

    /**
     * Callbacks for row actions. Every call site checks for a null listener first, so setting none
     * simply drops the events.
     */
    public interface ItemActionListener {

        /**
         * 图片点击事件
         * @param view              自身
         * @param position          点击位置
         */
        void onItemClick(View view, int position);

        /**
         * 追问图标点击事件
         * @param groupPosition     点击区域的group位置
         * @param childPosition     点击区域的child位置
         */
        void onReplyClick(int groupPosition, int childPosition);

        /**
         * 点击展开编辑区域
         * @param groupPosition     点击的组位置
         * @param childPosition     点击的子条目位置
         */
        void onEditStart(int groupPosition, int childPosition);

        /**
         * 点击撤销编辑区域
         * @param groupPosition     点击的组位置
         * @param childPosition     点击的子条目位置
         */
        void onEditCancel(int groupPosition, int childPosition);

        /**
         * 追问提交按钮点击事件
         * @param content           追问内容
         * @param questionId        问题Id
         */
        void onReplySubmit(String content, String questionId);

        /**
         * 继续追问按钮点击事件
         * @param questionId        问题Id
         */
        void onQuestionClick(String questionId);

        /**
         * 图片浏览器打开
         */
        void onImagesClick(List<String> data);

    }
}
