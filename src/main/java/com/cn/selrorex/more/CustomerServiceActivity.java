/*
 * Customer support screen with two actions: a direct phone call to a number fixed in code, and a
 * link to the feedback screen. Placing a call needs the CALL_PHONE runtime permission, so a tap
 * first checks it and then either dials at once or asks for it. The answer comes back in
 * onRequestPermissionsResult under request code 1, which dials when granted and shows a toast
 * otherwise. Back closes the screen, and Home opens vehicle selection and closes this one.
 */
package com.cn.selrorex.more;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

/**
 * 客服
 */
public class CustomerServiceActivity extends BaseActivity {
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
    @BindView(R.id.customer_service_call)
    TextView customerServiceCall;
    @BindView(R.id.customer_service_email)
    TextView customerServiceEmail;
    @BindView(R.id.activity_customer_service)
    LinearLayout activityCustomerService;
    /**
     * 权限请求标识码
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void initData() {
        // Shows the top bar container and sets the support title.
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.customer_service_title);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    /**
     * Handles all four clickable views; each case either leaves the screen, opens another one, or
     * starts the call flow.
     */
    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.customer_service_call, R.id.customer_service_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                this.finish();
                break;
            case R.id.top_base_home:
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            case R.id.customer_service_call:
                // When the permission is missing, this tap only sends the request; the call is
                // then placed from the permission callback, not here.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //不提示,再次请求权限回调这个方法
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

                } else {
                    // The permission is already held, so dial immediately.
                    callPhone();

                }
                break;
            case R.id.customer_service_email:
                // The email entry opens the in-app feedback screen rather than an email client,
                // and this screen stays on the back stack.
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }

    /**
     * 拨打电话（直接拨打）
     */
    public void callPhone() {
        // ACTION_CALL dials without a confirmation step in the dialer, which is why CALL_PHONE is
        // required.
        Intent intent = new Intent(Intent.ACTION_CALL);

        Uri data = Uri.parse("tel:+15555550100");

        intent.setData(data);
        // Checked again because callPhone is public and reached from two paths. Without the
        // permission it returns without starting anything, so ACTION_CALL is never started
        // unpermitted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        startActivity(intent);
    }

    /**
     * 权限请求结果处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Dispatches on the request code passed to requestPermissions; only code 1 is handled
        // here.
        switch (requestCode) {
            //拨打电话
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // The length is checked before reading element 0 because the result array can be
                // empty when the permission dialog is cancelled. In that case length 0 leads to
                // the denial toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;

            // Request codes other than 1 are passed on to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }
}
