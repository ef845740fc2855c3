/*
 * Shows an about page from the app's bundled assets in a WebView under the shared top bar.
 * initData makes the top bar container visible and sets its title, and initEvent configures and
 * loads the page. The bar's two buttons either close the screen or open vehicle selection in its
 * place.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected void initData() {
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.about_title);
    }

    @Override
    protected void initEvent() {
        WebSettings webSettings = web_view.getSettings();
        //页面自适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        web_view.loadUrl("file:///android_asset/introduction/introduction_en.html");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @OnClick({R.id.top_base_back, R.id.top_base_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                // Finishing after the start replaces this screen rather than leaving it under
                // vehicle selection on the back stack.
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
        }
    }
}
