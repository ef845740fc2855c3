/*
 * Shows a confirmation about a reset email link and sends the user back to login. Both bound views
 * start a fresh LoginActivity and finish this one, so the two paths behave the same and back from
 * login does not return here.
 */
package com.cn.selrorex.loginandsignup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;

public class ResetEmailLinkActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @BindView(R.id.reset_email_link_iv_chacha)
    ImageView resetEmailLinkIvChacha;
    @BindView(R.id.reset_email_link_button_ok)
    Button resetEmailLinkButtonOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_email_link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the annotated fields and onClick to views found in this activity's content view.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.reset_email_link_iv_chacha, R.id.reset_email_link_button_ok})
    public void onClick(View view) {
        // There is no default branch because only the two bound ids are routed to this method.
        switch (view.getId()) {
            case R.id.reset_email_link_iv_chacha:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.reset_email_link_button_ok:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
