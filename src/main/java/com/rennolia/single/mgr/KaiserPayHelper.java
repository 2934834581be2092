/*
 * Builds the ServerPayInfo for one payment. For SDK ids above SMS_SDKID (20), it first places an
 * order on the server; for smaller ids it uses the caller's order number and sends no request.
 */
package com.rennolia.single.mgr;

import com.alibaba.fastjson.JSON;
import com.rennolia.single.constant.KaiserInnerConst;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.entry.UserPayInfo;
import com.rennolia.single.exp.KaiserException;
import com.rennolia.single.param.SdkFixPayItem;
import com.rennolia.single.param.SdkParam;
import com.rennolia.single.utils.HttpUtil;
import com.rennolia.single.utils.KsLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KaiserPayHelper {
	/**
	 * The request carries appid, the pay channel, the product name, the price and the ext JSON.
	 * The server must reply with code, msg, order_no and ret. A nonzero code or a network error
	 * throws KaiserException, and a missing field throws JSONException. A fixed pay item is then
	 * matched by price and custom product id.
	 */
	public static ServerPayInfo getKaiserOrder(UserPayInfo upi, int sdkId,
			Map<String, String> other, SdkParam sdkParam) throws JSONException {
		String otherStr = "";
		if (other != null) {
			otherStr = JSON.toJSONString(other);
		}
		String appid = KaiserMgr.getInstance().getJtc().getKsAppid();
		String channel = KaiserMgr.getInstance().getPayChannel(sdkId);
		String product_name = upi.getProductName();
		// The price arrives in cents and is sent in yuan as text: 600 becomes 6.0 and then "6.0".
		double dPrice = upi.getPrice() / 100.0;
		String price = dPrice + "";

		String url = KaiserInnerConst.getUrl(KaiserInnerConst.URL_ORDER);
		KsLog.d("url:" + url);

		Map<String, String> param = new HashMap<String, String>();
		param.put("appid", appid);
		param.put("channel", channel);
		param.put("product_name", product_name);
		param.put("price", price);
		param.put("ext", otherStr);
		String kaiserOrderNum = upi.getOrderNum();
		String resultStr = "";
		// An id of exactly 20 counts as SMS here and skips the request.
		if (sdkId > KaiserThirdPayMgr.SMS_SDKID) {

			try {
				KsLog.i(url);
				KsLog.i(param.toString());
				resultStr = HttpUtil.URLPost(url, param);
				KsLog.i("预下单.result:" + resultStr);
			} catch (Exception e1) {
				throw new KaiserException("您的网络不太好");
			}

			JSONObject jo = new JSONObject(resultStr);
			int code = jo.getInt("code");
			String data = jo.getString("msg");
			if (code != 0) {
				throw new KaiserException("下单失败," + data);
			}
			kaiserOrderNum = jo.getString("order_no");
			// The server's ret field replaces resultStr and becomes otherParam; on the SMS path
			// otherParam stays "".
			resultStr = jo.getString("ret");
		}

		ServerPayInfo spi = new ServerPayInfo();
		spi.setOtherParam(resultStr);
		spi.setKaiserOrderNum(kaiserOrderNum);
		spi.setUserPayReq(upi);
		SdkFixPayItem sfpi = sdkParam.findFpi(upi.getPrice(),
				upi.getFixProductDiyId());
		KsLog.i("SdkFixPayItem :"+"  自定义产品id:"+upi.getFixProductDiyId()+" 金额为：" + sfpi);
		KsLog.i("kaiser orderNum:" +spi.getKaiserOrderNum());
		spi.setFixPayItem(sfpi);

		return spi;

	}

}
