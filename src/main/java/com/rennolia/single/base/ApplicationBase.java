/*
 * Base for a per-SDK application hook whose typed settings come from a JSON string.
 * KaiserApplication creates each subclass by reflection, calls setParam before any lifecycle
 * method, and then forwards the host Application's callbacks. Every lifecycle method here does
 * nothing until a subclass overrides it.
 */
package com.rennolia.single.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.alibaba.fastjson.JSON;
import com.rennolia.single.param.SdkParam;

public abstract class ApplicationBase<T extends SdkParam> {
	private T param;

	public T getParam() {
		return param;
	}

	public abstract Class<T> getParamClass();

	/**
	 * Parses the raw SDK entry with fastjson into the subclass's declared param type, so getParam
	 * returns null until this runs.
	 */
	public void setParam(String paramStr) {
		this.param = JSON.parseObject(paramStr, getParamClass());
	}

	public void onCreate(Application application) {

	}

	public void attachBaseContext(Application application, Context base) {

	}

	public void onTerminate(Application application) {

	}

	public void onConfigurationChanged(Application application,
			Configuration newConfig) {

	}

	public void onLowMemory(Application application) {

	}
}
