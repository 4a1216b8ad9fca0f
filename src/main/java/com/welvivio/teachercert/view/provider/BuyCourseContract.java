/*
 * Declares the names by which the purchased-course content provider is reached. It holds the
 * column names used as ContentValues keys, the authority and base path that build the content
 * URIs, the MIME type strings and a default sort order. BuyCourseData writes its records through
 * CONTENT_URI using BuyCourseColumns, so renaming a constant changes the column every caller reads
 * or writes.
 */
package com.welvivio.teachercert.view.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 已购课程
 */

public class BuyCourseContract {
    private BuyCourseContract() {}

    /**
     * Inheriting BaseColumns adds the standard _ID and _COUNT names alongside these. The values
     * are used verbatim as column keys, so their mixed casing (server_id next to ClassId) must
     * stay exactly as written.
     */
    public static final class BuyCourseColumns implements BaseColumns {
        private BuyCourseColumns() {}

        public static final String SERVER_ID = "server_id";
        public static final String USER = "user";
        public static final String CLASS_ID = "ClassId";
        public static final String CLASS_NAME = "ClassName";
        public static final String DIRECTORY_ID = "DirectoryId";
        public static final String DIRECTORY_NAME = "DirectoryName";
        public static final String EXAM_ID = "ExamId";
        public static final String EXAM_NAME = "ExamName";
        public static final String SUBJECT_ID = "SubjectId";
        public static final String SUBJECT_NAME = "SubjectName";
        public static final String TYPE = "type";
        public static final String DATA0 = "data0";
        public static final String DATA1 = "data1";
        public static final String DATA2 = "data2";
        public static final String DATA3 = "data3";
        public static final String DATA4 = "data4";
    }

    // URIs

    private static final String CONTENT_SCHEME = "content://";
    public static final String AUTHORITY = "com.welvivio.teachercert.view.provider.ZYBuyCourse";

    public final static String BASE_PATH = "buycourse";
    private final static String BASE_PATH_PREFIX = "/" + BASE_PATH;
    private final static String ITEM_PATH_PREFIX = "/" + BASE_PATH + "/";

    public final static int CODE_DIR = 1;
    public static final Uri CONTENT_URI =
            Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_PREFIX);
    public static final Uri CONTENT_URI_SLASH =
            Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_PATH_PREFIX); // with slash at end
    public static final Uri CONTENT_URI_ITEM =
            Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_PATH_PREFIX + "/#");

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.welvivio.teachercert.buycourse";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.welvivio.teachercert.buycourse";

    public static final String DEFAULT_SORT_ORDER = BuyCourseColumns.EXAM_ID + " asc";
}
