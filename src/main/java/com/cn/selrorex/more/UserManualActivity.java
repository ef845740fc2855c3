/*
 * Shows the user manual screen with the shared header bar and two entries, each opening
 * ManualDetailActivity with a different type extra, while the header's back and home images leave
 * the screen. Its view fields are assigned by UserManualActivity_ViewBinding, which also sends all
 * four clicks to onClick.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

public class UserManualActivity extends BaseActivity {

  @BindView(R.id.top_base_framlayout) FrameLayout topBaseFramlayout;
  @BindView(R.id.top_base_back) ImageView topBaseBack;
  @BindView(R.id.top_base_title) TextView topBaseTitle;
  @BindView(R.id.top_base_home) ImageView topBaseHome;
  @BindView(R.id.user_t3) TextView user_t3;
  @BindView(R.id.user_t6) TextView user_t6;

  @Override protected void initEvent() {
    topBaseFramlayout.setVisibility(View.VISIBLE);
    topBaseTitle.setText(R.string.user_manual);
  }

  @Override protected void initData() {

  }

  @Override public int getLayoutId() {
    return R.layout.activity_user_manual;
  }

  @OnClick({
      R.id.top_base_back, R.id.top_base_home, R.id.user_t3, R.id.user_t6
  })
  public void onClick(View view) {
    // Dispatches on the clicked view's id. Home starts VehicleSelectActivity and then finishes, so
    // back from there does not return here. Each manual entry passes its number, 3 or 6, under the
    // key type and keeps this screen open to come back to.
    switch (view.getId()) {
      case R.id.top_base_back:
        finish();
        break;
      case R.id.top_base_home:
        startActivity(new Intent(this, VehicleSelectActivity.class));
        finish();
        break;
      case R.id.user_t3:
        startActivity(new Intent(this, ManualDetailActivity.class).putExtra("type", 3));
        break;
      case R.id.user_t6:
        startActivity(new Intent(this, ManualDetailActivity.class).putExtra("type", 6));
        break;
    }
  }

}
