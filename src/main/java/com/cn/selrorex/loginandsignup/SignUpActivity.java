/*
 * Registers a new account from first name, last name, email and password. A sign-up click copies
 * all four fields and rejects the attempt with a toast if any is empty. Otherwise it posts them
 * with method "register" through the shared NetLink Retrofit client. A body status of "0" shows
 * the server's result text and opens a fresh login screen, while "1" reports the email as taken. A
 * second path, register, sends the same fields as a Volley POST to the user script under the base
 * URL, handing the form over through the map field. Other buttons close the screen or open login
 * or the connect screen.
 */
package com.cn.selrorex.loginandsignup;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.NetLink;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.baseUtils.VolleySingleton;
import com.cn.selrorex.utils.bean.SignUpBean;
import com.cn.selrorex.utils.preferencesUtils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {

    private static final String TAG = "SignUpActivity";

    @BindView(R.id.signup_iv_chacha)
    ImageView signupIvChacha;
    @BindView(R.id.signup_et_firstname)
    EditText signupEtFirstname;
    @BindView(R.id.signup_et_lastname)
    EditText signupEtLastname;
    @BindView(R.id.signup_et_email)
    EditText signupEtEmail;
    @BindView(R.id.signup_et_password)
    EditText signupEtPassword;
    @BindView(R.id.signup_button_signup)
    Button signupButtonSignup;
    @BindView(R.id.signup_button_login)
    Button signupButtonLogin;
    @BindView(R.id.signup_button_facebook_signup)
    Button signupButtonFacebookSignup;
    /**
     * Form fields for the Volley request. getParams returns this map, so it must be filled before
     * the request is sent, and each register call replaces it.
     */
    private HashMap<String, String> map;
    private String mFirstName = "";
    private String mLastName = "";
    private String mEmail = "";
    private String mPassword = "";

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.signup_iv_chacha, R.id.signup_button_signup, R.id.signup_button_login, R.id.signup_button_facebook_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signup_button_facebook_signup:
                startActivity(new Intent(this, ConnectFacebookActivity.class));
                break;
            case R.id.signup_iv_chacha:
                finish();
                break;
            case R.id.signup_button_signup:
                getSignUpInfo();
                break;
            case R.id.signup_button_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private void getSignUpInfo() {
        mFirstName = signupEtFirstname.getText().toString();
        mLastName = signupEtLastname.getText().toString();
        mEmail = signupEtEmail.getText().toString();
        mPassword = signupEtPassword.getText().toString();
        if (!TextUtils.isEmpty(mFirstName) && !TextUtils.isEmpty(mLastName) && !TextUtils.isEmpty(mEmail) && !TextUtils.isEmpty(mPassword)) {
            // Logs the names and email but not the password.
            Log.i("signUpBean","mFirstName="+mFirstName+" mLastName="+mLastName+
                    " mEmail="+mEmail);
            // The literal "register" selects the server action, as "login" does in LoginActivity.
            registerPost(mFirstName, mLastName, mEmail, mPassword, "register");
        } else {
            Toast.makeText(this, R.string.intput_empty_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void registerPost(String firstName, String lastName, String email, String password, String method) {
        NetLink netLink = MyApplication.getNetLink();
        Call<SignUpBean> register = netLink.register(firstName, lastName, email, password, method);
        register.enqueue(new retrofit2.Callback<SignUpBean>() {
            @Override
            public void onResponse(Call<SignUpBean> call, Response<SignUpBean> response) {
                Log.i(TAG, "response----" + String.valueOf(response.body()));
                // Needs both a body and an "OK" reason phrase. A reply failing either test, or
                // with a status other than "0" or "1", gives no feedback beyond the log.
                if(response.body()!=null && "OK".equals(response.message())){
                    SignUpBean signUpBean = response.body();
                    String status = signUpBean.getStatus();
                    Log.i(TAG,"response----"+status);
                    if ("0".equals(status)) {
                        Toast.makeText(SignUpActivity.this, signUpBean.getResult(), Toast.LENGTH_SHORT).show();
                        // Success does not sign the user in; the account must log in on the new
                        // login screen. Finishing keeps this form off the back stack.
                        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                        finish();
                    } else if ("1".equals(status)) {
                        Log.i(TAG, " signUpBean.getResult--" + signUpBean.getResult());
                        Toast.makeText(SignUpActivity.this, "Email has been occupied!", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<SignUpBean> call, Throwable t) {
                Log.e(TAG, "Throwable----" + t.getMessage());
                Toast.makeText(SignUpActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the five form fields into a Volley StringRequest instead of a Retrofit call. The
     * reply is parsed as a JSON object for its "status" string. A reply that is not JSON or lacks
     * that key throws JSONException, which is caught and printed.
     */
    private void register(String firstName, String lastName, String email, String password, String method) {
        String url = Constants.MY_BASE_URL + "user.php";
        map = new HashMap<>();
        map.put("firstName", firstName);
        map.put("lastName", lastName);
        map.put("email", email);
        map.put("password", password);
        map.put("method", method);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d(TAG, "s=" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            if (status.equals("0")) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("volleyerror", "erro2");
                Toast.makeText(SignUpActivity.this, "error：" + volleyError.networkResponse.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls getParams when it builds the POST body and encodes the map as form
            // fields, so the map is read at send time, not when the request is created.
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                return map;
            }
        };
        // The shared queue sends the request on Volley's worker threads and delivers both
        // listeners on the main thread.
        VolleySingleton.getVolleySingleton(SignUpActivity.this).addToRequestQueue(stringRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }
}
