/*
 * Home screen for the ride feature: a Google map showing the user's own location, a value panel
 * fed by Bluetooth broadcasts from the vehicle, and a bottom tab bar. initData loads the unit
 * preference, registers mReceiver, builds and connects a GoogleApiClient, and asks for the map;
 * onDestroy unregisters the receiver and disconnects the client. An incoming data packet with
 * command 0xC9 updates one top value, either current speed or remaining range depending on the
 * type chosen through setSpeedRemainSelect, in miles or kilometres according to unit_state. The go
 * button opens MapActivity, and the tab and header buttons move to other screens.
 */
package com.cn.selrorex.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.bluetooth.SearchBluetoothActivity;
import com.cn.selrorex.more.MoreActivity;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bluetoothUtils.RegisterBluetoothService;
import com.cn.selrorex.vehicle.VehicleActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * The GoogleApiClient connection callbacks below have empty bodies, so connecting changes nothing
 * on this screen.
 */
public class EnjoyActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.enjoy_speed)
    TextView enjoySpeed;
    @BindView(R.id.enjoy_remaining)
    TextView enjoyRemaining;
    @BindView(R.id.enjoy_name_top)
    TextView enjoyNameTop;
    @BindView(R.id.enjoy_top_value)
    TextView enjoyTopValue;
    @BindView(R.id.enjoy_avg_value)
    TextView enjoyAvgValue;
    @BindView(R.id.enjoy_name_avg_time)
    TextView enjoyNameAvgTime;
    @BindView(R.id.enjoy_button_go)
    Button enjoyButtonGo;
    @BindView(R.id.bottom_action_rg)
    RadioGroup bottomActionRg;
    @BindView(R.id.bottom_action_vehicle)
    RadioButton bottomActionVehicle;
    @BindView(R.id.bottom_action_enjoy)
    RadioButton bottomActionEnjoy;
    @BindView(R.id.bottom_action_more)
    RadioButton bottomActionMore;

    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private static final String TAG = "EnjoyActivity";
    /**
     * 0 shows current speed in enjoyTopValue and 1 shows remaining range; setSpeedRemainSelect
     * sets it and mReceiver reads it on each packet.
     */
    private int type = 0;
    private LocationManager mLocationManager;
    private GoogleApiClient mGoogleApiClient;
    private Criteria criteria;
    /**
     * Empty until initData reads the preference; while it is empty the kilometre labels and
     * formulas apply, since only unit_state_mph selects miles.
     */
    private String unit_state = "";

    @Override
    protected void initData() {
        unit_state = MyApplication.preferences.getString("unit_state", "unit_state_mph");

        // mReceiver already exists at this point because it is a field initializer; onDestroy
        // unregisters it.
        RegisterBluetoothService.registerService(this, mReceiver);

        // 定位服务
        initMyLocation();

        // The fragment calls onMapReady once the map is ready, and the location permission is
        // checked there.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.travle_map);
        mapFragment.getMapAsync(this);

        // initMyLocation must run before this line, because it creates mGoogleApiClient.
        mGoogleApiClient.connect();
    }

    /**
     * Builds the client for the Play services location API with this activity as both the
     * connection and the failure listener; it is not connected here.
     */
    private void initMyLocation() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        mGoogleApiClient = new GoogleApiClient.Builder(EnjoyActivity.this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(EnjoyActivity.this)
                .addOnConnectionFailedListener(EnjoyActivity.this)
                .build();
    }

    @Override
    protected void initEvent() {
        topBaseTitle.setText(R.string.activity);

        // The left header button starts with the disconnected Bluetooth icon; mReceiver swaps it
        // when data arrives or the link drops.
        topBaseBack.setImageResource(R.mipmap.vehicle_bluetooth_unchoose);
        topBaseHome.setImageResource(R.mipmap.enjoy_activities);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume resets the tab bar to this screen's tab and the panel to current speed.
        setActionSelect(1);
        setSpeedRemainSelect(0);
    }

    // 处理接收到的连接设备后的  返回の代码
    @SuppressLint("NewApi")
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The connected, code-ok and password actions are accepted with no effect; only
            // disconnect and data broadcasts change the screen.
            final String action = intent.getAction();
            if (LFBluetootService.ACTION_GATT_CONNECTED.equals(action)
                    || LFBluetootService.ACTION_BLE_CODE_OK.equals(action)) {

            } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action)) {
                //界面设置 为 未连接设备

                topBaseBack.setImageResource(R.mipmap.vehicle_bluetooth_unchoose);
            } else if (LFBluetootService.ACTION_DATA_AVAILABLE.equals(action)) {
                byte[] resultValue = intent.getByteArrayExtra(LFBluetootService.EXTRA_DATA);

                // 平衡车蓝牙图标 为连接上
                topBaseBack.setImageResource(R.mipmap.vehicle_bluetooth_choose);
                // Only a 6-byte frame that starts with 0xFE and ends with 0xEF is parsed; any
                // other frame still sets the connected icon above but changes no value, and & 0xFF
                // reads each signed byte as 0 to 255.
                if (resultValue.length == 6 && (resultValue[0] & 0xFF) == 0xFE && (resultValue[5] & 0xFF) == 0xEF) {
                    int command = resultValue[1] & 0xFF;
                    int percent = resultValue[2] & 0xFF;
                    int speed = resultValue[3] & 0xFF;
                    byte[]  byteVni = new byte[]{resultValue[2],resultValue[3]};
                    int dataSpeed = ((byteVni[0]  & 0xFF)<<8)| (byteVni[1] & 0xFF);

                    String battery_surplus = Integer.toHexString(percent);
                    if (battery_surplus.length() < 2) {
                        battery_surplus = "0" + battery_surplus;
                    }
                    String battery_speedValue = Integer.toHexString(speed);

                    if (battery_speedValue.length() < 2) {
                        battery_speedValue = "0" + battery_speedValue;
                    }

                    // Only command 0xC9 updates the panel; every other command is ignored.
                    switch (command) {
                        case 0xC9:
                            // 剩余寿命：
                            if (percent <= 5) {
                                percent = 0;
                            } else if (percent > 100) {
                                percent = 100;
                            }
                            if(unit_state.equals("unit_state_mph")){
                                // 速度单位和里程单位 都是 mph
                                float num_ten=(float) ((speed/10.0f)*0.6213712);
                                // The type chosen by the panel toggles decides which value fills
                                // enjoyTopValue; mph range for percent 50 is 0.5 × 0.6213712 × 20
                                // ≈ 6.21, shown as "6.2".
                                if (type == 0) {
                                    // 顶部显示 当前速度的 大小值
                                    enjoyTopValue.setText(String.format("%.1f",num_ten));
                                } else {
                                    // 显示剩余里程 保留一位小数 满电可以行驶 20km，换算为英里
                                    enjoyTopValue.setText(String.format("%.1f",(percent*0.01)*0.6213712*20.0 ));
                                }
                            }else{
                                // Kilometre mode shows the tenths value unchanged, so raw 125
                                // shows "12.5"; range is a share of 20 km, so percent 50 gives
                                // "10.0".
                                float num_ten=(speed/10.0f )* 1;
                                if (type == 0) {
                                    // 顶部显示 当前速度的 大小值
                                    enjoyTopValue.setText(String.format("%.1f",num_ten ));
                                } else {
                                    // 显示剩余里程 保留一位小数 满电可以行驶 20km
                                    enjoyTopValue.setText(String.format("%.1f",(percent*0.01)*20.0 ));
                                }
                            }


                            break;
                    }
                }
            } else if (LFBluetootService.ACTION_BLE_REQUEST_PASSWORD.equals(action)) {

            } else if (LFBluetootService.ACTION_BLE_REQUEST_PASSWORD_AGAIN.equals(action)) {

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData; the client connected there is disconnected on
        // the next line.
        unregisterReceiver(mReceiver);
        mGoogleApiClient.disconnect();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enjoy;
    }

    /**
     * Buttons that finish this activity replace it with the target screen, while go and the header
     * home button keep it underneath for Back.
     */
    @OnClick({R.id.enjoy_remaining, R.id.enjoy_speed, R.id.enjoy_button_go, R.id.bottom_action_vehicle, R.id.bottom_action_enjoy, R.id.bottom_action_more, R.id.top_base_back, R.id.top_base_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enjoy_speed:
                setSpeedRemainSelect(0);
                break;
            case R.id.enjoy_remaining:
                setSpeedRemainSelect(1);
                break;
            case R.id.enjoy_button_go:

                startActivity(new Intent(EnjoyActivity.this, MapActivity.class));

                break;
            case R.id.bottom_action_vehicle:
                setActionSelect(0);
                startActivity(new Intent(EnjoyActivity.this, VehicleActivity.class));
                finish();
                break;
            case R.id.bottom_action_enjoy:
                setActionSelect(1);
                break;
            case R.id.bottom_action_more:
                setActionSelect(2);
                startActivity(new Intent(EnjoyActivity.this, MoreActivity.class));
                finish();
                break;
            case R.id.top_base_back:
                startActivity(new Intent(EnjoyActivity.this, SearchBluetoothActivity.class));
                finish();
                break;
            case R.id.top_base_home:
                startActivity(new Intent(EnjoyActivity.this, ActivitiesAcvitity.class));
                break;
        }
    }

    /**
     * Marks exactly one bottom tab selected; an index other than 0, 1 or 2 clears all three.
     */
    private void setActionSelect(int i) {
        bottomActionVehicle.setSelected(i == 0);
        bottomActionEnjoy.setSelected(1 == i);
        bottomActionMore.setSelected(2 == i);
    }

    /**
     * Sets the selection of the two panel toggles plus the type and label that mReceiver uses; an
     * index other than 0 or 1 only clears both toggles and leaves type unchanged.
     */
    private void setSpeedRemainSelect(int i) {
        enjoySpeed.setSelected(i == 0);
        enjoyRemaining.setSelected(1 == i);
        if (i == 0) { // 当前的时速
            type = 0; // 速度的计算方式
            if(unit_state.equals("unit_state_mph")){
                enjoyNameTop.setText(R.string.speed_mph);
            }else{
                enjoyNameTop.setText(R.string.speed_kph);
            }
        } else if (i == 1) {
            type = 1; // 剩余寿命的算法
            if(unit_state.equals("unit_state_mph")){
                enjoyNameTop.setText(R.string.remaining_life_mile);
            }else{
                enjoyNameTop.setText(R.string.remaining_life_km);
            }
        }
    }

    /**
     * Annotated for API 23 because requestPermissions is called on the activity directly.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override

    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Request code 1 matches the check in onRequestPermissionsResult.
        int checkPermission = ContextCompat.checkSelfPermission(EnjoyActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // 定位权限:
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            Log.d(TAG, "申请权限！--onClick");
        } else {
            // 如果已经有权限,地址栏一进来就是 位置信息
            if (mMap != null) {
                Log.d(TAG, "有权限--onClick");
                checkPermission();
                mMap.setMyLocationEnabled(true);  // 进入定位到自己当前的位置,以及 位置按钮
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);//允许地图手势
                //定位条件
                criteria = new Criteria();
                // 设置定位的精确度
                criteria.setAccuracy(Criteria.ACCURACY_FINE);

                // 设置是否需要海拔信息
                criteria.setAltitudeRequired(false);

                // 设置是否需要得到方向信息
                criteria.setBearingRequired(false);

                // 告诉我们是否需要收取资费
                criteria.setCostAllowed(false);

                // 设置电池信息的要求
                criteria.setPowerRequirement(Criteria.POWER_LOW);

                // 设置最大的放大值
                mMap.setMaxZoomPreference(20);//设置最大的缩放
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "requestCode=" + requestCode);
        // On grant, turns on the my-location layer, its button and gestures on the map stored by
        // onMapReady; a null mMap means the map never became ready, and nothing is done.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mMap != null) {
                    checkPermission();

                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);
                    mMap.getUiSettings().setAllGesturesEnabled(true);//允许地图手势
                }
            } else {
                Log.d(TAG, "权限被拒绝--onRequestPermissionsResult");
            }

        }
    }

    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(EnjoyActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(EnjoyActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
