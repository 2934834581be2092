package com.dataeye;

/**
 * 替身（stand-in）：DataEye 统计 SDK 的任务类型。
 */
public enum DCTaskType {
	GUIDE_LINE, MAIN_LINE, BRANCH_LINE, DAILY, ACTIVITY, OTHER
}
