/*
 * Routes a game's init, login, payment, data-submit and exit calls to payment and login SDK
 * adapters loaded by reflection from the parameter list. initKaiser must run first, after setJtc,
 * because it builds every list and map and creates the CallbackProxy objects that the other
 * methods use. The public entry points queue Messages on mHandler, and handleMessage runs the
 * adapter calls on that Handler's thread. Payment does an extra round trip: a worker thread
 * fetches a server order and posts it back as MSG_PRE_PAY_FINISH. Only then is the adapter's pay
 * called.
 */
package com.rennolia.single.mgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.rennolia.bisdk.kaiserbilib.KaiserBiFactory;
import com.rennolia.single.base.KaiserSdkBase;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.constant.KaiserInnerConst.SdkId;
import com.rennolia.single.constant.KaiserSdkId;
import com.rennolia.single.entry.GameInfo;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.entry.UserPayInfo;
import com.rennolia.single.exp.KaiserException;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.face.IKaiserLogin;
import com.rennolia.single.face.IKaiserPay;
import com.rennolia.single.param.JsonToClient;
import com.rennolia.single.param.SdkParamServer;
import com.rennolia.single.utils.ActivityUtil;
import com.rennolia.single.utils.AndroidUtils;
import com.rennolia.single.utils.DeviceUtils;
import com.rennolia.single.utils.HttpUtil;
import com.rennolia.single.utils.KsLog;
import com.rennolia.single.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class KaiserMgr {
	/**
	 * Created on the first getInstance call, so the thread that makes that call also builds
	 * mHandler and ties it to its Looper.
	 */
	private static KaiserMgr instance;
	private Activity ctx;
	private boolean inited = false;
	private JsonToClient jtc = null;
	private Dialog popLoading = null;
	/**
	 * Lists keep registration order from the parameter list, and index 0 is the default login SDK.
	 * Maps are keyed by the server sdkId, so a repeated sdkId keeps only the last adapter in a map
	 * but leaves both in the lists.
	 */
	private List<KaiserSdkBase<?>> sdkAll=null;
	private List<IKaiserPay> payList = null;
	private List<IKaiserLogin> loginList = null;
	private List<KaiserSdkId> supportPayTypes = null;
	private List<KaiserSdkId> supportLoginTypes = null;
	private Map<Integer,KaiserSdkBase<?>> sdkAllMap = null;
	private Map<Integer,IKaiserPay> payMap = null;
	private Map<Integer,IKaiserLogin> loginMap = null;
	private Map<Integer,String> payChannelMap = null;
	private CallbackProxy initCallback;
	private CallbackProxy loginCallback;
	private CallbackProxy payCallback;
	private CallbackProxy exitCallback;
	/**
	 * Pay sdkId chosen by the remote init config. It stays 0 until that config arrives, and 0
	 * means no remote choice, which sends selection on to the operator and default fallbacks.
	 */
	private int remoteSdkId;
	public static KaiserMgr getInstance(){
		if(instance==null){
			instance = new KaiserMgr();
		}
		return instance;
	}
	//msg
	public static final int MSG_INIT_FINISH = 1;
	public static final int MSG_LOGIN=2;
	public static final int MSG_PAY=3;
	public static final int MSG_PRE_PAY_FINISH=4;
	public static final int MSG_PAY_BACK = 5;
	public static final int MSG_INIT_BACK = 6;
	public static final int MSG_LOGIN_BACK = 7;
	public static final int MSG_EXIT_BACK = 8;
	public static final int MSG_SUBMIT_GAMEINFO = 9;
	//处理消息Handler
	final  Handler mHandler = new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Every sender in this class packs its arguments into an Object[], and each case reads
			// them by position.
			Object[] paramArray = null;
			if(msg.obj instanceof Object[]) { 
				paramArray = (Object[])msg.obj;
			}
			switch (msg.what) {
			case MSG_SUBMIT_GAMEINFO:{//数据收集
				// Only the first login adapter is asked to submit. An empty loginList, an adapter
				// without support, or a null gameInfo all end in a logged KaiserException and
				// produce no callback.
				GameInfo gameInfo =(GameInfo)paramArray[0];
				try {
					if(loginList.size()>0&&loginList.get(0).supportSubmitGameInfo()){
						if(gameInfo==null){
							throw new KaiserException("数据提交传入gameInfo不能为null");
						}
						loginList.get(0).submitGameInfo(gameInfo);
					}else{
						throw new KaiserException("暂不支持数据提交");
					}
				}catch (KaiserException e) {
					KsLog.i("数据提交操作失败:"+e.getMessage());
				} catch (Exception e) {
					KsLog.i("数据提交操作失败:"+e.getMessage());
					e.printStackTrace();
				}
			}
				break;
			case MSG_INIT_FINISH:
				try{
					// Layout from initRemoteCfg is [success, text]. On success the raw response
					// becomes the data argument, and on failure the same text becomes the
					// description.
					boolean suc = (Boolean)paramArray[0];
					String result = (String)paramArray[1];
					if(suc){
						initCallback.onCallback(KaiserConst.InitRet.INIT_SUC, result,
								"初始化成功");
					}else{
						initCallback.onCallback(KaiserConst.InitRet.INIT_FAIL, "", result);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				// The loading dialog opened by initKaiser is dismissed whether the callback
				// succeeded or threw.
				if(popLoading!=null){
					popLoading.dismiss();
					popLoading = null;
				}
				break;
				
			case MSG_LOGIN_BACK:
				// Each CallbackProxy is built with mHandler and one of these *_BACK codes, and
				// those codes are dispatched here to that proxy's reSendCallback.
				loginCallback.reSendCallback();
				break;
				
			case MSG_PAY_BACK:
				payCallback.reSendCallback();
				break;
			case MSG_INIT_BACK:
				initCallback.reSendCallback();
				break;
			case MSG_EXIT_BACK:
				exitCallback.reSendCallback();
				break;
			case MSG_LOGIN:{
				//登陆请求
				int sdkId = (Integer)paramArray[0];
				IKaiserCallback callback = (IKaiserCallback)paramArray[1];
				// The game callback is attached to the proxy before the adapter is looked up, so a
				// lookup failure still reaches the game through the proxy.
				loginCallback.setBackAndReset(callback);
				try {
					// sdkId 0 means the first registered login adapter. With an empty loginList or
					// an unregistered id the lookup throws, and the generic catch reports
					// Login_FAIL.
					if(sdkId==0){
						loginList.get(0).login(loginCallback);
					}else{
						loginMap.get(sdkId).login(loginCallback);
					}
				}catch (KaiserException e) {
					e.printStackTrace();
					loginCallback.onCallback(KaiserConst.LoginRet.Login_FAIL, null,
							e.getMessage());
				} catch (Exception e) {
					e.printStackTrace();
					loginCallback.onCallback(KaiserConst.LoginRet.Login_FAIL, null,
							e.getMessage());
				}
				
				break;
			}
			case MSG_PRE_PAY_FINISH:{
				try {
					// Layout from the pre-pay worker is [success, message, adapter, serverPayInfo,
					// sdkId]. A failed pre-order becomes a KaiserException so its server message
					// reaches the game, while other exceptions report a fixed text.
					boolean ret = (Boolean)paramArray[0];
					String msgStr = (String)paramArray[1];
					if(ret){
						IKaiserPay payInst = (IKaiserPay)paramArray[2];
						ServerPayInfo serverPayInfo = (ServerPayInfo)paramArray[3];
						payInst.pay(serverPayInfo,payCallback);
					}else{
						throw new KaiserException(msgStr);
					}
				}catch (KaiserException e) {
					e.printStackTrace();
					KsLog.i("支付失败:"+e.getMessage());
					payCallback.onCallback(KaiserConst.PayRet.PAY_FAIL,null,e.getMessage());
				}catch (Exception e) {
					e.printStackTrace();
					KsLog.i("支付失败:"+e.getMessage());
					payCallback.onCallback(KaiserConst.PayRet.PAY_FAIL,null,"支付失败");
				}
				// Closes the "请求中..." dialog that MSG_PAY opened, after the adapter's pay call or
				// the failure callback.
				if (popLoading != null) {
					popLoading.dismiss();
					popLoading = null;
				}
				break;
			}
			case MSG_PAY:{
				//计费请求
				final int sdkId = (Integer)paramArray[0];
				final UserPayInfo payInfo=(UserPayInfo)paramArray[1];
				IKaiserCallback callback = (IKaiserCallback)paramArray[2];
				// Binds sdkId, payInfo and the game callback to the shared pay proxy first, so
				// every failure below is reported through it.
				payCallback.setBackAndReset(sdkId, payInfo,callback);
				try{
					if(!payMap.containsKey(sdkId)){
						throw new KaiserException("抱歉不支持此种充值方式["+sdkId+"]");
					}
					final IKaiserPay payInst = payMap.get(sdkId);
					// Every registered pay adapter came from a KaiserSdkBase instance in init,
					// which makes this cast hold for anything found in payMap.
					final KaiserSdkBase<?> baseInst = (KaiserSdkBase<?>)payInst;
					// Only one loading dialog is kept, so any earlier one is closed before the new
					// one replaces it.
					if (popLoading != null) {
						popLoading.dismiss();
						popLoading = null;
					}
					popLoading = ActivityUtil.createLoadingDialog(getCtx(),
							"请求中...");
					// The order request runs off the Handler thread. Its outcome, success or not,
					// is always posted back as MSG_PRE_PAY_FINISH, so the dialog is closed in
					// either case.
					AsyncTask.execute(new Runnable() {
						
						@Override
						public void run() {
							ServerPayInfo serverPayInfo=null;
							boolean suc=false;
							String msgStr="";
							try {
								serverPayInfo = KaiserPayHelper.getKaiserOrder(payInfo,sdkId,payInst.prePayOtherParam(),baseInst.getParam());
								suc = true;
							}catch (Exception e) {
								e.printStackTrace();
								msgStr = e.getMessage();
							}
							Message msgNew = new Message();
							msgNew.what = MSG_PRE_PAY_FINISH;
							msgNew.obj  = new Object[]{suc,msgStr,payInst,serverPayInfo,sdkId};
							mHandler.sendMessage(msgNew);
						}
					});
				}catch(KaiserException e){
					e.printStackTrace();
					KsLog.i("预下单失败:"+e.getMessage());
					payCallback.onCallback(KaiserConst.PayRet.PAY_FAIL,null,e.getMessage());
				}catch (Exception e) {
					e.printStackTrace();
					KsLog.i("预下单失败:"+e.getMessage());
					payCallback.onCallback(KaiserConst.PayRet.PAY_FAIL,null,"预下单失败");
				}
				
				break;
			}
			default:
				break;
			}
		}
	};
	//SDK初始化
	public void initKaiser(final Activity mainActivity,final boolean debug,final IKaiserCallback callback){
		// Needs setJtc beforehand, because both the BI init and the remote config read jtc. An
		// exception here is reported as INIT_FAIL through initCallback, which init has already
		// bound when it got that far.
		try{
			if (popLoading != null) {
				popLoading.dismiss();
				popLoading = null;
			}
			popLoading = ActivityUtil.createLoadingDialog(mainActivity,
					"初始化中...");
			// Runs synchronously, so the adapters are registered before the remote-config thread
			// starts. The success or failure callback comes later, from MSG_INIT_FINISH.
			init(mainActivity,debug,callback);
			new Thread(new Runnable() {
				@Override
				public void run() {
					//拉取远程配置
					initRemoteCfg(debug);
				}
			}).start();
					//埋点统计初始化
			KaiserBiFactory.getInstance().init(debug, false, mainActivity, instance.getJtc().getKsAppid(), 
					instance.getJtc().getChannel(), "");
					
		}catch(Exception e){
			KsLog.i(e.getMessage());
			e.printStackTrace();
			initCallback.onCallback(KaiserConst.InitRet.INIT_FAIL, null, "初始化失败");
		}
	}

	private void init(Activity mainActivity,boolean debug,IKaiserCallback callback) {
		// The first call builds everything. Later calls only swap the Activity and init callback,
		// so adapters are never loaded twice.
		if(!inited){
			ctx=mainActivity;
			if(debug){
				// Debug builds use log level 3, and release builds use level 1.
				KsLog.setLogLevel(3);
			}else{
				KsLog.setLogLevel(1);
			}
			payCallback = new CallbackProxy(mHandler, MSG_PAY_BACK);
			initCallback = new CallbackProxy(mHandler,MSG_INIT_BACK);
			loginCallback = new CallbackProxy(mHandler,MSG_LOGIN_BACK);
			exitCallback = new CallbackProxy(mHandler,MSG_EXIT_BACK);
			initCallback.setBackAndReset(callback);
			//所有的Sdk
			List<SdkParamServer> list =KaiserParamMgr.getInstance().getSdkParamList();
			sdkAll = new ArrayList<KaiserSdkBase<?>>();
			payList = new ArrayList<IKaiserPay>();
			loginList = new ArrayList<IKaiserLogin>();
			sdkAllMap = new HashMap<Integer, KaiserSdkBase<?>>();
			payMap = new HashMap<Integer, IKaiserPay>();
			loginMap = new HashMap<Integer, IKaiserLogin>();
			payChannelMap = new HashMap<Integer, String> ();
			supportPayTypes = new ArrayList<KaiserSdkId>();
			supportLoginTypes = new ArrayList<KaiserSdkId>();
			
			// Entries with an empty proxy class are skipped. A class that fails to load or to
			// instantiate is logged and skipped, and the remaining entries still register.
			for(final SdkParamServer item:list){
				if(!StringUtils.isEmpty(item.getSdkParam().getSdkProxyClass())){
					try{
						Class<?> cla = Class.forName(item.getSdkParam().getSdkProxyClass());
						// The proxy class must have a public no-argument constructor and must
						// extend KaiserSdkBase, or the exception path skips it.
						final KaiserSdkBase<?> baseInst = (KaiserSdkBase<?>)cla.newInstance();
						//设置sdk参数
						baseInst.setParam(item.getOrgStr());
						//保存所有Sdk
						sdkAll.add(baseInst);
						//保存所有Sdk,sdkID,SdkInst
						sdkAllMap.put(item.getSdkParam().getSdkId(), baseInst);
						//保存map[sdkId:paychannel]
						payChannelMap.put(item.getSdkParam().getSdkId(), item.getSdkParam().getPayChannel());
						KsLog.d("Sdk id:"+item.getSdkParam().getSdkId()+" succ");
						//login Sdk
						if(baseInst instanceof IKaiserLogin){
							baseInst.setSupportLogin(true);
							loginList.add((IKaiserLogin)baseInst);
							supportLoginTypes.add(baseInst.getSdkId());
							loginMap.put(item.getSdkParam().getSdkId(), (IKaiserLogin)baseInst);
							KsLog.d("Sdk id:"+item.getSdkParam().getSdkId()+" is loginSdk succ");
						}
						//pay Sdk
						if(baseInst instanceof IKaiserPay){
							baseInst.setSupportPay(true);
							payList.add((IKaiserPay)baseInst);
							supportPayTypes.add(baseInst.getSdkId());
							payMap.put(item.getSdkParam().getSdkId(),(IKaiserPay)baseInst);
							KsLog.d("Sdk id:"+item.getSdkParam().getSdkId()+" is paySdk succ");
						}
						//Sdk初始化
						ctx.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								baseInst.initBase();
							}
						});
					}catch (Exception e) {
						e.printStackTrace();
						KsLog.d(item.getSdkParam().getSdkAppliClass()+" error");
					}
				}
			}
			inited = true;
		}else{
			//已初始化：只换成新的Activity和初始化回调
			ctx=mainActivity;
			initCallback.setBackAndReset(callback);
		}
	}
	//SDK初始化的时候拉取远程配置
	private void initRemoteCfg(boolean isDebug) {
		// Runs on a worker thread, and a message is sent whatever happens, so the init callback
		// fires once per initKaiser call.
		Message msg = mHandler.obtainMessage();
		String result;
		boolean suc = false;
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("appid", getJtc().getKsAppid());
			paramMap.put("channel", getJtc().getChannel());
			// The SIM serial and phone number read from the device are posted to the init endpoint
			// together with appid, channel and version.
			paramMap.put("sim", DeviceUtils.getSimSerianum(ctx));
			paramMap.put("phone", DeviceUtils.getPhoneNum(ctx));
			paramMap.put("version", getJtc().getVersion());
			result = HttpUtil.URLPost(KaiserInnerConst.getUrl(KaiserInnerConst.URL_INIT,isDebug),
					paramMap);
			KsLog.i("响应字符："+result);
			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("code");
			// code 0 sets remoteSdkId from "net". The "control" value is read as an object only
			// when it is not the literal "[]", and its key "1" sets the third-party pay control.
			if (status == 0) {
				remoteSdkId = jsonObject.getInt("net");
				if(!jsonObject.getString("control").equals("[]")){
					int thirdPayCtr = jsonObject.getJSONObject("control").getInt("1");
					KaiserThirdPayMgr.getInstance().setThirdPayCtr(thirdPayCtr);
				}
				suc = true;
			} else {
				// A non-zero code clears the remote choice. suc stays false, and the whole
				// response text is passed on as the failure description.
				remoteSdkId = 0;
				String err = jsonObject.getString("msg");
				KsLog.i(err);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Thrown errors, including JSON parse failures, leave remoteSdkId unchanged and report
			// a fixed network-error text.
			result = "网络异常";
		}
		msg.obj = new Object[] { suc, result };
		msg.what = MSG_INIT_FINISH;
		mHandler.sendMessage(msg);
	}
	//登陆接口
	public void login(IKaiserCallback callback) {
		KsLog.i("User want login ");
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		// 0 asks the Handler for the first registered login adapter.
		msg.obj = new Object[]{0,callback};
		mHandler.sendMessage(msg);
	}
	//根据SdkId登陆接口
	public void login(int sdkId,IKaiserCallback callback) {
		KsLog.i("User want login ");
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = new Object[]{sdkId,callback};
		mHandler.sendMessage(msg);
	}
	//支付
	public void pay(int sdkId,UserPayInfo payInfo,IKaiserCallback callback){
		KsLog.i("User want pay iSdkId:"+sdkId);
		Message msg = new Message();
		msg.what = MSG_PAY;
		// The id is checked against payMap only on the Handler thread. An unknown id ends as
		// PAY_FAIL through the callback, not as an exception here.
		msg.obj  = new Object[]{sdkId,payInfo,callback};
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Picks a pay sdkId from network and SIM state, then delegates to pay(sdkId, ...). For
	 * example, with the network up, a usable SIM, third-party control not open, remoteSdkId 0 and
	 * operator 2, the result is SDK_LT if it is registered, otherwise getDefaultSdk().
	 */
	public void pay(UserPayInfo payInfo, IKaiserCallback callback){
		//1.获取第三方支付sdkId
		int thirdSdkId = KaiserThirdPayMgr.getInstance().getThirdPaySdkId();
		//2.判断是否有网络
		boolean isConnected = DeviceUtils.isNetworkConnected(ctx);
		//4.sim卡是否可用
		boolean isUse  = AndroidUtils.isCanUseSim(ctx);
		//3.根据sim卡信息判断网络环境
		if(!isConnected && !isUse){
			//（1）无网、无卡：调用默认支付通道
			KsLog.i("凯撒支付：无网无卡,调用默认，目前默认咪咕,"+getJtc().getDefaultSdk());
			int payType = getJtc().getDefaultSdk();
			pay(payType, payInfo, callback);
			return;
		}else{
			// When offline with a usable SIM and the operator's adapter unregistered, control
			// falls through to the same third-party, remote and default rules used when online.
			if(!isConnected){
				//（2）无网有卡：优先调用运营商支付
				int operator = AndroidUtils.getOperator(ctx);
				int iSdkId = getSdkIdForOperator(operator);
				if(payMap.containsKey(iSdkId)){
					KsLog.i("凯撒支付：无网,在本地判断是哪个运营商,调用相应的运营商支付,"+iSdkId);
					pay(iSdkId, payInfo, callback);
					return;
				}
			}
			//（3）有网：后台控制优先级
			if(KaiserInnerConst.ControlType.THIRD_PAY_OPEN==KaiserThirdPayMgr.getInstance().getThirdPayCtr()&&payMap.containsKey(thirdSdkId)){
				KsLog.i("凯撒支付：有网，根据后台控制，直接调用第三方支付,"+thirdSdkId);
				pay(thirdSdkId, payInfo, callback);
			}else if(!isUse&&payMap.containsKey(thirdSdkId)){
				KsLog.i("凯撒支付：有网无sim，优先调用第三方,"+thirdSdkId);
				pay(thirdSdkId, payInfo, callback);
			}else{
				if(remoteSdkId!=0){
					//有网有卡：根据后台控制调用支付
					KsLog.i("凯撒支付：有网有卡，根据后台控制调用支付,"+remoteSdkId);
					pay(remoteSdkId, payInfo, callback);
				}else{
					//有网,最后一次判断运营商
					int operator = AndroidUtils.getOperator(ctx);
					int operatorSdkId = getSdkIdForOperator(operator);
					if(payMap.containsKey(operatorSdkId)){
						KsLog.i("凯撒支付：最后一次判断运营商,"+operatorSdkId);
						pay(operatorSdkId, payInfo, callback);
					}else{
						KsLog.i("凯撒支付：调用默认,"+getJtc().getDefaultSdk());
						pay(getJtc().getDefaultSdk(), payInfo, callback);
					}
				}
			}
		}
	}
	//根据获取运营商的sdkId
	private int getSdkIdForOperator(int operator) {
		int sdkId =0;
		if(operator == 1){
			sdkId = payMap.containsKey(SdkId.SDK_YDMM)?SdkId.SDK_YDMM:SdkId.SDK_YDJD;
		}else if(operator == 2){
			sdkId = SdkId.SDK_LT;
		}else if(operator == 3){
			sdkId = payMap.containsKey(SdkId.SDK_AIYX)?SdkId.SDK_AIYX:SdkId.SDK_AIDM;
		}
		return sdkId;
	}

	//数据收集接口
	public void submitGameInfo(GameInfo gameInfo) {
		KsLog.i("游戏准备向渠道提交游戏信息");
		Message msg = new Message();
		msg.what = MSG_SUBMIT_GAMEINFO;
		// The Handler thread makes the adapter call, and failures are only logged.
		msg.obj = new Object[]{gameInfo};
		mHandler.sendMessage(msg);
	}
	//获取当前会使用的支付sdkId
	public int getCurrentPay(){
		int sdkId = 0;
		int thirdSdkId  = KaiserThirdPayMgr.getInstance().getThirdPaySdkId();
		boolean isConnected = DeviceUtils.isNetworkConnected(ctx);
		boolean isUse = AndroidUtils.isCanUseSim(ctx);
		if(!isConnected && !isUse){
			KsLog.i("凯撒支付：无网无卡,调用默认，目前默认咪咕,"+getJtc().getDefaultSdk());
			sdkId =getJtc().getDefaultSdk();
		} else {
			// Offline with a registered operator adapter returns straight away, skipping the rest
			// of the chain.
			if (!isConnected) {
				int operator = AndroidUtils.getOperator(ctx);
				int iSdkId = getSdkIdForOperator(operator);
				if (payMap.containsKey(iSdkId)) {
					KsLog.i("凯撒支付：无网,在本地判断是哪个运营商,调用相应的运营商支付," + iSdkId);
					return iSdkId;
				}
			}
			// （3）有网：后台控制优先级
			if (KaiserInnerConst.ControlType.THIRD_PAY_OPEN == KaiserThirdPayMgr.getInstance().getThirdPayCtr()&& payMap.containsKey(thirdSdkId)) {
				KsLog.i("凯撒支付：有网，根据后台控制，直接调用第三方支付," + thirdSdkId);
				sdkId = thirdSdkId;
			} else if (!isUse && payMap.containsKey(thirdSdkId)) {
				KsLog.i("凯撒支付：有网无sim，优先调用第三方," + thirdSdkId);
				sdkId = thirdSdkId;
			} else {
				if (remoteSdkId != 0) {
					// 有网有卡：根据后台控制调用支付
					KsLog.i("凯撒支付：有网有卡，根据后台控制调用支付," + remoteSdkId);
					sdkId = remoteSdkId;
				} else {
					// 最后一次判断运营商
					int operator = AndroidUtils.getOperator(ctx);
					int operatorSdkId = getSdkIdForOperator(operator);
					if (payMap.containsKey(operatorSdkId)) {
						KsLog.i("凯撒支付：最后一次判断运营商," + operatorSdkId);
						sdkId = operatorSdkId;
					} else {
						KsLog.i("凯撒支付：调用默认," + getJtc().getDefaultSdk());
						sdkId = getJtc().getDefaultSdk();
					}
				}
			}
		}
		return sdkId;
	}
	public List<KaiserSdkId> getSupportLoginTypes() {
		// Returns the internal list itself, which stays null until initKaiser has run.
		return supportLoginTypes;
	}
	//退出事件
	public boolean onExit(){
		// The default exit callback kills the app when the user confirms.
		return onExit(new IKaiserCallback(){
			@Override
			public void onCallback(int iRet, Object dataObj, String desc) {
				if(KaiserConst.ExitType.EXIT_CONFIRM==iRet){
					AndroidUtils.killApp(getCtx());
				}
			}
			
		});
	}
	//退出
	@SuppressWarnings("unchecked")
	public boolean onExit(final IKaiserCallback callback){
		// The result is true if any adapter took over the exit. When it is false, no adapter
		// handled it, and the caller is left to exit by itself.
		boolean isExit = false;
		//设置退出回调
		setExitCallback(new IKaiserCallback(){
			@Override
			public void onCallback(int iRet, Object dataObj, String desc) {
				if(KaiserConst.ExitType.EXIT_CONFIRM==iRet){
					// On confirm, a registered SDK_YDJD with no dataObj gets its own onExit.
					// Otherwise the game callback receives EXIT_CONFIRM.
					if(sdkAllMap.containsKey(SdkId.SDK_YDJD)&&dataObj==null){
						//sdkId为2的sdk由其自身处理退出
						sdkAllMap.get(SdkId.SDK_YDJD).onExit();
					}else{
						if(callback!=null){
							callback.onCallback(KaiserConst.ExitType.EXIT_CONFIRM, null, "确认退出");
						}
					}
				}
			}
		});
		// Every non-YDJD adapter is asked in turn, without stopping at the first that handles it.
		// HashMap order means no call order is guaranteed.
		for(Map.Entry<Integer,KaiserSdkBase<?>> entry:sdkAllMap.entrySet()){
			if(entry.getKey()==SdkId.SDK_YDJD){
				//sdkId为2的sdk单独处理
				continue;
			}
			//判断是否有sdk处理了退出
			if(entry.getValue().onExit()){
				isExit = true;
			}
		}
		// SDK_YDJD is the fallback, used only when no other adapter handled the exit.
		if(!isExit&&sdkAllMap.containsKey(SdkId.SDK_YDJD)){
			sdkAllMap.get(SdkId.SDK_YDJD).onExit();
			isExit = true;
		}
		return isExit;
	}
	
	//设置统一退出回调
	private void setExitCallback(IKaiserCallback callback){
		exitCallback.setBackAndReset(callback);
		// One shared exit proxy is handed to every adapter, so whichever one confirms reaches the
		// callback set above.
		for (KaiserSdkBase<?> base : sdkAll) {
			base.setExitCallback(exitCallback);
		}
	}
	//获取对应SdkId的payChannel
	public String getPayChannel(int sdkId){
		// Returns null for an sdkId that never registered.
		return payChannelMap.get(sdkId);
	}
	//获取支持的充值类型
	public List<KaiserSdkId> getSupportPayTypes() {// 获取支持的充值类型
		return supportPayTypes;
	}
	//获取Activity上下文
	public Activity getCtx() {
		return ctx;
	}

	/**
	 * Must be set before initKaiser, since init's BI call and the remote config request read from
	 * it.
	 */
	public JsonToClient getJtc() {
		return jtc;
	}

	public void setJtc(JsonToClient jtc) {
		this.jtc = jtc;
	}
	//调用Sdk的其他方法
	@SuppressWarnings("unchecked")
	public Object other(int sdkId,Object param){
		Object o = null;
		try{
			// Returns null when no adapter has this id or when its other call throws.
			KaiserSdkBase<?> base = sdkAllMap.get(sdkId);
			if(base !=null){
				o=base.other(param);
			}
		}catch(Exception e){
			KsLog.i("other方法异常:"+e.getMessage());
		}
		return o;
	}
	/**
	 * 对应Activity的生命周期方法：
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	  // Lifecycle forwarders call every adapter in registration order. Each call has its own try,
	  // so one failing adapter does not stop the rest. They need initKaiser to have run, because
	  // sdkAll is null until then.
	  for(KaiserSdkBase<?> base:sdkAll){
		  try{
			  base.onActivityResult(requestCode, resultCode, data);
		  }catch(Exception e){
			  e.printStackTrace();
		  }
	  }
	}
	public void onResume() {
		for (KaiserSdkBase<?> base : sdkAll) {
			try {
				base.onResume();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only resume, pause and destroy are also forwarded to the BI library.
		KaiserBiFactory.getInstance().onResume();
	}
	public void onPause() {
		for (KaiserSdkBase<?> base : sdkAll) {
			try {
				base.onPause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		KaiserBiFactory.getInstance().onPause();
	}
	public void onNewIntent (Intent intent) {
		for(KaiserSdkBase<?> base:sdkAll){
		  try{
			  base.onNewIntent(intent);
		  }catch(Exception e){
			  e.printStackTrace();
		  }
		}
	}
	public void onDestroy() {
		for (KaiserSdkBase<?> base : sdkAll) {
			try {
				base.onDestroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		KaiserBiFactory.getInstance().onDestroy();
	}
	public void onRestart() {
		for (KaiserSdkBase<?> base : sdkAll) {
			try {
				base.onRestart();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void onStop() {
		for (KaiserSdkBase<?> base : sdkAll) {
			try {
				base.onStop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void onStart() {
		for (KaiserSdkBase<?> base : sdkAll) {
			try {
				base.onStart();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void onAttachedToWindow() {
		for (KaiserSdkBase<?> base : sdkAll) {
			try {
				base.onAttachedToWindow();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
}
