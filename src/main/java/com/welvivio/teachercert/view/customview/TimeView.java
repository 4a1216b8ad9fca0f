/*
 * Runs a once-a-second tick on the main thread that either counts up from a given number of
 * elapsed seconds or counts down from a time limit, writing each value to the text through
 * TimeFormatter. setStartTime, startCountDown and setTime choose the mode and reset seconds. stop,
 * resume and detaching from the window decide whether the tick keeps reposting. In countdown mode
 * the finish listener hears once at 30 minutes remaining and again when the time reaches zero.
 */
package com.welvivio.teachercert.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welvivio.teachercert.view.utils.TimeFormatter;

/**
 * 答题计时：正计时显示累计用时，并记录当前题用时；倒计时显示剩余时间
 */
public class TimeView extends TextView {

    /** 倒计时剩余 30 分钟时提醒 */
    private static final int REMIND_SECONDS = 30 * 60;

    /**
     * 当前题目用时（秒），翻页时由答题页清零
     */
    public int questionTime;

    /**
     * Shown value: elapsed seconds when counting up, remaining seconds when counting down.
     */
    private int seconds;
    /**
     * Used only in countdown mode, to turn the remaining seconds back into time spent.
     */
    private int limitSeconds;
    private boolean countDown;
    /**
     * Checked by each tick, so a tick that fires after stop does nothing and is not reposted.
     */
    private boolean running;
    private OnFinishListener onFinishListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (countDown) {
                seconds--;
                showTime();
                // Equality makes the reminder fire on one tick only, when the remaining time steps
                // from 1801 to 1800. A countdown that starts at or below 1800 never sends it.
                if (seconds == REMIND_SECONDS && onFinishListener != null) {
                    onFinishListener.onCompleted(seconds);
                }
                // At zero the tick is not reposted, so the countdown ends by itself.
                if (seconds <= 0) {
                    running = false;
                    if (onFinishListener != null) {
                        onFinishListener.onCompleted();
                    }
                    return;
                }
            } else {
                seconds++;
                questionTime++;
                showTime();
            }
            // Each tick schedules the next, so the clock lives only as long as this chain.
            handler.postDelayed(this, 1000);
        }
    };

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 从已用时间开始正计时
     */
    public void setStartTime(int startSeconds) {
        countDown = false;
        seconds = startSeconds;
        questionTime = 0;
        showTime();
        start();
    }

    /**
     * 倒计时：timeLimit 为限时（分钟），spendTime 为已用秒数
     */
    public void startCountDown(float timeLimit, int spendTime, int paperType) {
        countDown = true;
        // Example: timeLimit 45.5 gives 2730 seconds. With spendTime 3000 the remaining time
        // clamps to 0, so zero is shown and neither a tick nor a finish callback follows.
        limitSeconds = (int) (timeLimit * 60);
        seconds = Math.max(0, limitSeconds - spendTime);
        showTime();
        if (seconds > 0) {
            start();
        }
    }

    /**
     * 只显示给定秒数，不计时
     */
    public void setTime(int time) {
        stop();
        countDown = false;
        seconds = time;
        showTime();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * 从当前显示的时间继续计时；控件已不在窗口上时不再计时
     */
    public void resume() {
        // A null window token means the view is detached, and onDetachedFromWindow has already
        // stopped it. A finished countdown is not restarted either.
        if (getWindowToken() != null && (!countDown || seconds > 0)) {
            start();
        }
    }

    /**
     * 累计用时（秒）
     */
    public int getSpendTimes() {
        // Example: a 45-minute limit (2700) with 2000 seconds left gives 700 spent.
        return countDown ? limitSeconds - seconds : seconds;
    }

    /**
     * 当前题目用时（秒）加上 extraSeconds
     */
    public int getQuestionTime(int extraSeconds) {
        return questionTime + extraSeconds;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    private void start() {
        // Removing any pending tick first keeps a second start from running two chains, which
        // would make the clock advance twice a second.
        handler.removeCallbacks(tick);
        running = true;
        handler.postDelayed(tick, 1000);
    }

    private void showTime() {
        setText(TimeFormatter.format(seconds));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface OnFinishListener {
        //倒计时结束
        void onCompleted();

        //倒计时到提醒时间，参数为剩余秒数
        void onCompleted(int second);
    }
}
