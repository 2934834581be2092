package com.rennolia.single.face;

import com.rennolia.single.entry.ServerPayInfo;

import java.util.Map;

/**
 * Pay capability of a channel SDK, given a server-side order.
 */
public interface IKaiserPay extends IKaiserBase {

	void pay(final ServerPayInfo serverPayInfo, final IKaiserCallback callback);

	/**
	 * Extra fields that are serialized into the order request's ext parameter.
	 */
	Map<String, String> prePayOtherParam();

}
