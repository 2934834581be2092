package com.rennolia.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.rennolia.bisdk.kaiserbilib.common.Constant;
import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 在 Robolectric（Android 宿主）上运行示例：mvn -q -Pexample test -Dtest=ExampleRun
 * 启动服务器替身并把地址指向它，Android 按 manifest 创建 KaiserApplication，再启动 GameActivity。
 * 不是测试，不做断言，只打印回调。
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		StubServer server = new StubServer();
		server.net = 2;
		server.start();
		KaiserInnerConst.URL_HOST = server.url();
		KaiserInnerConst.URL_DEBUG_HOST = server.url();
		Constant.BaseUrl = server.url();
		Constant.DebugBaseUrl = server.url();
		Constant.OnlineBaseUrl = server.url();
		Constant.DebugOnlineBaseUrl = server.url();
		// 设备：权限、IMEI、运营商、ANDROID_ID
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("Application: " + app.getClass().getName());
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS,
				Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		shadowOf(tm).setSimOperator("46000");
		shadowOf(tm).setSimOperatorName("中国移动");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		long end = System.currentTimeMillis() + 15000;
		AlertDialog exitDialog = null;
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
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Activity 已结束: " + activity.isFinishing());
		System.out.println("服务器替身收到: " + server.received);
		server.stop();
	}
}
