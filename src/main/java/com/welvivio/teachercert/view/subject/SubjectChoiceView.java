/*
 * Renders one single-, multiple- or indefinite-choice question inside a scrolling layout and runs
 * its answering flow. setupSubject fills the stem, choices, explanation, difficulty stars,
 * statistics and exam-point tags from a QuestionsBean, then updateButtons uses the page mode and
 * fromType to decide whether the answer area and the submit button show. Choice taps reach the
 * AnswerRecorder built in initView, and the submit button has its own click listener; both send
 * answers through AnswerPresenter. showSubmitResult, the view callback that takes the submit
 * response, reveals the answer for the question held in currentQuestion. A correction dialog
 * gathers reasons and sends them through the same presenter.
 */
package com.welvivio.teachercert.view.subject;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.AnswerPresenter;
import com.welvivio.teachercert.view.adapter.AnswerAdapter;
import com.welvivio.teachercert.view.adapter.ChoiceAdapter;
import com.welvivio.teachercert.view.adapter.QuestionAdapter;
import com.welvivio.teachercert.view.adapter.QuestionAnswerAdapter;
import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter.PageMode;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.bean.ZYErrorCorrectionBean;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.live.SubjectContract;
import com.welvivio.teachercert.view.listener.AnswerListener;
import com.welvivio.teachercert.view.listener.AnswerRecorder;
import com.welvivio.teachercert.view.utils.FlowLayout;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;
import com.welvivio.teachercert.view.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单/多/不定选择题布局
 */

@SuppressLint("ViewConstructor")
public class SubjectChoiceView extends BaseSubjectView implements SubjectContract.SubjectView {

    private TextView correctionText;    //纠错

    RecyclerView questionRecycler; //题干
    RecyclerView choiceRecycler;  //选项

    View viewAnswerLayout; //查看答案布局
    View viewAnswerButton;
    View answerLayout;   //答案布局
    View rightAnswerLayout;
    TextView rightAnswerText;
    TextView userAnswerText;     //我的答案

    View referenceLayout; //参考答案布局
    RecyclerView referenceRecycler;
    View explanationLayout; //解析布局
    RecyclerView explanationRecycler;

    ImageView difficultyStarOne;  //难度
    ImageView difficultyStarTwo;
    ImageView difficultyStarThree;
    ImageView difficultyStarFour;
    ImageView difficultyStarFive;
    /**
     * Star count parsed from the question's difficulty string; only the values 1 to 5 light any
     * stars.
     */
    private int difficulty;

    private int sbjOrder;
    private String paperId;

    /**
     * Answer text handed over by the choice adapter for auto-submitted types, stored together with
     * currentPosition and currentQuestion.
     */
    private String lastSubmitText;
    /**
     * Set by the choice recorder and by the submit click, together with currentQuestion, so that
     * showSubmitResult, which receives only the response, knows which question to reveal.
     */
    private int currentPosition;
    private QuestionsBean currentQuestion;
    /**
     * Format string saved by setupSubject and reused by showSubmitResult, because that callback is
     * given no template of its own.
     */
    private String answerDetailTemplate;

    private TextView errorParsingText;  //全站作答次数
    private TextView allParsingText;    //全站正确率
    private TextView doItOverText;      //易错项
    private LinearLayout examinationLayout;  //考点解析布局
    private FlowLayout examinationFlow;    //流式布局
    private TextView knowledgePointText;   //知识点
    private TextView userAnswerTimeText;  //做题时长
    private TextView periodText;


    /**
     * Image loader passed to every adapter created in this view.
     */
    private ImageLoadHelper listener;
    private NestedScrollView scrollView;
    private AnswerPresenter presenter;
    private TextView submitButton;
    /**
     * Source flag; the value "0" turns on the submit-button rules in updateButtons and the looser
     * canAnswer rule in setupSubject.
     */
    private String fromType;
    /**
     * Created once in initView and handed to every ChoiceAdapter, so all choice taps land in this
     * one recorder.
     */
    private AnswerRecorder choiceListener;

    /**
     * Page index from setupSubject, sent as the first argument of each correction request.
     */
    private int questionIndex;
    private PageMode answerMode;

    public SubjectChoiceView(Activity context) {
        this(context, null);
    }

    public SubjectChoiceView(Activity context, AttributeSet attrs) {
        // Passes -1 as defStyle, and that value reaches the base class unchanged.
        this(context, attrs, -1);
    }

    public SubjectChoiceView(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Views must be found before any bind method runs, since every bind method writes into
        // these fields.
        initView(context);
    }

    @SuppressLint("NewApi")
    private void initView(Activity context) {
        activity = context;
        // Inflates with this view as the root, so the findViewById calls below search the new
        // content.
        LayoutInflater.from(context).inflate(R.layout.item_dati_layout, this);
        correctionText = findViewById(R.id.tv_jiucuo);
        scrollView = this.findViewById(R.id.scrollView);
        questionRecycler = this.findViewById(R.id.dati_item_tigan_recyclerview);
        choiceRecycler = this.findViewById(R.id.dati_item_choice_recyclerview);
        // The presenter is given this view as its SubjectView, which is how its results can reach
        // the callbacks further down.
        presenter = new AnswerPresenter(this);
        submitButton = this.findViewById(R.id.dati_item_choice_submit_single);
        submitButton.setText("提交答案");
        // Starts disabled; it is enabled only once an answer exists, either by the recorder or by
        // updateButtons.
        submitButton.setEnabled(false);
        submitButton.setBackground(context.getResources().getDrawable(R.drawable.shape_mokao_star));
        periodText = findViewById(R.id.dati_item_Period);
        viewAnswerLayout = findViewById(R.id.dati_item_view_answer_layout);
        viewAnswerButton = findViewById(R.id.dati_item_view_answer_view);
        examinationLayout = findViewById(R.id.dati_item_examination_ll);
        answerLayout = findViewById(R.id.dati_item_anwer_layout);
        userAnswerTimeText = findViewById(R.id.dati_item_user_anwer_time);
        rightAnswerLayout = findViewById(R.id.dati_item_right_anwer_layout);
        rightAnswerText = findViewById(R.id.dati_item_right_anwer_textview);
        userAnswerText = findViewById(R.id.dati_item_user_anwer_textview);
        referenceLayout = findViewById(R.id.dati_item_cankao_layout);
        referenceRecycler = findViewById(R.id.dati_item_cankao_recyclerview);
        explanationLayout = findViewById(R.id.dati_item_jiexie_layout);
        explanationRecycler = findViewById(R.id.dati_item_answer_recyclerview);
        // container and imageView are inherited fields, filled here for the explanation video
        // area.
        container = (ViewGroup) findViewById(R.id.dati_item_jiexie_video_layout);
        imageView = findViewById(R.id.dati_item_jiexie_video_imageview);
        difficultyStarOne = findViewById(R.id.paper_nandu_one);
        difficultyStarTwo = findViewById(R.id.paper_nandu_two);
        difficultyStarThree = findViewById(R.id.paper_nandu_three);
        difficultyStarFour = findViewById(R.id.paper_nandu_four);
        difficultyStarFive = findViewById(R.id.paper_nandu_five);
        errorParsingText = findViewById(R.id.dati_item_Error_parsing);
        allParsingText = findViewById(R.id.dati_item_All_parsing);
        doItOverText = findViewById(R.id.dati_item_do_it_over);
        examinationFlow = findViewById(R.id.dati_Examination);
        knowledgePointText = findViewById(R.id.dati_kaodian);

        questionRecycler.setLayoutManager(new LinearLayoutManager(activity));
        questionRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off on all four lists, so the outer NestedScrollView scrolls
        // the whole question as one page.
        questionRecycler.setNestedScrollingEnabled(false);
        choiceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        choiceRecycler.setItemAnimator(new DefaultItemAnimator());
        choiceRecycler.setNestedScrollingEnabled(false);
        referenceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        referenceRecycler.setItemAnimator(new DefaultItemAnimator());
        referenceRecycler.setNestedScrollingEnabled(false);
        explanationRecycler.setLayoutManager(new LinearLayoutManager(activity));
        explanationRecycler.setItemAnimator(new DefaultItemAnimator());
        explanationRecycler.setNestedScrollingEnabled(false);

        choiceListener = new AnswerRecorder() {
            @Override
            public void recordAnswer(QuestionsBean questionsBean, int position, String lastSubmitText) {
                // Types 1 and 3 are submitted on every choice, without the submit button.
                // Position, question and text are stored first so the submit result can be matched
                // to this question; sbjType must hold an integer string or parseInt throws.
                if (Integer.parseInt(questionsBean.getSbjType()) == 1 || Integer.parseInt(questionsBean.getSbjType()) == 3) {
                    currentPosition = position;
                    currentQuestion = questionsBean;
                    SubjectChoiceView.this.lastSubmitText = lastSubmitText;
                    presenter.submitSingleAnswer(lastSubmitText,""+questionsBean.getSbjType(),paperId,""+questionsBean.getSbjId(),"0");
                }

                // The button follows the bean's recorded answer: any of the letters A to E enables
                // it. For example, "AC" enables it, while "" disables it and swaps in the other
                // drawable.
                if (questionsBean.getLastAnswer().contains("A") || questionsBean.getLastAnswer().contains("B") ||
                        questionsBean.getLastAnswer().contains("C") || questionsBean.getLastAnswer().contains("D") ||
                        questionsBean.getLastAnswer().contains("E")) {

                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                } else {

                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }
            }
        };
    }

    /**
     * Binds one question to the views. Mode, source, order, paper id and template go into fields
     * first, because the recorder, updateButtons and showSubmitResult read them later. All view
     * filling is skipped when questionsBean is null.
     */
    @Override
    public void setupSubject(int position,
                             QuestionsBean questionsBean,
                             QuestionsBean.SbjSubContentListBean sbjSubContentListBean,
                             int subQuestionIndex, int currentPosition,
                             String currentAnswerText, String answerDetailText,
                             ImageLoadHelper listener,
                             PageMode mode, String fromType, String paperId, int sbjOrder,AnswerListener correctionListener,String hasLookFlag) {
        this.questionIndex = position;
        this.listener = listener;
        this.answerMode = mode;
        this.sbjOrder = sbjOrder;
        this.paperId = paperId;
        this.fromType = fromType;
        this.answerDetailTemplate = answerDetailText;
        if (questionsBean != null) {
            currentQuestion = questionsBean;
            final List<QuestionsBean.SbjContentListBean> sbjContentList = questionsBean.getSbjContentList(); // 题干列表
            final List<QuestionsBean.SbjChoiceBean> sbjChoiceList = questionsBean.getSbjChoice(); //选项列表
            final List<QuestionsBean.ExplainListBean> answerList = questionsBean.getExplainList(); //答案解析列表

            questionRecycler.setVisibility(View.VISIBLE);
            // getTiHao is parsed with parseInt and passed as QuestionAdapter's index argument, so
            // it must be an integer string.
            setContentAdapter(questionRecycler, Integer.parseInt(questionsBean.getTiHao()), questionsBean.getSbjTypeName(),
                    subQuestionIndex, sbjContentList, mode);

            if (sbjChoiceList != null && sbjChoiceList.size() > 0) {
                choiceRecycler.setVisibility(View.VISIBLE);
                // canAnswer depends on the source. For fromType "0", choices stay enabled until
                // the answer has been viewed. For any other source, they are also locked in
                // MODE_JIEXI.
                if (fromType.equals("0")){
                    setChoiceAdapter(choiceRecycler, Integer.parseInt(questionsBean.getSbjType()), sbjChoiceList, questionsBean.getAnswer(), currentPosition,
                            questionsBean.getLastAnswer(), !questionsBean.isHasViewAnswer(), questionsBean,answerMode);
                }else{
                    setChoiceAdapter(choiceRecycler, Integer.parseInt(questionsBean.getSbjType()), sbjChoiceList, questionsBean.getAnswer(), currentPosition,
                            questionsBean.getLastAnswer(), answerMode != PageMode.MODE_JIEXI && !questionsBean.isHasViewAnswer(), questionsBean,answerMode);
                }
            } else {
                choiceRecycler.setVisibility(View.GONE);
            }

            // An empty standard answer is replaced by a fixed placeholder. currentAnswerText is
            // then used as a format string whose first placeholder receives the answer.
            String rightAnswerContent = questionsBean.getAnswer();
            if (TextUtils.isEmpty(rightAnswerContent)) {
                rightAnswerContent = "无标准答案";
            }
            String resultRightText = String.format(currentAnswerText, rightAnswerContent);
            rightAnswerText.setText(resultRightText);

            if (answerList != null && answerList.size() > 0) {
                explanationLayout.setVisibility(View.VISIBLE);
                setExplainAdapter(explanationRecycler, answerList);
            } else {
                explanationLayout.setVisibility(View.GONE);
            }


            // Time and period views are always hidden for choice questions, and an empty last
            // answer becomes a placeholder before it is formatted into answerDetailText.
            String textResult = questionsBean.getLastAnswer();
            userAnswerTimeText.setVisibility(View.GONE);
            periodText.setVisibility(View.GONE);

            if (TextUtils.isEmpty(textResult)) {
                textResult = "未作答";
            }

            String resultUserText = String.format(answerDetailText, textResult);
            userAnswerText.setText(resultUserText);

            // Revealing marks the bean as viewed, so a later bind keeps the answer open. It also
            // rebuilds the choice adapter with canAnswer false, which locks the choices.
            viewAnswerButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionsBean.setHasViewAnswer(true);
                    viewAnswerLayout.setVisibility(View.GONE);
                    answerLayout.setVisibility(View.VISIBLE);


                    String text = questionsBean.getLastAnswer();
                    if (TextUtils.isEmpty(text)) {
                        text = "未作答";
                    }
                    String resultUserText = String.format(answerDetailText, text);
                    userAnswerText.setText(resultUserText);

                    if (sbjChoiceList != null && sbjChoiceList.size() > 0) {
                        choiceRecycler.setVisibility(View.VISIBLE);
                        setChoiceAdapter(choiceRecycler, Integer.parseInt(questionsBean.getSbjType()), sbjChoiceList, questionsBean.getAnswer(), currentPosition,
                                questionsBean.getLastAnswer(), false, questionsBean,answerMode);
                    } else {
                        choiceRecycler.setVisibility(View.GONE);
                    }

                }
            });


            // An empty difficulty is written back to the bean as "1", so the bean itself keeps
            // that default; the value is then parsed again on either path.
            if (!TextUtils.isEmpty(questionsBean.getSbjNanDu())){
                difficulty = Integer.parseInt(questionsBean.getSbjNanDu());
            }else{
                questionsBean.setSbjNanDu("1");
            }
            difficulty = Integer.parseInt(questionsBean.getSbjNanDu());
            // Case n lights the first n stars with the same drawable; for example, difficulty 3
            // sets stars one to three. Any value outside 1 to 5 sets no star.
            switch (difficulty) {
                case 1:
                    difficultyStarOne.setImageResource(R.drawable.xxs);
                    break;
                case 2:
                    difficultyStarOne.setImageResource(R.drawable.xxs);
                    difficultyStarTwo.setImageResource(R.drawable.xxs);
                    break;
                case 3:
                    difficultyStarOne.setImageResource(R.drawable.xxs);
                    difficultyStarTwo.setImageResource(R.drawable.xxs);
                    difficultyStarThree.setImageResource(R.drawable.xxs);
                    break;
                case 4:
                    difficultyStarOne.setImageResource(R.drawable.xxs);
                    difficultyStarTwo.setImageResource(R.drawable.xxs);
                    difficultyStarThree.setImageResource(R.drawable.xxs);
                    difficultyStarFour.setImageResource(R.drawable.xxs);
                    break;
                case 5:
                    difficultyStarOne.setImageResource(R.drawable.xxs);
                    difficultyStarTwo.setImageResource(R.drawable.xxs);
                    difficultyStarThree.setImageResource(R.drawable.xxs);
                    difficultyStarFour.setImageResource(R.drawable.xxs);
                    difficultyStarFive.setImageResource(R.drawable.xxs);
                    break;
            }
            // Attempt count and correct rate are shown with unit suffixes appended; for example,
            // 120 becomes "120次" and 85 becomes "85%".
            errorParsingText.setText(questionsBean.getQuanZhanZuoDa()+"次");
            allParsingText.setText(questionsBean.getQuanZhanRightRate()+"%");
            doItOverText.setText(questionsBean.getYiCuoXiang());
            // 考点解析
            examinationFlow.removeAllViews();
            // The flow is cleared first so that binding again does not pile up old tags. Each
            // exam-point name becomes one tag padded with a space on both sides, and an empty or
            // null list hides the whole section.
            if (questionsBean.getKaoDianList()!=null && questionsBean.getKaoDianList().size()>0){
                examinationLayout.setVisibility(VISIBLE);
                for (int i = 0; i < questionsBean.getKaoDianList().size(); i++) {
                    // Inflated with attachToRoot false so the TextView itself is returned, and it
                    // is then added explicitly.
                    TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.adapter_report_new_item, examinationFlow,false);
                    String kaoDianName = questionsBean.getKaoDianList().get(i).getKaoDianName();
                    view.setText(" " + kaoDianName + " ");
                    examinationFlow.addView(view);
                }
            }else{
                examinationLayout.setVisibility(GONE);
            }
        }

        // This wiring runs after the fields are set, because updateButtons reads fromType,
        // answerMode and currentQuestion.
        bindSubmitClick(questionsBean, currentPosition, answerDetailText);
        updateButtons(questionsBean);
        correctionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorCorrectionDialog(questionsBean);
            }
        });


    }


    @Override
    public void adjustTopLayoutHeight() {
        // Resets the scroll position so the view shows its top, where the question stem starts.
        scrollView.scrollTo(0, 0);
    }

    /**
     * The mode decides answer visibility first: MODE_JIEXI always shows the answer, MODE_LIANXI
     * shows it only once viewed, and any other mode hides both areas. For fromType "0", the later
     * block overrides that result.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateButtons(QuestionsBean questionsBean) {

        if (answerMode == PageMode.MODE_JIEXI) { //解析模式下显示答案
            viewAnswerLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.VISIBLE);
        } else if (answerMode == PageMode.MODE_LIANXI) { //练习模式下
            if (questionsBean.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                answerLayout.setVisibility(View.GONE);
            }
        } else{


            viewAnswerLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);

        }
        if (fromType.equals("0")){
            // Types 1 and 3 submit through the recorder, so their button is hidden. Types 2, 4 and
            // 24 keep the button until the answer has been viewed.
            if (Integer.parseInt(currentQuestion.getSbjType()) == 1 || Integer.parseInt(currentQuestion.getSbjType()) == 3){

                submitButton.setVisibility(View.GONE);
            }else if (Integer.parseInt(questionsBean.getSbjType()) == 2||
                    Integer.parseInt(currentQuestion.getSbjType()) == 4||
                    Integer.parseInt(currentQuestion.getSbjType()) == 24) {
                if (!currentQuestion.isHasViewAnswer()) {
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                }
            }
            // The viewed flag alone then sets the answer area, which replaces the mode-based
            // choice made above.
            if (currentQuestion.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            }else{
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                // An unviewed question enables submit only when a last answer exists; for example,
                // "" disables the button and "B" enables it.
                if (currentQuestion.getLastAnswer().equals("")){

                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }else{

                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                }
            }

        }

    }

    private void setContentAdapter(RecyclerView recyclerView, int index, String typeName, int subQuestionIndex, List<QuestionsBean.SbjContentListBean> contentListBeen, PageMode mode) {
        recyclerView.setAdapter(new QuestionAdapter(activity, index, typeName, listener, contentListBeen, subQuestionIndex, mode));
    }

    /**
     * Builds a new ChoiceAdapter on every call, so locking the choices means replacing the
     * adapter. canAnswer reaches setEnabled, and selections go to the shared choiceListener.
     */
    private void setChoiceAdapter(RecyclerView recyclerView, int sbjType, List<QuestionsBean.SbjChoiceBean> choiceListBean,
                                  String rightAnswer, int currentIndex, String answerText, boolean canAnswer, QuestionsBean questionsBean,PageMode mode) {
        ChoiceAdapter adapter = new ChoiceAdapter(activity, sbjType, listener, choiceListBean, rightAnswer,
                currentIndex, answerText, fromType,choiceListener, questionsBean,mode);
        adapter.setResultListener(choiceClickListener);
        adapter.setEnabled(canAnswer);
        recyclerView.setAdapter(adapter);
    }

    private void setAnswerAdapter(RecyclerView recyclerView, List<QuestionsBean.AnswerList> answerListBeen) {
        // Wraps the answer beans in an AnswerAdapter that uses the shared image loader.
        recyclerView.setAdapter(new AnswerAdapter(activity, listener, answerListBeen));
    }

    private void setExplainAdapter(RecyclerView recyclerView, List<QuestionsBean.ExplainListBean> explainListBeen) {
        recyclerView.setAdapter(new QuestionAnswerAdapter(activity, listener, explainListBeen));
    }

    /**
     * Question and position are captured when the view is bound and copied into the fields on
     * click, so the submit result applies to the question this button was bound with.
     */
    private void bindSubmitClick(final QuestionsBean questionsBean, final int currentPosition,
                                 final String answerDetailText) {
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectChoiceView.this.currentPosition = currentPosition;
                SubjectChoiceView.this.currentQuestion = questionsBean;
                // Sends the bean's current last answer, with "0" as the last argument, just as the
                // recorder does.
                presenter.submitSingleAnswer(currentQuestion.getLastAnswer(),""+questionsBean.getSbjType(),paperId,""+questionsBean.getSbjId(),"0");

            }
        });
    }


    /**
     * Sends the joined reason text with questionIndex and the question id through the presenter.
     */
    private void submitAnswer(QuestionsBean questionsBeen,String detail) {
        presenter.submitErrorCorrection(this.questionIndex,questionsBeen.getSbjId(),detail);
    }


    /**
     * Shows the answered state for the given question: it hides submit, marks the bean as viewed,
     * opens the answer area and rebuilds the choices locked. Unlike the reveal in setupSubject,
     * the user-answer text gets two leading spaces.
     */
    @Override
    public void bindQuestion(QuestionsBean questionsBean, int currentPosition,
                             String answerDetailText) {

        submitButton.setVisibility(View.GONE);
        final List<QuestionsBean.SbjChoiceBean> sbjChoiceList = questionsBean.getSbjChoice(); //选项列表
        questionsBean.setHasViewAnswer(true);
        viewAnswerLayout.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);

        String text = questionsBean.getLastAnswer();
        if (TextUtils.isEmpty(text)) {
            text = "未作答";
        }
        String resultUserText = String.format(answerDetailText, text);
        userAnswerText.setText("  " + resultUserText);

        if (sbjChoiceList != null && sbjChoiceList.size() > 0) {
            choiceRecycler.setVisibility(View.VISIBLE);
            setChoiceAdapter(choiceRecycler, Integer.parseInt(questionsBean.getSbjType()), sbjChoiceList, questionsBean.getAnswer(), currentPosition,
                    questionsBean.getLastAnswer(), false, questionsBean,answerMode);
        } else {
            choiceRecycler.setVisibility(View.GONE);
        }

    }
    /**
     * The response itself is not read. The method works from currentQuestion and
     * answerDetailTemplate, so setupSubject and one of the submit paths must have set them first;
     * otherwise it repeats the steps of bindQuestion.
     */
    @Override
    public void showSubmitResult(ZYSingleSubmit responseBean) {
        submitButton.setVisibility(View.GONE);
        final List<QuestionsBean.SbjChoiceBean> sbjChoiceList = currentQuestion.getSbjChoice(); //选项列表
        currentQuestion.setHasViewAnswer(true);
        viewAnswerLayout.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);

        String lastAnswer = currentQuestion.getLastAnswer();
        String text = lastAnswer;
        if (TextUtils.isEmpty(text)) {
            text = "未作答";
        }
        // the answer detail template stored by setupSubject serves as the format string here
        String resultUserText = String.format(answerDetailTemplate, text);
        userAnswerText.setText("  " + resultUserText);

        if (sbjChoiceList != null && sbjChoiceList.size() > 0) {
            choiceRecycler.setVisibility(View.VISIBLE);
            setChoiceAdapter(choiceRecycler, Integer.parseInt(currentQuestion.getSbjType()), sbjChoiceList, currentQuestion.getAnswer(), currentPosition,
                    currentQuestion.getLastAnswer(), false, currentQuestion,answerMode);
        } else {
            choiceRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorCorrectionResult(ZYErrorCorrectionBean bean) {
        // TextUtils.equals also accepts a null result. Only the exact string "true" shows the
        // thank-you toast, and any other result shows nothing.
        if(bean!=null && TextUtils.equals(bean.getResult(),"true")){
            ToastUtils.showToast("感谢您的反馈，我们马上处理");
        }
    }

    /*纠错弹窗*/
    private void showErrorCorrectionDialog(final QuestionsBean questionsBen) {
        // Builds a correction dialog with four reason checkboxes. A confirm button joins the
        // checked reasons and sends them, and a close icon only dismisses the dialog.
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_shitijiucuo_layout, null);
        CheckBox checkBox1 = inflate.findViewById(R.id.check1);
        CheckBox checkBox2 = inflate.findViewById(R.id.check2);
        CheckBox checkBox3 = inflate.findViewById(R.id.check3);
        CheckBox checkBox4 = inflate.findViewById(R.id.check4);
        //初始化控件
        Button button = inflate.findViewById(R.id.dialog_ganxingqu_but);
        ImageView imageView = inflate.findViewById(R.id.dialog_ganxingqu_quxiao);

        //取消弹窗
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shared by all four checkbox listeners. Checking adds a reason string that ends with a
        // comma and unchecking removes it, so the list holds the checked reasons in the order they
        // were checked.
        final ArrayList<String> list =  new ArrayList<>();
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    list.add("问题错误,");
                    // Each change re-checks the confirm button, so after any change it is enabled
                    // only while at least one reason is checked.
                    updateSubmitButton(list,button);

                }else{
                    if (list.contains("问题错误,")){
                        list.remove("问题错误,");
                    }
                    updateSubmitButton(list,button);
                }
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    list.add("选项错误,");
                    updateSubmitButton(list,button);

                }else{
                    if (list.contains("选项错误,")){
                        list.remove("选项错误,");
                    }
                    updateSubmitButton(list,button);
                }
            }
        });
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    list.add("答案错误,");
                    updateSubmitButton(list,button);

                }else{
                    if (list.contains("答案错误,")){
                        list.remove("答案错误,");
                    }
                    updateSubmitButton(list,button);
                }
            }
        });
        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    list.add("解析错误,");
                    updateSubmitButton(list,button);

                }else{
                    if (list.contains("解析错误,")){
                        list.remove("解析错误,");
                    }
                    updateSubmitButton(list,button);
                }
            }
        });
        // finalList is the same list object, not a copy, so it sees every checkbox change.
        final ArrayList<String> finalList = list;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String contnet = "";
                for (int i =0;i<finalList.size();i++){
                    contnet+=finalList.get(i);
                }
                // The reasons are concatenated and the last character, the trailing comma, is
                // dropped; for example, "问题错误," and "答案错误," become "问题错误,答案错误".
                contnet = contnet.substring(0,contnet.length()-1);
                submitAnswer(questionsBen,contnet);
            }
        });

        // 将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog水平居中
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        //显示对话框
        dialog.show();
        //获得窗口句柄
        WindowManager windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
        //获取屏幕
        Display display = windowManager.getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //宽度设置为全屏
        lp.width = display.getWidth();
        // The width is set to the display width after show(), by writing the changed attributes
        // back to the window.
        dialog.getWindow().setAttributes(lp);

    }
    private void updateSubmitButton (ArrayList<String> list,Button button){
        // A non-empty list enables the confirm button and gives it the yellow drawable; a null or
        // empty list disables it and gives it the gray one.
        if (list!=null&&list.size()>0){
            button.setEnabled(true);
            button.setBackground(activity.getResources().getDrawable(R.drawable.bg_yellow_dip51));
        }else{
            button.setEnabled(false);
            button.setBackground(activity.getResources().getDrawable(R.drawable.bg_gray_solid_dip5));
        }
    }
}
