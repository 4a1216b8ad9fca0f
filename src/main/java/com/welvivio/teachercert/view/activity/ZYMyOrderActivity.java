/*
 * Lists the user's orders with a 30-minute payment countdown on rows the adapter asks to time, and
 * routes each row's buttons to payment, evaluation, cancellation or the last-heard lesson.
 * OrderPresenter loads orders on resume, on pull-to-refresh and after some results; showOrderList
 * refills orderList, which the adapter shares. Clicks that need a server check keep their data in
 * fields or locals, call the presenter, and the show*Result callbacks act on the answer. One
 * OrderCountDownTimer per order id lives in countDownTimers; timers are cleared on refresh, after
 * a cancel and on destroy, and a timer reaching zero reloads the list.
 */
package com.welvivio.teachercert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.OrderPresenter;
import com.welvivio.teachercert.view.adapter.MyOrderAdapter;
import com.welvivio.teachercert.view.bean.ZYCancelOrderBean;
import com.welvivio.teachercert.view.bean.ZYMyOrderBean;
import com.welvivio.teachercert.view.bean.ZYOrderLastHearBean;
import com.welvivio.teachercert.view.bean.ZYPastDueOrderBean;
import com.welvivio.teachercert.view.bean.event.MyMainActivityEvent;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.ConfirmDialog;
import com.welvivio.teachercert.view.live.OrderContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述	      我的订单
 */
public class ZYMyOrderActivity extends BaseActivity implements OrderContract.OrderView {
    private OrderPresenter orderPresenter;
    /**
     * Owned here and shared with MyOrderAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<ZYMyOrderBean.ZYUnPaidOrderBene> orderList;
    private MyOrderAdapter orderAdapter;
    /**
     * Keyed by order id, so each order keeps one timer however often its row is rebound.
     */
    private Map<String, OrderCountDownTimer> countDownTimers;

    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.my_order_recyc)
    RecyclerView myOrderRecyc;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view_tv)
    LinearLayout emptyViewTv;

    /**
     * orderId, packagePrice and packageTypeName carry the pay row's data across the checkPastDue
     * request to showPastDueResult.
     */
    private String orderId;
    private double packagePrice;
    private String packageTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zymy_order;
    }

    @Override
    public void initViews() {
        orderPresenter = new OrderPresenter(1, this);
        orderList = new ArrayList<>();
        countDownTimers = new HashMap<>();
        // The adapter reads from orderList directly, so later refills only need
        // notifyDataSetChanged.
        orderAdapter = new MyOrderAdapter(this, orderList);
        myOrderRecyc.setLayoutManager(new LinearLayoutManager(this));
        myOrderRecyc.setAdapter(orderAdapter);
        myOrderRecyc.setNestedScrollingEnabled(false);//禁用rv自己的嵌套滑动功能。不然item总是整体滚动
        orderAdapter.setPayListener(new MyOrderAdapter.OnPayClickListener() {
            @Override
            public void onPay(int position, int flag) {
                // flag 0 starts payment, flag 1 opens evaluation of the first class's package, and
                // any other value hands control back through MyMainActivityEvent and closes this
                // screen.
                if (flag == 0) {
                    orderId = orderList.get(position).getOrderId();
                    // An unparsable cash string leaves packagePrice at its previous value, 0.0
                    // before any successful parse.
                    try {
                        packagePrice = Double.parseDouble(orderList.get(position).getCash());
                    } catch (NumberFormatException e) {
                    }
                    List<ZYMyOrderBean.ZYUnPaidOrderClass> orderClass = orderList.get(position).getOrderClass();
                    // The loop keeps only the last class name: for classes A then B,
                    // packageTypeName ends as B; with no classes it keeps the earlier value.
                    for (int i = 0; i < orderClass.size(); i++) {
                        packageTypeName = orderClass.get(i).getClassName();
                    }
                    // The server's checkPastDue answer decides in showPastDueResult whether
                    // payment opens; an empty id sends nothing.
                    if (orderId != null && !orderId.equals("")) {
                        orderPresenter.checkPastDue(Integer.parseInt(orderId));
                    }
                } else if (flag == 1) {
                    Intent intent = new Intent(ZYMyOrderActivity.this, ZYEvaluateClassActivity.class);
                    // get(0) needs at least one class in the order.
                    intent.putExtra("PackageId", orderList.get(position).getOrderClass().get(0).getPackageId());
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new MyMainActivityEvent(true, 2));
                    finish();
                }
            }
        });
        /*取消支付*/
        orderAdapter.setCancelListener(new MyOrderAdapter.OnCancelClickListener() {
            @Override
            public void onCancel(final int position, int flag) {
                // flag 0 cancels the order after confirmation; flag 1 resumes the package's
                // last-heard lesson through loadLastHear and showLastHearResult; other flags do
                // nothing.
                if (flag == 0) {
                    // Read when the dialog is opened, so a reload meanwhile cannot change it.
                    final String orderId = orderList.get(position).getOrderId();
                    ConfirmDialog.newInstance("提示", "确定取消订单吗？", "再想想", "取消订单").setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Only the confirm button sends the cancel request; showCancelResult
                            // handles the answer.
                            orderPresenter.cancelOrder(Integer.parseInt(orderId));
                        }
                    }).show(getSupportFragmentManager());
                } else if (flag == 1) {
                    String packageId = orderList.get(position).getOrderClass().get(0).getPackageId();
                    orderPresenter.loadLastHear(Integer.parseInt(packageId));
                }
            }
        });
        /*SmartRefreshLayout 控件下拉刷新*/
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stopping and dropping all timers first means the rows bound after the reload
                // start fresh timers from the new order times.
                for (Map.Entry<String, OrderCountDownTimer> entry : countDownTimers.entrySet()) {
                    entry.getValue().cancel();//取消定时器
                }
                countDownTimers.clear();//移除所有定时器
                orderPresenter.loadOrders();
            }
        });
        /*自定义的时间倒计时*/
        orderAdapter.setTimeBinder(new MyOrderAdapter.OnTimeBindListener() {

            @Override
            public void onBindTime(TextView countdownView, int position) {
                long currentTime = currentTime();
                String time = orderList.get(position).getTime();
                // The order time must be in yyyy-MM-dd HH:mm:ss and is read in the device's
                // default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(time);
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                long orderTime = date.getTime();
                // The deadline is order time plus 30 minutes (1000*60*30 = 1,800,000 ms); for
                // example, an order at 10:00:00 bound at 10:12:30 gives tt = 1,050,000 ms, shown
                // as 00:17:30.
                long tt = (orderTime + 1000 * 60 * 30) - currentTime;
                String orderId = orderList.get(position).getOrderId();
                // Only the first bind of an order starts a timer; later binds point that timer at
                // the row's current TextView, and timers of other orders stop writing to it.
                for (OrderCountDownTimer timer : countDownTimers.values()) {
                    if (timer.countdownView == countdownView) {
                        timer.countdownView = null;
                    }
                }
                // An existing timer keeps its original countdown; only its target view changes.
                OrderCountDownTimer existing = countDownTimers.get(orderId);
                if (existing != null) {
                    existing.countdownView = countdownView;
                } else {
                    // Ticks every second; the field keeps the most recent timer, which
                    // showCancelResult and onDestroy test before cancelling all.
                    countDownTimer = new OrderCountDownTimer(tt, 1000, countdownView);
                    countDownTimer.start();
                    countDownTimers.put(orderId, countDownTimer);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, for example after returning from
        // evaluation or a lesson.
        orderPresenter.loadOrders();
    }

    @OnClick(R.id.login_finsh)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the pull-to-refresh animation, so the spinner stops when loading ends.
        mRefreshLayout.finishRefresh();
    }

    //显示订单列表
    @Override
    public void showOrderList(ZYMyOrderBean bean) {
        // Visibility is set on both branches, so a later non-empty load shows the list again after
        // an empty one.
        if (bean.getOrderList().size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            emptyViewTv.setVisibility(View.VISIBLE);
        } else {
            orderList.clear();
            orderList.addAll(bean.getOrderList());
            orderAdapter.notifyDataSetChanged();
            mRefreshLayout.setVisibility(View.VISIBLE);
            emptyViewTv.setVisibility(View.GONE);
        }
    }

    /**
     * Most recently started timer; it is non-null once any timer has started and serves as the
     * test for cancelling all timers.
     */
    private OrderCountDownTimer countDownTimer;

    //显示取消订单的结果
    @Override
    public void showCancelResult(ZYCancelOrderBean bean) {
        // On success the list reloads and every timer is cancelled and removed, so rebinding after
        // the reload starts new timers; a failure only shows the message.
        if (TextUtils.equals(bean.getResult(), "true")) {
            orderPresenter.loadOrders();	//取消订单之后重新获取订单
            // 在这里，应该取消所有定时器;
            if (countDownTimer != null) {
                countDownTimer.cancel();//取消定时器
                for (Map.Entry<String, OrderCountDownTimer> entry : countDownTimers.entrySet()) {//得到所有的EntrySet对象格式 map
                    OrderCountDownTimer timer = entry.getValue();
                    timer.cancel();
                }
                countDownTimers.clear();//移除所有定时器
            }
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showPastDueResult(ZYPastDueOrderBean bean) {
        // Uses the fields stored by the pay click; on success this screen closes, so onResume does
        // not reload it, and on failure the list reloads.
        if (TextUtils.equals(bean.getResult(), "true")) {
            Intent intent = new Intent(this, ZYOrderPayActivity.class);
            intent.putExtra("OrderId", orderId);
            intent.putExtra("packagePrice", packagePrice);
            intent.putExtra("packageTypeName", packageTypeName);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
            orderPresenter.loadOrders();
        }
    }

    @Override
    public void showLastHearResult(ZYOrderLastHearBean bean) {
        if (TextUtils.equals(bean.getResult(), "true")) {
            // A lessonId of 0 hands over to the main screen through MyMainActivityEvent instead of
            // opening the player.
            if (bean.getResultData().getTopInfo().getLessonObj().getLessonId() == 0) {
                EventBus.getDefault().post(new MyMainActivityEvent(true, 3));
                finish();
            } else {
                playLesson(bean.getResultData().getTopInfo().getLessonObj());
            }
        } else {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

    private void playLesson(ZYOrderLastHearBean.LessonObjBean lessonObjBean) {

        // Opens the player only when tsTopUrl is present; it becomes strVideoPath. highPath and
        // midPath pass as given, while the two other paths are prefixed with the protocol, "://",
        // the site type and "/" from UserSettings; any missing path becomes an empty string.
        if (!TextUtils.isEmpty(lessonObjBean.getTsTopUrl())) {
            Intent intent = new Intent(ZYMyOrderActivity.this, ZYm3u8PlayerDetailsActivity.class);

            String tsTopUrl = TextUtils.isEmpty(lessonObjBean.getTsTopUrl()) ? "" : lessonObjBean.getTsTopUrl();
            String highPath = TextUtils.isEmpty(lessonObjBean.getHighPath()) ? "" : lessonObjBean.getHighPath();
            String midPath = TextUtils.isEmpty(lessonObjBean.getMidPath()) ? "" : lessonObjBean.getMidPath();
            String onePointHalfPath = TextUtils.isEmpty(lessonObjBean.getOnePointHalfPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + lessonObjBean.getOnePointHalfPath();
            String twoPath = TextUtils.isEmpty(lessonObjBean.getTwoPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + lessonObjBean.getTwoPath();

            intent.putExtra("highPath", highPath);
            intent.putExtra("midPath", midPath);
            intent.putExtra("onePointHalfPath", onePointHalfPath);
            intent.putExtra("twoPath", twoPath);

            intent.putExtra("currPosition", lessonObjBean.getPlayPosition());
            intent.putExtra("isLive", false);//是否直播
            intent.putExtra("strVideoPath", tsTopUrl);
            intent.putExtra("lessonName", lessonObjBean.getLessonName());
            intent.putExtra("lessonId", lessonObjBean.getLessonId());
            intent.putExtra("ClassTyp", lessonObjBean.getClassType());
            intent.putExtra("ClassId", lessonObjBean.getClassId());
            intent.putExtra("SubjectId", lessonObjBean.getSubjectId());
            intent.putExtra("ShouCangId", lessonObjBean.getShouCangId());
            intent.putExtra("ClassTypName", lessonObjBean.getClassTypeName());
            intent.putExtra("IsAllow", 1);
            intent.putExtra("SubjectName", lessonObjBean.getESubjectIdName());
            startActivity(intent);
        } else {
            Toast.makeText(activity, "此课件暂不能观看, 稍候再试", Toast.LENGTH_SHORT).show();
        }

    }

    //自定义定时器
    class OrderCountDownTimer extends CountDownTimer {

        /**
         * Row view this timer writes to; set to null when the row is reused for another order, and
         * replaced when the order's row is bound again.
         */
        private TextView countdownView;

        public OrderCountDownTimer(long millisInFuture, long countDownInterval, TextView countdownView) {
            super(millisInFuture, countDownInterval);
            this.countdownView = countdownView;
        }

        /**
         * Nothing happens at the end; the reload is triggered from onTick instead.
         */
        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining time and, once it formats as 00:00:00 (under one second left),
            // reloads the orders.
            String time = formatCountdown(millisUntilFinished);
            if (countdownView != null) {
                countdownView.setText(time);
            }
            if (TextUtils.equals(time, "00:00:00")) {
                orderPresenter.loadOrders();
            }
        }
    }

    private long currentTime() {
        return System.currentTimeMillis();
    }

    /*将毫秒格式化为 HH:mm:ss*/
    public static String formatCountdown(Long millis) {
        // Splits millis into whole hours, minutes and seconds by integer division and pads each to
        // two digits: 3,725,000 ms gives 1 h, 2 min, 5 s and so "01:02:05"; hours of 100 or more
        // print with all their digits.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Long hour = (millis) / hh;
        Long minute = (millis - hour * hh) / mi;
        Long second = (millis - hour * hh - minute * mi) / ss;
        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0" + hour + ":");
            } else {
                sb.append(hour + ":");
            }
        } else {
            if (hour == 0) {
                sb.append("00:");
            }
        }
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0" + minute + ":");
            } else {
                sb.append(minute + ":");
            }
        } else {
            if (minute == 0) {
                sb.append("00:");
            }
        }
        if (second > 0) {
            if (second < 10) {
                sb.append("0" + second);
            } else {
                sb.append(second);
            }
        } else {
            if (second == 0) {
                sb.append("00");
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // Timers tick on the main thread and call the presenter, so all are cancelled here to stop
        // ticks and reloads after the activity is gone.
        super.onDestroy();
        // 在这里，应该取消所有定时器;
        if (countDownTimer != null) {
            countDownTimer.cancel();//取消定时器
            for (Map.Entry<String, OrderCountDownTimer> entry : countDownTimers.entrySet()) {//得到所有的EntrySet对象格式 map
                OrderCountDownTimer timer = entry.getValue();
                timer.cancel();
            }
            countDownTimers.clear();//移除所有定时器
        }
    }
}
