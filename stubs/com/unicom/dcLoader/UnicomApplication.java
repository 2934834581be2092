package com.unicom.dcLoader;

import android.app.Application;
import android.util.Log;

/**
 * 替身（stand-in）：中国联通计费 SDK 的 Application，由 LtApp 按类名加载。
 */
public class UnicomApplication extends Application {
	public static boolean created = false;

	@Override
	public void onCreate() {
		super.onCreate();
		created = true;
		Log.i("UnicomApplicationStub", "onCreate");
	}
}
