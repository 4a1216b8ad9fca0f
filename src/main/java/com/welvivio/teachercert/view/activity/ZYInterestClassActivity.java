/*
 * Lets the user pick one of four teacher categories, submits the choice, then logs in with the
 * credentials this screen was opened with. A category tap stores a fixed id in selectedCategoryId
 * and in its own UserSettings field, highlights that view and swaps the hidden submit button in.
 * Submitting sends phone, group id and category through InterestClassPresenter, and a successful
 * answer to onInterestClassResult starts LoginPresenter.login. onLoginResult writes the session
 * values to UserSettings, registers a push alias and closes the screen, opening MainActivity first
 * when the user already has classes.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.InterestClassPresenter;
import com.welvivio.teachercert.presenter.LoginPresenter;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.bean.ZYLoginBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.contract.InterestClassView;
import com.welvivio.teachercert.view.contract.LoginView;

public class ZYInterestClassActivity extends BaseActivity implements InterestClassView.Callback, LoginView.Callback {


    /**
     * Null until a category is tapped; written by the four category cases and read by the submit
     * case and by onLoginResult, which stores it again as GroupValue.
     */
    private String selectedCategoryId;

    /**
     * Taken from the "UserGroupId" extra and passed unchanged to submitInterestClass.
     */
    private String userGroupId;

    private LoginPresenter loginPresenter;
    /**
     * Together with phoneNum, kept from the launching intent only so login can run after the
     * category submit succeeds.
     */
    private String passwordAgain;
    private InterestClassPresenter interestPresenter;
    private String phoneNum;
    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.interest_linear)
    LinearLayout interestLinear;
    @BindView(R.id.infant_teacher)
    TextView infantTeacher;
    @BindView(R.id.middle_teacher)
    TextView middleTeacher;
    @BindView(R.id.primary_teacher)
    TextView primaryTeacher;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.interest_no_but)
    Button interestNoBut;
    @BindView(R.id.interest_code_but)
    Button interestCodeBut;
    @BindView(R.id.pu_tong_teacher)
    TextView puTongTeacher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyinterest_class;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        passwordAgain = intent.getStringExtra("passwordAgain");
        userGroupId = intent.getStringExtra("UserGroupId");
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one both
        // become "0".
        if (TextUtils.isEmpty(userGroupId)) {
            userGroupId = "0";
        }
        selectedCategoryId = null;

        // The placeholder button starts visible and the submit button gone; only a category tap
        // swaps them, so the user cannot reach the submit case before selectedCategoryId is set.
        interestNoBut.setVisibility(View.VISIBLE);
        interestCodeBut.setVisibility(View.GONE);

        // Both presenters receive this activity as their callback, so their results return through
        // onInterestClassResult and onLoginResult.
        interestPresenter = new InterestClassPresenter(this);
        loginPresenter = new LoginPresenter(this);

    }

    /**
     * Empty override; this screen reacts only to the typed result callbacks below.
     */
    @Override
    public void onDataLoaded(Object obj) {
    }

    @Override
    public void onDataLoadedWithExtra(Object obj, Object obj2) {
    }

    @Override
    public void onInterestClassResult(ZYInterestClassBean interestClassBean) {
        // Failure is detected only by the exact string "false"; any other result, null included,
        // goes on to log in.
        if (TextUtils.equals(interestClassBean.getResult(), "false")) {
            Toast.makeText(this, interestClassBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // The login answer arrives in onLoginResult, which needs selectedCategoryId still
            // holding the submitted value.
            loginPresenter.login(phoneNum, passwordAgain);
        }
    }

    @Override
    public void onLoginResult(ZYLoginBean loginResult) {
        // Same rule as the submit result: only the string "false" counts as failure, and its
        // errMsg is shown.
        if (TextUtils.equals(loginResult.getResult(), "false")) {
            Toast.makeText(this, loginResult.geterrMsg(), Toast.LENGTH_LONG).show();
        } else {
            ZYLoginBean.ResultBean bean = loginResult.getResultData();
            // A non-null, non-empty class list chooses the branch that stores IsGouMai "1" and
            // opens MainActivity; null or empty stores "2" and opens nothing.
            if (bean.getClassNameList() != null && bean.getClassNameList().size() > 0) {
                UserSettings.setAuthKey(bean.getAuthKey());
                UserSettings.setGroupId(bean.getUserGroupId());
                UserSettings.setCloseDown(bean.getCloseDown());
                UserSettings.setIsGouMai("1");
                // Writes again the category id stored in GroupValue when submit was tapped. After
                // this it holds the chosen category id.
                UserSettings.setGroupValue(selectedCategoryId);
                Toast.makeText(ZYInterestClassActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                UserSettings.setAuthKey(bean.getAuthKey());
                UserSettings.setGroupId(bean.getUserGroupId());
                UserSettings.setCloseDown(bean.getCloseDown());
                UserSettings.setIsGouMai("2");
            }

            // Both branches reach here, so the site values are written in either case, and
            // CloseDown is written a second time with the same value.
            UserSettings.setSiteType(bean.getSiteBoFangValue());
            UserSettings.setSiteDownType(bean.getSiteDownValue());
            UserSettings.setSiteBofangProtocol(bean.getSiteBoFangProtocol());
            UserSettings.setSiteDownProtocol(bean.getSiteDownProtocol());
            UserSettings.setCloseDown(bean.getCloseDown());

            // The push alias is the user group id under the alias type "UsersGroupId"; the
            // callback ignores its outcome.
            PushAgent.getInstance(this).addAlias(bean.getUserGroupId(), "UsersGroupId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
            // Reached in both branches, so with an empty class list the screen simply closes after
            // storing the session values.
            finish();
        }
    }

    @OnClick({R.id.login_finsh, R.id.interest_code_but, R.id.middle_teacher, R.id.infant_teacher, R.id.primary_teacher,R.id.pu_tong_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_finsh:
                finish();
                break;
            case R.id.interest_code_but:
                // GroupValue holds the chosen category id from here, and a successful login writes
                // it again.
                UserSettings.setGroupValue(selectedCategoryId);
                // The presenter's answer comes back through onInterestClassResult.
                interestPresenter.submitInterestClass(phoneNum, userGroupId, selectedCategoryId);
                break;
            // Each category case follows the same pattern: set the id, store it in that category's
            // own UserSettings field, give its view yellow_dbx and the other three dbx, then show
            // the submit button; earlier category fields are not cleared, so tapping middle then
            // infant leaves Chuzhong set and selectedCategoryId "1929".
            case R.id.infant_teacher:
                selectedCategoryId = "1929";
                UserSettings.setYouer(selectedCategoryId);
                infantTeacher.setBackgroundResource(R.drawable.yellow_dbx);
                middleTeacher.setBackgroundResource(R.drawable.dbx);
                primaryTeacher.setBackgroundResource(R.drawable.dbx);
                puTongTeacher.setBackgroundResource(R.drawable.dbx);
                interestNoBut.setVisibility(View.GONE);
                interestCodeBut.setVisibility(View.VISIBLE);
                break;
            case R.id.middle_teacher:
                selectedCategoryId = "1951";
                UserSettings.setChuzhong(selectedCategoryId);
                infantTeacher.setBackgroundResource(R.drawable.dbx);
                middleTeacher.setBackgroundResource(R.drawable.yellow_dbx);
                primaryTeacher.setBackgroundResource(R.drawable.dbx);
                puTongTeacher.setBackgroundResource(R.drawable.dbx);
                interestNoBut.setVisibility(View.GONE);
                interestCodeBut.setVisibility(View.VISIBLE);
                break;
            case R.id.primary_teacher:
                selectedCategoryId = "1930";
                UserSettings.setXiaoxue(selectedCategoryId);
                infantTeacher.setBackgroundResource(R.drawable.dbx);
                middleTeacher.setBackgroundResource(R.drawable.dbx);
                primaryTeacher.setBackgroundResource(R.drawable.yellow_dbx);
                puTongTeacher.setBackgroundResource(R.drawable.dbx);
                interestNoBut.setVisibility(View.GONE);
                interestCodeBut.setVisibility(View.VISIBLE);
                break;
            case R.id.pu_tong_teacher:
                selectedCategoryId = "2291";
                UserSettings.setPutonghua(selectedCategoryId);
                infantTeacher.setBackgroundResource(R.drawable.dbx);
                middleTeacher.setBackgroundResource(R.drawable.dbx);
                primaryTeacher.setBackgroundResource(R.drawable.dbx);
                puTongTeacher.setBackgroundResource(R.drawable.yellow_dbx);
                interestNoBut.setVisibility(View.GONE);
                interestCodeBut.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind builds ZYInterestClassActivity_ViewBinding, which fills the @BindView
        // fields and routes the listed clicks to onViewClicked.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
