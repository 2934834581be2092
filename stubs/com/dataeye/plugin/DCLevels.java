package com.dataeye.plugin;

import com.dataeye.DCAgent;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的关卡统计，调用记入 DCAgent.CALLS。
 */
public class DCLevels {
	public static void begin(String levelId) {
		DCAgent.record("DCLevels.begin", levelId);
	}

	public static void complete(String levelId) {
		DCAgent.record("DCLevels.complete", levelId);
	}

	public static void fail(String levelId, String reason) {
		DCAgent.record("DCLevels.fail", levelId, reason);
	}
}
