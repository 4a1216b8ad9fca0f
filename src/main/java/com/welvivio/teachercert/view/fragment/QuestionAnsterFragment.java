/*
 * Shows a question-and-answer chat as a RecyclerView of mixed items: a top item, the user's
 * questions, robot answers, related-question lists and past answers. initData runs once the view
 * is bound; it creates the presenter and loads the list when the page is visible. The presenter
 * reports back through the QuestionCallback methods, which add items to chatItems and hand the
 * list to the adapter again. Sending a question adds it locally first and then calls the
 * presenter. The draft text is saved to UserSettings on pause and restored on resume if it is
 * under an hour old. A layout listener on the decor view, added on resume and removed on pause,
 * moves the input bar above the soft keyboard. The ask and my-question screens are child fragments
 * placed in rel_qa_layout.
 */
package com.welvivio.teachercert.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.QuestionAnswerPresenter2;
import com.welvivio.teachercert.view.adapter.ChatAdapter;
import com.welvivio.teachercert.view.activity.ZYm3u8PlayerDetailsActivity;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterABeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.customview.CustomProgressDialog;
import com.welvivio.teachercert.view.customview.ImagePreviewDialog;
import com.welvivio.teachercert.view.customview.diff.MultiItemEntity;
import com.welvivio.teachercert.view.customview.diff.OnItemChildClickListener;
import com.welvivio.teachercert.view.live.QuestionRepository;
import com.welvivio.teachercert.view.qa.QuestionAnswerItem;
import com.welvivio.teachercert.view.qa.RobotAnswerItem;
import com.welvivio.teachercert.view.qa.RobotQuestionList;
import com.welvivio.teachercert.view.qa.RobotTopItem;
import com.welvivio.teachercert.view.qa.UserQuestionItem;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.face.FaceManager;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.DimenUtil;
import com.welvivio.teachercert.view.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑
 */

public class QuestionAnsterFragment extends Fragment implements QuestionAnswerItem.AnswerClickListener
        , RobotQuestionList.QuestionClickListener, OnItemChildClickListener, QuestionRepository.QuestionCallback {

    /**
     * Used by the keyboard click handlers only as a check that the view was inflated.
     */
    View rootView;
    Unbinder unbinder;
    @BindView(R.id.ns_quest)
    RecyclerView nsQuest;
    @BindView(R.id.edit_ques_ans)
    EditText editQuesAns;
    @BindView(R.id.bt_ques_ans)
    Button btQuesAns;
    @BindView(R.id.tv_qa_top)
    TextView tvQaTop;
    @BindView(R.id.rel_qa_layout)
    RelativeLayout relQaLayout;
    @BindView(R.id.view_quest)
    View viewQuest;
    @BindView(R.id.view_qa)
    View viewQa;
    @BindView(R.id.view_qa_line)
    View viewQaLine;

    private ChatAdapter chatAdapter;
    private List<MultiItemEntity> chatItems;  //聊天布局
    private List<ZYQuestionAnsterBeen> questionList;  //问题集合
    private boolean viewCreated;     //界面已创建
    private QuestionAnsterAskFragment askFragment;
    private QuestionAnsterMyFragment myFragment;
    private QuestionAnswerPresenter2 presenter;
    /**
     * classId and courseId are read in initData and sent to the presenter as strings; both stay 0
     * until initData runs.
     */
    private int classId;
    private int courseId;
    /**
     * Set in onPause. onResume uses it to reload the list once, and showLoading skips the dialog
     * while it is true.
     */
    private boolean paused;
    private CustomProgressDialog loadingDialog;
    /**
     * Set to the current time in initData, then updated to each user question's create time while
     * the list is built; each user item gets the previous value as its title.
     */
    private String lastCreateTime;

    /**
     * A copy of viewQa's layout params, pinned to the parent's bottom; the keyboard listener
     * changes only its bottom margin.
     */
    private RelativeLayout.LayoutParams inputLayoutParams;

    ImagePreviewDialog imageDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_answer, null);
        // Must be true before initData, which does nothing otherwise, and before
        // setUserVisibleHint may load the list.
        viewCreated = true;
        // Binding comes before initData because initData and initChatList use the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public void initData() {
        if (viewCreated) {
            lastCreateTime = CommonUtils.getCurrentDateTimeChinese();
            presenter = new QuestionAnswerPresenter2(this);
            presenter.loadUserSex();
            loadingDialog = new CustomProgressDialog(getContext());
            // 0 when the activity's intent has no "ClassId" extra.
            classId = getActivity().getIntent().getIntExtra("ClassId", 0);
            // The host activity must be a ZYm3u8PlayerDetailsActivity, or this cast throws.
            courseId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonId();
            // Created before initChatList, which adds the top item to it.
            chatItems = new ArrayList<>();
            // A page that was already visible before its view existed loads its list here.
            if (getUserVisibleHint()) {
                presenter.loadQuestionList(String.valueOf(courseId), String.valueOf(classId));
            }
            editQuesAns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rootView != null) {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        assert inputManager != null;
                        // toggleSoftInput hides the keyboard if it is shown and shows it
                        // otherwise, so each tap on the field flips it.
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }
            });

            // Built from the current params so viewQa keeps its size; later margin changes take
            // effect through setLayoutParams.
            inputLayoutParams = new RelativeLayout.LayoutParams(viewQa.getLayoutParams());
            inputLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            initChatList();

            // Face pages are loaded on a background thread, and only when FaceManager has none
            // yet.
            if (FaceManager.getInstance().getPages() == null || FaceManager.getInstance().getPages().size() <= 0) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FaceManager.getInstance().load(getContext());
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * This can run before onCreateView, while courseId and classId are still 0. The list is then
     * loaded by initData instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, viewCreated is false, so nothing loads here and presenter may still
        // be null.
        if (getUserVisibleHint() && viewCreated) {
            // initData has created the presenter once the view exists.
            presenter.loadQuestionList(String.valueOf(courseId), String.valueOf(classId));
        }
    }

    //初始化聊天布局
    public void initChatList() {
        // questionList starts empty; onQuestionListLoaded replaces it with the server data.
        questionList = new ArrayList<>();
        chatAdapter = new ChatAdapter();
        nsQuest.setAdapter(chatAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        //关闭notifyItemChanged时动画显示效果
        nsQuest.getItemAnimator().setAddDuration(0);
        nsQuest.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) nsQuest.getItemAnimator()).setSupportsChangeAnimations(false);
        nsQuest.setLayoutManager(lm);
        // The top item is always the first entry; onQuestionListLoaded rebuilds the list from a
        // new top item.
        RobotTopItem topItem = new RobotTopItem();
        chatItems.add(topItem);
        chatAdapter.setItems(chatItems);
        chatAdapter.setOnItemChildClickListener(this);

        // Visible at first; the scroll listener below then shows or hides it by position.
        tvQaTop.setVisibility(View.VISIBLE);

        editQuesAns.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field gets the red button with white text; an empty one gets the
                // plain background with grey text.
                boolean isSend = true;
                if (editQuesAns.getText().length() > 0) isSend = true;
                else isSend = false;
                if (isSend) {
                    btQuesAns.setBackground(getResources().getDrawable(R.drawable.ripple_button_shape_red));
                    btQuesAns.setTextColor(Color.WHITE);
                } else {
                    btQuesAns.setBackground(getResources().getDrawable(R.drawable.ripple_tr_bg));
                    btQuesAns.setTextColor(0xff999999);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nsQuest.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Position 0 is the top item. Once it scrolls off, the first visible position is 1
                // or more and tvQaTop is shown; while it is visible, tvQaTop is hidden.
                int position = ((LinearLayoutManager) nsQuest.getLayoutManager()).findFirstVisibleItemPosition();
                if (position >= 1) {
                    tvQaTop.setVisibility(View.VISIBLE);
                } else {
                    tvQaTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick({R.id.bt_ques_ans, R.id.tv_qa_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ques_ans:
                // Text that is empty after trimming sends nothing and keeps the field's content.
                if (!TextUtils.isEmpty(editQuesAns.getText().toString().trim())) {
                    // The question is shown in the chat before the request is made, so it appears
                    // even before any answer arrives.
                    UserQuestionItem item = new UserQuestionItem(UserSettings.getMineName(), editQuesAns.getText().toString().trim());
                    chatItems.add(item);
                    chatAdapter.setItems(chatItems);
                    //收起键盘
                    if (rootView != null) {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        assert inputManager != null;
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The text is read again here, so askQuestion must run before the field is
                    // cleared on the next line.
                    presenter.askQuestion(editQuesAns.getText().toString().trim(), String.valueOf(courseId), String.valueOf(classId));
                    editQuesAns.setText("");
                }
                break;
            case R.id.tv_qa_top:
                showMyQuestions();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The time is stamped only for a non-empty draft, but the value is always stored, so an
        // empty field clears the saved draft.
        if (!TextUtils.isEmpty(editQuesAns.getText().toString())) {
            UserSettings.setQaEditTime(System.currentTimeMillis());
        }
        UserSettings.setQaEditValue(editQuesAns.getText().toString());
        paused = true;
        if (getActivity() != null && layoutChangeListener != null)
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Elapsed milliseconds divided by 3,600,000 gives whole hours. After 30 minutes, 1,800,000
        // / 3,600,000 is 0 and the draft is restored; after 90 minutes the result is 1 and it is
        // not.
        if ((System.currentTimeMillis() - UserSettings.getQaEditTime()) / (1000 * 60 * 60) < 1) {
            editQuesAns.setText(UserSettings.getQaEditValue());
        }
        // Only a resume that follows a pause reloads; courseId is read again so the request uses
        // the activity's current lesson id.
        if (paused && presenter != null) {
            paused = false;
            courseId = ((ZYm3u8PlayerDetailsActivity) getContext()).getLessonId();
            presenter.loadQuestionList(String.valueOf(courseId), String.valueOf(classId));
        }
        if (getActivity() != null) {
            // The listener is added on each resume and removed in onPause, so at most one is
            // attached while the fragment is resumed.
            getActivity().getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (getActivity() != null) {
                        Rect rect = new Rect();
                        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        // The keyboard counts as shown when the visible frame's bottom is under
                        // 80% of the decor view's bottom. For example, 1200 / 2000 is 0.6, which
                        // counts as shown.
                        boolean keyboardShow = (double) rect.bottom / bottom < 0.8;
                        // Acts only when the shown state changes, so repeated layout passes with
                        // the keyboard in the same state leave the margin alone.
                        if (!((keyboardShow && keyboardShown) || (!keyboardShow && !keyboardShown))) {
                            if (keyboardShow) {
                                // get the keyboard height
                                keyboardOffset = (CommonUtils.isMeizuDevice() ? CommonUtils.getScreenHeight(getActivity()) : CommonUtils.getScreenRealHeight(getActivity())) - rect.bottom;
                                // fix keyboard offset
                                keyboardOffset -= DimenUtil.pxToDp(getActivity());
                                updateInputMargin();
                                keyboardShown = true;
                            } else {
                                // With the keyboard hidden, the bottom margin goes back to the
                                // padding_huge dimension and the field loses focus.
                                inputLayoutParams.setMargins(0, 0, 0, DimenUtil.dpToPx(getActivity(), R.dimen.padding_huge));
                                viewQa.setLayoutParams(inputLayoutParams);
                                keyboardShown = false;
                                editQuesAns.clearFocus();
                            }
                            // Each change of keyboard state scrolls to the last chat item.
                            nsQuest.scrollToPosition(chatAdapter.getItemCount() - 1);
                        }
                    }
                }
            });
        }
    }

    private boolean keyboardShown = false;
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Static, so the last measured keyboard offset is shared by every instance of this fragment.
     */
    public static int keyboardOffset = 0;

    private void updateInputMargin() {
        inputLayoutParams.setMargins(0, 0, 0, keyboardOffset);
        viewQa.setLayoutParams(inputLayoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewCreated stops setUserVisibleHint from loading the list until a new view is
        // created and initData runs again.
        viewCreated = false;
        paused = false;
        // Unbinding nulls the @BindView fields, so view code must not run after this point.
        unbinder.unbind();
    }

    //显示我的提问
    private void showMyQuestions() {
        // One instance is reused. It is added to rel_qa_layout under a tag the first time and only
        // shown on later calls. commitAllowingStateLoss lets the transaction run even after state
        // is saved, so the change can be lost on restore.
        if (myFragment == null) {
            myFragment = new QuestionAnsterMyFragment();
        }
        if (!myFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.rel_qa_layout, myFragment, "QuestionAnsterMyFragment").commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(myFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemChildClick(@NonNull View view, int position) {
        switch (view.getId()) {
            // tv_qa_robot_d falls through, so all three robot ids open the ask fragment, added
            // once and then shown.
            case R.id.tv_qa_robot_d:
                //跳转提交问题
            case R.id.tv_qa_robot_q_d:
            case R.id.tv_qa_robot_a_d:
                if (askFragment == null) {
                    askFragment = new QuestionAnsterAskFragment();
                }
                if (!askFragment.isAdded()) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.rel_qa_layout, askFragment, "QuestionAnsterAskFragment").commitAllowingStateLoss();
                } else {
                    getChildFragmentManager().beginTransaction().show(askFragment).commitAllowingStateLoss();
                }
                break;
            case R.id.tv_qa_top_my:
                showMyQuestions();
                break;
        }
    }

    @Override
    public void onQuestionClick(ZYQuestionAnsterABeen relatedQuestion) {
        // A tapped related question is sent by its question id, with the same course and class ids
        // as typed questions.
        presenter.askRelatedQuestion(relatedQuestion.getApp_QuestionId(), String.valueOf(courseId), String.valueOf(classId));
    }

    @Override
    public void onImageClick(@NonNull View imageView, List<String> imageResources) {
        // Created on first use and reused for later previews.
        if (imageDialog == null)
            imageDialog = new ImagePreviewDialog(getContext());
        imageDialog.showImages(imageResources);
    }

    @Override
    public void onVoteClick(String tableId, String voteType) {
        presenter.submitFeedback(tableId, voteType);
        // Every vote is submitted, but only the "wuyong" type also shows the feedback toast.
        if (TextUtils.equals(voteType, "wuyong")) {
            ToastUtils2.showCustomToastRes(getContext(), R.string.string_qa_feedback_msg);
        }
    }

    @Override
    public void showLoading() {
        // No dialog is shown while paused or while the activity is finishing.
        if (!paused && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showTip(String message) {
        // The message is passed on with a logout that returns the user to login; this does not
        // show a plain tip.
        UserSettings.logoutToLogin(getActivity(), message, 1);
    }

    @Override
    public void showToastMessage(String message) {
        if (!TextUtils.isEmpty(message))
            ToastUtils2.showCustomToast(getContext(), message);
    }

    @Override
    public void onUserSexLoaded(ZYQuestionAnsterBeen sex) {
        if (sex != null) {
            // Stores the sex value in UserSettings; a null result changes nothing.
            UserSettings.setSex(sex.getApp_Sex());
        }
    }

    @Override
    public void addMatchedAnswer(ZYQuestionAnsterBeen answer) {
        if (answer != null) {
            // A non-empty match list, or an answer with empty content, becomes a related-question
            // list; otherwise the content is shown as a robot answer with actions.
            if ((answer.getApp_PiPeiList() != null && answer.getApp_PiPeiList().size() > 0)
                    || TextUtils.isEmpty(answer.getApp_JsonContent())) {
                RobotQuestionList list = new RobotQuestionList(getContext(), answer.getApp_PiPeiList());
                chatItems.add(list);
                chatAdapter.setItems(chatItems);
                list.setQuestionListener(this);
                nsQuest.scrollToPosition(chatAdapter.getItemCount() - 1);
            } else {
                RobotAnswerItem robotAnswerItem = new RobotAnswerItem(getContext(), answer.getApp_JsonContent(), false);
                robotAnswerItem.setShowActions(true);
                chatItems.add(robotAnswerItem);
                chatAdapter.setItems(chatItems);
                nsQuest.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void addAnswer(ZYQuestionAnsterBeen answer) {
        if (answer != null) {
            // Uses the same test as addMatchedAnswer, but the match case adds a QuestionAnswerItem
            // with voting off.
            if ((answer.getApp_PiPeiList() != null && answer.getApp_PiPeiList().size() > 0)
                    || TextUtils.isEmpty(answer.getApp_JsonContent())) {
                QuestionAnswerItem item = new QuestionAnswerItem(getContext(), answer);
                item.setVoteEnabled(false);
                chatItems.add(item);
                chatAdapter.setItems(chatItems);
                item.setAnswerListener(this);
                // The scroll is posted to run 100 ms later instead of at once.
                nsQuest.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nsQuest.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }, 100);
            } else {
                RobotAnswerItem robotAnswerItem = new RobotAnswerItem(getContext(), answer.getApp_JsonContent(), false);
                robotAnswerItem.setShowActions(true);
                chatItems.add(robotAnswerItem);
                chatAdapter.setItems(chatItems);
                nsQuest.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onEmptyAnswer(ZYQuestionAnsterBeen robotIntroduction) {
    }

    @Override
    public void onQuestionListLoaded(ZYQuestionAnsterListBeen questionAnswerBeen) {
        // Skips the update if the fragment is no longer added, since the items use the context and
        // resources.
        if (isAdded()) {
            if (questionAnswerBeen != null && questionAnswerBeen.getData() != null && questionAnswerBeen.getData().size() > 0) {
                questionList = questionAnswerBeen.getData();
                if (questionList != null && questionList.size() > 0) {
                    // The chat is rebuilt from the top item on each load, which drops any locally
                    // added questions and answers.
                    chatItems.clear();
                    RobotTopItem topItem = new RobotTopItem();
                    chatItems.add(topItem);
                    for (ZYQuestionAnsterBeen been : questionList) {
                        if (been != null) {
                            // An App_JiQiorPeple value of "1" marks a user question. Other entries
                            // are chosen by App_TypeId: "0" or "1" is a robot answer, "2" is a
                            // related-question list, "3" is a past answer with voting on, and any
                            // other type is skipped.
                            if (TextUtils.equals(been.getApp_JiQiorPeple(), "1")) {
                                UserQuestionItem item = new UserQuestionItem(been.getApp_UserName(), been.getApp_JsonContent(),
                                        been.getApp_CreateTime(), been.getApp_UserImage());
                                item.setImagePaths(getContext(), been.getApp_ImgList());
                                item.setShowTime(true);
                                item.setTitle(lastCreateTime);
                                chatItems.add(item);
                                //记录下用户提问信息
                                lastCreateTime = been.getApp_CreateTime();
                            } else if (TextUtils.equals(been.getApp_TypeId(), "1")
                                    || TextUtils.equals(been.getApp_TypeId(), "0")) {
                                RobotAnswerItem robotAnswerItem = new RobotAnswerItem(getContext(), been.getApp_JsonContent(), false);
                                robotAnswerItem.setShowActions(true);
                                chatItems.add(robotAnswerItem);
                            } else if (TextUtils.equals(been.getApp_TypeId(), "2")) {
                                //相关问题显示
                                RobotQuestionList list = new RobotQuestionList(getContext(), been.getApp_PiPeiList());
                                chatItems.add(list);
                                list.setQuestionListener(this);
                            } else if (TextUtils.equals(been.getApp_TypeId(), "3")) {
                                //往期答疑数据展示
                                QuestionAnswerItem item = new QuestionAnswerItem(getContext(), been);
                                item.setVoteEnabled(true);
                                chatItems.add(item);
                                item.setAnswerListener(this);
                            }
                        }
                    }
                    chatAdapter.setItems(chatItems);
                    ((LinearLayoutManager) nsQuest.getLayoutManager()).scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 1);
                } else {
                    RobotAnswerItem robotAnswerItem = new RobotAnswerItem(getContext(), getResources().getString(R.string.string_qa_robot_m_c), true);
                    chatItems = new ArrayList<>();
                    chatItems.add(robotAnswerItem);
                    chatAdapter.setItems(chatItems);
                }
            } else {
                // With null or empty data, chatItems becomes a new list holding only the robot
                // message, with no top item, and later additions go to that new list.
                RobotAnswerItem robotAnswerItem = new RobotAnswerItem(getContext(), getResources().getString(R.string.string_qa_robot_m_c), true);
                chatItems = new ArrayList<>();
                chatItems.add(robotAnswerItem);
                chatAdapter.setItems(chatItems);
            }
        }
    }
}
