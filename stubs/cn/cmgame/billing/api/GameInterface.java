package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 替身（stand-in）：中国移动游戏基地计费 SDK。
 * 不计费：在主线程以结果码 2（失败）回调；只有测试代码可以设置 paidResult（非 null），改为以结果码 1 和该对象回调。
 * exit 弹出一个普通的 AlertDialog，两个按钮分别回调确认与取消。
 */
public class GameInterface {
	private static final String TAG = "GameInterfaceStub";
	// 只由测试设置
	public static Object paidResult = null;
	// 最近一次计费收到的计费点与 cp 参数
	public static String lastBillingIndex;
	public static String lastCpParam;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, final String billingIndex,
			String cpParam, final IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + " " + cpParam);
		lastBillingIndex = billingIndex;
		lastCpParam = cpParam;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paidResult != null) {
					callback.onResult(1, billingIndex, paidResult);
				} else {
					callback.onResult(2, billingIndex, null);
				}
			}
		});
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("确认退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
