/*
 * Carries one class row and writes it to ClassContract.CONTENT_URI through the ContentResolver,
 * tagging each row with the current group id from UserSettings. insert3 creates a row. update3
 * changes only the name and order of the row that has the same serverId and group id.
 */
package com.welvivio.teachercert.view.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welvivio.teachercert.view.common.UserSettings;

public class ClassRecord
{
	public int rowId; 	
	public int serverId;
	public int examId;
    public int subjectId;
    public int classTypeId;
    public String name;
    public int orderId;
    public String iconPath;
	
	/**
	 * Returns the new row's Uri, or null for a null context. rowId and iconPath are never written.
	 */
	public Uri insert3(Context context)
	{
		Uri insertedUri = null;
		if (context == null)
		{
			return insertedUri;			
		}
		
		ContentValues values = new ContentValues();
		values.put(ClassContract.ClassColumns.SERVER_ID, serverId);
		values.put(ClassContract.ClassColumns.EXAM_ID, examId);
		values.put(ClassContract.ClassColumns.SUBJECT_ID, subjectId);
		values.put(ClassContract.ClassColumns.CLASSTYPE_ID, classTypeId);
		values.put(ClassContract.ClassColumns.NAME, name);
		// The user column takes its value from UserSettings rather than from a field, so a later
		// update3 under the same group id finds this row.
		values.put(ClassContract.ClassColumns.USER, UserSettings.getGroupId());
		values.put(ClassContract.ClassColumns.ORDER_ID, orderId);
		
		insertedUri = context.getContentResolver().insert(ClassContract.CONTENT_URI, values);
		return insertedUri;
	}
	
	/**
	 * Only name and orderId change; the exam, subject and class-type ids keep their inserted
	 * values.
	 */
	public void update3(Context context)
	{
		if (context == null)
		{
			return;			
		}
		ContentValues values = new ContentValues();
		values.put(ClassContract.ClassColumns.NAME, name);
		values.put(ClassContract.ClassColumns.ORDER_ID, orderId);
		// Example: serverId 5 and group id 3 give the selection server_id=5 and user=? with
		// argument "3". The affected-row count is discarded, so an update that matches no row goes
		// unnoticed.
		context.getContentResolver().update(
				ClassContract.CONTENT_URI, 
				values, 
				ClassContract.ClassColumns.SERVER_ID + "=" + serverId + " and " + 
				ClassContract.ClassColumns.USER + "=?", 
				new String[] { String.valueOf(UserSettings.getGroupId()) });
	}
}
