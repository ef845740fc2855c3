/*
 * Lets the user change the password kept for the currently connected Bluetooth device. initData
 * asks the LFBluetootService singleton for the connected address and reads the saved password
 * stored under that address in the application preferences. The OK click checks the three entry
 * fields against each other and against that saved value, then sends an SC+ command carrying the
 * new password through the service. The back button closes the screen, and the home button opens
 * the vehicle selection screen first.
 */
package com.cn.selrorex.vehicle;

import android.content.Intent;
import android.text.TextUtils;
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
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.baseUtils.BaseActivity;

public class RenameBluetoothPwdActivity extends BaseActivity {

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
    EditText activityRenameBluetoothPwdOldEt;
    @BindView(R.id.activity_change_password_new_et)
    EditText activityRenameBluetoothPwdNewEt;
    @BindView(R.id.activity_change_password_re_new_et)
    EditText activityRenameBluetoothPwdReNewEt;
    @BindView(R.id.activity_change_password_button_ok)
    Button activityRenameBluetoothPwdButtonOk;
    @BindView(R.id.activity_rename_bluetooth_pwd)
    LinearLayout activityRenameBluetoothPwd;
    /**
     * Singleton service used both to read the connected address and to send the change command.
     */
    LFBluetootService lfBluetootService;
    private String connectedAddress;
    private String save_pwd ;
    private String old_pwd;
    private String new_pwd;
    private String renew_pwd;

    @Override
    protected void initData() {
        lfBluetootService = LFBluetootService.getInstent();
        connectedAddress = lfBluetootService.getConnectedAddress();
        if (connectedAddress != null) {
            // The preference key is the device address itself, with an empty string when nothing
            // is stored. With no connected device save_pwd stays null, so the old-password check
            // in sendRePwd can never match and the old-password error is shown.
            save_pwd = MyApplication.preferences.getString(connectedAddress, "");
        }
    }

    @Override
    protected void initEvent() {
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rename_bluetooth_pwd;
    }

    @OnClick({R.id.top_base_back, R.id.activity_change_password_button_ok, R.id.top_base_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:// Back
                finish();
                break;
            case R.id.top_base_home:
                // Opens vehicle selection and finishes this screen so it does not stay on the back
                // stack.
                startActivity(new Intent(RenameBluetoothPwdActivity.this, VehicleSelectActivity.class));
                finish();
                break;
            case R.id.activity_change_password_button_ok:
                sendRePwd();
                break;
        }
    }

    /**
     * Checks run in order: all three fields non-empty, then new equals its repeat, then old equals
     * save_pwd. The first failing check shows its toast and nothing is sent. Example: with
     * save_pwd 1234, old 1234 and new and repeat both 5678, this sends SC+5678.
     */
    private void sendRePwd() {
        if (!TextUtils.isEmpty(activityRenameBluetoothPwdOldEt.getText()) && !TextUtils.isEmpty(activityRenameBluetoothPwdNewEt.getText())
                && !TextUtils.isEmpty(activityRenameBluetoothPwdReNewEt.getText())) {
            old_pwd = activityRenameBluetoothPwdOldEt.getText().toString();
            new_pwd = activityRenameBluetoothPwdNewEt.getText().toString();
            renew_pwd = activityRenameBluetoothPwdReNewEt.getText().toString();
            if (new_pwd.equals(renew_pwd)) {
                if(old_pwd .equals(save_pwd)){
                    lfBluetootService.sendString("SC+" + new_pwd);
                    // Only this screen's copy changes, so a second change during the same visit
                    // must give the new password as the old one.
                    save_pwd = new_pwd;
                }else {
                    Toast.makeText(this, R.string.old_pwd_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.both_pwd_consitent, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.empty_pwd, Toast.LENGTH_SHORT).show();
        }
    }
}
