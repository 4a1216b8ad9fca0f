/*
 * Turns a file into a Uri that other apps can open: on Android 7.0 and above through FileProvider
 * with the fixed authority, which must match a FileProvider declared for the app, and below that
 * as a plain file Uri.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件转 Uri：7.0 以上经 FileProvider，交给相机、裁剪等其他应用
 */
public class FileUriUtils {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.welvivio.teachercert.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
