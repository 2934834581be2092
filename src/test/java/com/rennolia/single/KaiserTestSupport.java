/*
 * Shared setup for the Robolectric tests. startServer launches the local HTTP server and points
 * the SDK and BI host constants at it. startActivity resets singleton flags and billing-result
 * statics left by an earlier test, then builds an Activity on a device with phone-like settings.
 * initKaiser and pay call KaiserMgr and spin the main looper through waitFor until the Recorder
 * holds a callback. Tests call startServer before startActivity and initKaiser, so the first
 * request the SDK sends already goes to the local port.
 */
package com.rennolia.single;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dataeye.DCAgent;
import com.rennolia.bisdk.kaiserbilib.common.Constant;
import com.rennolia.bisdk.kaiserbilib.db.UserDBUtils;
import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.entry.UserPayInfo;
import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.single.mgr.KaiserThirdPayMgr;
import com.rennolia.stub.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

/**
 * 测试共用：服务器替身、设置、主线程等待、单例复位
 */
public class KaiserTestSupport {

	/** 记录回调 */
	public static class Recorder implements IKaiserCallback {
		/**
		 * Each entry is {iRet, dataObj, desc} in callback order, so tests read element 0 for the
		 * result code and element 2 for the message.
		 */
		public final List<Object[]> calls = new ArrayList<Object[]>();

		@Override
		public void onCallback(int iRet, Object dataObj, String desc) {
			calls.add(new Object[] { iRet, dataObj, desc });
		}

		/**
		 * Throws IndexOutOfBoundsException when no callback has arrived yet, which is why callers
		 * run waitFor on calls.size() first.
		 */
		public Object[] last() {
			return calls.get(calls.size() - 1);
		}
	}

	/** 启动服务器替身，并把 SDK 与 BI 的地址都指向它 */
	public static StubServer startServer() throws Exception {
		// url() reads the bound port, so it is only usable after start() has returned.
		StubServer server = new StubServer().start();
		KaiserInnerConst.URL_HOST = server.url();
		KaiserInnerConst.URL_DEBUG_HOST = server.url();
		// All four BI base URLs, debug and online, are set to the same address, so BI requests
		// reach the local server whichever of these URLs is read.
		Constant.BaseUrl = server.url();
		Constant.DebugBaseUrl = server.url();
		Constant.OnlineBaseUrl = server.url();
		Constant.DebugOnlineBaseUrl = server.url();
		return server;
	}

	/** 复位上一个测试留下的静态状态，启动一个有设备权限的 Activity */
	public static Activity startActivity() throws Exception {
		// Setting these statics to null means the next use finds no helper or instance left behind
		// by an earlier test.
		setStatic(UserDBUtils.class, "mHelper", null);
		setStatic(com.rennolia.bisdk.kaiserbilib.third.DataEye.class, "mInstance", null);
		// logined is not reachable through any method used here, so reflection resets it to false;
		// the third-party pay control is set back to 0 in the next step.
		Field logined = KaiserThirdPayMgr.class.getDeclaredField("logined");
		logined.setAccessible(true);
		logined.set(KaiserThirdPayMgr.getInstance(), false);
		KaiserThirdPayMgr.getInstance().setThirdPayCtr(0);
		// 每个测试的 Activity 都重新初始化
		Field inited = KaiserMgr.class.getDeclaredField("inited");
		inited.setAccessible(true);
		inited.set(KaiserMgr.getInstance(), false);
		// Returns the three billing libraries to their failing defaults: not paid, no paid result,
		// and result code 2, the same value Utils starts with. A payment through them then fails
		// unless a test changes one of these values.
		EgamePay.paid = false;
		GameInterface.paidResult = null;
		com.unicom.dcLoader.Utils.payResult = 2;
		// Cleared so assertions on recorded statistics calls see only this test's calls.
		DCAgent.CALLS.clear();
		// The device is prepared before the Activity is built, so the Activity starts with the
		// permissions and telephony values already in place.
		prepareDevice();
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** 游戏的初始化，等到初始化回调 */
	public static Recorder initKaiser(Activity activity) throws Exception {
		final Recorder cb = new Recorder();
		KaiserMgr.getInstance().initKaiser(activity, true, cb);
		// A callback can arrive through a main-thread Handler, so a plain sleep would never
		// deliver it; waitFor idles the looper between checks.
		waitFor(() -> cb.calls.size() > 0);
		return cb;
	}

	/**
	 * Builds a fixed order: price 600, order number G100. The diyId picks the fixed product;
	 * "gold_6" is the diyId that ThirdSdk.configure lists, with price "600".
	 */
	public static UserPayInfo payInfo(String diyId) {
		UserPayInfo info = new UserPayInfo();
		info.setProductName("金币");
		info.setPrice(600);
		info.setOrderNum("G100");
		info.setFixProductDiyId(diyId);
		return info;
	}

	/** 按 sdkId 支付 gold_6，等到回调 */
	public static Recorder pay(int sdkId) throws Exception {
		final Recorder cb = new Recorder();
		// Uses the pay overload that takes an explicit sdkId, unlike the routed pay(UserPayInfo,
		// callback) that PayRoutingTest checks.
		KaiserMgr.getInstance().pay(sdkId, payInfo("gold_6"), cb);
		waitFor(() -> cb.calls.size() > 0);
		return cb;
	}

	/** 像一台有 SIM 卡的手机：权限、短信、IMEI、运营商名称、ANDROID_ID */
	public static void prepareDevice() {
		Application app = RuntimeEnvironment.getApplication();
		// Permissions are granted on the Robolectric application, so checks made through any
		// Context of this app succeed.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_WIFI_STATE,
				Manifest.permission.CHANGE_WIFI_STATE);
		// 手机能发短信
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
		// 设备的 IMEI、运营商名称与 ANDROID_ID，真机上都有
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// Fixed IMEI, SIM operator name and ANDROID_ID, so each run reports the same device
		// values.
		tm.setDeviceId("860000000000001");
		tm.setSimOperatorName("中国移动");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
	}

	/**
	 * Writes a static field through reflection, with null as the target. getDeclaredField finds
	 * only fields declared on cla itself, not inherited ones, and throws NoSuchFieldException for
	 * a wrong name.
	 */
	public static void setStatic(Class<?> cla, String name, Object value) throws Exception {
		Field f = cla.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** 让主线程处理消息，直到条件成立（后台线程的结果经主线程 Handler 送达） */
	public static void waitFor(Callable<Boolean> cond) throws Exception {
		// The deadline is 10 seconds of wall-clock time, counted from the first call.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// idle runs the tasks already queued on the main looper, which delivers results that
			// background threads posted there.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.call()) {
				return;
			}
			// The 20 ms pause gives background threads time to post. The condition is not checked
			// again after the last pause, so it fails if the condition only comes true in that
			// gap.
			Thread.sleep(20);
		}
		// fail throws AssertionError and ends the test with the timeout message.
		fail("等待超时");
	}
}
