/*
 * Defines the content-provider authority, URIs, MIME types and column names for the chooseclass
 * table. ChooseClassRecord builds its ContentValues and selections from these strings. The
 * provider that serves this authority must use the same strings, because renaming a constant's
 * value changes the SQL column that every insert and update here refers to.
 */
package com.welvivio.teachercert.view.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChooseClassContract
{
	/**
	 * Every URI below is built from this authority, so it must match the authority the provider is
	 * registered under, or the resolver finds no provider for these URIs.
	 */
	public final static String AUTHORITY = "com.welvivio.teachercert.view.provider.chooseclass";
	/**
	 * Match code for the whole-table URI. The other contracts also use 1, so the code means
	 * something only together with its authority.
	 */
	public final static int DIR_CODE = 1;

	public static final String TABLE_NAME = "chooseclass";

	/**
	 * MIME types in the Android vnd.android.cursor.dir and vnd.android.cursor.item form: one for a
	 * set of rows, one for a single row.
	 */
	public final static String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.welvivio.teachercert.chooseclass";
	public final static String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.welvivio.teachercert.chooseclass";

	private final static String SCHEME = "content://";
	private final static String BASE_PATH = "/chooseclass";
	private final static String BASE_PATH_SLASH = "/chooseclass/";
	
	public final static Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + BASE_PATH);
	public final static Uri CONTENT_URI_SLASH = Uri.parse(SCHEME + AUTHORITY + BASE_PATH_SLASH);
	public final static Uri CONTENT_URI_ITEM = Uri.parse(SCHEME + AUTHORITY + BASE_PATH_SLASH + "/#");

	/**
	 * Sorts by the _ID column inherited from BaseColumns, ascending, unlike the other contracts,
	 * which sort by order_id.
	 */
	public static final String DEFAULT_SORT_ORDER = ChooseClassColumns._ID + " asc";

	/**
	 * Column names for the table; _ID and _COUNT are inherited from BaseColumns.
	 */
	public static final class ChooseClassColumns implements BaseColumns
	{
		private ChooseClassColumns()
		{
		}
		
		public static final String SERVER_ID = "server_id";
		
		public static final String SUBJECT_ID = "subject_id";

		public static final String CLASS_TYPE = "class_type";
		
		public static final String CLASS_ID = "class_id";
		
		public static final String EXAM_ID = "exam_id";
		
		public static final String EXAM_NAME = "exam_name";
		
		public static final String LESSON_NAME = "lesson_name";
		
		public static final String SUBJECT_NAME = "subject_name";
		
		public static final String CLASS_TYPE_NAME = "class_type_name";
		
		public static final String PLAY_TIME = "play_time";

		/**
		 * The stored column name differs from the constant's name, so raw SQL must use the string
		 * shown here, not DURATION.
		 */
		public static final String DURATION = "shichang";

		public static final String PLAY_STOP_URL = "tstopurl";
		
		public static final String DOWNLOAD_STATUS = "download_status";

		public static final String IS_DOWN = "isdown";

		public static final String IS_CLICK = "isclick";
		
		public static final String TOTAL_SIZE = "total_size";
		
		public static final String DOWNLOAD_SIZE = "download_size";
		
		public static final String LOCAL_PATH = "local_path";
		
		public static final String USER = "user";
		
		/**
		 * DATA0 to DATA4 are generic spare columns; of them, ChooseClassRecord writes only DATA0.
		 */
		public static final String DATA0 = "data0";
		
		public static final String DATA1 = "data1";
		
		public static final String DATA2 = "data2";
		
		public static final String DATA3 = "data3";
		
		public static final String DATA4 = "data4";
	}
}
