/*
 * Holds one chooseclass row as public fields and writes it through the ContentResolver to
 * ChooseClassContract.CONTENT_URI. insert2 puts every mapped field into a new row. update2
 * rewrites only the descriptive and playback fields of the row that matches serverId and the
 * current group id from UserSettings. It leaves subjectId, classId, download status, sizes, the
 * isDown and isClick flags and localPath as stored. Both methods do nothing when given a null
 * Context.
 */
package com.welvivio.teachercert.view.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welvivio.teachercert.view.common.UserSettings;

public class ChooseClassRecord
{
	/**
	 * Status codes 0 to 5. downloadStatus is stored as a plain int, and this class never checks it
	 * against these values.
	 */
	public final static int STATUS_IDLE = 0;
	public final static int STATUS_WAITING = 1;
	public final static int STATUS_DOWNLOADING = 2;
	public final static int STATUS_PAUSED = 3;
	public final static int STATUS_FINISHED = 4;
	public final static int STATUS_FAILED = 5;
	
	public int serverId; 	
	public int subjectId;
    public int classType;
    public int classId;
    public int examId;
    public String examName;
    public String lessonName;
    public String subjectName;
    public String classTypeName;
    public int playTime;
    public String duration;
    public String playStopUrl;
    public String user;
    public int downloadStatus;
    public int isDown;
    public int isClick;
    public long totalSize;
	public long downloadSize;
	public String localPath;
	public String data0;
	
	/**
	 * Returns the resolver's Uri for the new row, or null when context is null. _ID is left for
	 * the provider to assign, and DATA1 to DATA4 are not written.
	 */
	public Uri insert2(Context context)
	{
		Uri insertedUri = null;
		if (context == null)
		{
			return insertedUri;			
		}
		ContentValues values = new ContentValues();
		values.put(ChooseClassContract.ChooseClassColumns.SERVER_ID, serverId);
		values.put(ChooseClassContract.ChooseClassColumns.SUBJECT_ID, subjectId);
		values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE, classType);
		values.put(ChooseClassContract.ChooseClassColumns.CLASS_ID, classId);
		values.put(ChooseClassContract.ChooseClassColumns.EXAM_ID, examId);
		values.put(ChooseClassContract.ChooseClassColumns.EXAM_NAME, examName);
		values.put(ChooseClassContract.ChooseClassColumns.LESSON_NAME, lessonName);
		values.put(ChooseClassContract.ChooseClassColumns.SUBJECT_NAME, subjectName);
		values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE_NAME, classTypeName);
		values.put(ChooseClassContract.ChooseClassColumns.PLAY_TIME, playTime);
		values.put(ChooseClassContract.ChooseClassColumns.DURATION, duration);
		values.put(ChooseClassContract.ChooseClassColumns.PLAY_STOP_URL, playStopUrl);
		// The user column comes from the user field here, while update2 matches rows by
		// UserSettings.getGroupId(). update2 therefore reaches this row only when the stored user
		// equals that group id.
		values.put(ChooseClassContract.ChooseClassColumns.USER, user);
		values.put(ChooseClassContract.ChooseClassColumns.DOWNLOAD_STATUS, downloadStatus);
		values.put(ChooseClassContract.ChooseClassColumns.IS_DOWN, isDown);
		values.put(ChooseClassContract.ChooseClassColumns.IS_CLICK, isClick);
		values.put(ChooseClassContract.ChooseClassColumns.DOWNLOAD_SIZE, downloadSize);
		values.put(ChooseClassContract.ChooseClassColumns.TOTAL_SIZE, totalSize);
		values.put(ChooseClassContract.ChooseClassColumns.LOCAL_PATH, localPath);
		values.put(ChooseClassContract.ChooseClassColumns.DATA0, data0);
		
		insertedUri = context.getContentResolver().insert(ChooseClassContract.CONTENT_URI, values);
		return insertedUri;
	}
	
	/**
	 * The resolver's affected-row count is discarded, so an update that matches no row goes
	 * unnoticed by the caller.
	 */
	public void update2(Context context)
	{
		if (context == null)
		{
			return;			
		}
		ContentValues values = new ContentValues();
		// SERVER_ID is rewritten with the same value the selection matches on, so it stays
		// unchanged.
		values.put(ChooseClassContract.ChooseClassColumns.SERVER_ID, serverId);
		values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE, classType);
		values.put(ChooseClassContract.ChooseClassColumns.EXAM_ID, examId);
		values.put(ChooseClassContract.ChooseClassColumns.EXAM_NAME, examName);
		values.put(ChooseClassContract.ChooseClassColumns.LESSON_NAME, lessonName);
		values.put(ChooseClassContract.ChooseClassColumns.SUBJECT_NAME, subjectName);
		values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE_NAME, classTypeName);
		values.put(ChooseClassContract.ChooseClassColumns.PLAY_TIME, playTime);
		values.put(ChooseClassContract.ChooseClassColumns.DURATION, duration);
		values.put(ChooseClassContract.ChooseClassColumns.PLAY_STOP_URL, playStopUrl);
		values.put(ChooseClassContract.ChooseClassColumns.DATA0, data0);
		// USER is set from the user field even though the row is selected by group id, so after
		// the update the row carries whatever user this record holds.
		values.put(ChooseClassContract.ChooseClassColumns.USER, user);
		
		// Example: serverId 42 and group id 7 give the selection server_id=42 and user=? with
		// argument "7". serverId is an int, so it is concatenated without quotes, while the group
		// id is bound as an argument.
		context.getContentResolver().update(
				ChooseClassContract.CONTENT_URI, 
				values, 
				ChooseClassContract.ChooseClassColumns.SERVER_ID + "=" + serverId + " and " + 
				ChooseClassContract.ChooseClassColumns.USER + "=?", 
				new String[] { String.valueOf(UserSettings.getGroupId()) });
	}
}
