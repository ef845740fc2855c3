/*
 * Shows the bundled English terms page from the app assets in a WebView under the shared top bar,
 * and turns any link tap in that page into a move to CustomerServiceActivity. initData sets up the
 * bar title and the page; the bar's back and home buttons leave the screen.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

public class TermsConditionActivity extends BaseActivity {

    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_condition;
    }

    @Override
    protected void initData() {

        // Makes the shared top bar visible and sets its title for this page.
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.more_terms_detail);

        // Overview mode together with the wide viewport scales the page so that it fits the screen
        // width.
        WebSettings settings = web_view.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        web_view.loadUrl("file:///android_asset/introduction/terms_en.html");

        // Any link click in the page opens CustomerServiceActivity. Returning true keeps the
        // WebView on the terms page instead of loading the link itself.
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Intent intent = new Intent(getApplication(), CustomerServiceActivity.class);
                startActivity(intent);

                Log.i("dev","shouldOverrideUrlLoading..."+url );
                return true;
            }

        });

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.top_base_back, R.id.top_base_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                // Home opens the vehicle selection screen and finishes this one, so back does not
                // return to the terms page.
                startActivity(new Intent(this,VehicleSelectActivity.class));
                finish();
                break;
        }
    }
}
