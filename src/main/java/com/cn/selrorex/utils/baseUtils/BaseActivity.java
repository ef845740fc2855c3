/*
 * Fixes the order in which each subclass screen starts: inflate the layout from getLayoutId, bind
 * its views, register the activity with MyApplication, then run initData before initEvent.
 */
package com.cn.selrorex.utils.baseUtils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cn.selrorex.MyApplication;

/**
 * 界面基类：设置布局，绑定控件，加入应用的界面列表，再初始化数据和事件
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks up views in the layout just set.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        initData();
        initEvent();
    }

    public abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initEvent();
}
