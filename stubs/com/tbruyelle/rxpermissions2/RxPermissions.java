// Stand-in for RxPermissions 0.10.x (com.github.tbruyelle:rxpermissions on JitPack, not on Maven Central).
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.getContext();
    }

    // 系统授权检查：全部已授予才发出 true
    public Observable<Boolean> request(final String... permissions) {
        // This only checks current grants and never prompts, unlike RxPermissions, which shows the
        // system dialog for any permissions not yet granted.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
