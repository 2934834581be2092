package com.dataeye;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的道具统计，调用记入 DCAgent.CALLS。
 */
public class DCItem {
	public static void buy(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType,
			String consumePoint) {
		DCAgent.record("DCItem.buy", itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint);
	}

	public static void get(String itemId, String itemType, int itemCnt, String reason) {
		DCAgent.record("DCItem.get", itemId, itemType, itemCnt, reason);
	}

	public static void consume(String itemId, String itemType, int itemCnt, String reason) {
		DCAgent.record("DCItem.consume", itemId, itemType, itemCnt, reason);
	}

	public static void buyInLevel(String itemId, String itemType, int itemCnt, int virtualCurrency,
			String currencyType, String consumePoint, String levelId) {
		DCAgent.record("DCItem.buyInLevel", itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint,
				levelId);
	}

	public static void consumeInLevel(String itemId, String itemType, int itemCnt, String reason, String levelId) {
		DCAgent.record("DCItem.consumeInLevel", itemId, itemType, itemCnt, reason, levelId);
	}
}
