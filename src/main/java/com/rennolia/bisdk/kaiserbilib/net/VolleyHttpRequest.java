/*
 * Sends form-encoded POST requests through one shared Volley queue. initVolley must run first,
 * because sendHttpRequest adds to that queue and a null queue throws. Each response body is
 * logged, and the optional callback runs only when a response arrives. An error is only logged,
 * and the callback is then skipped.
 */
package com.rennolia.bisdk.kaiserbilib.net;

import android.content.Context;

import com.rennolia.bisdk.kaiserbilib.util.KsBiLog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * 网络请求封装
 *
 */
public class VolleyHttpRequest {

    private static RequestQueue mQueue = null;

    public static void initVolley(Context context) {

        mQueue = Volley.newRequestQueue(context);

    }

    /**
     * Same as the three-argument form with no callback, so the response is only logged.
     */
    public static void sendHttpRequest(String url, final Map<String, String> params) {
        sendHttpRequest(url, params, null);
    }

    //上报成功（服务器已收到）后执行 onSuccess
    public static void sendHttpRequest(String url, final Map<String, String> params, final Runnable onSuccess) {
        KsBiLog.logD("url is " + url);
        //POST 请求
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                KsBiLog.logD("responce si " + response);
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                KsBiLog.logD("cause is " + error.getCause());
                KsBiLog.logD("error si " + error.toString());
            }
        }) {
            //用Map封装参数
            @Override
            protected Map<String, String> getParams() {
                KsBiLog.logD(params.toString());
                return params;
            }
        };
        mQueue.add(stringRequest);

    }


}
