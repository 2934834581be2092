package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * 替身（stand-in）：中国电信 EgamePay 计费 SDK 的支付回调。
 */
public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorCode);

	void payCancel(Map<String, String> params);
}
