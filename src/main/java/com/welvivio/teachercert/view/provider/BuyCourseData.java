/*
 * Holds one purchased-course record and writes it through the ContentResolver to the provider
 * behind BuyCourseContract.CONTENT_URI. saveToProvider inserts a new row, and updateInProvider
 * rewrites the rows matching serverId and the current group id. Both methods build the same eleven
 * column values from the fields. The user column is always filled from UserSettings.getGroupId()
 * rather than from the user field, so a saved record is later updated under the same group.
 * Equality and hashing are derived from the toString text.
 */
package com.welvivio.teachercert.view.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welvivio.teachercert.view.common.UserSettings;

public class BuyCourseData {
    public int serverId;
    /**
     * Only reported by toString, and through it counted by equals and hashCode; neither provider
     * method writes it.
     */
    public String user;
    public String classId;
    public String className;
    public String directoryId;
    public String directoryName;
    public int examId;
    public String examName;
    public String subjectId;
    public String subjectName;
    public int type;

    public static final int ROW_TYPE_SINGLE = 1;

    public static final int ROW_TYPE_BATCH = 2;

    /**
     * Returns null without touching the provider when context is null; otherwise it returns
     * whatever insert gives back for the new row. The DATA0 to DATA4 columns are never set here.
     */
    public Uri saveToProvider(Context context) {
        Uri ret = null;
        if (context == null) {
            return null;
        }
        ContentValues values = new ContentValues();

        values.put(BuyCourseContract.BuyCourseColumns.SERVER_ID, this.serverId);
        values.put(BuyCourseContract.BuyCourseColumns.USER, UserSettings.getGroupId());
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_ID, this.classId);
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_NAME, this.className);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_ID, this.directoryId);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_NAME, this.directoryName);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_ID, this.examId);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_NAME, this.examName);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_ID, this.subjectId);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_NAME, this.subjectName);
        values.put(BuyCourseContract.BuyCourseColumns.TYPE, this.type);

        ContentResolver contentResolver = context.getContentResolver();
        ret = contentResolver.insert(BuyCourseContract.CONTENT_URI, values);

        return ret;

    }

    /**
     * Nothing is inserted when no row matches. The count returned by update is not kept, so the
     * caller gets no sign of how many rows changed.
     */
    public void updateInProvider(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();

        values.put(BuyCourseContract.BuyCourseColumns.SERVER_ID, this.serverId);
        values.put(BuyCourseContract.BuyCourseColumns.USER, UserSettings.getGroupId());
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_ID, this.classId);
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_NAME, this.className);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_ID, this.directoryId);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_NAME, this.directoryName);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_ID, this.examId);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_NAME, this.examName);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_ID, this.subjectId);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_NAME, this.subjectName);
        values.put(BuyCourseContract.BuyCourseColumns.TYPE, this.type);

        // serverId is concatenated into the SQL, while the group id is bound to the placeholder.
        // With serverId 12 the clause reads "server_id=12 and user=?".
        String where = BuyCourseContract.BuyCourseColumns.SERVER_ID + "=" + this.serverId
                + " and " + BuyCourseContract.BuyCourseColumns.USER + "=?";
        String[] whereArgs = new String[]{String.valueOf(UserSettings.getGroupId())};
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.update(BuyCourseContract.CONTENT_URI, values, where, whereArgs);
    }

    @Override
    public String toString() {
        // The exact text, including the ZYBuyCourseData prefix and the field order, defines
        // equality, so changing this format changes which objects equals treats as the same.
        return "ZYBuyCourseData{" +
                "serverId=" + serverId +
                ", user='" + user + '\'' +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", directoryId='" + directoryId + '\'' +
                ", directoryName='" + directoryName + '\'' +
                ", examId=" + examId +
                ", examName='" + examName + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Two records are equal when obj is a BuyCourseData and both render the same toString text, so
     * every listed field, including user, must match.
     */
    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj instanceof BuyCourseData) {
            if (this.toString().equals(obj.toString())) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Hashing the same text keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
