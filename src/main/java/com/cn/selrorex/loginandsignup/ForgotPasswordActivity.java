/*
 * Lets a user ask for a password to be sent to an email address. A click on the reset button reads
 * the email field. If the field is not empty, it sends the address as an asynchronous Retrofit
 * call through the shared NetLink client. The reply callback may show a confirmation dialog, and a
 * transport failure shows a toast with the error text. The other bound view simply finishes the
 * screen, and initData and initEvent are empty, so all behaviour hangs off the click handler.
 */
package com.cn.selrorex.loginandsignup;

import android.app.Dialog;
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
import com.cn.selrorex.utils.NetLink;
import com.cn.selrorex.utils.baseUtils.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {
    private static final String TAG = "ForgotPasswordActivity";

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }
    @BindView(R.id.forgtot_pwd_iv_chacha)
    ImageView forgtotPwdIvChacha;
    @BindView(R.id.forgot_pwd_et_email)
    EditText forgotPwdEtEmail;
    @BindView(R.id.forgot_pwd_button_reset)
    Button forgotPwdButtonReset;


    /**
     * Holds the email from the latest reset click and is overwritten before each request.
     */
    private String mEmail = "";
    @OnClick({R.id.forgtot_pwd_iv_chacha, R.id.forgot_pwd_button_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgtot_pwd_iv_chacha:
                finish();
                break;
            case R.id.forgot_pwd_button_reset:
                mEmail = forgotPwdEtEmail.getText().toString();
                // An empty field sends nothing and shows no message, so a tap with no email is
                // ignored.
                if (!TextUtils.isEmpty(mEmail)) {
                    getPWDPost(mEmail);
                }
                break;
            default:
                break;
        }
    }
    private void getPWDPost(String email) {
        NetLink netLink = MyApplication.getNetLink();
        Call<ResponseBody> getPassword = netLink.getPassword(email);
        // On Android, Retrofit runs the request off the main thread and delivers both callbacks on
        // the main thread, so they can touch views and show toasts directly.
        getPassword.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i(TAG, "response----" + response.message());
                // Success is judged only by the HTTP reason phrase being "OK". The body is never
                // read, and any other phrase leaves the screen silent apart from the log. A screen
                // closed with the cross before the reply shows no dialog.
                if (response != null && response.message().equals("OK") && !isFinishing()) {
                    showConfirmDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached for network errors or a failure to build the request or read the reply.
                // HTTP error codes arrive in onResponse instead.
                Log.e(TAG, "Throwable----" + t.getMessage());
                Toast.makeText(ForgotPasswordActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void showConfirmDialog() {
        // A new dialog is built for each successful reply and is not kept, so repeated resets each
        // create their own.
        final Dialog confirmDialog = new Dialog(this, R.style.dialog_style);
        confirmDialog.setContentView(R.layout.dialog_new);
        ((TextView)confirmDialog.findViewById(R.id.diag_title)).setText("Password Sent");
        ((TextView)confirmDialog.findViewById(R.id.tv__text)).setText("Please check your email to retrieve your password.");
        confirmDialog.findViewById(R.id.blt_set_ok_fix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        // Touching outside does not dismiss it, leaving the layout's button or back as the way
        // out.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }
}
