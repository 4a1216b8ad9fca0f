/*
 * Shrinks bitmaps so that their longer side is at most MAX_SIDE pixels, keeping the aspect ratio.
 * compressImage decodes a file, shrinks it and writes the result as a JPEG beside the original.
 * The two wrapper methods return compressBitmap's result unchanged.
 */
package com.welvivio.teachercert.view.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：长边不超过 MAX_SIDE 像素
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    //按比例缩小到长边 MAX_SIDE 以内，原图已够小时原样返回
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        // For example, a 2560 x 1440 image gives scale = 1280 / 2560 = 0.5, which yields 1280 x
        // 720.
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    //把 path 处的图片缩小后另存为同目录下的 compress_ 文件，返回新路径；读不出时返回原路径
    public static String compressImage(String path) {
        // decodeFile yields null for a missing or undecodable file, and in that case the method
        // returns the original path.
        Bitmap bitmap = compressBitmap(BitmapFactory.decodeFile(path));
        if (bitmap == null) {
            return path;
        }
        File source = new File(path);
        File target = new File(source.getParentFile(), "compress_" + source.getName());
        // The image is re-encoded even when it was already small enough. try-with-resources closes
        // the stream on both the success path and the failure path.
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return path;
        }
        return target.getPath();
    }

    //答疑提问、追问所附图片：同 compressBitmap
    public static Bitmap normalizeBitmap(Bitmap bitmap) {
        return compressBitmap(bitmap);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        return compressBitmap(bitmap);
    }
}
