package com.rennolia.single.base;

import com.unicom.shield.UnicomApplicationWrapper;

public class KaiserApplication extends UnicomApplicationWrapper {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
