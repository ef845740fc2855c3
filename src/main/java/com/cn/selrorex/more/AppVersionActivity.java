/*
 * Shows the about screen: the title bar and the installed app's version name, read from the
 * package manager in initData. The back button closes the screen and the home button opens vehicle
 * selection and then closes this one.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

/**
 * about（关于）
 */

public class AppVersionActivity extends BaseActivity {

    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.app_version_text)
    TextView appVersionText;
    @BindView(R.id.activity_app_version)
    LinearLayout activityAppVersion;

    @Override
    protected void initData() {
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.app_version_title);
        // 获取包管理者
        PackageManager pm = getPackageManager();
        // Looks up this app's own package; if the lookup fails, the version text keeps its layout
        // value.
        try {
            // 获取包的基本信息
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            String name = packageInfo.versionName;
            // The tab character separates the prefix from the version name.
            appVersionText.setText("SWAGTRON V\t" + name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_version;
    }

    /**
     * Both ids are handled; the back button only finishes, while home first starts vehicle
     * selection.
     */
    @OnClick({R.id.top_base_back, R.id.top_base_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
        }
    }
}
