/*
 * Declares the event-reporting calls a game makes: setup with debug and online flags plus ids,
 * activity lifecycle hooks, account and role events, task, activity, play and mission progress,
 * levelling, currency and item flows, purchases, payments and process exit. Every method returns
 * void, so callers get no result or error back through this interface.
 */
package com.rennolia.bisdk.kaiserbilib;

import android.app.Activity;

public interface KaiserBiSdk
{
    /**
     * isDebug and isOnline are the same flag pair that Constant.initHost uses to pick one of its
     * four base URLs.
     */
    public void init(boolean isDebug, boolean isOnline, Activity activity, String appId, String channelId, String ext);

    public void onResume();

    public void onPause();

    public void onDestroy();

    public void login(String userId, int gender, String ext);

    public void enterGame(String uid, String cpUid, String rid, int level, int serverId, String serverName, String ext);

    public void itemConsume(int itemId, int itemType, int itemNum, int reasonId, String missionPoint, String taskPoint, String ext);

    public void createRole(String uid, String cpUid, String roleId, int level, int serverId, String serverName, String ext);

    public void loginOut(String ext);

    public void taskBegin(String taskId, int taskType, String ext);

    public void taskEnd(String taskId, int taskType, boolean isSucc, String reasonId, String ext);

    public void activityBegin(int activityId, int activityType, String ext);

    /**
     * isSucc is a boxed Boolean here, unlike the primitive boolean in taskEnd and playEnd, so null
     * can be passed.
     */
    public void activityEnd(int activityId, int activityType, Boolean isSucc, int duration, String reasonId, String ext);

    public void playBegin(int playId, int playType, String ext);

    public void playEnd(int playId, int playType, int duration, boolean isSucc, String reasonId, String ext);

    /**
     * Takes only a String id, while missionEnd takes an int id together with type, duration,
     * reason and outcome.
     */
    public void missionBegin(String missionId);

    public void missionEnd(int missionId, int missionType, int duration, String reasonId, boolean isSucc, String ext);

    public void upgrade(int startLevel, int level, int interval, String ext);

    public void currencyChange(int reasonId, int coinType, int coinNum, int coinCnt, int type, String ext);

    public void itemGet(int itemId, int itemType, int itemNum, int reasonId, int coinNum, int coinType, String ext);

    public void buy(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType, String consumePoint);

    public void paymentSuccess(String cpOrderNo, String payOrderNo, double moneyAmount, String moneyType, int payType, String goods);

    public void onKillProcessOrExit();
}
