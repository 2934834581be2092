package com.dataeye;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的账户统计，调用记入 DCAgent.CALLS。
 */
public class DCAccount {
	public static void login(String accountId) {
		DCAgent.record("DCAccount.login", accountId);
	}

	public static void logout() {
		DCAgent.record("DCAccount.logout");
	}

	public static void setGameServer(String gameServer) {
		DCAgent.record("DCAccount.setGameServer", gameServer);
	}

	public static void setLevel(int level) {
		DCAgent.record("DCAccount.setLevel", level);
	}
}
