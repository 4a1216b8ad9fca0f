/*
 * Runs the login screen: it signs the user out, fills in the saved phone number, and sends phone
 * and password to LoginPresenter. On success, onLoginResult stores session values in UserSettings.
 * If the first class's exam id is in a fixed set, it opens MainActivity at once; for any other
 * class it asks PrivacyPresenter for the privacy-policy state. showPrivacyPolicy then opens
 * MainActivity or shows an agreement dialog whose accept button calls agreePrivacy, and
 * dismissPrivacyPolicy closes that dialog and opens MainActivity. The close icon uses a two-press
 * exit within two seconds.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.PrivacyPresenter;
import com.welvivio.teachercert.presenter.LoginPresenter;
import com.welvivio.teachercert.view.bean.ZYAgreePrivacyBean;
import com.welvivio.teachercert.view.bean.ZYLoginBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.nicedialog.ViewConvertListener;
import com.welvivio.teachercert.view.customview.nicedialog.BaseNiceDialog;
import com.welvivio.teachercert.view.customview.nicedialog.NiceDialogBuilder;
import com.welvivio.teachercert.view.customview.nicedialog.NiceViewHolder;
import com.welvivio.teachercert.view.contract.HomeContract;
import com.welvivio.teachercert.view.contract.LoginContract;

public class ZYLoginActivity extends BaseActivity implements HomeContract.LoginView, LoginContract.LoginResultView {

    @BindView(R.id.phone_editext)
    EditText phoneEditext;
    @BindView(R.id.See_password)
    ImageView SeePassword;
    @BindView(R.id.NoSee_password)
    ImageView NoSeePassword;
    @BindView(R.id.password_editext)
    EditText passwordEditext;
    @BindView(R.id.Forget_passwodrd)
    TextView ForgetPasswodrd;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.Immediate_registration)
    TextView ImmediateRegistration;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.qingchu)
    ImageView qingchu;
    /**
     * Mirrors of the edit fields kept up to date by the text watchers; the login click reads the
     * fields directly instead.
     */
    private String phone;
    private String password;

    private LoginPresenter loginPresenter;
    private PrivacyPresenter privacyPresenter;
    /**
     * Held so that showPrivacyPolicy builds the dialog at most once and dismissPrivacyPolicy can
     * close it.
     */
    private BaseNiceDialog mBaseNiceDialog;
    @BindView(R.id.advisory_linear)
    LinearLayout advisoryLinear;
    @BindView(R.id.advisory_phone)
    TextView advisoryPhone;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zylogin;
    }

    //双击返回
    private boolean isExitTips = false;
    Handler handler = new Handler();

    @Override
    public void initViews() {
        // Any previous session is cleared before this activity registers itself with the
        // application.
        ZYApplication.getInstance().loginOut();
        ZYApplication.getInstance().addActivity(ZYLoginActivity.this);
        ZYApplication.getInstance().addloginActivity(ZYLoginActivity.this);

        loginPresenter = new LoginPresenter(this);

// 下划线
        advisoryPhone.getPaint().setFlags(Paint.
                UNDERLINE_TEXT_FLAG);
        phoneEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs before afterTextChanged, so phone already holds the new text when the clear
                // icon's visibility is decided.
                phone = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon shows only while the phone field has text; INVISIBLE keeps its
                // space in the layout.
                if (phone.length() == 0) {
                    qingchu.setVisibility(View.INVISIBLE);
                } else {

                    qingchu.setVisibility(View.VISIBLE);
                }

            }
        });
        passwordEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                password = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        String userPhone = UserSettings.getMobile();
        // setText also fires the watcher, which updates phone and the clear icon; the cursor is
        // moved to the end of the filled-in number.
        if (!TextUtils.isEmpty(userPhone)) {
            phoneEditext.setText(userPhone);
            phoneEditext.setSelection(phoneEditext.getText().length());
        } else {
            phoneEditext.setText("");
        }


    }


    @OnClick({R.id.login_finsh, R.id.qingchu, R.id.login, R.id.advisory_linear, R.id.NoSee_password, R.id.See_password, R.id.Forget_passwodrd, R.id.Immediate_registration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.NoSee_password:
                // The NoSee icon masks the password and swaps to the See icon, and the See icon
                // does the reverse, so each click shows the other icon.
                passwordEditext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                SeePassword.setVisibility(View.VISIBLE);
                NoSeePassword.setVisibility(View.GONE);
                break;
            case R.id.See_password:
                passwordEditext.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                NoSeePassword.setVisibility(View.VISIBLE);
                SeePassword.setVisibility(View.GONE);
                break;
            case R.id.Forget_passwodrd:
                // Forgot-password and registration open the same ZYRegisterActivity, told apart by
                // the extra "wangji"="2" versus "regist"="1".
                Intent intent = new Intent(ZYLoginActivity.this, ZYRegisterActivity.class);
                intent.putExtra("wangji", "2");
                startActivity(intent);
                break;
            case R.id.login:

                // These locals shadow the fields and read the views directly. The number is saved
                // before the request, so it is filled in next time even if login fails.
                String phone = phoneEditext.getText().toString();
                String password = passwordEditext.getText().toString();

                // 保存手机号
                UserSettings.setMobile(phone);

                // 登录
                loginPresenter.login(phone, password);
                break;
            case R.id.Immediate_registration:
                Intent intent1 = new Intent(ZYLoginActivity.this, ZYRegisterActivity.class);
                intent1.putExtra("regist", "1");
                startActivity(intent1);
                break;

            case R.id.advisory_linear:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.login_finsh:
                handleBackPress();
                break;
            case R.id.qingchu:
                phoneEditext.setText("");
                break;
        }
    }

    public void handleBackPress() {
        // Example: a first press at 0 s sets the flag and schedules its reset at 2 s. A second
        // press at 1.5 s exits, while one at 2.5 s counts as a first press again.
        if (!isExitTips) {
            isExitTips = true;
            Toast.makeText(this, "再按一次返回键退出星禾教师", Toast.LENGTH_SHORT).show();
            handler.postDelayed(updateThread, 2000);
        } else {
            // Exit sends the user to the home screen, reports the end of the process to the
            // analytics agent, and then kills the process.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            MobclickAgent.onKillProcess(ZYLoginActivity.this);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Posted with a 2000 ms delay by handleBackPress to reopen the window for a first press.
     */
    private Runnable updateThread = new Runnable() {
        public void run() {
            isExitTips = false;
        }
    };


    @Override
    public void onFailure(Object msg) {

    }

    @Override
    public void onError(Object msg, Object errorMsg) {

    }

    /**
     * Finishing removes the login screen, so back from MainActivity does not return here.
     */
    private void openMain() {
        Intent intent = new Intent(ZYLoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginResult(ZYLoginBean bean) {
        // Failure is signalled by the string "false" in result, and the error text is shown for
        // longer; any other value takes the success path.
        if (TextUtils.equals(bean.getResult(), "false")) {
            Toast.makeText(ZYLoginActivity.this, bean.geterrMsg(), Toast.LENGTH_LONG).show();
        } else {

            ZYLoginBean.ResultBean data = bean.getResultData();
            boolean waitForPrivacy = false;
            // Only the first class's exam id is compared. A match with one of the three listed
            // values stores that id as the group value and opens MainActivity directly. With no
            // classes, the else branch stores "2" instead of "1" and starts no activity.
            if (data.getClassNameList() != null && data.getClassNameList().size() > 0) {
                if (TextUtils.equals(data.getClassNameList().get(0).getExamId(), "1929") || TextUtils.equals(data.getClassNameList().get(0).getExamId(), "1951") || TextUtils.equals(data.getClassNameList().get(0).getExamId(), "1930")) {
                    String s = data.getClassNameList().get(0).getExamId();
                    UserSettings.setAuthKey(data.getAuthKey());
                    UserSettings.setGroupId(data.getUserGroupId());
                    UserSettings.setCloseDown(data.getCloseDown());
                    UserSettings.setIsGouMai("1");
                    UserSettings.setGroupValue(s);
                    Toast.makeText(ZYLoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(ZYLoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other exam id stores "1930" as the group value, and navigation waits for
                    // the privacy-policy answer.
                    UserSettings.setAuthKey(data.getAuthKey());
                    UserSettings.setGroupId(data.getUserGroupId());
                    UserSettings.setCloseDown(data.getCloseDown());
                    UserSettings.setIsGouMai("1");
                    UserSettings.setGroupValue("1930");
                    Toast.makeText(ZYLoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                    // privacyPresenter is created only on this branch. showPrivacyPolicy and the
                    // dialog's agree button both use it.
                    privacyPresenter = new PrivacyPresenter(this);
                    // 同步隐私协议
                    privacyPresenter.getPrivacyPolicy(UserSettings.getGroupId(), UserSettings.getAuthKey());
                    // Keeps the activity open so the agreement dialog can be shown over it.
                    waitForPrivacy = true;
                }
            } else {
                // 登录 authKey存储
                UserSettings.setAuthKey(data.getAuthKey());
                // usersId存储
                UserSettings.setGroupId(data.getUserGroupId());
                //闭店存储
                UserSettings.setCloseDown(data.getCloseDown());
                //是否获取班级列表
                UserSettings.setIsGouMai("2");

            }
            // 视频切换文件存储
            UserSettings.setSiteType(data.getSiteBoFangValue());
            // These site values, the close-down flag and the push alias keyed by the user group id
            // are set on every successful login, whichever branch ran above.
            UserSettings.setSiteDownType(data.getSiteDownValue());
            UserSettings.setSiteBofangProtocol(data.getSiteBoFangProtocol());
            UserSettings.setSiteDownProtocol(data.getSiteDownProtocol());
            //闭店存储
            UserSettings.setCloseDown(data.getCloseDown());

            // 友盟推送 集成零接入自定义alias方法
            PushAgent.getInstance(ZYLoginActivity.this).addAlias(data.getUserGroupId(), "UsersGroupId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });

            // finish runs on every success path except the one waiting for the privacy policy.
            if (!waitForPrivacy) {
                finish();
            }
        }

    }

    @Override
    public void showPrivacyPolicy(ZYPrivacyPolicyBean bean) {
        // Shown only when isAgree is "0" and no dialog exists yet. Any other isAgree value goes
        // straight to MainActivity, and a repeated "0" while the dialog exists does nothing.
        if ("0".equals(bean.getData().getIsAgree()) && null == mBaseNiceDialog) {
            mBaseNiceDialog = NiceDialogBuilder.init()
                    .setLayoutId(R.layout.dialog_agreement)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
                            TextView mTvAgreement = holder.getView(R.id.tvAgreement);
                            // The span is built on the text already in the dialog layout, so the
                            // offsets below depend on that layout's wording.
                            SpannableStringBuilder agreementSsb = new SpannableStringBuilder(mTvAgreement.getText().toString());
                            ClickableSpan clickableSpan = new ClickableSpan() {//Android下定义了ClickableSpan类需要重写update draw state和onClick两个方法。
                                // Left empty so the span adds none of the default link styling;
                                // the visible colour comes from the ForegroundColorSpan.
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                    Intent intent = new Intent(ZYLoginActivity.this, ZYGuangGaoActivity.class);
                                    intent.putExtra("title", "用户隐私政策");
                                    // bean is captured here, so the link opens the agreement URL
                                    // from the response that created the dialog.
                                    intent.putExtra("url", bean.getData().getAgreeUrl());
                                    startActivity(intent);
                                }
                            };
                            // Offsets 17 to 23 cover six characters with an exclusive end, so the
                            // layout text must be at least 23 characters long or setSpan throws.
                            agreementSsb.setSpan(clickableSpan, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            agreementSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#F6D118")), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Without LinkMovementMethod the clickable span would not receive
                            // taps.
                            mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                            mTvAgreement.setHighlightColor(Color.parseColor("#00ffffff")); //设置点击后的颜色为透明，否则会一直出现高亮
                            mTvAgreement.setText(agreementSsb);
                            // Declining only shows a toast; the dialog stays open.
                            holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(ZYLoginActivity.this, "需要获得您的同意，才可继续使用星禾教师资格证APP提供的服务", Toast.LENGTH_LONG).show();
                                }
                            });
                            holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the group id and auth key stored during login; the
                                    // dialog stays up until dismissPrivacyPolicy runs.
                                    privacyPresenter.agreePrivacy(UserSettings.getGroupId(), UserSettings.getAuthKey());
                                }
                            });
                        }
                    })
                    .setOutCancel(false)
                    .setMargin(50)
                    .setAnimStyle(0)
                    .show(getSupportFragmentManager());
        } else if (!"0".equals(bean.getData().getIsAgree())) {
            openMain();
        }
    }

    @Override
    public void dismissPrivacyPolicy(ZYAgreePrivacyBean bean) {
        // The null check covers a call with no dialog built; in both cases MainActivity opens and
        // this screen finishes.
        if (null != this.mBaseNiceDialog) {
            mBaseNiceDialog.dismiss();
        }
        openMain();
    }
}
