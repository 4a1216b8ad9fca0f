/*
 * Shows the answer sheet for the current paper: question groups come from the shared
 * PaperDataManager and are listed in a RecyclerView, and behaviour depends on the mode extra. In
 * mode 3 a DatikaAdapter is used, the commit button is hidden, and tapping a question starts
 * ZYDatiActivity with the paper's extras. In other modes an AnswerCardAdapter is used, and a tap
 * returns result 2002 with the question's position to the caller. The commit button returns result
 * 2003 at once when nothing is unanswered, and otherwise confirms first through a dialog.
 * initViews must read the extras before setupAdapter uses them.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.data.PaperDataManager;
import com.welvivio.teachercert.view.adapter.AnswerCardAdapter;
import com.welvivio.teachercert.view.adapter.DatikaAdapter;
import com.welvivio.teachercert.view.bean.DatikaBean;
import com.welvivio.teachercert.view.bean.QuestionsBean;
import com.welvivio.teachercert.view.listener.OnQuestionClickListener;
import com.welvivio.teachercert.view.utils.CommitDialog;

import java.util.List;

/**
 * 答题卡
 */
public class ZYDatikaActivity extends BaseActivity {

    /**
     * Copied from the launching intent in initViews. The mode-3 click handler forwards them
     * unchanged to ZYDatiActivity.
     */
    private int paperId, paperType, mode, index,lanmuId,lanmuType;
    private String paperName,subjectName,fourId,classTypeName;
    /**
     * Only has an effect on the query together with mode 3. It is also forwarded when the question
     * screen is reopened.
     */
    private boolean viewErrorMode;
    @BindView(R.id.datika_commit_answer_btn)
    TextView mCommitView;
    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.datika_recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_datika;
    }

    @Override
    public void initViews() {

        mTitleView.setText(R.string.strDatika);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        // Hides the commit button only when key_wrong_question equals "0". A missing extra leaves
        // the button visible, and the null check keeps equals from being called on null.
        if (intent.getStringExtra("key_wrong_question") != null
                && intent.getStringExtra("key_wrong_question").equals("0")) {
            mCommitView.setVisibility(View.GONE);
        }

        // Mode defaults to 1 when the extra is absent, which selects the AnswerCardAdapter branch.
        mode = intent.getIntExtra("key_mode", 1);
        lanmuType = intent.getIntExtra("", 2);
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        paperType = intent.getIntExtra("key_paper_type", 0);

        lanmuId =intent.getIntExtra("key_lanmuid",0);
        fourId=intent.getStringExtra("FourID");
        classTypeName = intent.getStringExtra("");
        subjectName = intent.getStringExtra("");

        index = intent.getIntExtra("key_index", 0);
        viewErrorMode = intent.getBooleanExtra("key_view_error", false);
        PaperDataManager dataManager = PaperDataManager.getInstance();

        // The flag is true only when mode is 3 and viewErrorMode is set. For example, mode 1 with
        // viewErrorMode true still passes false.
        List<DatikaBean> dataBeans = dataManager.getQuestionGroups(mode == 3 && viewErrorMode);
        setupAdapter(viewErrorMode, dataBeans);
    }

    private void setupAdapter(final boolean viewError, List<DatikaBean> dataBeans){

       // Mode 3 starts the question screen as a new activity instead of returning a result, so
       // this sheet stays on the back stack beneath it.
       if(mode == 3){
            DatikaAdapter datikaAdapter = new DatikaAdapter(this, dataBeans,lanmuType);
            datikaAdapter.setOnQuestionClickListener(new OnQuestionClickListener() {
                @Override
                public void onQuestionClick(QuestionsBean bean, int position, int smallPosition) {
                    Intent intent = new Intent(ZYDatikaActivity.this,ZYDatiActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("key_smallpostion", smallPosition);
                    intent.putExtra("key_paper_id", paperId);
                    intent.putExtra("key_paper_name", paperName);
                    intent.putExtra("key_paper_type", paperType);
                    // Fixed at 3 because this branch only runs in mode 3.
                    intent.putExtra("key_mode", 3);
                    intent.putExtra("key_view_error", viewError);
                    intent.putExtra("key_subject_id", 0);
                    intent.putExtra("key_lanmuid", lanmuId);
                    intent.putExtra("", lanmuType);
                    intent.putExtra("key_index", index);
                    intent.putExtra("key_isIndex", "0");
                    intent.putExtra("key_redo", 0);

                    intent.putExtra("", subjectName);
                    intent.putExtra("", classTypeName);
                    intent.putExtra("FourID", fourId);
                    intent.putExtra("", "1");
                    startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(datikaAdapter);
            // In mode 3 the commit button is hidden whatever key_wrong_question holds.
            mCommitView.setVisibility(View.GONE);
        }else{
                    AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(this, dataBeans,lanmuType);
                    // Other modes hand the tap back to the caller through questionClickListener
                    // instead of opening a screen.
                    answerCardAdapter.setQuestionClickListener(questionClickListener);
                    mRecyclerView.setAdapter(answerCardAdapter);
        }
    }

    @OnClick({R.id.datika_commit_answer_btn, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.datika_commit_answer_btn:
                // Finishes with result 2003 without a dialog only when the unanswered count is 0.
                // With 3 unanswered questions, for example, the dialog asks first.
                int unansweredCount = PaperDataManager.getInstance().getUnansweredCount();
                if (unansweredCount < 1) {
                    setResult(2003);
                    finish();
                } else {
                    showCommitDialog();
                }
                break;
        }
    }

    /**
     * The returned intent carries only position and key_smallpostion, so a caller that started
     * this sheet for a result can jump to that question.
     */
    private OnQuestionClickListener questionClickListener = new OnQuestionClickListener() {
        @Override
        public void onQuestionClick(QuestionsBean bean, int position, int smallPosition) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("key_smallpostion", smallPosition);
            setResult(2002, intent);
            finish();
        }
    };

    private void showCommitDialog() {

        // The zero check is repeated here, so this method gives the same result even if it is
        // reached without the check in onClick.
        int unansweredCount = PaperDataManager.getInstance().getUnansweredCount();
        if (unansweredCount < 1) {
            setResult(2003);
            finish();
        } else {
            String countText = Integer.toString(unansweredCount);
            SpannableString countSpan = new SpannableString("" + countText + "");
            // Colours the count inside the message. The span starts at offset 2, and its end grows
            // with the number of digits: a count of 12 gives the end 4.
            countSpan.setSpan(new ForegroundColorSpan(Color.parseColor("")), 2, 2 + countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            CommitDialog dialog = new CommitDialog(this);
            dialog.setTitleText("")
                    .setMessageText(countSpan)
                    .setLeftButton("", null)
                    .setButtonTextColor(getResources().getColor(R.color.colorPrimaryDark_readed))
                    .setRightButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setResult(2003);
                            finish();
                        }
                    });
            dialog.show();
        }
    }
}
