/*
 * Shows a set of trip readings and returns the user's choice to the caller. initEvent reads the
 * BACK_INFO number from the launching intent. Tapping one of six readings puts that number back
 * into a reply intent, sets a result code from 2 to 7 and finishes, while the back arrow finishes
 * with no result set.
 */
package com.cn.selrorex.map;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;

public class StopActivity extends BaseActivity {
    private static final String BACK_INFO = "BACK_INFO";
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;

    @BindView(R.id.stop_top_speed)
    TextView stopTopSpeed;
    @BindView(R.id.stop_distance)
    TextView stopDistance;
    @BindView(R.id.stop_avg_speed)
    TextView stopAvgSpeed;
    @BindView(R.id.stop_remaining)
    TextView stopRemaining;
    @BindView(R.id.stop_current_speed)
    TextView stopCurrentSpeed;
    @BindView(R.id.stop_time)
    TextView stopTime;
    @BindView(R.id.stop_value)
    TextView stopValue;

    private Intent mapTravleIntent;
    /**
     * Stays -1 when the launching intent carries no BACK_INFO extra, and that -1 is then echoed
     * back.
     */
    private int requestCode = -1;
    /**
     * Reply intent reused by every setBackResult call; it is created in initEvent, so it is null
     * before that runs.
     */
    Intent intent;

    @Override
    protected void initData() {
        topBaseTitle.setText(R.string.stop_title);
        topBaseHome.setImageResource(R.mipmap.gps_travle);
    }

    @Override
    protected void initEvent() {
        intent = new Intent();
        mapTravleIntent = getIntent();
        if(mapTravleIntent != null){
            requestCode = mapTravleIntent.getIntExtra(BACK_INFO,-1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop;
    }

    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.stop_top_speed, R.id.stop_distance, R.id.stop_remaining, R.id.stop_avg_speed, R.id.stop_current_speed, R.id.stop_time})
    public void onClick(View view) {
        // Example: when the screen is launched with BACK_INFO 9, a tap on stop_distance returns
        // result code 3 with BACK_INFO 9 in the reply.
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.stop_top_speed:
                setBackResult(requestCode,2,intent);
                break;
            case R.id.stop_distance:
                setBackResult(requestCode,3,intent);
                break;
            case R.id.stop_avg_speed:
                setBackResult(requestCode,4,intent);
                break;
            case R.id.stop_remaining:
                setBackResult(requestCode,5,intent);
                break;
            case R.id.stop_current_speed:
                setBackResult(requestCode,6,intent);
                break;
            case R.id.stop_time:
                setBackResult(requestCode,7,intent);
                break;
        }
    }

    /**
     * The caller's activity result sees resultCode as the chosen reading and the BACK_INFO extra
     * as the number it sent.
     */
    private void setBackResult(int requestCode,int resultCode,Intent intent){
        intent.putExtra(BACK_INFO,requestCode);
        setResult(resultCode,intent);
        finish();
    }
}
