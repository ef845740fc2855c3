/*
 * Opens the app's single private SharedPreferences file named by
 * Constants.PREFERENCES_PREFENCE_NAME, so every caller reads and writes the same store.
 */
package com.cn.selrorex.utils.preferencesUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPrefence {
    public static SharedPreferences getMyPref(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constants.PREFERENCES_PREFENCE_NAME,
                Context.MODE_PRIVATE);
        return sp;
    }
}
