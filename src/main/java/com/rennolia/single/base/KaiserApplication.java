/*
 * Host Application that loads the SDK config and fans its own lifecycle out to per-SDK
 * ApplicationBase hooks. In attachBaseContext it reads the config through KaiserParamMgr, then
 * creates one hook for each entry that names a hook class. Each later callback (onCreate,
 * onTerminate, onConfigurationChanged, onLowMemory) first calls super and then each hook in list
 * order.
 */
package com.rennolia.single.base;

import android.content.Context;
import android.content.res.Configuration;

import com.rennolia.single.mgr.KaiserParamMgr;
import com.rennolia.single.param.SdkParamServer;
import com.rennolia.single.utils.KsLog;
import com.rennolia.single.utils.StringUtils;
import com.unicom.shield.UnicomApplicationWrapper;

import java.util.ArrayList;
import java.util.List;

public class KaiserApplication extends UnicomApplicationWrapper {
	// 配置中各 Sdk 的 Application 钩子
	private List<ApplicationBase<?>> appList = new ArrayList<ApplicationBase<?>>();

	@Override
	protected void attachBaseContext(Context base) {
		// super must run first, because initKaiserJson passes this Application to read assets.
		super.attachBaseContext(base);
		//读取配置
		KaiserParamMgr.getInstance().initKaiserJson(this);
		// getSdkParamList is never null after initKaiserJson, so a missing or bad config gives an
		// empty loop rather than an exception.
		for (SdkParamServer item : KaiserParamMgr.getInstance().getSdkParamList()) {
			if (!StringUtils.isEmpty(item.getSdkParam().getSdkAppliClass())) {
				try {
					// The named class must have a public no-argument constructor and extend
					// ApplicationBase. Any failure is logged and only that entry is skipped.
					ApplicationBase<?> app = (ApplicationBase<?>) Class.forName(item.getSdkParam().getSdkAppliClass()).newInstance();
					app.setParam(item.getOrgStr());
					// The hook is added to the list before its own attachBaseContext runs, so a
					// hook that throws there is still listed and gets later callbacks.
					appList.add(app);
					app.attachBaseContext(this, base);
				} catch (Exception e) {
					e.printStackTrace();
					KsLog.d(item.getSdkParam().getSdkAppliClass() + " error");
				}
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		for (ApplicationBase<?> app : appList) {
			app.onCreate(this);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		for (ApplicationBase<?> app : appList) {
			app.onTerminate(this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		for (ApplicationBase<?> app : appList) {
			app.onConfigurationChanged(this, newConfig);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		for (ApplicationBase<?> app : appList) {
			app.onLowMemory(this);
		}
	}
}
