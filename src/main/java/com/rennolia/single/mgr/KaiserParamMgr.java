/*
 * Loads and holds the SDK configuration from the assets JSON file. initKaiserJson parses the
 * top-level object, hands it to KaiserMgr, then splits its chDetailJson array into per-SDK
 * entries. Each entry keeps the raw string for typed reparsing and a base SdkParam for common
 * fields.
 */
package com.rennolia.single.mgr;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.exp.KaiserException;
import com.rennolia.single.param.JsonToClient;
import com.rennolia.single.param.SdkParam;
import com.rennolia.single.param.SdkParamServer;
import com.rennolia.single.utils.FileUtil;
import com.rennolia.single.utils.KsLog;
import com.rennolia.single.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class KaiserParamMgr {

	private List<SdkParamServer> sdkParamList = null;
	private String orgJsonStr = null;
	private static KaiserParamMgr singleton = null;

	/**
	 * Lazily creates the shared instance on first call.
	 */
	public static KaiserParamMgr getInstance() {
		if (singleton == null) {
			singleton = new KaiserParamMgr();
		}
		return singleton;
	}

	
	/**
	 * Any exception, including an empty file, is only logged. The list ends up empty, or holds the
	 * entries parsed before the failure.
	 */
	public void initKaiserJson(Application application) {
		try {
			orgJsonStr = FileUtil.getFromAssets(application.getAssets(),
					KaiserInnerConst.PARAM_CONFIG_FILE);
			if (StringUtils.isEmpty(orgJsonStr)) {
				throw new KaiserException("参数为空");
			}

			final JsonToClient jtc = JSON.parseObject(orgJsonStr,
					JsonToClient.class);
			// The parsed top-level config is published to KaiserMgr even if a later per-SDK entry
			// fails.
			KaiserMgr.getInstance().setJtc(jtc);

			List<String> list = JSON
					.parseArray(jtc.getChDetailJson(), String.class);
			sdkParamList = new ArrayList<SdkParamServer>();
			for (String s : list) {
				SdkParamServer sdk = new SdkParamServer();
				// The raw string is kept because KaiserApplication and KaiserSdkBase reparse it
				// into their own subclass of SdkParam.
				sdk.setOrgStr(s);
				sdk.setSdkParam(JSON.parseObject(s, SdkParam.class));
				sdkParamList.add(sdk);
			}
		} catch (Exception e) {
			e.printStackTrace();
			KsLog.i("读取配置文件失败。。。");
		}
		if (sdkParamList == null) {
			sdkParamList = new ArrayList<SdkParamServer>();
		}
		
	}

	/**
	 * Returns null if initKaiserJson has not yet run.
	 */
	public List<SdkParamServer> getSdkParamList() {
		return sdkParamList;
	}

}
