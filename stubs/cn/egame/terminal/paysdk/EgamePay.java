package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

/**
 * 替身（stand-in）：中国电信 EgamePay 计费 SDK。
 * 不计费：在主线程回调 payFailed；只有测试代码可以把 paid 设为 true，改为回调 paySuccess。
 */
public class EgamePay {
	private static final String TAG = "EgamePayStub";
	// 只由测试设置
	public static boolean paid = false;
	// 最近一次支付收到的参数
	public static Map<String, String> lastParams;

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, final Map<String, String> params, final EgamePayListener listener) {
		Log.i(TAG, "pay " + params);
		lastParams = params;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.paySuccess(params);
				} else {
					listener.payFailed(params, -1);
				}
			}
		});
	}
}
