/*
 * A parameterized test: each row sets the server's net and control answers, optionally adds
 * ThirdSdk, then after init sets the SIM operator, SIM state and network. It asserts that
 * getCurrentPay returns the expected sdkId. It then checks that pay(UserPayInfo) logs the same id,
 * so both routing paths are held to one table.
 */
package com.rennolia.single;

import static com.rennolia.single.KaiserTestSupport.initKaiser;
import static com.rennolia.single.KaiserTestSupport.startActivity;
import static com.rennolia.single.KaiserTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.stub.StubServer;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * pay(UserPayInfo) 与 getCurrentPay() 在每个分支选同一个 Sdk
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PayRoutingTest {

	/**
	 * name = "{0}" makes the first column, the branch label, the test's display name.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> cases() {
		// Column order matches the constructor. For example, rows two and three differ only in
		// network: with control 2 and net 4, no network expects 3, while network expects
		// ThirdSdk.ID, which is 30.
		return Arrays.asList(new Object[][] {
				// 分支, 有网, 有卡, 运营商, 后台 net, 第三方控制, 第三方 Sdk, 期望
				{ "无网无卡→默认", false, false, "46001", 0, null, true, 2 },
				{ "无网有卡→运营商", false, true, "46001", 4, 2, true, 3 },
				{ "有网且控制为2→第三方", true, true, "46001", 4, 2, true, ThirdSdk.ID },
				{ "有网无卡→第三方", true, false, "", 4, null, true, ThirdSdk.ID },
				{ "有网有卡→后台net", true, true, "46001", 4, null, true, 4 },
				{ "有网有卡无net→运营商", true, true, "46003", 0, null, false, 4 },
				{ "有网有卡无net未知运营商→默认", true, true, "", 0, null, false, 2 } });
	}

	private final boolean network;
	private final boolean sim;
	private final String operator;
	private final int net;
	/**
	 * null makes the server answer "control":[]; a value v makes it answer {"1":v}.
	 */
	private final Integer control;
	private final boolean thirdSdk;
	private final int expected;

	public PayRoutingTest(String name, boolean network, boolean sim, String operator, int net, Integer control,
			boolean thirdSdk, int expected) {
		this.network = network;
		this.sim = sim;
		this.operator = operator;
		this.net = net;
		this.control = control;
		this.thirdSdk = thirdSdk;
		this.expected = expected;
	}

	@Test
	public void payAndCurrentPayPickTheSameSdk() throws Exception {
		// The server starts first, so the init request goes to this test's port; the finally block
		// stops it even when an assertion fails.
		StubServer server = startServer();
		try {
			server.net = net;
			server.control = control;
			// ThirdSdk is added to the parameter list before init, so init sees it among the
			// configured Sdks.
			if (thirdSdk) {
				ThirdSdk.configure();
			}
			Activity activity = startActivity();
			initKaiser(activity);
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			// SIM operator and state are set only after initKaiser, so both assertions below run
			// under the state of this row.
			shadowOf(tm).setSimOperator(operator);
			shadowOf(tm).setSimState(sim ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT);
			if (!network) {
				// A null active network models a device with no connection; when network is true,
				// the Robolectric default network stays in place.
				shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
						.setActiveNetworkInfo(null);
			}
			assertEquals(expected, KaiserMgr.getInstance().getCurrentPay());
			// Clearing the log makes index 1 below count only entries written by this pay call.
			ShadowLog.clear();
			KaiserMgr.getInstance().pay(KaiserTestSupport.payInfo("gold_6"), new KaiserTestSupport.Recorder());
			// Runs any work that pay queued on the main looper before the log is read.
			shadowOf(Looper.getMainLooper()).idle();
			// Index 1 is the second Kaiser-tag entry after the clear; the id in it must equal the
			// one getCurrentPay returned, for example 30 when ThirdSdk is routed.
			assertEquals("User want pay iSdkId:" + expected, ShadowLog.getLogsForTag("Kaiser").get(1).msg);
		} finally {
			server.stop();
		}
	}
}
