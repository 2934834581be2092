/*
 * Static helpers that read device and network facts from Android system services and Build fields
 * and return them as strings, mostly substituting a fixed string such as "", "no" or "unknown"
 * when a value is absent. getIp also changes device state, since it turns Wi-Fi on before reading
 * the address.
 */
package com.rennolia.single.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {
	public static String getImei(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return mTelephonyMgr.getDeviceId();
	}

	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			// With no active network, or with a null context, the result is false.
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 获取网络类型
	 */
	public static String getNetType(Context context) {
		// The result is "WIFI", "2G", "3G" or "4G"; it is "unknown" for other types or subtypes,
		// and "no" when there is no available active network.
		String strNetworkType = "";

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				strNetworkType = "WIFI";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				int networkType = info.getSubtype();
				switch (networkType) {
				// These cases fall through to EDGE, so CDMA, GPRS, 1xRTT, IDEN and EDGE all map to
				// "2G".
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:

				case TelephonyManager.NETWORK_TYPE_EDGE:
					strNetworkType = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
					strNetworkType = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					strNetworkType = "4G";
					break;
				default:
					strNetworkType = "unknown";
				}
			} else {
				strNetworkType = "unknown";
			}
		} else {
			strNetworkType = "no";
		}

		return strNetworkType;
	}

	/**
	 * 获取SIM卡序列号
	 */
	public static String getSimSerianum(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The getter is called twice, once for the null test and once for the value, and null
		// becomes "".
		String SimNumber = mTelephonyMgr.getSimSerialNumber() != null ? mTelephonyMgr
				.getSimSerialNumber() : "";
		return SimNumber;
	}

	/**
	 * 获取手机号
	 */
	public static String getPhoneNum(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNum = mTelephonyMgr.getLine1Number() != null ? mTelephonyMgr
				.getLine1Number() : "";

		// 去掉国家码，保留11位手机号
		if (phoneNum.length() > 11) {
			phoneNum = phoneNum.substring(phoneNum.length() - 11);
		}

		return phoneNum;
	}

	/**
	 * 获取品牌
	 */
	public static String getBrand(Context context) {
		String brand = android.os.Build.BRAND;
		return brand;
	}

	/**
	 * 获取手机型号
	 */
	public static String getModel(Context context) {
		String model = android.os.Build.MODEL;
		return model;
	}

	public static String getPpi(Context context) {
		// Returns the pixel size as "width*height", for example "1080*1920", not a density value.
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;
		String ppi = width + "*" + height;
		return ppi;
	}

	/**
	 * 获取IP地址
	 */
	public static String getIp(Context context) {
		// 获取wifi服务
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// 判断wifi是否开启
		if (!wifiManager.isWifiEnabled()) {
			// Wi-Fi is enabled as a side effect, and the address is then read at once from the
			// current connection info.
			wifiManager.setWifiEnabled(true);
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();
		String ip = formatIpAddress(ipAddress);
		return ip;
	}

	private static String formatIpAddress(int ipAdress) {
		// The int holds the first octet in its low byte, so 0x0101A8C0 formats as 192.168.1.1.
		// Masking with 0xFF after each shift discards sign-extended bits.
		return (ipAdress & 0xFF) + "." + ((ipAdress >> 8) & 0xFF) + "." + ((ipAdress >> 16) & 0xFF) + "."
				+ (ipAdress >> 24 & 0xFF);
	}

	public static String getSysVersion(Context context) {
		String sysV = Build.VERSION.RELEASE;
		return sysV;
	}
}
