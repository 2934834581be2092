/*
 * Reroutes SMS payments to a third-party pay SDK when the control mode says so. The third-party id
 * is the first supported pay id above SMS_SDKID. If that SDK also supports login and no login has
 * succeeded yet in this instance, it logs in first and pays only after a successful login. The
 * logined flag is instance state shared across calls.
 */
package com.rennolia.single.mgr;

import android.widget.Toast;

import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.constant.KaiserSdkId;
import com.rennolia.single.entry.UserPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.utils.KsLog;

import java.util.List;

public class KaiserThirdPayMgr {
	public static int SMS_SDKID=20;
	private boolean logined= false;
	private int thirdPayCtr;
	public int getThirdPayCtr() {
		return thirdPayCtr;
	}
	
	public void setThirdPayCtr(int thirdPayCtr) {
		this.thirdPayCtr = thirdPayCtr;
	}
	
	/**
	 * Returns the first supported pay id greater than 20, or 0 if there is none; ids equal to 20
	 * are excluded.
	 */
	public int getThirdPaySdkId(){
		for(KaiserSdkId sdkId:KaiserMgr.getInstance().getSupportPayTypes()){
			if(sdkId.getId()>SMS_SDKID){
				return sdkId.getId();
			}
		}
		return 0;
	}
	private static  KaiserThirdPayMgr  instance;
	public  static KaiserThirdPayMgr  getInstance(){
		if(instance==null){
			instance=new KaiserThirdPayMgr();
		}
		return instance;
	}
	
	/**
	 * Returns true when the payment was taken over here, whether or not it later succeeds. Returns
	 * false when the caller should go ahead with the original SDK. Only ids 1 to 19 with control
	 * mode THIRD_PAY_OTHER (3) are rerouted.
	 */
	public  boolean thirdPay(int sdkId, final UserPayInfo userPayInfo, final IKaiserCallback callback) {
		if (sdkId > 0 && sdkId < SMS_SDKID) {// sdkId<20短信
			if (this.getThirdPayCtr() == KaiserInnerConst.ControlType.THIRD_PAY_OTHER) {// 第三方控制器打开状态为其他(3)
				// 依次判断需要的支持接口sdkId是否有被登录过
				final int  softSdkId=this.getThirdPaySdkId();
				boolean needFlag = false;
				List<KaiserSdkId> list = KaiserMgr.getInstance()
						.getSupportLoginTypes();
				for (KaiserSdkId sdk : list) {

					// Login is only needed when the third-party pay SDK is also a supported login
					// type.
					if (softSdkId == sdk.getId()
							&& !logined) {
						needFlag = true;
						break;
					}
				}
				if (needFlag) {
					KaiserMgr.getInstance().login(softSdkId,
							new IKaiserCallback() {
								@Override
								public void onCallback(int iRet, Object dataObj,
										String desc) {
									if (iRet == KaiserConst.LoginRet.Login_SUC) {
										KsLog.i("登录成功");
										// Set before paying, so later reroutes skip the login.
										logined = true;
										KaiserMgr.getInstance().pay(softSdkId,userPayInfo, callback);

									} else if (iRet == KaiserConst.LoginRet.Login_CANCEL) {
										KsLog.i("登录取消");
										logined = false;
										Toast.makeText(
												KaiserMgr.getInstance().getCtx(), "取消登录",
												Toast.LENGTH_SHORT).show();
									} else if (iRet == KaiserConst.LoginRet.Login_FAIL) {
										logined = false;
										Toast.makeText(
												KaiserMgr.getInstance().getCtx(), "登录失败",
												Toast.LENGTH_SHORT).show();
									}
								}
							});
				} else {
					// Pays directly when the login SDK already succeeded once or the pay SDK does
					// not support login.
					KaiserMgr.getInstance().pay(softSdkId,userPayInfo, callback);
				}
				return true;

			}
		}
		return false;
	}
	
}
