/*
 * Pages through the sub-items of one question, each page a SubjectTypeView set up through
 * setupSubject with the question, the sub-item, the answer labels and the mode. Views removed by
 * the pager go into a recycle list that instantiateItem draws from, so new views are built only
 * when that list is empty. The adapter also receives answer changes from its pages: it stores each
 * answer on the sub-item and, for sbjType 1 or 3 with a non-empty answer and a state other than
 * "0", asks the SubjectPageListener to move on and reports the answer position.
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
import com.welvivio.teachercert.view.listener.SubjectPageListener;
import com.welvivio.teachercert.view.subject.BaseSubjectView;
import com.welvivio.teachercert.view.subject.SubjectTypeView;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter extends PagerAdapter implements AnswerChangeListener {


    private SubjectTypeView removedView;
    private SubjectPageListener progressListener;
    private int subjectType;
    /**
     * Set by setPrimaryItem to the page the pager is showing; null until the pager first calls it.
     */
    private BaseSubjectView currentView;
    private Activity activity;
    private List<QuestionsBean.SbjSubContentListBean> subjects;
    /**
     * Views taken off screen, waiting to be reused by instantiateItem.
     */
    private ArrayList<SubjectTypeView> recycledViews = new ArrayList<>();
    private String rightAnswerLabel;
    private String userAnswerLabel;
    private QuestionPagerAdapter.PageMode mode = QuestionPagerAdapter.PageMode.MODE_LIANXI;
    /**
     * Applied to every page as it is instantiated, so setPaperType changes only pages created or
     * reused after the call.
     */
    private int paperType = 3;

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        // The pager calls this with the object returned by instantiateItem, which is always a
        // BaseSubjectView here.
        currentView = ((BaseSubjectView) object);
    }

    public BaseSubjectView getCurrentView() {
        return currentView;
    }

    public void setProgressListener(SubjectPageListener progressListener) {
        this.progressListener = progressListener;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    private ImageLoadHelper helper;
    private final String flagOption;
    private final QuestionsBean question;
    private String userTag;
    private int paperFlag;
    private int sectionIndex;
    private String tagPrefix;

    public SubjectPagerAdapter(int subjectType, QuestionsBean question, Activity activity, List<QuestionsBean.SbjSubContentListBean> subjects, int paperFlag, QuestionPagerAdapter.PageMode mode, String tagPrefix,
                               String userTag, int sectionIndex, String flagOption) {
        this.subjectType = subjectType;
        this.activity = activity;
        this.subjects = subjects;
        this.question = question;
        this.mode = mode;
        this.sectionIndex = sectionIndex;
        this.userTag = userTag;
        this.paperFlag = paperFlag;
        this.flagOption = flagOption;
        this.tagPrefix = tagPrefix;
        recycledViews.clear();
        helper = new ImageLoadHelper(this.activity);
        // Labels are read once and passed to every page, rather than being looked up per page.
        rightAnswerLabel = this.activity.getResources().getString(R.string.strRightAnswer);
        userAnswerLabel = this.activity.getResources().getString(R.string.strUserAnswer);

    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionsBean.SbjSubContentListBean subject = subjects.get(position);
        BaseSubjectView subjectView = null;
        // Reuses the oldest removed view first; a new view is built only when none is waiting.
        if (recycledViews.size() > 0) {
            subjectView = recycledViews.remove(0);
        } else {
            subjectView = new SubjectTypeView(activity);
            subjectView.setPaperType(paperType);
        }
        // Set again on every page because a reused view may still carry the paper type it had
        // before.
        subjectView.setPaperType(paperType);
        subjectView.setOnSubjectChoiceClickListener(this);
        // The tag joins QuestionPagerAdapter's simple name with the position, so page 2 gets
        // "QuestionPagerAdapter2".
        subjectView.setTag(QuestionPagerAdapter.class.getSimpleName() + position);
        subjectView.setupSubject(subjectType, question, subject, paperFlag, position, rightAnswerLabel, userAnswerLabel, helper, mode, tagPrefix, userTag, sectionIndex, null, flagOption);
        // A reused view may keep its old scroll offset, so each page starts at the top.
        subjectView.scrollTo(0, 0);
        container.addView(subjectView);
        return subjectView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Only SubjectTypeView pages are recycled; any other view is just removed from the
        // container.
        if (view instanceof SubjectTypeView) {
            removedView = ((SubjectTypeView) view);
            removedView.adjustTopLayoutHeight();
            recycledViews.add(removedView);
        }
        container.removeView(view);
    }

    @Override
    public void onAnswerChanged(int position, String answer, String theState) {
        // Positions outside the sub-item list are ignored instead of throwing.
        if ((position < 0) || (position >= subjects.size())) {
            return;
        }
        QuestionsBean.SbjSubContentListBean subject = subjects.get(position);
        // The answer is saved before the checks below, so cleared answers and state "0" changes
        // are still recorded.
        subject.setLastAnswer(answer);
        // theState must be non-null; state "0" or an empty answer stops here without paging or
        // notifying.
        if (theState.equals("0") || TextUtils.isEmpty(answer)) {
            return;
        }
        int sbjType = Integer.parseInt(subject.getSbjType());
        // Only sbjType 1 and 3 advance automatically; for example, an answer on type 2 is saved
        // but nothing else happens.
        if (!(sbjType == 1 || sbjType == 3)) {
            return;
        }
        if (progressListener != null) {
            // The page moves first, then the answer change is reported with the page position
            // passed as a string.
            progressListener.scrollToNextPage(position);
            // "0" 时使用收藏中的题目序号
            if (flagOption.equals("0")) {
                progressListener.notifyAnswerChanged(question.getShouCangBigIndex(), subject.getshouCangIndex(), (position + ""), "");
            } else {
                progressListener.notifyAnswerChanged(question.getBigIndex(), subject.getIndex(), (position + ""), "");
            }
        }
    }

}
