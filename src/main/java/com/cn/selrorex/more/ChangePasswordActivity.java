/*
 * Screen where a signed-in user changes their password. The OK button reads three text fields,
 * checks them for blanks and for a matching confirmation, then sends the request asynchronously
 * through the app's shared NetLink service. The user id comes from the app's shared preferences
 * under key "id", and falls back to an empty string when nothing was stored. A reply with status
 * "0" shows the server's result text and closes the screen, while status "1" shows a failure toast
 * and keeps it open. Back closes the screen, and Home opens vehicle selection and closes this one.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.NetLink;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bean.ChangePWDBean;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 重置密码
 */
public class ChangePasswordActivity extends BaseActivity {
    private static final String TAG = "ChangePasswordActivity";
    @BindView(R.id.top_base_image)
    ImageView topBaseImage;
    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.activity_change_password_old_et)
    EditText activityChangePasswordOldEt;
    @BindView(R.id.activity_change_password_new_et)
    EditText activityChangePasswordNewEt;
    @BindView(R.id.activity_change_password_re_new_et)
    EditText activityChangePasswordReNewEt;
    @BindView(R.id.activity_change_password_button_ok)
    Button activityChangePasswordButtonOk;
    @BindView(R.id.activity_rename_bluetooth_pwd)
    LinearLayout activityRenameBluetoothPwd;
    /**
     * Copies of the field texts, taken on each submit that passes the blank check. Only the
     * confirmation copy is sent as the new password, which works because it must first equal
     * mNew_pwd.
     */
    private String mOld_pwd = "";
    private String mNew_pwd = "";
    private String mConfim_pwd = "";
    /**
     * Read from shared preferences at submit time rather than at startup, so a value stored after
     * the screen opened is still used.
     */
    private String id = "";

    @Override
    protected void initData() {

    }

    /**
     * Makes the top bar container visible and sets its title; the back and home buttons inside it
     * are handled in onClick.
     */
    @Override
    protected void initEvent() {
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rename_bluetooth_pwd;
    }

    /**
     * One click handler for the three bound buttons; any other view id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.activity_change_password_button_ok, R.id.top_base_home, R.id.top_base_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                this.finish();
                break;
            case R.id.top_base_home:
                // Starts vehicle selection and then finishes this screen, so it is not left on the
                // back stack behind it.
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            case R.id.activity_change_password_button_ok:
                getResetPwdInfo();
                break;
        }
    }

    private void getResetPwdInfo() {

        // TextUtils.isEmpty treats null and zero-length text as empty, so a field holding only
        // spaces passes this check and is sent unchanged.
        if (TextUtils.isEmpty(activityChangePasswordOldEt.getText()) || TextUtils.isEmpty(activityChangePasswordNewEt.getText()) || TextUtils.isEmpty(activityChangePasswordReNewEt.getText())) {
            Toast.makeText(this, R.string.intput_empty_error, Toast.LENGTH_SHORT).show();
        } else {
            id = MyApplication.preferences.getString("id", "");
            mOld_pwd = activityChangePasswordOldEt.getText().toString();
            mNew_pwd = activityChangePasswordNewEt.getText().toString();
            mConfim_pwd = activityChangePasswordReNewEt.getText().toString();
            // The new password and its confirmation must match exactly, case and whitespace
            // included. For example, "abc1" and "abc1 " differ, so the mismatch toast shows and no
            // network call is made.
            if (mNew_pwd.equals(mConfim_pwd)) {
                // The confirmation text is sent as the new password, and it equals mNew_pwd at
                // this point. The fixed string "resetPassword" goes in as the method argument of
                // the request.
                resetPWDPost(id, mOld_pwd, mConfim_pwd, "resetPassword");
            } else {
                Toast.makeText(this, R.string.both_pwd_consitent, Toast.LENGTH_SHORT).show();
            }


        }

    }

    /**
     * Retrofit's enqueue runs the call off the main thread and delivers the callbacks on Android's
     * main thread, which lets them show toasts and finish the activity.
     */
    private void resetPWDPost(String id, String oldPassword, String passowrd, String method) {
        NetLink netLink = MyApplication.getNetLink();
        Call<ChangePWDBean> call = netLink.changePassword(id, oldPassword, passowrd, method);
        call.enqueue(new Callback<ChangePWDBean>() {
            @Override
            public void onResponse(Call<ChangePWDBean> call, Response<ChangePWDBean> response) {
                // Logs "null" when Retrofit produced no body, as it does for a non-2xx reply.
                Log.i(TAG, "response----" + String.valueOf(response.body()));

                // With a null body nothing is shown to the user. The response's reason phrase must
                // also read exactly "OK" before the status field is looked at.
                if (response.body() != null) {
                    //success
                    if ("OK".equals(response.message())) {
                        ChangePWDBean changePWDBean = response.body();
                        String status = changePWDBean.getStatus();

                        // Status "0" shows the server's result text and closes the screen. Any
                        // status other than "0" or "1" falls through without a message.
                        if ("0".equals(status)) {
                            Toast.makeText(ChangePasswordActivity.this, changePWDBean.getResult(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if ("1".equals(status)) {
                            // The screen stays open so the user can change the inputs and submit
                            // again.
                            Toast.makeText(ChangePasswordActivity.this, "Reset Password fail!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePWDBean> call, Throwable t) {
                Log.e(TAG, "Throwable----" + t.getMessage());
                // Reached on network errors or when the response cannot be converted; the screen
                // stays open and shows the throwable's message.
                Toast.makeText(ChangePasswordActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
