package org.ci;

import android.app.Activity;
import android.util.Log;

/**
 * 替身（stand-in）：计费前后调用的 org.ci.lqap，只打日志。
 */
public class lqap {
	private static final String TAG = "lqapStub";

	public static void dm(Activity activity) {
		Log.i(TAG, "dm");
	}

	public static void cc() {
		Log.i(TAG, "cc");
	}

	public static void dd(int code, String msg) {
		Log.i(TAG, "dd " + code + " " + msg);
	}
}
