/*
 * Pays and exits through the GameInterface billing library. initBase calls lqap.dm and initializes
 * GameInterface with the current activity. pay pads the channel, calls lqap.cc, then starts
 * doBilling with the product code and a callback that maps result codes onto the shared payment
 * codes. onExit starts the library's exit flow, reports a confirmed exit through the inherited
 * exit callback, and returns true.
 */
package com.rennolia.sdks.ydjd;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.rennolia.single.base.KaiserSdkBase;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.face.IKaiserPay;
import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.single.utils.KsLog;

import java.util.Map;

import org.ci.lqap;

public class YdjdProxy extends KaiserSdkBase<YdjdParam> implements IKaiserPay
{

    @Override
    public void initBase()
	{
        Activity activity = KaiserMgr.getInstance().getCtx();
		lqap.dm(activity);
		
		GameInterface.initializeApp(activity);
		
		
    }

    @Override
    public void pay(ServerPayInfo payInfo, final IKaiserCallback callback)
	{
		// 渠道号用 '*' 补足到 16 位
		String channel = KaiserMgr.getInstance().getJtc().getChannel();
		// Pads the channel to 16 characters, e.g. "1234" becomes "1234" followed by twelve '*'. A
		// channel of 16 or more characters is left as it is.
		while (channel.length() < 16)
		{
			channel += "*";
			KsLog.d("ext:" + channel);
		}
		Activity activity = KaiserMgr.getInstance().getCtx();
		String code = payInfo.getFixPayItem().getProductCode();
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback()
		{ 
			@Override 
			public void onResult(int resultCode, String billingIndex, Object obj)
			{
				lqap.dd(resultCode, billingIndex);
				KsLog.i("resultCode:" + resultCode + " billingIndex:" + billingIndex + "obj:" + obj);
				switch (resultCode) 
				{  
					case 1:  
						// Code 1 with obj "10" is reported as an SMS billing timeout, a failure,
						// not as success. obj must be non-null here.
						if ("10".equals(obj.toString()))
						{
							callback.onCallback(KaiserConst.PayRet.PAY_FAIL, null, "短信计费超时");
							KsLog.i("移动基地支付失败:短信计费超时");
						}
						else
						{
							callback.onCallback(KaiserConst.PayRet.PAY_SUC, null, "支付成功");
							KsLog.i("移动基地支付成功");
						}
						break;
					case 2:  
						callback.onCallback(KaiserConst.PayRet.PAY_FAIL, null, "支付失败");
						KsLog.i("移动基地支付失败:" + resultCode);
						break;  
					// Any code other than 1 or 2 is treated as cancellation.
					default:  
						callback.onCallback(KaiserConst.PayRet.PAY_CANCEL, null, "支付取消");
						KsLog.i("移动基地支付取消");
						break;  
				}
			}  
		};
		lqap.cc();
		// The padded channel is passed right after the product code.
		GameInterface.doBilling(activity, true, true, code, channel, payCallback);
    }



	@Override
	public boolean onExit()
	{
		GameInterface.exit(KaiserMgr.getInstance().getCtx(), new GameInterface.GameExitCallback()
		{
				@Override
				public void onConfirmExit()
				{
					getExitCallback().onCallback(KaiserConst.ExitType.EXIT_CONFIRM, KaiserInnerConst.SdkId.SDK_YDJD, "确认退出");
				}

				// Cancelling the exit reports nothing to the exit callback.
				@Override
				public void onCancelExit()
				{ 
					
				}
			});
		return true;
	}

	
    @Override
    public Map<String, String> prePayOtherParam()
	{ 
        return null;
    }

    @Override
    public Class<YdjdParam> getParamClass()
	{
        return YdjdParam.class;
    }

	
}
