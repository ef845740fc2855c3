/*
 * Shows speed, distance and travel-time readouts with a lock button and a pause button. The
 * @BindView fields are filled by ButterKnife from the views with matching ids in the layout
 * returned by getLayoutId. Clicks on the four annotated ids all go to onClick, where the back
 * arrow finishes the activity.
 */
package com.cn.selrorex.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;

public class StartActivity extends BaseActivity {
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.start_speed_value)
    TextView startSpeedValue;
    @BindView(R.id.start_speed_name)
    TextView startSpeedName;
    @BindView(R.id.start_distance_value)
    TextView startDistanceValue;
    @BindView(R.id.start_distance_name)
    TextView startDistanceName;
    @BindView(R.id.start_ib_lock)
    ImageButton startIbLock;
    @BindView(R.id.start_travel_time_value)
    TextView startTravelTimeValue;
    @BindView(R.id.start_travel_time_name)
    TextView startTravelTimeName;
    @BindView(R.id.start_button_pause)
    Button startButtonPause;
    @BindView(R.id.activity_start)
    LinearLayout activityStart;

    @Override
    protected void initEvent() {

    }

    /**
     * This layout must contain every required id bound above, or ButterKnife's binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        // topBaseTitle must already be bound when initData runs.
        topBaseTitle.setText(R.string.activity);

    }

    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.start_ib_lock, R.id.start_button_pause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                break;
            case R.id.start_ib_lock:
                break;
            case R.id.start_button_pause:
                break;
        }
    }
}
