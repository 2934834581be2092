package com.rennolia.bisdk.kaiserbilib;

import android.app.Activity;

public abstract interface KaiserBiSdk
{
    public abstract void init(boolean isDebug, boolean isOnline, Activity activity, String merchantId, String channelId, String adchannelId);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void login(String platformuid, int authentication, String ext);

    public abstract void enterGame(String platformuid, String rid, String rolename, int level, int serverId, String servername, String ext);

    public abstract void itemConsume(int itemid, int itemType, int number, int price, String itemName, String rolename, String ext);

    public abstract void createRole(String platformuid, String rid, String rolename, int level, int serverId, String servername, String ext);

    public abstract void loginOut(String platformuid);

    public abstract void taskBegin(String taskid, int taskType, String taskname);

    public abstract void taskEnd(String taskid, int taskType, boolean result, String reason, String extra);

    public abstract void activityBegin(int activityid, int activityType, String activityname);

    public abstract void activityEnd(int activityid, int activityType, Boolean result, int btn, String reason, String extra);

    public abstract void playBegin(int playid, int playType, String playname);

    public abstract void playEnd(int playid, int playType, int status, boolean result, String reason, String extra);

    public abstract void missionBegin(String missionId);

    public abstract void missionEnd(int missionId, int missionType, int status, String reason, boolean result, String extra);

    public abstract void upgrade(int level, int reason, int time, String extra);

    public abstract void currencyChange(int currency, int currencyAmount, int resCode, int reason, int time, String extra);

    public abstract void itemGet(int item, int itemNum, int sourceType, int reason, int time, int resCode, String extra);

    public abstract void buy(String cpOrderId, String iapId, int price, int itemNum, String currencyType, String paymentType);

    public abstract void paymentSuccess(String payOrderId, String cpOrderId, double dCurrencyAmount, String sCurrencyType, int point, String sPaymentType);

    public abstract void onKillProcessOrExit();
}
