/*
 * Deletes a file or a whole directory tree depth-first, children before their parent, because a
 * directory must be empty to be deleted.
 */
package com.welvivio.teachercert.view.utils;

import java.io.File;

/**
 * 删除文件；目录连同其中内容一起删除
 */
public class FileUtils2 {

    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
