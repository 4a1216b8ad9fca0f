/*
 * Adds the sizes of the internal and external cache directories into a readable string, and clears
 * both directories through DataCleaner.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清除
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; folderSize
        // counts that case as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        DataCleaner.clear(context);
    }

    /**
     * Walks the tree recursively, adding up file lengths. listFiles returns null on an I/O error,
     * and that directory then counts as empty.
     */
    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += folderSize(file);
            }
        }
        return size;
    }

    //如 0B、12.50KB、3.20MB
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        // For example, 12800 bytes / 1024 = 12.5, printed as 12.50KB. Locale.US keeps the decimal
        // separator a dot in every locale.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
