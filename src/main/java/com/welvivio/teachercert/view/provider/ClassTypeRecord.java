/*
 * Carries one class-type row and writes it to ClassTypeContract.CONTENT_URI through the
 * ContentResolver. insert4 stores the ids, name and order under the current group id from
 * UserSettings. update4 later changes the name and order of the row matched by serverId and that
 * same group id.
 */
package com.welvivio.teachercert.view.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welvivio.teachercert.view.common.UserSettings;

public class ClassTypeRecord
{
	public int rowId; 	
	public int serverId;
	public int examId;
    public int subjectId;
    public String name;
    public int orderId;
    public String iconPath;
	
	/**
	 * Returns the new row's Uri, or null for a null context; rowId and iconPath are not written.
	 */
	public Uri insert4(Context context)
	{
		Uri insertedUri = null;
		if (context == null)
		{
			return insertedUri;			
		}
		
		ContentValues values = new ContentValues();
		values.put(ClassTypeContract.ClassTypeColumns.SERVER_ID, serverId);
		values.put(ClassTypeContract.ClassTypeColumns.EXAM_ID, examId);
		values.put(ClassTypeContract.ClassTypeColumns.SUBJECT_ID, subjectId);
		values.put(ClassTypeContract.ClassTypeColumns.NAME, name);
		// The group id is stored as the user column, which update4's selection depends on.
		values.put(ClassTypeContract.ClassTypeColumns.USER, UserSettings.getGroupId());
		values.put(ClassTypeContract.ClassTypeColumns.ORDER_ID, orderId);
		
		insertedUri = context.getContentResolver().insert(ClassTypeContract.CONTENT_URI, values);
		return insertedUri;
	}
	
	public void update4(Context context)
	{
		if (context == null)
		{
			return;			
		}
		ContentValues values = new ContentValues();
		// SERVER_ID is rewritten with the value the selection already matches on, so it stays
		// unchanged.
		values.put(ClassTypeContract.ClassTypeColumns.SERVER_ID, serverId);
		values.put(ClassTypeContract.ClassTypeColumns.NAME, name);
		values.put(ClassTypeContract.ClassTypeColumns.ORDER_ID, orderId);
		// The selection is server_id=<serverId> and user=? with the group id bound as its
		// argument; the affected-row count is discarded.
		context.getContentResolver().update(
				ClassTypeContract.CONTENT_URI, 
				values, 
				ClassTypeContract.ClassTypeColumns.SERVER_ID + "=" + serverId + " and " + 
				ClassTypeContract.ClassTypeColumns.USER + "=?", 
				new String[] { String.valueOf(UserSettings.getGroupId()) });
	}
}
