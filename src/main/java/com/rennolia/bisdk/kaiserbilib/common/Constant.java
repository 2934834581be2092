/*
 * Keeps the report endpoint URLs as mutable static strings built from a base host. The field
 * initializers run while Host is still null, so until initHost is called the endpoint strings
 * begin with the text "null" and itemConsume_Api is null itself. initHost must therefore run
 * before any URL is read; it chooses the host from its two flags and rebuilds every endpoint
 * field.
 */
package com.rennolia.bisdk.kaiserbilib.common;

public class Constant
{
    public static String Host = null;
    public static String Init_Api = Host + "/start?";
    public static String EnterGame_Api = Host + "/loginRole?";
    public static String itemConsume_Api = Host;
    public static String CreateRole = Host + "/createRole?";
    public static String TaskBegin = Host + "/taskBegin?";
    public static String TaskEnd = Host + "/taskEnd?";
    public static String ActivityBegin = Host + "/activityBegin?";
    public static String ActivityEnd = Host + "/activityEnd?";
    public static String PlayBegin = Host + "/playBegin?";
    public static String PlayEnd = Host + "/playEnd?";
    public static String Mission = Host + "/mission?";
    public static String MissionComplete = Host + "/missionComplete?";
    public static String MissionFail = Host + "/missionFail";
    public static String Upgrade = Host + "/levelUp?";
    public static String Currency = Host + "/coin?";
    public static String CurrencyConsume = Host + "/currencyConsume?";
    public static String ItemConsume = Host + "/itemUse?";
    public static String ItemBuy = Host + "/itemBuy?";
    public static String ItemGet = Host + "/itemGet?";
    public static String Login = Host + "/login?";
    public static String LoginOut = Host + "/online?";
    public static String Logout_Api = Host + "/logout?";
    public static String Pay = Host + "/pay?";

    /**
     * isOnline chooses between the Online pair of base URLs and the other pair, and isDebug takes
     * the debug member of that pair. Example: isOnline false and isDebug true set Host to
     * DebugBaseUrl and Init_Api to DebugBaseUrl plus /bi/start?. Calling it again overwrites all
     * endpoint fields.
     */
    public static void initHost(boolean isDebug, boolean isOnline) {
        // Only these eight endpoints change their path prefix with isOnline, getting /oss in this
        // branch and /bi in the other.
        if (isOnline) {
            Host = isDebug ? DebugOnlineBaseUrl : OnlineBaseUrl;
            Init_Api = Host + "/oss/start?";
            Pay = Host + "/oss/pay?";
            Logout_Api = Host + "/oss/logout?";
            MissionComplete = Host + "/oss/missionComplete?";
            MissionFail = Host + "/oss/missionFail";
            CurrencyConsume = Host + "/oss/currencyConsume?";
            ItemBuy = Host + "/oss/itemBuy?";
            Login = Host + "/oss/login?";
        } else {
            Host = isDebug ? DebugBaseUrl : BaseUrl;
            Init_Api = Host + "/bi/start?";
            Pay = Host + "/bi/pay?";
            Logout_Api = Host + "/bi/logout?";
            MissionComplete = Host + "/bi/missionComplete?";
            MissionFail = Host + "/bi/missionFail";
            CurrencyConsume = Host + "/bi/currencyConsume?";
            ItemBuy = Host + "/bi/itemBuy?";
            Login = Host + "/bi/login?";
        }

        // The remaining endpoints use the /oss prefix whatever the flags are; itemConsume_Api is
        // the bare host with no path.
        EnterGame_Api = Host + "/oss/loginRole?";
        itemConsume_Api = Host;
        CreateRole = Host + "/oss/createRole?";
        TaskBegin = Host + "/oss/taskBegin?";
        TaskEnd = Host + "/oss/taskEnd?";
        ActivityBegin = Host + "/oss/activityBegin?";
        ActivityEnd = Host + "/oss/activityEnd?";
        PlayBegin = Host + "/oss/playBegin?";
        PlayEnd = Host + "/oss/playEnd?";
        Mission = Host + "/oss/mission?";
        Upgrade = Host + "/oss/levelUp?";
        Currency = Host + "/oss/coin?";
        ItemConsume = Host + "/oss/itemUse?";
        ItemGet = Host + "/oss/itemGet?";
        LoginOut = Host + "/oss/online?";
    }

    /**
     * The base URLs are public and non-final, so a caller can replace them before initHost; they
     * are read only when initHost runs.
     */
    public static String DebugOnlineBaseUrl = "http://203.0.113.10:8004";
    public static String OnlineBaseUrl = "http://log.bi.analytics.example";
    public static String DebugBaseUrl = "http://203.0.113.10:8113";
    public static String BaseUrl = "http://log.single.analytics.example";
    /**
     * Fallback channel ids; both constants hold the same string.
     */
    public static final String CHANNEL_DEFAULT = "100000";
    public static final String AD_CHANNEL_DEFAULT = "100000";
}
