/*
 * Lets the user type a new password after phone verification and submits it with the phone number
 * and code sent from the previous screen. initViews creates the presenter, reads the two intent
 * extras and tracks the typed text in password. onViewClicked handles back, the show/hide icons,
 * submission and opening the agreement page. The presenter answers through onPasswordResetResult
 * or onError, and a successful reset opens the login screen and closes this one.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.welvivio.teachercert.presenter.PasswordResetPresenter;
import com.welvivio.teachercert.view.bean.ZYNewPassWordBean;
import com.welvivio.teachercert.view.live.PasswordResetContract;

public class ZYNewPassWordActivity extends BaseActivity implements PasswordResetContract.PasswordResetView {
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.See_new_password)
    ImageView SeeNewPassword;
    @BindView(R.id.NoSee_new_password)
    ImageView NoSeeNewPassword;
    @BindView(R.id.new_password_but)
    Button newPasswordBut;
    @BindView(R.id.new_password_text)
    TextView newPasswordText;
    private String phoneNum;
    private PasswordResetPresenter passwordPresenter;
    private String phoneCode;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zynew_pass_word;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("新密码");
        passwordPresenter = new PasswordResetPresenter(this);
        //获取传递的手机号和验证码
        Intent getIntent = getIntent();
        // Either extra may be null if the caller did not put it; both values go to resetPassword
        // unchanged.
        phoneNum = getIntent.getStringExtra("phoneNum");
        phoneCode = getIntent.getStringExtra("phoneCode");
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps password in step with every edit, so the submit branch reads the latest
                // text without querying the EditText; it stays null until the first change.
                password = editable.toString();
            }
        });
    }

    @Override
    public void onError(Object t) {
        Toast.makeText(this, "重置密码失败,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNotice(Object obj1, Object obj2) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves all five clickable views and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.top_title_back, R.id.See_new_password, R.id.NoSee_new_password, R.id.new_password_but, R.id.new_password_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.See_new_password:
                //明文
                // 设置EditText文本为可见的
                newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                NoSeeNewPassword.setVisibility(View.VISIBLE);
                SeeNewPassword.setVisibility(View.GONE);
                break;
            case R.id.NoSee_new_password:
                //密文
                // 设置EditText文本为隐藏的
                newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                SeeNewPassword.setVisibility(View.VISIBLE);
                NoSeeNewPassword.setVisibility(View.GONE);
                break;
            case R.id.new_password_but:
                // Null means nothing was ever typed; the length check rejects "12345" (5
                // characters) and accepts "123456" (6).
                if (password == null || password.length() < 6) {
                    Toast.makeText(this, "密码过短,请重新填写", Toast.LENGTH_LONG).show();
                } else {
                    passwordPresenter.resetPassword(phoneNum, phoneCode, password);
                }
                break;
            case R.id.new_password_text:
                startActivity(new Intent(this, ZYAgreementActivity.class));
                break;
        }
    }

    @Override
    public void onPasswordResetResult(ZYNewPassWordBean zyNewPassWordBean) {
        // Only the exact string "false" counts as failure and shows the server message; any other
        // result, including null, is treated as success.
        if (TextUtils.equals(zyNewPassWordBean.getResult(), "false")) {
            Toast.makeText(this, zyNewPassWordBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, ZYLoginActivity.class));
            finish();
        }
    }
}
