/*
 * Shows one grouped question: a tigan list with difficulty stars on top and, below it, a ViewPager
 * of sub-question pages. Paper modes 5 and 10 replace the pager with a text box and a submit
 * button. setupSubject must run after construction. It stores its inputs, picks the lower area by
 * paperMode, and in MODE_JIEXI fills the explanation and reference lists and makes the text box
 * read-only. Page selections and sub-page answer changes both go to the AnswerListener passed to
 * setupSubject; sourceType "0" reports the ShouCang indexes. A handle view can be dragged to
 * resize the top area, which is clamped so the lower area keeps its room.
 */
package com.welvivio.teachercert.view.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.AnswerAdapter;
import com.welvivio.teachercert.view.adapter.QuestionAdapter;
import com.welvivio.teachercert.view.adapter.QuestionAnswerAdapter;
import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter;
import com.welvivio.teachercert.view.adapter.SubjectPagerAdapter;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.AnswerListener;
import com.welvivio.teachercert.view.listener.NextPageListener;
import com.welvivio.teachercert.view.listener.SubjectPageListener;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;
import com.welvivio.teachercert.view.utils.ToastUtils;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SubjectAnliNewView extends BaseSubjectView implements SubjectPageListener {
    ViewPager pager;
    RelativeLayout analysisLayout;
    //参考答案列表
    RecyclerView referenceList;
    //参考答案
    RelativeLayout referenceLayout;
    //解析列表
    RecyclerView answerList;
    //简答题容器
    NestedScrollView answerScroll;
    //简答题答案输入框
    EditText answerInput;
    //简答题提交按钮
    TextView answerButton;
    //顶部控件
    View topLayout;
    //题干
    RecyclerView tiganList;
    //滚动区域
    View scrollView;
    //拖动区域
    View moveLayout;
    //难度星
    private ImageView difficultyStarOne, difficultyStarTwo, difficultyStarThree, difficultyStarFour, difficultyStarFive;

    boolean tiganSelected;

    /**
     * 30dp in pixels, set in initView; the drag clamp keeps the lower area plus this margin on
     * screen.
     */
    private int offset;
    private QuestionsBean questions;
    private AnswerListener answerListener;
    private SubjectPagerAdapter pagerAdapter;
    private NextPageListener nextPageListener;
    //纠错的变量
    private TextView errorParsingView, allParsingView;//纠错和难题解析View

    private String sourceType;//用来区分是收藏跳转进入的解析，还是做题跳转进入的解析（1 表示做题进入  ，0 表示收藏进入）
    /**
     * Stored by setupSubject and handed to the SubjectPagerAdapter it builds.
     */
    private QuestionPagerAdapter.PageMode displayMode;

    /**
     * 这里的是图片显示的变量
     */
    private ImageLoadHelper callback;

    /**
     * Shown only in MODE_JIEXI, hidden otherwise.
     */
    private LinearLayout parsingLayout;
    /**
     * Stored by setupSubject and read by the drag handler to choose which lower view limits the
     * top area.
     */
    private int paperMode;

    /**
     * Each constructor chains to the three-argument one, so every path ends in initView.
     */
    public SubjectAnliNewView(Activity activity) {
        this(activity, null);
    }

    public SubjectAnliNewView(Activity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public SubjectAnliNewView(Activity activity, AttributeSet attrs,
                              int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        initView(activity);
    }


    /**
     * Must finish before setupSubject, because every view field used later is looked up here from
     * the inflated layout.
     */
    private void initView(Activity activity) {
        this.activity = activity;
        // 将30dp转换为px大小
        offset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources()
                        .getDisplayMetrics());
        // Inflating with this as the root adds the layout's children directly to this
        // RelativeLayout.
        LayoutInflater.from(this.activity).inflate(
                R.layout.item_dati_anli_new_layout, this);

        pager = findViewById(R.id.anli_layout_viewpager);
        // pageChangeListener is set by a field initializer, which Java runs after the super
        // constructor and before initView, so it is not null here.
        pager.addOnPageChangeListener(pageChangeListener);

        topLayout = findViewById(R.id.subject_top_layout);
        scrollView = findViewById(R.id.top_tigan_scrollview);
        tiganList = findViewById(R.id.dati_item_tigan_recyclerview);
        tiganList.setLayoutManager(new LinearLayoutManager(this.activity));
        tiganList.setNestedScrollingEnabled(false);
        moveLayout = findViewById(R.id.subject_move_layout);

        answerScroll = findViewById(R.id.subject_answer_ScrollView);
        answerInput = findViewById(R.id.subject_answer_content_view);
        answerButton = findViewById(R.id.sbject_answer_btn);
        analysisLayout = findViewById(R.id.sbject_item_jiexie_layout);
        answerList = findViewById(R.id.sbject_item_answer_recyclerview);
        answerList.setLayoutManager(new LinearLayoutManager(this.activity));
        answerList.setNestedScrollingEnabled(false);
        referenceLayout = findViewById(R.id.sbject_item_cankao_relative);
        referenceList = findViewById(R.id.sbject_item_cankao_recyclerview);
        referenceList.setLayoutManager(new LinearLayoutManager(this.activity));
        referenceList.setNestedScrollingEnabled(false);

        difficultyStarOne = findViewById(R.id.anli_paper_nandu_one);
        difficultyStarTwo = findViewById(R.id.anli_paper_nandu_two);
        difficultyStarThree = findViewById(R.id.anli_paper_nandu_three);
        difficultyStarFour = findViewById(R.id.anli_paper_nandu_four);
        difficultyStarFive = findViewById(R.id.anli_paper_nandu_five);
        //纠错
        errorParsingView = findViewById(R.id.dati_item_Error_parsing);
        allParsingView = findViewById(R.id.anli_item_All_parsing);
        parsingLayout = findViewById(R.id.anli_jiexi_Linearlayout);

        // Recolors the submit button on each edit: one color while the box is empty and another
        // once it has text. setupSubject applies the same rule to the pre-filled answer, and its
        // setText also fires this watcher.
        answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    answerButton.setBackgroundColor(Color.parseColor("#47999999"));
                } else {
                    answerButton.setBackgroundColor(Color.parseColor("#F6D118"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 描述：设置题目内容
     *
     * @param questions           题目数据
     * @param paperMode           试卷模式
     * @param callback            下载图片的方法
     * @param pageMode            设置是否是解析进入
     * @param s                   区分做题界面，和收藏界面  1 为做题  0 为收藏
     */
    @Override
    public void setupSubject(int bigIndex,
                             QuestionsBean questions,
                             QuestionsBean.SbjSubContentListBean subContentBean,
                             int paperMode,
                             final int indexSubject,
                             String paperTopTitle,
                             String title,
                             ImageLoadHelper callback,
                             QuestionPagerAdapter.PageMode pageMode,
                             String nifoundquestion,
                             String Bao,
                             int numblist,
                             AnswerListener latestAnswerListener,
                             String s) {
        // All inputs are stored before the null check, so a call with null questions still
        // replaces the listener and modes but leaves the earlier content on screen.
        this.callback = callback;
        this.displayMode = pageMode;
        this.sourceType = s;
        this.paperMode = paperMode;
        this.answerListener = latestAnswerListener;
        this.questions = questions;
        if (null == this.questions) {
            return;
        }
        List<QuestionsBean.SbjContentListBean> sbjContentList = this.questions.getSbjContentList();
        // Modes 5 and 10 take the text-box path. The pager is hidden and no adapter is built, so
        // pagerAdapter keeps its earlier value, null on a first call, and onConfigurationChanged
        // then forwards nothing.
        if (paperMode == 5 || paperMode == 10) {
            // TextUtils.isEmpty is true for null as well as "", so a null LinShiAnswer becomes the
            // empty string.
            if (TextUtils.isEmpty(this.questions.getLinShiAnswer())) {
                this.questions.setLinShiAnswer("");
            }
            answerScroll.setVisibility(View.VISIBLE);
            pager.setVisibility(View.GONE);
        } else {
            List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = this.questions.getSbjSubContentList();
            pager.setVisibility(View.VISIBLE);
            answerScroll.setVisibility(View.GONE);
            // Each call builds a fresh adapter with the paperType current at this moment,
            // replacing any pages from an earlier call.
            pagerAdapter = new SubjectPagerAdapter(bigIndex, questions, this.activity, sbjSubContentList, paperMode, displayMode, nifoundquestion, Bao, numblist, s);
            pagerAdapter.setPaperType(paperType);
            pager.setAdapter(pagerAdapter);
            // Hands this view to the adapter as its SubjectPageListener, so scrollToNextPage and
            // notifyAnswerChanged below are the callbacks it gets.
            pagerAdapter.setProgressListener(this);
        }
        // In MODE_JIEXI the last answer is shown without the submit button, and the parsing area
        // is visible. The explanation and reference lists are filled only when they are non-empty;
        // a null or empty list leaves that RecyclerView with whatever adapter it already had.
        if (pageMode == QuestionPagerAdapter.PageMode.MODE_JIEXI) {
            List<QuestionsBean.ExplainListBean> explainListBeen = questions.getExplainList();
            List<QuestionsBean.AnswerList> reference = questions.getAnswerList();
            answerButton.setVisibility(View.GONE);
            parsingLayout.setVisibility(View.VISIBLE);
            answerInput.setText(questions.getLastAnswer());
            // With focus turned off, the shown answer cannot be edited.
            answerInput.setFocusable(false);
            if (explainListBeen!=null&&explainListBeen.size()>0){
                setupExplainAdapter(answerList, explainListBeen);
            }
            if (reference!=null&&reference.size()>0){
                referenceLayout.setVisibility(View.VISIBLE);
                setupAnswerAdapter(referenceList, reference);
            }
        } else {
            // Outside MODE_JIEXI the box is pre-filled with the last answer, the button gets the
            // same color rule as the text watcher, and the parsing area is hidden.
            questions.getLinShiAnswer();
            String lastAnswer = questions.getLastAnswer();
            answerInput.setText(lastAnswer);
            if (TextUtils.isEmpty(lastAnswer)) {
                answerButton.setBackgroundColor(Color.parseColor("#47999999"));
            } else {
                answerButton.setBackgroundColor(Color.parseColor("#F6D118"));
            }
            parsingLayout.setVisibility(View.GONE);
        }
        tiganList.setVisibility(View.VISIBLE);
        // getTiHao must hold an integer string, or parseInt throws NumberFormatException; the same
        // holds for getSbjNanDu below.
        setupTiganAdapter(tiganList, Integer.parseInt(questions.getTiHao()), questions.getSbjTypeName(), paperMode, sbjContentList, pageMode);
        // A difficulty N from 1 to 5 sets the first N stars to xxs; for example, 3 fills stars one
        // to three. Any other value changes no star, and stars above N keep the image they already
        // had.
        switch (Integer.parseInt(questions.getSbjNanDu())) {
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
            default:
                break;
        }
        // Runs on every call; each call replaces the handle's previous touch listener.
        setupDragResize(moveLayout, topLayout);
        // Only non-empty text is reported, using the indexSubject captured at setup. With no
        // choiceClickListener set, nothing is reported and no toast is shown.
        answerButton.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                String inputContent = answerInput.getText().toString();
                if (!TextUtils.isEmpty(inputContent)) {
                    if (!TextUtils.isEmpty(inputContent) && choiceClickListener != null) {
                        choiceClickListener.onAnswerChanged(indexSubject, inputContent, "");
                        ToastUtils.showToast("提交成功");
                    }
                }
            }
        });
    }

    //拖动调整顶部区域高度
    private void setupDragResize(final View moveView, final View topView) {
        // Each touch event adds the finger's vertical movement since the last event to the top
        // view's current height, then clamps the result. For example, if lastY is 500 and the
        // finger reaches 460, dy is -40 and a 600px top area becomes 560px before clamping.
        moveView.setOnTouchListener(new OnTouchListener() {
            int lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // There is no break, so ACTION_DOWN runs the MOVE code with dy 0, which
                        // only re-clamps the current height.
                        lastY = (int) event.getRawY();
                        // 按下时也按当前位置校正高度
                    case MotionEvent.ACTION_MOVE:
                        int raw_Y = (int) event.getRawY();
                        int dy = raw_Y - lastY;
                        int handleHeight = moveView.getHeight();
                        int topHeight = topView.getHeight();
                        ViewGroup.LayoutParams layoutParams = topView
                                .getLayoutParams();
                        layoutParams.height = topHeight + dy;
                        // The lower area that must stay visible is the pager, or the answer scroll
                        // view in modes 5 and 10, plus the 30dp offset.
                        int height = paperMode != 10 && paperMode != 5 ? (pager.getHeight() + offset) : (answerScroll.getHeight() + offset);
                        // Example: total height 1200, pager 700 and offset 90 give a minimum of
                        // 410 (unless the handle is taller), so a drag to 300 snaps back to 410;
                        // the maximum is the full 1200.
                        int minTopHeight = Math.max(handleHeight, getHeight() - height);
                        if (layoutParams.height < minTopHeight) {
                            layoutParams.height = minTopHeight;
                        } else if (layoutParams.height > getHeight()) {
                            layoutParams.height = getHeight();
                        }
                        topView.setLayoutParams(layoutParams);
                        v.postInvalidate();
                        // Updating lastY after each event makes the next dy relative to this
                        // event, not to the start of the gesture.
                        lastY = raw_Y;
                        break;
                    default:
                        break;
                }
                // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture
                // coming to this handle.
                return true;
            }
        });
    }

    /**
     * 描述：添加题干
     */
    private void setupTiganAdapter(RecyclerView recyclerView, int pager, String tiganContent, int paperMode, List<QuestionsBean.SbjContentListBean> sbjContentListBeen, QuestionPagerAdapter.PageMode pageMode) {
        // The int pager parameter is the question number from getTiHao; it hides the ViewPager
        // field of the same name.
        recyclerView.setAdapter(new QuestionAdapter(activity, pager, tiganContent, callback, sbjContentListBeen, paperMode, pageMode));
    }

    //解析
    private void setupExplainAdapter(RecyclerView recyclerView, List<QuestionsBean.ExplainListBean> explainListBeen) {
        // Called only with a non-empty explanation list.
        recyclerView.setAdapter(new QuestionAnswerAdapter(activity, callback, explainListBeen));
    }

    //参考答案
    private void setupAnswerAdapter(RecyclerView recyclerView, List<QuestionsBean.AnswerList> explainListBeen) {
        // Called only with a non-empty reference list; the caller makes referenceLayout visible
        // first.
        recyclerView.setAdapter(new AnswerAdapter(activity, callback, explainListBeen));
    }

    /**
     * Resets the top area to the height_150 dimension and so undoes any drag resize; getDimension
     * returns pixels, truncated to int here.
     */
    @Override
    public void adjustTopLayoutHeight() {
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        params.height = (int) activity.getResources().getDimension(
                R.dimen.height_150);
        topLayout.setLayoutParams(params);
    }

    /**
     * Forwards the change only to the current page, found by QuestionPagerAdapter's simple name
     * plus the position, for example "QuestionPagerAdapter2" for page 2. A page without that tag,
     * or one that is not a BaseSubjectView, is skipped.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != pagerAdapter) {
            String tag = QuestionPagerAdapter.class.getSimpleName()
                    + pager.getCurrentItem();
            View view = pager.findViewWithTag(tag);
            if (null != view && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Only onPageSelected does work: it reports the newly selected sub-question to answerListener,
     * which must already be set by setupSubject.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        boolean flagA;
        boolean flagB;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            Integer.parseInt(questions.getSbjType());
            List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questions.getSbjSubContentList();
            // With no sub-questions the sub index is reported as 0, and the position and id as
            // empty strings.
            if (sbjSubContentList == null || sbjSubContentList.size() == 0) {
                // sourceType must be non-null here. "0" uses the ShouCang indexes; any other value
                // uses getIndex when there are no sub-questions and getBigIndex when there are.
                if (sourceType.equals("0")) {
                    answerListener.updateLatestAnswer(questions.getShouCangBigIndex(), 0, "", "");
                } else {
                    answerListener.updateLatestAnswer(questions.getIndex(), 0, "", "");
                }
            } else {
                if (sourceType.equals("0")) {
                    // arg0 is the selected page, used both as the index into sbjSubContentList and
                    // as its decimal string.
                    answerListener.updateLatestAnswer(questions.getShouCangBigIndex(), sbjSubContentList.get(arg0).getshouCangIndex(), arg0 + "", sbjSubContentList.get(arg0).getSbjId());
                } else {
                    answerListener.updateLatestAnswer(questions.getBigIndex(), sbjSubContentList.get(arg0).getIndex(), arg0 + "", sbjSubContentList.get(arg0).getSbjId());
                }
            }
        }
    };

    public void setmOnAnliScrollToNextPageListener(NextPageListener listener) {
        this.nextPageListener = listener;
    }

    @Override
    public void scrollToNextPage(int index) {
        if (null != pager) {
            int currentItem = pager.getCurrentItem();
            pager.setCurrentItem(currentItem + 1);
        }
    }

    @Override
    public void notifyAnswerChanged(int bigIndex, int index, String subPosition, String sbjId) {
        answerListener.updateLatestAnswer(bigIndex, index, subPosition, sbjId);
    }

    /**
     * 描述：切换到指定的子题
     */
    @Override
    public void setmAnliInext(int index) {
        // ViewPager clamps an out-of-range index to a valid page.
        if (null != pager) {
            pager.setCurrentItem(index);
        }
    }

}
