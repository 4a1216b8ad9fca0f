/*
 * Static helpers used across the app; the class is never instantiated. Most of them deal with
 * storage. They check whether external storage is mounted and find a removable card by scanning
 * the output of the `mount` command, keeping the result in a static cache. They then build an app
 * download folder under either storage root, and the paper, audio and video cache helpers create
 * subfolders inside it. The remaining helpers copy, move and delete files, rotate, scale and
 * encode bitmaps, read network and screen state, format dates, numbers and phone numbers, and fill
 * an object's fields from a Gson map by reflection.
 */
package com.welvivio.teachercert.view.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.internal.LinkedTreeMap;
import com.welvivio.teachercert.view.common.UserSettings;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

	/**
	 * Log tag passed to LogUtils by getExternalStoragePath and rotateBitmap.
	 */
	private static final String TAG = "CommonUtils";

	// 缓存的外置SD卡路径
	private static String cachedExternalPath = "";

	/**
	 * Returns false only for a null or empty path or unmounted primary storage. Otherwise it
	 * returns true, even if mkdirs fails, because no mkdirs result is checked. When the folder is
	 * missing, each path prefix is created in turn. Example: "/a/b" splits into "", "a", "b". The
	 * empty first part adds the leading separator, so the prefixes are "/a/" and then "/a/b/".
	 */
	public static boolean createDirs(String path) {
		if (path == null || path.isEmpty() || !isExternalStorageMounted())
			return false;

		File folder = new File(path);
		if (!folder.exists()) {
			String[] paths = path.split(File.separator);
			StringBuilder prefix = new StringBuilder();
			for (String p : paths) {
				if (TextUtils.isEmpty(p)) {
					prefix.append(File.separator);
					continue;
				}
				prefix.append(p).append(File.separator);
				File f = new File(prefix.toString());
				if (f.exists() && !f.isDirectory()) {
					// A plain file sitting where a directory is needed is deleted first; otherwise
					// mkdirs could not create the directory at that name.
					f.delete();
				}
				f.mkdirs();
			}
		} else if (!folder.isDirectory()) {
			// An existing non-directory at the target path is replaced by an empty directory.
			folder.delete();
			folder.mkdirs();
		}
		return true;
	}

	/**
	 * 删除文件夹及其下面的所有文件
	 *
	 * @param fileBaseDir
	 * @param deleteItself
	 * @throws IOException
	 */
	public static void deleteRecursively(String fileBaseDir, boolean deleteItself) throws IOException {
		// Every child is deleted with deleteItself true, so the whole tree below the root goes.
		// When deleteItself is false, the root survives as an empty directory.
		if (TextUtils.isEmpty(fileBaseDir)) {
			return;
		}
		File file = new File(fileBaseDir);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteRecursively(files[i].getAbsolutePath(), true);
			}
		}
		if (deleteItself) {
			// A directory is removed only once it is empty. If any child could not be deleted, the
			// directory stays and no error is raised.
			if (file.isDirectory()) {
				if (file.listFiles().length == 0) {
					file.delete();
				}
			} else {
				file.delete();
			}
		}
	}

	/**
	 * 剪切文件
	 *
	 * @param srcFile
	 * @param desFile
	 * @return
	 */
	public static boolean moveFile(File srcFile, File desFile) {
		boolean result = false;
		// The source is deleted only after a successful copy. The return value reports the copy,
		// not the delete, so true can still leave the source in place.
		result = copyFile(srcFile, desFile);
		if (result) {
			srcFile.delete();
		}
		return result;
	}

	/**
	 * 拷贝文件：从源文件拷贝到目的地。
	 *
	 * @param srcFile
	 * @param desFile
	 * @return 成功，返回true，失败，返回false。如果被拷贝的对象不是文件，会返回false。
	 */
	public static boolean copyFile(File srcFile, File desFile) {
		boolean result = false;
		try {
			// If either side is a directory, the method returns false without opening anything.
			// FileOutputStream creates or truncates the destination, and the copy runs in
			// 1024-byte chunks.
			if (!srcFile.isDirectory() && !desFile.isDirectory()) {
				try (FileInputStream in = new FileInputStream(srcFile);
						FileOutputStream out = new FileOutputStream(desFile)) {
					byte b[] = new byte[1024];
					int len = 0;
					while ((len = in.read(b)) != -1) {
						out.write(b, 0, len);
					}
					out.flush();
					// These streams are closed again by try-with-resources; a second close on a
					// file stream has no effect.
					out.close();
					in.close();
				}
				// Reached only if the whole copy block finished without an IOException.
				result = true;
			}
		} catch (IOException e) {
			LogUtils.logException(e);
		}
		return result;
	}

	/**
	 * 文件剪切：从源目录剪切到目的目录。
	 *
	 * @param srcDir
	 *            源目录
	 * @param desDir
	 *            目的目录
	 * @return 成功，返回true，失败，返回false。如果源目录不存在或不是目录，会返回false。
	 */
	public static boolean moveDirectory(String srcDir, String desDir) {
		// Each file is moved with moveFile and each subdirectory by recursion, mirroring the
		// layout: src/sub/b.txt becomes des/sub/b.txt. The result is only whether the emptied
		// source directory could be deleted. If any child failed to move, the delete fails and
		// false is returned, but the children already moved stay moved.
		boolean result = false;
		File sDir = new File(srcDir);
		if (sDir.exists() && sDir.isDirectory()) {
			File dDir = new File(desDir);
			if (!dDir.exists())
				dDir.mkdirs();
			for (File file : sDir.listFiles()) {
				if (file.isFile()) {
					moveFile(file, new File(dDir.getAbsolutePath() + File.separator + file.getName()));
				} else if (file.isDirectory()) {
					moveDirectory(file.getAbsolutePath(), dDir.getAbsolutePath() + File.separator + file.getName());
				}
			}
			result = sDir.delete();
		}
		return result;
	}

	/**
	 * 获取外部存储目录，若获取失败则返回null，请在使用时注意。
	 *
	 * @return
	 */
	public static String getExternalStoragePath() {
		// Returns null when storage is not mounted, after logging a warning; callers such as
		// getDownloadDir check for this.
		String path = null;
		if (isExternalStorageMounted())
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		else
			LogUtils.warn(TAG, "external storage is not writeable!");
		return path;
	}

	/**
	 * 始终返回null。
	 *
	 * @return
	 */
	public static String getPlaceholderPath() {
		return null;
	}

	/**
	 * 外部存储是否已挂载
	 *
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		// Only MEDIA_MOUNTED counts; a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 通过 mount 命令查找外置SD卡路径，找不到时取存储列表中的第二项
	 *
	 * @return
	 */
	public static String getExtSdCardPath() {
		// A non-empty cache is returned at once. An empty result is never cached as found, so
		// every call runs the mount scan again until a card path turns up.
		if (cachedExternalPath.length() > 0) {
			return cachedExternalPath;
		} else {
			// The primary storage root is excluded from the candidates.
			File sdCardFile = Environment.getExternalStorageDirectory();

			final Process p;
			try {
				// Each line of the `mount` output is examined in turn.
				p = Runtime.getRuntime().exec("mount");
				InputStream is = p.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);

				String line;
				while ((line = br.readLine()) != null) {

					// A line is kept only if it mentions fat, fuse or storage and none of the
					// excluded words.
					if (line.contains("fat") || line.contains("fuse") || line.contains("storage")) {
						if (line.contains("asec") || line.contains("firmware") || line.contains("shell")
								|| line.contains("obb") || line.contains("legacy") || line.contains("data")) {
							continue;
						}

						// The second space-separated field is taken as the mount path.
						String[] fields = line.split(" ");

						if (fields.length > 1) {
							String path = fields[1];
							if (path.contains("/") && !path.contains("data") && !path.contains("Data")) {
								File externalFile = new File(path);
								// The candidate must exist, be a writable directory and report a
								// non-zero length.
								if (externalFile.exists() && externalFile.isDirectory() && externalFile.canWrite()
										&& externalFile.length() != 0) {
									// Later qualifying lines overwrite earlier ones, so the last
									// match in the mount output wins.
									if (!path.equals(sdCardFile.getAbsolutePath())) {
										cachedExternalPath = path;
									}
								}
							}
						}
					}
				}

				is.close();
				isr.close();
				br.close();

			} catch (Exception ex) {
				// Any failure to start the process or read its output is printed. The method then
				// falls through to the volume-list fallback.
				ThrowableExtension.printStackTrace(ex);
			}

			// If the scan found nothing, the entry at index 1 of StorageVolumes.getVolumeList() is
			// used when the list has more than one entry.
			if (cachedExternalPath.equals("") || cachedExternalPath == null) {
				if (StorageVolumes.getVolumeList().size() > 1) {

					StorageVolumes.StorageVolume volume = StorageVolumes.getVolumeList().get(1);

					cachedExternalPath = volume.path;
				}
			}

			// May return an empty string when no card is found; callers test it with isEmpty.
			return cachedExternalPath;
		}
	}

	/**
	 * Returns null when primary storage is unmounted. Otherwise it returns root +
	 * "/Android/data/…/AppData/downloads".
	 */
	public static String getDownloadDir() {

		String path = getExternalStoragePath();

		if (null == path || path.isEmpty())
			return null;

		// App-specific folder under the storage root:
		// Android/data/com.welvivio.teachercert/AppData/downloads.
		path += "/Android/data" + File.separator + "com.welvivio.teachercert" + File.separator + "AppData"
				+ File.separator + "downloads";
		// The createDirs result is ignored, so the returned path is not guaranteed to exist.
		CommonUtils.createDirs(path);
		return path;
	}

	/**
	 * Same folder layout as getDownloadDir, but rooted at the card path. Returns null when no card
	 * was found.
	 */
	public static String getExtSdCardDownloadDir() {

		String path = getExtSdCardPath();

		if (null == path || path.isEmpty())
			return null;

		path += "/Android/data" + File.separator + "com.welvivio.teachercert" + File.separator + "AppData"
				+ File.separator + "downloads";
		// createDirs still checks the mount state of primary storage, not of the card.
		CommonUtils.createDirs(path);
		return path;
	}

	/**
	 * @功能 下载路径
	 * @return
	 */
	public static String getDownloadDirectory() {
		// The primary folder is computed and created first, even when the card folder ends up
		// being returned.
		String defaultPath = getDownloadDir();
		// The card folder is used only when the user setting prefers external storage and a card
		// path exists. Otherwise the primary folder is returned, and it may be null.
		if (UserSettings.isExternalStorage()) {
			String extSdPath = getExtSdCardDownloadDir();
			if (!TextUtils.isEmpty(extSdPath)) {
				return extSdPath;
			}
		}

		return defaultPath;
	}

	/**
	 * Returns null when there is no download folder or it is not writable. An empty path becomes
	 * "<downloads>/paper<paperId>"; for example, paperId 7 gives ".../downloads/paper7".
	 */
	public static File getPaperCacheDir(Context context, String path, int paperId) {
		File dir = null;

		String imageDir = getDownloadDirectory();
		if (imageDir == null) {
			return null;
		}
		dir = new File(imageDir);
		if (!dir.canWrite()) {
			return null;
		}

		if (TextUtils.isEmpty(path)) {
			path = dir + File.separator + "paper" + paperId;
		} else {
			// A path ending in .jpg or .png is treated as an image file, and its parent folder is
			// used. Any other path is used as the folder as is.
			if (path.endsWith(".jpg") || path.endsWith(".png")) {
				path = new File(path).getParent();
			}
		}

		dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	/**
	 * Same scheme as getPaperCacheDir. The default folder is "<downloads>/audiocache", and a path
	 * ending in .mp3 is replaced by its parent.
	 */
	public static File getAudioCacheDir(String path) {
		File dir = null;

		String imageDir = getDownloadDirectory();
		if (imageDir == null) {
			return null;
		}
		dir = new File(imageDir);
		if (!dir.canWrite()) {
			return null;
		}

		if (TextUtils.isEmpty(path)) {
			path = dir + File.separator + "audiocache";
		} else {
			if (path.endsWith(".mp3")) {
				path = new File(path).getParent();
			}
		}

		dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	/**
	 * Toast.makeText must run on a thread with a Looper, normally the main thread.
	 */
	public static File getVideoCacheDir(Context context, String path, String milli32) {
		File dir = null;

		String imageDir = getDownloadDirectory();
		if (imageDir == null) {
			Toast.makeText(context, "手机存储不可用 ", Toast.LENGTH_LONG).show();
			return null;
		}
		dir = new File(imageDir);
		// An unwritable folder only shows the toast; the method still builds and returns the
		// folder.
		if (!dir.canWrite()) {
			Toast.makeText(context, "手机存储不可用 ", Toast.LENGTH_LONG).show();
		}

		if (TextUtils.isEmpty(path)) {
			path = dir + File.separator + "video" + milli32;
		} else {
			if (path.endsWith(".m3u8")) {
				path = new File(path).getParent();
			}
		}
		dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// An empty .nomedia file tells the Android media scanner to skip this folder, so the
		// cached video files stay out of gallery apps.
		File nomedia = new File(path + "/.nomedia");
		if (!nomedia.exists()) {
			try {
				nomedia.createNewFile();
			} catch (Exception ex) {
				ThrowableExtension.printStackTrace(ex);
			}
		}

		return dir;
	}

	/**
	 * Parses year-month-day text in the default time zone into epoch milliseconds. Empty input
	 * returns 0.
	 */
	private static long parseDateToMillis(String str) {

		if (TextUtils.isEmpty(str))
			return 0;

		SimpleDateFormat sdr = new SimpleDateFormat("yyy-MM-dd");
		Date date = null;
		try {
			date = sdr.parse(str);
			if (date == null) {
				return 0;
			}
		} catch (ParseException ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		return date.getTime();
	}

	/**
	 * Date setters are lenient, so hour 24 rolls over to 00:00:00 of the next local day.
	 * Milliseconds are not reset: 10:15:30.250 becomes 00:00:00.250 of the next day.
	 */
	public static long endOfDayMillis(long mills) {

		Date date = new Date(mills);

		date.setHours(24);
		date.setMinutes(0);
		date.setSeconds(0);

		return date.getTime();
	}

	/**
	 * 将Bitmap转换为字节数组
	 *
	 * @param bitmap
	 * @param needRecycle
	 * @return
	 */
	public static byte[] bitmapToJpegBytes(Bitmap bitmap, boolean needRecycle) {
		// 先将bitmap转换成byte[]
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		// JPEG at quality 80. Recycling after compress is allowed because the bytes are already in
		// the stream. With needRecycle set, the caller must not use the bitmap afterwards.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
		if (needRecycle) {
			bitmap.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect.
			output.close();
		} catch (Exception ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		return result;
	}

	/**
	 * 从Raw文件夹中复制file到指定路径中
	 *
	 * @param id
	 * @param context
	 * @param dest
	 */
	public static void copyRawResourceToFile(int id, Context context, String dest) {
		// Does nothing if the parent folder is missing. The loop copies in 8192-byte chunks until
		// read returns 0 or less.
		File file = new File(dest);

		if (!file.getParentFile().exists())
			return;

		// An existing destination is never overwritten, even if it is incomplete from an earlier
		// run.
		if (file.exists())
			return;
		try (InputStream is = context.getResources().openRawResource(id);
				FileOutputStream fos = new FileOutputStream(dest)) {
			byte[] buffer = new byte[8192];
			int count = 0;
			while ((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count);
			}
			fos.close();
			is.close();
		} catch (Exception ex) {
			LogUtils.logException(ex);
		}
	}

	/**
	 * 复制文件，核心代码
	 * 
	 * @param source
	 * @param dest
	 * @param sizeLimit
	 *            限制大小，0表示不限制
	 */
	private static void copyFileLimited(String source, String dest, final long sizeLimit) {
		// Returns silently on empty arguments, a missing or unreadable source, or a missing
		// destination folder.
		if (TextUtils.isEmpty(source) || TextUtils.isEmpty(dest))
			return;

		File sourceFile = new File(source);
		File destFile = new File(dest);

		if (!sourceFile.exists() || !sourceFile.isFile() || !sourceFile.canRead() || !destFile.getParentFile().exists()) {
			return;
		}

		// Any old destination is removed so the copy starts from an empty file.
		if (destFile.exists())
			destFile.delete();

		try (FileInputStream fis = new FileInputStream(sourceFile);
				FileOutputStream fos = new FileOutputStream(destFile)) {
			byte[] buffer = new byte[1024];
			int count = 0;
			int total = 0;
			// The total is counted before writing, so the read that crosses the limit is dropped
			// whole. With 1024-byte reads and a 512000-byte limit, read 500 brings the total to
			// exactly 512000 and is written. Read 501 reaches 513024 and stops the loop. The
			// output therefore never exceeds the limit.
			while ((count = fis.read(buffer)) > 0) {
				total = total + count;
				// A limit of 0 skips the check entirely, so the int total overflowing on files
				// over 2 GB never changes the outcome.
				if (total > sizeLimit && sizeLimit != 0)
					break;
				fos.write(buffer, 0, count);
			}
			fis.close();
			fos.close();
		} catch (Exception ex) {
			LogUtils.logException(ex);
		}
	}

	/**
	 * 复制整个文件，不限制文件大小
	 * 
	 * @param source
	 * @param dest
	 */
	public static void copyFileFully(String source, String dest) {
		copyFileLimited(source, dest, 0);
	}

	/**
	 * 只复制文件前500K以内的内容
	 * 
	 * @param source
	 * @param dest
	 */
	public static void copyFilePartial(String source, String dest) {
		// 500 * 1024 = 512000 bytes.
		copyFileLimited(source, dest, 500 * 1024);
	}

	/**
	 * 时间戳转化为字符串
	 *
	 * @param millis
	 * @param format
	 *            时间格式
	 * @return
	 */
	public static String formatTime(long millis, String format) {
		// An empty format uses "yyyyMMddHHmmss", which gives 14 digits. An invalid pattern throws
		// inside the try, so null is returned.
		String timestamp = null;
		try {
			SimpleDateFormat simpleDateFormat;
			if (TextUtils.isEmpty(format))
				simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			else
				simpleDateFormat = new SimpleDateFormat(format);

			// Zero or a negative value formats the current time instead.
			if (millis <= 0)
				timestamp = simpleDateFormat.format(new Date());
			else
				timestamp = simpleDateFormat.format(new Date(millis));
		} catch (Exception ex) {
			LogUtils.logException(ex);
		}
		return timestamp;
	}

	/**
	 * @功能 判断文件是否存在
	 * @param path
	 * @return
	 */
	public static boolean fileExists(String path) {
		if (TextUtils.isEmpty(path))
			return false;
		File file = new File(path);
		return file.exists();
	}

	/**
	 * @功能 获取文件大小
	 * @param path
	 * @return
	 */
	public static long getFileSize(String path) {
		if (TextUtils.isEmpty(path))
			return 0;
		File file = new File(path);
		// File.length also returns 0 for a missing file.
		return file.length();
	}

	/**
	 * 删除文件
	 * 
	 * @param path
	 */
	public static void deleteFile(String path) {
		if (TextUtils.isEmpty(path))
			return;
		File file = new File(path);
		// The delete result is ignored, and a non-empty directory is not removed.
		file.delete();
	}

	/**
	 * 
	 * @功能 获取sd卡剩余空间
	 * @return sd卡剩余空间，单位是M
	 */
	public static long getAvailableSdSizeMb() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		// Block size and count are widened to long before multiplying, so the product cannot
		// overflow int. Example: 1,000,000 blocks × 4096 bytes = 4,096,000,000 bytes. Dividing by
		// 1024 twice gives 3906.25, truncated to 3906 MB.
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 
	 * @功能 获取sd卡总大小
	 * @return sd卡总大小，单位是M
	 */
	public static long getTotalSdSizeMb() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 
	 * @功能 获取外部存储剩余空间
	 * @return 外部存储剩余空间，单位是M
	 */
	public static long getAvailableExtSizeMb() {
		// Returns 0 when no card path is found. Otherwise it uses the same block arithmetic as
		// getAvailableSdSizeMb on the cached card path.
		if (TextUtils.isEmpty(getExtSdCardPath()))
			return 0;
		Environment.getExternalStorageDirectory().getPath();

		File extSDPath = new File(getExtSdCardPath());
		StatFs stat = new StatFs(extSDPath.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 
	 * @功能 获取外部存储总大小
	 * @return 外部存储总大小，单位是M
	 */
	public static long getTotalExtSizeMb() {
		// Returns 0 without a card; total size comes from the card's block count.
		if (TextUtils.isEmpty(getExtSdCardPath()))
			return 0;

		File extSDPath = new File(getExtSdCardPath());
		StatFs stat = new StatFs(extSDPath.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 获取图片处理角度
	 *
	 * @param path
	 * @return
	 */
	public static int getExifRotation(String path) {
		int rotateAngle = 0;
		try {
			ExifInterface exifInterface = null;

			if (!TextUtils.isEmpty(path))
				exifInterface = new ExifInterface(path);

			if (exifInterface != null) {
				// -1 stands in for a missing orientation tag. Empty path, missing tag, values
				// other than 3, 6 and 8 (including mirrored ones), and an IOException all return
				// 0.
				int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
				if (orientation != -1) {
					// Standard EXIF orientation values: 6 is rotated 90° clockwise, 3 is 180° and
					// 8 is 270°.
					switch (orientation) {
					case 6:
						// 如果照片是纵向的, 旋转90度(顺时针旋转90度)
						rotateAngle = 90;
						break;
					case 3:
						// 如果照片是反方向的, 旋转180度
						rotateAngle = 180;
						break;
					case 8:
						// 旋转270度(顺时针旋转270度)
						rotateAngle = 270;
						break;
					}
				}
			}
		} catch (IOException e) {
			LogUtils.logException(e);
		}
		return rotateAngle;
	}

	/**
	 * 图片旋转
	 *
	 * @param bitmap
	 * @param rotateAngle
	 * @return
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotateAngle) {
		if (rotateAngle == 0 || bitmap == null)
			return bitmap;

		Matrix matrix = new Matrix();
		// Rotates around the bitmap's centre. createBitmap then shifts the result so it fits the
		// new bounds.
		matrix.setRotate(rotateAngle, bitmap.getWidth() / (float) 2, bitmap.getHeight() / (float) 2);
		try {
			// The original is recycled only when a distinct bitmap comes back. The caller must
			// then use only the returned bitmap.
			Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (bitmap == bitmap2) {
				return bitmap;
			}
			// On OutOfMemoryError, the original bitmap is returned unrecycled.
			bitmap.recycle();
			return bitmap2;
		} catch (OutOfMemoryError ex) {
			LogUtils.error(TAG, "We have no memory to rotate. Return the original bitmap.");
		}
		return bitmap;
	}

	/**
	 * 对图片进行缩放
	 *
	 * @param bm
	 * @param maxWidth
	 * @param maxHeight
	 * @param isRecycle
	 *            回收掉原来的位图
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight, boolean isRecycle) {

		if (bm == null)
			return null;

		int width = bm.getWidth();
		int height = bm.getHeight();

		// The axes are scaled independently to exactly maxWidth × maxHeight, without keeping the
		// aspect ratio. Example: a 400×200 bitmap with a 200×200 maximum scales by 0.5 and 1.0 and
		// is stretched to 200×200.
		float scaleWidth = ((float) maxWidth) / width;
		float scaleHeight = ((float) maxHeight) / height;

		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap newbm = null;
		// 得到新的图片
		newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

		// The newbm != bm check keeps the method from recycling the bitmap it returns, which can
		// happen when createBitmap hands back the source.
		if (isRecycle && !bm.isRecycled() && newbm != bm) {
			bm.recycle();
		}
		return newbm;
	}

	/**
	 * 以PNG格式保存图片（PNG保存透明度，JPG不含透明度，会变黑）
	 * 
	 * @param bitmap
	 * @param path
	 * @return
	 */
	public static boolean saveBitmapAsPng(Bitmap bitmap, String path) {
		boolean success = false;

		if (bitmap == null || TextUtils.isEmpty(path))
			return success;

		OutputStream outStream = null;
		try {
			outStream = new FileOutputStream(path);
			// PNG is lossless, so Android ignores the quality value of 100. success follows
			// compress. A missing parent folder throws FileNotFoundException, which is logged and
			// leaves success false.
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)) {
				success = true;
			}
		} catch (FileNotFoundException e) {
			LogUtils.logException(e);
		} finally {
			try {
				if (outStream != null) {
					outStream.close();
				}
			} catch (IOException e) {
				LogUtils.logException(e);
			}
		}
		return success;
	}

	/**
	 * 将字节数组写入文件
	 *
	 * @param contents
	 * @param path
	 */
	public static void writeBytesToFile(byte[] contents, String path) {
		if (contents == null || TextUtils.isEmpty(path))
			return;

		FileOutputStream fos = null;
		try {
			File file = new File(path);
			// Missing parent folders are created and an existing file is replaced. An empty array
			// leaves an empty file. Failures are only logged.
			if (!file.getParentFile().exists())
				file.getParentFile().mkdirs();
			if (file.exists())
				file.delete();
			file.createNewFile();

			fos = new FileOutputStream(file);
			fos.write(contents);
			fos.flush();
		} catch (IOException ex) {
			LogUtils.logException(ex);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
					LogUtils.logException(ex);
				}
			}
		}
	}

	/**
	 * Judge Airplane model is open
	 * 
	 * @param context
	 * @return is open
	 */
	public static boolean isAirplaneModeOn(Context context) {
		int flag = 0;
		// A missing setting reads as 0, so the mode counts as on only when the stored value is
		// exactly 1.
		flag = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
		return flag == 1;
	}

	/**
	 * set the Airplane model open
	 * 
	 * @param context
	 * @param open
	 */
	public static void setAirplaneMode(Context context, boolean open) {

		// Writing system settings requires the WRITE_SETTINGS permission.
		Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, (open ? 1 : 0));

		// 发出设置飞行模式广播
		Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
		// Receivers of the airplane-mode broadcast read the new mode from the boolean "state"
		// extra.
		intent.putExtra("state", open);
		context.sendBroadcast(intent);
	}

	/**
	 * 获取文件的后缀名，不包括 "."
	 * 
	 * @param path
	 * @return
	 */
	public static String getFileExtension(String path) {

		String extension = "";

		if (TextUtils.isEmpty(path))
			return extension;

		if (!path.contains("."))
			return extension;

		if (path.length() < 2)
			return extension;

		try {
			// Returns the text after the last dot: "clip.mp4" gives "mp4", and "name." gives an
			// empty string.
			int index = path.lastIndexOf(".");
			extension = path.substring(index + 1);
		} catch (Exception ex) {
			LogUtils.logException(ex);
		}

		return extension;
	}

	/**
	 * 是否以suffix结尾，可选忽略大小写
	 * 
	 * @param filename
	 * @param suffix
	 * @return
	 */
	public static boolean endsWithOption(String filename, String suffix, boolean ignoreCase) {
		boolean satisfied = false;
		if (!TextUtils.isEmpty(filename)) {
			if (ignoreCase) {
				// Both sides are lowercased in the default locale, so "Video.MP4" ends with ".mp4"
				// only when ignoreCase is true. An empty filename always gives false.
				filename = filename.toLowerCase();
				suffix = suffix.toLowerCase();
			}
			if (filename.endsWith(suffix)) {
				satisfied = true;
			}
		}

		return satisfied;
	}

	/**
	 * 忽略大小写的正则替换
	 */
	public static String regexReplace(String input, String regex, String replaceWith) {
		int flags = Pattern.CASE_INSENSITIVE;

		// The regex is a Java pattern matched without regard to case. Example: ("Hello HELLO",
		// "hello", "hi") returns "hi hi".
		Pattern pattern = Pattern.compile(regex, flags);
		Matcher matcher = pattern.matcher(input);

		// In replaceAll, $ and \ in replaceWith are group references and escapes, so literal ones
		// must be escaped.
		return matcher.replaceAll(replaceWith);
	}

	/**
	 * 是否连接wifi
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the system has no Wi-Fi network info.
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiInfo != null && wifiInfo.isConnected();

	}

	/**
	 * 是否连接移动数据连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isMobileConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return mobileInfo != null && mobileInfo.isConnected();
	}

	/**
	 * 判断网络是否可用
	 *
	 * @param context
	 * @return true网络可用，false网络不可用
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			assert connectivityManager != null;
			// 判断wifi网络状态
			boolean isWiFiConnected = false;
			// The network counts as available when Wi-Fi or mobile reports CONNECTED. Other
			// network types are not checked and give false here.
			if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
				NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
						.getState();
				isWiFiConnected = NetworkInfo.State.CONNECTED == wifiState;
			}

			// 判断移动网络状态
			boolean isMobileConnected = false;
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobileInfo != null) {
				NetworkInfo.State mobileState = mobileInfo.getState();
				isMobileConnected = NetworkInfo.State.CONNECTED == mobileState;
			}
			return isMobileConnected || isWiFiConnected;
		} else {
			return false;
		}
	}

	/**
	 * 根据手机的分辨率从 dp 的单位转成为 px(像素)
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive results half up. Example: density 2.75 and
		// 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位转成为 dp
	 */
	public static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Example: density 2.75 and 100 px gives 36.36 + 0.5 = 36.86, truncated to 36 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 格式化浮点数为两位小数
	 *
	 * @param input
	 */
	public static String formatDecimal2(double input) {
		// DecimalFormat rounds half-even and uses the default locale's decimal separator: 2.5
		// gives "2.50" and 0.125 gives "0.12".
		DecimalFormat format = new DecimalFormat("0.00");
		return format.format(input);
	}

	/**
	 * 四舍五入到2位小数
	 * 
	 * @param input
	 * @return
	 */
	public static double round2(double input) {
		// BigDecimal(double) keeps the exact binary value before rounding half up. 1.005 is stored
		// slightly below 1.005, so it rounds to 1.0.
		return new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

	}

	public static boolean isEmail(String emailStr) {

		boolean isValid = false;

		if (!TextUtils.isEmpty(emailStr)) {
			String pattern = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

			isValid = emailStr.matches(pattern);

		}
		return isValid;
	}

	public static boolean isNotPersonalType(String type) {

		// Returns false only for an exact match with "个人". Null and any other text give true.
		if (TextUtils.equals(type, "个人"))
			return false;
		else
			return true;
	}

	/**
	 *
	 * @功能 获取DisplayMetrics
	 * @param context
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static DisplayMetrics getDisplayMetrics2(Context context) 
	{
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics reports the area available to apps, which can be smaller than the physical
		// display; getScreenRealHeight uses getRealMetrics for the full size.
		display.getMetrics(metrics);
		return metrics;
	}

	/**
	 * 
	 * @功能 获取 中文格式 的日期时间
	 * @return
	 */
	public static String getCurrentDateTimeChinese() {
		// 'a' is the AM/PM marker, which Locale.CHINA renders as 上午 or 下午. It is followed by
		// 24-hour HH, so an afternoon time shows as "下午14:30".
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy年MM月dd日 aHH:mm", Locale.CHINA);
		String curDateTimeStr = dateFormat.format(new Date(System
				.currentTimeMillis()));
		return curDateTimeStr;
	}

	public static String getCurrentTimeChinese() {
		// Same marker and 24-hour clock as getCurrentDateTimeChinese, without the date.
		SimpleDateFormat dateFormat = new SimpleDateFormat("aHH:mm",
				Locale.CHINA);
		String curDateTimeStr = dateFormat.format(new Date(System
				.currentTimeMillis()));
		return curDateTimeStr;
	}

	/**
	 * 
	 * @功能 截断时间戳
	 * @param original
	 *            原始时间字符串，为空时返回 "-"
	 */
	public static String shortenTimestamp(String original) {
		if (TextUtils.isEmpty(original)) {
			return "-";
		} else if (original.length() >= 18) {
			// Strings of 18 or more characters are cut to their first 17. A string of exactly 17
			// characters is returned unchanged.
			return original.substring(0, 17);
		} else {
			return original;
		}
	}

	/**
	 * 
	 * @功能 添加 上下午
	 * @param original
	 * @return
	 */
	public static String formatDateDisplay(String original, String other) {
		// Indices 0–4, 5–7 and 8–10 are compared as year, month and day. Indices 12–14 are read as
		// the hour and 12–17 as hour and minutes, in a layout such as "yyyy年MM月dd日 HH:mm:ss". Only
		// an hour above 12 counts as 下午, so 12 itself gets 上午. The hour stays in 24-hour form.
		String formatted;

		if (TextUtils.isEmpty(original)) {
			formatted = "-";
		} else if (TextUtils.isEmpty(other) && original.length() >= 18) {
			// With no comparison string, the date prefix is kept: an hour of 14 gives "<date>
			// 下午14:30".
			String OClock = original.substring(12, 14);
			int OClockCode = 0;
			try {
				OClockCode = Integer.parseInt(OClock);

				if (OClockCode > 12) {
					formatted = original.substring(0, 12) + " 下午"
							+ original.substring(12, 17);
				} else {
					formatted = original.substring(0, 12) + " 上午"
							+ original.substring(12, 17);
				}
			} catch (NumberFormatException ne) {

				// A non-numeric hour falls back to the plain first 17 characters.
				formatted = original.substring(0, 17);
			}
		} else if (original.length() < 18 || other.length() < 18)
			return original;
		 else {
			// A different year keeps the full date prefix.
			if (!TextUtils.equals(original.substring(0, 4),
					other.substring(0, 4))) {
				// original 年不等另一个 , 显示
				String OClock = original.substring(12, 14);
				int OClockCode = 0;

				try {
					OClockCode = Integer.parseInt(OClock);

					if (OClockCode > 12) {
						formatted = original.substring(0, 12) + " 下午"
								+ original.substring(12, 17);
					} else {
						formatted = original.substring(0, 12) + " 上午"
								+ original.substring(12, 17);
					}
				} catch (NumberFormatException ne) {

					formatted = original.substring(0, 17);
				}
			} else if (!TextUtils.equals(original.substring(5, 7),
					other.substring(5, 7))) {
				// original月份不等另一个 , 显示
				String OClock = original.substring(12, 14);
				// A different month drops the year and keeps month and day from index 5.
				int OClockCode = 0;

				try {
					OClockCode = Integer.parseInt(OClock);

					if (OClockCode > 12) {
						formatted = original.substring(5, 12) + " 下午"
								+ original.substring(12, 17);
					} else {
						formatted = original.substring(5, 12) + " 上午"
								+ original.substring(12, 17);
					}
				} catch (NumberFormatException ne) {

					formatted = original.substring(5, 17);
				}
			} else if (!TextUtils.equals(original.substring(8, 10),
					other.substring(8, 10))) {
				// original日数不等另一个 , 显示
				String OClock = original.substring(12, 14);
				// A different day also drops the year.
				int OClockCode = 0;

				try {
					OClockCode = Integer.parseInt(OClock);

					if (OClockCode > 12) {
						formatted = original.substring(5, 12) + " 下午"
								+ original.substring(12, 17);
					} else {
						formatted = original.substring(5, 12) + " 上午"
								+ original.substring(12, 17);
					}
				} catch (NumberFormatException ne) {

					formatted = original.substring(5, 17);
				}
			} else {

				// On the same day as other, only the marker and the time remain, for example
				// "下午14:30".
				String OClock = original.substring(12, 14);
				int OClockCode = 0;

				try {
					OClockCode = Integer.parseInt(OClock);

					if (OClockCode > 12) {
						formatted = "下午" + original.substring(12, 17);
					} else {
						formatted = "上午" + original.substring(12, 17);
					}
				} catch (NumberFormatException ne) {

					formatted = original.substring(5, 17);
				}

			}

		}

		return formatted;
	}

	/**
	 * 给手机号中间4位加*号
	 * 
	 * @param mobileNumber
	 * @return
	 */
	public static String maskPhoneNumber(String mobileNumber) {

		String normalNumber;

		// An 11-character mobile number keeps its first 3 and last 4 digits: "10000000000" becomes
		// "100****0000".
		if (mobileNumber != null && mobileNumber.length() == 11) {
			if (isMobilePhone(mobileNumber)) {
				normalNumber = mobileNumber.substring(0, 3) + "****"
						+ mobileNumber.substring(mobileNumber.length() - 4,
								mobileNumber.length());
			} else if (!TextUtils.equals(mobileNumber.substring(3, 7), "****")) {
				// An 11-character string that is not a mobile number, and not already starred at
				// positions 3–7, is cut to 6 characters plus "...".
				normalNumber = mobileNumber.substring(0, 6) + "...";
			} else {
				normalNumber = mobileNumber;
			}
		} else if (mobileNumber != null && mobileNumber.length() > 6) {
			// Longer non-11-character strings are cut the same way. Strings of 6 or fewer
			// characters, and null, come back unchanged.
			normalNumber = mobileNumber.substring(0, 6) + "...";
		} else {
			normalNumber = mobileNumber;
		}
		return normalNumber;
	}

	/**
	 * 是否是手机号
	 * 
	 * @param phone
	 * @return
	 */
	public static boolean isMobilePhone(String phone) {

		boolean isMoblie = true;

		if (TextUtils.isEmpty(phone))
			isMoblie = false;
		else {
			// matches() must cover the whole string, so the text is "1" followed by exactly ten
			// digits.
			String regex = "[1]\\d{10}";
			isMoblie = phone.matches(regex);
		}

		return isMoblie;
	}

	/**
	 * Gets the screen height in pixels. Includes all decor.
	 *
	 * @param context
	 * @return the screen height in pixels including status bar, navigation bar,
	 *         and cutout area
	 */
	public static int getScreenRealHeight(Context context) {
		int result;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		// getRealMetrics, available from API 17, includes the system bars. Older versions fall
		// back to getMetrics.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealMetrics(metrics);
		} else {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		result = metrics.heightPixels;
		return result;
	}

	public static int getScreenHeight(Context context) {

		int result;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();

		// getMetrics can exclude system decoration, so this height can be smaller than
		// getScreenRealHeight.
		wm.getDefaultDisplay().getMetrics(metrics);

		result = metrics.heightPixels;
		return result;
	}

	public static int getScreenWidth(Context context) {

		int result;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);

		result = metrics.widthPixels;
		return result;
	}

	/**
	 * 是否是魅族手机
	 */
	public static boolean isMeizuDevice() {
		String brand = android.os.Build.BRAND;
		// Compares Build.BRAND with one fixed brand name, ignoring case. An empty brand gives
		// false.
		if (!TextUtils.isEmpty(brand) && brand.equalsIgnoreCase("Meizu")) {
			return true;
		}
		return false;
	}

	/**
	 * 是否没有屏幕上的虚拟按键（有实体返回键）
	 */
	public static boolean hasNoSoftKey() {
		// Returns true when the device reports a hardware Back key.
		return android.view.KeyCharacterMap.deviceHasKey(android.view.KeyEvent.KEYCODE_BACK);
	}

	public static <T> T mapToObject(LinkedTreeMap dataMap2, Class<T> clazz) {

		// A null map returns null. clazz.newInstance needs an accessible no-argument constructor.
		if (dataMap2 != null) {
			try {
				T newInstance = clazz.newInstance();
				// getDeclaredFields covers only fields declared on clazz itself, not those
				// inherited from superclasses.
				Field[] declaredFields = clazz.getDeclaredFields();
				for (Field field : declaredFields) {
					int mod = field.getModifiers();
					// Only fields whose modifiers are exactly private, static and final are
					// skipped. Every other field, including other static ones, is filled from the
					// map entry with the same name, using that value's toString(). Gson's
					// LinkedTreeMap usually holds JSON numbers as Double, so an int field can
					// receive "1.0". int and long fields are read through BigDecimal, so such text
					// is accepted when it has no fraction. A value that fails to convert makes the
					// whole result null rather than a partly filled object.
					if ((mod != (Modifier.PRIVATE | Modifier.STATIC | Modifier.FINAL))) {
						// 将属性设置为允许访问私有属性
						field.setAccessible(true);
						String keyName = field.getName();// 取出 key名
						Class<?> keyType = field.getType();// 取出Key 类型
						// 取出Map所存储的值
						String value = dataMap2.get(keyName) == null ? null : dataMap2.get(keyName).toString();
						if (value != null) {// 若为null，则不set值，跳过
							/**
							 * 先看是基本数据类型 和 包装类型
							 */
							if (String.class.equals(keyType)) {
								field.set(newInstance, value);
							} else if (byte.class.equals(keyType)) {
								// byte and short fields accept only plain integer text. A
								// NumberFormatException is an IllegalArgumentException, so the
								// first catch returns null.
								field.setByte(newInstance, Byte.parseByte(value));
							} else if (Byte.class.equals(keyType)) {
								field.set(newInstance, Byte.valueOf(value));
							} else if (boolean.class.equals(keyType)) {
								// parseBoolean gives true only for "true" in any case; any other
								// text sets false.
								field.setBoolean(newInstance, Boolean.parseBoolean(value));
							} else if (Boolean.class.equals(keyType)) {
								field.set(newInstance, Boolean.valueOf(value));
							} else if (short.class.equals(keyType)) {
								field.setShort(newInstance, Short.parseShort(value));
							} else if (Short.class.equals(keyType)) {
								field.set(newInstance, Short.valueOf(value));
							} else if (int.class.equals(keyType)) {
								// intValueExact throws ArithmeticException for a fraction or an
								// out-of-range value. The general catch then returns null.
								field.setInt(newInstance, new BigDecimal(value).intValueExact());
							} else if (Integer.class.equals(keyType)) {
								field.set(newInstance, new BigDecimal(value).intValueExact());
							} else if (long.class.equals(keyType)) {
								field.setLong(newInstance, new BigDecimal(value).longValueExact());
							} else if (Long.class.equals(keyType)) {
								field.set(newInstance, new BigDecimal(value).longValueExact());
							} else if (float.class.equals(keyType)) {
								field.setFloat(newInstance, Float.parseFloat(value));
							} else if (Float.class.equals(keyType)) {
								field.set(newInstance, Float.valueOf(value));
							} else if (double.class.equals(keyType)) {
								field.setDouble(newInstance, Double.parseDouble(value));
							} else if (Double.class.equals(keyType)) {
								field.set(newInstance, Double.valueOf(value));
							}
							/**
							 * 若需要判断更多类型，可以添加else if 判断块
							 */
							else if (Date.class.equals(keyType)) {
								// 定义 时间格式
								field.set(newInstance, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(value));
							}
						}
					}
				}
				// Field types not listed above, such as nested objects or lists, stay at their
				// defaults.
				return newInstance;
			} catch (IllegalArgumentException | ParseException e) {
				// 转换失败，返回null
			} catch (Exception e) {
				// 实例化或赋值失败，返回null
			}
		}
		return null;
	}
	
	/**
	 * 获取状态栏高度
	 *
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		Resources resources = context.getResources();
		// The status bar height is looked up by resource name in the "android" package and
		// returned in pixels.
		return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
	}
}
