/*
 * Minimum contract for every channel SDK adapter.
 */
package com.rennolia.single.face;

import com.rennolia.single.constant.KaiserSdkId;

public interface IKaiserBase {

	void initBase();

	KaiserSdkId getSdkId();

}
