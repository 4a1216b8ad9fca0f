/*
 * Collects a phone number and asks the presenter for an SMS code, either for sign-up or, when the
 * "wangji" extra equals "2", for a password reset. initViews chooses the title and which of the
 * two request buttons is visible from that value, and a text watcher keeps phoneNum current. The
 * presenter answers at onRegisterResult or onResetPasswordResult. On success the activity logs an
 * analytics event, opens ZYPhoneCodeActivity with the number (and "wangji" on the reset path) and
 * finishes.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.RegisterPresenter;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.bean.ZYResetPasswordsBean;
import com.welvivio.teachercert.view.live.RegisterContract;

/**
 * 注册界面
 */
public class ZYRegisterActivity extends BaseActivity implements RegisterContract.RegisterView {


    @BindView(R.id.register_finsh)
    ImageView registerFinsh;
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.phone_editext)
    EditText phoneEditext;
    @BindView(R.id.qingchu)
    ImageView qingchu;
    @BindView(R.id.register_but)
    Button registerBut;
    @BindView(R.id.register_login)
    TextView registerLogin;
    @BindView(R.id.advisory_phone)
    TextView advisoryPhone;
    @BindView(R.id.advisory_linear)
    LinearLayout advisoryLinear;
    @BindView(R.id.wangji_password)
    Button wangjiPassword;
    private RegisterPresenter presenter;
    /**
     * Null until the first edit; each request sends whatever afterTextChanged last stored, with no
     * length or format check on this screen.
     */
    private String phoneNum;
    /**
     * Kept so the reset path can hand the same value on to the code screen.
     */
    private String wangji;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zyregister;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        wangji = intent.getStringExtra("wangji");
       String regist = intent.getStringExtra("regist");
        // Worked cases: "2" shows the reset title and button, while null or any other value shows
        // the register title and button.
        if (TextUtils.equals(wangji, "2")){
            registerTitle.setText("重置密码");
            wangjiPassword.setVisibility(View.VISIBLE);
            registerBut.setVisibility(View.GONE);
        }else {
            registerTitle.setText("注册");
            wangjiPassword.setVisibility(View.GONE);
            registerBut.setVisibility(View.VISIBLE);
        }

        // The presenter calls back into the RegisterView methods below.
        presenter = new RegisterPresenter(this);
        advisoryPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //edittext改变监听
        phoneEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the full text after every edit, so clearing through the qingchu icon
                // leaves an empty string rather than null.
                phoneNum = s.toString();
            }

        });

    }

    @OnClick({R.id.register_finsh, R.id.qingchu, R.id.register_but,R.id.wangji_password, R.id.register_login, R.id.advisory_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_finsh: //关闭按钮
                finish();
                break;
            case R.id.qingchu:  //清除手机号
                phoneEditext.setText("");
                break;
            case R.id.register_but: //获得验证码
                // Sign-up request; the reply comes back to onRegisterResult.
                presenter.getRegisterCode(phoneNum);
                break;
            case R.id.wangji_password: //找回密码获得验证码
                // Reset request; the reply comes back to onResetPasswordResult.
                presenter.getResetPasswordCode(phoneNum);
                break;
            case R.id.register_login: //已有账号，点击登录
                finish();
                break;
            case R.id.advisory_linear: //拨打咨询电话
                //跳转拨号页
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGenericResult(Object model) {

    }

    @Override
    public void onGenericPairResult(Object modelA, Object modelB) {

    }

    @Override
    public void onRegisterResult(ZYRegisterBean zyRegisterBean) {
        // Only the string "false" is failure; the server message is shown and the user stays on
        // this screen.
        if (TextUtils.equals(zyRegisterBean.getResult(), "false")) {
            Toast.makeText(this, zyRegisterBean.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }else {
            // Analytics event recorded through MobclickAgent before leaving; the same event id is
            // used on the reset path.
            MobclickAgent.onEvent(this, "huoqu_code");
            Intent intent = new Intent(this, ZYPhoneCodeActivity.class);
            // Only the number is passed, so the code screen receives no "wangji" and sends a
            // verified code to the setting-password screen.
            intent.putExtra("phoneNum", phoneNum);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public void onResetPasswordResult(ZYResetPasswordsBean resetPasswordsBean) {
        if (TextUtils.equals(resetPasswordsBean.getResult(), "false")) {
            Toast.makeText(this, resetPasswordsBean.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }else {
            MobclickAgent.onEvent(this, "huoqu_code");
            Intent intent = new Intent(this, ZYPhoneCodeActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            // Forwarding "wangji" lets the code screen pick the new-password screen when the value
            // is "2".
            intent.putExtra("wangji",wangji);
            startActivity(intent);
            finish();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated fields and the click handler to this activity after the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }
}
