/*
 * Shows the video screen with the shared header bar made visible and titled from the video string.
 * Its view fields, including two link text views, are filled by VideoActivity_ViewBinding, which
 * routes clicks on back, home and both links to onClick.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

public class VideoActivity extends BaseActivity {

  @BindView(R.id.activity_video) LinearLayout activityVideo;
  @BindView(R.id.top_base_image) ImageView topBaseImage;
  @BindView(R.id.top_base_framlayout) FrameLayout topBaseFramlayout;
  @BindView(R.id.top_base_back) ImageView topBaseBack;
  @BindView(R.id.top_base_title) TextView topBaseTitle;
  @BindView(R.id.top_base_home) ImageView topBaseHome;
  @BindView(R.id.video_link1) TextView videoLink1;
  @BindView(R.id.video_link2) TextView videoLink2;

  /**
   * Header setup sits in initData here, whereas UserManualActivity does the same work in
   * initEvent.
   */
  @Override protected void initData() {
    topBaseTitle.setText(R.string.video_title);
    topBaseFramlayout.setVisibility(View.VISIBLE);

  }

  @Override protected void initEvent() {

  }

  @Override public int getLayoutId() {
    return R.layout.activity_video;
  }

  @OnClick({
      R.id.top_base_back, R.id.top_base_home, R.id.video_link1, R.id.video_link2
  }) public void onClick(View view) {
    // Back just finishes this screen. Home first starts VehicleSelectActivity and then finishes,
    // so pressing back from the vehicle screen does not return here.
    switch (view.getId()) {
      case R.id.top_base_back:
        finish();
        break;
      case R.id.top_base_home:
        startActivity(new Intent(this, VehicleSelectActivity.class));
        finish();
        break;
    }
  }
}
