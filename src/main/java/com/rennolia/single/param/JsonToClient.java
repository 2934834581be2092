/*
 * A plain mutable bean of five fields, each with one getter and one setter and no other logic, so
 * any serializer that works through bean accessors can fill or read it.
 */
package com.rennolia.single.param;

public class JsonToClient {
	private int defaultSdk;
	private String version;
	private String ksAppid;
	private String channel;
	/**
	 * This is held as a raw string, so any nested content stays unparsed text until a caller
	 * decodes it.
	 */
	private String chDetailJson;

	public int getDefaultSdk() {
		return defaultSdk;
	}

	public void setDefaultSdk(int defaultSdk) {
		this.defaultSdk = defaultSdk;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getKsAppid() {
		return ksAppid;
	}

	public void setKsAppid(String ksAppid) {
		this.ksAppid = ksAppid;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getChDetailJson() {
		return chDetailJson;
	}

	public void setChDetailJson(String chDetailJson) {
		this.chDetailJson = chDetailJson;
	}

}
