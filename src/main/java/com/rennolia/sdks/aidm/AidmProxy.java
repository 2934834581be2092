/*
 * Pays for an item by sending a text message. pay splits the product code into a message body and
 * a destination number, appends the app id and channel, and hands the result to sendSMS. sendSMS
 * registers two one-shot broadcast receivers, one for the sent result and one for delivery, under
 * action names made unique by a random UUID. It then sends each part of the divided message with
 * the matching pending intents. The payment outcome comes only from the sent-result broadcast.
 * initBase does nothing and prePayOtherParam returns null.
 */
package com.rennolia.sdks.aidm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.rennolia.single.base.KaiserSdkBase;
import com.rennolia.single.constant.KaiserConst;
import com.rennolia.single.entry.ServerPayInfo;
import com.rennolia.single.face.IKaiserCallback;
import com.rennolia.single.face.IKaiserPay;
import com.rennolia.single.mgr.KaiserMgr;
import com.rennolia.single.utils.KsLog;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AidmProxy extends KaiserSdkBase<AidmParam> implements IKaiserPay
{

    @Override
    public void initBase()
	{
		
	}

    @Override
    public void pay(ServerPayInfo payInfo, final IKaiserCallback callback)
	{
		String productCodes = payInfo.getFixPayItem().getProductCode();
		// 计费码格式: 短信内容#短信号码
		String[] codes = productCodes.split("#");
		// split never returns null, so the real test is that exactly one '#' separates two
		// non-empty fields: "ABC#123" gives content "ABC" and number "123", while "ABC", "ABC#" or
		// "A#B#C" fails.
		if (codes != null && codes.length == 2) {
            String smsContent = codes[0];
            String smsNum = codes[1];
            String channel = KaiserMgr.getInstance().getJtc().getChannel();
            String ksAppid = KaiserMgr.getInstance().getJtc().getKsAppid();
            // The body is the content followed by the app id and the channel, each after a '#',
            // e.g. "ABC#app#ch".
            String smsFinalContent = smsContent + "#" + ksAppid + "#" + channel;
            KsLog.i("爱动漫支付:" + smsFinalContent);
            sendSMS(smsNum, smsFinalContent, callback);
			 
		} else {
			// A malformed code fails at once and nothing is sent.
			callback.onCallback(KaiserConst.PayRet.PAY_FAIL, null, "计费码错误");
		}
	}
	
	

    @Override
    public Map<String, String> prePayOtherParam()
	{
        return null;
    }

    @Override
    public Class<AidmParam> getParamClass()
	{
        return AidmParam.class;
    }
	
	public void sendSMS(String phoneNumber,String message, final IKaiserCallback callback)
	{
        //发送短信的PendingIntent
        String packageName = KaiserMgr.getInstance().getCtx().getPackageName();
        String actionSuffix = UUID.randomUUID().toString();
        // The UUID suffix keeps each payment's action distinct. Because of that, getBroadcast with
        // request code 0 returns a new PendingIntent instead of an existing one, and an earlier
        // payment's receiver does not match this payment's broadcast.
        String SENT_SMS_ACTION = packageName + ".SENT_SMS_ACTION." + actionSuffix;  
        Intent sentIntent = new Intent(SENT_SMS_ACTION);  
        // setPackage limits delivery of the broadcast to receivers in this app's package.
        sentIntent.setPackage(packageName);
        PendingIntent sendIntent = PendingIntent
			.getBroadcast(KaiserMgr.getInstance().getCtx(), 0, sentIntent, 0);  
        //注册发送结果的广播接收器
        KaiserMgr.getInstance().getCtx().registerReceiver(new BroadcastReceiver()
		{  
				@Override  
				public void onReceive(Context _context, Intent _intent)
				{  
					// Unregistering on the first broadcast makes the receiver one-shot, so when
					// the message is split into several parts only the first result that arrives
					// reaches the callback.
					_context.unregisterReceiver(this);
					// The result code carries the send status: only RESULT_OK counts as a paid
					// order, and every other code maps to failure.
					switch (getResultCode())
					{  
						case Activity.RESULT_OK:  
							callback.onCallback(KaiserConst.PayRet.PAY_SUC, null, "支付成功");
							KsLog.i("爱动漫支付成功");
							break;  
						default:  
							callback.onCallback(KaiserConst.PayRet.PAY_FAIL, null, "支付失败");
							KsLog.i("爱动漫支付失败");
							break;  
					}  
				}  
			}, new IntentFilter(SENT_SMS_ACTION));  
       
        
        String DELIVERED_SMS_ACTION = packageName + ".DELIVERED_SMS_ACTION." + actionSuffix;  
        //创建PendingIntent  
        Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);  
        deliverIntent.setPackage(packageName);
        PendingIntent backIntent = PendingIntent.getBroadcast(
			KaiserMgr.getInstance().getCtx(), 0, deliverIntent, 0);
		//创建接受广播  
        KaiserMgr.getInstance().getCtx().registerReceiver(new BroadcastReceiver()
		{  
				// Delivery reports play no part in the payment result; this receiver only removes
				// itself.
				@Override  
				public void onReceive(Context _context, Intent _intent)
				{ _context.unregisterReceiver(this); }  
			}, new IntentFilter(DELIVERED_SMS_ACTION));  
        SmsManager smsManager = SmsManager.getDefault();//得到系统的短信管理  
        //将长短信按照短信的最大长度截成多个短信  
        List<String> contents= smsManager.divideMessage(message);  
        // divideMessage splits text longer than one SMS into parts, and the same pair of pending
        // intents is attached to every part.
        for (String current : contents)
		{  
			//分别将各个短信发送出去  
			smsManager.sendTextMessage(phoneNumber, null, current, sendIntent, backIntent);
        }  
    }
}
