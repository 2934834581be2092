/*
 * Shows a game activity hooking into the KaiserMgr singleton. onCreate starts init, and only an
 * INIT_SUC result leads to pay(). The pay callback starts the exit flow whatever its result code,
 * and the exit callback finishes the activity, so a successful run goes init, pay, exit, finish in
 * that order. Each lifecycle method, onNewIntent and onActivityResult calls its superclass first
 * and then forwards to the manager with the same arguments.
 */
package com.rennolia.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.entry.UserPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.mgr.KaiserMgr;

/**
 * 示例：游戏的 Activity 接入 SDK
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KaiserMgr.getInstance().initKaiser(this, true, new IKaiserCallback() {
			@Override
			public void onCallback(int iRet, Object dataObj, String desc) {
				boolean suc = iRet == KaiserConst.InitRet.INIT_SUC;
				System.out.println("初始化: " + (suc ? "INIT_SUC " : "INIT_FAIL ") + dataObj + " " + desc);
				// Payment is attempted only after a successful init; a failed init just prints and
				// leaves the activity open.
				if (suc) {
					pay();
				}
			}
		});
	}

	private void pay() {
		UserPayInfo payInfo = new UserPayInfo();
		payInfo.setProductName("60金币");
		payInfo.setPrice(600);
		payInfo.setOrderNum("GAME" + System.currentTimeMillis());
		payInfo.setFixProductDiyId("gold_6");
		System.out.println("支付通道: " + KaiserMgr.getInstance().getCurrentPay());
		KaiserMgr.getInstance().pay(payInfo, new IKaiserCallback() {
			@Override
			public void onCallback(int iRet, Object dataObj, String desc) {
				System.out.println("支付结果: " + iRet + " " + dataObj + " " + desc);
				// Exit is requested from inside the pay callback for every result code, so a
				// failed payment still ends in the exit flow.
				KaiserMgr.getInstance().onExit(new IKaiserCallback() {
					@Override
					public void onCallback(int iRet, Object dataObj, String desc) {
						// Only EXIT_CONFIRM is printed by name; finish() runs for any result code
						// the exit callback receives.
						System.out.println("退出: " + (iRet == KaiserConst.ExitType.EXIT_CONFIRM ? "EXIT_CONFIRM " : iRet + " ") + desc);
						finish();
					}
				});
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		KaiserMgr.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		KaiserMgr.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		KaiserMgr.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		KaiserMgr.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		KaiserMgr.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KaiserMgr.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		KaiserMgr.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		KaiserMgr.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
