/*
 * Offers the first choice between logging in, signing up and skipping. Login and sign-up open
 * their screens on top of this one, so back returns here. Skip opens VehicleSelectActivity and
 * finishes this screen, so it leaves the back stack. No data is loaded and no events are set up
 * beyond the click handler.
 */
package com.cn.selrorex.loginandsignup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

public class LoginAndSignUpActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @BindView(R.id.login_and_signup_button_signup)
    Button loginAndRegisterButtonSignup;
    @BindView(R.id.login_and_signup_button_login)
    Button loginAndRegisterButtonLogin;
    @BindView(R.id.login_and_signup_button_skip)
    Button loginAndRegisterButtonSkip;
    @OnClick({R.id.login_and_signup_button_login, R.id.login_and_signup_button_signup, R.id.login_and_signup_button_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_and_signup_button_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.login_and_signup_button_signup:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.login_and_signup_button_skip:
                // Skipping bypasses sign-in entirely, and nothing is written to preferences here.
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_and_signup;
    }
}
