/*
 * Exposes the purchased-course table through a content URI for the whole table and one for a
 * single numeric _id. Every write goes to the shared DatabaseHelper and then notifies the table
 * URI, which is also the URI each query cursor watches, so open cursors refresh after any change.
 * Single-row URIs become an _id condition joined with the caller's selection.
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

/**
 * 已购课程记录（BuyCourseData 读写）
 */
public class ZYBuyCourseProvider extends ContentProvider {

    private static final int CODE_DIR = 1;
    private static final int CODE_ID = 2;
    /**
     * The path alone matches the table, and the path plus '/#' matches one numeric row id.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(BuyCourseContract.AUTHORITY, BuyCourseContract.BASE_PATH, CODE_DIR);
        URI_MATCHER.addURI(BuyCourseContract.AUTHORITY, BuyCourseContract.BASE_PATH + "/#", CODE_ID);
    }

    private DatabaseHelper database;

    @Override
    public boolean onCreate() {
        database = DatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case CODE_DIR:
                return BuyCourseContract.CONTENT_TYPE_DIR;
            case CODE_ID:
                return BuyCourseContract.CONTENT_TYPE_ITEM;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (URI_MATCHER.match(uri) != CODE_DIR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Passing SERVER_ID as the null-column hack lets empty values still insert a row.
        long rowId = database.getWritableDatabase().insert(BuyCourseContract.BASE_PATH, BuyCourseContract.BuyCourseColumns.SERVER_ID, values);
        // SQLiteDatabase.insert returns -1 on failure, which ends in the SQLException below.
        if (rowId > 0) {
            Uri newUri = ContentUris.withAppendedId(BuyCourseContract.CONTENT_URI, rowId);
            // Notifies the table URI rather than newUri, so cursors opened on the whole table see
            // the insert.
            getContext().getContentResolver().notifyChange(BuyCourseContract.CONTENT_URI, null);
            return newUri;
        }
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int affected = database.getWritableDatabase().delete(BuyCourseContract.BASE_PATH, where(uri, selection), args(uri, selectionArgs));
        // Notifies even when no row matched.
        getContext().getContentResolver().notifyChange(BuyCourseContract.CONTENT_URI, null);
        return affected;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int affected = database.getWritableDatabase().update(BuyCourseContract.BASE_PATH, values, where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(BuyCourseContract.CONTENT_URI, null);
        return affected;
    }

    /**
     * 经 SQLiteQueryBuilder 查询，默认按考试 id 排序
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(BuyCourseContract.BASE_PATH);
        if (URI_MATCHER.match(uri) == CODE_ID) {
            // For a row URI the id goes straight into the builder's where clause, and
            // SQLiteQueryBuilder then joins the caller's selection with AND.
            builder.appendWhere(BuyCourseContract.BuyCourseColumns._ID + "=" + ContentUris.parseId(uri));
        } else if (URI_MATCHER.match(uri) != CODE_DIR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // TextUtils.isEmpty treats both null and an empty string as no order given.
        String orderBy = TextUtils.isEmpty(sortOrder) ? BuyCourseContract.DEFAULT_SORT_ORDER : sortOrder;
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, orderBy);
        // Watches the table URI that the write methods notify.
        cursor.setNotificationUri(getContext().getContentResolver(), BuyCourseContract.CONTENT_URI);
        return cursor;
    }

    //单行地址时按 _id 限定，_id 作为参数传入
    private static String where(Uri uri, String selection) {
        switch (URI_MATCHER.match(uri)) {
            case CODE_DIR:
                return selection;
            case CODE_ID:
                // Example: a URI ending in /5 with selection 'user=?' gives '_id=? AND (user=?)'.
                return BuyCourseContract.BuyCourseColumns._ID + "=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (URI_MATCHER.match(uri) != CODE_ID) {
            return selectionArgs;
        }
        // Prepends the id to the caller's arguments. With args {'u1'} and a URI ending in /5 the
        // result is {'5','u1'}, matching the order of the ? marks from where.
        int extra = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[extra + 1];
        all[0] = String.valueOf(ContentUris.parseId(uri));
        if (extra > 0) {
            System.arraycopy(selectionArgs, 0, all, 1, extra);
        }
        return all;
    }
}
