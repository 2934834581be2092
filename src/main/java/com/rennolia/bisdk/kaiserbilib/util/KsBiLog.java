/*
 * Static helpers that write debug and error messages to Android's log under one fixed tag.
 */
package com.rennolia.bisdk.kaiserbilib.util;

import android.util.Log;

public class KsBiLog {

    static String tag = "KsBi";
    public static void logD(String log){
        Log.d(tag,log);
    }


    public static void logE(String log){
        Log.e(tag,log);
    }


}
