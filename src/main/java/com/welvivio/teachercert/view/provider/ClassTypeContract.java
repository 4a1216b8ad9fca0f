/*
 * Declares the authority, URIs, MIME types and column names for the classtype table, and
 * ClassTypeRecord writes its rows with them. The provider serving this authority must use the same
 * strings for queries and updates to line up.
 */
package com.welvivio.teachercert.view.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ClassTypeContract
{
	/**
	 * Its own authority keeps this table's URIs apart from the other contracts', all of which also
	 * use DIR_CODE 1.
	 */
	public final static String AUTHORITY = "com.welvivio.teachercert.view.provider.classtype";
	public final static int DIR_CODE = 1;

	public static final String TABLE_NAME = "classtype";

	public final static String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.welvivio.teachercert.classtype";
	public final static String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.welvivio.teachercert.classtype";

	private final static String SCHEME = "content://";
	private final static String BASE_PATH = "/classtype";
	private final static String BASE_PATH_SLASH = "/classtype/";
	
	public final static Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + BASE_PATH);
	public final static Uri CONTENT_URI_SLASH = Uri.parse(SCHEME + AUTHORITY + BASE_PATH_SLASH);
	public final static Uri CONTENT_URI_ITEM = Uri.parse(SCHEME + AUTHORITY + BASE_PATH_SLASH + "/#");

	/**
	 * Rows sort by order_id ascending rather than by _ID.
	 */
	public static final String DEFAULT_SORT_ORDER = ClassTypeColumns.ORDER_ID + " asc";

	/**
	 * Private constructor, so the class is never instantiated and only holds constants.
	 */
	private ClassTypeContract()
	{
	}

	/**
	 * _ID and _COUNT are inherited from BaseColumns. Unlike ClassContract there is no classtype_id
	 * column, and ClassTypeRecord writes neither ICON_PATH nor any of DATA0 to DATA4.
	 */
	public static final class ClassTypeColumns implements BaseColumns
	{
		private ClassTypeColumns()
		{
		}
		
		public static final String SERVER_ID = "server_id";
		
		public static final String USER = "user";
		
		public static final String EXAM_ID = "exam_id";
		
		public static final String SUBJECT_ID = "subject_id";

		public static final String NAME = "name";
		
		public static final String ORDER_ID = "order_id";

		public static final String ICON_PATH = "icon_path";
		
		public static final String DATA0 = "data0";
		
		public static final String DATA1 = "data1";
		
		public static final String DATA2 = "data2";
		
		public static final String DATA3 = "data3";
		
		public static final String DATA4 = "data4";
	}
}
