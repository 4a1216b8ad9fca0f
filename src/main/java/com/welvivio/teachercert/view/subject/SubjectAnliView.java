/*
 * Shows one grouped question as a tigan list above a ViewPager of sub-question pages, with a
 * handle that can be dragged to resize the top area. setupSubject must run after construction. It
 * stores the inputs and, when questions is non-null, fills the tigan list, builds a new
 * SubjectPagerAdapter with the current paperType, and installs the drag handler. Page selections
 * and sub-page answer changes go to the AnswerListener given to setupSubject, and sourceType picks
 * which index pair is reported. Unlike SubjectAnliNewView, it has no answer box, explanation area
 * or stars, and the drag limit always uses the pager's height.
 */
package com.welvivio.teachercert.view.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.adapter.QuestionAdapter;
import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter;
import com.welvivio.teachercert.view.adapter.SubjectPagerAdapter;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.AnswerListener;
import com.welvivio.teachercert.view.listener.NextPageListener;
import com.welvivio.teachercert.view.listener.SubjectPageListener;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SubjectAnliView extends BaseSubjectView implements SubjectPageListener {

    ViewPager pager;

    /**
     * 拖动区域
     */
    View moveLayout;

    /**
     * 题干的内容
     */
    RecyclerView tiganList;

    /**
     * 在拖动时使用
     */
    View topLayout;//顶部控件
    View scrollView;//滚动区域

    private SubjectPagerAdapter pagerAdapter;
    /**
     * 30dp in pixels, set in initView; the drag clamp keeps the pager plus this margin on screen.
     */
    private int offset;
    private QuestionsBean questions;
    private String sourceType;//用来区分是收藏跳转进入的解析，还是做题跳转进入的解析（1 表示做题进入  ，0 表示收藏进入）
    private AnswerListener answerListener;
    private NextPageListener nextPageListener;
    private QuestionPagerAdapter.PageMode displayMode;

    /**
     * 这里的图片加载的方法
     */
    private ImageLoadHelper callback;


    /**
     * Each constructor chains to the three-argument one, so every path ends in initView.
     */
    public SubjectAnliView(Activity activity) {
        this(activity, null);
    }

    public SubjectAnliView(Activity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public SubjectAnliView(Activity activity, AttributeSet attrs,
                           int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        initView(activity);
    }


    /**
     * Must finish before setupSubject, because the pager, lists and handle used later are looked
     * up here.
     */
    private void initView(Activity activity) {
        this.activity = activity;
        // 将30dp转换为px大小
        offset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources()
                        .getDisplayMetrics());

        LayoutInflater.from(this.activity).inflate(
                R.layout.item_dati_anli_layout, this);

        pager = findViewById(R.id.anli_layout_viewpager);
        // pageChangeListener is set by a field initializer, which runs before the constructor body
        // calls initView, so it is not null here.
        pager.addOnPageChangeListener(pageChangeListener);

        topLayout = findViewById(R.id.subject_top_layout);
        scrollView = findViewById(R.id.top_tigan_scrollview);
        tiganList = findViewById(R.id.dati_item_tigan_recyclerview);
        tiganList.setLayoutManager(new LinearLayoutManager(this.activity));
        tiganList.setNestedScrollingEnabled(false);

        moveLayout = findViewById(R.id.subject_move_layout);
    }


    @Override
    public void setupSubject(
            int bigIndex,
            final QuestionsBean questions,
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

        // These are stored even when questions is null; in that case nothing is built and earlier
        // content stays on screen. paperMode is not kept and is used only during this call.
        this.callback = callback;
        this.displayMode = pageMode;
        this.sourceType = s;
        this.answerListener = latestAnswerListener;
        this.questions = questions;

        if (null != this.questions) {

            List<QuestionsBean.SbjContentListBean> sbjContentList = this.questions.getSbjContentList();
            List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = this.questions.getSbjSubContentList();

            tiganList.setVisibility(View.VISIBLE);
            // getTiHao must hold an integer string, or parseInt throws NumberFormatException.
            setupTiganAdapter(tiganList, Integer.parseInt(questions.getTiHao()), questions.getSbjTypeName(), paperMode, sbjContentList, pageMode);


            // Each call replaces the pager's pages with a new adapter built with the paperType set
            // at this moment.
            pagerAdapter = new SubjectPagerAdapter(bigIndex, questions, this.activity, sbjSubContentList, paperMode, displayMode, nifoundquestion, Bao, numblist, s);
            pagerAdapter.setPaperType(paperType);
            pager.setAdapter(pagerAdapter);

            // Hands this view to the adapter as its SubjectPageListener, so scrollToNextPage and
            // notifyAnswerChanged below are its callbacks.
            pagerAdapter.setProgressListener(this);

            // Installed again on every call, replacing the handle's previous touch listener.
            setupDragResize(moveLayout, topLayout);
        }


    }

    /**
     * Each touch event adds the finger's vertical movement since the last event to the top view's
     * current height, then clamps it between a minimum and this view's full height.
     */
    private void setupDragResize(final View moveView, final View topView) {
        moveView.setOnTouchListener(new OnTouchListener() {
            int lastY; // 上次的Y坐标

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // There is no break, so ACTION_DOWN runs the MOVE code with dy 0, which
                        // only re-clamps the current height.
                        lastY = (int) event.getRawY();
                        // 按下时也按当前位置校正高度
                    case MotionEvent.ACTION_MOVE:
                        int y = (int) event.getRawY();
                        int dy = y - lastY; // y轴方向上的变化值

                        int handleHeight = moveView.getHeight();
                        int topHeight = topView.getHeight();
                        ViewGroup.LayoutParams layoutParams = topView
                                .getLayoutParams();
                        layoutParams.height = topHeight + dy;

                        int height = (pager.getHeight() + offset);
                        // Example: total height 1000, pager 600 and offset 60 give a minimum of
                        // 340 unless the handle is taller, so dragging the top area to 200 snaps
                        // back to 340.
                        int minTopHeight = Math.max(handleHeight, getHeight() - height);
                        if (layoutParams.height < minTopHeight) {
                            layoutParams.height = minTopHeight;
                        } else if (layoutParams.height > getHeight()) {
                            layoutParams.height = getHeight();
                        }
                        topView.setLayoutParams(layoutParams);
                        v.postInvalidate();

                        // 实现移动后再移动要重新赋值
                        lastY = (int) event.getRawY();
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


    @Override
    public void adjustTopLayoutHeight() {
        // Resets the top area to the height_150 dimension in pixels and so undoes any drag resize.
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        params.height = (int) activity.getResources().getDimension(
                R.dimen.height_150);
        topLayout.setLayoutParams(params);
    }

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

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Only "0" and "1" report; any other sourceType ignores the selection, and a null one
            // throws. The sbjId is always empty here, and sbjSubContentList must hold an entry at
            // the selected position.
            if (sourceType.equals("0")) {
                answerListener.updateLatestAnswer(questions.getShouCangBigIndex(), questions.getSbjSubContentList().get(arg0).getshouCangIndex(), arg0 + "", "");
            } else if (sourceType.equals("1")) {
                answerListener.updateLatestAnswer(questions.getBigIndex(), questions.getSbjSubContentList().get(arg0).getIndex(), arg0 + "", "");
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

    /**
     * The adapter's count gives the number of sub-question pages. The move goes to index + 1 only
     * when that page exists.
     */
    public void scrollToNextPageAt(int index) {
        // Example: with 3 pages, index 1 moves to page 2 because 3 > 2, while index 2 is skipped.
        // This needs an adapter to be set, which setupSubject does.
        if (null != pager && null != pager.getAdapter() && pager.getAdapter().getCount() > index + 1) {
            pager.setCurrentItem(index + 1);
        }
    }

    @Override
    public void notifyAnswerChanged(int bigIndex, int index, String subPosition, String sbjId) {
        answerListener.updateLatestAnswer(bigIndex, index, subPosition, sbjId);
    }
}
