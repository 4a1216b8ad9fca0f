/*
 * Application entry point that keeps a static reference to itself and sets up PreferenceUtils and
 * StatReporter when created. It tracks open activities in one overall list plus three group lists.
 * Closing a group finishes its members, drops them from the overall list and empties the group.
 */
package com.welvivio.teachercert.view.activity;

import android.app.Activity;
import android.app.Application;

import com.welvivio.teachercert.view.tracking.StatReporter;
import com.welvivio.teachercert.view.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口，管理打开的Activity
 */
public class ZYApplication extends Application {

    private static ZYApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> loginActivities = new ArrayList<>();
    private final List<Activity> orderActivities = new ArrayList<>();
    private final List<Activity> kaoShiActivities = new ArrayList<>();

    /**
     * Returns null until onCreate has run.
     */
    public static ZYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtils.init(this);
        StatReporter.init(this);
    }

    /**
     * Duplicates are not checked, so the same activity can be added more than once.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void addloginActivity(Activity activity) {
        loginActivities.add(activity);
    }

    public void addOrderActivity(Activity activity) {
        orderActivities.add(activity);
    }

    public void addKaoShiActivity(Activity activity) {
        kaoShiActivities.add(activity);
    }

    //关闭之前的登录页
    public void loginOut() {
        finishAll(loginActivities);
    }

    //支付完成，关闭下单相关页面
    public void orderlogOut() {
        finishAll(orderActivities);
    }

    //关闭之前的答题页
    public void kaoShilogOut() {
        finishAll(kaoShiActivities);
    }

    private void finishAll(List<Activity> list) {
        for (Activity activity : list) {
            // Activities already finishing are skipped so finish is not called on them twice. Each
            // entry is still removed from the overall list.
            if (!activity.isFinishing()) {
                activity.finish();
            }
            activities.remove(activity);
        }
        list.clear();
    }
}
