/*
 * Robolectric tests that drive the my tab and the account settings screens end to end. Each test
 * logs in through ZYLoginActivity, switches the main screen to the my tab, taps views, and builds
 * each next screen from the intent that the previous one recorded as started. The helpers build on
 * each other: next waits for any started intent, started also checks the target class and its
 * manifest entry, and open builds that screen. tap and idle run the main looper so work posted by
 * click handlers runs before the checks. Results are read from view text, toasts, UserSettings
 * values and BackendStub rows.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYChangePasswordActivity;
import com.welvivio.teachercert.view.activity.ZYFuntalkActivity;
import com.welvivio.teachercert.view.activity.ZYGuangGaoActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYMyCityActivity;
import com.welvivio.teachercert.view.activity.ZYMyTownActivity;
import com.welvivio.teachercert.view.activity.ZYPersonalDataActivity;
import com.welvivio.teachercert.view.activity.ZYSettingActivity;
import com.welvivio.teachercert.view.activity.ZYWebViewActivity;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.fragment.ZYMyFragment;
import com.welvivio.teachercert.view.tracking.StatReporter;
import com.yzq.testzxing.zxing.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendStub;

/** The my tab and account settings, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test calls TestBackend.start before any screen is built.
        TestBackend.start();
        // Granting camera and storage permissions to the application up front means permission
        // checks in the avatar and scan flows report them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in through the login screen; the main screen it starts shows its my tab. */
    private static ActivityController<MainActivity> logIn(String phone, String password) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled in.
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText(phone);
        ((EditText) login.findViewById(R.id.password_editext)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The login may start more than one screen, so started intents are taken in order and
        // every intent that does not target MainActivity is dropped.
        Intent next;
        do {
            // skips a screen that an earlier step opened on its own time (the home tab's explanation page)
            next = next(login);
        } while (!MainActivity.class.getName().equals(next.getComponent().getClassName()));
        // The main screen is built from the intent that login produced, so any extras login put on
        // it reach MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        main.get().findViewById(R.id.main_tab_my).performClick();
        // Idling after the tab click lets the fragment change run before callers look for the my
        // tab fragment.
        idle();
        return main;
    }

    private static View myTab(Activity main) {
        // The fragment is looked up fresh on each call and its view returned; if no ZYMyFragment
        // is attached, the AssertionError below fails the test.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ZYMyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    /** The screen that {@code from} starts next; it must be registered in the manifest. */
    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        Intent next = next(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // resolveActivity returns null for an activity with no manifest entry, so this assert
        // catches a screen the app starts but never declares.
        assertNotNull(screen.getSimpleName() + " registered", from.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    private static Intent next(Activity from) throws InterruptedException {
        // peekNextStartedActivity does not consume the intent, so the condition can be checked
        // repeatedly; getNextStartedActivity then removes it, and the next call sees the following
        // started intent.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        // Combines started and setup: the target class is checked, then the screen is built from
        // the very intent the caller sent.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs work posted by the click handler before returning, so callers can read the result
        // at once.
        idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastAfter(Runnable action) throws InterruptedException {
        // The count is taken before the action, so a toast from an earlier step with the same text
        // cannot satisfy the wait. If several toasts appear, the latest one is returned.
        int shown = ShadowToast.shownToastCount();
        action.run();
        TestBackend.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The my tab fetches the profile again when the main screen comes back. */
    private static void comeBack(ActivityController<MainActivity> main) {
        // Pausing and resuming runs the resume path of the activity and its fragments; idle then
        // delivers the posted results.
        main.pause().resume();
        idle();
    }

    /** A NiceDialog (bottom sheet) on show in the activity. */
    private static Dialog niceDialog(FragmentActivity activity) {
        // Returns the dialog of the first DialogFragment whose dialog is showing, and fails the
        // test if none is.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void myTabShowsTheProfileAndTheEditPageSavesNicknameSexEducationAndWorkYears() throws Exception {
        ActivityController<MainActivity> controller = logIn("13800000001", "123456");
        MainActivity main = controller.get();
        // The profile loads after login, so the test waits for the nickname text before reading
        // the city next to it.
        TestBackend.await(() -> "张老师".equals(text(myTab(main), R.id.my_phone)));
        assertEquals("南京市", text(myTab(main), R.id.city_name));

        tap(myTab(main), R.id.my_compile);
        Intent edit = started(main, ZYPersonalDataActivity.class);
        // The edit screen receives the current sex, education and work years as extras, and these
        // asserts pin the keys it reads.
        assertEquals("女", edit.getStringExtra("sex"));
        assertEquals("本科", edit.getStringExtra("xueLi"));
        assertEquals("3-4年", edit.getStringExtra("workNianXian"));
        ZYPersonalDataActivity page = Robolectric.buildActivity(ZYPersonalDataActivity.class, edit).setup().get();
        ((EditText) page.findViewById(R.id.activity_personal_name)).setText(" ");
        assertEquals("请输入昵称", toastAfter(() -> tap(page, R.id.personal_baocun)));
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.activity_personal_name)).setText("张明");
        tap(page, R.id.personal_sex_rela);
        // The bottom sheet from the sex row offers choices, and R.id.man sets the value that is
        // later read back in the extras.
        niceDialog(page).findViewById(R.id.man).performClick();
        tap(page, R.id.xueli_rela);
        // The education picker's content view holds the option ListView as its first child.
        ListView options = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The row at position 4 is made directly by the adapter and clicked, so no list layout is
        // needed. That row sets the education text checked on the next line.
        options.getAdapter().getView(4, null, options).findViewById(R.id.item_dialog_bottom).performClick();
        assertEquals("硕士", text(page.getWindow().getDecorView(), R.id.xueli_text));
        tap(page, R.id.personal_baocun);
        TestBackend.await(page::isFinishing);
        // A successful save finishes the page with result code 1000.
        assertEquals(1000, shadowOf(page).getResultCode());

        comeBack(controller);
        // After the main screen comes back, the my tab shows the saved nickname. The reopened edit
        // page then shows the new sex and education, while work years keep their earlier value.
        TestBackend.await(() -> "张明".equals(text(myTab(main), R.id.my_phone)));
        tap(myTab(main), R.id.my_compile);
        Intent again = started(main, ZYPersonalDataActivity.class);
        assertEquals("男", again.getStringExtra("sex"));
        assertEquals("硕士", again.getStringExtra("xueLi"));
        assertEquals("3-4年", again.getStringExtra("workNianXian"));
    }

    @Test
    public void anAvatarPickedAndCroppedIsUploadedAndShownOnTheMyTab() throws Exception {
        // External storage is marked as mounted so the avatar flow can write files to it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity> controller = logIn("13800000001", "123456");
        MainActivity main = controller.get();
        TestBackend.await(() -> "张老师".equals(text(myTab(main), R.id.my_phone)));
        tap(myTab(main), R.id.my_compile);
        ZYPersonalDataActivity page = open(main, ZYPersonalDataActivity.class);

        tap(page, R.id.my_head_img);
        // In the avatar bottom sheet, the R.id.woman button leads to the gallery pick, as the
        // ACTION_PICK check below shows.
        niceDialog(page).findViewById(R.id.woman).performClick();
        Intent pick = next(page);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/pick.jpg");
        picture.getParentFile().mkdirs();
        // Writes a 200-pixel red JPEG as the picked picture. It is red, unlike the blue crop
        // result, so the final check can tell which image was uploaded.
        write(picture, Color.RED, 200);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Returning the picked URI makes the page start a crop, and the crop intent names its
        // output file in EXTRA_OUTPUT.
        Intent crop = next(page);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 48-pixel blue JPEG is written where the crop was asked to write, so it plays the part
        // of the cropped image.
        write(new File(output.getPath()), Color.BLUE, 48);
        // The crop result comes back with null data, so the page has to read the image from its
        // own output path. The upload success toast confirms it did.
        assertEquals("上传头像成功！", toastAfter(() -> shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null)));

        comeBack(controller);
        ImageView head = myTab(main).findViewById(R.id.my_head_img);
        // 头像是刚上传的那张（蓝色），不是默认头像
        TestBackend.await(() -> {
            // Each poll advances the looper by 50 ms so that image loading can deliver its result
            // to the ImageView.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (!(head.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            // Pixel (24, 24) is the centre of the 48-pixel image. Testing high blue and low red
            // leaves room for JPEG rounding, and still rules out the red picked image and a
            // default avatar.
            int pixel = ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(24, 24);
            return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
        });
    }

    private static void write(File file, int color, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    @Test
    public void choosingAProvinceThenACityKeepsItAndTheMyTabShowsIt() throws Exception {
        ActivityController<MainActivity> controller = logIn("13800000001", "123456");
        MainActivity main = controller.get();
        TestBackend.await(() -> "南京市".equals(text(myTab(main), R.id.city_name)));

        tap(myTab(main), R.id.my_city_rela);
        ZYMyCityActivity provinces = open(main, ZYMyCityActivity.class);
        RecyclerView list = provinces.findViewById(R.id.my_city_recycler);
        // The province list has five entries once the adapter is set.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // The measure and the fixed 480 by 4000 layout make the RecyclerView create child views.
        // Without the layout, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("广东省", text(list.getChildAt(3), R.id.my_city_shengName));
        tap(list.getChildAt(3), R.id.my_city_sheng);

        Intent townIntent = started(provinces, ZYMyTownActivity.class);
        // Tapping the province at position 3 passes tableId "4" to the city screen.
        assertEquals("4", townIntent.getStringExtra("tableId"));
        ZYMyTownActivity towns = Robolectric.buildActivity(ZYMyTownActivity.class, townIntent).setup().get();
        RecyclerView cities = towns.findViewById(R.id.my_city_recycler);
        TestBackend.await(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 3);
        cities.measure(0, 0);
        cities.layout(0, 0, 480, 4000);
        assertEquals("深圳市", text(cities.getChildAt(1), R.id.my_city_shengName));
        tap(cities.getChildAt(1), R.id.my_city_sheng);
        // Picking a city finishes both the city screen and the province screen.
        TestBackend.await(() -> towns.isFinishing() && provinces.isFinishing());
        // The saved positions match the tapped rows: 3 for the province and 1 for the city.
        assertEquals(3, (int) UserSettings.getProvincePosition());
        assertEquals(1, (int) UserSettings.getCityPosition());

        comeBack(controller);
        TestBackend.await(() -> "深圳市".equals(text(myTab(main), R.id.city_name)));
    }

    @Test
    public void changingThePasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
        MainActivity main = logIn("13800000001", "123456").get();
        tap(myTab(main), R.id.shezhi_rela);
        ZYSettingActivity settings = open(main, ZYSettingActivity.class);
        tap(settings, R.id.update_mima_rela);
        ZYChangePasswordActivity change = open(settings, ZYChangePasswordActivity.class);
        // The change-password screen shows the logged-in phone number.
        assertEquals("13800000001", text(change.getWindow().getDecorView(), R.id.change_password_phoneNum));

        ((EditText) change.findViewById(R.id.change_password_oldr)).setText("654321");
        ((EditText) change.findViewById(R.id.change_password)).setText("abc12345");
        ((EditText) change.findViewById(R.id.change_password_new)).setText("abc12345");
        // With the correct new password typed twice but a wrong old one, the change is refused
        // with the wrong-old-password toast.
        assertEquals("原密码错误", toastAfter(() -> tap(change, R.id.change_password_but)));
        ((EditText) change.findViewById(R.id.change_password_oldr)).setText("123456");
        // Once the old password is correct, the change succeeds, the login screen starts and the
        // auth key is cleared.
        assertEquals("密码修改成功,请重新登陆", toastAfter(() -> tap(change, R.id.change_password_but)));
        started(change, ZYLoginActivity.class);
        assertEquals("", UserSettings.getAuthKey());

        // The old password must now fail at the backend, which logIn with the new password below
        // confirms. logIn only returns once the main screen starts.
        assertEquals("false", BackendApiTest.login("13800000001", "123456").getResult());
        logIn("13800000001", "abc12345");
    }

    @Test
    public void loggingOutFromSettingsAsksFirstThenReturnsToLogin() throws Exception {
        MainActivity main = logIn("13800000002", "123456").get();
        tap(myTab(main), R.id.shezhi_rela);
        ZYSettingActivity settings = open(main, ZYSettingActivity.class);
        tap(settings, R.id.tuichu_bt);
        // Tapping logout shows a confirm AlertDialog, and its negative button must read as cancel.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling leaves the login in place, so the group id is still set.
        assertEquals("10002", UserSettings.getGroupId());

        tap(settings, R.id.tuichu_bt);
        // The positive button logs out: a toast appears, the login screen starts, settings
        // finishes and the group id is emptied.
        assertEquals("退出登录", toastAfter(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        started(settings, ZYLoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", UserSettings.getGroupId());
    }

    @Test
    public void settingsKeepTheSwitchesClearTheCacheAndOpenTheAgreementPages() throws Exception {
        // 启动页向替身要站点地址
        Robolectric.buildActivity(AppStartTest.launcher()).setup();
        // The expected base URL is AppConstants2.API_URL with its last character dropped.
        String site = AppConstants2.API_URL.substring(0, AppConstants2.API_URL.length() - 1);
        TestBackend.await(() -> site.equals(UserSettings.getBaseOtherUrl()));
        MainActivity main = logIn("13800000001", "123456").get();
        File cached = new File(main.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        // A 3072-byte file in the cache makes the settings page show 3072 / 1024 = 3.00 KB, as the
        // later asserts expect.
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(3072);
        }
        tap(myTab(main), R.id.shezhi_rela);
        ZYSettingActivity settings = open(main, ZYSettingActivity.class);
        View root = settings.getWindow().getDecorView();
        assertEquals("V1.0", text(root, R.id.setting_banben_num));

        ((Switch) settings.findViewById(R.id.activity_setting_wifi)).setChecked(true);
        assertTrue(UserSettings.getDownloadWifi());
        assertTrue(UserSettings.getNotifiWifi());
        Switch notification = settings.findViewById(R.id.activity_setting_notification);
        notification.setChecked(false);
        assertFalse(UserSettings.getNotification());
        // Turning notifications back on also opens the system app-notification settings screen, as
        // the next line checks.
        notification.setChecked(true);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next(settings).getAction());
        assertTrue(UserSettings.getNotification());

        assertEquals("3.00KB", text(root, R.id.setting_huancun_num));
        // Clearing the cache reports the freed size, deletes the file and resets the shown size to
        // 0B.
        assertEquals("已清除3.00KB缓存", toastAfter(() -> tap(settings, R.id.clear_huancun_rela)));
        assertFalse(cached.exists());
        assertEquals("0B", text(root, R.id.setting_huancun_num));

        tap(settings, R.id.xieyi_deal);
        Intent agreement = started(settings, ZYWebViewActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        // The agreement row opens ZYWebViewActivity with its title and a URL built from the base
        // URL.
        assertPageShown(agreement, site + "/items/service/index.html?appId=39", "用户协议");
        tap(settings, R.id.xieyi_rela);
        assertPageShown(started(settings, ZYWebViewActivity.class), site + "/items/policy/index.html?appId=39", "隐私政策");
    }

    /** The web screen loads the url, and the stand-in serves a page with that title there. */
    private static void assertPageShown(Intent web, String url, String title) throws Exception {
        // The url extra must equal the expected address exactly.
        assertEquals(url, web.getStringExtra("url"));
        WebView view = Robolectric.buildActivity(ZYWebViewActivity.class, web).setup().get().findViewById(R.id.wv_guangaoweb);
        // The WebView's last loaded URL shows that the screen loaded that same address.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The page is fetched over the network from the test itself with URL.openStream, and the
        // expected title tag is searched for in its UTF-8 text.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
        }
    }

    @Test
    public void checkUpdateOffersTheNewerVersionAndDownloadsItsPackage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = logIn("13800000001", "123456").get();
        tap(myTab(main), R.id.shezhi_rela);
        ZYSettingActivity settings = open(main, ZYSettingActivity.class);
        // Tapping the version row first shows the checking toast. The update offer then arrives
        // later as an AlertDialog.
        assertEquals("检查更新", toastAfter(() -> tap(settings, R.id.banben_rela)));
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message is the release notes returned with the newer version.
        assertEquals("1. 新增模考大赛报名提醒\n2. 修复已知问题", shadowOf(offer).getMessage().toString());

        // 下载完成后安装前核对签名：替身给的包没有本应用的签名，所以不安装
        String refused = toastAfter(() -> offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("更新失败，请到手机应用市场下载更新", refused);
        // The latest dialog is the download ProgressDialog. Progress 100 means the package was
        // fully downloaded before the install was refused.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        // No installer or other activity was started.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void anUpdateIsOfferedOnlyWhenTheServersVersionIsAboveTheApps() throws Exception {
        MainActivity main = logIn("13800000001", "123456").get();
        // Setting the installed versionCode to 2 through the shadow package manager decides this
        // case. Because no offer is expected, the server's version is not above 2.
        PackageInfo installed = shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName());
        installed.versionCode = 2;
        tap(myTab(main), R.id.shezhi_rela);
        ZYSettingActivity settings = open(main, ZYSettingActivity.class);
        int shown = ShadowToast.shownToastCount();
        tap(settings, R.id.banben_rela);
        // Two toasts are expected: the checking toast, then a second one that must be the
        // up-to-date message.
        TestBackend.await(() -> ShadowToast.shownToastCount() > shown + 1);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        // No update offer dialog was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void scanningACodeOpensItsAddressAndAScanWithoutResultOpensNothing() throws Exception {
        MainActivity main = logIn("13800000001", "123456").get();
        tap(myTab(main), R.id.my_sao);
        Intent scan = started(main, CaptureActivity.class);
        // A capture screen built with no extras stands for a scan with no result. Its result code
        // and intent are passed back to the main screen.
        Activity nothing = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(nothing).getResultCode(), shadowOf(nothing).getResultIntent());
        idle();
        // A scan without a result starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(myTab(main), R.id.my_sao);
        scan = started(main, CaptureActivity.class);
        String url = AppConstants2.API_URL + "notice/3.html";
        // Putting codedContent on the capture intent makes the capture screen return that URL as
        // its result.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent(scan).putExtra("codedContent", url)).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        // A scanned URL opens ZYGuangGaoActivity with that URL.
        assertEquals(url, started(main, ZYGuangGaoActivity.class).getStringExtra("url"));
    }

    @Test
    public void rateInTheMarketContactServiceAndDialTheHotline() throws Exception {
        MainActivity main = logIn("13800000001", "123456").get();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.market";
        store.activityInfo.name = "com.example.market.Details";
        // A resolver is registered for the market details intent, so the app finds an activity
        // that can handle it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, store);
        tap(myTab(main), R.id.tuijian_rela);
        Intent rate = next(main);
        assertEquals(market.getData(), rate.getData());
        // The rate intent carries the same market URI and is not tied to any package.
        assertNull(rate.getPackage());

        tap(myTab(main), R.id.fuwu_rela);
        ZYFuntalkActivity service = open(main, ZYFuntalkActivity.class);
        assertEquals("在线客服", text(service.getWindow().getDecorView(), R.id.top_title_content_tv));

        // The hotline button sits on the login screen, so a fresh login screen is built for it.
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        tap(login, R.id.advisory_linear);
        Intent dial = next(login);
        // The hotline opens the dialer with ACTION_DIAL rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void trackedEventsAreUploadedWhenTheHomeTabOpensAndThenCleared() throws Exception {
        MainActivity main = logIn("13800000001", "123456").get();
        main.findViewById(R.id.main_tab_home).performClick();
        idle();
        // The home tab's content loads later, so the test waits until the view appears before
        // clicking it.
        TestBackend.await(() -> main.findViewById(R.id.tv_kaodian) != null);
        main.findViewById(R.id.tv_kaodian).performClick();
        idle();
        // The click is saved in the local event list that StatReporter.load returns.
        assertTrue(StatReporter.load().stream().anyMatch(e -> "N1001_tiku_exam_point_test".equals(e.getEvent())));

        // Logging in again leads to the upload that the next lines wait for.
        logIn("13800000001", "123456");
        // The event has to arrive as a row in the tracking table under its ButtonId.
        TestBackend.await(() -> BackendStub.rows("tracking").stream().anyMatch(r -> "N1001_tiku_exam_point_test".equals(r.get("ButtonId"))));
        Map<String, Object> row = BackendStub.rows("tracking").stream()
                .filter(r -> "N1001_tiku_exam_point_test".equals(r.get("ButtonId"))).findFirst().get();
        // The uploaded row carries the user's group id and a non-empty FunnelValueList.
        assertEquals("10001", row.get("UserGroupId"));
        assertFalse(((List<?>) row.get("FunnelValueList")).isEmpty());
        // After the upload the local list is cleared; either null or empty is accepted.
        assertTrue(StatReporter.load() == null || StatReporter.load().isEmpty());
    }

    @Test
    public void aKeyReplacedByAnotherLoginSendsTheMyTabBackToLogin() throws Exception {
        ActivityController<MainActivity> controller = logIn("13800000001", "123456");
        MainActivity main = controller.get();
        TestBackend.await(() -> "张老师".equals(text(myTab(main), R.id.my_phone)));

        // Logging in again through the API for the same account replaces the key the app holds.
        BackendApiTest.login("13800000001", "123456");
        comeBack(controller);
        // 拿到“登录失效”的标签页清掉登录并回到登录页（哪一页先到不一定）
        TestBackend.await(() -> UserSettings.getGroupId().isEmpty());
        started(main, ZYLoginActivity.class);

        // 未登录时点“我的”里任何一项都回到登录页
        tap(myTab(main), R.id.my_dingdan_rela);
        started(main, ZYLoginActivity.class);
    }
}
