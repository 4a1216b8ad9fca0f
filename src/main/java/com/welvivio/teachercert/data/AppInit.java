/*
 * Resets app state by clearing PaperDataManager's shared paper data.
 */
package com.welvivio.teachercert.data;

/**
 * 清空试卷数据
 */

public class AppInit {


    public static void init() {
        PaperDataManager.getInstance().clear();
    }
}
