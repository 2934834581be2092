/*
 * Keeps one CommonEntity for the whole process in a lazily created singleton. The getter returns
 * null until the setter has been called.
 */
package com.rennolia.bisdk.kaiserbilib.model;

import com.rennolia.bisdk.kaiserbilib.entity.CommonEntity;

/**
 * 保存通用数据
 *
 */
public class CommonData {
	private static CommonData mInstance = null;
	private CommonEntity mCommonEntity = null;
	
	private CommonData() {
		
	}
	
	/**
	 * The first call creates the instance and later calls return the same one. There is no locking
	 * around the check.
	 */
	public static CommonData getInstance() {
		if (mInstance == null) {
			mInstance = new CommonData();
		}
		return mInstance;
	}
	
	public void setmCommonEntity(CommonEntity mCommonEntity) {
		this.mCommonEntity = mCommonEntity;
	}
	
	public CommonEntity getmCommonEntity() {
		return this.mCommonEntity;
	}
	
}
