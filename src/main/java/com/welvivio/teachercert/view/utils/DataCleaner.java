/*
 * Deletes everything inside the internal and external cache directories, leaving the directories
 * themselves in place.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;

import java.io.File;

/**
 * 退出登录时清除应用缓存目录
 */
public class DataCleaner {

    public static void clear(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first because File.delete fails on a non-empty directory.
                // Failed deletes are ignored.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
