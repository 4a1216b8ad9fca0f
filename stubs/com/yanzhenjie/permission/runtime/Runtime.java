// Stand-in for AndPermission 2.0.0-rc12 runtime.Runtime (com.yanzhenjie:permission, not on Maven Central).
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.yanzhenjie.permission.Setting;

public class Runtime {
    private final Context context;

    public Runtime(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(context, permissions);
    }

    // 打开本应用的系统权限设置页，回到发起页时回调 onComeback
    public Setting setting() {
        return new Setting() {
            private Setting.Action comeback;

            @Override
            public Setting onComeback(Setting.Action comeback) {
                this.comeback = comeback;
                return this;
            }

            @Override
            public void start() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (comeback != null) {
                    final Activity source = (Activity) context;
                    source.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        private boolean left;

                        @Override public void onActivityPaused(Activity a) { left |= a == source; }
                        @Override public void onActivityResumed(Activity a) {
                            if (left && a == source) {
                                source.getApplication().unregisterActivityLifecycleCallbacks(this);
                                comeback.onAction();
                            }
                        }
                        @Override public void onActivityCreated(Activity a, Bundle b) { }
                        @Override public void onActivityStarted(Activity a) { }
                        @Override public void onActivityStopped(Activity a) { }
                        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                        @Override public void onActivityDestroyed(Activity a) {
                            if (a == source) {
                                source.getApplication().unregisterActivityLifecycleCallbacks(this);
                            }
                        }
                    });
                }
                context.startActivity(intent);
            }
        };
    }
}
