/*
 * Lets the user choose a password, typed twice, to finish registering the phone number and code
 * passed in the launching intent's phoneNum and phoneCode extras. initViews reads those extras,
 * creates the SettingPresenter and attaches text watchers that copy each field's text into
 * password and passwordAgain. onViewClicked then checks those copies and asks the presenter to
 * register, adding a channel code from getChannelCode. The presenter answers through
 * onRegisterResult, which either shows the server message or opens ZYInterestClassActivity, while
 * pairs of eye icons switch each field between hidden and visible text.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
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
import butterknife.OnClick;

import com.meituan.android.walle.WalleChannelReader;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.SettingPresenter;
import com.welvivio.teachercert.view.bean.ZYSettingPassWordBean;
import com.welvivio.teachercert.view.live.PassWordContract;
import com.welvivio.teachercert.view.utils.WebNavigator;

/**
 * 设置账号密码
 */
public class ZYSettingPassWordActivity extends BaseActivity implements PassWordContract.PassWordView {


    /**
     * Filled from the layout by ZYSettingPassWordActivity_ViewBinding and nulled by its unbind, so
     * these references are valid only while bound.
     */
    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.See_password)
    ImageView SeePassword;
    @BindView(R.id.NoSee_password)
    ImageView NoSeePassword;
    @BindView(R.id.See_password_again)
    ImageView SeePasswordAgain;
    @BindView(R.id.NoSee_password_again)
    ImageView NoSeePasswordAgain;
    @BindView(R.id.finsh_regster)
    Button finshRegster;
    @BindView(R.id.advisory_phone)
    TextView advisoryPhone;
    @BindView(R.id.advisory_linear)
    LinearLayout advisoryLinear;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.password_editext)
    EditText passwordEditext;
    @BindView(R.id.password_editext_again)
    EditText passwordEditextAgain;
    /**
     * Copies of the two fields kept by the watchers in initViews; each stays null until its field
     * is first edited, and becomes empty rather than null if the user clears it.
     */
    private String password;
    private String passwordAgain;
    @BindView(R.id.privacy_text)
    TextView privacyText;

    /**
     * Created in initViews with this activity as its view, so registration results come back
     * through onRegisterResult.
     */
    private SettingPresenter presenter;
    private String phoneNum;
    private String phoneCode;
    /**
     * Starts at "1" and is rewritten by getChannelCode on each registration attempt.
     */
    private String channelCode = "1";
    private String channelName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zysetting_pass_word;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // A missing extra leaves phoneNum or phoneCode null, and that null is passed on unchanged
        // to the presenter and the next activity.
        phoneNum = intent.getStringExtra("phoneNum");
        phoneCode = intent.getStringExtra("phoneCode");

        presenter = new SettingPresenter(this);


        passwordEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The copy is taken after every edit, so password always matches the field's
                // current text without reading the EditText at submit time.
                password = s.toString();
            }
        });
        passwordEditextAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordAgain = s.toString();
            }
        });
    }

    @OnClick({R.id.login_finsh, R.id.See_password, R.id.NoSee_password, R.id.See_password_again, R.id.NoSee_password_again, R.id.finsh_regster, R.id.advisory_linear,R.id.privacy_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_finsh:
                finish();

                break;
            case R.id.See_password:
                // Showing one icon of the pair and hiding the other makes the icons alternate:
                // this branch reveals the text, and the NoSee branch below hides it again.
                passwordEditext.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                NoSeePassword.setVisibility(View.VISIBLE);
                SeePassword.setVisibility(View.GONE);
                break;
            case R.id.NoSee_password:
                passwordEditext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                SeePassword.setVisibility(View.VISIBLE);
                NoSeePassword.setVisibility(View.GONE);
                break;
            case R.id.See_password_again:
                passwordEditextAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                NoSeePasswordAgain.setVisibility(View.VISIBLE);
                SeePasswordAgain.setVisibility(View.GONE);
                break;
            case R.id.NoSee_password_again:
                passwordEditextAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                SeePasswordAgain.setVisibility(View.VISIBLE);
                NoSeePasswordAgain.setVisibility(View.GONE);
                break;
            case R.id.finsh_regster:
                // TextUtils.equals treats two nulls as equal, so a null or empty password is
                // rejected before the two fields are compared.
                if (TextUtils.isEmpty(password)) {
                    // Also reached when the user typed and then cleared the field, since password
                    // is then "" rather than null.
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals(password, passwordAgain)) {
                    // password and passwordAgain are equal here, so sending passwordAgain sends
                    // the chosen password.
                    presenter.register(phoneNum, phoneCode, "1930", getChannelCode(), passwordAgain);
                } else {
                    // Reached, for example, when only the first field has text: passwordAgain is
                    // still null, and TextUtils.equals("abc", null) is false.
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.advisory_linear:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.privacy_text:

                // activity is inherited from BaseActivity and handed to WebNavigator to open the
                // privacy policy page.
                WebNavigator.openPrivacyPolicy(activity);

                break;
        }
    }


    @Override
    public void onFailure(Object msg) {

    }

    @Override
    public void onFailureWithDetail(Object msg, Object lackTimes) {

    }

    @Override
    public void onRegisterResult(ZYSettingPassWordBean bean) {
        // Only a result of exactly "false" counts as failure; any other value, including null,
        // takes the success branch.
        if (TextUtils.equals(bean.getResult(), "false")) {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Intent finshRegster = new Intent(this, ZYInterestClassActivity.class);
            // The next screen receives the phone number and the confirmed password under these
            // extra names.
            finshRegster.putExtra("phoneNum", phoneNum);
            finshRegster.putExtra("passwordAgain", passwordAgain);
            startActivity(finshRegster);
        }
    }

    /**
     * Maps the install channel name to the channel code sent with the registration.
     */
    private String getChannelCode() {
        // The channel is read again on every call, and the value is also stored in channelName.
        channelName = WalleChannelReader.getChannel(getApplicationContext());
        // A null channel maps to "1", the same code as the first named channel.
        if (channelName == null) {
            channelCode = "1";
        } else if (channelName.equalsIgnoreCase("Zhongye")) {
            channelCode = "1";
        } else if (channelName.equalsIgnoreCase("Qh360")) {
            channelCode = "2";
        } else if (channelName.equalsIgnoreCase("Yyb")) {
            // 应用宝
            channelCode = "3";
        } else if (channelName.equalsIgnoreCase("Baidu")) {
            //百度手机助手
            channelCode = "4";
        } else if (channelName.equalsIgnoreCase("Wdj")) {
            //豌豆荚
            channelCode = "5";
        } else if (channelName.equalsIgnoreCase("Huawei")) {
            //华为
            channelCode = "6";
        } else if (channelName.equalsIgnoreCase("Xiaomi")) {
            //小米
            channelCode = "7";
        } else if (channelName.equalsIgnoreCase("Meizu")) {
            //魅族
            channelCode = "8";
        } else if (channelName.equalsIgnoreCase("Samsungapps")) {
            //三  星
            channelCode = "9";
        } else if (channelName.equalsIgnoreCase("Oppo")) {
            channelCode = "10";
        } else if (channelName.equalsIgnoreCase("Vivo")) {
            channelCode = "11";
        } else if (channelName.equalsIgnoreCase("Anzhi")) {
            //安智市场
            channelCode = "12";
        } else if (channelName.equalsIgnoreCase("mumayi")) {
            //木蚂蚁
            channelCode = "13";
        } else if (channelName.equalsIgnoreCase("ali")) {
            channelCode = "14";
        }
        // Matching ignores case, so "XIAOMI" yields "7"; a non-null name that matches nothing
        // leaves channelCode as it was, which is "1" unless an earlier call set it.
        return channelCode;
    }
}
