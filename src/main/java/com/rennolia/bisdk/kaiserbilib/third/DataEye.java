/*
 * Forwards game analytics events to static calls of the com.dataeye SDK through one shared wrapper
 * instance, covering account login and server, level progress, item and coin flows, payments,
 * tasks and activity lifecycle. Callers get the wrapper from getInstance, which also records the
 * current Activity; onResume and onPause pass that Activity to the agent. Most methods pass their
 * arguments straight through with no checks, and a few also write an id to a logger. Calls on the
 * instance should follow getInstance, because the logger is assigned only there.
 */
package com.rennolia.bisdk.kaiserbilib.third;

import android.app.Activity;
import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DataEye {

    /**
     * Single shared wrapper, created on the first getInstance call and reused on every later call.
     */
    private static DataEye mInstance = null;
    /**
     * Assigned together with mInstance on first creation; login, setGameServer and paymentSuccess
     * log through it.
     */
    private static Logger mLogger = null;
    private Activity mActivity = null;

    private DataEye(Activity activity) {
        mActivity = activity;
    }

    public static DataEye getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new DataEye(activity);
            mLogger = Logger.getLogger("Dataeye");
        }
        // Runs on every call, not just the first, so the most recently passed Activity replaces
        // the stored one that onResume and onPause report.
        mInstance.mActivity = activity;
        return mInstance;
    }

    /**
     * Passes a fixed mode value to the agent; callers cannot choose a different mode through this
     * method.
     */
    public void setReportMode() {
        DCAgent.setReportMode(1);
    }

    public void setDebugMode(boolean isDebug) {
        DCAgent.setDebugMode(isDebug);
    }

    public void setDCInit(Context context, String appId, String channelId) {
        DCAgent.initConfig(context, appId, channelId);
    }

    /**
     * Logs the user id at INFO level before handing it to the account login.
     */
    public void login(String userId) {
        mLogger.log(Level.INFO, "----------------------userId is " + userId);
        DCAccount.login(userId);
    }

    public void logout() {
        DCAccount.logout();
    }

    /**
     * Logs the server name at INFO level before it is set on the account.
     */
    public void setGameServer(String gameServer) {
        mLogger.log(Level.INFO, "-------------------------------------------gameserver is " + gameServer);
        DCAccount.setGameServer(gameServer);
    }

    public void setLevel(int level) {
        DCAccount.setLevel(level);
    }

    public void missionBegin(String missionId) {
        DCLevels.begin(missionId);
    }

    public void missionComplete(String levelId) {
        DCLevels.complete(levelId);
    }

    public void missionFail(String levelId, String reason) {
        DCLevels.fail(levelId, reason);
    }

    public void buy(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType, String consumePoint) {
        DCItem.buy(itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint);
    }

    public void get(String itemId, String itemType, int itemCnt, String reason) {
        DCItem.get(itemId, itemType, itemCnt, reason);
    }

    public void consume(String itemId, String itemType, int itemCnt, String reason) {
        DCItem.consume(itemId, itemType, itemCnt, reason);
    }

    public void gain(String reason, String coinType, long gain, long left) {
        DCCoin.gain(reason, coinType, gain, left);
    }

    public void lost(String reason, String coinType, long lost, long left) {
        DCCoin.lost(reason, coinType, lost, left);
    }

    /**
     * Logs the order id at INFO level, then reports the payment with all arguments unchanged.
     */
    public void paymentSuccess(String orderId, String iapId, double currencyAmount, String currencyType, String paymentType) {
        mLogger.log(Level.INFO, "-----------------------orderId is----------------------------------" + orderId);
        DCVirtualCurrency.paymentSuccess(orderId, iapId, currencyAmount, currencyType, paymentType);
    }

    /**
     * Same report as paymentSuccess with a level id added, but without the log line.
     */
    public void paymentSuccessInLevel(String orderId, String iapId, double currencyAmount, String currencyType, String paymentType, String levelId) {
        DCVirtualCurrency.paymentSuccessInLevel(orderId, iapId, currencyAmount, currencyType, paymentType, levelId);
    }

    /**
     * Level-tagged variants of buy, consume, gain and lost follow; each adds a trailing level id
     * and otherwise matches its plain counterpart.
     */
    public void buyInLevel(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType, String consumePoint, String levelId) {
        DCItem.buyInLevel(itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint, levelId);
    }

    public void consumeInLevel(String itemId, String itemType, int itemCnt, String reason, String levelId) {
        DCItem.consumeInLevel(itemId, itemType, itemCnt, reason, levelId);
    }

    public void gainInLevel(String reason, String coinType, long gain, long left, String levelId) {
        DCCoin.gainInLevel(reason, coinType, gain, left, levelId);
    }

    public void lostInLevel(String reason, String coinType, long lost, long left, String levelId) {
        DCCoin.lostInLevel(reason, coinType, lost, left, levelId);
    }

    public void taskBegin(String taskId, DCTaskType taskType) {
        DCTask.begin(taskId, taskType);
    }

    public void taskComplete(String taskId) {
        DCTask.complete(taskId);
    }

    public void taskFail(String taskId, String reason) {
        DCTask.fail(taskId, reason);
    }

    /**
     * Uses the Activity stored by the latest getInstance call, not one passed in here.
     */
    public void onResume() {
        DCAgent.onResume(mActivity);
    }

    public void onPause() {
        DCAgent.onPause(mActivity);
    }

    /**
     * Takes no Activity and calls the agent's process-exit hook instead of a per-Activity
     * callback.
     */
    public void onDestroy() {
        DCAgent.onKillProcessOrExit();
    }

}
