/*
 * Collects device facts for reporting: IMEI, IP, network type, PPI and connectivity are handed
 * straight to DeviceUtils, while ANDROID_ID, MAC address, SIM operator name and Build fields are
 * read here directly.
 */
package com.rennolia.bisdk.kaiserbilib.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rennolia.single.utils.DeviceUtils;

/**
 * 设备信息，与 com.rennolia.single.utils.DeviceUtils 相同的部分交给它
 */
public class DeviceUtil {

	public static String getImei(Context context) {
		return DeviceUtils.getImei(context);
	}

	// 设备id：IMEI，没有则用 ANDROID_ID
	public static String getDeviceId(Context context) {
		String imei = getImei(context);
		// TextUtils.isEmpty treats null and "" alike, so a device that yields no IMEI falls back
		// to ANDROID_ID.
		return TextUtils.isEmpty(imei) ? getAndroidID(context) : imei;
	}

	public static String getAndroidID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getMacAddress(Context context) {
		// Taken from the application context so the WifiManager is not tied to an Activity's
		// context.
		WifiManager wifiManager = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.getConnectionInfo().getMacAddress();
	}

	public static String getIp(Context context) {
		return DeviceUtils.getIp(context);
	}

	// 运营商名称
	public static String getOperators(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The name comes from the SIM card, not from the network currently in use.
		return tm.getSimOperatorName();
	}

	public static String getNetWorkType(Context context) {
		return DeviceUtils.getNetType(context);
	}

	public static String getPPI(Context context) {
		return DeviceUtils.getPpi(context);
	}

	public static boolean isConnect(Context context) {
		return DeviceUtils.isNetworkConnected(context);
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getSysVersion() {
		return Build.VERSION.RELEASE;
	}
}
