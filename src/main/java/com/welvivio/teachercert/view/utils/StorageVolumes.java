/*
 * Lists the root path of each storage volume that has an app files directory, derived from
 * ContextCompat.getExternalFilesDirs on the application context.
 */
package com.welvivio.teachercert.view.utils;

import android.support.v4.content.ContextCompat;

import com.welvivio.teachercert.view.activity.ZYApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已挂载的存储卷：第一项是内置存储，其后是可移除的存储卡
 */
public class StorageVolumes {

    public static List<StorageVolume> getVolumeList() {
        List<StorageVolume> volumes = new ArrayList<>();
        File[] dirs = ContextCompat.getExternalFilesDirs(ZYApplication.getInstance(), null);
        for (File dir : dirs) {
            // Entries are null for volumes that are not currently available.
            if (dir == null) {
                continue;
            }
            // 应用目录形如 <卷根>/Android/data/<包名>/files，取卷根
            String path = dir.getAbsolutePath();
            int index = path.indexOf("/Android/data/");
            // For /storage/emulated/0/Android/data/pkg/files the root is /storage/emulated/0; a
            // path without the marker is kept whole.
            volumes.add(new StorageVolume(index > 0 ? path.substring(0, index) : path));
        }
        return volumes;
    }

    public static class StorageVolume {
        public final String path;

        StorageVolume(String path) {
            this.path = path;
        }
    }
}
