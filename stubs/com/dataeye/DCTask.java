package com.dataeye;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的任务统计，调用记入 DCAgent.CALLS。
 */
public class DCTask {
	public static void begin(String taskId, DCTaskType taskType) {
		DCAgent.record("DCTask.begin", taskId, taskType);
	}

	public static void complete(String taskId) {
		DCAgent.record("DCTask.complete", taskId);
	}

	public static void fail(String taskId, String reason) {
		DCAgent.record("DCTask.fail", taskId, reason);
	}
}
