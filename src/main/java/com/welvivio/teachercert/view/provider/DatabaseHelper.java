/*
 * Opens the local SQLite database and creates its five tables the first time the file is made; the
 * providers obtain the helper through getInstance. Each table has an autoincrement _id, a
 * server_id, and five spare TEXT columns, data0 to data4.
 */
package com.welvivio.teachercert.view.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 课程、下载记录的本地库，各 Provider 共用一个实例
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "teachercert.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Appended to every table so that extra values can be stored without a schema change.
     */
    private static final String DATA_COLUMNS = "data0 TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT";

    private static DatabaseHelper instance;

    private final Context context;

    //一个应用（Application）一个实例
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Compares by identity: a call with a different application context replaces the stored
        // helper, otherwise the same helper is returned.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, so edits here do not reach
        // databases already on a device.
        db.execSQL("CREATE TABLE " + ClassContract.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " server_id INTEGER, user TEXT, exam_id INTEGER, subject_id INTEGER, classtype_id INTEGER,"
                + " name TEXT, order_id INTEGER, icon_path TEXT, " + DATA_COLUMNS + ")");
        db.execSQL("CREATE TABLE " + ClassTypeContract.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " server_id INTEGER, user TEXT, exam_id INTEGER, subject_id INTEGER,"
                + " name TEXT, order_id INTEGER, icon_path TEXT, " + DATA_COLUMNS + ")");
        db.execSQL("CREATE TABLE " + CourseContract.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " server_id INTEGER, user TEXT, exam_id INTEGER, subject_id INTEGER, classtype_id INTEGER, class_id INTEGER,"
                + " name TEXT, play_url TEXT, download_url TEXT, download_status INTEGER, download_size INTEGER,"
                + " total_size INTEGER, play_time INTEGER, tstopurl TEXT, icon_path TEXT, local_path TEXT, order_id INTEGER, "
                + DATA_COLUMNS + ")");
        // This table gives its status, click, size and isdown columns a default of 0, so inserts
        // may omit them.
        db.execSQL("CREATE TABLE " + ChooseClassContract.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " server_id INTEGER, subject_id INTEGER, class_type INTEGER, class_id INTEGER, exam_id INTEGER,"
                + " exam_name TEXT, lesson_name TEXT, subject_name TEXT, class_type_name TEXT, play_time INTEGER,"
                + " shichang TEXT, tstopurl TEXT, download_status INTEGER DEFAULT 0, isdown INTEGER DEFAULT 0,"
                + " isclick INTEGER DEFAULT 0, total_size INTEGER DEFAULT 0, download_size INTEGER DEFAULT 0,"
                + " local_path TEXT, user TEXT, " + DATA_COLUMNS + ")");
        // The table is named by BASE_PATH, the same name ZYBuyCourseProvider uses for its queries
        // and URI path.
        db.execSQL("CREATE TABLE " + BuyCourseContract.BASE_PATH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " server_id INTEGER, user TEXT, ClassId TEXT, ClassName TEXT, DirectoryId TEXT, DirectoryName TEXT,"
                + " ExamId INTEGER, ExamName TEXT, SubjectId TEXT, SubjectName TEXT, type INTEGER, " + DATA_COLUMNS + ")");
    }

    /**
     * Empty, so raising DATABASE_VERSION leaves existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
