/*
 * Runs KaiserMgr end to end under Robolectric with a StubServer and an Activity. initKaiser sets
 * the manager up, and pay(id) issues a pay and returns a Recorder holding each callback as {iRet,
 * data, desc}. The SDK classes record the arguments they got and return results set through static
 * fields. Pay ids 2, 3, 4 and 5 reach GameInterface, Utils, EgamePay and SmsManager, while
 * ThirdSdk.ID reaches a configured third-party SDK that orders through the server first. Other
 * tests cover login, game-info submission, exit dialogs and lifecycle fan-out.
 */
package com.rennolia.single;

import static com.rennolia.single.KaiserTestSupport.initKaiser;
import static com.rennolia.single.KaiserTestSupport.pay;
import static com.rennolia.single.KaiserTestSupport.startActivity;
import static com.rennolia.single.KaiserTestSupport.startServer;
import static com.rennolia.single.KaiserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.SmsManager;

import com.dataeye.DCAgent;
import com.rennolia.single.KaiserTestSupport.Recorder;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.constant.KaiserSdkId;
import com.rennolia.single.entry.GameInfo;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.single.mgr.KaiserParamMgr;
import com.rennolia.stub.StubServer;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

@RunWith(RobolectricTestRunner.class)
public class KaiserMgrTest {
	private StubServer server;
	private Activity activity;
	private final KaiserMgr mgr = KaiserMgr.getInstance();

	@Before
	public void setUp() throws Exception {
		server = startServer();
		activity = startActivity();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void payThroughTelecom() throws Exception {
		initKaiser(activity);
		// With EgamePay.paid at its default the pay fails; the tool alias sent for the item is
		// TOOL1.
		assertEquals(KaiserConst.PayRet.PAY_FAIL, pay(4).last()[0]);
		assertEquals("TOOL1", EgamePay.lastParams.get("toolsAlias"));
		EgamePay.paid = true;
		Object[] suc = pay(4).last();
		assertEquals(KaiserConst.PayRet.PAY_SUC, suc[0]);
		// On success, data is a JSON string holding pay order G100, money 6.0 as a number, the
		// goods, and type "4", the id used for this pay.
		JSONObject json = new JSONObject((String) suc[1]);
		assertEquals("G100", json.getString("pay_orderno"));
		assertEquals(6.0, json.getDouble("money"), 0);
		assertEquals("金币", json.getString("goods"));
		assertEquals("4", json.getString("type"));
	}

	@Test
	public void payThroughUnicom() throws Exception {
		initKaiser(activity);
		// Indexed by Utils.payResult: 1 gives PAY_SUC, 2 gives PAY_FAIL and 3 gives PAY_CANCEL;
		// slot 0 is unused.
		int[] expected = { 0, KaiserConst.PayRet.PAY_SUC, KaiserConst.PayRet.PAY_FAIL, KaiserConst.PayRet.PAY_CANCEL };
		for (int code = 1; code <= 3; code++) {
			Utils.payResult = code;
			assertEquals(expected[code], pay(3).last()[0]);
		}
		// The billing code passed to Utils is checked once, after the last round.
		assertEquals("90012001", Utils.lastCode);
	}

	@Test
	public void payThroughChinaMobile() throws Exception {
		initKaiser(activity);
		// With the default GameInterface result the pay fails. Billing index 001 is passed, along
		// with the channel kaiser01 padded with * to 16 characters.
		assertEquals(KaiserConst.PayRet.PAY_FAIL, pay(2).last()[0]);
		assertEquals("001", GameInterface.lastBillingIndex);
		assertEquals("kaiser01********", GameInterface.lastCpParam);
		// Result string 0 means success, and 10 means a failure whose desc is the timeout message.
		GameInterface.paidResult = "0";
		assertEquals(KaiserConst.PayRet.PAY_SUC, pay(2).last()[0]);
		GameInterface.paidResult = "10";
		Object[] timeout = pay(2).last();
		assertEquals(KaiserConst.PayRet.PAY_FAIL, timeout[0]);
		assertEquals("短信计费超时", timeout[2]);
	}

	@Test
	public void payThroughSms() throws Exception {
		initKaiser(activity);
		// Each row pairs the code reported to the sent intent with the expected pay result; only
		// RESULT_OK succeeds.
		int[][] cases = { { Activity.RESULT_OK, KaiserConst.PayRet.PAY_SUC },
				{ SmsManager.RESULT_ERROR_GENERIC_FAILURE, KaiserConst.PayRet.PAY_FAIL },
				{ SmsManager.RESULT_ERROR_NO_SERVICE, KaiserConst.PayRet.PAY_FAIL } };
		for (int[] c : cases) {
			final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
			// Cleared so the wait below sees this round's message, not the previous one.
			sms.clearLastSentTextMessageParams();
			final Recorder cb = new Recorder();
			mgr.pay(5, KaiserTestSupport.payInfo("gold_6"), cb);
			waitFor(() -> sms.getLastSentTextMessageParams() != null);
			assertEquals("1065889901", sms.getLastSentTextMessageParams().getDestinationAddress());
			assertEquals("KSDM06#10001#kaiser01", sms.getLastSentTextMessageParams().getText());
			// Sending the PendingIntent with the chosen code delivers the result the system would
			// report after sending.
			sms.getLastSentTextMessageParams().getSentIntent().send(activity, c[0], null);
			waitFor(() -> cb.calls.size() > 0);
			assertEquals(c[1], cb.last()[0]);
		}
	}

	@Test
	public void thirdPartyPayTakesPreorderFromServer() throws Exception {
		ThirdSdk.configure();
		initKaiser(activity);
		// Kept so the pay's own loading dialog can be told apart from the one init showed.
		Dialog initLoading = ShadowDialog.getLatestDialog();
		final Recorder cb = new Recorder();
		final List<Boolean> onMain = new ArrayList<Boolean>();
		// Wraps the Recorder to note whether each callback ran on the main looper.
		mgr.pay(ThirdSdk.ID, KaiserTestSupport.payInfo("gold_6"), (iRet, data, desc) -> {
			onMain.add(Looper.myLooper() == Looper.getMainLooper());
			cb.onCallback(iRet, data, desc);
		});
		waitFor(() -> cb.calls.size() > 0);
		// 下单时显示的加载框，下单后关闭
		Dialog loading = ShadowDialog.getLatestDialog();
		assertNotSame(initLoading, loading);
		assertTrue(ShadowDialog.getShownDialogs().contains(loading));
		// The dialog was shown during the order and dismissed once the reply arrived.
		assertFalse(loading.isShowing());
		// The order request carries channel third, price 6.0 and the ext JSON.
		StubServer.Request order = server.requests("/api/order").get(0);
		assertEquals("third", order.params.get("channel"));
		assertEquals("6.0", order.params.get("price"));
		assertEquals("{\"k\":\"v\"}", order.params.get("ext"));
		// The SDK receives a ServerPayInfo holding the server's order number KS1 and the matched
		// item's code T6.
		ServerPayInfo spi = (ServerPayInfo) ThirdSdk.events.get(0);
		assertEquals("KS1", spi.getKaiserOrderNum());
		assertEquals("T6", spi.getFixPayItem().getProductCode());
		assertEquals(KaiserConst.PayRet.PAY_SUC, cb.last()[0]);
		// On success the game's data is the server order number, not the game's own.
		assertEquals("KS1", cb.last()[1]);
		// 后台线程的回调在主线程交给游戏
		assertEquals(true, onMain.get(0));
	}

	@Test
	public void payFailures() throws Exception {
		ThirdSdk.configure();
		initKaiser(activity);
		// 不支持的 sdkId
		assertEquals("抱歉不支持此种充值方式[99]", pay(99).last()[2]);
		// 服务器拒绝下单
		mgr.getJtc().setKsAppid("");
		Object[] refused = pay(ThirdSdk.ID).last();
		mgr.getJtc().setKsAppid("10001");
		assertEquals(KaiserConst.PayRet.PAY_FAIL, refused[0]);
		assertEquals("下单失败,缺少appid", refused[2]);
		// 无法连接服务器
		server.stop();
		Object[] offline = pay(ThirdSdk.ID).last();
		assertEquals(KaiserConst.PayRet.PAY_FAIL, offline[0]);
		assertEquals("您的网络不太好", offline[2]);
		assertTrue(ThirdSdk.events.isEmpty());
	}

	@Test
	public void failedSmsPayFallsBackToThirdPartyPay() throws Exception {
		server.control = 3;
		ThirdSdk.configure();
		initKaiser(activity);
		// GameInterface fails by default. Because pay info was given, CallbackProxy reroutes the
		// PAY_FAIL to third-party pay instead of reporting it.
		final Recorder cb = pay(2);
		waitFor(() -> ThirdSdk.events.size() == 2);
		// 先登录第三方，再由第三方支付，游戏只收到第三方的结果
		assertEquals("login", ThirdSdk.events.get(0));
		assertTrue(ThirdSdk.events.get(1) instanceof ServerPayInfo);
		// Only one callback arrives, so the rerouted failure never reached the game.
		assertEquals(1, cb.calls.size());
		assertEquals(KaiserConst.PayRet.PAY_SUC, cb.last()[0]);
	}

	@Test
	public void loginAndSubmitGameInfoReachLoginSdk() throws Exception {
		ThirdSdk.configure();
		initKaiser(activity);
		final Recorder cb = new Recorder();
		// Login without an id goes to the default login SDK; with ThirdSdk.ID, uid30 comes back as
		// data.
		mgr.login(cb);
		waitFor(() -> cb.calls.size() == 1);
		mgr.login(ThirdSdk.ID, cb);
		waitFor(() -> cb.calls.size() == 2);
		assertEquals(KaiserConst.LoginRet.Login_SUC, cb.calls.get(0)[0]);
		assertEquals("uid30", cb.calls.get(1)[1]);
		GameInfo gi = new GameInfo();
		gi.setSubmitType(KaiserConst.SubmitType.SUM_LOGIN);
		mgr.submitGameInfo(gi);
		mgr.submitGameInfo(null);
		// Submissions run on the main looper, and idle runs them before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ThirdSdk.events.size());
		// gi is the third and last event, so the null submit reached no SDK and only logged.
		assertSame(gi, ThirdSdk.events.get(2));
		assertTrue(logged("数据提交操作失败:数据提交传入gameInfo不能为null"));
	}

	@Test
	public void loginWithoutLoginSdkFails() throws Exception {
		initKaiser(activity);
		Recorder cb = new Recorder();
		mgr.login(cb);
		// Without ThirdSdk configured there is no login SDK, so login fails and submission only
		// logs that it is unsupported.
		waitFor(() -> cb.calls.size() > 0);
		assertEquals(KaiserConst.LoginRet.Login_FAIL, cb.last()[0]);
		mgr.submitGameInfo(new GameInfo());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("数据提交操作失败:暂不支持数据提交"));
	}

	@Test
	public void exitThroughChinaMobileDialog() throws Exception {
		initKaiser(activity);
		Recorder cb = new Recorder();
		// A result of true means the manager shows its own exit dialog.
		assertTrue(mgr.onExit(cb));
		// Negative button: the game callback is not called.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cb.calls.isEmpty());
		mgr.onExit(cb);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, cb.calls.size());
		// Positive button: the callback gets EXIT_CONFIRM.
		assertEquals(KaiserConst.ExitType.EXIT_CONFIRM, cb.last()[0]);
		// 无参数的退出：确认后结束 Activity
		mgr.onExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitWithoutChinaMobileAsksOtherSdks() throws Exception {
		// Removing id 2 before init leaves no SDK with an exit dialog, so onExit returns false and
		// shows none.
		KaiserParamMgr.getInstance().getSdkParamList().removeIf(item -> item.getSdkParam().getSdkId() == 2);
		initKaiser(activity);
		assertFalse(mgr.onExit(new Recorder()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void lifecycleAndQueriesReachEverySdk() throws Exception {
		ThirdSdk.configure();
		initKaiser(activity);
		mgr.onResume();
		mgr.onPause();
		mgr.onDestroy();
		// Each lifecycle call reaches ThirdSdk, which records three events ending with onDestroy.
		// Each call also reaches DCAgent, where onDestroy shows as onKillProcessOrExit.
		assertEquals(3, ThirdSdk.events.size());
		assertEquals("onDestroy", ThirdSdk.events.get(2));
		assertTrue(DCAgent.CALLS.contains("DCAgent.onResume[]"));
		assertTrue(DCAgent.CALLS.contains("DCAgent.onPause[]"));
		assertTrue(DCAgent.CALLS.contains("DCAgent.onKillProcessOrExit[]"));
		// other forwards to the SDK with that id; an unknown id gives null.
		assertEquals("other:x", mgr.other(ThirdSdk.ID, "x"));
		assertNull(mgr.other(99, "x"));
		List<Integer> ids = new ArrayList<Integer>();
		for (KaiserSdkId id : mgr.getSupportPayTypes()) {
			ids.add(id.getId());
		}
		// The list must match exactly, order included, with ThirdSdk.ID last.
		assertEquals(java.util.Arrays.asList(2, 3, 4, 5, ThirdSdk.ID), ids);
		// Pay id 4 reports its channel as dx.
		assertEquals("dx", mgr.getPayChannel(4));
	}

	private static boolean logged(String msg) {
		// Kaiser is the tag KsLog writes under, and the message must match exactly.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Kaiser")) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}
}
