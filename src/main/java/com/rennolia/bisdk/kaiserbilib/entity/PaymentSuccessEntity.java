/*
 * Holds the data reported for one successful payment as a plain mutable bean, with one private
 * field per reported value and a getter and setter for each. Nothing is checked or converted on
 * the way in: strings stay null and numbers stay 0 until their setter is called, so a caller must
 * fill every value it wants sent. Fields fall into payment details (order numbers, goods, amount,
 * currency, pay type), player details (uid, role, level, server) and device or app details.
 * toString joins every field into one line for logging.
 */
package com.rennolia.bisdk.kaiserbilib.entity;

/**
 * 支付成功需要上报的数据
 *
 */
public class PaymentSuccessEntity {
	/**
	 * Server, level, pay type and platform are plain ints, so an unset value reads as 0 rather
	 * than null and cannot be told apart from a real 0.
	 */
	private int serverId;
	/**
	 * Stored as a double and printed by toString in Java's default form, so an amount set as 6
	 * appears as "6.0".
	 */
	private double currencyAmount;
	private int level;
	private int payType;
	/**
	 * Has no access modifier, so code in this package can read or write it directly without going
	 * through the accessors.
	 */
	String iapId;
	/**
	 * The accessors keep the "m" prefix as getmDeviceName and setmDeviceName, so anything that
	 * matches by accessor name sees it as mDeviceName.
	 */
	private String mDeviceName;
	/**
	 * Kept as a string with no format enforced; whatever the caller passes is reported unchanged.
	 */
	private String time;
	private int platform;
	private String deviceId;
	private String deviceType;
	private String brand;
	private String androidId;
	private String mac;
	private String imei;
	private String channelId;
	private String adChannelId;
	private String ip;
	private String operators;
	private String netType;
	private String ppi;
	private String packType;
	private String sdkVersion;
	private String systemVersion;
	private String appId;
	private String gameVersion;
	private String processName;
	/**
	 * Two order numbers are kept side by side: cpOrderNo and payOrderNo are set and read
	 * independently, and neither is derived from the other.
	 */
	private String cpOrderNo;
	private String payOrderNo;
	private String goods;
	private String currencyType;
	private String uid;
	private String cpUid;

	/**
	 * Declared apart from the other fields but treated the same way; toString includes it with the
	 * player fields.
	 */
	private String roleId;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getCpUid() {
		return cpUid;
	}

	public void setCpUid(String cpUid) {
		this.cpUid = cpUid;
	}

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public String getCpOrderNo() {
		return cpOrderNo;
	}

	public void setCpOrderNo(String cpOrderNo) {
		this.cpOrderNo = cpOrderNo;
	}


	public String getOperators() {
		return operators;
	}

	public void setOperators(String operators) {
		this.operators = operators;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getAndroidId() {
		return androidId;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getmDeviceName() {
		return mDeviceName;
	}

	public void setmDeviceName(String mDeviceName) {
		this.mDeviceName = mDeviceName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getAdChannelId() {
		return adChannelId;
	}

	public void setAdChannelId(String adChannelId) {
		this.adChannelId = adChannelId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getGameVersion() {
		return gameVersion;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public String getPpi() {
		return ppi;
	}

	public void setPpi(String ppi) {
		this.ppi = ppi;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPackType() {
		return packType;
	}

	public void setPackType(String packType) {
		this.packType = packType;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getPayOrderNo() {
		return payOrderNo;
	}

	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}

	public String getIapId() {
		return iapId;
	}

	public void setIapId(String iapId) {
		this.iapId = iapId;
	}

	public double getCurrencyAmount() {
		return currencyAmount;
	}

	public void setCurrencyAmount(double currencyAmount) {
		this.currencyAmount = currencyAmount;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getServerId() {
		return serverId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	/**
	 * Prints all 33 fields, in a different order from their declarations. A null string prints as
	 * "null" and an unset int prints as 0, so the output shows which setters were never called.
	 */
	@Override
	public String toString() {
		return "PaymentSuccessEntity [iapId=" + iapId + ", mDeviceName="
				+ mDeviceName + ", time=" + time + ", platform=" + platform
				+ ", deviceId=" + deviceId + ", deviceType=" + deviceType
				+ ", brand=" + brand + ", androidId=" + androidId + ", mac="
				+ mac + ", imei=" + imei + ", channelId=" + channelId
				+ ", adChannelId=" + adChannelId + ", ip=" + ip
				+ ", operators=" + operators + ", netType=" + netType
				+ ", ppi=" + ppi + ", packType=" + packType + ", sdkVersion="
				+ sdkVersion + ", systemVersion=" + systemVersion + ", appId="
				+ appId + ", gameVersion=" + gameVersion + ", processName="
				+ processName + ", cpOrderNo=" + cpOrderNo + ", payOrderNo="
				+ payOrderNo + ", payType=" + payType + ", goods=" + goods
				+ ", currencyAmount=" + currencyAmount + ", currencyType="
				+ currencyType + ", uid=" + uid + ", cpUid=" + cpUid
				+ ", roleId=" + roleId + ", level=" + level + ", serverId="
				+ serverId + "]";
	}
}
