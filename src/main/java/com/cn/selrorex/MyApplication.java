/*
 * Sets up process-wide state when the app starts: a shared preferences object and a Volley request
 * queue in public static fields, and the vehicle Bluetooth service, which screens then reach
 * through its own static accessor. getNetLink builds a Retrofit client on demand whose callbacks
 * run on the main thread. A private static list tracks activities passed to addActivity so that
 * exit can finish them all at once.
 */
package com.cn.selrorex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.NetLink;
import com.cn.selrorex.utils.preferencesUtils.Constants;
import com.cn.selrorex.utils.preferencesUtils.MyPrefence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application {
    public static SharedPreferences preferences;
    public static RequestQueue queue;
    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = MyPrefence.getMyPref(this);
        queue = Volley.newRequestQueue(this);
        //车辆蓝牙服务，界面通过 LFBluetootService.getInstent() 使用
        startService(new Intent(this, LFBluetootService.class));
    }

    /**
     * 访问服务器的接口，每次按当前的 Constants.MY_BASE_URL 创建
     */
    public static NetLink getNetLink() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting every callback to the main looper lets onResponse and onFailure update views and
        // start activities directly, as the login screens do.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.MY_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(NetLink.class);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭所有加入的界面，退出应用
     */
    public static void exit() {
        // The list is private and cleared only here, so exit finishes every activity added since
        // the last exit; activities already finishing are skipped.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
