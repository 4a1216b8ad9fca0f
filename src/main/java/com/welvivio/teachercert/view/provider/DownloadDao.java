package com.welvivio.teachercert.view.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.utils.CommonUtils;
import com.welvivio.teachercert.view.utils.LogUtils;
import com.welvivio.teachercert.view.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static data-access helper for the download table. Every query and update is
 * restricted to the rows of the current user.
 */
public class DownloadDao {

    /**
     * Returns true if a record exists for this server_id under the current user.
     * The third argument is not used.
     */
    public static boolean hasRecord(Context mContext, int serverId, int examId) {
        if (mContext == null) {
            return false;
        }

        boolean recordExist = false;
        ContentResolver mContentResolver = mContext.getContentResolver();
        // Only _id is fetched because only existence is needed.
        Cursor mCursor = mContentResolver.query(ChooseClassContract.CONTENT_URI, new String[]{"_id"},
                "user='" + UserSettings.getGroupId() + "' and server_id=" + serverId,
                null, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                // Existence depends on a positive _id in the first matching row, so a missing row
                // and an _id of 0 both read as false.
                recordExist = (mCursor.getInt(mCursor.getColumnIndex("_id")) > 0);
            }
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return recordExist;
    }

    /**
     * Returns the set of distinct subjects that have isdown == 5 for the current
     * user, preserving insertion order.
     */
    public static List<ChooseClassRecord> getSubjects(Context mContext) {
        // Null means a null context. An empty list means no cursor or no matching rows.
        List<ChooseClassRecord> mList = null;
        if (mContext != null) {
            mList = new ArrayList<>();
            List<Integer> temp = new ArrayList<>();

            ContentResolver mContentResolver = mContext.getContentResolver();
            Cursor mCursor = mContentResolver.query(ChooseClassContract.CONTENT_URI, null,
                    "isdown=5 and user='" + UserSettings.getGroupId() + "'",
                    null, null);
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    ChooseClassRecord mInfo = new ChooseClassRecord();
                    mInfo.subjectId = mCursor.getInt(mCursor.getColumnIndex("subject_id"));
                    mInfo.subjectName = mCursor.getString(mCursor.getColumnIndex("subject_name"));
                    // Keeps one entry per subject_id in cursor order, with the first row's name.
                    if (!temp.contains(mInfo.subjectId)) {
                        temp.add(mInfo.subjectId);
                        mList.add(mInfo);
                    }
                }
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mList;
    }

    /**
     * Returns the distinct class types for a given class id that have isdown == 5
     * for the current user, preserving insertion order.
     */
    public static List<ChooseClassRecord> getClassTypes(Context mContext, int subjectId) {
        List<ChooseClassRecord> mList = null;
        if (mContext != null) {
            mList = new ArrayList<>();
            List<Integer> temp = new ArrayList<>();

            ContentResolver mContentResolver = mContext.getContentResolver();
            // The argument is compared with class_id, and the record's subjectId field receives
            // class_id below.
            Cursor mCursor = mContentResolver.query(ChooseClassContract.CONTENT_URI, null,
                    "class_id=" + subjectId + " and "
                            + "isdown=5"
                            + " and user='" + UserSettings.getGroupId() + "'", null, null);
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    ChooseClassRecord mInfo = new ChooseClassRecord();
                    mInfo.subjectId = mCursor.getInt(mCursor.getColumnIndex("class_id"));
                    mInfo.subjectName = mCursor.getString(mCursor.getColumnIndex("subject_name"));
                    mInfo.classType = mCursor.getInt(mCursor.getColumnIndex("class_type"));
                    mInfo.classTypeName = mCursor.getString(mCursor.getColumnIndex("class_type_name"));

                    mInfo.downloadStatus = mCursor.getInt(mCursor.getColumnIndex("download_status"));
                    mInfo.downloadSize = mCursor.getLong(mCursor.getColumnIndex("download_size"));

                    // Keeps one entry per class_type. The first row seen for a type supplies its
                    // name, status and size, and later rows of the same type are dropped.
                    if (!temp.contains(mInfo.classType)) {
                        temp.add(mInfo.classType);
                        mList.add(mInfo);
                    }
                }
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mList;
    }

    /**
     * Reads the record at the given cursor position. Returns an empty record when
     * the cursor is null or the position cannot be reached.
     */
    public static ChooseClassRecord readRecord(Cursor mCursor, int index) {
        ChooseClassRecord mRecord = new ChooseClassRecord();
        // moveToPosition fails for a negative index or one past the last row, and the record then
        // keeps its default values. The cursor stays at the new position and is not closed here.
        if (mCursor != null && mCursor.moveToPosition(index)) {
            mRecord.serverId = mCursor.getInt(mCursor.getColumnIndex("server_id"));
            mRecord.subjectId = mCursor.getInt(mCursor.getColumnIndex("subject_id"));
            mRecord.classType = mCursor.getInt(mCursor.getColumnIndex("class_type"));
            mRecord.classId = mCursor.getInt(mCursor.getColumnIndex("class_id"));

            mRecord.lessonName = mCursor.getString(mCursor.getColumnIndex("lesson_name"));
            mRecord.subjectName = mCursor.getString(mCursor.getColumnIndex("subject_name"));
            mRecord.classTypeName = mCursor.getString(mCursor.getColumnIndex("class_type_name"));

            mRecord.playTime = mCursor.getInt(mCursor.getColumnIndex("play_time"));
            mRecord.playStopUrl = mCursor.getString(mCursor.getColumnIndex("tstopurl"));
            mRecord.duration = mCursor.getString(mCursor.getColumnIndex("shichang"));

            mRecord.downloadStatus = mCursor.getInt(mCursor.getColumnIndex("download_status"));
            mRecord.isDown = mCursor.getInt(mCursor.getColumnIndex("isdown"));
            mRecord.downloadSize = mCursor.getLong(mCursor.getColumnIndex("download_size"));
            mRecord.totalSize = mCursor.getLong(mCursor.getColumnIndex("total_size"));

            mRecord.localPath = mCursor.getString(mCursor.getColumnIndex("local_path"));
            mRecord.data0 = mCursor.getString(mCursor.getColumnIndex("data0"));
        }
        return mRecord;
    }

    /**
     * Returns {totalSize, count, finishedCount} for records matching subject +
     * optional class type. Returns null when context is null, an empty list when
     * the query yields no cursor.
     */
    public static List<Long> getDownloadStats(Context mContext, int subjectId, int classType) {
        List<Long> mList = null;
        if (mContext != null) {
            mList = new ArrayList<>();
            // The size is summed in a long, so many rows cannot overflow int.
            long size = 0, num = 0, finishedNum = 0;
            String where = "subject_id=" + subjectId + " and "
                    + "isdown=5" + " and user='" + UserSettings.getGroupId() + "'";
            // A classType of zero or below drops the class_type filter, so the figures cover every
            // class type of the subject.
            if (classType > 0) {
                where = where + " and class_type=" + classType;
            }
            Cursor mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    where, null, null);
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    ChooseClassRecord mInfo = new ChooseClassRecord();
                    mInfo.downloadStatus = mCursor.getInt(mCursor.getColumnIndex("download_status"));
                    mInfo.downloadSize = mCursor.getLong(mCursor.getColumnIndex("download_size"));

                    size = size + mInfo.downloadSize;
                    num++;
                    if (mInfo.downloadStatus == 4) {
                        finishedNum++;
                    }
                }
                // Callers read the result by position: index 0 is the summed download_size, 1 the
                // row count, 2 the rows with status 4. For example, rows of size 100 (status 4)
                // and 250 (status 1) give [350, 2, 1]. A cursor with no rows gives [0, 0, 0], and
                // no cursor gives an empty list.
                mList.add(size);
                mList.add(num);
                mList.add(finishedNum);
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mList;
    }

    /**
     * Cursor of records matching subject + class type + user.
     * Cursor owned by caller.
     */
    public static Cursor queryBySubjectAndType(Context mContext, int subjectId, int classType) {
        Cursor mCursor = null;
        if (mContext != null) {
            mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    "subject_id=" + subjectId + " and "
                            + "isdown=5 and "
                            + "class_type=" + classType
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null, null);
        }
        return mCursor;
    }

    /**
     * Cursor of records whose download status is neither 4 nor 0 for the current user.
     * Cursor owned by caller.
     */
    public static Cursor queryUnfinished(Context mContext) {
        Cursor mCursor = null;
        if (mContext != null) {
            // Every status except 4 and 0 is returned, so statuses 1, 2, 3 and any other value are
            // included.
            mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    "download_status!=4 and "
                            + "download_status!=0"
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null, null);
        }
        return mCursor;
    }

    /**
     * Cursor of finished records matching class id + class type + user.
     * Cursor owned by caller.
     */
    public static Cursor queryFinishedByClass(Context mContext, int classId, int classType) {
        Cursor mCursor = null;
        if (mContext != null) {
            mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    "class_id=" + classId + " and "
                            + "download_status=4 and "
                            + "class_type=" + classType
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null, null);
        }
        return mCursor;
    }

    /**
     * Deletes finished records matching the given server ids under the current user.
     */
    public static void deleteFinished(Context mContext, ArrayList<Integer> examIds) {
        if (mContext != null) {
            // One delete runs per id, and a row is removed only when its status is 4. examIds must
            // not be null.
            for (int i = 0; i < examIds.size(); i++) {
                mContext.getContentResolver().delete(ChooseClassContract.CONTENT_URI,
                        "server_id=" + String.valueOf(examIds.get(i))
                                + " and download_status=4"
                                + " and user='" + UserSettings.getGroupId() + "'",
                        null);
            }
            // The toast is shown once after the loop, whether or not any row was deleted, and also
            // for an empty list.
            ToastUtils.showToast("删除成功");
        }
    }

    /**
     * Cursor of records whose download status is {@code 1} for the current user.
     * Cursor owned by caller.
     */
    public static Cursor queryWaiting(Context mContext) {
        Cursor mCursor = null;
        if (mContext != null) {
            mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    "download_status=1"
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null, null);
        }
        return mCursor;
    }

    /**
     * List of finished records matching class id + class type + user, mapped to
     * {@link ChooseClassRecord}.
     */
    public static List<ChooseClassRecord> getFinishedByClass(Context mContext, int classId, int classType) {
        List<ChooseClassRecord> mList = null;
        if (mContext != null) {
            mList = new ArrayList<>();
            Cursor mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    "class_id=" + classId + " and "
                            + "download_status=4 and "
                            + "class_type=" + classType
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null, null);
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    ChooseClassRecord mInfo = new ChooseClassRecord();
                    mInfo.serverId = mCursor.getInt(mCursor.getColumnIndex("server_id"));
                    mInfo.subjectId = mCursor.getInt(mCursor.getColumnIndex("subject_id"));
                    mInfo.classType = mCursor.getInt(mCursor.getColumnIndex("class_type"));
                    mInfo.classId = mCursor.getInt(mCursor.getColumnIndex("class_id"));

                    mInfo.lessonName = mCursor.getString(mCursor.getColumnIndex("lesson_name"));
                    mInfo.subjectName = mCursor.getString(mCursor.getColumnIndex("subject_name"));
                    mInfo.classTypeName = mCursor.getString(mCursor.getColumnIndex("class_type_name"));

                    mInfo.playTime = mCursor.getInt(mCursor.getColumnIndex("play_time"));
                    mInfo.playStopUrl = mCursor.getString(mCursor.getColumnIndex("tstopurl"));
                    mInfo.duration = mCursor.getString(mCursor.getColumnIndex("shichang"));

                    mInfo.downloadStatus = mCursor.getInt(mCursor.getColumnIndex("download_status"));
                    mInfo.isDown = mCursor.getInt(mCursor.getColumnIndex("isdown"));
                    mInfo.downloadSize = mCursor.getLong(mCursor.getColumnIndex("download_size"));
                    mInfo.totalSize = mCursor.getLong(mCursor.getColumnIndex("total_size"));
                    mInfo.data0 = mCursor.getString(mCursor.getColumnIndex("data0"));
                    mInfo.localPath = mCursor.getString(mCursor.getColumnIndex("local_path"));

                    mList.add(mInfo);
                }
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mList;
    }

    /**
     * Cursor of records matching subject + isdown + user, grouped by class id.
     * The group clause is appended to the selection itself.
     * Cursor owned by caller.
     */
    public static Cursor queryGroupedBySubject(Context mContext, int subjectId) {
        Cursor mCursor = null;
        if (mContext != null) {
            // The ')' after the user test and the '(' before class_id balance against the
            // parentheses the selection is wrapped in when the query is built, so the text between
            // them acts as a GROUP BY class_id. Adding or removing either parenthesis, or putting
            // more filters after it, changes the statement. One row comes back per class_id, and
            // which row of a group supplies the other columns is up to the database.
            String where = "subject_id=" + subjectId + " and "
                    + "isdown=5" + " and user='" + UserSettings.getGroupId() + "')"
                    + "group by (class_id";
            mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null, where, null, null);
        }
        return mCursor;
    }

    /**
     * Returns the populated ChooseClassRecord for the given server_id under the
     * current user, or null when context is null. Empty record when no row.
     */
    public static ChooseClassRecord getRecord(Context mContext, int serverId) {
        // Null only for a null context. A missing row gives a record with default fields.
        ChooseClassRecord mRecord = null;
        if (mContext != null) {
            mRecord = new ChooseClassRecord();
            Cursor mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    "user='" + UserSettings.getGroupId() + "' and server_id=" + serverId,
                    null, null);
            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    mRecord.serverId = mCursor.getInt(mCursor.getColumnIndex("server_id"));
                    mRecord.subjectId = mCursor.getInt(mCursor.getColumnIndex("subject_id"));
                    mRecord.classType = mCursor.getInt(mCursor.getColumnIndex("class_type"));
                    mRecord.classId = mCursor.getInt(mCursor.getColumnIndex("class_id"));

                    mRecord.lessonName = mCursor.getString(mCursor.getColumnIndex("lesson_name"));
                    mRecord.subjectName = mCursor.getString(mCursor.getColumnIndex("subject_name"));
                    mRecord.classTypeName = mCursor.getString(mCursor.getColumnIndex("class_type_name"));

                    mRecord.playTime = mCursor.getInt(mCursor.getColumnIndex("play_time"));
                    mRecord.playStopUrl = mCursor.getString(mCursor.getColumnIndex("tstopurl"));
                    mRecord.duration = mCursor.getString(mCursor.getColumnIndex("shichang"));

                    mRecord.downloadStatus = mCursor.getInt(mCursor.getColumnIndex("download_status"));
                    mRecord.isDown = mCursor.getInt(mCursor.getColumnIndex("isdown"));
                    mRecord.downloadSize = mCursor.getLong(mCursor.getColumnIndex("download_size"));
                    mRecord.totalSize = mCursor.getLong(mCursor.getColumnIndex("total_size"));
                    mRecord.localPath = mCursor.getString(mCursor.getColumnIndex("local_path"));
                    mRecord.data0 = mCursor.getString(mCursor.getColumnIndex("data0"));
                    mRecord.isClick = mCursor.getInt(mCursor.getColumnIndex("isclick"));
                    // A null local_path becomes "" so callers need no null check. When no row
                    // matches, the field keeps its default.
                    if (mRecord.localPath == null) {
                        mRecord.localPath = "";
                    }
                }
            }
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mRecord;
    }

    public static boolean isClicked(Context mContext, int serverId) {
        // Unlike the other readers, this one does not check the context for null, so callers must
        // not pass null.
        Cursor mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                "user='" + UserSettings.getGroupId() + "' and server_id=" + serverId,
                null, null);
        int focus = 0;
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                focus = mCursor.getInt(mCursor.getColumnIndex("isclick"));
            }
        }
        if (mCursor != null) {
            mCursor.close();
        }
        // Only an isclick of exactly 1 counts as clicked. Zero, any other value, or a missing row
        // all give false.
        return (focus == 1);
    }

    /**
     * Translates a comma separated list of digit indices into letters (0→A …
     * 9→J). When {@code comma} is true the letters are joined with commas,
     * otherwise concatenated.
     */
    public static String mapDigitsToLetters(String str, boolean comma) {
        String result = "";
        // "-1" is treated like empty input and gives "".
        if (!TextUtils.isEmpty(str) && !str.equals("-1")) {
            Map<String, String> mMap = new LinkedHashMap<>();
            mMap.put("0", "A");
            mMap.put("1", "B");
            mMap.put("2", "C");
            mMap.put("3", "D");
            mMap.put("4", "E");
            mMap.put("5", "F");
            mMap.put("6", "G");
            mMap.put("7", "H");
            mMap.put("8", "I");
            mMap.put("9", "J");
            List<String> mList = new ArrayList<>();
            // split drops trailing empty tokens, so "0,1," maps like "0,1". Each token must be one
            // digit with no spaces. Anything else, such as "10" or " 1", is not in the map, yields
            // null and is joined as the text "null". For example, "0,2,3" gives "A,C,D" with
            // commas or "ACD" without.
            List<String> nList = Arrays.asList(str.split(","));
            for (int i = 0; i < nList.size(); i++) {
                mList.add(mMap.get(nList.get(i)));
            }
            if (comma) {
                result = joinWithSeparator(mList, ",");
            } else {
                result = joinWithSeparator(mList, "");
            }
        }
        return result;
    }

    /**
     * Joins a list using the given separator, without a trailing separator.
     */
    private static String joinWithSeparator(List<String> list, String comma) {
        if (list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Each element is followed by the separator, and the last separator is cut off after
            // the loop. An empty separator cuts nothing. ["A","B"] with "," builds "A,B," and
            // returns "A,B".
            sb.append(String.valueOf(list.get(i))).append(comma);
        }
        // Strip the trailing separator.
        return sb.substring(0, sb.length() - comma.length());
    }

    /**
     * Cursor of records with download_status = 1 for the current user.
     * Cursor owned by caller.
     */
    public static Cursor queryQueued(Context mContext) {
        Cursor mCursor = null;
        if (mContext != null) {
            // Uses the same status=1 filter as queryWaiting, with the status test in parentheses.
            String where = "user='" + UserSettings.getGroupId() + "' and (download_status=1" + ")";
            mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    where, null, null);
        }
        return mCursor;
    }

    /**
     * Cursor of records with download_status = 3 for the current user.
     * Cursor owned by caller.
     */
    public static Cursor queryPaused(Context mContext) {
        Cursor mCursor = null;
        if (mContext != null) {
            String where = "user='" + UserSettings.getGroupId() + "' and (download_status=3" + ")";
            mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null,
                    where, null, null);
        }
        return mCursor;
    }

    /**
     * Copies the current user's rows with download status 1, 2, 3 or 4 from the
     * course table into the download table, skipping rows that already exist.
     * Returns the class ids of all rows read, each followed by a comma. Errors
     * are logged.
     */
    public static String upgradeLegacyRecords(Context mContext) {
        String class_ids = null;
        if (mContext == null) {
            return "";
        }

        String where = "user='" + UserSettings.getGroupId() + "' and (download_status=1" + " or download_status=2" + " or download_status=4" + " or download_status=3" + ")";
        class_ids = "";
        Cursor mCursor = null;
        try {
            mCursor = mContext.getContentResolver().query(CourseContract.CONTENT_URI, null,
                    where, null, null);
            if (mCursor != null) {
                ChooseClassRecord mInfo = null;
                while (mCursor.moveToNext()) {
                    mInfo = new ChooseClassRecord();
                    mInfo.serverId = mCursor.getInt(mCursor.getColumnIndex("server_id"));
                    mInfo.examId = mCursor.getInt(mCursor.getColumnIndex("exam_id"));
                    mInfo.subjectId = mCursor.getInt(mCursor.getColumnIndex("subject_id"));
                    mInfo.classId = mCursor.getInt(mCursor.getColumnIndex("class_id"));
                    mInfo.playStopUrl = mCursor.getString(mCursor.getColumnIndex("tstopurl"));

                    mInfo.lessonName = mCursor.getString(mCursor.getColumnIndex("name"));
                    mInfo.downloadStatus = mCursor.getInt(mCursor.getColumnIndex("download_status"));
                    mInfo.downloadSize = mCursor.getLong(mCursor.getColumnIndex("download_size"));
                    mInfo.totalSize = mCursor.getLong(mCursor.getColumnIndex("total_size"));
                    // play_time is read as a long and narrowed to int to fit the record field.
                    mInfo.playTime = (int) mCursor.getLong(mCursor.getColumnIndex("play_time"));
                    mInfo.localPath = mCursor.getString(mCursor.getColumnIndex("local_path"));
                    mInfo.data0 = mCursor.getString(mCursor.getColumnIndex("data0"));

                    // isdown is set to 5 because the subject, class-type and stats queries only
                    // select isdown=5 rows, so copied rows show up in those lists.
                    mInfo.isDown = 5;
                    mInfo.isClick = 0;
                    mInfo.user = UserSettings.getGroupId();

                    // A row that already exists for this server_id under the current user is
                    // skipped, so running the upgrade twice adds no duplicates. The class id
                    // passed here is not read by hasRecord.
                    if (!hasRecord(mContext, mInfo.serverId, mInfo.classId)) {
                        mInfo.insert2(mContext);
                    }
                    // Every row read adds its class id, including skipped rows and repeats. Two
                    // rows of class 7 give "7,7,".
                    class_ids = class_ids + mInfo.classId + ",";
                }

                if (mCursor != null) {
                    mCursor.close();
                }
            }
        } catch (Exception e) {
            // Any exception ends the copy, and the ids gathered up to that point are still
            // returned.
            LogUtils.error("onUpgradeOne", e.toString());
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return class_ids;

    }

    /**
     * Updates only the {@code data0} column of the row with the given server_id
     * for the current user. No-op when context is null.
     */
    public static void setExtraData(Context mContext, int examId, int serverId) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            // The examId is stored as text in data0 of the row whose server_id matches.
            values.put("data0", String.valueOf(examId));
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + serverId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Updates only the {@code download_size} column of the row with the given
     * server_id for the current user. No-op when context is null.
     */
    public static void setDownloadSize(Context mContext, int examId, long downloadSize) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            values.put("download_size", downloadSize);
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + examId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Updates only the {@code total_size} column of the row with the given
     * server_id for the current user. No-op when context is null.
     */
    public static void setTotalSize(Context mContext, int examId, long totalSize) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            values.put("total_size", totalSize);
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + examId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Updates only the {@code download_status} column of the row with the given
     * server_id for the current user. No-op when context is null.
     */
    public static void setDownloadStatus(Context mContext, int examId, int downloadStatus) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            values.put("download_status", downloadStatus);
            // As in the other setters, the examId argument is matched against server_id.
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + examId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Updates only the {@code isdown} column of the row with the given
     * server_id for the current user. No-op when context is null.
     */
    public static void setIsDown(Context mContext, int examId, int isDown) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            values.put("isdown", isDown);
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + examId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Updates only the {@code local_path} column of the row with the given
     * server_id for the current user. No-op when context is null.
     */
    public static void setLocalPath(Context mContext, int examId, String localPath) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            values.put("local_path", localPath);
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + examId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Updates only the {@code isclick} column of the row with the given
     * server_id for the current user. No-op when context is null.
     */
    public static void setClicked(Context mContext, int focus, int serverId) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            values.put("isclick", focus);
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + serverId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Updates only the {@code play_time} column of the row with the given
     * server_id for the current user. The record name is not used.
     * No-op when context is null.
     */
    public static void setPlayTime(Context mContext, int serverId, String recordName, long playTime) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            // Stored from a long. getPlayTime reads this column with getInt.
            values.put("play_time", playTime);
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + serverId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }

    }

    /**
     * Reads the stored play time for the given server id.
     * Returns {@code -1} when context is null or no row matches.
     */
    public static int getPlayTime(Context mContext, int serverId) {
        if (mContext == null) {
            return -1;
        }

        // -1 tells "no row" apart from a stored play time of 0.
        int playTime = -1;
        ContentResolver mContentResolver = mContext.getContentResolver();
        Cursor mCursor = mContentResolver.query(ChooseClassContract.CONTENT_URI, null,
                "user='" + UserSettings.getGroupId() + "' and server_id=" + serverId,
                null, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                playTime = mCursor.getInt(mCursor.getColumnIndex("play_time"));
            }
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return playTime;

    }

    /**
     * Extracts the token embedded in a play-stop url by locating the marker
     * {@code 67AE89F2DA8AA679_} and reading the next 32 characters. Returns
     * {@code null} when the url is empty or the marker is absent.
     */
    public static String extractToken(String url) {
        String token = null;

        if (!(TextUtils.isEmpty(url))) {
            // Only the first occurrence of the marker is used.
            if (url.contains("67AE89F2DA8AA679_")) {
                int begIndex = url.indexOf("67AE89F2DA8AA679_") + "67AE89F2DA8AA679_".length();
                int length = 32;
                // At least 32 characters must follow the marker. A shorter tail makes substring
                // throw StringIndexOutOfBoundsException instead of returning null.
                token = url.substring(begIndex, begIndex + length);
            }
        }

        return token;

    }

    /**
     * Deletes the local file and resets the download fields of the row to
     * zero/empty. No-op when context is null.
     */
    public static void resetDownload(Context mContext, int examId, String localPath) {
        if (mContext != null) {
            // The file is deleted before the row is reset. Afterwards the row has status 0 and
            // isdown 0, so it no longer matches any isdown=5 query or any of the status queries
            // above.
            CommonUtils.deleteFile(localPath);
            ContentValues values = new ContentValues();
            values.put("download_status", 0);
            values.put("isdown", 0);
            values.put("local_path", "");
            values.put("download_size", 0);
            values.put("total_size", 0);
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                    "server_id=" + examId
                            + " and user='" + UserSettings.getGroupId() + "'",
                    null);
        }
    }

    /**
     * Returns the first record (by cursor order) whose download status is
     * {@code 3} for the current user, or {@code null} when none match or
     * context is null.
     */
    public static ChooseClassRecord getFirstFinished(Context mContext) {
        if (mContext == null) {
            return null;
        }

        ChooseClassRecord mRecord = null;
        String where = "user='" + UserSettings.getGroupId() + "' and download_status=3";
        Cursor mCursor = mContext.getContentResolver().query(ChooseClassContract.CONTENT_URI, null, where, null, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                // The row is read again by server_id so the result is filled just as getRecord
                // fills it, including isclick and the non-null local_path. Only the first status-3
                // row in cursor order is used. This is the same status that queryPaused selects.
                mRecord = getRecord(mContext, mCursor.getInt(mCursor.getColumnIndex("server_id")));
            }
        }
        if (mCursor != null) {
            mCursor.close();
        }
        return mRecord;
    }

    /**
     * Sets the download status of all records with status 1 or 3 for the
     * current user to 2. No-op when context is null.
     */
    public static void pauseAll(Context mContext) {
        if (mContext != null) {
            ContentValues values = new ContentValues();
            values.put("download_status", 2);
            // Only statuses 1 and 3 move to 2. Rows in status 4 or 0 keep their status.
            String where = "user='" + UserSettings.getGroupId() + "' and (download_status=1 or "
                    + "download_status=3)";
            mContext.getContentResolver().update(ChooseClassContract.CONTENT_URI, values, where, null);
        }
    }

}
