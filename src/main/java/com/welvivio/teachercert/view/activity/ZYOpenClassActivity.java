/*
 * Shows a refreshable list of open classes and turns each row's action into one of several steps:
 * joining a live session, applying for or cancelling a place, a countdown to the start time, or a
 * replay. initViews sets up the presenter, the shared list, the adapter and the pull-to-refresh
 * hook. onResume, pull-to-refresh and a successful apply or cancel all go through
 * reloadOpenClasses, which stops every countdown before asking the presenter for data. The
 * presenter answers through onOpenClassLoaded and the apply and cancel callbacks. Countdowns are
 * kept per tableId and reload the list when they run out.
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

import com.bokecc.livemodule.cclive.ZYCCLiveLoginActivity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.presenter.LiveClassPresenter;
import com.welvivio.teachercert.view.adapter.OpenClassAdapter;
import com.welvivio.teachercert.view.bean.ZYOpenClassBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.live.OpenClassContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZYOpenClassActivity extends BaseActivity implements OpenClassContract.OpenClassView {
    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.open_class_recyc)
    RecyclerView openClassRecyc;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.open_class_noData)
    LinearLayout openClassNoData;
    private LiveClassPresenter presenter;
    /**
     * The adapter was given this same list object, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ZYOpenClassBean.ResultDataBean> openClassList;
    private OpenClassAdapter adapter;
    /**
     * Holds the most recently started countdown; onDestroy checks it to decide whether any timers
     * were ever started.
     */
    private CountDownTextView countDownTimer;
    /**
     * Keyed by tableId, so each class has at most one running countdown, whichever row view is
     * displaying it.
     */
    private Map<String, CountDownTextView> countDownTimers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyopen_class;
    }

    @Override
    public void initViews() {
        presenter = new LiveClassPresenter(this);
        openClassList = new ArrayList<>();
        countDownTimers = new HashMap<>();
        adapter = new OpenClassAdapter(this, openClassList);
        openClassRecyc.setLayoutManager(new LinearLayoutManager(this));
        openClassRecyc.setAdapter(adapter);
        openClassRecyc.setNestedScrollingEnabled(false);
        adapter.setItemClickListener(new OpenClassAdapter.OpenClassClickListener() {
            @Override
            public void onOpenClassAction(int position, String playText, TextView timer) {
                final String tableId = openClassList.get(position).getTableId();
                if (TextUtils.equals(playText, "1")) {
                    // Rows of live type "4" open the CC live login screen with a Bundle. All other
                    // types go to ZYSeedingActivity with separate extras and different keys.
                    if (TextUtils.equals(openClassList.get(position).getTypeLiveId(), "4")) {
                        //直播登录操作
                        Intent loginIntent = new Intent(activity, ZYCCLiveLoginActivity.class);
                        Bundle loginBundle = new Bundle();
                        loginBundle.putString("psw", openClassList.get(position).getCode());
                        String userName = openClassList.get(position).getUserName();
                        // An empty user name on the row falls back to the signed-in user's name
                        // from UserSettings.
                        if (TextUtils.isEmpty(userName)) {
                            userName = UserSettings.getUserName();
                        }
                        loginBundle.putString("UserName", userName);
                        loginBundle.putString("ZhiBoUrl", openClassList.get(position).getZhiBoUrl());
                        loginBundle.putString("TableId", openClassList.get(position).getTableId());
                        loginBundle.putString("title", openClassList.get(position).getLiveClassName());
                        loginIntent.putExtras(loginBundle);
                        startActivity(loginIntent);
                    } else {
                        //直播登录操作
                        Intent loginIntent = new Intent(activity, ZYSeedingActivity.class);
                        loginIntent.putExtra("Code", openClassList.get(position).getCode());
                        loginIntent.putExtra("Domain", openClassList.get(position).getDomain());
                        loginIntent.putExtra("Num", openClassList.get(position).getNum());
                        loginIntent.putExtra("ServiceType", openClassList.get(position).getServiceType());
                        String userName = openClassList.get(position).getUserName();
                        if (TextUtils.isEmpty(userName)) {
                            userName = UserSettings.getUserName();
                        }
                        loginIntent.putExtra("UserName", userName);
                        loginIntent.putExtra("title", openClassList.get(position).getLiveClassName());
                        loginIntent.putExtra("TableId", openClassList.get(position).getTableId());
                        startActivity(loginIntent);
                    }

                } else if (TextUtils.equals(playText, "3")) {
                    // tableId must be numeric text, because parseInt throws NumberFormatException
                    // otherwise.
                    presenter.cancelZhiBoApply(Integer.parseInt(tableId));
                } else if (TextUtils.equals(playText, "2")) {
                    presenter.applyZhiBo(Integer.parseInt(tableId));
                } else if (TextUtils.equals(playText, "4")) {
                    //倒计时
                    long now = getCurrentTime();
                    String end_date = openClassList.get(position).getStartTime();
                    // The start time must match yyyy-MM-dd HH:mm; no seconds are parsed, so the
                    // target is the start of that minute in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date endDate = null;
                    try {
                        endDate = sdf.parse(end_date);
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    // diff is the number of milliseconds from now until the start. Five seconds
                    // are added below, so the count runs slightly past the start time, ticking
                    // once per second.
                    long diff = endDate.getTime() - now;
                    // One timer per tableId, so repeated playText "4" callbacks for the same row
                    // start no extra timers.
                    if (!countDownTimers.containsKey(tableId)) {
                        countDownTimer = new CountDownTextView(diff + 1000 * 5, 1000, timer);
                        countDownTimer.tableId = tableId;
                        countDownTimer.start();
                        countDownTimers.put(tableId, countDownTimer);
                    } else {
                        // A rebound row passes its current label, so the running timer writes
                        // there from now on without restarting.
                        countDownTimers.get(tableId).timeView = timer;
                    }
                } else if (TextUtils.equals(playText, "5")) {
                    //课程回放
                    openPlayer(openClassList, position);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadOpenClasses();
            }
        });

    }

    /**
     * Cancels and forgets every countdown before loading. The rows rebuilt from the new data then
     * start fresh timers through the "4" callback instead of stacking onto old ones.
     */
    private void reloadOpenClasses() {
        for (Map.Entry<String, CountDownTextView> entry : countDownTimers.entrySet()) {
            CountDownTextView textView = entry.getValue();
            textView.cancel();
        }
        countDownTimers.clear();
        presenter.loadOpenClasses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means the list reflects any change made while another screen
        // opened from here was in front.
        reloadOpenClasses();

    }

    private void openPlayer(List<ZYOpenClassBean.ResultDataBean> openClassList, int position) {
        // Rows without a TS top URL open nothing.
        if (!TextUtils.isEmpty(openClassList.get(position).getTsTopUrl())) {
            Intent intent = new Intent(this, ZYm3u8PlayerDetailsActivity.class);
            String tsTopUrl = TextUtils.isEmpty(openClassList.get(position).getTsTopUrl()) ? "" : openClassList.get(position).getTsTopUrl();
            String highPath = TextUtils.isEmpty(openClassList.get(position).getHighPath()) ? "" : openClassList.get(position).getHighPath();
            String midPath = TextUtils.isEmpty(openClassList.get(position).getMidPath()) ? "" : openClassList.get(position).getMidPath();
            // onePointHalfPath and twoPath are stored relative, so each non-empty one is prefixed
            // with the protocol, "://", the site from UserSettings and a slash. highPath and
            // midPath are passed as they are.
            String onePointHalfPath = TextUtils.isEmpty(openClassList.get(position).getOnePointHalfPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + openClassList.get(position).getOnePointHalfPath();
            String twoPath = TextUtils.isEmpty(openClassList.get(position).getTwoPath()) ? "" : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + openClassList.get(position).getTwoPath();
            intent.putExtra("highPath", highPath);
            intent.putExtra("midPath", midPath);
            intent.putExtra("onePointHalfPath", onePointHalfPath);
            intent.putExtra("twoPath", twoPath);
            intent.putExtra("isLive", false);
            intent.putExtra("strVideoPath", tsTopUrl);
            intent.putExtra("lessonName", openClassList.get(position).getLessonName());
            intent.putExtra("lessonId", openClassList.get(position).getLessonId());
            intent.putExtra("isGongKaiHuiFang", "1");
            // Built from the row's ShiTingHost and its mid path, joined by a slash.
            intent.putExtra("isGongKaiShare", this.openClassList.get(position).getShiTingHost() + "/" + this.openClassList.get(position).getMidPath());
            startActivity(intent);
        }
    }


    @OnClick(R.id.login_finsh)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onOpenClassLoaded(ZYOpenClassBean zyOpenClassBean) {
        // An empty result shows the no-data view and hides the list, but does not clear the rows
        // already held.
        if (zyOpenClassBean.getResultData().size() != 0) {
            openClassList.clear();
            openClassList.addAll(zyOpenClassBean.getResultData());
            adapter.notifyDataSetChanged();
            openClassNoData.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            openClassNoData.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onZhiBoApplyResult(ZYZhiBoApplyBean zyZhiBoApplyBean) {
        // Only the exact result "false" counts as failure and shows the server message; otherwise
        // the list is reloaded so the row shows its new state.
        if (TextUtils.equals(zyZhiBoApplyBean.getResult(), "false")) {
            Toast.makeText(ZYOpenClassActivity.this, zyZhiBoApplyBean.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            reloadOpenClasses();
        }
    }

    @Override
    public void onZhiBoCancelResult(ZYZhiBoCancel zyZhiBoCancel) {

        if (TextUtils.equals(zyZhiBoCancel.getResult(), "false")) {
            Toast.makeText(ZYOpenClassActivity.this, zyZhiBoCancel.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            reloadOpenClasses();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Timers keep running while RecyclerView reuses row views for other positions. This check
     * confirms the label still sits in a row whose class has this tableId. A detached label, or
     * one now showing another class, fails the check.
     */
    private boolean isLabelShowing(TextView label, String tableId) {
        View row = openClassRecyc.findContainingItemView(label);
        int pos = row == null ? RecyclerView.NO_POSITION : openClassRecyc.getChildAdapterPosition(row);
        return pos != RecyclerView.NO_POSITION && pos < openClassList.size()
                && TextUtils.equals(openClassList.get(pos).getTableId(), tableId);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation whenever the base class hides the loading indicator.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Formats a millisecond count as HH:MM:SS, with each part zero-padded to two digits and
     * leftover milliseconds dropped. For example, 3725999 splits into 1 hour, 2 minutes and 5
     * seconds and gives "01:02:05". An hour count of 100 or more is printed in full.
     */
    public static String formatDuration(Long time) {
        Integer SECOND = 1000;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 60;
        Long hour = time / HOUR;
        Long minute = (time - hour * HOUR) / MINUTE;
        Long second = (time - hour * HOUR - minute * MINUTE) / SECOND;

        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0" + hour + ":");
            } else {
                sb.append(hour + ":");
            }
        } else if (hour == 0) {
            sb.append("00:");
        }
        if (minute > 0) {
            if (minute < 10) {
                sb.append("0" + minute + ":");
            } else {
                sb.append(minute + ":");
            }
        } else if (minute == 0) {
            sb.append("00:");
        }
        if (second > 0) {
            if (second < 10) {
                sb.append("0" + second);
            } else {
                sb.append(second);
            }
        } else if (second == 0) {
            sb.append("00");
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is set whenever a timer starts, so null here means the map was never
        // filled either.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            for (Map.Entry<String, CountDownTextView> entry : countDownTimers.entrySet()) {
                CountDownTextView textView = entry.getValue();
                textView.cancel();
            }
            countDownTimers.clear();
        }
    }

    /**
     * A CountDownTimer tied to one class's tableId and to whichever label currently shows that
     * class; the label can be swapped while it runs.
     */
    class CountDownTextView extends CountDownTimer {
        private TextView timeView;
        private String tableId;

        public CountDownTextView(long millisInFuture, long countDownInterval, TextView timer) {
            super(millisInFuture, countDownInterval);
            this.timeView = timer;
        }

        @Override
        public void onFinish() {
            // Reloads the list once the count, including the five extra seconds, has run out.
            presenter.loadOpenClasses();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String timer = formatDuration(millisUntilFinished);
            // Ticks continue while the row is off screen; only this check keeps them from writing
            // into a view that now shows another class.
            if (isLabelShowing(timeView, tableId)) {
                timeView.setText(timer);
            }
            // Any remaining time under one second formats as "00:00:00", which also triggers a
            // reload, so the list can be reloaded both here and in onFinish.
            if (TextUtils.equals(timer, "00:00:00")) {
                presenter.loadOpenClasses();
            }
        }
    }


}
