/*
 * Gathers device and network facts for tracking: a code mapping, the current IP, a timestamp and a
 * device identifier. getIpAddress picks the IP source from getNetworkType. getUniqueId hashes the
 * Android ID, the serial and a build-derived UUID with SHA-1, caches the result in a static field,
 * and falls back to getDeviceId.
 */
package com.welvivio.teachercert.view.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public class StatisticsUtils {

	/**
	 * Maps a code string to one of "1" to "4" by exact match, and several inputs share an output:
	 * "1939" and "1930" both give "2". Unlisted values, including null, fall to the final else and
	 * give "1".
	 */
	public static String toNetworkCode(String netWorkType) {
		if(TextUtils.equals(netWorkType, "1938") || TextUtils.equals(netWorkType,"1933") || TextUtils.equals(netWorkType, "1954")){
			return "1";
		}else if(TextUtils.equals(netWorkType,"1939") || TextUtils.equals(netWorkType, "1955")){
			return "2";
		}else if(TextUtils.equals(netWorkType,"1934")){
			return "3";
		}else if(TextUtils.equals(netWorkType,"1956")){
			return "4";
		}else if(TextUtils.equals(netWorkType,"1929")){
			return "1";
		}else if(TextUtils.equals(netWorkType,"1930")){
			return "2";
		}else if(TextUtils.equals(netWorkType,"1951")){
			return "3";
		}else if(TextUtils.equals(netWorkType, "2291")){
			return "4";
		}else{
			return "1";
		}
	}

	/**
	 * Wi-Fi asks WifiManager and mobile scans the network interfaces. With no connection, or if
	 * either path throws, the loopback default is kept.
	 */
	public static String getIpAddress(Context context) {
		String ipStr = "127.0.0.1";
		try {
			if ("wifi".equals(getNetworkType(context))) {
				ipStr = getWifiIp(context);
			} else if ("gprs".equals(getNetworkType(context))) {
				ipStr = getGprsIp();
			}
		} catch (Exception e) {
			 ThrowableExtension.printStackTrace(e);
		}
		return ipStr;
	}

	public static String intToIp(int i) {

		StringBuilder IP = new StringBuilder();
		IP.append(i & 0xFF).append(".");
		IP.append((i >> 8) & 0xFF).append(".");
		IP.append((i >> 16) & 0xFF).append(".");
		// Without & 0xFF, the sign bits from >> would make this octet negative when the top byte
		// is 0xC0 or higher.
		IP.append((i >> 24) & 0xFF);
		return IP.toString();
	}

	// 获取网络类型
	@SuppressLint("MissingPermission")
	private static String getNetworkType(Context context) {
		String netType = "none";
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// With no active connected network, neither radio is checked and "none" is returned at
		// once.
		if (networkInfo == null || !networkInfo.isConnected()) {
			return netType;
		}
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
		// state即为当前net状态
		NetworkInfo gprsInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		final NetworkInfo.State gprs = gprsInfo == null ? null : gprsInfo.getState();
		// Wi-Fi is tested first and wins when both radios are up, and CONNECTING already counts. A
		// null NetworkInfo gives a null state, which fails both tests.
		if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			netType = "wifi";
		} else if (gprs == NetworkInfo.State.CONNECTED || gprs == NetworkInfo.State.CONNECTING) {
			netType = "gprs";
		} else { // 两种都不连接
			netType = "none";
		}

		return netType;
	}

	// 获取Wifi状态下的IP地址
	public static String getWifiIp(Context context) {
		String ip;
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			ip = intToIp(wifiManager.getConnectionInfo().getIpAddress());
		} catch (Exception ex) {
			ip = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();
		}
		return ip;
	}

	// 获取Gprs状态下的IP地址
	public static String getGprsIp() {
		String ipAddress = "127.0.0.1";
		try {
			// Returns the first non-loopback IPv4 address in enumeration order from any interface.
			// IPv6 addresses are skipped.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						ipAddress = inetAddress.getHostAddress();
						return ipAddress;
					}
				}
			}
		} catch (SocketException ex) {
			Log.d("TAG", "getGPRSLocalIpAddress: " + ex.toString());
		}
		return ipAddress;
	}

	public static String getCurrentTime() {
		String LogTime = null;

		long time = System.currentTimeMillis();
		// Uses the device's default time zone and a 24-hour clock. A fresh formatter is built on
		// each call.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		LogTime = sdf.format(time);

		return LogTime;
	}

	/**
	 * Written by both getUniqueId and getDeviceId. A non-empty value short-circuits later
	 * getUniqueId calls.
	 */
	private static String uniqueId;

	public static String getUniqueId(Context context) {
		if (!TextUtils.isEmpty(uniqueId)) {
			return uniqueId;
		}

		StringBuilder rst = new StringBuilder();
		String androidId = getAndroidId(context);
		String serialId = getSerial();
		String raw = buildRawId().replace("-", "");
		// Non-empty parts are joined with "|". With Android ID "abc" and an empty serial, the
		// input becomes "abc|" followed by the 32 raw hex digits.
		if (androidId != null && androidId.length() > 0) {
			rst.append(androidId).append("|");
		}
		if (serialId != null && serialId.length() > 0) {
			rst.append(serialId).append("|");
		}
		if (raw != null && raw.length() > 0) {
			rst.append(raw);
		}

		if (rst.length() > 0) {
			try {
				// SHA-1 yields 20 bytes, so a successful result is 40 uppercase hex characters.
				byte[] sha1 = sha1(rst.toString());
				String hex = toHex(sha1);
				if (hex != null && hex.length() > 0) {
					uniqueId = hex;
					Log.d("uniqueDeviceID:", uniqueId);
					return uniqueId;
				}
			} catch (Exception e) {
				Log.d(e.getMessage(), e.toString());
			}
		}

		// Reached when every part is empty or hashing produces nothing. getDeviceId then sets the
		// cache itself.
		return getDeviceId(context);
	}

	public static String getDeviceId(Context context) {
		// Because the chain starts with the string "ZY", each length modulo 10 is appended as one
		// digit rather than summed. A 12-character BOARD adds "2", so the head is "ZY" plus seven
		// digits.
		String head = "ZY" +
				Build.BOARD.length() % 10 +
				Build.BRAND.length() % 10 +
				Build.DEVICE.length() % 10 +
				Build.HARDWARE.length() % 10 +
				Build.ID.length() % 10 +
				Build.MODEL.length() % 10 +
				Build.PRODUCT.length() % 10;
		try {
			// The two int hash codes become the UUID's long halves, giving 32 hex digits once the
			// dashes are removed. If this throws, the fixed text "serial" replaces Build.SERIAL.
			uniqueId = new UUID(head.hashCode(), Build.SERIAL.hashCode()).toString().replace("-", "");
			Log.d("uniqueDeviceID:", uniqueId);
			return uniqueId;
		} catch (Exception e) {
			uniqueId = new UUID(head.hashCode(), "serial".hashCode()).toString().replace("-", "");
			Log.d("uniqueDeviceID:", uniqueId);
			return uniqueId;
		}
	}

	private static String getAndroidId(Context context) {
		String androidID = "";
		try {
			androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			 ThrowableExtension.printStackTrace(e);
		}
		return androidID;
	}

	private static String getSerial() {
		String serial = "";
		try {
			serial = android.os.Build.SERIAL;
		} catch (Exception e) {
			 ThrowableExtension.printStackTrace(e);
		}
		return serial;
	}

	private static String buildRawId() {
		String rawId = "";
		try {
			// Adds an eighth digit from the serial length, so this head differs from the one in
			// getDeviceId.
			String head = "ZY" +
					Build.BOARD.length() % 10 +
					Build.BRAND.length() % 10 +
					Build.DEVICE.length() % 10 +
					Build.HARDWARE.length() % 10 +
					Build.ID.length() % 10 +
					Build.MODEL.length() % 10 +
					Build.PRODUCT.length() % 10 +
					Build.SERIAL.length() % 10;
			rawId = new UUID(head.hashCode(), Build.SERIAL.hashCode()).toString();
		} catch (Exception e) {
			 ThrowableExtension.printStackTrace(e);
		}
		return rawId;
	}

	// SHA-1 digest of the UTF-8 bytes of the key.
	private static byte[] sha1(String key) {
		byte[] bKey;
		try {
			MessageDigest sha1IC = MessageDigest.getInstance("SHA1");
			sha1IC.reset();
			sha1IC.update(key.getBytes("UTF-8"));
			bKey = sha1IC.digest();
		} catch (Exception ex) {
			// The empty array becomes an empty hex string, which sends getUniqueId to getDeviceId.
			bKey = "".getBytes();
		}
		return bKey;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking maps a negative byte into 0 to 255, and single digits are zero-padded: -1
			// gives "ff" and 10 gives "0a".
			String s2 = Integer.toHexString(bytes[i] & 0xFF);
			if (s2.length() == 1) {
				s.append("0");
			}
			s.append(s2);
		}
		return s.toString().toUpperCase(Locale.CHINA);
	}
}
