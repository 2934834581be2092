package com.dataeye;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的充值统计，调用记入 DCAgent.CALLS。
 */
public class DCVirtualCurrency {
	public static void paymentSuccess(String orderId, String iapId, double currencyAmount, String currencyType,
			String paymentType) {
		DCAgent.record("DCVirtualCurrency.paymentSuccess", orderId, iapId, currencyAmount, currencyType, paymentType);
	}

	public static void paymentSuccessInLevel(String orderId, String iapId, double currencyAmount,
			String currencyType, String paymentType, String levelId) {
		DCAgent.record("DCVirtualCurrency.paymentSuccessInLevel", orderId, iapId, currencyAmount, currencyType,
				paymentType, levelId);
	}
}
