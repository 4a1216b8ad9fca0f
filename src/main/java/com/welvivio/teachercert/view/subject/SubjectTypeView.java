/*
 * Renders one sub-question of a paper page: its stem, either a choice list or a free-text field
 * with a submit button, the correct and previous answers, explanations, difficulty stars and
 * answer statistics. initView wires the views once, and setupSubject then fills them for a given
 * sub. setupSubject must run before any click or presenter callback, because those read paperMode,
 * yourAnswerTemplate and currentSub. For sub types 1, 3, 16 and 17, a pick in the choice list goes
 * straight to AnswerPresenter.submitSingleAnswer, and the presenter's result arrives at
 * showSubmitResult, which opens the answer panel and redraws the choices disabled. Picks of other
 * types and typed text only light up the submit button, and its click hands the answer to
 * choiceClickListener.
 */
package com.welvivio.teachercert.view.subject;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.AnswerPresenter;
import com.welvivio.teachercert.view.adapter.QuestionAdapter2;
import com.welvivio.teachercert.view.adapter.QuestionExplainAdapter;
import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter;
import com.welvivio.teachercert.view.adapter.SubChoiceAdapter;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.bean.ZYErrorCorrectionBean;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.listener.AnswerListener;
import com.welvivio.teachercert.view.listener.SubAnswerRecorder;
import com.welvivio.teachercert.view.live.SubjectContract;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;
import com.welvivio.teachercert.view.utils.ToastUtils;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SubjectTypeView extends BaseSubjectView implements SubjectContract.SubjectView {
    /**
     * Given to every SubChoiceAdapter; on each pick it either submits at once or toggles the
     * submit button, depending on the sub type.
     */
    private SubAnswerRecorder choiceListener;
    private ImageLoadHelper listener;
    /**
     * Index of the last picked sub within its question; showSubmitResult reuses it as the
     * paperPage argument when it redraws the choices.
     */
    private int choicePosition;
    private String submitTag;
    private TextView errorCorrectionText;
    private LinearLayout errorCorrectionLayout;
    private TextView periodText;
    private QuestionPagerAdapter.PageMode displayMode;
    private String paperMode;
    private AnswerPresenter answerPresenter;
    private StringBuffer answerBuffer;
    /**
     * Semicolon-joined record of every sub's answer, built in choiceListener; it keeps its
     * previous value when the question has no sub list.
     */
    private String answerSummary;
    private String yourAnswerTemplate;
    private EditText answerEditText;
    private int subjectType;
    private String examId;
    private QuestionsBean question;
    private TextView errorParsingText;
    private TextView allParsingText;
    private TextView doItOverText;
    private TextView examinationText;
    private TextView knowledgePointText;
    private int subjectIndex;
    private NestedScrollView scrollView;
    private TextView submitButton;
    /**
     * setupSubject sets currentSub, and each submitting pick in choiceListener sets both fields;
     * the submit click and showSubmitResult read currentSub, so one of these has to run first.
     */
    private QuestionsBean currentQuestion;
    private QuestionsBean.SbjSubContentListBean currentSub;
    RecyclerView questionRecyclerView;
    RecyclerView choiceRecyclerView;
    View viewAnswerLayout;
    View viewAnswerView;
    View answerLayout;
    private TextView userAnswerTimeText;
    View rightAnswerLayout;
    TextView rightAnswerText;
    TextView userAnswerText;
    View referenceLayout;
    RecyclerView referenceRecyclerView;
    View explainLayout;
    RecyclerView explainRecyclerView;
    ImageView difficultyOne;
    ImageView difficultyTwo;
    ImageView difficultyThree;
    ImageView difficultyFour;
    ImageView difficultyFive;

    public SubjectTypeView(Activity context) {
        this(context, null);
    }

    public SubjectTypeView(Activity context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SubjectTypeView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("NewApi")
    private void initView(Activity context) {
        // Assigned before inflation because the adapters and layout managers below are built from
        // it.
        activity = context;
        // Passing this as the root attaches item_typeview directly to this view.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_typeview, this);
        scrollView = view.findViewById(R.id.scrollView);
        questionRecyclerView = view.findViewById(R.id.dati_item_tigan_recyclerview);
        choiceRecyclerView = view.findViewById(R.id.dati_item_choice_recyclerview);
        answerEditText = view.findViewById(R.id.subject_answer_content_view);
        // The presenter gets this view as its callback target, so its results come back through
        // showSubmitResult.
        answerPresenter = new AnswerPresenter(this);
        submitButton = view.findViewById(R.id.dati_item_choice_submit_single);
        submitButton.setText("提交答案");
        // The button starts in "#47999999"; the text watcher, choiceListener and setupSubject
        // switch it to "#F6D118" once an answer exists.
        submitButton.setBackgroundColor(Color.parseColor("#47999999"));
        periodText = view.findViewById(R.id.dati_item_Period);

        viewAnswerLayout = view.findViewById(R.id.dati_item_view_answer_layout);
        viewAnswerView = view.findViewById(R.id.dati_item_view_answer_view);

        answerLayout = view.findViewById(R.id.dati_item_anwer_layout);

        userAnswerTimeText = view.findViewById(R.id.dati_item_user_anwer_time);
        rightAnswerLayout = view.findViewById(R.id.dati_item_right_anwer_layout);
        rightAnswerText = view.findViewById(R.id.dati_item_right_anwer_textview);
        userAnswerText = view.findViewById(R.id.dati_item_user_anwer_textview);

        referenceLayout = view.findViewById(R.id.dati_item_cankao_layout);
        referenceRecyclerView = view.findViewById(R.id.dati_item_cankao_recyclerview);

        explainLayout = view.findViewById(R.id.dati_item_jiexie_layout);
        explainRecyclerView = view.findViewById(R.id.dati_item_answer_recyclerview);

        container = view.findViewById(R.id.dati_item_jiexie_video_layout);
        imageView = view.findViewById(R.id.dati_item_jiexie_video_imageview);

        difficultyOne = view.findViewById(R.id.paper_nandu_one);
        difficultyTwo = view.findViewById(R.id.paper_nandu_two);
        difficultyThree = view.findViewById(R.id.paper_nandu_three);
        difficultyFour = view.findViewById(R.id.paper_nandu_four);
        difficultyFive = view.findViewById(R.id.paper_nandu_five);

        errorParsingText = view.findViewById(R.id.dati_item_Error_parsing);
        allParsingText = view.findViewById(R.id.dati_item_All_parsing);
        doItOverText = view.findViewById(R.id.dati_item_do_it_over);
        examinationText = view.findViewById(R.id.dati_Examination);
        knowledgePointText = view.findViewById(R.id.dati_kaodian);

        errorCorrectionText = view.findViewById(R.id.dati_item_yicuotext);
        // Both error-correction views are hidden from the start.
        errorCorrectionText.setVisibility(View.GONE);
        errorCorrectionLayout = view.findViewById(R.id.dati_item_yicuolinear);
        errorCorrectionLayout.setVisibility(View.GONE);

        // Nested scrolling is turned off on all four lists, so the enclosing NestedScrollView
        // scrolls them together as one page.
        questionRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        questionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        questionRecyclerView.setNestedScrollingEnabled(false);

        choiceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        choiceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        choiceRecyclerView.setNestedScrollingEnabled(false);

        referenceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        referenceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        referenceRecyclerView.setNestedScrollingEnabled(false);

        explainRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        explainRecyclerView.setItemAnimator(new DefaultItemAnimator());
        explainRecyclerView.setNestedScrollingEnabled(false);

        choiceListener = new SubAnswerRecorder() {

            @Override
            public void recordAnswer(QuestionsBean questionsBean, QuestionsBean.SbjSubContentListBean subContent, int position, String answer) {
                // Types 16, 17, 1 and 3 submit on the pick itself. The summary holds every sub's
                // stored last answer: for example, subs 11 and 12 of a type-5 question with
                // answers A and B give "11:5:A;12:5:B" once the trailing ';' is cut off.
                if (Integer.parseInt(subContent.getSbjType()) == 16 || Integer.parseInt(subContent.getSbjType()) == 17 || Integer.parseInt(subContent.getSbjType()) == 1 || Integer.parseInt(subContent.getSbjType()) == 3) {
                    choicePosition = position;
                    currentSub = subContent;
                    currentQuestion = questionsBean;
                    submitTag = answer;
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = currentQuestion.getSbjSubContentList();
                    String sbjType = currentQuestion.getSbjType();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        // Joins every sub-question as sbjId:type:lastAnswer, separated by ';'
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < sbjSubContentList.size(); i++) {
                            String lastAnswer = sbjSubContentList.get(i).getLastAnswer();
                            buffer.append(sbjSubContentList.get(i).getSbjId() + ":" + sbjType + ":" + lastAnswer + ";");
                        }
                        // substring drops the final ';'; the size check above ensures the buffer
                        // is not empty here.
                        answerSummary = buffer.substring(0, buffer.length() - 1);
                    }
                    // position indexes the question's sub list to name the picked sub, so it has
                    // to fall inside that list.
                    answerPresenter.submitSingleAnswer(answerSummary, "" + currentQuestion.getSbjType(), examId, "" + currentQuestion.getSbjId(), sbjSubContentList.get(position).getSbjId());
                } else {
                    // Other types are sent with the submit button, which a picked answer enables.
                    submitButton.setEnabled(!TextUtils.isEmpty(answer));
                    submitButton.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(answer) ? "#47999999" : "#F6D118"));
                }
            }
        };

        answerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the colour follows the text; enabling the button is left to setupSubject
                // and the choice callbacks.
                if (TextUtils.isEmpty(s.toString())) {
                    submitButton.setBackgroundColor(Color.parseColor("#47999999"));
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#F6D118"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setupSubject(int paperType, final QuestionsBean question, final QuestionsBean.SbjSubContentListBean sub,
                             int subjectType, int paperPage, String correctTemplate, String yourAnswerTemplate,
                             ImageLoadHelper listener, QuestionPagerAdapter.PageMode displayMode,
                             String paperMode, String examId, int subjectIndex, AnswerListener myAnswerListener, String jiexiVideo) {
        // Every argument is stored first because the click handlers and the presenter callback
        // read these fields later.
        this.listener = listener;
        this.displayMode = displayMode;
        this.subjectType = subjectIndex;
        this.examId = examId;
        this.paperMode = paperMode;
        this.subjectIndex = subjectType;
        this.question = question;
        this.yourAnswerTemplate = yourAnswerTemplate;

        if (sub != null) {
            currentSub = sub;
            List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> sbjContentList = sub.getSbjContentList();
            List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> sbjChoice = sub.getSbjChoice();
            List<QuestionsBean.SbjSubContentListBean.ExplainBean> explainList = sub.getExplain();

            questionRecyclerView.setVisibility(View.VISIBLE);
            // paperPage is zero-based and the stem adapter gets it plus one, so page 0 shows as
            // question 1.
            setupSubjectAdapter(questionRecyclerView, paperPage + 1, Integer.toString(paperPage + 1), subjectType, sbjContentList, this.displayMode);
            // Defaults to 1 so that a non-numeric type falls into the choice branch instead of
            // throwing.
            int sbjType = 1;
            try {
                sbjType = Integer.parseInt(currentSub.getSbjType());
            } catch (NumberFormatException ignored) {
            }

            // Types up to 4 are shown as a choice list; higher types get the text field and the
            // submit button.
            if (sbjType <= 4) {
                //选择题
                submitButton.setEnabled(false);
                answerEditText.setVisibility(GONE);
                submitButton.setVisibility(GONE);
                if (sbjChoice != null && sbjChoice.size() > 0) {
                    choiceRecyclerView.setVisibility(View.VISIBLE);
                    // In paperMode "0" the choices stay enabled until the answer has been viewed;
                    // in other modes they are also locked in MODE_JIEXI.
                    if (paperMode.equals("0")) {
                        setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(sub.getSbjType()), sbjChoice, sub.getAnswer(), paperPage, sub.getLastAnswer(), !sub.isHasViewAnswer(), sub, this.question);
                    } else {
                        setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(sub.getSbjType()), sbjChoice, sub.getAnswer(), paperPage, sub.getLastAnswer(), (this.displayMode != QuestionPagerAdapter.PageMode.MODE_JIEXI && !sub.isHasViewAnswer()), sub, this.question);
                    }
                } else {
                    choiceRecyclerView.setVisibility(View.GONE);
                }

            } else {
                // A saved answer is put back in the field and the button takes the active colour;
                // with no saved answer the field is emptied.
                if (!TextUtils.isEmpty(sub.getLastAnswer())) {
                    answerEditText.setText(sub.getLastAnswer());
                    answerEditText.setTextColor(Color.parseColor("#ff333333"));
                    submitButton.setBackgroundColor(Color.parseColor("#F6D118"));
                } else {
                    answerEditText.setText("");
                    submitButton.setBackgroundColor(Color.parseColor("#47999999"));
                }
                // A pooled view may still hold the disabled button of a choice sub.
                submitButton.setEnabled(true);
                choiceRecyclerView.setVisibility(View.GONE);
                answerEditText.setVisibility(VISIBLE);
                submitButton.setVisibility(VISIBLE);
            }

            String answer = sub.getAnswer();
            // correctTemplate needs one format slot; an empty answer is replaced by "无标准答案" (no
            // standard answer).
            answer = String.format(correctTemplate, TextUtils.isEmpty(answer) ? "无标准答案" : answer);
            rightAnswerText.setText(answer);

            if (explainList != null && explainList.size() > 0) {
                explainLayout.setVisibility(View.VISIBLE);
                setupExplainAdapter(explainRecyclerView, explainList);
            } else {
                explainLayout.setVisibility(View.GONE);
            }

            String lastAnswer = sub.getLastAnswer();
            // Without a previous answer the time line is hidden and periodText is shown; with one,
            // the answering time is shown in seconds.
            if (TextUtils.isEmpty(lastAnswer)) {
                userAnswerTimeText.setVisibility(View.GONE);
                periodText.setVisibility(View.VISIBLE);
            } else {
                userAnswerTimeText.setText(",做答用时" + sub.getYongShiTime() + "秒。");
                periodText.setVisibility(View.GONE);
            }

            // "未作答" (not answered) is used when there is no previous answer.
            lastAnswer = String.format(yourAnswerTemplate, TextUtils.isEmpty(lastAnswer) ? "未作答" : lastAnswer);
            userAnswerText.setText(lastAnswer);

            // Revealing the answer marks the sub as viewed, so later calls to setupSubject and
            // updateAnswerVisibility keep the answer panel open; it also redraws the choices
            // disabled.
            viewAnswerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    sub.setHasViewAnswer(true);
                    viewAnswerLayout.setVisibility(View.GONE);
                    answerLayout.setVisibility(View.VISIBLE);

                    // Read again at click time, since the sub's last answer may have changed after
                    // setupSubject ran.
                    String lastAnswer = sub.getLastAnswer();
                    lastAnswer = String.format(yourAnswerTemplate, TextUtils.isEmpty(lastAnswer) ? "未作答" : lastAnswer);
                    userAnswerText.setText(lastAnswer);

                    if (sbjChoice != null && sbjChoice.size() > 0) {
                        choiceRecyclerView.setVisibility(View.VISIBLE);
                        setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(sub.getSbjType()), sbjChoice, sub.getAnswer(), paperPage, sub.getLastAnswer(), false, sub, currentQuestion);
                    } else {
                        choiceRecyclerView.setVisibility(View.GONE);
                    }
                }
            });

            // A difficulty N from 1 to 5 sets the first N star images to R.drawable.xxs; values
            // outside that range change none of them.
            switch (Integer.parseInt(sub.getSbjNanDu())) {
                case 1:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    break;
                case 2:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    break;
                case 3:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    break;
                case 4:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    difficultyFour.setImageResource(R.drawable.xxs);
                    break;
                case 5:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    difficultyFour.setImageResource(R.drawable.xxs);
                    difficultyFive.setImageResource(R.drawable.xxs);
                    break;
            }

            // The counts and rates are shown as the sub supplies them, with "次" and "%" appended.
            errorParsingText.setText(sub.getQuanZhanZuoDa() + "次");
            allParsingText.setText(sub.getQuanZhanRightRate() + "%");
            doItOverText.setText(sub.getYiCuoXiang());
        }


        // Runs even when sub is null, rebinding the submit click for this page.
        setupSubmitClick(question, paperPage, yourAnswerTemplate);

        // Called after the branches above because it can override the visibility, text and colour
        // they just gave the submit button.
        updateAnswerVisibility(sub);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateAnswerVisibility(QuestionsBean.SbjSubContentListBean sub) {
        // MODE_JIEXI always shows the answer panel; MODE_LIANXI shows it only once the sub has
        // been viewed; any other mode hides both the panel and the reveal control.
        if (displayMode == QuestionPagerAdapter.PageMode.MODE_JIEXI) {
            viewAnswerLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.VISIBLE);
        } else if (displayMode == QuestionPagerAdapter.PageMode.MODE_LIANXI) {
            if (sub.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                answerLayout.setVisibility(View.GONE);
            }
        } else {
            viewAnswerLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);
        }


        // paperMode "0" overrides the mode-based choice above: the answer panel follows
        // isHasViewAnswer alone, and the reveal control is always hidden.
        if (paperMode.equals("0")) {
            // Types 1 and 3 submit from the choice list, so their button is hidden; types 2, 4 and
            // 24 keep the button until the answer has been viewed.
            if (Integer.parseInt(sub.getSbjType()) == 1 || Integer.parseInt(sub.getSbjType()) == 3) {
                submitButton.setVisibility(GONE);
            } else if (Integer.parseInt(sub.getSbjType()) == 2 || Integer.parseInt(sub.getSbjType()) == 4 || Integer.parseInt(sub.getSbjType()) == 24) {
                if (!sub.isHasViewAnswer()) {
                    submitButton.setVisibility(VISIBLE);
                } else {
                    submitButton.setVisibility(GONE);
                }
            }

            if (sub.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                if (sub.getLastAnswer().equals("")) {
                    submitButton.setBackgroundColor(Color.parseColor("#47999999"));
                } else {
                    // With a previous answer, the button uses that answer as its label and is
                    // enabled in the active colour.
                    submitButton.setText(sub.getLastAnswer());
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundColor(Color.parseColor("#F6D118"));
                }
            }
        }
    }

    private void setupSubjectAdapter(RecyclerView recyclerView, int jcName, String questionNumber, int questionType, List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> content, QuestionPagerAdapter.PageMode displayMode) {
        // jcName and questionNumber carry the same page number, once as an int and once as text.
        recyclerView.setAdapter(new QuestionAdapter2(activity, jcName, questionNumber, listener, content, questionType, displayMode));
    }

    private void setupChoiceAdapter(RecyclerView recyclerView, int sbjType, List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> sbjChoice, String answer, int paperPage, String lastAnswer, boolean isEnable, QuestionsBean.SbjSubContentListBean sub, QuestionsBean questionsBean) {
        // Each call builds a new adapter, so a redraw after a reveal or a submit starts from the
        // sub's stored lastAnswer and the isEnable flag it is given.
        SubChoiceAdapter adapter = new SubChoiceAdapter(activity, sbjType, listener, sbjChoice, answer, paperPage, lastAnswer, paperMode, choiceListener, sub, this.question);
        // choiceListener goes in through the constructor and choiceClickListener through
        // setResultListener.
        adapter.setResultListener(choiceClickListener);
        adapter.setEnabled(isEnable);
        recyclerView.setAdapter(adapter);
    }


    private void setupExplainAdapter(RecyclerView explainRecyclerView, List<QuestionsBean.SbjSubContentListBean.ExplainBean> explainList) {
        QuestionExplainAdapter adapter = new QuestionExplainAdapter(activity, listener, explainList);
        explainRecyclerView.setAdapter(adapter);
    }

    /**
     * The submit button forwards the typed answer under paperPage, or the picked one when the text
     * field is hidden. An empty answer is ignored, and nothing happens, not even the toast, when
     * choiceClickListener is null.
     */
    private void setupSubmitClick(final QuestionsBean subject, final int paperPage, final String yourAnswerTemplate) {


        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Which value is sent depends on whether the text field is visible, as set by
                // setupSubject's branch for the sub type; when the field is hidden, currentSub
                // must already be set.
                String lastAnswer = answerEditText.getVisibility() == VISIBLE ? answerEditText.getText().toString() : currentSub.getLastAnswer();
                if (!TextUtils.isEmpty(lastAnswer)) {
                    if (!TextUtils.isEmpty(lastAnswer)) {
                        if (choiceClickListener != null) {
                            // The third argument is always an empty string here.
                            choiceClickListener.onAnswerChanged(paperPage, lastAnswer, "");
                            ToastUtils.showToast("提交成功");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void adjustTopLayoutHeight() {
        // Resets the scroll position to the top of the page.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void showSubmitResult(ZYSingleSubmit submit) {
        // After a submit the button is hidden and the sub is marked viewed, so a later
        // setupSubject keeps the answer panel open.
        submitButton.setVisibility(GONE);
        List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> sbjChoice = currentSub.getSbjChoice();

        currentSub.setHasViewAnswer(true);
        viewAnswerLayout.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);

        String lastAnswer = currentSub.getLastAnswer();
        lastAnswer = String.format(yourAnswerTemplate, TextUtils.isEmpty(lastAnswer) ? "未作答" : lastAnswer);
        // Unlike the other places that fill userAnswerText, this one prefixes two spaces.
        userAnswerText.setText("  " + lastAnswer);

        if (sbjChoice != null && sbjChoice.size() > 0) {
            choiceRecyclerView.setVisibility(View.VISIBLE);
            // choicePosition, the last picked index, is passed as paperPage when the disabled
            // choices are redrawn.
            setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(currentSub.getSbjType()), sbjChoice, currentSub.getAnswer(), choicePosition, currentSub.getLastAnswer(), false, currentSub, currentQuestion);
        } else {
            choiceRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorCorrectionResult(ZYErrorCorrectionBean errorCorrection) {

    }
}
