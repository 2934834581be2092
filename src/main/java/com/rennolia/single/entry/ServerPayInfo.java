/*
 * Plain mutable bundle pairing a game's UserPayInfo with an order number, the SdkFixPayItem chosen
 * for it and a free-form extra string. Nothing is validated, so any field may be null. In the
 * third-party pay test the SDK receives one of these carrying the server order number and the
 * product code.
 */
package com.rennolia.single.entry;

import com.rennolia.single.param.SdkFixPayItem;

public class ServerPayInfo {
	private String otherParam;
	private String kaiserOrderNum;
	private UserPayInfo userPayReq;
	private SdkFixPayItem fixPayItem;

	public String getOtherParam() {
		return otherParam;
	}

	public void setOtherParam(String otherParam) {
		this.otherParam = otherParam;
	}

	public String getKaiserOrderNum() {
		return kaiserOrderNum;
	}

	public void setKaiserOrderNum(String kaiserOrderNum) {
		this.kaiserOrderNum = kaiserOrderNum;
	}

	public UserPayInfo getUserPayReq() {
		return userPayReq;
	}

	public void setUserPayReq(UserPayInfo userPayReq) {
		this.userPayReq = userPayReq;
	}

	public SdkFixPayItem getFixPayItem() {
		return fixPayItem;
	}

	public void setFixPayItem(SdkFixPayItem fixPayItem) {
		this.fixPayItem = fixPayItem;
	}

}
