/*
 * Gives screens one shared object for queueing Volley requests: the accessor returns the same
 * instance whatever context is passed, and every request goes onto MyApplication.queue, which must
 * be set before the first add.
 */
package com.cn.selrorex.utils.baseUtils;

import android.content.Context;

import com.android.volley.Request;
import com.cn.selrorex.MyApplication;

/**
 * 所有界面共用应用的 Volley 请求队列（MyApplication.queue）
 */
public class VolleySingleton {
    private static final VolleySingleton volleySingleton = new VolleySingleton();

    private VolleySingleton() {
    }

    public static VolleySingleton getVolleySingleton(Context context) {
        return volleySingleton;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        MyApplication.queue.add(request);
    }
}
