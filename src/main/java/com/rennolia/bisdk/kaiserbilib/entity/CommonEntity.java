/*
 * Mutable bag of device, install and current-role values that the reporting code reads when it
 * builds request parameters; HttpUtils fetches the shared instance from CommonData and copies
 * fields into online or offline key sets. Apart from the task timing map and getTime, members are
 * plain get/set pairs with no checks, so unset strings read as null and unset numbers as zero
 * until something assigns them. Start times are kept per task id, and getTime reads the clock on
 * every call instead of storing a value.
 */
package com.rennolia.bisdk.kaiserbilib.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报的通用数据：设备信息与当前角色信息
 */
public class CommonEntity {
	private boolean online;
	private String startAppTime;
	/**
	 * Sent as "platform" by the online parameter set and as "dt" by the offline one, as a decimal
	 * string.
	 */
	private int platform;
	/**
	 * Sent as device_id online and dvid offline.
	 */
	private String deviceId;
	private String deviceType;
	private String brand;
	/**
	 * android_id, mac, imei, operators, net_type, ext and processName appear only in the online
	 * parameter set.
	 */
	private String androidId;
	private String mac;
	private String imei;
	/**
	 * Sent as channel online and chal offline; adChannelId is sent likewise as ad_channel and
	 * adchal.
	 */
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
	private String ext;
	private String processName;
	private String uId;
	private String cpUid;
	private String roleId;
	/**
	 * Epoch milliseconds: loginOutParams formats it as the login time and subtracts it from the
	 * current time to get the session length.
	 */
	private long enterGameTime;
	/**
	 * Stored as an int and sent as game_server, while GameInfo carries the server id as a String.
	 */
	private int serverId;
	private String serverName;
	/**
	 * Used as "level" by the role parameter builders and by itemGetParam and itemConsumeParam.
	 */
	private int level;
	// 任务开始时间，按任务id保存
	private Map<String, Long> taskBeginTimes = new HashMap<String, Long>();

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public String getStartAppTime() {
		return startAppTime;
	}

	public void setStartAppTime(String startAppTime) {
		this.startAppTime = startAppTime;
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getAndroidId() {
		return androidId;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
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

	public String getOperators() {
		return operators;
	}

	public void setOperators(String operators) {
		this.operators = operators;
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

	public String getGameVersion() {
		return gameVersion;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getCpUid() {
		return cpUid;
	}

	public void setCpUid(String cpUid) {
		this.cpUid = cpUid;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public long getEnterGameTime() {
		return enterGameTime;
	}

	public void setEnterGameTime(long enterGameTime) {
		this.enterGameTime = enterGameTime;
	}

	public int getServerId() {
		return serverId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * A later call with the same task id overwrites the earlier start; entries are never removed
	 * here, so ending a task twice measures both times from the same start.
	 */
	public void setTaskBeginTime(String taskId, long time) {
		taskBeginTimes.put(taskId, time);
	}

	/**
	 * Returns 0 when no start was recorded, so taskEndParams then computes the duration from time
	 * 0 rather than failing.
	 */
	public long getTaskBeginTime(String taskId) {
		Long time = taskBeginTimes.get(taskId);
		return time == null ? 0 : time;
	}

	// 当前时间（毫秒）
	public String getTime() {
		// Read afresh on each call, so two parameter maps built one after another can carry
		// different time values.
		return String.valueOf(System.currentTimeMillis());
	}

	@Override
	public String toString() {
		// taskBeginTimes is left out of this string.
		return "CommonEntity [online=" + online
				+ ", startAppTime=" + startAppTime
				+ ", platform=" + platform
				+ ", deviceId=" + deviceId
				+ ", deviceType=" + deviceType
				+ ", brand=" + brand
				+ ", androidId=" + androidId
				+ ", mac=" + mac
				+ ", imei=" + imei
				+ ", channelId=" + channelId
				+ ", adChannelId=" + adChannelId
				+ ", ip=" + ip
				+ ", operators=" + operators
				+ ", netType=" + netType
				+ ", ppi=" + ppi
				+ ", packType=" + packType
				+ ", sdkVersion=" + sdkVersion
				+ ", systemVersion=" + systemVersion
				+ ", appId=" + appId
				+ ", gameVersion=" + gameVersion
				+ ", ext=" + ext
				+ ", processName=" + processName
				+ ", uId=" + uId
				+ ", cpUid=" + cpUid
				+ ", roleId=" + roleId
				+ ", enterGameTime=" + enterGameTime
				+ ", serverId=" + serverId
				+ ", serverName=" + serverName
				+ ", level=" + level + "]";
	}
}
