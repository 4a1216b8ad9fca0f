/*
 * Lets the user rate a course with one to five stars plus a text comment, then submits both
 * through EvaluatePresenter for the course id in the intent extra "PackageId". The score and
 * content fields are shared by the star clicks and the text watcher. After every change to either
 * one, updateSubmitButton enables the submit button only when both are non-empty. onEvaluateResult
 * then shows either a success toast or the returned error message.
 */
package com.welvivio.teachercert.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.EvaluatePresenter;
import com.welvivio.teachercert.view.bean.ZYEvaluateClassBean;
import com.welvivio.teachercert.view.live.EvaluateContract2;

public class ZYEvaluateClassActivity extends BaseActivity implements EvaluateContract2.EvaluateView {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star2)
    ImageView star2;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;
    @BindView(R.id.activity_feed_et)
    EditText activityFeedEt;
    @BindView(R.id.evaluate_but)
    Button evaluateBut;
    /**
     * Created in initViews; the submit branch of onViewClicked relies on it being set.
     */
    private EvaluatePresenter presenter;
    private String packageId;
    /**
     * Star rating as the string "1" to "5". It stays null until a star is tapped, which keeps
     * submit disabled.
     */
    private String score;
    /**
     * Current text of the comment box, refreshed on every edit; null until the user first types.
     */
    private String content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zyevaluate_class;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("评价课程");

        //获取课程id
        packageId =getIntent().getStringExtra("PackageId");

        /** 初始化presenter */
        presenter = new EvaluatePresenter(this);

        activityFeedEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so clearing the box sets content to "" and disables submit
                // again.
                content = charSequence.toString();
                updateSubmitButton(score,content,evaluateBut);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onResult(Object result, Object result2) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.top_title_back, R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.evaluate_but})
    public void onViewClicked(View view) {
        // Each star case sets score to its own number, shows xing_huang on that many stars and
        // xing_hui on the rest. For example, tapping star3 gives score "3", stars 1 to 3 in
        // xing_huang and stars 4 and 5 in xing_hui.
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.star1:
                score="1";
                star1.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                // Re-checks the button with the new score and the current content.
                updateSubmitButton(score,content,evaluateBut);
                break;
            case R.id.star2:
                score="2";
                star1.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                updateSubmitButton(score,content,evaluateBut);
                break;
            case R.id.star3:
                score="3";
                star1.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                updateSubmitButton(score,content,evaluateBut);

                break;
            case R.id.star4:
                score="4";
                star1.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.xing_hui));
                updateSubmitButton(score,content,evaluateBut);
                break;
            case R.id.star5:
                score="5";
                star1.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star2.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star3.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star4.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                star5.setImageDrawable(getResources().getDrawable(R.drawable.xing_huang));
                updateSubmitButton(score,content,evaluateBut);
                break;
            case R.id.evaluate_but:
                if (TextUtils.isEmpty(content) &&TextUtils.isEmpty(score)){
                    Toast.makeText(this, "请进行评价~", Toast.LENGTH_LONG).show();
                }else {
                    // Requires packageId to be a decimal integer string, because Integer.parseInt
                    // throws NumberFormatException otherwise.
                    presenter.submitEvaluate(Integer.parseInt(packageId),score,content);
                }
                break;
        }
    }

    /**
     * 评价结果
     */
    @Override
    public void onEvaluateResult(ZYEvaluateClassBean evaluateClassBean) {
        // Success is recognised only when getResult() is exactly "true"; any other value,
        // including null, shows getErrMsg() instead.
        if (TextUtils.equals(evaluateClassBean.getResult(),"true")){
            Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this, evaluateClassBean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButton(String str, String content, Button button) {
        // Both score and content must be non-empty. For example, score "4" with content "" keeps
        // the button disabled and gray.
        if (!TextUtils.isEmpty(str)&&!TextUtils.isEmpty(content)){
            button.setEnabled(true);
            // The enabled state goes to the button parameter while the background goes to
            // evaluateBut; every call here passes evaluateBut, so both are the same view.
            evaluateBut.setBackgroundResource(R.drawable.bg_study_agin_shape);
        }else {
            button.setEnabled(false);
            evaluateBut.setBackgroundResource(R.drawable.bg_circle_10_gray);
        }

    }


}
