/*
 * Provides the "course" table of the shared DatabaseHelper database as a content provider; it is
 * the widest of the three tables, with play, download and local-file columns. URIs go through
 * URI_MATCHER into the table case or a single-row case, and row-level delete, update and query add
 * the _id from the path to the condition. insert accepts only the table URI, completes every known
 * column with 0 or "" and returns a URI under CourseContract.CONTENT_URI. Writes notify observers
 * of the URI, and query cursors listen on the requested URI; sorting defaults to order_id
 * ascending.
 */
package com.welvivio.teachercert.view.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 课程
 */

public class ZYCourseProvider extends ContentProvider {
    public static final String TAG = "ZYCourseProvider";

    /**
     * Authority "com.welvivio.teachercert.view.provider.course". Path "course" is the table (code
     * 1) and "course/#" is a single row (code 2). Any other URI makes each method throw
     * IllegalArgumentException.
     */
    private static final UriMatcher URI_MATCHER;
    private static final int CODE_COURSE_DIR = 1;
    private static final int CODE_COURSE_ID = 2;

    /**
     * Each column the query exposes maps to itself. Besides the shared ids it lists class_id,
     * play_url, download_url, download_status, download_size, total_size, play_time, tstopurl and
     * local_path. A null projection returns all of them.
     */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        URI_MATCHER.addURI("com.welvivio.teachercert.view.provider.course", "course", CODE_COURSE_DIR);
        URI_MATCHER.addURI("com.welvivio.teachercert.view.provider.course", "course/#", CODE_COURSE_ID);

        PROJECTION_MAP = new HashMap<>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("server_id", "server_id");
        PROJECTION_MAP.put("user", "user");
        PROJECTION_MAP.put("exam_id", "exam_id");
        PROJECTION_MAP.put("subject_id", "subject_id");
        PROJECTION_MAP.put("classtype_id", "classtype_id");
        PROJECTION_MAP.put("class_id", "class_id");
        PROJECTION_MAP.put("name", "name");
        PROJECTION_MAP.put("play_url", "play_url");
        PROJECTION_MAP.put("download_url", "download_url");
        PROJECTION_MAP.put("download_status", "download_status");
        PROJECTION_MAP.put("download_size", "download_size");
        PROJECTION_MAP.put("total_size", "total_size");
        PROJECTION_MAP.put("play_time", "play_time");
        PROJECTION_MAP.put("tstopurl", "tstopurl");
        PROJECTION_MAP.put("icon_path", "icon_path");
        PROJECTION_MAP.put("local_path", "local_path");
        PROJECTION_MAP.put("order_id", "order_id");
        PROJECTION_MAP.put("data0", "data0");
        PROJECTION_MAP.put("data1", "data1");
        PROJECTION_MAP.put("data2", "data2");
        PROJECTION_MAP.put("data3", "data3");
        PROJECTION_MAP.put("data4", "data4");
    }

    /**
     * Filled by onCreate from DatabaseHelper.getInstance; every method except getType dereferences
     * it.
     */
    private DatabaseHelper database;

    public ZYCourseProvider() {
    }

    /**
     * Returns true unconditionally, so the provider is always reported as loaded.
     */
    @Override
    public boolean onCreate() {
        database = DatabaseHelper.getInstance(getContext());
        return true;
    }

    /**
     * The table URI gives the dir type and "course/<n>" the item type; unmatched URIs throw rather
     * than return null.
     */
    @Override
    public String getType(Uri uri) {
        String contentType = null;

        switch (URI_MATCHER.match(uri)) {
            case CODE_COURSE_DIR:
                contentType = "vnd.android.cursor.dir/vnd.welvivio.teachercert.course";
                break;
            case CODE_COURSE_ID:
                contentType = "vnd.android.cursor.item/vnd.welvivio.teachercert.course";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        return contentType;
    }

    /**
     * Rejects "course/<n>"; rows can only be added through the table URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validate the requested uri
        if (URI_MATCHER.match(uri) != CODE_COURSE_DIR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // A copy keeps the caller's values unchanged; null becomes an empty set, so the whole row
        // is built from defaults.
        ContentValues realValues = values != null ? new ContentValues(values) : new ContentValues();
        // Integer columns, including download_status, download_size, total_size and play_time,
        // default to 0. Text columns such as play_url, download_url and local_path default to "".
        // Inserting only name "Lesson 1" and play_url "u" therefore leaves download_status 0,
        // download_size 0, total_size 0 and local_path "".
        if (!realValues.containsKey("server_id")) {
            realValues.put("server_id", 0);
        }
        if (!realValues.containsKey("user")) {
            realValues.put("user", 0);
        }
        if (!realValues.containsKey("exam_id")) {
            realValues.put("exam_id", 0);
        }
        if (!realValues.containsKey("subject_id")) {
            realValues.put("subject_id", 0);
        }
        if (!realValues.containsKey("classtype_id")) {
            realValues.put("classtype_id", 0);
        }
        if (!realValues.containsKey("class_id")) {
            realValues.put("class_id", 0);
        }
        if (!realValues.containsKey("name")) {
            realValues.put("name", "");
        }
        if (!realValues.containsKey("play_url")) {
            realValues.put("play_url", "");
        }
        if (!realValues.containsKey("tstopurl")) {
            realValues.put("tstopurl", "");
        }
        if (!realValues.containsKey("download_url")) {
            realValues.put("download_url", "");
        }
        if (!realValues.containsKey("download_status")) {
            realValues.put("download_status", 0);
        }
        if (!realValues.containsKey("download_size")) {
            realValues.put("download_size", 0);
        }
        if (!realValues.containsKey("total_size")) {
            realValues.put("total_size", 0);
        }
        if (!realValues.containsKey("play_time")) {
            realValues.put("play_time", 0);
        }
        if (!realValues.containsKey("local_path")) {
            realValues.put("local_path", "");
        }
        if (!realValues.containsKey("order_id")) {
            realValues.put("order_id", 0);
        }
        if (!realValues.containsKey("icon_path")) {
            realValues.put("icon_path", "");
        }
        if (!realValues.containsKey("data0")) {
            realValues.put("data0", "");
        }
        if (!realValues.containsKey("data1")) {
            realValues.put("data1", "");
        }
        if (!realValues.containsKey("data2")) {
            realValues.put("data2", "");
        }
        if (!realValues.containsKey("data3")) {
            realValues.put("data3", "");
        }
        if (!realValues.containsKey("data4")) {
            realValues.put("data4", "");
        }

        SQLiteDatabase db = database.getWritableDatabase();
        // insert returns -1 when it fails. Because the defaults make the row non-empty, server_id
        // as the null-column hack never comes into play.
        long rowID = db.insert("course", "server_id", realValues);

        // If record is added successfully
        if (rowID > 0) {
            // Row 9 becomes CourseContract.CONTENT_URI with "/9" appended, and observers of that
            // URI are notified.
            Uri newUri = ContentUris.withAppendedId(CourseContract.CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    /**
     * With the table URI and a null selection, every course row is removed; the notification is
     * sent even if nothing matched.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        int affected = 0;
        switch (URI_MATCHER.match(uri)) {
            case CODE_COURSE_DIR:
                affected = db.delete("course",
                        selection,
                        selectionArgs);
                break;
            case CODE_COURSE_ID:
                // Path segment 1 is the numeric id guaranteed by "#". For "course/9" with
                // selection "download_status=?", the result is "_id = 9 AND (download_status=?)".
                String newSelection = "_id = " + uri
                        .getPathSegments()
                        .get(1);
                if (selection != null) {
                    newSelection += (" AND (" + selection + ")");
                }
                affected = db.delete("course",
                        newSelection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }

    /**
     * Unlike insert, update writes values exactly as passed, so a call setting only download_size
     * changes only that column. For "course/9" with selection "download_status=?", the condition
     * becomes "_id = 9 AND (download_status=?)".
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        int affected = 0;
        switch (URI_MATCHER.match(uri)) {
            case CODE_COURSE_DIR:
                affected = db.update("course",
                        values,
                        selection,
                        selectionArgs);
                break;
            case CODE_COURSE_ID:
                String newSelection = "_id = " + uri
                        .getPathSegments()
                        .get(1);
                if (selection != null) {
                    newSelection += (" AND (" + selection + ")");
                }
                affected = db.update("course", values,
                        newSelection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }

    /**
     * For "course/9" the builder's own where clause "_id=9" is combined with any caller selection,
     * so at most row 9 is returned; the table URI returns every row the selection matches.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("course");

        switch (URI_MATCHER.match(uri)) {
            case CODE_COURSE_DIR:
                builder.setProjectionMap(PROJECTION_MAP);
                break;
            case CODE_COURSE_ID:
                builder.setProjectionMap(PROJECTION_MAP);
                builder.appendWhere("_id"
                        + '='
                        + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String orderby;
        // Without a caller sort, rows come back by order_id ascending.
        if (TextUtils.isEmpty(sortOrder)) {
            orderby = "order_id asc";
        } else {
            orderby = sortOrder;
        }

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, orderby);
        // Registering the cursor on the requested URI means a notifyChange on that URI, as delete
        // and update here send for the URI they were given, tells its observers to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
