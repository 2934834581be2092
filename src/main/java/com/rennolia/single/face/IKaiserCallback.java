package com.rennolia.single.face;

public interface IKaiserCallback {
	/**
	 * @param iRet  实现类自定
	 * @param dataObj  实现类自定
	 */
	void onCallback(int iRet, Object dataObj, String desc);

}
