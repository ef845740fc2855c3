/*
 * Chains three asynchronous steps. The connect button starts a Facebook login for public_profile
 * and email. The login result returned to onActivityResult is forwarded to the callback manager. A
 * successful login then triggers a Graph "me" request whose fields are posted to the app server.
 * Only a server reply with status "0" stores the session and opens the next screen; any other
 * outcome leaves the user on this screen.
 */
package com.cn.selrorex.loginandsignup;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.more.MoreActivity;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bean.FacebookLoginBean;
import com.cn.selrorex.utils.preferencesUtils.Constants;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Facebook 登录：登录 Facebook 后把账户信息发给服务器（method facebookLogin），
 * 像 LoginActivity 一样保存登录信息并记下是 Facebook 账号登录的，然后打开 MoreActivity
 */
public class ConnectFacebookActivity extends BaseActivity {

    private static final String TAG = "ConnectFacebookActivity";

    @BindView(R.id.facebook_iv_chacha)
    ImageView facebookIvChacha;
    @BindView(R.id.facebook_button_connect)
    Button facebookButtonConnect;
    /**
     * Created in initData; initEvent registers the login callback on it, and onActivityResult
     * forwards results to it.
     */
    private CallbackManager callbackManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_facebook;
    }

    @Override
    protected void initData() {
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    protected void initEvent() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token from the login authorizes a request for the user's own profile.
                // Fields are read with optString, so a missing field, such as an email the user
                // did not share, becomes an empty string.
                GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        facebookLoginPost(object.optString("first_name"), object.optString("last_name"),
                                object.optString("email"), object.optString("id"), "facebookLogin");
                    }
                }).executeAsync();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "facebook login cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(ConnectFacebookActivity.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.facebook_iv_chacha, R.id.facebook_button_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.facebook_iv_chacha:
                finish();
                break;
            case R.id.facebook_button_connect:
                // Starts the Facebook login; the result comes back through onActivityResult, not
                // here.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the registered FacebookCallback would never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void facebookLoginPost(String firstName, String lastName, String email, String facebookId, String method) {
        // getNetLink builds a client whose callbacks run on the main thread, so the handlers below
        // can show toasts and start activities directly.
        Call<FacebookLoginBean> call = MyApplication.getNetLink().facebookLogin(firstName, lastName, email, facebookId, method);
        call.enqueue(new retrofit2.Callback<FacebookLoginBean>() {
            @Override
            public void onResponse(Call<FacebookLoginBean> call, Response<FacebookLoginBean> response) {
                Log.i(TAG, "response----" + response.message());
                // The HTTP reason phrase must be "OK" and a body must have been parsed; otherwise
                // the reply is only logged and nothing is shown.
                if (response.body() != null && "OK".equals(response.message())) {
                    FacebookLoginBean bean = response.body();
                    // Status "0" is the only success case; any other status just shows a toast.
                    if ("0".equals(bean.getStatus())) {
                        LoginActivity.saveSession(bean);
                        // commit writes synchronously, so the flag is stored before MoreActivity
                        // is started.
                        MyApplication.preferences.edit().putString(Constants.PREFERENCES_FACEBOOK, Constants.PREFERENCES_FACEBOOK_YES).commit();
                        startActivity(new Intent(ConnectFacebookActivity.this, MoreActivity.class));
                        finish();
                    } else {
                        Toast.makeText(ConnectFacebookActivity.this, "Facebook login fail!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FacebookLoginBean> call, Throwable t) {
                // Network and parsing failures land here and are shown to the user as a toast.
                Log.e(TAG, "Throwable----" + t.getMessage());
                Toast.makeText(ConnectFacebookActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
