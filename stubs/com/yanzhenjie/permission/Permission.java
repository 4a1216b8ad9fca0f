// Stand-in for AndPermission 2.0.0-rc12 Permission (com.yanzhenjie:permission, not on Maven Central).
package com.yanzhenjie.permission;

public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";

    public static final class Group {
        public static final String[] CAMERA = new String[]{Permission.CAMERA};
    }
}
