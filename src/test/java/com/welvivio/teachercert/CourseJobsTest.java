/*
 * Drives the course screens end to end under Robolectric, with TestBackend started fresh in each
 * test. The helpers form a chain. mainScreen logs in through the login screen and builds
 * MainActivity from the intent it starts. courseTab switches to the course tab and waits for the
 * first ten packages. tapRow and openPackage tap a row and build the detail screen from the intent
 * it starts. pressBuy, confirm and started follow the buy flow. tap, started and shown move the
 * main looper, its clock or the wait forward, so clicks, posted replies and image loads land
 * before each assertion.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvivio.teachercert.api.FavoriteApiImpl;
import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYClassShouCangActivity;
import com.welvivio.teachercert.view.activity.ZYClassShouCangLieBaoActivity;
import com.welvivio.teachercert.view.activity.ZYCourseDetailsActivity;
import com.welvivio.teachercert.view.activity.ZYEvaluateClassActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYMyOrderActivity;
import com.welvivio.teachercert.view.activity.ZYOrderPayActivity;
import com.welvivio.teachercert.view.bean.ZYShouCan;
import com.welvivio.teachercert.view.flycotablayout.utils.SlidingTabLayout;
import com.welvivio.teachercert.view.fragment.ZYClassIntroduceFragment;
import com.welvivio.teachercert.view.fragment.ZYTeacherFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The course jobs: the course tab, a package's detail, enrolling, ordering, rating, collected lessons. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * Logs in and returns the resumed MainActivity; mainScreen is called directly where a test has
     * to drive the lifecycle itself.
     */
    private static MainActivity logIn(String phone) throws Exception {
        return mainScreen(phone).get();
    }

    private static ActivityController<MainActivity> mainScreen(String phone) throws Exception {
        // Every login uses the password 123456, so only the phone number selects the user.
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText(phone);
        ((EditText) login.findViewById(R.id.password_editext)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // MainActivity is built from the same intent the login screen started, so it carries the
        // extras a real login gives it.
        return Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started (permission requests are passed over). */
    private static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        Intent next;
        do {
            // Blocks until some intent is queued, then takes it; an intent without a component,
            // such as a permission request, is dropped and the loop waits for the next one.
            TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
            next = shadowOf(from).getNextStartedActivity();
        } while (next.getComponent() == null);
        // The first intent that has a component must be for the expected screen; any other screen
        // fails here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The course tab with its first page of packages. */
    private static RecyclerView courseTab(MainActivity main) throws InterruptedException {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.main_tab_class);
        // Idles so the tab switch shows the course fragment and its first request goes out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.class_recyc);
        // Ten is the size of the first page; the wait ends only when the adapter holds exactly
        // that many packages.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    private static List<String> rows(RecyclerView list, int textId) {
        // Measuring with a zero spec and laying out 480 pixels wide by 20000 high makes the list
        // tall enough for the rows of a page to be bound as children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child must contain a TextView with the given id, otherwise this line throws.
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** Taps a package row; the list lets a tap through only a second after the last one (ClickUtils). */
    private static void tapRow(RecyclerView list, int row) throws InterruptedException {
        // A full second clears the one-second tap gate, even when the previous tap was made just
        // before.
        Thread.sleep(1000);
        // Laying the list out binds its rows, so the child to be tapped exists.
        rows(list, R.id.class_title);
        tap(list.getChildAt(row).findViewById(R.id.class_item_card));
    }

    /** Taps a package row and opens the detail screen it starts. */
    private static ZYCourseDetailsActivity openPackage(MainActivity main, RecyclerView list, int row) throws InterruptedException {
        tapRow(list, row);
        return Robolectric.buildActivity(ZYCourseDetailsActivity.class, started(main, ZYCourseDetailsActivity.class)).setup().get();
    }

    /** Whether Picasso has put the image in; it hands results over in batches 200 ms apart, so the clock moves on. */
    private static boolean shown(ImageView image) {
        // Each poll moves the looper clock by 50 ms, so a 200 ms batch is handed over after at
        // most four polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return image.getDrawable() != null;
    }

    private static void confirm(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // If no fragment has this tag, the next line throws; callers wait for the dialog first
        // whenever it depends on a backend reply.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        tap(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String pressBuy(ZYCourseDetailsActivity detail) {
        TextView button = detail.findViewById(R.id.pay_order_but);
        // The label is read before the tap, so callers see the state the button showed when it was
        // pressed.
        String text = button.getText().toString();
        tap(button);
        return text;
    }

    @Test
    public void courseTabListsPackagesByPagesAndOpensDetailsOrTheTmallPage() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001");
        RecyclerView list = courseTab(main);
        // Row 0's title and row 1's purchase count come from the first page that TestBackend
        // serves.
        assertEquals("小学教资笔试全程班", rows(list, R.id.class_title).get(0));
        assertEquals("5321人已购买", rows(list, R.id.class_goumai_text).get(1));
        ((SmartRefreshLayout) main.findViewById(R.id.mRefreshLayout)).autoLoadMore();
        // Loading more appends the second page; a total of twelve means that page held two
        // packages.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 12);

        tapRow(list, 0);
        Intent detail = started(main, ZYCourseDetailsActivity.class);
        // The detail intent carries the package id as a string and the price as a double.
        assertEquals("101", detail.getStringExtra("PackageId"));
        assertEquals(299.0, detail.getDoubleExtra("PackagePrice", 0), 0);

        // 电商套餐：先确认，再交给天猫/淘宝（未装时用浏览器打开）
        tapRow(list, 5);
        // Here the confirm dialog belongs to the main screen, and the intent it starts is an
        // implicit ACTION_VIEW for the item's web address, not the detail screen.
        confirm(main);
        Intent tmall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tmall.getAction());
        assertEquals("https://detail.tmall.com/item.htm?id=600000000203", tmall.getDataString());
    }

    @Test
    public void repliesArrivingAfterTheMainScreenClosedAreDropped() throws Exception {
        TestBackend.start();
        ActivityController<MainActivity> main = mainScreen("13800000001");
        courseTab(main.get());
        long settled = System.currentTimeMillis() + 1000;
        // Waits until a second of wall time has passed since the course tab loaded, before asking
        // for more.
        TestBackend.await(() -> System.currentTimeMillis() > settled);
        ((SmartRefreshLayout) main.get().findViewById(R.id.mRefreshLayout)).autoLoadMore();
        // Pausing and resuming makes the tabs reload, which adds more replies to the ones left
        // undelivered.
        main.pause().resume();
        // the second page's reply, and those to the tabs' reloads on resume, wait on the main
        // looper while the screen closes
        Thread.sleep(1000);
        // The screen is destroyed before the main looper runs, so every queued reply arrives after
        // it is gone.
        main.destroy();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler while the queued replies run;
        // resetting it right after gives later tests the default handler back.
        RxJavaPlugins.setErrorHandler(crashes::add);
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        // An empty list means each late reply was dropped without raising an error.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void packageDetailShowsCatalogIntroTeachersReviewsTrialVideoAndShares() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001");
        ZYCourseDetailsActivity detail = openPackage(main, courseTab(main), 0);
        assertEquals("小学笔试·全程班", ((TextView) detail.findViewById(R.id.course_details_name)).getText().toString());
        assertEquals("5课时", ((TextView) detail.findViewById(R.id.course_details_classNum)).getText().toString());
        ExpandableListView catalog = detail.findViewById(R.id.catalog_recycler);
        // The catalog adapter is set only after its reply arrives, so the wait is on the adapter
        // itself.
        TestBackend.await(() -> catalog.getExpandableListAdapter() != null);
        assertEquals(2, catalog.getExpandableListAdapter().getGroupCount());
        // getChildView with a null convertView inflates a fresh row, so child 2 of group 0 is read
        // without expanding the group.
        assertEquals("教育法律法规：教育法", ((TextView) catalog.getExpandableListAdapter()
                .getChildView(0, 2, false, null, catalog).findViewById(R.id.catalog_child_name)).getText().toString());

        // 课程介绍（750x1200）、老师介绍（750x1000）是两张长图，按屏宽等比缩放
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof ZYClassIntroduceFragment || page instanceof ZYTeacherFragment) {
                ImageView image = page.getView().findViewById(R.id.fragment_introduction);
                // The expected height is the drawable's width times the image's own aspect ratio;
                // the 2-pixel tolerance allows for rounding in the scaled drawable.
                double ratio = page instanceof ZYTeacherFragment ? 1000 / 750.0 : 1200 / 750.0;
                TestBackend.await(() -> shown(image) && Math.abs(image.getDrawable().getIntrinsicHeight()
                        - ratio * image.getDrawable().getIntrinsicWidth()) < 2);
            }
        }
        // The title at index 3 of the sliding tab bar opens the reviews page.
        tap(((SlidingTabLayout) detail.findViewById(R.id.slTab)).getTitleView(3));
        RecyclerView reviews = detail.findViewById(R.id.student_recycler);
        // The package starts with two reviews here, and the first row's name is checked.
        TestBackend.await(() -> reviews.getAdapter().getItemCount() == 2);
        assertEquals("赵同学", rows(reviews, R.id.student_name).get(0));

        tap(detail.findViewById(R.id.video_rela));
        // Tapping the video area shows the m3u8 player on the detail screen itself.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_m3u8_player).getVisibility());

        tap(detail.findViewById(R.id.calender_fenxiang));
        shadowOf(Looper.getMainLooper()).idle();
        View share = null;
        // The share view is taken from the last fragment whose view contains the share button.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            share = f.getView() != null && f.getView().findViewById(R.id.dialog_question_wxShare) != null ? f.getView() : share;
        }
        tap(share.findViewById(R.id.dialog_question_wxShare));
        shadowOf(Looper.getMainLooper()).idle();
        // The share attempt must end in a toast whose text contains the not-installed phrase.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没有安装"));
    }

    @Test
    public void enrollingInAFreePackageSendsTheUserToTheStudyTab() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000002");
        // The second user opens row 4, a free package whose button offers enrollment.
        ZYCourseDetailsActivity detail = openPackage(main, courseTab(main), 4);
        assertEquals("立即报名", pressBuy(detail));
        // The confirm dialog appears only after the backend answers, so the test waits for it
        // before confirming.
        TestBackend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        confirm(detail);
        // Confirming switches the still-open main screen to the study tab and finishes the detail
        // screen.
        assertEquals(R.id.main_tab_study, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        assertTrue(detail.isFinishing());

        // 再次登录：课程页上已报名，购买人数加一
        MainActivity again = logIn("13800000002");
        RecyclerView list2 = courseTab(again);
        // Row 4's purchase count now includes this enrollment, and the package's button has turned
        // into the study label.
        assertEquals("3106人已购买", rows(list2, R.id.class_goumai_text).get(4));
        assertEquals("立即学习", pressBuy(openPackage(again, list2, 4)));
    }

    @Test
    public void buyingAPaidPackageCreatesAnOrderAndASecondTryOffersTheUnpaidOrder() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001");
        // Row 2 is a paid package; buying it creates an order, and its positive id, package name
        // and price of 199.0 are passed to the pay screen.
        ZYCourseDetailsActivity detail = openPackage(main, courseTab(main), 2);
        assertEquals("立即购买", pressBuy(detail));
        Intent pay = started(detail, ZYOrderPayActivity.class);
        assertTrue(Integer.parseInt(pay.getStringExtra("OrderId")) > 0);
        assertEquals("小学笔试·真题班", pay.getStringExtra("packageTypeName"));
        assertEquals(199.0, pay.getDoubleExtra("packagePrice", 0), 0);

        // A second press finds the unpaid order, so after the confirm dialog the order list opens
        // instead of a new pay screen.
        pressBuy(detail);
        TestBackend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        confirm(detail);
        started(detail, ZYMyOrderActivity.class);
    }

    @Test
    public void aBoughtPackageIsNotOrderedAgain() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001");
        // 101 已有支付过的订单
        ZYCourseDetailsActivity detail = openPackage(main, courseTab(main), 0);
        pressBuy(detail);
        // Ordering a package that was already paid for is refused, and the only sign of this is
        // the order-number failure toast, so the test waits for that text.
        TestBackend.await(() -> "生成订单号失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPurchasedPackageCanBeRatedAndTheReviewLeadsItsReviews() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001");
        // “我的订单”里已支付的订单点“评价”即如此打开
        Intent rate = new Intent(main, ZYEvaluateClassActivity.class).putExtra("PackageId", "101");
        // The rating screen is opened with only the package id extra.
        ZYEvaluateClassActivity evaluate = Robolectric.buildActivity(ZYEvaluateClassActivity.class, rate).setup().get();
        // A four-star rating and a comment are filled in before submitting.
        tap(evaluate.findViewById(R.id.star4));
        ((EditText) evaluate.findViewById(R.id.activity_feed_et)).setText("讲得清楚，备考方向明确了");
        tap(evaluate.findViewById(R.id.evaluate_but));
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        ZYCourseDetailsActivity detail = openPackage(main, courseTab(main), 0);
        tap(((SlidingTabLayout) detail.findViewById(R.id.slTab)).getTitleView(3));
        RecyclerView reviews = detail.findViewById(R.id.student_recycler);
        // The new review raises the count to three and leads the list, with the logged-in user's
        // name.
        TestBackend.await(() -> reviews.getAdapter().getItemCount() == 3);
        assertEquals("讲得清楚，备考方向明确了", rows(reviews, R.id.student_evaluate).get(0));
        assertEquals("张老师", rows(reviews, R.id.student_name).get(0));
    }

    @Test
    public void onlyAPurchasedPackageCanBeRated() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001");
        // 103 的订单已取消，未购买
        Intent rate = new Intent(main, ZYEvaluateClassActivity.class).putExtra("PackageId", "103");
        ZYEvaluateClassActivity evaluate = Robolectric.buildActivity(ZYEvaluateClassActivity.class, rate).setup().get();
        tap(evaluate.findViewById(R.id.star5));
        ((EditText) evaluate.findViewById(R.id.activity_feed_et)).setText("很好");
        tap(evaluate.findViewById(R.id.evaluate_but));
        // The backend refuses a rating for a package without a paid order, and the screen shows
        // this as the expected toast.
        TestBackend.await(() -> "购买课程后才能评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectedLessonsAreListedByExamAndClassTypeUntilUncollected() throws Exception {
        TestBackend.start();
        MainActivity main = logIn("13800000001");
        // The favorite is added through the API before the screen opens, so its list already
        // contains it; the success message is checked on the reply bean.
        ZYShouCan added = BackendApiTest.call(l -> new FavoriteApiImpl().addTiWenFavorite(10111, 1011, 2, 0, 1011, l));
        assertEquals("收藏成功", added.getShouCanDate().getMessage());

        // “我的”页的“收藏课程”
        ZYClassShouCangActivity favorites = Robolectric.buildActivity(ZYClassShouCangActivity.class,
                new Intent(main, ZYClassShouCangActivity.class)).setup().get();
        SlidingTabLayout exams = favorites.findViewById(R.id.slTab);
        // The exam tabs are built from a reply, so the first title is absent at first.
        TestBackend.await(() -> exams.getTitleView(0) != null);
        assertEquals("小学", exams.getTitleView(0).getText().toString());
        // The list view is looked up again on each poll, because it is not in the screen until its
        // page exists.
        TestBackend.await(() -> favorites.findViewById(R.id.shoucang_recyc) != null
                && ((RecyclerView) favorites.findViewById(R.id.shoucang_recyc)).getAdapter().getItemCount() == 2);
        RecyclerView types = favorites.findViewById(R.id.shoucang_recyc);
        // Exactly two class types are listed, in this order.
        assertEquals(List.of("综合素质精讲班", "备考入门班"), rows(types, R.id.study_item_name));

        tap(types.getChildAt(0).findViewById(R.id.study_item_rela));
        // Tapping the first class type opens the lesson list; its intent is reused below to open
        // the list again.
        Intent open = started(favorites, ZYClassShouCangLieBaoActivity.class);
        ZYClassShouCangLieBaoActivity lessons = Robolectric.buildActivity(ZYClassShouCangLieBaoActivity.class, open).setup().get();
        RecyclerView records = lessons.findViewById(R.id.shoucang_list);
        TestBackend.await(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("职业理念：教育观", rows(records, R.id.class_type_name).get(0));

        // The explicit type argument is needed because the result is discarded, so the call has
        // nothing to infer T from.
        BackendApiTest.<ZYShouCan>call(l -> new FavoriteApiImpl().removeTiWenFavorite(added.getShouCanDate().getShouCangId(), l));
        // Rebuilding the lesson list from the same intent after the removal shows the empty layout
        // and no rows.
        ZYClassShouCangLieBaoActivity again = Robolectric.buildActivity(ZYClassShouCangLieBaoActivity.class, open).setup().get();
        TestBackend.await(() -> again.findViewById(R.id.no_downloaddone_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.shoucang_list)).getAdapter().getItemCount());
    }
}
