/*
 * Checks application start-up and SDK init against a fresh local server that setUp starts and
 * tearDown stops for each test. One test checks what the application loaded at start-up. The
 * others run initKaiser and check the loading dialog, the callback code and data, and the form
 * fields the server received. The failure test also checks that the server's message reaches the
 * callback description.
 */
package com.rennolia.single;

import static com.rennolia.single.KaiserTestSupport.startActivity;
import static com.rennolia.single.KaiserTestSupport.startServer;
import static com.rennolia.single.KaiserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.rennolia.sdks.lt.LtApp;
import com.rennolia.single.KaiserTestSupport.Recorder;
import com.rennolia.single.base.KaiserApplication;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.single.mgr.KaiserParamMgr;
import com.rennolia.stub.StubServer;
import com.unicom.dcLoader.UnicomApplication;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartAndInitTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// A new server on a new port for each test; startServer points the host constants at it
		// again.
		server = startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void applicationLoadsConfigAndRunsSdkHooks() {
		// Robolectric builds the manifest's application class before each test, so this fails if
		// that class is not KaiserApplication.
		assertTrue(RuntimeEnvironment.getApplication() instanceof KaiserApplication);
		assertEquals("10001", KaiserMgr.getInstance().getJtc().getKsAppid());
		// ThirdSdk.configure is not called here, so the list holds only the Sdks loaded from
		// configuration.
		assertEquals(4, KaiserParamMgr.getInstance().getSdkParamList().size());
		// LtApp 加载并创建了联通的 Application，YdjdApp 在主进程加载计费库
		assertTrue(LtApp.mApplication instanceof UnicomApplication);
		assertTrue(UnicomApplication.created);
		boolean uiProcess = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Kaiser")) {
			// |= keeps the flag true once any Kaiser entry matches, whatever comes after it.
			uiProcess |= item.msg.equals("is UI process");
		}
		assertTrue(uiProcess);
	}

	@Test
	public void initSucceedsWithRemoteConfig() throws Exception {
		// The server answers net 3, and the same 3 is expected both inside the callback data and
		// from getCurrentPay.
		server.net = 3;
		Activity activity = startActivity();
		// 不带国家码的本机号码
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800138000");
		final Recorder cb = new Recorder();
		KaiserMgr.getInstance().initKaiser(activity, true, cb);
		// The dialog is read right after initKaiser returns and before the looper runs, so it must
		// already be showing at that point.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for the BI start request as well as the callback, since the two can arrive
				// in either order.
				return cb.calls.size() > 0 && server.requests("/bi/start").size() > 0;
			}
		});
		assertEquals(KaiserConst.InitRet.INIT_SUC, cb.last()[0]);
		assertTrue(((String) cb.last()[1]).contains("\"net\":3"));
		assertFalse(loading.isShowing());
		assertEquals(4, KaiserMgr.getInstance().getSupportPayTypes().size());
		assertEquals(3, KaiserMgr.getInstance().getCurrentPay());
		// The appid comes from the loaded configuration ("10001") and the phone from the line
		// number set above.
		assertEquals("10001", server.requests("/api/init").get(0).params.get("appid"));
		assertEquals("13800138000", server.requests("/api/init").get(0).params.get("phone"));
		assertEquals("kaiser01", server.requests("/bi/start").get(0).params.get("chal"));
	}

	@Test
	public void initFailsWithServerMessage() throws Exception {
		Activity activity = startActivity();
		// An empty appid makes the server answer code 1 with a message; the finally block restores
		// "10001" because the Jtc object comes from the KaiserMgr singleton that later tests
		// share.
		KaiserMgr.getInstance().getJtc().setKsAppid("");
		final Recorder cb = new Recorder();
		try {
			KaiserMgr.getInstance().initKaiser(activity, true, cb);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return cb.calls.size() > 0;
				}
			});
		} finally {
			KaiserMgr.getInstance().getJtc().setKsAppid("10001");
		}
		assertEquals(KaiserConst.InitRet.INIT_FAIL, cb.last()[0]);
		// Element 2 is the description, which must carry the server's message text.
		assertTrue(((String) cb.last()[2]).contains("缺少appid"));
		// get(0) throws when the list is empty, so this line also proves the init request reached
		// the server.
		assertNotNull(server.requests("/api/init").get(0));
	}
}
