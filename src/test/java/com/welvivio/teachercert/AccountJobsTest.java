/*
 * Robolectric tests of the account flows, each starting from the launcher activity after
 * TestBackend.start and a storage permission grant. openLogin pages to the last guide image and
 * taps it to reach the login screen. Helpers type into fields, tap and run the main looper, wait
 * through TestBackend.await for a started activity or a new toast, and build the next activity
 * from the intent just started. Assertions check toast texts, which activity comes next and what
 * UserSettings holds; BackendStub supplies the last SMS code sent to a phone and can be stopped.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYAgreementActivity;
import com.welvivio.teachercert.view.activity.ZYInterestClassActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYNewPassWordActivity;
import com.welvivio.teachercert.view.activity.ZYPhoneCodeActivity;
import com.welvivio.teachercert.view.activity.ZYRegisterActivity;
import com.welvivio.teachercert.view.activity.ZYSettingPassWordActivity;
import com.welvivio.teachercert.view.common.UserSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStub;

/** Account jobs, each from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // the user has allowed the storage permission that the guide screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void guideLeadsToLoginAndLaterLaunchesSkipIt() throws Exception {
        ZYLoginActivity login = openLogin();
        // Once the guide has been tapped, a second launch goes straight to login, and after a
        // successful login to MainActivity.
        started(launch(), ZYLoginActivity.class);
        assertEquals("登录成功", logIn(login, "13800000001", "123456"));
        started(login, MainActivity.class);
        started(launch(), MainActivity.class);
    }

    @Test
    public void loginStoresTheSessionAndLinksToRegisterModes() throws Exception {
        ZYLoginActivity login = openLogin();
        tap(login, R.id.Forget_passwodrd);
        // One register activity serves both links; which button is visible tells the
        // forgot-password mode from the register mode.
        assertEquals(View.VISIBLE, next(login, ZYRegisterActivity.class).findViewById(R.id.wangji_password).getVisibility());
        tap(login, R.id.Immediate_registration);
        assertEquals(View.VISIBLE, next(login, ZYRegisterActivity.class).findViewById(R.id.register_but).getVisibility());

        assertEquals("登录成功", logIn(login, "13800000002", "123456"));
        started(login, MainActivity.class);
        assertEquals("10002", UserSettings.getGroupId());
        assertEquals("1929", UserSettings.getGroupValue());
        // Only checks that some auth key was stored.
        assertFalse(UserSettings.getAuthKey().isEmpty());
        assertEquals("13800000002", UserSettings.getMobile());
    }

    @Test
    public void loginToAnotherCategoryWaitsForThePrivacyAgreement() throws Exception {
        ZYLoginActivity login = openLogin();
        assertEquals("登录成功", logIn(login, "13800000003", "654321"));
        // This login succeeds but must wait until agreement finds a showing dialog, and nothing is
        // started before it is accepted.
        TestBackend.await(() -> agreement(login) != null);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Tapping the yes button in the dialog lets the login finish and MainActivity start.
        agreement(login).getDialog().findViewById(R.id.tvYes).performClick();
        started(login, MainActivity.class);
        assertEquals("1930", UserSettings.getGroupValue());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        ZYLoginActivity login = openLogin();
        // The toast text must equal the rejection message for a wrong password.
        assertEquals("手机号或密码错误", logIn(login, "13800000001", "654321"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithCodePasswordAndCategory() throws Exception {
        String phone = "13912345678";
        ZYLoginActivity login = openLogin();
        tap(login, R.id.Immediate_registration);
        ZYRegisterActivity register = next(login, ZYRegisterActivity.class);
        type(register, R.id.phone_editext, phone);
        tap(register, R.id.register_but);
        ZYPhoneCodeActivity code = next(register, ZYPhoneCodeActivity.class);

        // Picks a code that surely differs from the one sent: "2222" if the last code was "1111",
        // otherwise "1111".
        enterCode(code, "1111".equals(BackendStub.lastSmsCode(phone)) ? "2222" : "1111");
        assertEquals("验证码错误", toastAfterClick(code, R.id.phone_code_but));
        // The main looper clock moves 60 seconds, so delayed tasks posted within that span run
        // before the resend tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("验证码已发送", toastAfterClick(code, R.id.Count_down_time));
        // lastSmsCode is read again after the resend, so the newest code is entered.
        enterCode(code, BackendStub.lastSmsCode(phone));
        tap(code, R.id.phone_code_but);

        ZYSettingPassWordActivity password = next(code, ZYSettingPassWordActivity.class);
        type(password, R.id.password_editext, "abc123");
        type(password, R.id.password_editext_again, "abc124");
        // The mismatched confirmation must be refused with a toast before the matching one is
        // typed.
        assertEquals("两次输入密码不一致", toastAfterClick(password, R.id.finsh_regster));
        type(password, R.id.password_editext_again, "abc123");
        tap(password, R.id.finsh_regster);

        ZYInterestClassActivity interest = next(password, ZYInterestClassActivity.class);
        tap(interest, R.id.middle_teacher);
        assertEquals("登录成功", toastAfterClick(interest, R.id.interest_code_but));
        started(interest, MainActivity.class);
        assertEquals("1951", UserSettings.getGroupValue());
        assertFalse(UserSettings.getAuthKey().isEmpty());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = "13800000001";
        ZYLoginActivity login = openLogin();
        tap(login, R.id.Forget_passwodrd);
        ZYRegisterActivity forgot = next(login, ZYRegisterActivity.class);
        type(forgot, R.id.phone_editext, phone);
        tap(forgot, R.id.wangji_password);
        ZYPhoneCodeActivity code = next(forgot, ZYPhoneCodeActivity.class);
        enterCode(code, BackendStub.lastSmsCode(phone));
        tap(code, R.id.phone_code_but);

        ZYNewPassWordActivity reset = next(code, ZYNewPassWordActivity.class);
        tap(reset, R.id.new_password_text);
        // The agreement link opens ZYAgreementActivity, which is closed again to return to the
        // reset form.
        next(reset, ZYAgreementActivity.class).finish();
        type(reset, R.id.new_password, "abc");
        // "abc" is refused as too short; the longer "newpass1" is accepted next.
        assertEquals("密码过短,请重新填写", toastAfterClick(reset, R.id.new_password_but));
        type(reset, R.id.new_password, "newpass1");
        tap(reset, R.id.new_password_but);

        ZYLoginActivity again = next(reset, ZYLoginActivity.class);
        // After the reset, the old password is refused and the new one logs in.
        assertEquals("手机号或密码错误", logIn(again, phone, "123456"));
        assertEquals("登录成功", logIn(again, phone, "newpass1"));
        started(again, MainActivity.class);
    }

    @Test
    public void aCodeCheckThatCannotReachTheServerSaysWhy() throws Exception {
        ZYLoginActivity login = openLogin();
        tap(login, R.id.Forget_passwodrd);
        ZYRegisterActivity forgot = next(login, ZYRegisterActivity.class);
        type(forgot, R.id.phone_editext, "13800000001");
        tap(forgot, R.id.wangji_password);
        ZYPhoneCodeActivity code = next(forgot, ZYPhoneCodeActivity.class);
        enterCode(code, BackendStub.lastSmsCode("13800000001"));
        // The backend stops after the code is entered, so the check request fails and its toast
        // must start with "Failed to connect".
        BackendStub.stop();
        assertTrue(toastAfterClick(code, R.id.phone_code_but).startsWith("Failed to connect"));
    }

    /** First launch: page to the last guide image and tap it. */
    private static ZYLoginActivity openLogin() throws Exception {
        Activity welcome = launch();
        ViewPager pager = welcome.findViewById(R.id.welcome_viewpager);
        // Jumps without animation to the last page, then idles so the pager lays out its page
        // views.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a guide image that has a click listener is tapped, since the pager may hold several
        // pages at once.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.guide_imageview);
            if (image.hasOnClickListeners()) {
                image.performClick();
            }
        }
        return next(welcome, ZYLoginActivity.class);
    }

    private static DialogFragment agreement(ZYLoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            // A dialog counts only when its Dialog exists and is showing; otherwise null is
            // returned.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static Activity launch() throws Exception {
        return Robolectric.buildActivity(AppStartTest.launcher()).setup().get();
    }

    /** The intent that {@code from} starts, once it has started one. */
    private static Intent started(Activity from, Class<? extends Activity> expected) throws Exception {
        // Waits because the start can follow a backend reply; getNextStartedActivity then consumes
        // it, so the next call sees the following start.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // The new activity is built from that exact intent, so its extras reach it.
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    private static String logIn(ZYLoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.phone_editext, phone);
        type(login, R.id.password_editext, password);
        return toastAfterClick(login, R.id.login);
    }

    private static String toastAfterClick(Activity activity, int id) throws Exception {
        // Counting toasts before the tap means an older toast is never taken as this tap's result.
        int shown = ShadowToast.shownToastCount();
        tap(activity, id);
        TestBackend.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap at a time until then). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code boxes take their input from one EditText inside PhoneCode. */
    private static void enterCode(Activity activity, String code) {
        // pc_1 holds the code boxes; every EditText child gets the whole code.
        ViewGroup boxes = activity.findViewById(R.id.pc_1);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
    }
}
