/*
 * A test Sdk for both login and pay. configure adds it to KaiserParamMgr's list as sdkId 30, with
 * one fixed product gold_6. pay and login answer on a new thread. pay, login, submitGameInfo and
 * the lifecycle methods append to the static events list, so tests can read the order of calls.
 */
package com.rennolia.single;

import com.rennolia.single.base.KaiserSdkBase;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.entry.GameInfo;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.face.IKaiserLogin;
import com.rennolia.single.face.IKaiserPay;
import com.rennolia.single.mgr.KaiserParamMgr;
import com.rennolia.single.param.SdkParam;
import com.rennolia.single.param.SdkParamServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 测试用的第三方 Sdk（登录 + 支付），游戏在配置中写上它的类名；它在后台线程回调
 */
public class ThirdSdk extends KaiserSdkBase<SdkParam> implements IKaiserPay, IKaiserLogin {
	/**
	 * Must equal the sdkId written into the JSON in configure.
	 */
	public static final int ID = 30;
	/**
	 * Result code pay answers with; configure sets it back to success.
	 */
	public static int payResult = KaiserConst.PayRet.PAY_SUC;
	/**
	 * Holds ServerPayInfo and GameInfo objects and marker strings in call order; only configure
	 * clears it.
	 */
	public static final List<Object> events = new ArrayList<Object>();

	/** 像游戏的配置那样加入本 Sdk（KaiserApplication 每个测试都重新读配置） */
	public static void configure() {
		events.clear();
		payResult = KaiserConst.PayRet.PAY_SUC;
		SdkParamServer item = new SdkParamServer();
		// sdkProxyClass holds this class's name, and the single fixed product maps diyId gold_6 to
		// product code T6 at price "600", matching the 600 in KaiserTestSupport.payInfo.
		item.setOrgStr("{\"sdkId\":" + ID + ",\"showName\":\"三方\",\"sdkProxyClass\":\"" + ThirdSdk.class.getName()
				+ "\",\"payChannel\":\"third\",\"fixPayInfoList\":[{\"diyId\":\"gold_6\",\"productCode\":\"T6\",\"price\":\"600\"}]}");
		// Parsed from the same string stored as orgStr, so the raw and parsed forms agree.
		item.setSdkParam(com.alibaba.fastjson.JSON.parseObject(item.getOrgStr(), SdkParam.class));
		KaiserParamMgr.getInstance().getSdkParamList().add(item);
	}

	/**
	 * Each answer runs on its own new thread, so the callback never runs on the caller's thread;
	 * desc is always "third".
	 */
	private void answer(final IKaiserCallback callback, final int ret, final Object data) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				callback.onCallback(ret, data, "third");
			}
		}).start();
	}

	@Override
	public void initBase() {
	}

	@Override
	public void pay(ServerPayInfo serverPayInfo, IKaiserCallback callback) {
		events.add(serverPayInfo);
		// The callback data is the Kaiser order number from serverPayInfo.
		answer(callback, payResult, serverPayInfo.getKaiserOrderNum());
	}

	@Override
	public Map<String, String> prePayOtherParam() {
		// singletonMap is immutable, so a caller cannot add to it.
		return Collections.singletonMap("k", "v");
	}

	@Override
	public void login(IKaiserCallback callback) {
		events.add("login");
		answer(callback, KaiserConst.LoginRet.Login_SUC, "uid30");
	}

	@Override
	public boolean supportLogout() {
		return false;
	}

	@Override
	public void logout() {
	}

	@Override
	public boolean supportSubmitGameInfo() {
		return true;
	}

	@Override
	public void submitGameInfo(GameInfo gi) {
		events.add(gi);
	}

	@Override
	public Object other(Object param) {
		// Echoes the argument with a prefix: other(5) returns "other:5".
		return "other:" + param;
	}

	@Override
	public void onResume() {
		events.add("onResume");
	}

	@Override
	public void onPause() {
		events.add("onPause");
	}

	@Override
	public void onDestroy() {
		events.add("onDestroy");
	}

	@Override
	public Class<SdkParam> getParamClass() {
		return SdkParam.class;
	}
}
