/*
 * Deletes each path that names an existing regular file; directories and missing paths are
 * skipped, and a failed delete is not reported.
 */
package com.welvivio.teachercert.view.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    //删除这些路径上的文件，不存在的跳过
    public static void deleteFiles(String[] paths) {
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
