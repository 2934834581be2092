/*
 * Supplies app-level values for reports: manifest meta-data, the package version name, a fixed
 * platform code and SDK version, and a mapping from the SDK's task type codes to DCTaskType.
 */
package com.rennolia.bisdk.kaiserbilib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dataeye.DCTaskType;
import com.rennolia.bisdk.kaiserbilib.common.Constant;
import com.rennolia.bisdk.kaiserbilib.common.KaiserConst;

public class CommonUtil {
	private static final String SDK_VERSION = "1.0";
	private static final String AD_CHANNEL_KEY = "AD_CHANNEL";

	// 读取 application 的 meta-data
	public static String getMetaDataValueByKey(Context context, String key) {
		// GET_META_DATA is required for info.metaData to be filled; String.valueOf turns a
		// non-string entry such as an integer 5 into "5", and a missing key or package gives null.
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null && metaData.get(key) != null) {
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 平台id，1-ios，2-android
	public static int getPlatform() {
		return 2;
	}

	// 广告渠道，未配置时用默认值
	public static String getAdChannel(Context context) {
		String adChannel = getMetaDataValueByKey(context, AD_CHANNEL_KEY);
		// TextUtils.isEmpty covers both a missing key and an empty value, so either falls back to
		// Constant.AD_CHANNEL_DEFAULT.
		return TextUtils.isEmpty(adChannel) ? Constant.AD_CHANNEL_DEFAULT : adChannel;
	}

	public static String getSdkVersion() {
		return SDK_VERSION;
	}

	/**
	 * Returns "" rather than null when the package lookup fails.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	// 任务类型转 DataEye 的任务类型
	public static DCTaskType getDataTaskType(int taskType) {
		switch (taskType) {
		case KaiserConst.TaskType.TASK_GUIDE_LINE:
			return DCTaskType.GUIDE_LINE;
		case KaiserConst.TaskType.TASK_MAIN_LINE:
			return DCTaskType.MAIN_LINE;
		case KaiserConst.TaskType.TASK_BRANCH_LINE:
			return DCTaskType.BRANCH_LINE;
		case KaiserConst.TaskType.TASK_DAILY:
			return DCTaskType.DAILY;
		case KaiserConst.TaskType.TASK_ACTIVITY:
			return DCTaskType.ACTIVITY;
		// Any task type without a case, including unknown codes, maps to OTHER.
		default:
			return DCTaskType.OTHER;
		}
	}
}
