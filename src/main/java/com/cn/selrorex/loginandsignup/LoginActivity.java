/*
 * Signs a user in with email and password and routes to the other account screens. A login click
 * copies both fields, rejects empty ones with a toast, and posts them with method "login" through
 * NetLink. A reply whose reason phrase is "OK" and whose body status is "0" stores the session in
 * the app's shared preferences and moves on to MoreActivity. Status "1" reports bad credentials.
 * saveSession is static and needs no activity instance, only a bean from a successful login. The
 * remaining buttons finish the screen or open the forgot-password, sign-up or connect screens.
 */
package com.cn.selrorex.loginandsignup;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.more.MoreActivity;
import com.cn.selrorex.utils.NetLink;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bean.LoginBean;
import com.cn.selrorex.utils.preferencesUtils.Constants;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.login_iv_chacha)
    ImageView loginIvChacha;
    @BindView(R.id.login_et_email)
    EditText loginEtEmail;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_forgot_pwd)
    TextView loginForgotPwd;
    @BindView(R.id.login_button_login)
    Button loginButtonLogin;
    @BindView(R.id.login_button_signup)
    Button loginButtonSignup;
    @BindView(R.id.signup_button_facebook_signup)
    Button signupButtonFacebookSignup;
    /**
     * Copies of the field text taken on the latest login click.
     */
    private String mEmail = "";
    private String mPassword = "";

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.login_iv_chacha, R.id.login_forgot_pwd, R.id.login_button_login, R.id.login_button_signup, R.id.signup_button_facebook_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_iv_chacha:
                finish();
                break;
            case R.id.login_forgot_pwd:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.login_button_login:
                getLoginInfo();
                break;
            case R.id.login_button_signup:
                // Sign-up replaces this screen rather than stacking on it, so back from sign-up
                // does not land here.
                startActivity(new Intent(this, SignUpActivity.class));
                finish();
                break;
            case R.id.signup_button_facebook_signup:
                // Not finished, so the user comes back to this screen after the connect screen
                // closes.
                startActivity(new Intent(this, ConnectFacebookActivity.class));
                break;
            default:
                break;
        }
    }

    private void getLoginInfo() {
        mEmail = loginEtEmail.getText().toString();
        mPassword = loginEtPassword.getText().toString();
        // Both fields only need to be non-empty; no email format check happens here, so the server
        // decides validity.
        if (!TextUtils.isEmpty(mEmail) && !TextUtils.isEmpty(mPassword)) {
            loginPost(mEmail, mPassword, "login");
        } else {
            Toast.makeText(this, R.string.empty_email_pwd, Toast.LENGTH_SHORT).show();
        }
    }

    private void loginPost(String email, String passowrd, String method) {
        NetLink netLink = MyApplication.getNetLink();
        // The literal "login" passed from getLoginInfo selects the server action; sign-up passes
        // "register" the same way.
        Call<LoginBean> login = netLink.login(email, passowrd, method);
        login.enqueue(new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                Log.i(TAG, "response----" + response.message());
                // Only a reason phrase of exactly "OK" counts. Any other phrase, or a body status
                // besides "0" or "1", ends with just the log line and no feedback to the user.
                if (response != null && "OK".equals(response.message())) {
                    LoginBean loginBean = response.body();
                    String status = loginBean.getStatus();
                    if ("0".equals(status)) {
                        // Every key is committed synchronously, so the session is already in
                        // preferences when the next screen opens.
                        saveSession(loginBean);
                        startActivity(new Intent(LoginActivity.this, MoreActivity.class));
                        // Finishing removes login from the back stack, so back from MoreActivity
                        // does not return here.
                        finish();
                    } else if ("1".equals(status)) {
                        Toast.makeText(LoginActivity.this, "User name or password error!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                Log.e(TAG, "Throwable----" + t.getMessage());
                Toast.makeText(LoginActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores a successful login's session. ConnectFacebookActivity stores its session the same way.
     */
    static void saveSession(LoginBean loginBean) {
        // All values are read up front and stored as received, except the portrait URL, which is
        // prefixed with the picture base URL before it is stored.
        String firstName = loginBean.getFirstName();
        String lastName = loginBean.getLastName();
        String userEmail = loginBean.getEmail();
        String id = loginBean.getId();
        String token = loginBean.getToken();
        String portraitUrl = loginBean.getPortraitUrl();
        // The token check below must run before the new token is written further down,
        // or it would always compare equal.
        // a token other than the stored one resets the cached picture path and portrait url
        if (!TextUtils.equals(token, MyApplication.preferences.getString("token", ""))) {
            // Example: stored token "abc" and reply token "xyz". The picture path is cleared, and
            // portraitUrl becomes the base URL plus the reply's relative path, or is cleared if
            // the reply has no path.
            MyApplication.preferences.edit().putString("picture path", "").commit();
            if (!TextUtils.isEmpty(portraitUrl)) {
                portraitUrl = Constants.MY_BASE_PIC_URL + portraitUrl;
                MyApplication.preferences.edit().putString("portraitUrl", portraitUrl).commit();
            } else {
                MyApplication.preferences.edit().putString("portraitUrl", "").commit();
            }
        } else if (!TextUtils.isEmpty(portraitUrl)) {
            portraitUrl = Constants.MY_BASE_PIC_URL + portraitUrl;
            MyApplication.preferences.edit().putString("portraitUrl", portraitUrl).commit();
        }
        // Each put uses its own editor and a synchronous commit. The keys must be read back
        // exactly as written: "last name" and "picture path" contain spaces, and "name" holds the
        // email address.
        MyApplication.preferences.edit().putBoolean("isLogin", true).commit();
        MyApplication.preferences.edit().putString("firstName", firstName).commit();
        MyApplication.preferences.edit().putString("last name", lastName).commit();
        MyApplication.preferences.edit().putString("name", userEmail).commit();
        MyApplication.preferences.edit().putString("id", id).commit();
        MyApplication.preferences.edit().putString("token", token).commit();
    }

}
