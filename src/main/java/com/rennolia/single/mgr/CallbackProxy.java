/*
 * Stores the latest result of an SDK request, which may arrive on any thread, and posts an empty
 * message with the given code to the Handler. Whoever handles that message must call
 * reSendCallback on the handler's thread to pass the stored result to the game's callback.
 * setBackAndReset must run before each request, so a stale result or stale pay info cannot leak
 * into the next one. The mutable fields are read and written only under this object's lock.
 */
package com.rennolia.single.mgr;

import android.os.Handler;

import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.entry.UserPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.utils.KsLog;

/**
 * 回调代理：SDK 可能在任意线程回调，结果先保存，再通过 Handler 在主线程交给游戏的回调
 */
public class CallbackProxy implements IKaiserCallback {
	private final Handler handler;
	private final int what;
	private IKaiserCallback back;
	// 支付请求信息，第三方支付补单时使用
	private int sdkId;
	private UserPayInfo payInfo;
	// 最近一次结果
	private int iRet;
	private Object dataObj;
	private String desc;

	public CallbackProxy(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	public void setBackAndReset(IKaiserCallback back) {
		// No pay info is kept, so a failure here is never rerouted to third-party pay.
		setBackAndReset(0, null, back);
	}

	public synchronized void setBackAndReset(int sdkId, UserPayInfo payInfo, IKaiserCallback back) {
		this.sdkId = sdkId;
		this.payInfo = payInfo;
		this.back = back;
		this.iRet = 0;
		this.dataObj = null;
		this.desc = null;
	}

	@Override
	public void onCallback(int iRet, Object dataObj, String desc) {
		synchronized (this) {
			this.iRet = iRet;
			this.dataObj = dataObj;
			this.desc = desc;
		}
		// Only the message code travels. If two results land before the handler runs, both
		// messages deliver the later one.
		handler.sendEmptyMessage(what);
	}

	// 在主线程把保存的结果交给游戏的回调
	public void reSendCallback() {
		int ret;
		Object data;
		String msg;
		IKaiserCallback callback;
		int id;
		UserPayInfo info;
		// Copy the fields under the lock, then call out without holding it, so a slow callback or
		// a third-party start cannot block onCallback.
		synchronized (this) {
			ret = iRet;
			data = dataObj;
			msg = desc;
			callback = back;
			id = sdkId;
			info = payInfo;
		}
		// 短信支付失败时先尝试第三方支付，第三方支付之后会回调同一个游戏回调
		if (info != null && ret == KaiserConst.PayRet.PAY_FAIL
				&& KaiserThirdPayMgr.getInstance().thirdPay(id, info, callback)) {
			KsLog.i("支付失败，转第三方支付:" + msg);
			return;
		}
		if (callback != null) {
			callback.onCallback(ret, data, msg);
		}
	}

}
