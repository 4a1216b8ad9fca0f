/*
 * Drives the home tab end to end from a real login on the login screen, with the app's requests
 * answered by TestBackend, which each test starts first. logIn types a phone and password, taps
 * login and builds the MainActivity from the intent the login screen started. The reading helpers
 * (tabs, page, tree, text) rebuild their lists from live views on each call. That lets them sit
 * inside TestBackend.await conditions that are polled until the asynchronously loaded data shows.
 * The tests cover the category header, the subject tabs and chapter tree, switching category, the
 * banner, the message centre and the privacy agreement dialog.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYGuangGaoActivity;
import com.welvivio.teachercert.view.activity.ZYHomeReplaceClassActivity;
import com.welvivio.teachercert.view.activity.ZYKaoDianExerciseExplainActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYMessageCenterActivity;
import com.welvivio.teachercert.view.activity.ZYWebViewActivity;
import com.welvivio.teachercert.view.common.AppConstants2;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home tab's jobs and the privacy agreement after login, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Logs in through the login screen and opens the main screen that it starts (home tab first). */
    private static ActivityController<MainActivity> logIn(String phone) throws Exception {
        // The login account's password is fixed at "123456"; only the phone number picks which
        // account, and so which data, the backend serves.
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText(phone);
        ((EditText) login.findViewById(R.id.password_editext)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // Robolectric does not launch the started activity by itself, so the main screen is built
        // from the captured intent; setup() runs it to resumed, and the controller is returned so
        // a test can pause and resume it later.
        return Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        // The login or click handler may start the next screen only after a background request
        // answers, so this waits until an intent is queued before taking it.
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test if the intent was for any other screen than the one expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> tabs(Activity main) {
        SlidingTabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        // Counts tabs by asking for title views by index until one comes back null, so it stops
        // after the last tab; zero tabs give an empty list.
        for (int i = 0; tabs.getTitleView(i) != null; i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    /** The subject page on show. */
    private static View page(Activity main) {
        ViewPager pager = main.findViewById(R.id.vpMs);
        // Reads the fragment the adapter gives for the pager's current position and returns its
        // view, which is null until that fragment has made its view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The rows of the chapter tree on show, each as "title done/count". */
    private static List<String> tree(Activity main) {
        List<String> rows = new ArrayList<>();
        // A null page means the subject fragment is not ready yet; returning an empty list keeps
        // await conditions such as size() == 5 polling instead of throwing.
        if (page(main) == null) {
            return rows;
        }
        RecyclerView list = page(main).findViewById(R.id.main_list);
        // RecyclerView only creates child rows during layout, and nothing lays it out in this
        // test. A forced 480 by 4000 px layout makes every row of a short tree a child, so
        // getChildCount equals the visible row count.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes "title done/count". For example, "第一章 职业理念 4/8" is the sum of its
            // sections 3/4 and 1/4 (3+1 done, 4+4 questions).
            rows.add(text(list.getChildAt(i), R.id.tv_title) + " " + text(list.getChildAt(i), R.id.item_zhangjie_progress_textview));
        }
        return rows;
    }

    private static void toggleTreeRow(Activity main, int row) {
        RecyclerView list = page(main).findViewById(R.id.main_list);
        // Clicks the row's expand/collapse icon; the row index counts only rows currently shown,
        // so indexes shift after each toggle.
        list.getChildAt(row).findViewById(R.id.image_seleter).performClick();
    }

    @Test
    public void homeTabShowsTheCategoryItsSubjectsAndEachSubjectsChapterTree() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001").get();
        // Both subject tabs and the five initial tree rows arrive from separate requests, so the
        // wait covers both before any assertion.
        TestBackend.await(() -> tabs(main).size() == 2 && tree(main).size() == 5);
        assertEquals("小学", text(main.getWindow().getDecorView(), R.id.home_name));
        assertEquals(List.of("综合素质（小学）", "教育教学知识与能力"), tabs(main));
        // 章展开、节折叠；数字为本人已做/题数
        assertEquals(List.of("第一章 职业理念 4/8", "第一节 教育观 3/4", "第二节 学生观 1/4",
                "第二章 教育法律法规 0/4", "第一节 教育法律 0/4"), tree(main));

        // Row 1 is the section 第一节 教育观; expanding it inserts its two points, whose 2/2 and 1/2 add
        // up to the section's 3/4.
        toggleTreeRow(main, 1);
        assertEquals(List.of("第一章 职业理念 4/8", "第一节 教育观 3/4", "素质教育的内涵 2/2", "素质教育的要求 1/2", "第二节 学生观 1/4",
                "第二章 教育法律法规 0/4", "第一节 教育法律 0/4"), tree(main));
        // Row 0 is the chapter; collapsing it hides both its sections and the points opened under
        // them, leaving three rows.
        toggleTreeRow(main, 0);
        assertEquals(List.of("第一章 职业理念 4/8", "第二章 教育法律法规 0/4", "第一节 教育法律 0/4"), tree(main));

        ((SlidingTabLayout) main.findViewById(R.id.tabLayout)).getTitleView(1).performClick();
        // The tree for the second subject replaces the first asynchronously. Waiting on its first
        // title, not just on the size of 5 (which the old tree also had after re-expansion),
        // avoids reading stale rows.
        TestBackend.await(() -> tree(main).size() == 5 && tree(main).get(0).startsWith("第一章 教育基础知识"));
        assertEquals("第一章 教育基础知识 1/8", tree(main).get(0));

        page(main).findViewById(R.id.tv_zhenti).performClick();
        // The past-paper entry opens the exercise screen with the extra "name" set to "zhenti".
        assertEquals("zhenti", started(main, ZYKaoDianExerciseExplainActivity.class).getStringExtra("name"));
    }

    @Test
    public void choosingAnotherCategoryIsSentKeptAndReloadsTheHomeTab() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001").get();
        TestBackend.await(() -> tabs(main).size() == 2);
        main.findViewById(R.id.home_name).performClick();
        // The header tap starts the category chooser for a result; the returned intent is kept so
        // the result can be routed back to main later.
        Intent pick = started(main, ZYHomeReplaceClassActivity.class);
        ZYHomeReplaceClassActivity replace = Robolectric.buildActivity(ZYHomeReplaceClassActivity.class, pick).setup().get();
        ListView list = replace.findViewById(R.id.list);
        TestBackend.await(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        // Builds each list row through the adapter directly, which works without laying out the
        // ListView.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(text(list.getAdapter().getView(i, null, list), R.id.tv_body));
        }
        assertEquals(List.of("幼儿", "小学", "初中", "普通话"), names);

        // Selects position 2, which the previous assertion showed is "初中".
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        replace.findViewById(R.id.replace_but).performClick();
        TestBackend.await(replace::isFinishing);
        // The two activities were built separately, so the chooser's result code and intent are
        // handed to main by hand as the reply to the saved request.
        shadowOf(main).receiveResult(pick, shadowOf(replace).getResultCode(), shadowOf(replace).getResultIntent());
        TestBackend.await(() -> tabs(main).equals(List.of("综合素质（中学）", "教育知识与能力")));
        assertEquals("初中", text(main.getWindow().getDecorView(), R.id.home_name));
        TestBackend.await(() -> tree(main).size() == 5);
        // The new category's tree shows 0/8 for the first chapter because this account's answers
        // so far were in the other category.
        assertEquals("第一章 职业理念 0/8", tree(main).get(0));

        // 后端记下了新的类别：再次登录仍是初中
        assertEquals("1951", BackendApiTest.login("13800000001", "123456").getResultData().getClassNameList().get(0).getExamId());
    }

    @Test
    public void bannerShowsTheCategorysImagesAndATapOpensItsPage() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001").get();
        TestBackend.await(() -> tabs(main).size() == 2);
        // The banner's first child is taken to be the ViewPager holding its images.
        ViewPager images = (ViewPager) ((ViewGroup) page(main).findViewById(R.id.banner)).getChildAt(0);
        // Two banner images are expected, and the first must actually have a drawable, not just a
        // child view.
        TestBackend.await(() -> images.getAdapter() != null && images.getAdapter().getCount() == 2
                && shown(images.getChildAt(0)));

        // Jumps to the second image without animation; the wait then needs a second child in the
        // pager and its image loaded.
        images.setCurrentItem(1, false);
        TestBackend.await(() -> images.getChildCount() == 2 && shown(images.getChildAt(1)));
        images.getChildAt(1).performClick();
        Intent web = started(main, ZYWebViewActivity.class);
        assertEquals("小学模考大赛报名中", web.getStringExtra("title"));
        // 活动类（HuoDongTypeId 1）的地址带上应用与渠道参数
        String url = AppConstants2.API_URL + "banner/1930-2.html?AppId=39&QuDaoBaoId=3&huodong";
        // The expected URL appends the app, channel and "huodong" parameters to the banner page,
        // as the comment above says for activity-type banners.
        assertEquals(url, web.getStringExtra("url"));
        ZYWebViewActivity page = Robolectric.buildActivity(ZYWebViewActivity.class, web).setup().get();
        // Builds the web screen from the intent and waits until its WebView has been asked to load
        // exactly that URL.
        TestBackend.await(() -> url.equals(shadowOf((WebView) page.findViewById(R.id.wv_guangaoweb)).getLastLoadedUrl()));
    }

    /** Whether Picasso has put the image in; it hands results over in batches 200 ms apart, so the clock moves on. */
    private static boolean shown(View image) {
        // Advances the paused main looper by 50 ms on each check, so an image that Picasso holds
        // for its 200 ms batch shows after about four polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((ImageView) image).getDrawable() != null;
    }

    @Test
    public void messageCentreListsNoticesByPagesAndAReadNoticeLeavesTheUnreadCount() throws Exception {
        TestBackend.start();
        ActivityController<MainActivity> controller = logIn("13800000001");
        MainActivity main = controller.get();
        TextView bell = main.findViewById(R.id.my_message_text);
        // The bell badge shows the unread count, 10 at login for this account.
        TestBackend.await(() -> "10".equals(bell.getText().toString()));

        main.findViewById(R.id.home_message).performClick();
        ActivityController<ZYMessageCenterActivity> centreScreen = Robolectric.buildActivity(ZYMessageCenterActivity.class,
                started(main, ZYMessageCenterActivity.class)).setup();
        ZYMessageCenterActivity centre = centreScreen.get();
        RecyclerView list = centre.findViewById(R.id.my_message_recycler);
        // The first page holds 10 notices; the load-more call triggers the next page, which brings
        // the total to 12.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) centre.findViewById(R.id.mRefreshLayout)).autoLoadMore();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 12);

        list.measure(0, 0);
        // Lays the list out so child 0 is the newest notice, marked 未查看 (not viewed) until opened.
        list.layout(0, 0, 480, 4000);
        View newest = list.getChildAt(0);
        assertEquals("2024年下半年笔试报名提醒", text(newest, R.id.news_title_view));
        assertEquals("未查看", text(newest, R.id.news_red_dot));
        newest.findViewById(R.id.title_rela).performClick();
        Intent detail = started(centre, ZYGuangGaoActivity.class);
        // The notice detail URL is built from API_URL and the notice id, 12 here.
        String url = AppConstants2.API_URL + "notice/12.html";
        assertEquals(url, detail.getStringExtra("url"));
        ZYGuangGaoActivity page = Robolectric.buildActivity(ZYGuangGaoActivity.class, detail).setup().get();
        TestBackend.await(() -> url.equals(shadowOf((WebView) page.findViewById(R.id.wv_guangaoweb)).getLastLoadedUrl()));
        // 回到消息中心，列表重新从第一页取
        centreScreen.pause().resume();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 10);

        // 回到首页，铃铛重新取未读数；标为已读的请求在另一线程上，没赶上就再回来一次
        int[] checks = {0};
        // Opening a notice should drop the unread count from 10 to 9. The mark-read request may
        // land after the bell's refetch, so every 20th poll (starting with the first, as 0 % 20 ==
        // 0) pauses and resumes main to fetch again. resume() returns the controller, so the ==
        // null test is false and serves only to run the cycle.
        TestBackend.await(() -> "9".equals(bell.getText().toString())
                || checks[0]++ % 20 == 0 && controller.pause().resume() == null);
    }

    @Test
    public void aUserWhoHasNotAgreedIsAskedOnTheHomeTabOnceAndAgreeingIsKept() throws Exception {
        TestBackend.start();
        // Account 13800000002 has not agreed yet, so the agreement dialog appears on the home tab.
        MainActivity main = logIn("13800000002").get();
        TestBackend.await(() -> agreement(main) != null);
        // Taps the agree button inside the showing dialog; the wait then requires that no dialog
        // fragment is still showing.
        agreement(main).getDialog().findViewById(R.id.tvYes).performClick();
        TestBackend.await(() -> agreement(main) == null);

        MainActivity again = logIn("13800000002").get();
        TextView bell = again.findViewById(R.id.my_message_text);
        // Logs in again and waits until the home tab has loaded, tabs and the bell badge both, so
        // the point where the dialog would appear has passed.
        TestBackend.await(() -> tabs(again).size() == 2 && bell.getVisibility() == View.VISIBLE);
        // The sleep gives a late dialog time to post, and the always-true await goes through
        // TestBackend.await once more before the dialog is checked to be absent.
        Thread.sleep(300);
        TestBackend.await(() -> true);
        assertNull(agreement(again));
    }

    private static DialogFragment agreement(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a DialogFragment whose Dialog exists and is showing counts; a dismissed one
            // still in the fragment manager does not.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
