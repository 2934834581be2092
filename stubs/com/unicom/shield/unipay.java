package com.unicom.shield;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * 替身（stand-in）：中国联通计费 SDK 的安装入口。
 */
public class unipay {
	public static void install(Application application, Context base) {
		Log.i("unipayStub", "install");
	}
}
