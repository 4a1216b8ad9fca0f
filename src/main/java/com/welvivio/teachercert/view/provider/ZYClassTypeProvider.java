/*
 * Exposes the "classtype" table of the shared DatabaseHelper database as a content provider.
 * URI_MATCHER sorts incoming URIs into the table URI and single-row URIs, and row-level delete,
 * update and query restrict to the _id from the path. insert takes only the table URI, completes
 * the row with defaults and answers with a URI under ClassTypeContract.CONTENT_URI. Writes call
 * notifyChange and query cursors watch the requested URI, so open cursors learn of changes;
 * results default to order_id ascending.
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
 * 班型表
 */

public class ZYClassTypeProvider extends ContentProvider {
    public static final String TAG = "ZYClasstypeProvider";

    /**
     * Authority "com.welvivio.teachercert.view.provider.classtype". Path "classtype" is the whole
     * table (code 1) and "classtype/#" is one row (code 2). Every method rejects an unmatched URI
     * with IllegalArgumentException.
     */
    private static final UriMatcher URI_MATCHER;
    private static final int CODE_CLASSTYPE_DIR = 1;
    private static final int CODE_CLASSTYPE_ID = 2;

    /**
     * Identity mapping of the columns query exposes; unlike the class table, it has no
     * classtype_id. A null projection returns all of these.
     */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        URI_MATCHER.addURI("com.welvivio.teachercert.view.provider.classtype", "classtype", CODE_CLASSTYPE_DIR);
        URI_MATCHER.addURI("com.welvivio.teachercert.view.provider.classtype", "classtype/#", CODE_CLASSTYPE_ID);

        PROJECTION_MAP = new HashMap<>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("server_id", "server_id");
        PROJECTION_MAP.put("user", "user");
        PROJECTION_MAP.put("exam_id", "exam_id");
        PROJECTION_MAP.put("subject_id", "subject_id");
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
     * Set once in onCreate; every method except getType reads it, so none of them may run before
     * onCreate.
     */
    private DatabaseHelper database;

    public ZYClassTypeProvider() {
    }

    @Override
    public boolean onCreate() {
        database = DatabaseHelper.getInstance(getContext());
        return true;
    }

    /**
     * Returns the dir type for "classtype" and the item type for "classtype/<n>"; any other URI
     * throws.
     */
    @Override
    public String getType(Uri uri) {
        String contentType = null;

        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASSTYPE_DIR:
                contentType = "vnd.android.cursor.dir/vnd.welvivio.teachercert.classtype";
                break;
            case CODE_CLASSTYPE_ID:
                contentType = "vnd.android.cursor.item/vnd.welvivio.teachercert.classtype";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        return contentType;
    }

    /**
     * Only the bare table URI is accepted; a URI carrying an id is rejected before any database
     * work.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validate the requested uri
        if (URI_MATCHER.match(uri) != CODE_CLASSTYPE_DIR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Works on a copy so the caller's values are not changed; null values still produce a full
        // row of defaults.
        ContentValues realValues = values != null ? new ContentValues(values) : new ContentValues();
        // Each absent column gets 0 if numeric or "" if text. A call with only order_id 2 yields
        // server_id 0, user 0, exam_id 0, subject_id 0, name "", icon_path "", order_id 2 and
        // empty data columns.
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
        // A row id of -1 signals failure; both -1 and 0 end in the SQLException below.
        long rowID = db.insert("classtype", "server_id", realValues);

        // If record is added successfully
        if (rowID > 0) {
            // Row 4 becomes ClassTypeContract.CONTENT_URI plus "/4", and the notification goes to
            // that URI.
            Uri newUri = ContentUris.withAppendedId(ClassTypeContract.CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    /**
     * A table URI with a null selection empties the table. notifyChange runs whether or not rows
     * were removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        int affected = 0;
        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASSTYPE_DIR:
                affected = db.delete("classtype",
                        selection,
                        selectionArgs);
                break;
            case CODE_CLASSTYPE_ID:
                // For "classtype/4" with selection "order_id>?", this becomes "_id = 4 AND
                // (order_id>?)". The caller's selectionArgs fill only their own placeholders.
                String newSelection = "_id = " + uri
                        .getPathSegments()
                        .get(1);
                if (selection != null) {
                    newSelection += (" AND (" + selection + ")");
                }
                affected = db.delete("classtype",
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
     * Values are applied as given, with no defaults. For "classtype/4" the selection is rebuilt as
     * "_id = 4", plus " AND (<selection>)" when the caller passed one.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        int affected = 0;
        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASSTYPE_DIR:
                affected = db.update("classtype",
                        values,
                        selection,
                        selectionArgs);
                break;
            case CODE_CLASSTYPE_ID:
                String newSelection = "_id = " + uri
                        .getPathSegments()
                        .get(1);
                if (selection != null) {
                    newSelection += (" AND (" + selection + ")");
                }
                affected = db.update("classtype", values,
                        newSelection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }

    /**
     * For "classtype/4" the builder's own where clause is "_id=4", joined with the caller's
     * selection, so at most row 4 matches.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("classtype");

        switch (URI_MATCHER.match(uri)) {
            case CODE_CLASSTYPE_DIR:
                builder.setProjectionMap(PROJECTION_MAP);
                break;
            case CODE_CLASSTYPE_ID:
                builder.setProjectionMap(PROJECTION_MAP);
                builder.appendWhere("_id"
                        + '='
                        + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String orderby;
        // A null or empty sortOrder means order_id ascending; any other value is used as given.
        if (TextUtils.isEmpty(sortOrder)) {
            orderby = "order_id asc";
        } else {
            orderby = sortOrder;
        }

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, orderby);
        // The cursor watches the requested URI, so a later notifyChange on it prompts observers to
        // requery.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
