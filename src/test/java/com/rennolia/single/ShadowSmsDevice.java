/*
 * Robolectric shadow for SmsManager that reports subscription id 1 and no IMS support, so message
 * splitting runs on the simulated single-SIM device.
 */
package com.rennolia.single;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Robolectric 没有短信服务，divideMessage 问订阅号和 IMS 时会抛出异常；像只有一张卡的普通 GSM 手机那样回答
 */
@Implements(SmsManager.class)
public class ShadowSmsDevice extends ShadowSmsManager {
	@Implementation
	protected int getSubscriptionId() {
		return 1;
	}

	@Implementation
	protected boolean isImsSmsSupported() {
		return false;
	}
}
