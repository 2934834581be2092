/*
 * Pays through the Utils singleton. pay passes the current activity and the product code, calls
 * lqap.cc first, and turns the integer result from the listener into the shared callback codes.
 * initBase and prePayOtherParam do no work; the hosted application is set up in LtApp.
 */
package com.rennolia.sdks.lt;

import android.app.Activity;

import com.rennolia.single.base.KaiserSdkBase;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.face.IKaiserPay;
import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.single.utils.KsLog;
import com.unicom.dcLoader.Utils;

import java.util.Map;

import org.ci.lqap;

public class LtProxy extends KaiserSdkBase<LtParam> implements IKaiserPay
{
    @Override
    public void initBase()
	{

    }

    @Override
    public void pay(ServerPayInfo payInfo, final IKaiserCallback callback)
	{
        Activity activity = KaiserMgr.getInstance().getCtx();
        String code = payInfo.getFixPayItem().getProductCode();
        Utils instances = Utils.getInstances();
        lqap.cc();
        instances.pay(activity, code, new Utils.UnipayPayResultListener() {
                @Override
                public void PayResult(String arg0, int resultCode, int arg2, String error) {
				
                    // Result 1 is success and 3 is cancellation; 2 and any other value are
                    // failures. On failure and cancel, the error text is placed before the
                    // message.
                    switch (resultCode)
					{  
						case 1:  
							callback.onCallback(KaiserConst.PayRet.PAY_SUC, null, "支付成功");
							break;
						case 2:  
							callback.onCallback(KaiserConst.PayRet.PAY_FAIL, null, error + " 支付失败");
							KsLog.i("联通支付失败:" + error);
							break;  
						case 3:  
							callback.onCallback(KaiserConst.PayRet.PAY_CANCEL, null, error + " 支付取消");
							KsLog.i("联通支付取消");
							break;  
						default:
							callback.onCallback(KaiserConst.PayRet.PAY_FAIL, null, error + " 支付失败");
							KsLog.i("联通支付失败:" + error);
							break;
					}
                }        
            });
    }

    @Override 
    public Map<String, String> prePayOtherParam()
	{
        return null;
    }

    @Override
    public Class<LtParam> getParamClass()
	{
        return LtParam.class;
    }

	
	
}
