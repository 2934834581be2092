/*
 * Internal SDK ids, SDK kinds, third-party pay control modes and server URL building.
 */
package com.rennolia.single.constant;

public class KaiserInnerConst {
    
    public static class SdkId {
    	//专属代码计费 --- 1
    	public final static int SDK_YDMM=  1;
    	
    	//公共代码计费 --- 2
    	public final static int SDK_YDJD=  2;
    	
    	//联通短信网关计费 --- 3
    	public final static int SDK_LT=  3;
    	
    	//娱讯计费 --- 4
    	public final static int SDK_AIYX=4;
    	
    	//--- 5
    	public final static int SDK_AIDM=5;
	}
    
    public static class SdkType {
    	//登录 --- 1
    	public final static int SDK_LOGIN=1;
    	//支付 --- 2
    	public final static int SDK_PAY=2;
    	//分享 --- 3
    	public final static int SDK_SHARE=3;
    	//广告 --- 4
    	public final static int SDK_ADS=4;
	}
    
    /**
     * Modes for thirdPayCtr; only THIRD_PAY_OTHER triggers rerouting in KaiserThirdPayMgr.
     */
    public static class ControlType{
    	//第三方支付控制器关闭
    	public final static int THIRD_PAY_CANCEL=1;
    	//第三方支付控制器打开
    	public final static int THIRD_PAY_OPEN=2;
    	//第三方支付控制器是以其他方式存在的
    	public final static int THIRD_PAY_OTHER=3;
	}

    public static String URL_HOST = "http://single.sdk.example";
    public static String URL_DEBUG_HOST = "http://203.0.113.10:8005";
    /**
     * Besides building the URL, this stores isDebug statically. Later calls to the one-argument
     * getUrl use the host chosen here. For example, after getUrl(URL_INIT, true),
     * getUrl(URL_ORDER) also goes to the debug host.
     */
    public static String getUrl(String path,boolean isDebug){
    	KaiserInnerConst.isDebug=isDebug;
    	if(isDebug){
    		return URL_DEBUG_HOST+path;
    	}
    	return URL_HOST+path;
    }
    public static String URL_INIT = "/api/init";
    public static String PARAM_CONFIG_FILE = "kaiser/kaiser.json";
    public static String URL_ORDER = "/api/order";
    
    private static boolean isDebug=false;
    /**
     * Uses whichever host the last two-argument call selected; before any such call the release
     * host is used.
     */
    public static String getUrl(String path){
    	if(isDebug){
    		return URL_DEBUG_HOST+path;
    	}
    	return URL_HOST+path;
    }
    
}
