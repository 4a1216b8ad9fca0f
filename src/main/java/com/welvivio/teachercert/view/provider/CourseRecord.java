/*
 * Carries one course row and writes it to CourseContract.CONTENT_URI through the ContentResolver.
 * insert5 stores ids, URLs, download progress, local path and play time under the current group id
 * from UserSettings. update5 later refreshes only the name, order, play URLs and play time of the
 * row matched by serverId and that group id. Download progress therefore survives updates.
 */
package com.welvivio.teachercert.view.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welvivio.teachercert.view.common.UserSettings;

import java.io.Serializable;

/**
 * All fields are primitives or Strings, so default Java serialization covers the whole record.
 */
public class CourseRecord implements Serializable
{
	/**
	 * Status codes 0 to 5, matching those in ChooseClassRecord; downloadStatus is stored without
	 * being checked against them.
	 */
	public final static int STATUS_IDLE = 0;
	public final static int STATUS_WAITING = 1;
	public final static int STATUS_DOWNLOADING = 2;
	public final static int STATUS_PAUSED = 3;
	public final static int STATUS_FINISHED = 4;
	public final static int STATUS_FAILED = 5;
	
	public int rowId;
	public int serverId;
	public int examId;
	public int subjectId;
	public int classTypeId;
	public int classId;
	public int orderId;
	public String name;
	public String playUrl;
	public String playStopUrl;
	public String downloadUrl;
	public String iconPath;
	public int downloadStatus;
	public long totalSize;
	public long downloadSize;
	public String localPath;
	public long playTime;
	
	/**
	 * Returns the new row's Uri, or null for a null context; rowId and iconPath are not written.
	 */
	public Uri insert5(Context context)
	{
		Uri insertedUri = null;
		if (context == null)
		{
			return insertedUri;			
		}
		
		ContentValues values = new ContentValues();
		values.put(CourseContract.CourseColumns.SERVER_ID, serverId);
		values.put(CourseContract.CourseColumns.EXAM_ID, examId);
		values.put(CourseContract.CourseColumns.SUBJECT_ID, subjectId);
		values.put(CourseContract.CourseColumns.CLASSTYPE_ID, classTypeId);
		values.put(CourseContract.CourseColumns.CLASS_ID, classId);
		values.put(CourseContract.CourseColumns.DOWNLOAD_URL, downloadUrl);
		values.put(CourseContract.CourseColumns.PLAY_URL, playUrl);
		values.put(CourseContract.CourseColumns.PLAY_STOP_URL, playStopUrl);
		values.put(CourseContract.CourseColumns.DOWNLOAD_STATUS, downloadStatus);
		values.put(CourseContract.CourseColumns.DOWNLOAD_SIZE, downloadSize);
		values.put(CourseContract.CourseColumns.TOTAL_SIZE, totalSize);
		values.put(CourseContract.CourseColumns.LOCAL_PATH, localPath);
		// playTime is a long here, while ChooseClassRecord writes its play time as an int to a
		// column of the same name.
		values.put(CourseContract.CourseColumns.PLAY_TIME, playTime);
		values.put(CourseContract.CourseColumns.NAME, name);
		values.put(CourseContract.CourseColumns.USER, UserSettings.getGroupId());
		values.put(CourseContract.CourseColumns.ORDER_ID, orderId);
		
		insertedUri = context.getContentResolver().insert(CourseContract.CONTENT_URI, values);
		return insertedUri;
	}
	
	/**
	 * downloadStatus, sizes and localPath are left as stored, so refreshing course details does
	 * not reset a download.
	 */
	public void update5(Context context)
	{
		if (context == null)
		{
			return;			
		}
		ContentValues values = new ContentValues();
		values.put(CourseContract.CourseColumns.NAME, name);
		values.put(CourseContract.CourseColumns.ORDER_ID, orderId);
		values.put(CourseContract.CourseColumns.PLAY_URL, playUrl);
		values.put(CourseContract.CourseColumns.PLAY_STOP_URL, playStopUrl);
		values.put(CourseContract.CourseColumns.PLAY_TIME, playTime);
		// Example: serverId 12 and group id 4 give the selection server_id=12 and user=? with
		// argument "4". The affected-row count is discarded, so an update that matches no row goes
		// unnoticed.
		context.getContentResolver().update(
				CourseContract.CONTENT_URI, 
				values, 
				CourseContract.CourseColumns.SERVER_ID + "=" + serverId + " and " + 
				CourseContract.CourseColumns.USER + "=?", 
				new String[] { String.valueOf(UserSettings.getGroupId()) });
	}
}
