/*
 * Sends statistics events to DCEvent through a lazily created singleton. init configures the
 * DataEye wrapper once with the host activity. After that, reportEvent sends a bare event id and
 * reportEventMap sends an id with string attributes. Each call logs what it sends.
 */
package com.rennolia.bisdk.kaiserbilib.reportdot;

import android.app.Activity;

import com.dataeye.DCEvent;
import com.rennolia.bisdk.kaiserbilib.third.DataEye;
import com.rennolia.bisdk.kaiserbilib.util.KsBiLog;

import java.util.HashMap;

/**
 * 上报事件
 *
 */
public class KaiserReportDotEvent {

    private static KaiserReportDotEvent mInstance = null;

    private KaiserReportDotEvent() {

    }

    public static KaiserReportDotEvent getInstance() {
        if (mInstance == null) {

            mInstance = new KaiserReportDotEvent();

        }

        return mInstance;

    }

    /**
     * Turns on debug mode and sets the report mode before passing the app id and channel id to
     * setDCInit.
     */
    public void init(Activity activity, String dcAppId, String channelId) {
        DataEye.getInstance(activity).setDebugMode(true);
        DataEye.getInstance(activity).setReportMode();
        DataEye.getInstance(activity).setDCInit(activity, dcAppId, channelId);
    }

    public void reportEvent(String eventId) {
        KsBiLog.logD("Report eventId:" + eventId);
        DCEvent.onEvent(eventId);
    }

    /**
     * map must be non-null, since its toString is logged before it is sent.
     */
    public void reportEventMap(String eventId, HashMap<String, String> map) {
        KsBiLog.logD("Report eventId:" + eventId);
        KsBiLog.logD("Report map:" + map.toString());
        DCEvent.onEvent(eventId, map);
    }
}
