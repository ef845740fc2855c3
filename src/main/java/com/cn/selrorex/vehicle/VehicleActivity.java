/*
 * Drives the vehicle dashboard from Bluetooth broadcasts sent by LFBluetootService, turning device
 * packets into the speed gauge, battery icon, temperature, mileage and standby state. initData
 * inflates the info and warning popups, binds the info holder and registers the receiver. onResume
 * loads the unit preference, which the packet parser reads through kmToUnit, unit_state and the
 * unit strings. The first data packet after a connect requests the device id; the text reply sets
 * the title and stored vehicle type, while fixed-length frames that start with 0xFE and end with
 * 0xEF carry the readings. Taps open other screens or send a standby command to the device.
 */
package com.cn.selrorex.vehicle;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.BytesUtils;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.bluetooth.SearchBluetoothActivity;
import com.cn.selrorex.map.EnjoyActivity;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;
import com.cn.selrorex.utils.viewUtils.CircleView;

import java.io.UnsupportedEncodingException;

public class VehicleActivity extends BaseActivity {
    @BindView(R.id.vehicle_jindu)
    ImageView vehicleJindu;
    @BindView(R.id.vehicle_zhizhen)
    ImageView vehicleZhizhen;
    @BindView(R.id.vehicle_bottom_bar_rb_standby)
    TextView vehicleBottomBarRbStandby;
    @BindView(R.id.vehicle_bottom_bar_rb_mode)
    TextView vehicleBottomBarRbMode;
    @BindView(R.id.vehicle_bottom_bar_rb_setting)
    TextView vehicleBottomBarRbSetting;
    @BindView(R.id.vehicle_bottom_bar_rg)
    LinearLayout radioGroup;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_image)
    ImageView topBaseImage;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.circleview_speed)
    CircleView circleviewSpeed;
    @BindView(R.id.vehicle_activity_button_info)
    Button vehicleActivityButtonInfo;
    @BindView(R.id.vehicle_activity_iv_image)
    ImageView vehicleActivityIvImage;
    @BindView(R.id.vehicle_activity_iv_mabiao)
    ImageView vehicleActivityIvMabiao;
    @BindView(R.id.vehicle_activity_iv_power)
    ImageView vehicleActivityIvPower;
    @BindView(R.id.vehicle_activity_text_speed)
    TextView vehicleActivityTextSpeed;
    @BindView(R.id.vehicle_activity_text_speed_unit)
    TextView vehicleActivityTextSpeedUnit;
    @BindView(R.id.vehicle_activity_gps_travle)
    ImageView vehicle_activity_gps_travle;
    @BindView(R.id.vehicle_activity_iv_power_text)
    TextView vehicle_activity_iv_power_text;

    /**
     * The circle view's own params object; initSpeedView resizes it to vehicleJindu's measured
     * size plus 2 px each way.
     */
    private ViewGroup.LayoutParams layoutParams;
    private int height;
    private int width;
    private static final String TAG = "VehicleActivity";
    /**
     * Changed only by received 199 packets; the standby button reads it to choose which command to
     * send.
     */
    private boolean isStandby;//是否为待机模式，默认不是



    private void setUi() {


    }

    private View warningPopuView;
    private View infoPopupView;

    @Override
    protected void initData() {
        initSpeedView();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent so they can later be placed in a popup window; the info view
        // is inflated once and reused for every popup show and every packet update.
        warningPopuView = inflater.inflate(R.layout.view_vehicle_warning, null);
        infoPopupView = inflater.inflate(R.layout.view_vehicle_info, null);
        // The receiver writes these fields even while the popup is hidden, so the popup shows
        // current values whenever it opens.
        infoViewHolder = new InfoViewHolder(infoPopupView);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter the activity finishes before registering the receiver, leaving
        // preferences and lfBluetootService null; onDestroy uses the same null check to skip
        // unregistering.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, R.string.no_bt_device, Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            // Shared application preferences, read in onResume for the unit and written and read
            // in the receiver for Vehicle_type and isDialog.
            preferences = MyApplication.preferences;
            // The service is obtained as a shared instance; this activity never creates or
            // releases it.
            lfBluetootService = LFBluetootService.getInstent();
        }


        // Only actions added here reach onReceive. Some of them, such as the scan and password
        // requests, match no branch there and are ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(LFBluetootService.ACTION_GATT_CONNECTED);
        filter.addAction(LFBluetootService.ACTION_GATT_DISCONNECTED);
        filter.addAction(LFBluetootService.ACTION_START_SCAN);
        filter.addAction(LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(LFBluetootService.ACTION_BLE_REQUEST_PASSWORD);
        filter.addAction(LFBluetootService.ACTION_DATA_AVAILABLE);
        filter.addAction(LFBluetootService.ACTION_BLE_REQUEST_PASSWORD_AGAIN);
        filter.addAction(LFBluetootService.ACTION_BLE_CODE_OK);
        this.registerReceiver(this.mReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //没有蓝牙设备时接收器未注册
        if (mBluetoothAdapter != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void initEvent() {
        // Default title until an id reply sets a model-specific one; setDefautView restores this
        // same title on disconnect.
        topBaseTitle.setText(R.string.t3_name);
        topBaseBack.setImageResource(R.mipmap.vehicle_bluetooth_unchoose);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a unit change made on another screen applies on return. A
        // missing key means mph. An unknown value keeps the previous kmToUnit, speed_unit and
        // mileage_unit.
        unit_state = preferences.getString("unit_state", "unit_state_mph");
        if (unit_state.equals("unit_state_mph")) {
            // Miles per kilometre. Every speed and distance the device sends is in kph or km and
            // is multiplied by this.
            kmToUnit = 0.6213712;
            vehicleActivityTextSpeedUnit.setText(getString(R.string.speed_unit_mph));
            speed_unit = getString(R.string.speed_unit_mph);
            mileage_unit = getString(R.string.mileage_unit_mi);
        } else if (unit_state.equals("unit_state_kph")) {
            kmToUnit = 1.0;
            vehicleActivityTextSpeedUnit.setText(getString(R.string.speed_unit_kph));
            speed_unit = getString(R.string.speed_unit_kph);
            mileage_unit = getString(R.string.mileage_unit_km);

        }
    }

    //初始化速度盘指针View
    public void initSpeedView() {
        // UNSPECIFIED specs let the image report its natural size before any layout pass has run.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        vehicleJindu.measure(w, h);
        height = vehicleJindu.getMeasuredHeight();
        width = vehicleJindu.getMeasuredWidth();
        layoutParams = circleviewSpeed.getLayoutParams();
        // The params object is changed in place with no setLayoutParams call, making the circle 2
        // px wider and taller than the image.
        layoutParams.width = width + 2;
        layoutParams.height = height + 2;
        // Progress is measured against 360, and the speed code sets it to 300 minus a speed-scaled
        // amount, so higher speeds give lower progress.
        circleviewSpeed.setMax(360);
    }


    @OnClick({R.id.vehicle_activity_gps_travle, R.id.vehicle_activity_button_info, R.id.top_base_back, R.id.top_base_home, R.id.vehicle_bottom_bar_rb_standby, R.id.vehicle_bottom_bar_rb_setting, R.id.vehicle_bottom_bar_rb_mode})
    public void onClick(View view) {
        // Only opens screens, shows the popup or sends a command; the button selection states are
        // updated by the receiver, not here.
        switch (view.getId()) {
            case R.id.vehicle_activity_gps_travle:
                startActivity(new Intent(this, EnjoyActivity.class));
                break;
            case R.id.vehicle_activity_button_info://车子信息
                // Prepares the shared popup with the info view. It is shown, and the background
                // dimmed, only when not already visible, so a repeat tap does not dim the
                // background twice.
                PopuWindowUitls.showWarningPopWindow(infoPopupView, this, 0.5, 0.5, true);
                if (!PopuWindowUitls.mPopupWindow.isShowing()) {
                    //设置背景灰色显示
                    PopuWindowUitls.BackgroudAlpha(0.3f, VehicleActivity.this);
                    PopuWindowUitls.mPopupWindow.showAtLocation(activityMain, Gravity.CENTER, 0, 10);
                }
                break;

            case R.id.top_base_back://蓝牙
                startActivity(new Intent(this, SearchBluetoothActivity.class));
                break;
            case R.id.top_base_home://首页车子选择界面
                startActivity(new Intent(this, VehicleSelectActivity.class));
                break;
            case R.id.vehicle_bottom_bar_rb_standby://待机模式
                // Sends one of two fixed commands, chosen by the last standby state the device
                // reported. The button's selected state is not changed here; it waits for the next
                // 199 packet.
                if (isStandby) {
                    Log.i("ttttttt", "FE0E000DEF");
                    lfBluetootService.sendHexString("FE0E000DEF");
                } else {
                    Log.i("ttttttt", "FE0E010CEF");
                    lfBluetootService.sendHexString("FE0E010CEF");
                }
                break;
            case R.id.vehicle_bottom_bar_rb_setting://设置模式
                // vehicle_type is "T3" until an id reply updates it.
                startActivity(new Intent(this, SettingActivity.class).putExtra("vehicle_type", vehicle_type));
                break;

            case R.id.vehicle_bottom_bar_rb_mode://模式
                startActivity(new Intent(this, ModeActivity.class));
                break;

        }
    }

    private void setRadioButtonSelect(int i) {

        vehicleBottomBarRbStandby.setSelected(i == 0);
        vehicleBottomBarRbSetting.setSelected(1 == i);
        vehicleBottomBarRbMode.setSelected(2 == i);
    }


    /**
     * Holds the info popup's value fields, which the receiver and setDefautView write directly;
     * the Unbinder returned by ButterKnife.bind is discarded, so these fields are never cleared.
     */
    class InfoViewHolder {
        @BindView(R.id.vehicle_info_speed_value)
        TextView vehicleInfoSpeedValue;
        @BindView(R.id.vehicle_info_power_value)
        TextView vehicleInfoPowerValue;
        @BindView(R.id.vehicle_info_odo_value)
        TextView vehicleInfoOdoValue;
        @BindView(R.id.vehicle_info_trip_value)
        TextView vehicleInfoTripValue;
        @BindView(R.id.vehicle_info_battery_value)
        TextView vehicleInfoBatteryValue;


        InfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private InfoViewHolder infoViewHolder;

    //蓝牙连接相关操作
    private BluetoothAdapter mBluetoothAdapter = null;
    LFBluetootService lfBluetootService;
    private SharedPreferences preferences;
    private String unit_state;//mph //kph
    /**
     * Stays 1.0, meaning kph and km, until onResume reads the preference.
     */
    private double kmToUnit = 1.0;
    private String speed_unit;
    private String mileage_unit;
    /**
     * False until the first data packet after a connect, and reset by the disconnect broadcast so
     * the next connection requests the id again.
     */
    private boolean isConnect = false;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.i("ttttttt", "FE0E000DEF");
                    lfBluetootService.sendHexString("FE0E000DEF");
                    mHandler.sendEmptyMessageDelayed(3, 300);
                    break;

                case 2:
                    lfBluetootService.sendHexString("FE0E010CEF");
                    Log.i("ttttttt", "FE0E010CEF");
                    mHandler.sendEmptyMessageDelayed(4, 300);
                    break;

                case 3:
                    lfBluetootService.sendHexString("FE0E000DEF");
                    Log.i("ttttttt", "FE0E000DEF");
                    break;
                case 4:
                    lfBluetootService.sendHexString("FE0E010CEF");
                    Log.i("ttttttt", "FE0E010CEF");
                    break;
            }

            return false;
        }
    });
    /**
     * Last temperature in Celsius from a 19-byte frame; it keeps its previous value when the raw
     * byte falls outside the accepted ranges.
     */
    private int wen_du;
    /**
     * Default before any id reply; passed to SettingActivity.
     */
    private String vehicle_type = "T3";

    @SuppressLint("NewApi")
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //蓝牙配对成功或失败的广播
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // The default of -1 matches no case, so an intent without the extra is ignored.
                int connectState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (connectState) {
                    case BluetoothDevice.BOND_NONE:
                        Log.e(TAG, "BluetoothDevice not bonded");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.e(TAG, "BluetoothDevice bonded");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.e(TAG, "BluetoothDevice bonding");
                        break;
                }
            }
            else if (LFBluetootService.ACTION_GATT_CONNECTED.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_CONNECTED);
            }
            else if (LFBluetootService.ACTION_BLE_CODE_OK.equals(action))//连接成功的广播
            {
                Log.d(TAG, LFBluetootService.ACTION_BLE_CODE_OK);
                Toast.makeText(VehicleActivity.this, "Connected", Toast.LENGTH_SHORT).show();

            } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action))//蓝牙连接断开的广播
            {
                Log.d(TAG, LFBluetootService.ACTION_GATT_DISCONNECTED);
                Toast.makeText(VehicleActivity.this, "Disconnected", Toast.LENGTH_SHORT).show();
                // Views are reset and isConnect cleared, so the next data packet calls
                // setConnectImage and sends a fresh id request.
                setDefautView();
                isConnect = false;

            } else if (LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);
            } else if (LFBluetootService.ACTION_DATA_AVAILABLE.equals(action))//接收到数据的广播
            {
                Log.d(TAG, LFBluetootService.ACTION_DATA_AVAILABLE);
                byte[] data = intent.getByteArrayExtra(LFBluetootService.EXTRA_DATA);
                //连接成功显示蓝牙图标
                if (isConnect == false) {
                    // Only the first packet of a connection requests the id; the reply arrives
                    // later as another data packet and is matched below.
                    lfBluetootService.sendString("GETDEVID");
                    setConnectImage();
                    isConnect = true;
                }
                try {
                    //获取字符串，确定车子信号
                    String readmessage = new String(data, "gbk");
                    // Several ids share the stored type T580, and only the title differs between
                    // them. vehicle_type, which is passed to settings, follows the stored type on
                    // each id packet and is not reset on disconnect.
                    if (readmessage.equals("imoogoo-grp01")) {
                        topBaseTitle.setText(R.string.t3_name);
                        // commit() writes synchronously, so the stored type is already in place
                        // when the prefix check below reads it back.
                        preferences.edit().putString("Vehicle_type", "T3").commit();
                    } else if (readmessage.equals("imoogoo-grp02") || readmessage.equals("imoogoo-grp580")) {
                        topBaseTitle.setText(R.string.t5_name);
                        preferences.edit().putString("Vehicle_type", "T580").commit();
                    } else if (readmessage.equals("imoogoo-grp588")) {
                        topBaseTitle.setText(R.string.t588_name);
                        preferences.edit().putString("Vehicle_type", "T580").commit();
                    } else if (readmessage.equals("imoogoo-grp882")) {
                        topBaseTitle.setText(R.string.t882_name);
                        preferences.edit().putString("Vehicle_type", "T580").commit();
                    } else if (readmessage.equals("imoogoo-grp500")) {
                        topBaseTitle.setText(R.string.t500_name);
                        preferences.edit().putString("Vehicle_type", "T500").commit();
                    } else if (readmessage.equals("imoogoo-grp380")) {
                        topBaseTitle.setText(R.string.t380_name);
                        preferences.edit().putString("Vehicle_type", "T580").commit();
                    } else if (readmessage.equals("imoogoo-grp03")) {
                        topBaseTitle.setText(R.string.t6_name);
                        preferences.edit().putString("Vehicle_type", "T6").commit();
                        vehicle_type = "T6";
                        boolean isT6 = preferences.getBoolean("isT6", true);
                        // isDialog defaults to true, and showDialogT6 stores false, so once shown
                        // the dialog is skipped on later T6 replies.
                        boolean isShow = preferences.getBoolean("isDialog", true);
                        if (isShow)
                            showDialogT6();
                    }
                    // Runs for any text containing the id prefix, unknown ids included; these
                    // reuse whatever type was stored earlier. The mode button is hidden only for
                    // the 882 id and shown again for any other.
                    if (readmessage.contains("imoogoo-grp")) {
                        vehicle_type = preferences.getString("Vehicle_type", vehicle_type);
                        if (readmessage.equals("imoogoo-grp882")) {
                            vehicleBottomBarRbMode.setVisibility(View.GONE);
                        } else {
                            vehicleBottomBarRbMode.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                //解析电池信息
                Log.i(TAG, "==readMessage=" + BytesUtils.BytesToString(data));
                // Nineteen-byte frames carry a temperature at index 10 as a signed byte. Values
                // 0..50 are used as they are, 236..255 map to -20..-1, and anything else keeps the
                // previous wen_du.
                if (data.length == 19 &&
                        (data[0] & 0xFF) == 254 &&
                        (data[18] & 0xFF) == 239) {

                    int iWenDu = data[10] & 0xFF;
                    if (iWenDu <= 50) {
                        wen_du = iWenDu;
                    } else if (iWenDu >= 236) {
                        wen_du = iWenDu - 256;
                    }
                    // Integer division truncates toward zero. Raw 240 is -16 C, -144/5 = -28, +32
                    // gives 4 F; raw 25 gives 225/5 + 32 = 77 F.
                    int t6DuF = wen_du * 9 / 5 + 32;
                    infoViewHolder.vehicleInfoBatteryValue.setText(t6DuF + " F");
                }

                // Six-byte frames: byte 1 selects the command and bytes 2 and 3 carry its value.
                // Because the lengths differ, a packet never takes both this branch and the
                // 19-byte one.
                if (data.length == 6 && (data[0] & 0xFF) == 254 &&
                        (data[5] & 0xFF) == 239) {

                    //获取命令集
                    int command = data[1] & 0xFF;
                    int valueH = data[2] & 0xFF;
                    int valueL = data[3] & 0xFF;
                    byte[] voltage = {data[2], data[3]};
                    int voltage_int = ((voltage[0] & 0xFF) << 8) | (voltage[1] & 0xFF);
                    String string_valueH = Integer.toHexString(valueH);
                    // Padding to two hex digits lets the nibble code below use substring(1, 2)
                    // safely. For example, 0x05 becomes "05", not "5".
                    if (string_valueH.length() < 2) {
                        string_valueH = "0" + string_valueH;
                    }
                    String string_valueL = Integer.toHexString(valueL);
                    if (string_valueL.length() < 2) {
                        string_valueL = "0" + string_valueL;
                    }
                    Integer string_valueL_byte = Integer.parseInt(string_valueL, 16);
                    String string_Value_Param = string_valueH + "" + string_valueL;
                    Integer string_Valueparam_byte = Integer.parseInt(string_Value_Param, 16);


                    // Command codes not listed here are ignored; the values above are computed for
                    // every six-byte frame before the switch.
                    switch (command) {
                        case 201://第三字节为电量百分比，第四字节为速度的十倍

                            // Percentages at or below 5 show as 0 and values above 100 are capped,
                            // so the icon ladder below always finds a bucket.
                            if (valueH <= 5) {
                                valueH = 0;
                            } else if (valueH > 100) {
                                valueH = 100;
                            }

                            if (valueL < 0) {
                                valueL = 0;
                            }
                            // The fourth byte carries speed in tenths of a kph, and kmToUnit
                            // converts it to mph when that unit is chosen. valueL comes from an
                            // unsigned mask, so it is always 0..255, which is at most 25.5 kph.
                            float speed = valueL / (float) 10;
                            try {
                                // Example: raw 150 is 15.0 kph. In mph that is 9.32, so progress =
                                // 300 - (int)139.8 = 161; in kph progress = 300 - 135 = 165. At
                                // the 25.5 kph ceiling progress stays positive: 63 in mph and 71
                                // in kph.
                                float displaySpeed = (float) (speed * kmToUnit);
                                //判断单位
                                //显示速度
                                if (unit_state.equals("unit_state_mph")) {
                                    circleviewSpeed.setProgress(300 - (int) (displaySpeed * 15));
                                } else {
                                    circleviewSpeed.setProgress(300 - (int) (displaySpeed * 9));
                                }
                                // String.format uses the default locale, so the decimal separator
                                // follows the device's language settings.
                                vehicleActivityTextSpeed.setText(String.format("%.1f", displaySpeed));
                                infoViewHolder.vehicleInfoSpeedValue.setText(String.format("%.1f", displaySpeed) + speed_unit);
                                // Both percentage texts show the clamped value, so a raw 3
                                // displays as 0%.
                                infoViewHolder.vehicleInfoPowerValue.setText(valueH + "%");
                                vehicle_activity_iv_power_text.setText(valueH + "%");
                                //更新电量图标
                                if (valueH == 0) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_0);

                                } else if (valueH >= 1 && valueH <= 8) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_1);

                                } else if (valueH >= 9 && valueH <= 16) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_2);
                                } else if (valueH >= 17 && valueH <= 24) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_3);
                                } else if (valueH >= 25 && valueH <= 32) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_4);
                                } else if (valueH >= 33 && valueH <= 40) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_5);
                                } else if (valueH >= 41 && valueH <= 48) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_6);
                                } else if (valueH >= 49 && valueH <= 56) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_7);
                                } else if (valueH >= 57 && valueH <= 64) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_8);
                                } else if (valueH >= 65 && valueH <= 72) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_9);
                                } else if (valueH >= 73 && valueH <= 80) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_10);
                                } else if (valueH >= 81 && valueH <= 88) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_11);
                                } else if (valueH >= 89 && valueH <= 96) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_12);
                                } else if (valueH >= 97 && valueH <= 100) {
                                    vehicleActivityIvPower.setImageResource(R.mipmap.power_13);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        case 199://待机状态
                            // Reads the low hex digit of the fourth byte. 2 clears standby and 1
                            // sets it; any other digit leaves isStandby and the button unchanged.
                            // For example, 0x01 gives "01" and then "1".
                            String strAlarm = string_valueL.substring(1, 2);
                            if (strAlarm.equals("2")) {

                                isStandby = false;
                                vehicleBottomBarRbStandby.setSelected(false);
                            } else if (strAlarm.equals("1")) {
                                isStandby = true;
                                vehicleBottomBarRbStandby.setSelected(true);
                            }


                            break;
                        case 194:
                            //ODO 总里程

                            double odo = (data[2] & 0xFF) << 8 | data[3] & 0xFF;
                            infoViewHolder.vehicleInfoOdoValue.setText(String.format("%.1f", odo * kmToUnit / 10) + mileage_unit);
                            break;
                        case 195:
                            //本次里程

                            double trip = (data[2] & 0xFF) << 8 | data[3] & 0xFF;
                            // Uses the same encoding as the total: 16-bit big-endian tenths of a
                            // km, scaled by kmToUnit.
                            infoViewHolder.vehicleInfoTripValue.setText(String.format("%.1f", trip * kmToUnit / 10) + mileage_unit);

                            break;
                        case 192:
                            Log.d("qqq", valueH + "11");
                            if (valueH == 0x00) ;
                            else {
                            }
                            break;
                        case 197://温度
                            // Skipped when the stored type is T580 or T500. Other types treat the
                            // third byte as unsigned Celsius, so 30 shows as 86 F. The 19-byte
                            // frame writes this same field for any type.
                            if (!"T580".equals(preferences.getString("Vehicle_type", "")) && !"T500".equals(preferences.getString("Vehicle_type", ""))) {
                                int duF = valueH * 9 / 5 + 32;
                                infoViewHolder.vehicleInfoBatteryValue.setText(duF + " F");
                            }
                            Log.i(TAG, "==readMessage=" + BytesUtils.BytesToString(data));
                            break;
                        case 198:
                            Log.i("valueH", string_valueH + "");
                            Log.i("valueL", string_valueL + "");
                            String aa = string_valueH.substring(0, 1);
                            String bb = string_valueH.substring(1, 2);

                            String cc = string_valueL.substring(0, 1);
                            String dd = string_valueL.substring(1, 2);
                            int ia = Integer.parseInt(aa, 16);
                            Log.i("ia", ia + "");
                            int ib = Integer.parseInt(bb, 16);

                            Log.i("ib", ib + "");

                            Log.d("ia============", ia + "");
                            int ic = Integer.parseInt(cc, 16);
                            Log.i("ic", ic + "");
                            Integer id = Integer.parseInt(dd, 16);


                            break;

                    }

                }
            }//数据接收
        }
    };

    //连接后显示已连接图标，模式按钮设为选中状态
    private void setConnectImage() {
        vehicleActivityIvImage.setImageResource(R.mipmap.vehicle_image);
        topBaseBack.setImageResource(R.mipmap.vehicle_bluetooth_choose);
        // The mode button's selected state serves as a connected marker; setDefautView clears it.
        vehicleBottomBarRbMode.setSelected(true);

    }

    //断开连接变为最初状态
    private void setDefautView() {
        // Also serves as the disconnect reset. The title returns to the T3 name whichever model
        // was connected.
        vehicleBottomBarRbMode.setSelected(false);
        vehicleBottomBarRbStandby.setSelected(false);
        vehicleActivityIvImage.setImageResource(R.mipmap.vel_hui);
        topBaseTitle.setText(R.string.t3_name);
        topBaseBack.setImageResource(R.mipmap.vehicle_bluetooth_unchoose);
        vehicleActivityTextSpeed.setText("0.0");
        vehicleActivityIvPower.setImageResource(R.mipmap.power_0);
        infoViewHolder.vehicleInfoBatteryValue.setText("0 F");
        infoViewHolder.vehicleInfoPowerValue.setText("0%");
        vehicle_activity_iv_power_text.setText("0%");
        // If unit_state is neither known value, the speed and distance fields keep showing their
        // last values.
        if (unit_state.equals("unit_state_kph")) {
            infoViewHolder.vehicleInfoSpeedValue.setText(R.string._0_kph);
            infoViewHolder.vehicleInfoOdoValue.setText(getString(R.string._0_km));
            infoViewHolder.vehicleInfoTripValue.setText(getString(R.string._0_km));
        } else if (unit_state.equals("unit_state_mph")) {
            infoViewHolder.vehicleInfoSpeedValue.setText(getString(R.string._0_mph));
            infoViewHolder.vehicleInfoOdoValue.setText(R.string._0_mi);
            infoViewHolder.vehicleInfoTripValue.setText(R.string._0_mi);
        }

    }
    private AlertDialog dialog;
    /**
     * Shows the T6 dialog at full width and content height, then stores isDialog as false right
     * after showing, so later T6 id replies skip it.
     */
    private void showDialogT6() {


        View view = View.inflate(this, R.layout.dialog_t6, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.myStyle);
        builder.setView(view);
        dialog = builder.create();
        Window window = dialog.getWindow();
        // This local layoutParams hides the field of the same name; only the dialog window's
        // attributes change.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.show();
        preferences.edit().putBoolean("isDialog", false).commit();
        view.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses through the dialog field, which holds the dialog from the most recent
                // showDialogT6 call.
                dialog.dismiss();
            }
        });
    }

}
