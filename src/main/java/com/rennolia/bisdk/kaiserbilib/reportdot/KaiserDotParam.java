/*
 * Defines the event ids sent with each statistics event. Every constant's value is the same text
 * as its name. Many events come in groups: a start id followed by ok, fail or cancel ids for the
 * same operation, each reported as its own event. The fields are static but not final, so
 * reassigning one changes the id that every later report uses.
 */
package com.rennolia.bisdk.kaiserbilib.reportdot;

/**
 * 为SDK统计数据存储各种状态
 * 说明：对于各种单纯的统计事件，没有固定的状态，直接使用eventId打点；
 * 对于方法调用的回调，那么存在方法的调用开始，调用成功，调用失败三种状态，那么
 * 以这三种状态分别打点，后台报表里增加不同的统计字段；
 */
public class KaiserDotParam {

	/**
	 * SDK start-up and initialisation events.
	 */
	public static String SDK_BEGIN_SDK = "SDK_BEGIN_SDK";
	public static String SDK_INIT = "SDK_INIT";
	/**
	 * Version check: begin, ok, whether an update is needed, whether the user agreed to update,
	 * and an exception outcome.
	 */
	public static String SDK_VER_BEGIN = "SDK_VER_BEGIN";
	public static String SDK_VER_OK = "SDK_VER_OK";
	public static String SDK_VER_NEED_UPDATE = "SDK_VER_NEED_UPDATE";
	public static String SDK_VER_NO_NEED_UPDATE = "SDK_VER_NO_NEED_UPDATE";
	public static String SDK_VER_AGREE_UPDATE = "SDK_VER_AGREE_UPDATE";
	public static String SDK_VER_EXCEPTION = "SDK_VER_EXCEPTION";
	/**
	 * Channel initialisation start, followed by overall init success.
	 */
	public static String SDK_CAHNNEL_INIT_BEGIN = "SDK_CAHNNEL_INIT_BEGIN";
	public static String SDK_INIT_OK = "SDK_INIT_OK";
	/**
	 * Login flow: start, then the channel's login check with its own ok and fail ids, then the
	 * overall ok, fail and cancel results.
	 */
	public static String SDK_LOGIN_START = "SDK_LOGIN_START";
	public static String SDK_CAHNNEL_CHECK_LOGIN = "SDK_CAHNNEL_CHECK_LOGIN";
	public static String SDK_CAHNNEL_CHECK_LOGIN_OK = "SDK_CAHNNEL_CHECK_LOGIN_OK";
	public static String SDK_CAHNNEL_CHECK_LOGIN_FAIL = "SDK_CAHNNEL_CHECK_LOGIN_FAIL";
	public static String SDK_LOGIN_OK = "SDK_LOGIN_OK";
	public static String SDK_LOGIN_FAIL = "SDK_LOGIN_FAIL";
	public static String SDK_LOGIN_CANCEL = "SDK_LOGIN_CANCEL";
	/**
	 * Payment flow: start, pre-order creation with ok and fail outcomes, then the final ok, fail
	 * or cancel result.
	 */
	public static String SDK_PAY_START = "SDK_PAY_START";
	public static String SDK_PAY_PRE_ORDER_START = "SDK_PAY_PRE_ORDER_START";
	public static String SDK_PAY_PRE_ORDER_START_FAIL = "SDK_PAY_PRE_ORDER_START_FAIL";
	public static String SDK_PAY_PRE_ORDER_START_OK = "SDK_PAY_PRE_ORDER_START_OK";
	public static String SDK_PAY_OK = "SDK_PAY_OK";
	public static String SDK_PAY_FAIL = "SDK_PAY_FAIL";
	public static String SDK_PAY_CANCEL = "SDK_PAY_CANCEL";
	/**
	 * Sharing to a friend and sharing to the friend zone, each with start, success, error and
	 * cancel ids.
	 */
	public static String WEIXIN_FRIEND_SHARE_START = "WEIXIN_FRIEND_SHARE_START";
	public static String WEIXIN_FRIEND_SHARE_SUCCESS = "WEIXIN_FRIEND_SHARE_SUCCESS";
	public static String WEIXIN_FRIEND_SHARE_ERROR = "WEIXIN_FRIEND_SHARE_ERROR";
	public static String WEIXIN_FRIEND_SHARE_CANCEL = "WEIXIN_FRIEND_SHARE_CANCEL";
	public static String WEIXIN_FRIEND_ZONE_SHARE_START = "WEIXIN_FRIEND_ZONE_SHARE_START";
	public static String WEIXIN_FRIEND_ZONE_SHARE_SUCCESS = "WEIXIN_FRIEND_ZONE_SHARE_SUCCESS";
	public static String WEIXIN_FRIEND_ZONE_SHARE_ERROR = "WEIXIN_FRIEND_ZONE_SHARE_ERROR";
	public static String WEIXIN_FRIEND_ZONE_SHARE_CANCEL = "WEIXIN_FRIEND_ZONE_SHARE_CANCEL";

}
