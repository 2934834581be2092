/*
 * Collects game analytics: init builds one device and app profile, keeps it in the CommonData
 * singleton, and sends a start report, or caches that report in a local table when there is no
 * network. Each later event method copies its ext argument into that shared profile, builds a
 * parameter map with HttpUtils and posts it with VolleyHttpRequest to an endpoint from Constant;
 * most of them also forward the event to the DataEye wrapper. Start and payment records cached
 * while offline are replayed once a connection exists: start records only by init, payment records
 * by init and by paymentSuccess. Call init first, because it sets mActivity and the shared profile
 * that every other method reads or changes.
 */
package com.rennolia.bisdk.kaiserbilib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dataeye.DCAgent;
import com.dataeye.DCTaskType;
import com.rennolia.bisdk.kaiserbilib.common.Constant;
import com.rennolia.bisdk.kaiserbilib.db.CommonEntityTableAdapter;
import com.rennolia.bisdk.kaiserbilib.db.PaymentSuccessEntityTableAdapter;
import com.rennolia.bisdk.kaiserbilib.entity.CommonEntity;
import com.rennolia.bisdk.kaiserbilib.entity.PaymentSuccessEntity;
import com.rennolia.bisdk.kaiserbilib.model.CommonData;
import com.rennolia.bisdk.kaiserbilib.net.VolleyHttpRequest;
import com.rennolia.bisdk.kaiserbilib.third.DataEye;
import com.rennolia.bisdk.kaiserbilib.util.CommonUtil;
import com.rennolia.bisdk.kaiserbilib.util.DeviceUtil;
import com.rennolia.bisdk.kaiserbilib.util.HttpUtils;
import com.rennolia.bisdk.kaiserbilib.util.KsBiLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its only instance state is mActivity; all event data goes through the CommonData singleton, the
 * database adapters and the HTTP helper.
 */
public class KaiserBiSdkImpl implements KaiserBiSdk{
	private final static String TAG = KaiserBiSdkImpl.class.getSimpleName();
	/**
	 * Assigned only inside init, and only in the main process. It is the Context for the table
	 * adapters, the connectivity checks and the DataEye wrapper, and it stays null if init never
	 * reached the main-process branch.
	 */
	private Activity mActivity = null;
	@Override
	public void init(boolean isDebug, boolean isOnline, Activity activity, String appId, String channelId, String ext) {
		DCAgent.setReportMode(1);
		// dataeye
		String DCAPPID = CommonUtil.getMetaDataValueByKey(activity, "DC_APPID");
		if (!TextUtils.isEmpty(DCAPPID)) {
			DCAgent.initConfig(activity, DCAPPID, channelId);
		}
		
		// Finds this process's name by matching its pid against the running app processes. If no
		// entry matches, processName stays "" and the package check below sends init to the non-UI
		// branch.
		int pid = android.os.Process.myPid();
		String processName = "";
		ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		for (RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				processName = appProcess.processName;
				break;
			}
		}
		String packageName = activity.getPackageName();
		// Only the process named exactly like the package does the setup. For example, with
		// package com.game, a process named com.game:push only logs "is not UI process" and leaves
		// mActivity null.
		if (processName.equals(packageName)) {
			try {
				mActivity = activity;
				
				// The host has to be chosen before any request is sent, because every endpoint
				// below is read from Constant after this call.
				Constant.initHost(isDebug,isOnline);
				KsBiLog.logE("BI 地址：" + Constant.Host);

				CommonEntity commonEntity = new CommonEntity();
				commonEntity.setOnline(isOnline);
				// The start time comes from the entity's own getTime(). The same value later finds
				// and removes this row through queryByTime and deleteByTime.
				commonEntity.setStartAppTime(commonEntity.getTime());
				commonEntity.setPlatform(CommonUtil.getPlatform());// 平台id,1-ios,2-android, sdk中自动获取当前平台
				commonEntity.setDeviceId(DeviceUtil.getDeviceId(activity));// 设备id
				commonEntity.setDeviceType(DeviceUtil.getModel());// 设备型号
				commonEntity.setBrand(DeviceUtil.getBrand());// 设备品牌
				commonEntity.setAndroidId(DeviceUtil.getAndroidID(activity));// 安卓设备ID
				commonEntity.setMac(DeviceUtil.getMacAddress(activity));// 设备mac 地址，
				commonEntity.setImei(DeviceUtil.getImei(activity));// 设备imei
				commonEntity.setChannelId(channelId); // cp游戏发布渠道
				commonEntity.setAdChannelId(CommonUtil.getAdChannel(activity));// 游戏下载渠道
				commonEntity.setIp(DeviceUtil.getIp(activity));// 设备ip
				commonEntity.setOperators(DeviceUtil.getOperators(activity));// 运营商
				commonEntity.setNetType(DeviceUtil.getNetWorkType(activity));// 网络类型
				commonEntity.setPpi(DeviceUtil.getPPI(activity));// 屏幕ppi
				commonEntity.setPackType("kaiser");// 游戏版本类型
				commonEntity.setSdkVersion(CommonUtil.getSdkVersion());// sdk版本号
				commonEntity.setSystemVersion(DeviceUtil.getSysVersion());// 系统版本
				commonEntity.setAppId(appId);// 游戏在平台的id
				commonEntity.setGameVersion(CommonUtil.getVersionName(activity));// 游戏版本
				// A null or empty ext is stored as "", the same rule setExtIntoCommonEntity
				// applies on every later call.
				if (TextUtils.isEmpty(ext)) {
					commonEntity.setExt("");
				} else {
					commonEntity.setExt(ext);
				}
				commonEntity.setProcessName(processName);
				// Later methods fetch this instance from CommonData and change it in place.
				// enterGame, createRole and upgrade set user, role and level on it, and
				// paymentSuccess copies those values into cached payment rows.
				CommonData.getInstance().setmCommonEntity(commonEntity);

				Map<String, String> params = HttpUtils.commonParams(isOnline);

				// With a connection, the current start is sent and older cached records are
				// replayed. Without one, the current start is only stored for a later run of init.
				if (DeviceUtil.isConnect(mActivity)) {// 有网络
					// 上报数据
					VolleyHttpRequest.initVolley(activity);
					VolleyHttpRequest.sendHttpRequest(Constant.Init_Api, params);

					// Each cached start row is sent in its own request, and the loop does not wait
					// for any reply. A row is removed only from inside its own callback, matched
					// by its stored start time.
					List<CommonEntity> commonEntities = CommonEntityTableAdapter.query(mActivity);

					KsBiLog.logD("之前存在：" + commonEntities.size() + "条Start数据待上报");

					if (commonEntities.size() == 0) {

					} else {
						for (CommonEntity entity : commonEntities) {
							Map<String, String> map = new HashMap<>();
							// isOnline chooses the key format. The online format sends full
							// snake_case keys including android_id, mac, imei, operators,
							// net_type, ext and processName. The other format uses short keys such
							// as br, dvid and chal, and leaves those fields out.
							if (isOnline) {
								map.put("platform", entity.getPlatform() + "");
								map.put("device_id", entity.getDeviceId());
								map.put("device_type", entity.getDeviceType());
								map.put("brand", entity.getBrand());
								map.put("android_id", entity.getAndroidId());
								map.put("mac", entity.getMac());
								map.put("imei", entity.getImei());
								map.put("channel", entity.getChannelId());
								map.put("ad_channel", entity.getAdChannelId());
								map.put("ip", entity.getIp());
								map.put("operators", entity.getOperators());
								map.put("net_type", entity.getNetType());
								map.put("ppi", entity.getPpi());
								map.put("pack_type", entity.getPackType());
								map.put("sdk_version", entity.getSdkVersion());
								map.put("os_version", entity.getSystemVersion());
								map.put("app_id", entity.getAppId());
								map.put("game_version", entity.getGameVersion());
								map.put("time", entity.getStartAppTime());
								map.put("ext", entity.getExt());
								map.put("processName", entity.getProcessName());

							} else {
								map.put("br", entity.getBrand());
								map.put("dvid", entity.getDeviceId());
								map.put("dn", entity.getDeviceType());
								map.put("dt", entity.getPlatform() + "");
								map.put("chal", entity.getChannelId());
								map.put("adchal", entity.getAdChannelId());
								map.put("ip", entity.getIp());
								map.put("gv", entity.getGameVersion());
								map.put("sv", entity.getSystemVersion());
								map.put("ppi", entity.getPpi());
								map.put("packType", entity.getPackType());
								map.put("sdkVersion", entity.getSdkVersion());
								map.put("appid", entity.getAppId());
								map.put("time", entity.getStartAppTime());
							}
							// 补发成功后再删除缓存
							VolleyHttpRequest.sendHttpRequest(Constant.Init_Api, map, new Runnable() {
								@Override
								public void run() {
									CommonEntityTableAdapter.deleteByTime(mActivity, entity.getStartAppTime());
									KsBiLog.logD("成功删除一条数据：" + entity.toString());
								}
							});
						}
					}

					// Cached payment rows are replayed the same way. Their key is getTime(), the
					// value paymentSuccess took from the payParams "time" entry when it cached the
					// row.
					List<PaymentSuccessEntity> paSuccessEntities = PaymentSuccessEntityTableAdapter.query(mActivity);

					KsBiLog.logD("之前存在：" + paSuccessEntities.size() + "条Pay数据待上报");

					if (paSuccessEntities.size() == 0) {
					} else {
						for (PaymentSuccessEntity entity : paSuccessEntities) {
							Map<String, String> map = new HashMap<>();
							// In the online format a replayed payment sends ext as "" rather than
							// a stored value, together with order, currency, user, role, level and
							// game_region fields. The short format sends only orderno (the CP
							// order number), money, goods and type on top of the device keys.
							if (isOnline) {
								map.put("platform", entity.getPlatform() + "");
								map.put("device_id", entity.getDeviceId());
								map.put("device_type", entity.getDeviceType());
								map.put("brand", entity.getBrand());
								map.put("android_id", entity.getAndroidId());
								map.put("mac", entity.getMac());
								map.put("imei", entity.getImei());
								map.put("channel", entity.getChannelId());
								map.put("ad_channel", entity.getAdChannelId());
								map.put("ip", entity.getIp());
								map.put("operators", entity.getOperators());
								map.put("net_type", entity.getNetType());
								map.put("ppi", entity.getPpi());
								map.put("pack_type", entity.getPackType());
								map.put("sdk_version", entity.getSdkVersion());
								map.put("os_version", entity.getSystemVersion());
								map.put("app_id", entity.getAppId());
								map.put("game_version", entity.getGameVersion());
								map.put("time", entity.getTime());
								map.put("ext", "");
								map.put("processName", entity.getProcessName());
								map.put("cp_orderno", entity.getCpOrderNo());
								map.put("pay_orderno", entity.getPayOrderNo());
								map.put("money_amount", entity.getCurrencyAmount() + "");
								map.put("money_type", entity.getCurrencyType());
								map.put("pay_type", entity.getPayType() + "");
								map.put("goods", entity.getGoods());
								map.put("uid", entity.getUid());
								map.put("cp_uid", entity.getCpUid());
								map.put("role_id", entity.getRoleId());
								map.put("level", entity.getLevel() + "");
								map.put("game_region", entity.getServerId() + "");

							} else {
								map.put("br", entity.getBrand());
								map.put("dvid", entity.getDeviceId());
								map.put("dn", entity.getDeviceType());
								map.put("dt", entity.getPlatform() + "");
								map.put("chal", entity.getChannelId());
								map.put("adchal", entity.getAdChannelId());
								map.put("ip", entity.getIp());
								map.put("gv", entity.getGameVersion());
								map.put("sv", entity.getSystemVersion());
								map.put("ppi", entity.getPpi());
								map.put("packType", entity.getPackType());
								map.put("sdkVersion", entity.getSdkVersion());
								map.put("appid", entity.getAppId());
								map.put("time", entity.getTime());
								map.put("orderno", entity.getCpOrderNo());
								map.put("money", entity.getCurrencyAmount() + "");
								map.put("goods", entity.getGoods());
								map.put("type", entity.getPayType() + "");
							}

							KsBiLog.logD("补发一条数据：" + "===============" + "：" + map.toString());

							// 补发成功后再删除缓存
							VolleyHttpRequest.sendHttpRequest(Constant.Pay, map, new Runnable() {
								@Override
								public void run() {
									// The value returned by deleteByTime is only written to the
									// log together with the order number and time.
									long id = PaymentSuccessEntityTableAdapter.deleteByTime(mActivity, entity.getTime());

									KsBiLog.logD("成功删除一条数据：" + "===============");
									KsBiLog.logD("成功删除一条数据：" + entity.getCpOrderNo() + ";Time:" + entity.getTime()+";id:"+id);
								}
							});
						}
					}

				} else { // 无网络
					// 缓存数据
					CommonEntityTableAdapter.insert(mActivity, commonEntity);
					KsBiLog.logD("此时未联网");

					CommonEntity comEntity = CommonEntityTableAdapter.queryByTime(mActivity, commonEntity.getStartAppTime());

					if (null != comEntity) {
						KsBiLog.logD("成功插入数据一条：" + comEntity.toString());
					} else {
						CommonEntityTableAdapter.insert(mActivity, commonEntity);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Whatever happens inside the try, the main-process branch ends with this log line;
			// exceptions are only printed.
			Log.i(TAG, "is UI process");
		} else {
			Log.i(TAG, "is not UI process");
		}
	}
	
	/**
	 * Reads the shared entity, sets its ext ("" for null or empty input) and stores it back, so
	 * the shared entity carries the ext of the most recent event call.
	 */
	private void setExtIntoCommonEntity(String ext){
		CommonEntity entity = CommonData.getInstance().getmCommonEntity();
		if (TextUtils.isEmpty(ext)) {
			entity.setExt("");
		} else {
			entity.setExt(ext);
		}
		CommonData.getInstance().setmCommonEntity(entity);
	}
	
	/**
	 * Unlike most event methods here, login has no try/catch, so an exception from the DataEye
	 * wrapper or the request reaches the caller.
	 */
	@Override
	public void login(String userId, int gender, String ext) {
		
		setExtIntoCommonEntity(ext);
		
		DataEye.getInstance(mActivity).login(userId);
		
		Map<String, String> params = HttpUtils.loginParams(userId,gender);
		VolleyHttpRequest.sendHttpRequest(Constant.Login, params);
	}

	@Override
	public void loginOut(String ext) {
		try {
			setExtIntoCommonEntity(ext);
			
			DataEye.getInstance(mActivity).logout();
			
			Map<String, String> params = HttpUtils.loginOutParams();
			VolleyHttpRequest.sendHttpRequest(Constant.LoginOut, params);
		} catch (Exception e) {
			KsBiLog.logE("BI loginOut：" + e);
		}
	}

	/**
	 * Besides sending the role report, this stores uid, cpUid, role id, server and level in the
	 * shared entity along with an enter time in milliseconds. An offline paymentSuccess copies
	 * those values into the cached row.
	 */
	@Override
	public void enterGame(String uid, String cpUid, String rid, int level, int serverId, String serverName,
			String ext) {
		try {
			KsBiLog.logE("BI enterGame：" + Constant.EnterGame_Api);

			setExtIntoCommonEntity( ext);
			
			CommonData.getInstance().getmCommonEntity().setuId(uid);
			CommonData.getInstance().getmCommonEntity().setCpUid(cpUid);
			CommonData.getInstance().getmCommonEntity().setRoleId(rid);
			CommonData.getInstance().getmCommonEntity().setEnterGameTime(System.currentTimeMillis());
			CommonData.getInstance().getmCommonEntity().setServerId(serverId);
			CommonData.getInstance().getmCommonEntity().setServerName(serverName);
			CommonData.getInstance().getmCommonEntity().setLevel(level);
			
			// DataEye gets the server name, not the numeric serverId.
			DataEye.getInstance(mActivity).setGameServer(serverName);
			
			Map<String, String> params = HttpUtils.roleParams(uid, cpUid, rid, level, serverId, serverName);
			
			VolleyHttpRequest.sendHttpRequest(Constant.EnterGame_Api, params);
		} catch (Exception e) {
			KsBiLog.logE("BI enterGame：" + e);
		}
	}

	/**
	 * Of the role data, only the level is kept in the shared entity; uid, role id and server are
	 * only sent in the request.
	 */
	@Override
	public void createRole(String uid, String cpUid, String roleId, int level, int serverId, String serverName,
			String ext) {
		try {
			KsBiLog.logE("BI CreateRole：" + Constant.CreateRole);
			
			setExtIntoCommonEntity( ext);
			
			CommonData.getInstance().getmCommonEntity().setLevel(level);
			
			Map<String, String> params = HttpUtils.roleParams(uid, cpUid, roleId, level, serverId, serverName);
			
			VolleyHttpRequest.sendHttpRequest(Constant.CreateRole, params);
		} catch (Exception e) {
			KsBiLog.logE("BI CreateRole：" + e);
		}
	}

	/**
	 * DataEye only: no BI request is made and no ext is recorded.
	 */
	@Override
	public void missionBegin(String missionId) {
		DataEye.getInstance(mActivity).missionBegin(missionId);
	}

	/**
	 * The BI request goes first, then DataEye. The int missionId is turned into a string for
	 * DataEye, and isSucc picks between missionComplete and missionFail, which also takes
	 * reasonId.
	 */
	@Override
	public void missionEnd(int missionId, int missionType, int duration, String reasonId, boolean isSucc, String ext) {
		try {
			
			setExtIntoCommonEntity(ext);

			Map<String, String> params = HttpUtils.missionEndParam(missionId, missionType, duration, isSucc, reasonId);

			VolleyHttpRequest.sendHttpRequest(Constant.Mission, params);
			
			
			if (isSucc) {
				DataEye.getInstance(mActivity).missionComplete(missionId + "");
			} else {
				DataEye.getInstance(mActivity).missionFail(missionId + "", reasonId);
			}
			
		} catch (Exception e) {
			KsBiLog.logE("BI mission：" + e);
		}

	}

	/**
	 * Forwarded to the DataEye wrapper only; no BI request is sent.
	 */
	@Override
	public void buy(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType, String consumePoint) {
		DataEye.getInstance(mActivity).buy(itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint);
	}

	/**
	 * DataEye is told about the payment whatever the network state. The BI record is then either
	 * cached for replay (offline) or sent immediately, followed by a replay of earlier cached
	 * payments. The online flag comes from the shared entity, so it matches the isOnline passed to
	 * init.
	 */
	@Override
	public void paymentSuccess(String cpOrderNo, String payOrderNo, double moneyAmount, String moneyType, int payType,
			String goods) {
		
		// The DataEye call receives payOrderNo, an empty second argument and payType turned into a
		// string; cpOrderNo and goods are not passed to it.
		DataEye.getInstance(mActivity).paymentSuccess(payOrderNo, "", moneyAmount, moneyType+"", payType+"");
		
		Map<String, String> params = HttpUtils.payParams(CommonData.getInstance().getmCommonEntity().isOnline(), cpOrderNo, payOrderNo,
				moneyAmount, moneyType, payType,goods);

		if(!DeviceUtil.isConnect(mActivity)){
			
			PaymentSuccessEntity payEntity = new PaymentSuccessEntity();
			
			// The cached row takes device, channel, version, user, role, level and server fields
			// from the shared entity, so values set by init, enterGame, createRole and upgrade
			// before this call end up in it.
			CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
			
			payEntity.setBrand(commonEntity.getBrand());
			payEntity.setDeviceId(commonEntity.getDeviceId());
			payEntity.setDeviceType(commonEntity.getDeviceType());
			payEntity.setPlatform(commonEntity.getPlatform());
			payEntity.setChannelId(commonEntity.getChannelId());
			payEntity.setAdChannelId(commonEntity.getAdChannelId());
			payEntity.setIp(commonEntity.getIp());
			payEntity.setGameVersion(commonEntity.getGameVersion());
			payEntity.setSystemVersion(commonEntity.getSystemVersion());
			payEntity.setPpi(commonEntity.getPpi());
			payEntity.setPackType(commonEntity.getPackType());
			payEntity.setSdkVersion(commonEntity.getSdkVersion());
			payEntity.setAppId(commonEntity.getAppId());
			// The time is taken from the map built by payParams. The cached row, the read-back
			// below and the later deleteByTime on replay all use this one value as the key.
			payEntity.setTime(params.get("time"));
			payEntity.setCpOrderNo(cpOrderNo);
			payEntity.setPayOrderNo(payOrderNo);
			payEntity.setCurrencyAmount(moneyAmount);
			payEntity.setGoods(goods);
			payEntity.setPayType(payType);
			payEntity.setProcessName(commonEntity.getProcessName());
			payEntity.setAndroidId(commonEntity.getAndroidId());
			payEntity.setMac(commonEntity.getMac());
			payEntity.setImei(commonEntity.getImei());
			payEntity.setOperators(commonEntity.getOperators());
			payEntity.setNetType(commonEntity.getNetType());
			payEntity.setCurrencyType(moneyType);
			payEntity.setUid(commonEntity.getuId());
			payEntity.setCpUid(commonEntity.getCpUid());
			payEntity.setRoleId(commonEntity.getRoleId());
			payEntity.setLevel(commonEntity.getLevel());
			payEntity.setServerId(commonEntity.getServerId());
		
			
			// As in init, the row is inserted, read back by time, and inserted once more if the
			// read finds nothing.
			PaymentSuccessEntityTableAdapter.insert(mActivity, payEntity);
			
			KsBiLog.logD("此时未联网");
			
			PaymentSuccessEntity paymentSuccessEntity = PaymentSuccessEntityTableAdapter.queryByTime(mActivity, params.get("time"));
			
			if (null != paymentSuccessEntity) {
				KsBiLog.logD("成功插入数据一条：" + paymentSuccessEntity.toString());
			} else {
				PaymentSuccessEntityTableAdapter.insert(mActivity, payEntity);
			}
			
			
		}else{
			
			// The current payment is sent first; cached rows are replayed after it, each in its
			// own request without waiting for replies.
			VolleyHttpRequest.sendHttpRequest(Constant.Pay, params);
			
			List<PaymentSuccessEntity> paSuccessEntities = PaymentSuccessEntityTableAdapter.query(mActivity);

			if (paSuccessEntities.size() == 0) {
			} else {
				for (PaymentSuccessEntity entity : paSuccessEntities) {
					Map<String, String> map = new HashMap<>();
					// Uses the same two key formats as the replay in init, with the online flag
					// read from the shared entity instead of the init argument.
					if (CommonData.getInstance().getmCommonEntity().isOnline()) {
						map.put("platform", entity.getPlatform() + "");
						map.put("device_id", entity.getDeviceId());
						map.put("device_type", entity.getDeviceType());
						map.put("brand", entity.getBrand());
						map.put("android_id", entity.getAndroidId());
						map.put("mac", entity.getMac());
						map.put("imei", entity.getImei());
						map.put("channel", entity.getChannelId());
						map.put("ad_channel", entity.getAdChannelId());
						map.put("ip", entity.getIp());
						map.put("operators", entity.getOperators());
						map.put("net_type", entity.getNetType());
						map.put("ppi", entity.getPpi());
						map.put("pack_type", entity.getPackType());
						map.put("sdk_version", entity.getSdkVersion());
						map.put("os_version", entity.getSystemVersion());
						map.put("app_id", entity.getAppId());
						map.put("game_version", entity.getGameVersion());
						map.put("time", entity.getTime());
						map.put("ext", "");
						map.put("processName", entity.getProcessName());
						map.put("cp_orderno", entity.getCpOrderNo());
						map.put("pay_orderno", entity.getPayOrderNo());
						map.put("money_amount", entity.getCurrencyAmount() + "");
						map.put("money_type", entity.getCurrencyType());
						map.put("pay_type", entity.getPayType() + "");
						map.put("goods", entity.getGoods());
						map.put("uid", entity.getUid());
						map.put("cp_uid", entity.getCpUid());
						map.put("role_id", entity.getRoleId());
						map.put("level", entity.getLevel() + "");
						map.put("game_region", entity.getServerId() + "");

					} else {
						map.put("br", entity.getBrand());
						map.put("dvid", entity.getDeviceId());
						map.put("dn", entity.getDeviceType());
						map.put("dt", entity.getPlatform() + "");
						map.put("chal", entity.getChannelId());
						map.put("adchal", entity.getAdChannelId());
						map.put("ip", entity.getIp());
						map.put("gv", entity.getGameVersion());
						map.put("sv", entity.getSystemVersion());
						map.put("ppi", entity.getPpi());
						map.put("packType", entity.getPackType());
						map.put("sdkVersion", entity.getSdkVersion());
						map.put("appid", entity.getAppId());
						map.put("time", entity.getTime());
						map.put("orderno", entity.getCpOrderNo());
						map.put("money", entity.getCurrencyAmount() + "");
						map.put("goods", entity.getGoods());
						map.put("type", entity.getPayType() + "");
					}

					KsBiLog.logD("补发一条数据：" + "===============" + "：" + map.toString());

					// 补发成功后再删除缓存
					VolleyHttpRequest.sendHttpRequest(Constant.Pay, map, new Runnable() {
						@Override
						public void run() {
							// Removal happens only in the success callback and is matched by the
							// stored time, so a row whose request fails stays in the table for the
							// next init or online payment.
							long id = PaymentSuccessEntityTableAdapter.deleteByTime(mActivity, entity.getTime());

							KsBiLog.logD("成功删除一条数据：" + "===============");
							KsBiLog.logD("成功删除一条数据：" + entity.getPayOrderNo() + ";Time:" + entity.getTime()+";id:"+id);
						}
					});

					PaymentSuccessEntityTableAdapter.queryByTime(mActivity,entity.getTime());
				}
			}
			
		}
	}

	/**
	 * Records this task's start time in milliseconds in the shared entity, keyed by taskId, before
	 * sending. The int taskType is converted to DCTaskType by CommonUtil for the DataEye call.
	 */
	@Override
	public void taskBegin(String taskId, int taskType, String ext) {
		try {
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.taskParams(taskId, taskType);
			
			CommonData.getInstance().getmCommonEntity().setTaskBeginTime(taskId, System.currentTimeMillis());
			
			VolleyHttpRequest.sendHttpRequest(Constant.TaskBegin, params);
			
			// dataeye
			DCTaskType dcTaskType = CommonUtil.getDataTaskType(taskType);
			DataEye.getInstance(mActivity).taskBegin(taskId, dcTaskType);
			
		} catch (Exception e) {
			KsBiLog.logE("BI taskBegin :" + e);
		}
		
	}

	/**
	 * The BI request goes out first. isSucc then selects taskComplete, or taskFail with reasonId,
	 * on the DataEye wrapper.
	 */
	@Override
	public void taskEnd(String taskId, int taskType, boolean isSucc, String reasonId, String ext) {
		try {
			
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.taskEndParams(taskId, taskType, isSucc, reasonId);
			
			VolleyHttpRequest.sendHttpRequest(Constant.TaskEnd, params);

			if (isSucc) {
				DataEye.getInstance(mActivity).taskComplete(taskId);
			} else {
				DataEye.getInstance(mActivity).taskFail(taskId, reasonId);
			}
			
		} catch (Exception e) {
			KsBiLog.logE("BI taskEnd :" + e);
		}
	}

	/**
	 * Sent to the BI endpoint only; nothing goes to DataEye for activities.
	 */
	@Override
	public void activityBegin(int activityId, int activityType, String ext) {
		
		try {
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.activityParam(activityId, activityType);
			
			VolleyHttpRequest.sendHttpRequest(Constant.ActivityBegin, params);
		} catch (Exception e) {
			KsBiLog.logE("BI activityBegin :" + e);
		}
		
	}

	@Override
	public void activityEnd(int activityId, int activityType, Boolean isSucc, int duration, String reasonId, String ext) {
		try {
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.activityEndParam(activityId, activityType, isSucc, duration, reasonId);
			
			VolleyHttpRequest.sendHttpRequest(Constant.ActivityEnd, params);
		} catch (Exception e) {
			KsBiLog.logE("BI activityEnd :" + e);
		}
		
	}

	@Override
	public void playBegin(int playId, int playType, String ext) {
		try {
			
			setExtIntoCommonEntity( ext);
						
			Map<String, String> params = HttpUtils.playParam(playId, playType);
			
			VolleyHttpRequest.sendHttpRequest(Constant.PlayBegin, params);
		} catch (Exception e) {
			KsBiLog.logE("BI playBegin :" + e);
		}
		
	}

	@Override
	public void playEnd(int playId, int playType, int duration, boolean isSucc, String reasonId, String ext) {
		try {
			
			setExtIntoCommonEntity( ext);
						
			Map<String, String> params = HttpUtils.playEndParam(playId, playType, duration, isSucc, reasonId);
			
			VolleyHttpRequest.sendHttpRequest(Constant.PlayEnd, params);
		} catch (Exception e) {
			KsBiLog.logE("BI playEnd :" + e);
		}
	}

	/**
	 * The new level is stored in the shared entity, so a later offline payment caches it, and it
	 * is also passed to DataEye; startLevel and interval go only into the BI parameters.
	 */
	@Override
	public void upgrade(int startLevel, int level, int interval, String ext) {
		try {
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.upgradeParam(startLevel, level, interval);
			
			CommonData.getInstance().getmCommonEntity().setLevel(level);
			
			VolleyHttpRequest.sendHttpRequest(Constant.Upgrade, params);
			
			DataEye.getInstance(mActivity).setLevel(level);
			
		} catch (Exception e) {
			KsBiLog.logE("BI upgrade :" + e);
		}
		
	}

	@Override
	public void currencyChange(int reasonId, int coinType, int coinNum, int coinCnt, int type, String ext) {
		try {
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.currencyParam(reasonId, coinType, coinNum, coinCnt, type);
			
			VolleyHttpRequest.sendHttpRequest(Constant.Currency, params);

			// A coinType of 0 is reported to DataEye as lost and any other value as gain. For
			// example, reasonId 12 with coinType 0 calls lost("12", "0", coinNum, coinCnt). The BI
			// request is sent before this branch and does not depend on it.
			if (coinType == 0) {
				DataEye.getInstance(mActivity).lost(reasonId + "", coinType + "", coinNum, coinCnt);
			} else {
				DataEye.getInstance(mActivity).gain(reasonId + "", coinType + "", coinNum, coinCnt);
			}
			
		} catch (Exception e) {
			KsBiLog.logE("BI currencyChange :" + e);
		}
	}

	/**
	 * The int ids are turned into strings for DataEye. coinNum and coinType go only into the BI
	 * parameters.
	 */
	@Override
	public void itemGet(int itemId, int itemType, int itemNum, int reasonId, int coinNum, int coinType,
			String ext) {
		try {
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.itemGetParam(itemId, itemType, itemNum, reasonId, coinNum,
					coinType);
			
			VolleyHttpRequest.sendHttpRequest(Constant.ItemGet, params);
			
			DataEye.getInstance(mActivity).get(itemId + "", itemType + "", itemNum, reasonId + "");
		} catch (Exception e) {
			KsBiLog.logE("BI itemGet :" + e);
		}
		
	}

	@Override
	public void itemConsume(int itemId, int itemType, int itemNum, int reasonId, String missionPoint, String taskPoint,
			String ext) {
		try {
			setExtIntoCommonEntity( ext);
			
			Map<String, String> params = HttpUtils.itemConsumeParam(itemId, itemType, itemNum, reasonId, missionPoint, taskPoint);
			
			VolleyHttpRequest.sendHttpRequest(Constant.ItemConsume, params);
			DataEye.getInstance(mActivity).consume(itemId + "", itemType + "", itemNum, reasonId + "");

		} catch (Exception e) {
			KsBiLog.logE("BI itemConsume :" + e);
		}
		
	}
	@Override
	public void onDestroy() {
		DataEye.getInstance(mActivity).onDestroy();
	}

	@Override
	public void onResume() {
		DataEye.getInstance(mActivity).onResume();
	}

	@Override
	public void onPause() {
		DataEye.getInstance(mActivity).onPause();
	}
	@Override
	public void onKillProcessOrExit() {
		DataEye.getInstance(mActivity).onDestroy();
	}
	
}
