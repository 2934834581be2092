/*
 * Static helpers that read phone state through TelephonyManager (SIM readiness and carrier code)
 * and end the app. Each call fetches the service from the given Context, so that Context must not
 * be null.
 */
package com.rennolia.single.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class AndroidUtils {

	// sim 卡是否可用
	public static boolean isCanUseSim(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts; absent, locked or unknown states all give false.
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * 运营商：1 移动，2 联通，3 电信，0 未知
	 */
	public static int getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The value is the SIM's MCC plus MNC. Only the listed codes map to a carrier; any other,
		// including foreign ones, gives 0.
		String op = tm.getSimOperator();
		if (StringUtils.isEmpty(op)) {
			return 0;
		}
		if (op.equals("46000") || op.equals("46002") || op.equals("46004") || op.equals("46007")
				|| op.equals("46008")) {
			return 1;
		}
		if (op.equals("46001") || op.equals("46006") || op.equals("46009")) {
			return 2;
		}
		if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
			return 3;
		}
		return 0;
	}

	// 结束 Activity 并杀掉进程
	public static void killApp(Context context) {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
		// finish alone would only close the Activity. killProcess ends the whole process, so
		// nothing after this call should be relied on.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
