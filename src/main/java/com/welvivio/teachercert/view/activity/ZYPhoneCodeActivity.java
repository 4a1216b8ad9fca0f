/*
 * Runs the step where the user types the SMS code sent to the phone number handed over by the
 * previous screen. initViews reads the "phoneNum" and "wangji" extras, creates the presenter and
 * links the PhoneCode input to the visibility of two buttons. A click on the countdown label asks
 * the presenter for a new code, and the confirm button sends the typed code for checking; the
 * presenter replies through onRegisterResult and onPhoneCodeResult. A 60-second countdown keeps
 * the resend label disabled, and a successful check passes the number and code to one of two
 * password screens, chosen by the "wangji" value.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.PhoneCodePresenter;
import com.welvivio.teachercert.view.bean.ZYPhoneCodeBean;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.customview.PhoneCode;
import com.welvivio.teachercert.view.live.PhoneCodeContract;

/**
 * 验证码输入页
 */

public class ZYPhoneCodeActivity extends BaseActivity implements PhoneCodeContract.PhoneCodeView {


    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.pc_1)
    PhoneCode pc1;
    @BindView(R.id.Count_down_time)
    TextView CountDownTime;
    @BindView(R.id.phone_code_but)
    Button phoneCodeBut;
    @BindView(R.id.advisory_phone)
    TextView advisoryPhone;
    @BindView(R.id.advisory_linear)
    LinearLayout advisoryLinear;
    @BindView(R.id.phone_no_but)
    Button phoneNoBut;
    private PhoneCodePresenter presenter;
    /**
     * Number received from the caller; every presenter request and both forwarding intents use it
     * unchanged.
     */
    private String phoneNum;
    /**
     * Raw "wangji" extra; it is null when the caller did not supply one, and a null value sends a
     * verified code down the setting-password path.
     */
    private String resetMode;
    /**
     * Captured when confirm is clicked, so the value forwarded on success is the one that was
     * checked, not whatever the input holds later.
     */
    private String phoneCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyphone_code;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        resetMode = intent.getStringExtra("wangji");
        // The presenter reports back through the PhoneCodeView callbacks below, so it must exist
        // before any click can reach onViewClicked.
        presenter = new PhoneCodePresenter(this);
        advisoryPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
       // Any non-empty content shows the confirm button and hides phoneNoBut; deleting back to
       // empty swaps them again, e.g. typing one digit is already enough to show confirm.
       pc1.setOnInputListener(new PhoneCode.OnInputListener() {
           @Override
           public void onInputChanged(String content) {
               if (content.length()>0){
                   phoneCodeBut.setVisibility(View.VISIBLE);
                   phoneNoBut.setVisibility(View.GONE);
               }else {
                   phoneCodeBut.setVisibility(View.GONE);
                   phoneNoBut.setVisibility(View.VISIBLE);
               }
           }

           @Override
           public void onInputCleared() {

           }
       });



    }

    /**
     * Counts 60000 ms in 1000 ms ticks; start() is called as part of field initialisation, so the
     * countdown begins when the activity is constructed and again after each successful resend.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division, e.g. 59999 ms gives 59; each tick also
            // makes the label non-clickable so no resend request goes out while counting.
            CountDownTime.setText(millisUntilFinished/1000+"秒后重新发送");
            CountDownTime.setClickable(false);
        }

        @Override
        public void onFinish() {
            // At zero the label becomes clickable again, which is the only state in which the
            // Count_down_time case in onViewClicked can be reached.
            CountDownTime.setText("重新发送");
            CountDownTime.setClickable(true);
        }
    }.start();


    /**
     * All four bound views share this handler, and the view id selects the action.
     */
    @OnClick({R.id.Count_down_time, R.id.login_finsh, R.id.phone_code_but, R.id.advisory_linear})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.Count_down_time: //重新发送
                // Same request as the first send, for the same number; success lands in
                // onRegisterResult, which restarts the timer.
                presenter.getRegisterCode(phoneNum);
                break;
            case R.id.phone_code_but: //完成
                // Reads the code at click time and keeps it so the success branch can forward it.
                phoneCode = pc1.getPhoneCode();
                presenter.checkPhoneCode(phoneNum, phoneCode);
                break;
            case R.id.login_finsh: //关闭按钮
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no later tick or finish touches the label of a destroyed screen.
        countDownTimer.cancel();
    }

    @Override
    public void onGenericResult(Object model) {

    }

    @Override
    public void onGenericPairResult(Object modelA, Object modelB) {

    }

    @Override
    public void onRegisterResult(ZYRegisterBean zyRegisterBean) {
        // Only the exact string "false" counts as failure; any other value, including null, shows
        // the sent message and restarts the countdown.
        if (TextUtils.equals(zyRegisterBean.getResult(), "false")) {
            Toast.makeText(this, zyRegisterBean.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        } else {
            Toast.makeText(this, "验证码已发送", Toast.LENGTH_LONG).show();
            // Restarting begins a fresh 60 s run, so the label becomes non-clickable again on the
            // next tick.
            countDownTimer.start();
        }
    }

    @Override
    public void onPhoneCodeResult(ZYPhoneCodeBean zyPhoneCodeBean) {
        // Failure test is the same string comparison as for resending; the server message is shown
        // and the screen stays open for another try.
        if (TextUtils.equals(zyPhoneCodeBean.getResult(), "false")) {
            Toast.makeText(this, zyPhoneCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
            // Only an exact "2" picks the new-password screen; null or any other value falls
            // through to the setting-password screen.
            return;
        } else if (TextUtils.equals(resetMode, "2")) {
            // "2": reset password flow
            Intent intent = new Intent(this, ZYNewPassWordActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("phoneCode", phoneCode);
            startActivity(intent);
            // Both success paths finish this screen, so going back does not return to code entry.
            finish();

        } else {
            Intent intent = new Intent(this, ZYSettingPassWordActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("phoneCode", phoneCode);
            startActivity(intent);
            finish();
        }
    }
}
