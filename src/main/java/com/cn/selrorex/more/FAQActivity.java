/*
 * FAQ menu screen with two entries, each opening HelpFAQActivity with an int extra "type", set to
 * 3 or 6, that tells that screen which entry was chosen. Back closes this screen, and Home opens
 * vehicle selection and closes this one.
 */
package com.cn.selrorex.more;

import android.content.Intent;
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
 * 帮助问题Activity
 */
public class FAQActivity extends BaseActivity {
    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.top_base_image)
    ImageView topBaseImage;
    @BindView(R.id.user_t3)
    TextView userT3;
    @BindView(R.id.user_t6)
    TextView userT6;
    @BindView(R.id.activity_faq)
    LinearLayout activityFaq;

    /**
     * Left empty; the top bar is set up in initEvent instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * Makes the top bar container visible and sets the FAQ title text.
     */
    @Override
    protected void initEvent() {
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(getString(R.string.faq));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    /**
     * Any view id not listed in this switch does nothing.
     */
    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.user_t3, R.id.user_t6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                this.finish();
                break;
            case R.id.top_base_home:
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            case R.id.user_t3:
                // This screen stays on the back stack, so pressing back in the detail screen
                // returns here.
                startActivity(new Intent(this,HelpFAQActivity.class).putExtra("type",3));
                break;
            case R.id.user_t6:
                startActivity(new Intent(this,HelpFAQActivity.class).putExtra("type",6));
                break;
        }
    }
}
