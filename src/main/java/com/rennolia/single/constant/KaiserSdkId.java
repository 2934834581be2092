/*
 * Pairs a numeric id with a display name; both are set once in the constructor and only read
 * afterwards.
 */
package com.rennolia.single.constant;

public class KaiserSdkId {
	private int id;
	private String showName;

	public KaiserSdkId(int id, String showName) {
		this.id = id;
		this.showName = showName;
	}

	public int getId() {
		return id;
	}

	public String getShowName() {
		return showName;
	}

}
