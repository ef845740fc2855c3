/*
 * Help menu screen in which each row opens one screen: user manual, customer service, about, FAQ
 * or terms and conditions. Every click comes into onClick, which picks the target from the clicked
 * view's id. The back view closes this screen.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;

/**
 * help界面，点击user manual进入使用说明书界面
 */

public class HelpActivity extends BaseActivity {

    @BindView(R.id.help_back)
    ImageView helpBack;
    @BindView(R.id.activity_help)
    LinearLayout activityHelp;

    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.lin_manual)
    LinearLayout linManual;
    @BindView(R.id.lin_faq)
    LinearLayout linFaq;
    @BindView(R.id.lin_service)
    LinearLayout linService;
    @BindView(R.id.lin_about)
    LinearLayout linAbout;
    @BindView(R.id.lin_terms)
    LinearLayout linTerms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Only the back view calls finish. The rows start their activity without finishing, so this
     * menu stays below the opened screen and back returns here.
     */
    @OnClick({R.id.help_back, R.id.lin_manual, R.id.lin_service, R.id.lin_about, R.id.lin_faq,
            R.id.lin_terms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_back:
                finish();
                break;
            case R.id.lin_manual:
                startActivity(new Intent(this, UserManualActivity.class));
                break;
            case R.id.lin_service:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.lin_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.lin_faq:
                startActivity(new Intent(this, FAQActivity.class));
                break;
            case R.id.lin_terms:
                startActivity(new Intent(this, TermsConditionActivity.class));
            default:
                break;
        }
    }
}
