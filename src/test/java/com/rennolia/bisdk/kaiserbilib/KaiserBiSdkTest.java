/*
 * Drives the BI reporting singleton end to end. Each test starts a StubServer and an Activity,
 * calls KaiserBiSdkImpl methods, waits until the server has recorded requests on a path, then
 * checks their form parameters and the strings logged in DCAgent.CALLS. Loss of network is made by
 * clearing the shadow ConnectivityManager's active network, and server failure by setting the
 * server's status. Together these check that starts and payments are cached in the local tables
 * and resent later. Requests are checked only after waiting through received or waitFor, never
 * read at once.
 */
package com.rennolia.bisdk.kaiserbilib;

import static com.rennolia.single.KaiserTestSupport.startActivity;
import static com.rennolia.single.KaiserTestSupport.startServer;
import static com.rennolia.single.KaiserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dataeye.DCAgent;
import com.rennolia.bisdk.kaiserbilib.db.CommonEntityTableAdapter;
import com.rennolia.bisdk.kaiserbilib.db.PaymentSuccessEntityTableAdapter;
import com.rennolia.bisdk.kaiserbilib.entity.PaymentSuccessEntity;
import com.rennolia.bisdk.kaiserbilib.reportdot.KaiserReportDotEvent;
import com.rennolia.stub.StubServer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KaiserBiSdkTest {
	private StubServer server;
	private Activity activity;
	private KaiserBiSdkImpl bi;
	private NetworkInfo network;

	@Before
	public void setUp() throws Exception {
		server = startServer();
		activity = startActivity();
		bi = KaiserBiFactory.getInstance();
		// Saved so that setNetwork(true) can put back the same connection that was live at the
		// start.
		network = connectivity().getActiveNetworkInfo();
	}

	@After
	public void tearDown() {
		// Stopped after each test; every setUp starts a new one.
		server.stop();
	}

	private ConnectivityManager connectivity() {
		return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private void setNetwork(boolean on) {
		// Offline is modelled as a null active network, which is what ConnectivityManager reports
		// when there is no connection.
		shadowOf(connectivity()).setActiveNetworkInfo(on ? network : null);
	}

	/** 等到服务器替身在该路径收到 n 个请求 */
	private List<StubServer.Request> received(final String path, final int n) throws Exception {
		// Polls until at least n requests exist on the path; the list returned may hold more.
		waitFor(() -> server.requests(path).size() >= n);
		return server.requests(path);
	}

	private Map<String, String> last(String path) throws Exception {
		List<StubServer.Request> list = received(path, 1);
		// The newest request is used, so after repeated calls the latest parameters are the ones
		// checked.
		return list.get(list.size() - 1).params;
	}

	private void enterGame() {
		// Enters role r1 on server 7 (S7); payments cached later must carry this role and server
		// id.
		bi.enterGame("u1", "cp1", "r1", 5, 7, "S7", "");
	}

	@Test
	public void initPostsStartWithDeviceRecord() throws Exception {
		// With the second flag false, the start goes to /bi/start with app id, channel, device
		// type and device id.
		bi.init(false, false, activity, "10001", "kaiser01", "");
		Map<String, String> start = last("/bi/start");
		assertEquals("10001", start.get("appid"));
		assertEquals("kaiser01", start.get("chal"));
		assertEquals("2", start.get("dt"));
		assertEquals("860000000000001", start.get("dvid"));
		assertEquals("kaiser", start.get("packType"));
		// With the second flag true, init switches to /oss/start, which carries android_id and the
		// process name, here the package name.
		bi.init(false, true, activity, "10001", "kaiser01", "");
		Map<String, String> online = last("/oss/start");
		assertEquals("a1b2c3d4", online.get("android_id"));
		assertEquals(activity.getPackageName(), online.get("processName"));
	}

	@Test
	public void playerEventsReachServerAndDataEye() throws Exception {
		bi.init(false, false, activity, "10001", "kaiser01", "");
		bi.login("u1", 1, "");
		// The int gender 1 arrives as the string 1, since every form value is sent as text.
		assertEquals("1", last("/bi/login").get("gender"));
		enterGame();
		assertEquals("r1", last("/oss/loginRole").get("role_id"));
		bi.createRole("u1", "cp1", "r2", 1, 7, "S7", "");
		assertEquals("r2", last("/oss/createRole").get("role_id"));
		bi.upgrade(5, 6, 30, "");
		// upgrade(5, 6, ...) posts the old level as start_level and the new one as level.
		Map<String, String> upgrade = last("/oss/levelUp");
		assertEquals("5", upgrade.get("start_level"));
		assertEquals("6", upgrade.get("level"));
		bi.loginOut("");
		// Logout posts an online record with interval, login_time and logout_time; interval is 0
		// here because logout follows login at once.
		Map<String, String> out = last("/oss/online");
		assertEquals("0", out.get("interval"));
		assertEquals("cp1", out.get("cp_uid"));
		assertTrue(out.containsKey("login_time") && out.containsKey("logout_time"));
		// The same calls are mirrored to DCAgent and recorded as Class.method[args]; setLevel gets
		// the new level 6.
		assertTrue(DCAgent.CALLS.contains("DCAccount.login[u1]"));
		assertTrue(DCAgent.CALLS.contains("DCAccount.setGameServer[S7]"));
		assertTrue(DCAgent.CALLS.contains("DCAccount.setLevel[6]"));
		assertTrue(DCAgent.CALLS.contains("DCAccount.logout[]"));
	}

	@Test
	public void gameplayEventsReachServerAndDataEye() throws Exception {
		bi.init(false, false, activity, "10001", "kaiser01", "");
		enterGame();
		bi.taskBegin("t1", 2, "");
		// Task type 2 is sent as task_type and appears in DCTask as MAIN_LINE.
		assertEquals("2", last("/oss/taskBegin").get("task_type"));
		bi.taskEnd("t1", 2, true, "", "");
		Map<String, String> taskEnd = last("/oss/taskEnd");
		// Duration is 0 because the task ends right after it begins, and success is sent as 1.
		assertEquals("0", taskEnd.get("duration"));
		assertEquals("1", taskEnd.get("is_succ"));
		bi.activityBegin(11, 1, "");
		assertEquals("11", last("/oss/activityBegin").get("activity_id"));
		bi.activityEnd(11, 1, false, 30, "lost", "");
		// A failed activity is sent with is_succ 0.
		assertEquals("0", last("/oss/activityEnd").get("is_succ"));
		bi.playBegin(21, 1, "");
		assertEquals("21", last("/oss/playBegin").get("play_id"));
		bi.playEnd(21, 1, 40, true, "", "");
		assertEquals("40", last("/oss/playEnd").get("duration"));
		bi.missionBegin("m1");
		bi.missionEnd(31, 1, 50, "", true, "");
		bi.missionEnd(32, 1, 50, "boss", false, "");
		// A success and a failure both post to /oss/mission; DCLevels gets complete for one and
		// fail with the reason boss for the other.
		assertEquals(2, received("/oss/mission", 2).size());
		assertTrue(DCAgent.CALLS.contains("DCTask.begin[t1, MAIN_LINE]"));
		assertTrue(DCAgent.CALLS.contains("DCTask.complete[t1]"));
		assertTrue(DCAgent.CALLS.contains("DCLevels.begin[m1]"));
		assertTrue(DCAgent.CALLS.contains("DCLevels.complete[31]"));
		assertTrue(DCAgent.CALLS.contains("DCLevels.fail[32, boss]"));
	}

	@Test
	public void economyEventsReachServerAndDataEye() throws Exception {
		bi.init(false, false, activity, "10001", "kaiser01", "");
		enterGame();
		// The fifth argument picks the direction: 0 records DCCoin.lost and 1 records DCCoin.gain,
		// as the checks below show.
		bi.currencyChange(3, 0, 10, 90, 0, "");
		bi.currencyChange(3, 1, 20, 110, 1, "");
		assertEquals(2, received("/oss/coin", 2).size());
		bi.itemGet(1, 2, 3, 4, 5, 6, "");
		assertEquals("6", last("/oss/itemGet").get("coin_type"));
		bi.itemConsume(1, 2, 3, 4, "mp", "tp", "");
		assertEquals("mp", last("/oss/itemUse").get("mission_point"));
		// buy is checked only through DCAgent; no server path is awaited for it.
		bi.buy("i1", "gem", 1, 100, "gold", "shop");
		assertTrue(DCAgent.CALLS.contains("DCCoin.lost[3, 0, 10, 90]"));
		assertTrue(DCAgent.CALLS.contains("DCCoin.gain[3, 1, 20, 110]"));
		assertTrue(DCAgent.CALLS.contains("DCItem.get[1, 2, 3, 4]"));
		assertTrue(DCAgent.CALLS.contains("DCItem.consume[1, 2, 3, 4]"));
		assertTrue(DCAgent.CALLS.contains("DCItem.buy[i1, gem, 1, 100, gold, shop]"));
	}

	@Test
	public void paymentSuccessIsPostedOrCachedAndResent() throws Exception {
		bi.init(false, false, activity, "10001", "kaiser01", "");
		enterGame();
		bi.paymentSuccess("cp1", "pay1", 6.0, "CNY", 4, "金币");
		// Online, the payment is posted at once, with money as a decimal string.
		Map<String, String> pay = last("/bi/pay");
		assertEquals("cp1", pay.get("orderno"));
		assertEquals("6.0", pay.get("money"));
		assertTrue(DCAgent.CALLS.contains("DCVirtualCurrency.paymentSuccess[pay1, , 6.0, CNY, 4]"));
		// 无网：缓存，带上 enterGame 的角色信息
		setNetwork(false);
		bi.paymentSuccess("cp2", "pay2", 12.0, "CNY", 4, "金币");
		List<PaymentSuccessEntity> cached = PaymentSuccessEntityTableAdapter.query(activity);
		assertEquals(1, cached.size());
		assertEquals("r1", cached.get(0).getRoleId());
		assertEquals(7, cached.get(0).getServerId());
		// 恢复网络但服务器出错：补发失败，缓存保留
		setNetwork(true);
		server.status = 500;
		bi.paymentSuccess("cp3", "pay3", 6.0, "CNY", 4, "金币");
		// Waits for three posts (cp1, cp3 and a retry of the cached order) before counting rows;
		// after the 500 replies, exactly one row remains.
		received("/bi/pay", 3);
		assertEquals(1, PaymentSuccessEntityTableAdapter.query(activity).size());
		// 服务器恢复：本次与缓存的都上报，成功后删除缓存
		server.status = 200;
		bi.paymentSuccess("cp4", "pay4", 6.0, "CNY", 4, "金币");
		Set<String> orders = new HashSet<String>();
		// There are five posts in all. The set ignores repeats, so it proves only that each order
		// went out at least once.
		for (StubServer.Request r : received("/bi/pay", 5)) {
			orders.add(r.params.get("orderno"));
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList("cp1", "cp2", "cp3", "cp4")), orders);
		// After a good resend, the cached row is deleted in the background, hence the poll.
		waitFor(() -> PaymentSuccessEntityTableAdapter.query(activity).isEmpty());
	}

	@Test
	public void offlineStartsAndPaymentsAreResentOnNextInit() throws Exception {
		// Row 0 holds the /bi paths and parameter names, and row 1 the /oss ones; the online flag
		// picks the row.
		String[][] paths = { { "/bi/start", "/bi/pay", "chal", "orderno" },
				{ "/oss/start", "/oss/pay", "channel", "cp_orderno" } };
		for (boolean isOnline : new boolean[] { false, true }) {
			String[] p = paths[isOnline ? 1 : 0];
			setNetwork(false);
			bi.init(false, isOnline, activity, "10001", "chA", "");
			enterGame();
			bi.paymentSuccess("cpA", "payA", 6.0, "CNY", 4, "金币");
			// The offline start lands in the common table; the offline payment is counted
			// separately in the payment table.
			assertEquals(1, CommonEntityTableAdapter.query(activity).size());
			setNetwork(true);
			// 服务器出错：补发失败，缓存的支付保留
			server.status = 500;
			// A later init is what triggers the resend of cached starts and payments.
			bi.init(false, isOnline, activity, "10001", "chB", "");
			received(p[1], 1);
			assertEquals(1, PaymentSuccessEntityTableAdapter.query(activity).size());
			server.status = 200;
			// Same channel chB again, this time with the server accepting.
			bi.init(false, isOnline, activity, "10001", "chB", "");
			Set<String> channels = new HashSet<String>();
			// At least four start posts arrive across the inits under 500 and 200, and their
			// channels must be exactly chA and chB.
			for (StubServer.Request r : received(p[0], 4)) {
				channels.add(r.params.get(p[2]));
			}
			// 缓存的启动按它自己的记录补发
			assertEquals(new HashSet<String>(java.util.Arrays.asList("chA", "chB")), channels);
			assertEquals("cpA", last(p[1]).get(p[3]));
			// Both tables must be empty before the next loop round, or its size checks would count
			// leftovers.
			waitFor(() -> CommonEntityTableAdapter.query(activity).isEmpty()
					&& PaymentSuccessEntityTableAdapter.query(activity).isEmpty());
		}
	}

	@Test
	public void sessionAndDotEventsReachDataEye() throws Exception {
		bi.init(false, false, activity, "10001", "kaiser01", "");
		bi.onResume();
		bi.onPause();
		bi.onDestroy();
		bi.onKillProcessOrExit();
		assertTrue(DCAgent.CALLS.contains("DCAgent.onResume[]"));
		assertTrue(DCAgent.CALLS.contains("DCAgent.onPause[]"));
		// onDestroy also records onKillProcessOrExit, so together with the direct call there are
		// two.
		assertEquals(2, java.util.Collections.frequency(DCAgent.CALLS, "DCAgent.onKillProcessOrExit[]"));
		KaiserReportDotEvent dot = KaiserReportDotEvent.getInstance();
		// The dot reporter is initialised on its own with an app id and channel, which reach
		// DCAgent.initConfig.
		dot.init(activity, "dc1", "kaiser01");
		dot.reportEvent("SDK_INIT");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sdk", "2");
		dot.reportEventMap("SDK_PAY_OK", map);
		assertTrue(DCAgent.CALLS.contains("DCAgent.initConfig[dc1, kaiser01]"));
		assertTrue(DCAgent.CALLS.contains("DCEvent.onEvent[SDK_INIT]"));
		// A map event is recorded with the map in its toString form.
		assertTrue(DCAgent.CALLS.contains("DCEvent.onEvent[SDK_PAY_OK, {sdk=2}]"));
	}
}
