/*
 * Pairs one SdkParam with an accompanying string, exposed only through plain getters and setters.
 */
package com.rennolia.single.param;

public class SdkParamServer {

	private SdkParam sdkParam;

	private String orgStr;

	public SdkParam getSdkParam() {
		return sdkParam;
	}

	public void setSdkParam(SdkParam sdkParam) {
		this.sdkParam = sdkParam;
	}

	public String getOrgStr() {
		return orgStr;
	}

	public void setOrgStr(String orgStr) {
		this.orgStr = orgStr;
	}

}
