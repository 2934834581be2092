/*
 * Logs under one fixed tag. d is gated by a static level that starts at 1, so debug lines appear
 * only after setLogLevel(3) or higher, while i always logs.
 */
package com.rennolia.single.utils;

import android.util.Log;

public class KsLog {
	private static final String TAG = "Kaiser";
	// 3: 调试，输出 d 日志
	private static int logLevel = 1;

	public static void setLogLevel(int level) {
		logLevel = level;
	}

	public static void d(String msg) {
		if (logLevel >= 3) {
			Log.d(TAG, msg);
		}
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

}
