/*
 * Answer-card screen that lists the paper's question groups from the PaperDataManager singleton
 * and sends the user's choice back to the activity that started it. initViews reads the mode, exam
 * mode and flags from the launching intent, picks one of two adapters and decides whether the
 * commit button shows. Tapping a question returns result 2002 with its indexes. Committing returns
 * result 2003, after a confirm dialog if the manager still counts unanswered questions.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
 * 答题卡页面
 */
public class ZYTestDaTiKaActivity extends BaseActivity {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.top_share_view)
    LinearLayout topShareView;
    @BindView(R.id.activity_bg_rl)
    RelativeLayout activityBgRl;
    @BindView(R.id.datika_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.datika_commit_answer_btn)
    TextView mCommitView;

    /**
     * Read from the intent in initViews with defaults 1 and 2. Mode 3 selects DatikaAdapter and
     * hides commit; kaoshiMode is passed to whichever adapter is built.
     */
    private int mode;
    private int kaoshiMode;

    @Override
    public void onDataReceived(Object data) {

    }

    @Override
    public void onDataReceived(Object data, Object data2) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zytest_da_ti_ka;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText(R.string.strDatika);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // The commit button is hidden only when key_wrong_question is exactly "0"; a missing extra
        // or any other value leaves it visible.
        if (intent.getStringExtra("key_wrong_question") != null && intent.getStringExtra("key_wrong_question").equals("0")){
            mCommitView.setVisibility(View.GONE);
        }
        mode = intent.getIntExtra("key_mode", 1);
        kaoshiMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        boolean isViewError = intent.getBooleanExtra("key_view_error", false);
        // Passes true only in mode 3 with key_view_error set: mode 3 with the flag gives true,
        // while mode 1 gives false whatever the flag.
        List<DatikaBean> datikaBeans = PaperDataManager.getInstance().getQuestionGroups(mode == 3 && isViewError);
        if (mode == 3) {
            DatikaAdapter datikaAdapter = new DatikaAdapter(this, datikaBeans, kaoshiMode);
            datikaAdapter.setOnQuestionClickListener(itemClickListener);
            mRecyclerView.setAdapter(datikaAdapter);
            mCommitView.setVisibility(View.GONE);
        } else {
            AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(this, datikaBeans, kaoshiMode);
            answerCardAdapter.setQuestionClickListener(itemClickListener);
            mRecyclerView.setAdapter(answerCardAdapter);
        }
    }

    /**
     * Shared by both adapters. It hands back the outer index pos and the inner index smallPos
     * under keys position and key_smallpostion with result code 2002, then closes so the caller
     * can act in its result callback.
     */
    private OnQuestionClickListener itemClickListener = new OnQuestionClickListener() {
        @Override
        public void onQuestionClick(QuestionsBean bean, int pos, int smallPos) {
            Intent intent = new Intent();
            intent.putExtra("position", pos);
            intent.putExtra("key_smallpostion", smallPos);
            setResult(2002, intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked to the back and commit views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.top_title_back, R.id.datika_commit_answer_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.datika_commit_answer_btn:
                //判断试题是否已经答完，如果答完直接提交。如果没有，提示后再提交
                if (PaperDataManager.getInstance().getUnansweredCount() < 1) {
                    setResult(2003);
                    finish();
                } else {
                    commitAnswer();
                }
                break;
        }
    }

    /**
     * 提交答案
     */
    private void commitAnswer() {
        // Repeats the check from onViewClicked so the method stays correct when called on its own;
        // with questions left it asks before returning 2003.
        if (PaperDataManager.getInstance().getUnansweredCount() < 1) {
            setResult(2003);
            finish();
        } else {
            // The continue button is given no listener, so choosing it sets no result and this
            // screen stays open.
            final CommitDialog dialog = new CommitDialog(this);
            dialog.setTitleText(getString(R.string.strConfirmCommitAnswer))
                    .setMessageText("本次练习还有题目未答")
                    .setRightButton(getString(R.string.strCommitAnswer), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setResult(2003);
                            finish();
                        }
                    }).setButtonTextColor(getResources().getColor(R.color.colorPrimaryDark_readed))
                    .setLeftButton(getString(R.string.strContinueAnswer), null);
            dialog.show();
        }
    }
}
