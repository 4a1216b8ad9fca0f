/*
 * Writes app log lines both to logcat and to a text file under external storage, rotating the file
 * by size and packing the log files into an archive for upload. init opens the file and a buffered
 * writer that error, warn and info share through the synchronized writeToFile. Each of those
 * methods checks the static log level first, and close clears the writer and file state. When a
 * write pushes the file past the size limit, writeToFile calls init again to rotate. zipLogFiles
 * reads the current and backup files into one zip in the log directory and returns its path, or ""
 * on failure.
 */
package com.welvivio.teachercert.view.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志
 */
public final class LogUtils {

    public static final String TAG = "EduLog";
    /**
     * The limit is 512 KiB, which is 524288 bytes. It is checked in init and after every write,
     * and only one backup is kept, so the log directory holds at most about two files of this
     * size.
     */
    public static final int MAX_LOG_SIZE = 512 * 1024;
    public static final String DATE_FORMAT_PATTERN = "MM-dd HH:mm:ss";
    /**
     * Levels are ordered: a message is emitted when logLevel is less than or equal to its own
     * level's number. So LEVEL_INFO emits all three kinds, LEVEL_ERROR emits only errors, and
     * LEVEL_NONE (3) emits nothing. LEVEL_OFF is the exclusive upper bound that setLevel rejects.
     */
    public static final int LEVEL_INFO = 0;
    public static final int LEVEL_WARN = 1;
    public static final int LEVEL_ERROR = 2;
    public static final int LEVEL_NONE = 3;
    public static final int LEVEL_OFF = 4;
    private static final String LOG_FILE_NAME = "EduApp.log";
    /**
     * 备份日志文件
     */
    private static final String BAK_LOG_FILE_NAME = "EduApp-Bak.log";
    /**
     * SimpleDateFormat is not thread-safe; it is used only inside the synchronized writeToFile.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_PATTERN);
    static private int logLevel = LEVEL_INFO;
    /**
     * These three are set by init and cleared by close; writeToFile writes to the file only while
     * bufferedWriter is non-null.
     */
    private static File currentLogFile; //当前使用的日志文件
    private static FileWriter fileWriter;
    private static BufferedWriter bufferedWriter;
    /**
     * Kept in memory only, so the next zipLogFiles can delete the previous archive; null until the
     * first zip.
     */
    private static String lastZipPath; //记录上次压缩文件路径

    /**
     * 获取日志路径
     */
    private static String getLogDir() {
        // Callers treat "" as an unusable path and test for it with TextUtils.isEmpty.
        String logDir = "";
        String storagePath = CommonUtils.getExternalStoragePath();
        if (TextUtils.isEmpty(storagePath)) {
            Log.e(TAG, "storagePath is invalid!");
            return logDir;
        }
        // For example, a storage path S gives S/EduApp/Log.
        logDir = storagePath + File.separator + "EduApp" + File.separator + "Log";
        return logDir;
    }

    /**
     * 初始化log文件
     */
    public static synchronized void init() {
        // Set when the file is newly created, so the device line is written once per file rather
        // than once per init.
        Boolean needAddDeviceInfo = false;
        String logPath = getLogDir();
        if (TextUtils.isEmpty(logPath)) {
            Log.e(TAG, "init failed!");
        }
        if (CommonUtils.createDirs(logPath)) {
            final String logFilePath = logPath + File.separator + LOG_FILE_NAME;
            final String bakFilePath = logPath + File.separator + BAK_LOG_FILE_NAME;
            //清理上次记录文件残留
            close();
            try {
                currentLogFile = new File(logFilePath);
                if (!currentLogFile.exists()) {
                    currentLogFile.createNewFile();
                    needAddDeviceInfo = true;
                } else {
                    // Rotation: when the existing file is at least 524288 bytes, the old backup is
                    // deleted and the current file is renamed to take its place. An empty file is
                    // then created under the main name.
                    if (currentLogFile.length() >= MAX_LOG_SIZE) {//大小控制
                        final File bakLogFile = new File(bakFilePath);
                        if (bakLogFile.exists()) {
                            bakLogFile.delete();
                        }
                        currentLogFile.renameTo(bakLogFile);//将日志文件移到备份文件
                        currentLogFile = null;
                        currentLogFile = new File(logFilePath);
                        currentLogFile.createNewFile();
                        needAddDeviceInfo = true;
                    }
                }
                // Append mode lets a restart continue a file that is still below the limit.
                fileWriter = new FileWriter(currentLogFile, true);
                bufferedWriter = new BufferedWriter(fileWriter);
                if (needAddDeviceInfo) {//仅第一次追加信息
                    // This goes through the level check and writeToFile, so the line lands in the
                    // newly opened file only if logLevel is LEVEL_INFO.
                    info(TAG, getDeviceInfo());
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * 关闭log
     */
    public static synchronized void close() {
        // Once these are null, writeToFile sends messages to logcat only.
        try {
            currentLogFile = null;
            if (fileWriter != null) {
                fileWriter.close();
                fileWriter = null;
            }
            if (bufferedWriter != null) {
                bufferedWriter.close();
                bufferedWriter = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Returns null for a null exception. Each frame is preceded by "\n", so two frames A and B
     * give "\nA\nB" and no frames give "".
     */
    public static String getStackTraceString(Exception ex) {
        if (ex == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] traces = ex.getStackTrace();
        for (int i = 0; traces != null && i < traces.length; i++) {
            sb.append("\n").append(traces[i].toString());
        }
        return sb.toString();
    }

    /**
     * 记录异常详细信息
     */
    public static void logException(Exception e) {
        // Writes one error line for the exception text plus one per stack frame. Each line passes
        // the level check separately and gets its own timestamp.
        if (e != null) {
            LogUtils.error("Exception", "Exception: " + e.toString());
            StackTraceElement[] traces = e.getStackTrace();
            for (int i = 0; traces != null && i < traces.length; i++) {
                LogUtils.error("Exception", traces[i].toString());
            }
        }
    }

    // 把信息写入文件
    private static synchronized void writeToFile(String msg, String header) {
        // Before init or after close, messages reach only logcat.
        if (bufferedWriter == null) {
            Log.e(TAG, "mBufferedWriter is null");
            return;
        }
        StringBuilder to_write = new StringBuilder();
        // A line reads "<MM-dd HH:mm:ss>\t <level letter>\t<thread id>\t<tag>\t<msg>\r\n"; the tag
        // and msg come already joined by a tab from the caller.
        to_write.append(DATE_FORMAT.format(new Date())).append("\t ")
                .append(header).append("\t")
                .append(Thread.currentThread().getId()).append("\t")
                .append(msg)
                .append("\r\n");
        try {
            bufferedWriter.write(to_write.toString());
            // Flushing every line puts it on disk at once, so length() in the size check below
            // sees it.
            bufferedWriter.flush();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            //检查文件写入大小
            if (currentLogFile != null && currentLogFile.length() >= MAX_LOG_SIZE) {
                init();
            }
        }
    }

    /**
     * error
     */
    static public void error(String tag, String msg) {
        // An error is emitted at levels INFO, WARN and ERROR.
        if (logLevel <= LEVEL_ERROR) {
            Log.e(tag, Thread.currentThread().getId() + "  " + msg);
            //记录日志文件
            writeToFile(tag + "\t" + msg, "e");
        }
    }

    /**
     * warn
     */
    static public void warn(String tag, String msg) {
        if (logLevel <= LEVEL_WARN) {
            Log.w(tag, Thread.currentThread().getId() + "  " + msg);
            //记录日志文件
            writeToFile(tag + "\t" + msg, "w");
        }
    }

    /**
     * info
     */
    static public void info(String tag, String msg) {
        if (logLevel <= LEVEL_INFO) {
            Log.i(tag, Thread.currentThread().getId() + "  " + msg);
            //记录日志文件
            writeToFile(tag + "\t" + msg, "i");
        }
    }

    /**
     * No range check here; setErrorLevel relies on passing a valid constant.
     */
    private static void applyLevel(int level) {
        logLevel = level;
    }

    /**
     * getLevel 返回当前Level等级
     */
    static public int getLevel() {
        return logLevel;
    }

    /**
     * setLevel 设置日志级别<br/>
     * 取值范围见{@link #LEVEL_INFO}
     * <p>
     * 如果只记录error等级日志，则设置为
     * LogUtils.setLevel(LEVEL_ERROR)
     * <p>
     * 设置LEVEL_NONE则完全关闭日志
     */
    static public boolean setLevel(int level) {
        // Accepts 0 to 3. LEVEL_OFF (4) and negatives return false and leave the level unchanged.
        if (level >= LEVEL_OFF || level < 0) {
            return false;
        }

        applyLevel(level);
        return true;
    }

    /**
     * setErrorLevel 设置日志等级为LEVEL_ERROR级别
     */
    static public void setErrorLevel() {
        applyLevel(LEVEL_ERROR);
    }

    /**
     * 获取设备信息,追加到log文件
     */
    private static String getDeviceInfo() {
        // For example, model "X" with release "9" gives "X-9".
        String manufacturerModel = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        StringBuilder sb = new StringBuilder()
                .append(manufacturerModel).append("-")
                .append(androidVersion);
        return sb.toString();
    }

    /**
     * 对log日志文件压缩,返回压缩后文件的绝对路径
     *
     * @return zip文件路径
     */
    public static String zipLogFiles() {
        String logPath = getLogDir();
        if (TextUtils.isEmpty(logPath)) {
            error(TAG, "zipLogFiles | logPath is invalid!");
            return "";
        }
        // Deleting the previous archive keeps only one archive on disk.
        if (!TextUtils.isEmpty(lastZipPath)) {
            File lastZipFile = new File(lastZipPath);//清理上次文件
            if (lastZipFile.exists()) {
                lastZipFile.delete();
            }
        }
        // The archive goes in the log directory, named "Edulog" with no extension;
        // FileOutputStream overwrites any file already there.
        lastZipPath = logPath + File.separator + "Edulog";
        String[] logFiles = {logPath + File.separator + LOG_FILE_NAME, logPath + File.separator + BAK_LOG_FILE_NAME};
        try {
            // This line is flushed before the files are read, so while the writer is open it
            // appears in the archived current log.
            info(TAG, "zip log attach start");
            int buffer = 4 * 1024;
            File zipFile = new File(lastZipPath);
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            try {
            byte[] buf = new byte[buffer];
            // The current log is added first, then the backup. A file that cannot be opened, such
            // as a backup that does not exist yet, is logged and skipped, so the archive may hold
            // two, one or no entries.
            for (int i = 0; i < logFiles.length; i++) {
                String tmpFileName;
                FileInputStream fi;
                try {
                    if (logFiles[i] == null || logFiles[i].isEmpty()) {
                        continue;
                    }
                    File resFile = new File(logFiles[i]);
                    tmpFileName = resFile.getName();
                    fi = new FileInputStream(resFile);
                } catch (Exception e) {
                    logException(e);
                    continue;
                }
                // attach it to the end.
                try {
                    zos.putNextEntry(new ZipEntry(tmpFileName));
                    int offset = 0;
                    // read returns how many bytes it filled, up to 4096, and only that many are
                    // written, so the last partial chunk is copied exactly.
                    while ((offset = fi.read(buf, 0, buffer)) != -1) {
                        zos.write(buf, 0, offset);
                    }
                } finally {
                    // The input is closed even when writing fails; the exception then reaches the
                    // outer catch and the method returns "".
                    fi.close();
                }
                zos.closeEntry();
            }
            } finally {
                // Closing finishes the zip structure, so zipFile.length() below reports the
                // complete size.
                zos.close();
            }
            info(TAG, "zip end: feedback attach length: " + zipFile.length());
        } catch (Exception e) {
            // Any failure returns "", the same as an unusable directory, even though lastZipPath
            // was already set above.
            logException(e);
            return "";
        }
        return lastZipPath;
    }

}
