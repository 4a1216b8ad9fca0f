/*
 * Supplies the pages of a question ViewPager, one subject view per QuestionsBean. instantiateItem
 * picks a choice view or a case-analysis view from the question's numeric sbjType, reuses one from
 * the matching pool when it can, sets it up with the exam context and adds it to the container.
 * destroyItem adjusts the page's top layout and returns it to its pool. The adapter registers
 * itself as each page's answer listener, so onAnswerChanged stores the answer on the question and
 * may ask the SubjectPageListener to move on; setPrimaryItem tracks the current page for
 * getPrimaryView.
 */
package com.welvivio.teachercert.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.AnswerChangeListener;
import com.welvivio.teachercert.view.listener.AnswerListener;
import com.welvivio.teachercert.view.listener.SubjectPageListener;
import com.welvivio.teachercert.view.subject.BaseSubjectView;
import com.welvivio.teachercert.view.subject.SubjectAnliNewView;
import com.welvivio.teachercert.view.subject.SubjectChoiceView;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目viewpager填充view的适配器
 */
public class QuestionPagerAdapter extends PagerAdapter implements AnswerChangeListener {
    private Activity activity;
    /**
     * Shared with the caller: getCount reads its size live and onAnswerChanged writes answers back
     * into its beans.
     */
    private List<QuestionsBean> questions;
    /**
     * Views removed by destroyItem wait here and are taken from the front by instantiateItem for
     * the next page of the same kind.
     */
    private ArrayList<SubjectChoiceView> choiceViewPool = new ArrayList<>();//单双选view的pool
    private ArrayList<SubjectAnliNewView> anliViewPool = new ArrayList<>();//案例分析view的pool
    /**
     * Receives one entry per instantiateItem call, in call order: the case-analysis view, or null
     * for other kinds; destroyItem leaves it unchanged.
     */
    private ArrayList<SubjectAnliNewView> pageViews = new ArrayList<>();//每页的案例分析view，其他页为null

    private PageMode mode = PageMode.MODE_LIANXI;

    private String rightAnswerLabel;
    private int selectedIndex;
    /**
     * Passed only to views newly created in instantiateItem; views taken from a pool keep the
     * value they were created with.
     */
    private int paperType = 3;
    private BaseSubjectView currentView;//当前view
    private SubjectChoiceView currentChoiceView;//当前单双选view
    private SubjectPageListener pageListener;
    private ImageLoadHelper imageLoader;//加载图片工具
    private String userAnswerLabel;
    private boolean showAnswer = false;
    private int examId;
    private final String practiceId;
    private final String examTitle;
    private final int subjectType;
    private final String subjectName;
    private final AnswerListener callback;//答题时的回调

    public enum PageMode {
        MODE_LIANXI, MODE_KAOSHI, MODE_JIEXI
    }

    public QuestionPagerAdapter(
            int examId,
            String subjectName,
            AnswerListener answerCallback,
            Activity context,
            List<QuestionsBean> questions,
            PageMode mode,
            String practiceId,
            String examTitle,
            int subjectType) {
        this.examId = examId;
        activity = context;
        this.questions = questions;
        this.mode = mode;
        this.subjectType = subjectType;
        this.examTitle = examTitle;
        this.subjectName = subjectName;
        this.callback = answerCallback;
        this.practiceId = practiceId;

        choiceViewPool.clear();
        anliViewPool.clear();

        imageLoader = new ImageLoadHelper(activity);

        // Both labels are read once here and passed to every page through setupSubject.
        rightAnswerLabel = activity.getResources().getString(R.string.strRightAnswer);
        userAnswerLabel = activity.getResources().getString(R.string.strUserAnswer);

    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        // The object is whatever instantiateItem returned, which is declared as a BaseSubjectView,
        // so the cast matches.
        currentView = (BaseSubjectView) object;
    }

    public BaseSubjectView getPrimaryView() {
        return currentView;
    }

    public void setSubjectPageListener(SubjectPageListener listener) {
        pageListener = listener;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    /**
     * called when an item needs to be displayed.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseSubjectView view = null;
        QuestionsBean info = questions.get(position);
        // sbjType must be a decimal integer or Integer.parseInt throws NumberFormatException.
        // Types 1 to 4 use the choice view, 5 and above the case-analysis view, and 0 or below
        // fall back to the choice view; e.g. "6" gives a case-analysis page.
        int type = Integer.parseInt(info.getSbjType());
        if (type > 0 && type < 5) {
            if (choiceViewPool.size() > 0) {
                view = choiceViewPool.remove(0);
            } else {
                view = new SubjectChoiceView(activity);
                view.setPaperType(paperType);
            }
            pageViews.add(null);
        } else if (type > 4) { // 案例分析题
            if (anliViewPool.size() > 0) {
                view = anliViewPool.remove(0);
            } else {
                view = new SubjectAnliNewView(activity);
                view.setPaperType(paperType);
            }
            pageViews.add((SubjectAnliNewView) view);
        } else { // 其他题型，显示成单双选
            if (choiceViewPool.size() > 0) {
                view = choiceViewPool.remove(0);
            } else {
                view = new SubjectChoiceView(activity);
                view.setPaperType(paperType);
            }
            pageViews.add(null);
        }
        // Listener, tag, subject data and scroll position are applied on every call, because a
        // pooled view was last set up for a different page.
        view.setOnSubjectChoiceClickListener(this);
        // The tag is the class's simple name plus the position, e.g. "QuestionPagerAdapter3" for
        // page 3.
        view.setTag(QuestionPagerAdapter.class.getSimpleName() + position);
        view.setupSubject(this.examId, info, null, type,
                position, rightAnswerLabel, userAnswerLabel, imageLoader,
                mode, practiceId, examTitle, this.subjectType,
                callback, subjectName);
        view.scrollTo(0, 0);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    /**
     * Remove a page for the given position and return its view to the pool.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        if (v instanceof SubjectChoiceView) {
            currentChoiceView = (SubjectChoiceView) v;
            // Each view's top layout height is adjusted before it joins its pool, and the last
            // destroyed choice view is also kept in currentChoiceView.
            currentChoiceView.adjustTopLayoutHeight();
            choiceViewPool.add((SubjectChoiceView) v);
        } else if (v instanceof SubjectAnliNewView) {
            SubjectAnliNewView view = (SubjectAnliNewView) v;
            view.adjustTopLayoutHeight();
            anliViewPool.add((SubjectAnliNewView) v);
        }
        // Every page is removed from the container whether or not it was pooled, since the pager
        // expects destroyItem to detach it.
        container.removeView(v);
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by #instantiateItem(ViewGroup, int). This method is required
     * for a PagerAdapter to function properly.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    /**
     * called when user has answered a subject.
     */
    @Override
    public void onAnswerChanged(int index, String answer, String type) {
        // Indexes outside the question list are ignored without storing anything.
        if (index < 0 || index >= questions.size())
            return;
        QuestionsBean info = questions.get(index);
        info.setLastAnswer(answer);// 答案内容

        // Auto-advance needs a type other than "0", a non-empty answer and an sbjType of 1 or 3;
        // e.g. answering question 2 of sbjType "1" with "A" calls scrollToNextPage(2). The answer
        // is stored above even when no move happens.
        if (!type.equals("0") && !TextUtils.isEmpty(answer)) {
            int itemType = Integer.parseInt(info.getSbjType());
            if (itemType == 1 || itemType == 3) {
                if (pageListener != null)
                    pageListener.scrollToNextPage(index);
            }
        }
    }

    public void setSmallPosition(int selectedIndex) {
        // Stores the index and calls notifyDataSetChanged so the pager refreshes its pages.
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    public void ensureViewAt(int current, int total) {
        if (pageViews.get(current) != null)
            return;
    }
}
