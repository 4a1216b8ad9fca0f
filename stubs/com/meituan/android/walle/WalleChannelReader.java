// Stand-in for Walle 1.1.6 WalleChannelReader (com.meituan.android.walle:library on jcenter, not on Maven Central).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WalleChannelReader {
    private static final int APK_CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    // 从安装包签名块里的渠道块（id 0x71777777，JSON）读出 channel；没有渠道块时为 null
    public static String getChannel(Context context) {
        try {
            String apkPath = context.getApplicationInfo().sourceDir;
            if (apkPath == null) {
                return null;
            }
            String json = readChannelBlock(apkPath);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(String apkPath) throws Exception {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            // 找 ZIP 结尾记录，取中央目录偏移
            long length = apk.length();
            long eocd = -1;
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xffff); pos--) {
                if (readLE(apk, pos, 4) == 0x06054b50L && readLE(apk, pos + 20, 2) == length - pos - 22) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long cdOffset = readLE(apk, eocd + 16, 4);
            // 签名块紧挨中央目录之前，以 size + "APK Sig Block 42" 结尾
            if (cdOffset < 32 || readLE(apk, cdOffset - 16, 8) != APK_SIG_BLOCK_MAGIC_LO
                    || readLE(apk, cdOffset - 8, 8) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = readLE(apk, cdOffset - 24, 8);
            long pos = cdOffset - blockSize;
            while (pos + 12 <= cdOffset - 24) {
                long pairLength = readLE(apk, pos, 8);
                if (pairLength < 4) {
                    return null;
                }
                if ((int) readLE(apk, pos + 8, 4) == APK_CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) (pairLength - 4)];
                    apk.seek(pos + 12);
                    apk.readFully(value);
                    return new String(value, "UTF-8");
                }
                pos += 8 + pairLength;
            }
            return null;
        }
    }

    private static long readLE(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[8];
        file.seek(offset);
        file.readFully(bytes, 0, size);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }
}
