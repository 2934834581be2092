/*
 * Holds the settings of one sdk entry plus a list of SdkFixPayItem records, and turns itself into
 * JSON through fastjson's bean accessors. Supported types live in one comma-separated string that
 * isSupportType reads and addSupportType extends, so both depend on that format. findFpi looks up
 * a pay item in the list by its diyId.
 */
package com.rennolia.single.param;

import com.alibaba.fastjson.JSON;
import com.rennolia.single.utils.KsLog;
import com.rennolia.single.utils.StringUtils;

import java.util.List;

public class SdkParam {

	// sdk 信息
	private int sdkId; // sdk ID

	private String version; // sdk 版本
	private String inVer; // sdk 内部版本
	private String showName; // sdk 展示名称

	private String sdkAppliClass;
	private String sdkProxyClass;

	/**
	 * Comma-separated integers such as "1,3"; a null value is treated as empty.
	 */
	private String supportType;
	private String payChannel; // 支付渠道
	/** 计费信息 */
	private List<SdkFixPayItem> fixPayInfoList;

	public SdkParam() {

	}

	public SdkParam(int sdkId, String showName, String version, String inVer) {
		this.sdkId = sdkId;
		this.showName = showName;
		this.version = version;
		this.inVer = inVer;
	}

	public String getSdkProxyClass() {
		return sdkProxyClass;
	}

	public void setSdkProxyClass(String sdkProxyClass) {
		this.sdkProxyClass = sdkProxyClass;
	}

	public String getSdkAppliClass() {
		return sdkAppliClass;
	}

	public void setSdkAppliClass(String sdkAppliClass) {
		this.sdkAppliClass = sdkAppliClass;
	}

	public int getSdkId() {
		return sdkId;
	}

	public void setSdkId(int sdkId) {
		this.sdkId = sdkId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSupportType() {
		return supportType;
	}

	public void setSupportType(String supportType) {
		this.supportType = supportType;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	/**
	 * Splits supportType on commas and compares each piece as exact text, so "1,3" matches 3 but "
	 * 3" with a space would not. As a side effect, a null supportType is rewritten to "" here.
	 */
	public boolean isSupportType(int iType) {
		boolean result = false;
		if (supportType == null) {
			supportType = "";
		}
		if (!StringUtils.isEmpty(supportType)) {
			String[] strArray = supportType.split(",");
			for (String type : strArray) {
				if (type.equals("" + iType)) {
					return true;
				}
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * Calling isSupportType first also turns a null supportType into "", so appending gives ",3"
	 * rather than "null,3". The leading comma is then cut, and adding 5 next yields "3,5". A type
	 * already present is never appended again.
	 */
	public void addSupportType(int iType) {
		if (!isSupportType(iType)) {
			this.supportType += "," + iType;
			if (this.supportType.startsWith(",")) {
				this.supportType = this.supportType.substring(1);
			}
		}
	}

	/**
	 * @param fixPayInfoList
	 *            the fixPayInfoList to set
	 */
	public void setFixPayInfoList(List<SdkFixPayItem> fixPayInfoList) {
		this.fixPayInfoList = fixPayInfoList;
	}

	public List<SdkFixPayItem> getFixPayInfoList() {
		return this.fixPayInfoList;
	}

	/**
	 * Returns the first item whose diyId equals the given one, or null when diyId is empty or
	 * nothing matches.
	 */
	public SdkFixPayItem findFpi(int price, String diyId) {
		if (StringUtils.isEmpty(diyId)) {
			return null;
		}
		price = price / 100;
		for (SdkFixPayItem fpi : fixPayInfoList) {
			KsLog.d("fpi :" + fpi);
			if (fpi.getDiyId().equals(diyId)) {
				return fpi;
			}
		}
		return null;
	}

	public void setInVer(String inVer) {
		this.inVer = inVer;
	}

	public String getInVer() {
		return this.inVer;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String toJson() {
		return JSON.toJSONString(this);
	}

}
