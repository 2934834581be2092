/*
 * Common base for a channel SDK adapter with typed JSON settings. It also holds login and pay
 * support flags, the logged-in user id, and an exit callback. setParam must run before getParam or
 * getSdkId are used. The Activity lifecycle and exit hooks are no-ops for subclasses to override.
 */
package com.rennolia.single.base;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.rennolia.single.constant.KaiserSdkId;
import com.rennolia.single.face.IKaiserBase;
import com.rennolia.single.mgr.CallbackProxy;
import com.rennolia.single.param.SdkParam;

import java.util.ArrayList;

public abstract class KaiserSdkBase<T extends SdkParam> implements
		IKaiserBase {

	private T param;

	public T getParam() {
		return param;
	}

	public abstract Class<T> getParamClass();

	/**
	 * Parses the raw SDK entry into the subclass's param type. A missing fixPayInfoList is
	 * replaced with an empty list, so later price lookups can iterate it without a null check.
	 */
	public void setParam(String paramStr) {
		this.param = JSON.parseObject(paramStr, getParamClass());
		if (param.getFixPayInfoList() == null) {
			param.setFixPayInfoList(new ArrayList<>());
		}
	}

	@Override
	public KaiserSdkId getSdkId() {
		// Builds a new id object on each call from the parsed settings; before setParam this
		// throws NullPointerException.
		return new KaiserSdkId(getParam().getSdkId(), getParam().getShowName());
	}

	private String userId;

	protected void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	private boolean supportPay = false;

	public boolean isSupportPay() {
		return supportPay;
	}

	public void setSupportPay(boolean supportPay) {
		this.supportPay = supportPay;
	}

	private boolean supportLogin = false;

	public boolean isSupportLogin() {
		return supportLogin;
	}

	public void setSupportLogin(boolean supportLogin) {
		this.supportLogin = supportLogin;
	}

	/**
	 * Generic extension point; the base returns null for any argument.
	 */
	public Object other(Object param) {
		return null;
	}

	// 以下是对应的Activity的生命周期，如果有需要，可Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		 
	}
	public void onAttachedToWindow() {

	}

	public void onStart() {

	}

	public void onStop() {
	}

	public void onRestart() {

	}

	public void onDestroy() {

	}

	public void onNewIntent(Intent intent) {

	}

	public void onPause() {

	}

	public void onResume() {
	}
	private CallbackProxy exitCallback;
	public CallbackProxy getExitCallback() {
		return exitCallback;
	}

	public void setExitCallback(CallbackProxy exitCallback) {
		this.exitCallback = exitCallback;
	}

	/**
	 * Return value of the exit hook; the base reports false.
	 */
	public boolean onExit() {
		return false;
	}

}
