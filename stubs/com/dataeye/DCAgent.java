package com.dataeye;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的 DCAgent。
 * 本包各替身类的每次调用都打日志，并记入 CALLS，如 "DCAccount.login[u1]"，供测试读取。
 */
public class DCAgent {
	public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

	public static void record(String name, Object... args) {
		String call = name + Arrays.asList(args);
		Log.i("DataEyeStub", call);
		CALLS.add(call);
	}

	public static void setReportMode(int mode) {
		record("DCAgent.setReportMode", mode);
	}

	public static void setDebugMode(boolean debug) {
		record("DCAgent.setDebugMode", debug);
	}

	public static void initConfig(Context context, String appId, String channelId) {
		record("DCAgent.initConfig", appId, channelId);
	}

	public static void onResume(Context context) {
		record("DCAgent.onResume");
	}

	public static void onPause(Context context) {
		record("DCAgent.onPause");
	}

	public static void onKillProcessOrExit() {
		record("DCAgent.onKillProcessOrExit");
	}
}
