/*
 * Shows the live-class calendar and handles each row's button by its action code. LivePresenter
 * loads the list on every resume, on pull-to-refresh and after a successful apply or cancel. Each
 * result comes back through one of the showData overloads. The codes "1" to "5" mean: enter the
 * live class (two player screens, chosen by live type), apply, cancel, start a countdown and open
 * the replay. Countdown timers are kept per tableId in countDownTimers. When a row is bound again,
 * its running timer is reused and only the label it writes to changes. A timer reaching zero
 * reloads the calendar. reloadCalendar and onDestroy cancel every timer.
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
import com.welvivio.teachercert.presenter.LivePresenter;
import com.welvivio.teachercert.view.adapter.ZhiBoCalendarAdapter;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCalendarBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.bean.ZYZhiBoPeopleNumBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.customview.ShareDialogs;
import com.welvivio.teachercert.view.contract.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播日历
 */

public class  ZYZhiBoCalendarActivity extends  BaseActivity implements CalendarContract.CalendarView {


    @BindView(R.id.login_finsh)
    ImageView loginFinsh;
    @BindView(R.id.calender_fenxiang)
    ImageView calenderFenxiang;
    @BindView(R.id.calendar_recyc)
    RecyclerView calendarRecyc;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.open_class_noData)
    LinearLayout openClassNoData;
    private LivePresenter presenter;
    private List<ZYZhiBoCalendarBean.ResultDataBean> calendarList;
    private ZhiBoCalendarAdapter calendarAdapter;
    /**
     * A month from 1 to 12, used only in the share title.
     */
    private int currentMonth;
    /**
     * The timer created most recently. onDestroy uses it as the sign that any timers exist.
     */
    private CountDownLabel countDownTimer;
    /**
     * The group id is read once, when the activity is constructed, not when the user shares.
     */
    private String shareUrl = "http://www.teachercert.example/AppTiKuFengXiangYe/JiaoShiZiGeZheng/JiaoShiZiGeZhengv1/ZhiBoRiLi.aspx?Gid="+ UserSettings.getGroupId();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyzhi_bo_calendar;
    }

    @Override
    public void initViews() {
        presenter=new LivePresenter(this);
        // Calendar.MONTH counts from zero, so March gives 2 + 1 = 3.
        currentMonth = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        calendarList = new ArrayList<>();
        // Must exist before the first countdown click, reloadCalendar or onDestroy, because all
        // three use it.
        countDownTimers = new HashMap<>();
        calendarAdapter = new ZhiBoCalendarAdapter(this, calendarList);
        calendarRecyc.setLayoutManager(new LinearLayoutManager(this));
        calendarRecyc.setAdapter(calendarAdapter);
        calendarRecyc.setNestedScrollingEnabled(false);
        calendarAdapter.setOnButtonClickListener(new ZhiBoCalendarAdapter.OnCalendarButtonClickListener() {
            @Override
            public void onButtonClick(int position, String playText, TextView timeLabel) {
                // The tableId is parsed with Integer.parseInt for every presenter call, so a
                // tableId that is not numeric throws NumberFormatException.
                final String tableId = calendarList.get(position).getTableId();
                if (TextUtils.equals(playText, "1")) { //进入直播
                    // The people-count result only leads to a toast when it fails; entering the
                    // class does not wait for it.
                    presenter.loadLivePeopleNum(Integer.parseInt(tableId));
                    // Live type "4" opens the CC live login screen through a Bundle. Any other
                    // type opens ZYSeedingActivity with separate extras.
                    if (TextUtils.equals(calendarList.get(position).getTypeLiveId(),"4")){
                        Intent intent=new Intent(ZYZhiBoCalendarActivity.this.activity, ZYCCLiveLoginActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("psw",calendarList.get(position).getCode());
                        String username = calendarList.get(position).getUserName();
                        // Falls back to the stored user name when the row has none.
                        if(TextUtils.isEmpty(username)) {
                            username = UserSettings.getUserName();
                        }
                        bundle.putString("UserName", username);
                        bundle.putString("ZhiBoUrl",calendarList.get(position).getZhiBoUrl());
                        bundle.putString("TableId",calendarList.get(position).getTableId());
                        bundle.putString("title",calendarList.get(position).getLiveClassName());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(ZYZhiBoCalendarActivity.this.activity, ZYSeedingActivity.class);
                        intent.putExtra("Code",calendarList.get(position).getCode());
                        intent.putExtra("Domain",calendarList.get(position).getDomain());
                        intent.putExtra("Num",calendarList.get(position).getNum());
                        intent.putExtra("ServiceType",calendarList.get(position).getServiceType());
                        String username = calendarList.get(position).getUserName();
                        if(TextUtils.isEmpty(username)) {
                            username = UserSettings.getUserName();
                        }
                        intent.putExtra("UserName",username);
                        intent.putExtra("title",calendarList.get(position).getLiveClassName());
                        intent.putExtra("TableId",calendarList.get(position).getTableId());
                        startActivity(intent);
                    }

                } else if (TextUtils.equals(playText, "2")) { //报名
                    presenter.loadLiveApply(Integer.parseInt(tableId));
                } else if (TextUtils.equals(playText, "3")) { //取消
                    presenter.loadLiveCancel(Integer.parseInt(tableId));
                } else if (TextUtils.equals(playText, "4")) { //直播倒计时
                    // The current time is turned into a string and parsed back into a long on the
                    // next lines.
                    String nowTime = currentTime() + "";
                    String dataTime = calendarList.get(position).getStartTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = new Date();
                    try {
                        // If the start time does not match "yyyy-MM-dd HH:mm", date stays at the
                        // time it was created. leftTime is then close to 0 and the timer runs for
                        // little more than its 5 s padding.
                        date = simpleDateFormat.parse(dataTime);
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    long dateTime = date.getTime();
                    long timeNow = Long.parseLong(nowTime);
                    // Example: start 10:00 and now 09:58:30 give 90000 ms; the timer below then
                    // runs for 95000 ms.
                    long leftTime = dateTime - timeNow;
                    // One timer per tableId. Clicking again, or binding a recycled row, only
                    // points the existing timer at the new label.
                    if(!countDownTimers.containsKey(tableId)){
                        // The 5 seconds are added beyond the start time, and tableId must be set
                        // before start so that the first tick can check the row.
                        countDownTimer = new CountDownLabel(leftTime + 1000 * 5, 1000, timeLabel);
                        countDownTimer.tableId = tableId;
                        countDownTimer.start();
                        countDownTimers.put(tableId,countDownTimer);
                    } else {
                        countDownTimers.get(tableId).label = timeLabel;
                    }
                } else if (TextUtils.equals(playText, "5")){ //已开课

                    // Opens the replay for rows that have already started.
                    openVideoPlayer(calendarList,position);

                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes through reloadCalendar, so old timers are cancelled before
                // new data arrives.
                reloadCalendar();
            }
        });
    }

    private void reloadCalendar() {
        // Cancelling before clearing stops timers that would otherwise keep ticking and reloading
        // with no entry in the map.
        for (Map.Entry<String, CountDownLabel> entry : countDownTimers.entrySet()) {
            CountDownLabel countDownLabel = entry.getValue();
            countDownLabel.cancel();
        }
        countDownTimers.clear();
        presenter.loadLiveCalendar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. Unlike reloadCalendar, it leaves the running
        // timers in the map.
        presenter.loadLiveCalendar();
    }

    private void openVideoPlayer(List<ZYZhiBoCalendarBean.ResultDataBean> zhiboList , int position) {

        // Nothing happens for a row whose tsTopUrl is empty.
        if (!TextUtils.isEmpty(zhiboList.get(position).getTsTopUrl())){
            Intent intent = new Intent(this, ZYm3u8PlayerDetailsActivity.class);

            String strVideoPath = TextUtils.isEmpty(zhiboList.get(position).getTsTopUrl()) ? "" : zhiboList.get(position).getTsTopUrl();
            String highPath = TextUtils.isEmpty(zhiboList.get(position).getHighPath()) ? "" : zhiboList.get(position).getHighPath();
            String midPath = TextUtils.isEmpty(zhiboList.get(position).getMidPath()) ? "" : zhiboList.get(position).getMidPath();

            String onePointHalfPath = TextUtils.isEmpty(zhiboList.get(position).getOnePointHalfPath())
                    ? ""
                    : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" +   zhiboList.get(position).getOnePointHalfPath();

            String twoPath = TextUtils.isEmpty(zhiboList.get(position).getTwoPath())
                    ? ""
                    : UserSettings.getSiteBofangProtocol() + "://" + UserSettings.getSiteType() + "/" + zhiboList.get(position).getTwoPath();

            //追加参数
            intent.putExtra("highPath",highPath);
            intent.putExtra("midPath", midPath);
            intent.putExtra("onePointHalfPath", onePointHalfPath);
            intent.putExtra("twoPath", twoPath);

            // Marks the player as not live and, through "isGongKaiHuiFang" = "1", as an open-class
            // replay.
            intent.putExtra("isLive", false);

            intent.putExtra("strVideoPath", strVideoPath);
            intent.putExtra("lessonName", zhiboList.get(position).getLessonName());
            intent.putExtra("lessonId", zhiboList.get(position).getLessonId());
            intent.putExtra("isGongKaiHuiFang", "1");//是否是公开课回放
            startActivity(intent);
        }
    }

    private long currentTime(){
        return System.currentTimeMillis();
    }

    /**
     * Row views are recycled, so a label may now show another row. The check passes only if the
     * label's row has a valid adapter position inside calendarList whose tableId equals this
     * timer's. For example, a label rebound from table "12" to table "15" fails the check for the
     * "12" timer, which then stops writing to it.
     */
    private boolean isLabelShowing(TextView label, String tableId) {
        View row = calendarRecyc.findContainingItemView(label);
        int pos = row == null ? RecyclerView.NO_POSITION : calendarRecyc.getChildAdapterPosition(row);
        return pos != RecyclerView.NO_POSITION && pos < calendarList.size()
                && TextUtils.equals(calendarList.get(pos).getTableId(), tableId);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation whenever the presenter hides its loading state.
        mRefreshLayout.finishRefresh();
    }

    /**
     * A countdown that writes to whichever label the click handler last gave it. tableId is
     * assigned after construction.
     */
    class CountDownLabel extends CountDownTimer {

        private TextView label;
        private String tableId;

        public CountDownLabel(long millisInFuture, long countDownInterval, TextView label) {
            super(millisInFuture, countDownInterval);
            this.label = label;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            String time = formatCountdown(millisUntilFinished);
            // Skips the write when the label has been recycled to another row, but the timer
            // itself keeps running.
            if (isLabelShowing(label, tableId)) {
                label.setText(time);
            }
            // A tick with less than one second left formats as "00:00:00" and reloads. onFinish
            // then reloads once more.
            if (TextUtils.equals(time, "00:00:00")) {
               presenter.loadLiveCalendar();
            }
        }

        @Override
        public void onFinish() {
            presenter.loadLiveCalendar();
        }
    }

    /**
     * Maps tableId to its running timer. Entries are removed only when the whole map is cleared.
     */
    private Map<String,CountDownLabel> countDownTimers;
    /**
     * 将毫秒值格式化为  00:00:00
     *
     * @param time 毫秒值
     */
    public static String formatCountdown(Long time) {

        Integer ONE_SECOND = 1000;
        Integer ONE_MINUTE = ONE_SECOND * 60;
        Integer ONE_HOUR = ONE_MINUTE * 60;
        Long hour = time / ONE_HOUR;
        Long min = (time - hour * ONE_HOUR) / ONE_MINUTE;
        Long sec = (time - hour * ONE_HOUR - ONE_MINUTE * min) / ONE_SECOND;
        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            if (hour < 10)
                sb.append("0" + hour + ":");
            else
                sb.append(hour + ":");
        } else if (hour == 0L)
            sb.append("00:");

        if (min > 0) {
            if (min < 10) {
                sb.append("0" + min + ":");
            } else {
                sb.append(min + ":");
            }
        } else if (min == 0) {
            sb.append("00:");
        }

        if (sec > 0) {
            if (sec < 10) {
                sb.append("0" + sec);
            } else {
                sb.append(sec);
            }
        } else if (sec == 0) {
            sb.append("00");
        }
        return sb.toString();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are cancelled only if at least one countdown was ever started. reloadCalendar
        // does not clear countDownTimer, so this stays true after a refresh.
        if(countDownTimer!=null){
            countDownTimer.cancel();

            for (Map.Entry<String, CountDownLabel> entry : countDownTimers.entrySet()) {
                CountDownLabel countDownLabel = entry.getValue();
                countDownLabel.cancel();
            }
            countDownTimers.clear();
        }


    }

    @Override
    public void showData(ZYZhiBoCalendarBean zhiBoCalendarBean) {
        // An empty result shows the no-data view and hides the list, but leaves calendarList and
        // the adapter unchanged.
        if (zhiBoCalendarBean.getResultData().size()!=0){
            calendarList.clear();
            calendarList.addAll(zhiBoCalendarBean.getResultData());
            calendarAdapter.notifyDataSetChanged();
            openClassNoData.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }else {
            openClassNoData.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showData(ZYZhiBoApplyBean zhiBoApplyBean) {
        // Only the result string "false" counts as failure. Any other value reloads the calendar,
        // which also cancels every countdown.
        if (TextUtils.equals(zhiBoApplyBean.getResult(),"false")){
            Toast.makeText(this, zhiBoApplyBean.getMessage(), Toast.LENGTH_LONG).show();
        }else {
            //刷新报名状态
            reloadCalendar();
        }
    }

    @Override
    public void showData(ZYZhiBoCancel zhiBoCancel) {
        if (TextUtils.equals(zhiBoCancel.getResult(),"false")){
            Toast.makeText(this, zhiBoCancel.getMessage(), Toast.LENGTH_LONG).show();
        }else{
            //刷新报名状态
            reloadCalendar();
        }
    }

    @Override
    public void showData(ZYZhiBoPeopleNumBean zhiBoPeopleNumBean) {
        if (TextUtils.equals(zhiBoPeopleNumBean.getResult(),"false")){
            // Success has no visible effect; only a "false" result shows the error message.
            Toast.makeText(this, zhiBoPeopleNumBean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }


    @OnClick({R.id.login_finsh, R.id.calender_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_finsh:
                finish();
                break;
            case R.id.calender_fenxiang:
                // The title uses the month taken in initViews, not the month at the time of
                // sharing.
                ShareDialogs.shareWebPageDetailed(this,shareUrl,"启明课堂"+currentMonth+"月直播好课揭秘，速来围观~","更多精彩，尽在启明课堂");
                break;
        }
    }
}
