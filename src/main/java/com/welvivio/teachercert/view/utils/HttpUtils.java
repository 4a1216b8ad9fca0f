/*
 * Sends a blocking POST and reads the whole response into memory, returning an empty array on any
 * failure. It holds the calling thread for up to the 8-second connect and read timeouts, so on
 * Android it has to run off the main thread.
 */
package com.welvivio.teachercert.view.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步 POST，返回应答正文；失败时返回空数组
 */
public class HttpUtils {

    public static byte[] post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            OutputStream out = conn.getOutputStream();
            // A null body sends zero bytes; otherwise each character becomes one ISO-8859-1 byte.
            out.write(body == null ? new byte[0] : body.getBytes("ISO8859-1"));
            out.close();
            // For error statuses getInputStream throws, which lands in the catch.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
