/*
 * Encodes a non-null bitmap as JPEG at quality 90 and returns it as Base64. NO_WRAP leaves out
 * line breaks, so the string stays on one line.
 */
package com.welvivio.teachercert.view.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转 Base64（上传头像用）
 */
public class BitmapUtils {

    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
