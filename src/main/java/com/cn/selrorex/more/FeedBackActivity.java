/*
 * Shows a feedback form with recipient, subject and description fields and hands a filled form to
 * an email app. Clicks on the back, home and send views arrive in onClick: back closes the screen,
 * home opens VehicleSelectActivity and closes this one, and send runs sendEmail. sendEmail reads
 * the three fields, checks them, and then either starts the mail intent or shows a toast. The
 * title bar is set up in initData, one of the BaseActivity hooks overridden here alongside
 * getLayoutId.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.net.Uri;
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

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

/**
 * 反馈界面
 */

public class FeedBackActivity extends BaseActivity {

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
    @BindView(R.id.feedback_emailto_et)
    EditText feedbackEmailtoEt;
    @BindView(R.id.feedback_subtitle_et)
    EditText feedbackSubtitleEt;
    @BindView(R.id.feedback_descrble_et)
    EditText feedbackDescrbleEt;
    @BindView(R.id.feedback_button_send)
    Button feedbackButtonSend;
    @BindView(R.id.activity_feed_back)
    LinearLayout activityFeedBack;
    /**
     * Last values read from the form. sendEmail overwrites all three on every send click, so
     * nothing relies on them between clicks.
     */
    private String mEmailAddress;
    private String mSubject;
    private String mDescribe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Makes the shared top bar visible and gives it the customer service title.
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.customer_service_title);
    }

    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.feedback_button_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                // Opens the vehicle selection screen and then finishes this one, so pressing back
                // there does not return to the form.
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            case R.id.feedback_button_send:
                sendEmail();
                break;
            default:
                break;
        }
    }

    private void sendEmail() {
        mEmailAddress = feedbackEmailtoEt.getText().toString();
        mSubject = feedbackSubtitleEt.getText().toString();
        mDescribe = feedbackDescrbleEt.getText().toString();

        // All three fields must be non-empty. TextUtils.isEmpty only checks for null or zero
        // length, so a field holding only spaces passes. Example: a filled address with an empty
        // subject gives the toast, and the screen stays open.
        if (!TextUtils.isEmpty(mEmailAddress) && !TextUtils.isEmpty(mSubject) && !TextUtils.isEmpty(mDescribe)) {

            // ACTION_SENDTO with a mailto URI limits the handlers to mail apps. The typed address
            // is appended unchanged, and the subject and body go in as extras.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            data.setData(Uri.parse("mailto:" + mEmailAddress));
            data.putExtra(Intent.EXTRA_SUBJECT, mSubject);
            data.putExtra(Intent.EXTRA_TEXT, mDescribe);
            startActivity(data);
            finish();
        } else {
            Toast.makeText(FeedBackActivity.this, "Can not be empty!", Toast.LENGTH_SHORT).show();
        }
    }

}
