/*
 * Result and event codes shared between the SDK layer and its callers. The numbering is not
 * uniform across groups: 0 means failure in InitRet, LoginRet and PayRet but success in LemiRet. A
 * callback result therefore has to be compared with the constants of its own group.
 */
package com.rennolia.single.constant;

public class KaiserConst {
	public static class InitRet {
		public static int INIT_FAIL = 0;
		public static int INIT_SUC = 1;
		public static int INIT_ING = 2;//(初始化中)
	}

	public static class LemiRet {
		public static int LEMI_SUC = 0;//(乐米成功)
		public static int LEMI_FAIL = 1;
	}

	public static class LoginRet {
		public static int Login_FAIL = 0;
		public static int Login_SUC = 1;
		public static int Login_CANCEL = 2;//(登录取消)
		public static int Login_ING = 3;//(登录中)
	}

	public static class PayRet {
		public static int PAY_FAIL = 0;
		public static int PAY_SUC = 1;
		public static int PAY_CANCEL = 2;//(支付取消)
		public static int PAY_ING = 3;//(支付中)
	}
	
	public static class ExitType{
		public static int EXIT_CONFIRM=1;//(确认退出)
		public static int EXIT_CANCEL=2;//(取消退出)
	}

	/**
	 * Role-event strings passed with submitted game info.
	 */
	public static class SubmitType {
		// 角色进入服务器
		public static String SUM_LOGIN = "enterServer";
		// 角色等级提升
		public static String SUM_LEVELUP = "levelUp";
		// 角色创建
		public static String SUM_CREATEROLE = "createRole";

		public static String SUM_EXITSERVER = "exitServer";
	}
}
