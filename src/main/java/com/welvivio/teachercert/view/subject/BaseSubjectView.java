/*
 * Abstract RelativeLayout base for the question views. It holds the state its subclasses share:
 * the activity, the paper type, a top container and image, and the listener told about answer
 * clicks. It declares the two hooks every subclass must supply, adjustTopLayoutHeight and
 * setupSubject, and gives every other display and lifecycle hook an empty body, so a subclass
 * overrides only what it uses. Subclasses read paperType when they build their pager adapter
 * inside setupSubject, so setPaperType has to run before that call to take effect.
 */
package com.welvivio.teachercert.view.subject;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvivio.teachercert.view.adapter.QuestionPagerAdapter;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.AnswerChangeListener;
import com.welvivio.teachercert.view.listener.AnswerListener;
import com.welvivio.teachercert.view.utils.ImageLoadHelper;

public abstract class BaseSubjectView extends RelativeLayout {
    /**
     * The constructors here never set this; the subclasses shown assign it in their own init
     * before using it.
     */
    protected Activity activity;
    /**
     * Stays 0 until setPaperType is called.
     */
    protected int paperType;
    protected ViewGroup container;
    protected ImageView imageView;

    /**
     * 通知上层点击事件
     */
    protected AnswerChangeListener choiceClickListener;

    public BaseSubjectView(Context context) {
        super(context);
    }

    public BaseSubjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSubjectView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses reset the top area to a fixed height here.
     */
    public abstract void adjustTopLayoutHeight();

    /**
     * Subclasses store these inputs and build their content from questions; with null questions
     * they build nothing.
     */
    public abstract void setupSubject(
            int bigIndex,
            QuestionsBean questions,
            QuestionsBean.SbjSubContentListBean subContentBean,
            int paperMode,
            int indexSubject,
            String paperTopTitle,
            String title,
            ImageLoadHelper callback,
            QuestionPagerAdapter.PageMode pageMode,
            String nifoundquestion,
            String Bao,
            int numblist,
            AnswerListener mUpdateLatestLatestAnswerListener,
            String s);

    /**
     * Subclasses report submitted answers through this listener and check it for null first, so
     * passing null turns reporting off.
     */
    public void setOnSubjectChoiceClickListener(AnswerChangeListener listener) {
        this.choiceClickListener = listener;
    }

    /**
     * Does nothing by default; SubjectAnliNewView overrides it to switch its pager to the given
     * page.
     */
    public void setmAnliInext(int pager) {

    }

    public void refreshView() {

    }

    public void clearAnswer() {

    }

    public void showAnalysis() {

    }

    /**
     * Only calls super; subclasses override it to pass the change on to their visible page.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void hideAnalysis() {

    }

    public void bindQuestion(QuestionsBean questions, int type, String sourceType) {

    }

    public void onDestroyView() {

    }

    public void onPageHidden() {

    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

}
