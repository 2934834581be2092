package com.dataeye;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的虚拟币统计，调用记入 DCAgent.CALLS。
 */
public class DCCoin {
	public static void gain(String reason, String coinType, long gain, long left) {
		DCAgent.record("DCCoin.gain", reason, coinType, gain, left);
	}

	public static void lost(String reason, String coinType, long lost, long left) {
		DCAgent.record("DCCoin.lost", reason, coinType, lost, left);
	}

	public static void gainInLevel(String reason, String coinType, long gain, long left, String levelId) {
		DCAgent.record("DCCoin.gainInLevel", reason, coinType, gain, left, levelId);
	}

	public static void lostInLevel(String reason, String coinType, long lost, long left, String levelId) {
		DCAgent.record("DCCoin.lostInLevel", reason, coinType, lost, left, levelId);
	}
}
