/*
 * A screen for changing the signed-in user's password. initViews shows the stored mobile number
 * and creates the presenter. It also attaches three text watchers, each copying its EditText's
 * text into a String field after every edit. The submit click checks those fields before passing
 * them to presenter.changePassword, and the presenter reports the outcome through showData.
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
import com.welvivio.teachercert.presenter.ChangePasswordPresenter;
import com.welvivio.teachercert.view.bean.ZYChangePasswordBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.PasswordContract;

/**
 * 类描述:修改密码
 */

public class ZYChangePasswordActivity extends BaseActivity implements PasswordContract.PasswordView {


    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.change_password_phoneNum)
    TextView changePasswordPhoneNum;
    @BindView(R.id.change_password_oldr)
    EditText changePasswordOldr;
    @BindView(R.id.change_password)
    EditText changePassword;
    @BindView(R.id.change_password_new)
    EditText changePasswordNew;
    @BindView(R.id.change_password_but)
    Button changePasswordBut;


    /**
     * Created in initViews with this activity as its view; the outcome of changePassword comes
     * back through showData.
     */
    private ChangePasswordPresenter presenter;
    /**
     * These three fields hold the latest text of their EditTexts. Each stays null until its field
     * is first edited, and TextUtils.isEmpty treats null as empty, so an untouched field fails
     * validation.
     */
    private String oldPassword;
    private String password;
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //绑定控件
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zychange_password;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("修改密码");

        String mobile = UserSettings.getMobile();
        changePasswordPhoneNum.setText(mobile);

        presenter = new ChangePasswordPresenter(this);
        // Only afterTextChanged does work, so the field always matches the full current text,
        // including after deletions.
        changePasswordOldr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                oldPassword = editable.toString();
            }
        });

        changePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
            }
        });

        changePasswordNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                newPassword = editable.toString();
            }
        });
    }

    @OnClick({R.id.top_title_back, R.id.change_password_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.change_password_but:

                // The checks run in order and the first one that fails shows its toast and
                // returns. For example, an old password "abc" with new entries "12345" and
                // "123456" passes the first two checks but fails the length check, because "12345"
                // has length 5, which is less than 6.
                if (TextUtils.isEmpty(oldPassword)) {
                    Toast.makeText(ZYChangePasswordActivity.this, "请输入原密码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassword)) {
                    Toast.makeText(ZYChangePasswordActivity.this, "请输入新密码", Toast.LENGTH_LONG).show();
                    return;
                }

                if (password.length() < 6 || newPassword.length() < 6) {
                    Toast.makeText(ZYChangePasswordActivity.this, "密码过短,请重新填写", Toast.LENGTH_LONG).show();
                    return;
                }
                // All three raw strings are sent unchanged; this screen does nothing further until
                // showData is called.
                presenter.changePassword(oldPassword, password, newPassword);

                break;
            default:
                break;
        }
    }


    @Override//修改密码
    public void showData(ZYChangePasswordBean bean) {

        // Only the exact result string "false" shows the server message. Any other value,
        // including null, takes the success branch.
        if (TextUtils.equals(bean.getResult(), "false")) {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            // The success message and the number 4 are passed unchanged to
            // UserSettings.logoutToLogin.
            UserSettings.logoutToLogin(ZYChangePasswordActivity.this, "密码修改成功,请重新登陆", 4);
        }

    }

    /**
     * Empty implementation; this screen reacts to results only through showData.
     */
    @Override
    public void onRequestSuccess(Object msg) {

    }

    @Override
    public void onRequestProgress(Object totalBytes, Object progress) {

    }
}
