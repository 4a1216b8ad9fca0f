/*
 * Serves the "class" SQLite table, reached through the shared DatabaseHelper, as a content
 * provider with a whole-table URI and a single-row URI. Each call first resolves its URI through
 * URI_MATCHER. Single-row delete, update and query add an "_id = <n>" condition taken from the
 * second path segment. insert accepts only the table URI, fills a default for every missing known
 * column and returns the new row's URI under ClassContract.CONTENT_URI. Writes call notifyChange,
 * and query registers the returned cursor on the requested URI so observers see those changes;
 * rows are ordered by order_id unless the caller sorts.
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
 * 课程表
 */

public class ZYClassProvider extends ContentProvider {
    public static final String TAG = "ZYClassProvider";

    /**
     * Authority "com.welvivio.teachercert.view.provider.class". Path "class" maps to the whole
     * table (code 1) and "class/#" to one row (code 2). Any other URI gives NO_MATCH, and every
     * method rejects that with IllegalArgumentException.
     */
    private static final UriMatcher URI_MATCHER;
    private static final int CODE_CLASS_DIR = 1;
    private static final int CODE_CLASS_ID = 2;

    /**
     * Maps each exposed column to the same table column; with a null projection the query builder
     * selects every column named here.
     */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        URI_MATCHER.addURI("com.welvivio.teachercert.view.provider.class", "class", CODE_CLASS_DIR);
        URI_MATCHER.addURI("com.welvivio.teachercert.view.provider.class", "class/#", CODE_CLASS_ID);

        PROJECTION_MAP = new HashMap<>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("server_id", "server_id");
        PROJECTION_MAP.put("user", "user");
        PROJECTION_MAP.put("exam_id", "exam_id");
        PROJECTION_MAP.put("subject_id", "subject_id");
        PROJECTION_MAP.put("classtype_id", "classtype_id");
        PROJECTION_MAP.put("name", "name");
        PROJECTION_MAP.put("icon_path", "icon_path");
        PROJECTION_MAP.put("order_id", "order_id");
        PROJECTION_MAP.put("data0", "data0");
        PROJECTION_MAP.put("data1", "data1");
        PROJECTION_MAP.put("data2", "data2");
        PROJECTION_MAP.put("data3", "data3");
        PROJECTION_MAP.put("data4", "data4");
    }

    /**
     * Assigned in onCreate from DatabaseHelper.getInstance, which the other providers shown also
     * call. Every method that touches the database depends on onCreate having run.
     */
    private DatabaseHelper database;

    public ZYClassProvider() {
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
     * Maps the table URI to a dir MIME type and a single-row URI to an item type; for example,
     * "class/3" gives the item type.
     */
    @Override
    public String getType(Uri uri) {
        String contentType = null;

        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASS_DIR:
                contentType = "vnd.android.cursor.dir/vnd.welvivio.teachercert.class";
                break;
            case CODE_CLASS_ID:
                contentType = "vnd.android.cursor.item/vnd.welvivio.teachercert.class";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        return contentType;
    }

    /**
     * A single-row URI such as "class/3" is refused here; inserts go only to "class".
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validate the requested uri
        if (URI_MATCHER.match(uri) != CODE_CLASS_DIR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Copying leaves the caller's ContentValues untouched, and a null argument becomes an
        // empty set, so every column below gets its default.
        ContentValues realValues = values != null ? new ContentValues(values) : new ContentValues();
        // Missing numeric columns default to 0 and text columns to "". Inserting only name "Math"
        // stores server_id 0, user 0, exam_id 0, subject_id 0, classtype_id 0, icon_path "",
        // order_id 0 and empty data0 to data4.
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
        if (!realValues.containsKey("name")) {
            realValues.put("name", "");
        }
        if (!realValues.containsKey("icon_path")) {
            realValues.put("icon_path", "");
        }
        if (!realValues.containsKey("order_id")) {
            realValues.put("order_id", 0);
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
        // SQLiteDatabase.insert returns -1 on failure. Using server_id as the null-column hack
        // only matters for an empty row, which the defaults above rule out.
        long rowID = db.insert("class", "server_id", realValues);

        // If record is added successfully
        if (rowID > 0) {
            // For row id 7 the result is ClassContract.CONTENT_URI with "/7" appended; observers
            // are notified on that new URI, not on the one passed in.
            Uri newUri = ContentUris.withAppendedId(ClassContract.CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    /**
     * On the table URI, a null selection removes every row. The change notification is sent even
     * when no row was deleted.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        int affected = 0;
        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASS_DIR:
                affected = db.delete("class",
                        selection,
                        selectionArgs);
                break;
            case CODE_CLASS_ID:
                // Segment 1 is the digits after "class/"; the "#" pattern guarantees it is
                // numeric. For "class/5" with selection "name=?", the result is "_id = 5 AND
                // (name=?)". selectionArgs still bind only the caller's placeholders.
                String newSelection = "_id = " + uri
                        .getPathSegments()
                        .get(1);
                if (selection != null) {
                    newSelection += (" AND (" + selection + ")");
                }
                affected = db.delete("class",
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
     * values are passed through unchanged, without the defaults insert applies. The single-row
     * case narrows by _id the same way delete does; for example, "class/5" gives "_id = 5 AND
     * (<selection>)".
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        int affected = 0;
        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASS_DIR:
                affected = db.update("class",
                        values,
                        selection,
                        selectionArgs);
                break;
            case CODE_CLASS_ID:
                String newSelection = "_id = " + uri
                        .getPathSegments()
                        .get(1);
                if (selection != null) {
                    newSelection += (" AND (" + selection + ")");
                }
                affected = db.update("class", values,
                        newSelection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }

    /**
     * The single-row case puts "_id=<n>" into the builder's own where clause, which the builder
     * combines with the caller's selection; for "class/5" only row 5 can be returned.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("class");

        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASS_DIR:
                builder.setProjectionMap(PROJECTION_MAP);
                break;
            case CODE_CLASS_ID:
                builder.setProjectionMap(PROJECTION_MAP);
                builder.appendWhere("_id"
                        + '='
                        + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String orderby;
        // An empty or null sortOrder falls back to order_id ascending.
        if (TextUtils.isEmpty(sortOrder)) {
            orderby = "order_id asc";
        } else {
            orderby = sortOrder;
        }

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, orderby);
        // Registering the cursor on the requested URI lets a later notifyChange on that URI tell
        // the cursor's observers to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
