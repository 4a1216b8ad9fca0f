/*
 * Declares the authority, URIs, MIME types and column names for the course table. CourseRecord
 * builds its inserts and updates from these. The provider serving this authority must use the same
 * strings. The column set includes playback URLs, download progress and a local file path next to
 * the ids that link a course to its exam, subject, class type and class.
 */
package com.welvivio.teachercert.view.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseContract
{
	/**
	 * Its own authority keeps course URIs apart from the other contracts', which share DIR_CODE 1.
	 */
	public final static String AUTHORITY = "com.welvivio.teachercert.view.provider.course";
	public final static int DIR_CODE = 1;

	public static final String TABLE_NAME = "course";

	public final static String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.welvivio.teachercert.course";
	public final static String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.welvivio.teachercert.course";

	private final static String SCHEME = "content://";
	private final static String BASE_PATH = "/course";
	private final static String BASE_PATH_SLASH = "/course/";
	
	public final static Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + BASE_PATH);
	public final static Uri CONTENT_URI_SLASH = Uri.parse(SCHEME + AUTHORITY + BASE_PATH_SLASH);
	public final static Uri CONTENT_URI_ITEM = Uri.parse(SCHEME + AUTHORITY + BASE_PATH_SLASH + "/#");

	/**
	 * Rows sort by order_id ascending rather than by _ID.
	 */
	public static final String DEFAULT_SORT_ORDER = CourseColumns.ORDER_ID + " asc";

	private CourseContract()
	{
	}

	/**
	 * _ID and _COUNT are inherited from BaseColumns; CourseRecord writes neither ICON_PATH nor any
	 * of DATA0 to DATA4.
	 */
	public static final class CourseColumns implements BaseColumns
	{
		private CourseColumns()
		{
		}
		
		public static final String SERVER_ID = "server_id";
		
		public static final String USER = "user";
		
		public static final String EXAM_ID = "exam_id";
		
		public static final String SUBJECT_ID = "subject_id";

		public static final String CLASSTYPE_ID = "classtype_id";
		
		public static final String CLASS_ID = "class_id";
		
		public static final String NAME = "name";
		
		public static final String PLAY_URL = "play_url";

		/**
		 * Uses the same column string, tstopurl, as ChooseClassContract.PLAY_STOP_URL.
		 */
		public static final String PLAY_STOP_URL = "tstopurl";
		
		public static final String DOWNLOAD_URL = "download_url";
		
		/**
		 * Download state, total size, downloaded size and local path are written by
		 * CourseRecord.insert5 only, never by update5.
		 */
		public static final String DOWNLOAD_STATUS = "download_status";
		
		public static final String TOTAL_SIZE = "total_size";
		
		public static final String DOWNLOAD_SIZE = "download_size";
		
		public static final String PLAY_TIME = "play_time";
		
		public static final String LOCAL_PATH = "local_path";
		
		public static final String ORDER_ID = "order_id";

		public static final String ICON_PATH = "icon_path";
		
		public static final String DATA0 = "data0";
		
		public static final String DATA1 = "data1";
		
		public static final String DATA2 = "data2";
		
		public static final String DATA3 = "data3";
		
		public static final String DATA4 = "data4";
	}
}
