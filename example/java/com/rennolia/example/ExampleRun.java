/*
 * Drives the sample GameActivity through init, payment and exit on Robolectric's main looper
 * against a StubServer, printing progress instead of asserting. It starts the server and device
 * setup, sets a SIM operator, builds the activity, then polls for an alert dialog for up to 15
 * seconds. If a dialog appears, its positive button is clicked so the exit callback can finish the
 * activity. Finally it prints the finishing flag and what the server logged, then stops the
 * server.
 */
package com.rennolia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rennolia.single.KaiserTestSupport;
import com.rennolia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 在 Robolectric（Android 宿主）上运行示例：mvn -q -Pexample test -Dtest=ExampleRun
 * 用测试的 KaiserTestSupport 启动服务器替身并把地址指向它，Android 按 manifest 创建 KaiserApplication，再启动 GameActivity。
 * 不是测试，不做断言，只打印回调。
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		// 服务器替身（SDK 与 BI 的地址指向它），以及一台有移动 SIM 卡的手机
		StubServer server = KaiserTestSupport.startServer();
		server.net = 2;
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		KaiserTestSupport.prepareDevice();
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Set before the activity is built, because setup() runs onCreate, which already starts
		// SDK init.
		shadowOf(tm).setSimOperator("46000");

		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		long end = System.currentTimeMillis() + 15000;
		AlertDialog exitDialog = null;
		// Each pass runs the main-thread tasks queued so far, checks for the newest dialog and
		// sleeps 20 ms so work off the main thread can progress; the loop stops at the first
		// dialog or after 15000 ms.
		while (exitDialog == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			exitDialog = ShadowAlertDialog.getLatestAlertDialog();
			Thread.sleep(20);
		}
		if (exitDialog == null) {
			System.out.println("没有出现退出对话框");
		} else {
			System.out.println("退出对话框: " + shadowOf(exitDialog).getMessage() + "，点击确认");
			exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Drains the main looper again so the click's handlers have run before isFinishing is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Activity 已结束: " + activity.isFinishing());
		System.out.println("服务器替身收到: " + server.received);
		server.stop();
	}
}
