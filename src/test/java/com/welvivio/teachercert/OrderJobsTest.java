/*
 * Robolectric tests of the order list and the pay screen, checked against both the UI and the
 * server-side order rows. logIn starts TestBackend and brings up the main screen. placeOrder
 * creates an unpaid order for package 103 through OrderCreator. myOrders builds the list screen
 * and waits for a given row count, and row flattens a list row into one comparable string. Server
 * state is read from BackendStub's orders rows and through API calls made with
 * BackendApiTest.call. started and toastAfter advance the main looper by 100 ms on each poll, so
 * delayed work such as countdowns keeps running while the test waits.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvivio.teachercert.api.LearningLogApi;
import com.welvivio.teachercert.api.OrderApi;
import com.welvivio.teachercert.api.OrderCreator;
import com.welvivio.teachercert.api.OrderStateFetcher;
import com.welvivio.teachercert.view.activity.MainActivity;
import com.welvivio.teachercert.view.activity.ZYEvaluateClassActivity;
import com.welvivio.teachercert.view.activity.ZYLoginActivity;
import com.welvivio.teachercert.view.activity.ZYMyOrderActivity;
import com.welvivio.teachercert.view.activity.ZYOrderPayActivity;
import com.welvivio.teachercert.view.activity.ZYm3u8PlayerDetailsActivity;
import com.welvivio.teachercert.view.bean.CreateOrderId;
import com.welvivio.teachercert.view.bean.ZYGetOrderState;
import com.welvivio.teachercert.view.bean.ZYPastDueOrderBean;
import com.welvivio.teachercert.view.bean.ZYUploadCurrDuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStub;

/** Orders and payment: my orders, paying by Alipay or WeChat; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** Logs in through the login screen; the main screen it opens stays up for the tab events. */
    private static ActivityController<MainActivity> logIn() throws Exception {
        // There is no @Before method here, so each test starts the backend through this call.
        TestBackend.start();
        ZYLoginActivity login = Robolectric.buildActivity(ZYLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_editext)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_editext)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // The MainActivity controller is returned to the caller, so one test can read its tab
        // state later.
        return Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
    }

    /** An unpaid order for package 103, placed as the course page places it; returns its id. */
    private static String placeOrder() throws Exception {
        // BackendApiTest.call passes a listener into createOrder and returns the response it gets,
        // from which the new order id is read.
        return BackendApiTest.<CreateOrderId>call(
                l -> new OrderCreator().createOrder(RuntimeEnvironment.getApplication(), "103", l)).getOrderId();
    }

    /** My orders, as the my tab opens it. */
    private static ZYMyOrderActivity myOrders(int rows) throws Exception {
        // The screen is built with no intent, as the my tab opens it.
        ZYMyOrderActivity orders = Robolectric.buildActivity(ZYMyOrderActivity.class).setup().get();
        TestBackend.await(() -> rows(orders).size() == rows);
        return orders;
    }

    private static List<View> rows(Activity orders) {
        RecyclerView list = orders.findViewById(R.id.my_order_recyc);
        // Measuring and laying out with an 8000-pixel height makes the RecyclerView create a child
        // for each row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** A row as "state number money button/button". */
    private static String row(View row) {
        // For example, a cancelled row with its second button hidden gives "已取消 订单号:100002 199.00
        // 查看其他/", with an empty part after the slash.
        return text(row, R.id.my_order_state) + " " + text(row, R.id.my_order_num) + " " + text(row, R.id.my_order_money) + " "
                + text(row, R.id.my_order_lizhi) + "/" + (row.findViewById(R.id.my_order_quxiao).getVisibility() == View.VISIBLE
                ? text(row, R.id.my_order_quxiao) : "");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) throws Exception {
        TestBackend.await(() -> {
            // Advancing the looper by 100 ms on each poll lets delayed callbacks run until an
            // activity start is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap at a time until then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastAfter(Runnable tap) throws Exception {
        int shown = ShadowToast.shownToastCount();
        tap.run();
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowToast.shownToastCount() > shown;
        });
        return ShadowToast.getTextOfLatestToast();
    }

    private static Map<String, Object> order(String id) {
        for (Map<String, Object> o : BackendStub.rows("orders")) {
            // String.valueOf lets the stored OrderId match whether it is held as a number or as a
            // string. The method returns null when no row matches.
            if (id.equals(String.valueOf(o.get("OrderId")))) {
                return o;
            }
        }
        return null;
    }

    private static String serverState(String id) throws Exception {
        // Asks the server for the order state through OrderStateFetcher. The returned state string
        // is compared in the tests.
        return BackendApiTest.<ZYGetOrderState>call(
                l -> new OrderStateFetcher().loadOrderState(id, "0", l)).getData().getState();
    }

    /** The pay screen opened from the unpaid row of my orders (the check before paying passes). */
    private static ZYOrderPayActivity payScreen(String id) throws Exception {
        // Three rows are expected: the newly placed order at index 0, then two orders that already
        // exist.
        ZYMyOrderActivity orders = myOrders(3);
        tap(rows(orders).get(0).findViewById(R.id.my_order_lizhi));
        Intent pay = started(orders, ZYOrderPayActivity.class);
        assertEquals(id, pay.getStringExtra("OrderId"));
        // The pay intent carries the order id and the package price of 199.0, and the order list
        // finishes once payment begins.
        assertEquals(199.0, pay.getDoubleExtra("packagePrice", 0), 0);
        assertTrue(orders.isFinishing());
        ZYOrderPayActivity screen = Robolectric.buildActivity(ZYOrderPayActivity.class, pay).setup().get();
        assertEquals("小学教资真题精讲班", text(screen.getWindow().getDecorView(), R.id.order_pay_name));
        return screen;
    }

    @Test
    public void payingByAlipayIsAnsweredUnpaidSoTheOrderStaysUnpaidAndMyOrdersReopen() throws Exception {
        logIn();
        String id = placeOrder();
        ZYOrderPayActivity pay = payScreen(id);

        // 支付宝默认选中；服务端签好的订单串交给 PayTask，没有钱包时用户取消（6001）
        assertEquals("支付失败", toastAfter(() -> tap(pay.findViewById(R.id.order_pay_but))));
        // After the failure, my orders reopens and the pay screen finishes. The server still
        // reports "False" and the order row keeps State 0.
        started(pay, ZYMyOrderActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("False", serverState(id));
        assertEquals(0, Integer.parseInt(String.valueOf(order(id).get("State"))));
    }

    @Test
    public void payingByWeChatWithoutWeChatAsksToInstallIt() throws Exception {
        logIn();
        String id = placeOrder();
        ZYOrderPayActivity pay = payScreen(id);

        // Selecting the second payment option and paying shows the install-first toast. No
        // activity is started and the order stays unpaid.
        tap(pay.findViewById(R.id.activity_order_details_weixin));
        assertEquals("请选先安装微信", toastAfter(() -> tap(pay.findViewById(R.id.order_pay_but))));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("False", serverState(id));
    }

    @Test
    public void myOrdersListByStateWithACountdownEvaluateAndContinueStudyingOrTheLastLesson() throws Exception {
        ActivityController<MainActivity> main = logIn();
        String id = placeOrder();
        ZYMyOrderActivity orders = myOrders(3);

        // 新的在前：待支付（30 分钟倒计时）、已取消、已支付
        List<View> rows = rows(orders);
        assertEquals("待支付 订单号:" + id + " 199.00 立即支付/取消支付", row(rows.get(0)));
        // The countdown starts at 30 minutes, so the time text must be 00:30:00 or 00:29:xx. The
        // assert message shows the actual text if it is neither.
        assertTrue(text(rows.get(0), R.id.my_order_time), text(rows.get(0), R.id.my_order_time).matches("00:(29:\\d\\d|30:00)"));
        assertEquals("已取消 订单号:100002 199.00 查看其他/", row(rows.get(1)));
        assertEquals("已支付 订单号:100001 299.00 评价课程/学习课程", row(rows.get(2)));
        assertEquals("2024-03-01 20:15:32", text(rows.get(2), R.id.my_order_time));

        tap(rows.get(2).findViewById(R.id.my_order_lizhi));
        // On a paid row, the first button opens course evaluation with that order's package id.
        assertEquals("101", started(orders, ZYEvaluateClassActivity.class).getStringExtra("PackageId"));

        // 还没听过这个套餐的课：去学习中心（主界面第 3 个标签）
        tap(rows.get(2).findViewById(R.id.my_order_quxiao));
        // The second button on the paid row finishes the list and checks the study tab on the main
        // screen, which is still alive from logIn.
        TestBackend.await(orders::isFinishing);
        assertEquals(R.id.main_tab_study, ((RadioGroup) main.get().findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        main.destroy();

        // 听过一课之后，“学习课程”接着播这一课
        BackendApiTest.<ZYUploadCurrDuration>call(l -> new LearningLogApi().uploadPlayProgress("0", 1800, 65000, 10112, l));
        ZYMyOrderActivity again = myOrders(3);
        tap(rows(again).get(2).findViewById(R.id.my_order_quxiao));
        Intent play = started(again, ZYm3u8PlayerDetailsActivity.class);
        assertEquals(10112, play.getIntExtra("lessonId", 0));
        assertEquals(65000, play.getIntExtra("currPosition", 0));
        assertEquals(1, play.getIntExtra("IsAllow", 0));
    }

    @Test
    public void cancellingMovesAnUnpaidOrderToCancelledAndItCanNoLongerBePaid() throws Exception {
        logIn();
        String id = placeOrder();
        ZYMyOrderActivity orders = myOrders(3);

        // On the unpaid row, the second button asks for confirmation before cancelling.
        tap(rows(orders).get(0).findViewById(R.id.my_order_quxiao));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消订单", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The row flips to cancelled for the same order number once the server answers.
        TestBackend.await(() -> row(rows(orders).get(0)).startsWith("已取消 订单号:" + id));

        // The server row now has State 2, and checkOrder refuses the order with the cancelled
        // message.
        assertEquals(2, Integer.parseInt(String.valueOf(order(id).get("State"))));
        ZYPastDueOrderBean check = BackendApiTest.call(l -> new OrderApi().checkOrder(Integer.parseInt(id), l));
        assertEquals("false", check.getResult());
        assertEquals("订单已取消", check.getMessage());
    }

    @Test
    public void anUnpaidOrderPastItsThirtyMinutesIsNoLongerPayable() throws Exception {
        logIn();
        String id = placeOrder();
        // 仅测试里：把下单时间拨回 31 分钟前
        order(id).put("Time", LocalDateTime.now().minusMinutes(31).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

        ZYMyOrderActivity orders = myOrders(3);
        // After 31 minutes, the list shows the order as cancelled, and checkOrder reports it as
        // expired.
        assertEquals("已取消 订单号:" + id + " 199.00 查看其他/", row(rows(orders).get(0)));
        ZYPastDueOrderBean check = BackendApiTest.call(l -> new OrderApi().checkOrder(Integer.parseInt(id), l));
        assertEquals("订单已过期，请重新下单", check.getMessage());
    }
}
