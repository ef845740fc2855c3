/*
 * Shows the voice setting layout and nothing more; it sets no listeners and binds no views, unlike
 * the BaseActivity screens.
 */
package com.cn.selrorex.map;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cn.selrorex.R;

public class VoiceSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_setting);
    }
}
