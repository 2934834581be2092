package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 替身（stand-in）：中国联通沃商店计费 SDK。
 * 不计费：在主线程以结果码 2（失败）回调；只有测试代码可以改 payResult（1 成功，2 失败，3 取消）。
 */
public class Utils {
	private static final String TAG = "UnicomUtilsStub";
	private static Utils instance;
	// 只由测试设置
	public static int payResult = 2;
	// 最近一次支付收到的计费码
	public static String lastCode;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void pay(Context context, final String code, final UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + code);
		lastCode = code;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.PayResult(code, payResult, 0, payResult == 1 ? "" : "stub");
			}
		});
	}
}
