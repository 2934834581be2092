package com.dataeye;

import java.util.Map;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的自定义事件，调用记入 DCAgent.CALLS。
 */
public class DCEvent {
	public static void onEvent(String eventId) {
		DCAgent.record("DCEvent.onEvent", eventId);
	}

	public static void onEvent(String eventId, Map<String, String> map) {
		DCAgent.record("DCEvent.onEvent", eventId, map);
	}
}
