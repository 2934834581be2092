/*
 * Routes payments through the EgamePay library. initBase initializes EgamePay and calls lqap.dm
 * with the current activity. pay builds a request map that uses the product code as the tool alias
 * and sets priority to "sms", calls lqap.cc, then starts EgamePay.pay. The listener maps success,
 * failure and cancel onto the shared callback codes, and on success it also passes a JSON summary
 * of the order number, amount and product name.
 */
package com.rennolia.sdks.dx;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.rennolia.single.base.KaiserSdkBase;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.face.IKaiserPay;
import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.single.utils.KsLog;

import java.util.HashMap;
import java.util.Map;

import org.ci.lqap;
import org.json.JSONException;
import org.json.JSONObject;

public class DxProxy extends KaiserSdkBase<DxParam> implements IKaiserPay
{

    @Override
    public void initBase()
	{
        Activity activity = KaiserMgr.getInstance().getCtx();
        EgamePay.init(activity);
        lqap.dm(activity);
    }

    @Override
    public void pay(final ServerPayInfo payInfo, final IKaiserCallback callback)
	{
        Map<String, String> toolMap = new HashMap<String, String>();
		KsLog.d("payInfo.getFixPayItem().getProductCode():" + payInfo.getFixPayItem().getProductCode());
        // The server-side product code goes in unchanged as the tool alias.
        toolMap.put("toolsAlias", payInfo.getFixPayItem().getProductCode());
        toolMap.put("priority", "sms");
        Activity activity = KaiserMgr.getInstance().getCtx();
        EgamePayListener listener = new EgamePayListener()
		{
            @Override
            public void paySuccess(Map<String, String> paramMap)
			{
				KsLog.i("电信支付成功");
				JSONObject json = new JSONObject();
				try
				{
					json.put("pay_orderno", payInfo.getKaiserOrderNum());//接入方生成的该计费点订单号
					// The price string is parsed and divided by 100, so "600" becomes 6.0. The
					// price must therefore parse as a number.
					json.put("money", Double.parseDouble(payInfo.getFixPayItem().getPrice()) / 100);//订单实际支付的金额
					json.put("goods", payInfo.getUserPayReq().getProductName());//订单所售卖的商品名称
					json.put("type", "4");
				}
				catch (JSONException e)
				{
					// If a put fails, the remaining fields are skipped, but the callback still
					// receives whatever JSON was built.
					e.printStackTrace();
				}
                callback.onCallback(KaiserConst.PayRet.PAY_SUC, json.toString(), "支付成功");
            }

            @Override
            public void payFailed(Map<String, String> paramMap, int errorCode)
			{
				KsLog.i("电信支付失败 错误代码:" + errorCode);
                // The error code is only logged; the caller sees a generic failure message.
                callback.onCallback(KaiserConst.PayRet.PAY_FAIL, null, "支付失败");
            }

            @Override
            public void payCancel(Map<String, String> paramMap)
			{
				KsLog.i("电信支付关闭");
				callback.onCallback(KaiserConst.PayRet.PAY_CANCEL, null, "支付关闭");
            }
        };
        lqap.cc();
        EgamePay.pay(activity, toolMap, listener);
    }

    @Override
    public Map<String, String> prePayOtherParam()
	{
        return null;
    }

    @Override
    public Class<DxParam> getParamClass()
	{
        return DxParam.class;
    }
}
