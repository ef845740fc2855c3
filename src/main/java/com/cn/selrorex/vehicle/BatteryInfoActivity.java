/*
 * Shows battery status for the connected vehicle by listening for Bluetooth broadcasts and
 * decoding the byte frames carried in ACTION_DATA_AVAILABLE. mReceiver is registered in initData
 * and removed in onDestroy. Between those points, each data frame is checked by length and by its
 * markers, and a frame updates the screen only when it starts with 0xFE and ends with 0xEF. A
 * 19-byte frame fills charge, remaining life, days since last charge, discharge and temperature at
 * once. A 6-byte frame carries one value chosen by its type byte: 0xC5 for temperature, or 0xC9
 * for charge level with the matching battery image. Temperatures are shown in Fahrenheit,
 * converted with integer arithmetic.
 */
package com.cn.selrorex.vehicle;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.BytesUtils;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bluetoothUtils.RegisterBluetoothService;

public class BatteryInfoActivity extends BaseActivity {

    private static final String TAG = "BatteryInfoActivity";
    /**
     * Last accepted Celsius temperature from a 19-byte frame. It keeps its value when a new
     * reading falls outside the accepted ranges, so that frame shows the previous reading again.
     * Before any accepted reading it is 0, which displays as 32 F.
     */
    private int wen_du;
    /**
     * The view fields below are assigned by BatteryInfoActivity_ViewBinding from the ids in
     * activity_battery_info, and binding throws if any of those ids is missing from that layout.
     */
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;

    @BindView(R.id.top_base_title)
    TextView topBaseTitle;

    @BindView(R.id.top_base_home)
    ImageView topBaseHome;

    @BindView(R.id.battery_info_button_ok)
    Button batteryInfoButtonOk;

    @BindView(R.id.activity_battery_info)
    LinearLayout activityBatteryInfo;

    @BindView(R.id.battery_info_power_image)
    ImageView batteryInfoPowerImage;

    @BindView(R.id.battery_info_power_text)
    TextView batteryInfoPowerText;

    @BindView(R.id.battery_info_remain_life_text)
    TextView batteryInfoRemainLifeText;

    @BindView(R.id.battery_info_last_charge_text)
    TextView batteryInfoLastChargeText;

    @BindView(R.id.battery_info_discharge_text)
    TextView batteryInfoDischargeText;

    @BindView(R.id.battery_info_temperature_text)
    TextView batteryInfoTemperatureText;
    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;
    /**
     * Service singleton fetched in initData through getInstent.
     */
    LFBluetootService lfBluetootService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_info;
    }

    @Override
    protected void initData() {
        // mReceiver is registered here, so frames only reach this screen after initData has run.
        // It is unregistered in onDestroy.
        RegisterBluetoothService.registerService(this,mReceiver);
        lfBluetootService = LFBluetootService.getInstent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }


    @Override
    protected void initEvent() {
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setText(R.string.battery);
    }

    /**
     * The binding class gives each of these three views a debouncing click listener that forwards
     * the click here, and the switch picks the action from the view id.
     */
    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.battery_info_button_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and OK both just close this screen.
            case R.id.top_base_back:
                finish();
                break;

            // Home opens the vehicle selection screen, then closes this one so it does not stay in
            // the task behind it.
            case R.id.top_base_home:
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;

            case R.id.battery_info_button_ok:
                finish();
                break;

            default:
                break;
        }
    }





    /**
     * 广播相关
     *
     */
    @SuppressLint("NewApi")
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches on the broadcast action. Pairing and GATT connection changes are only
            // logged, and only ACTION_DATA_AVAILABLE changes the views.
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                //这个是配对状态广播
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                // getIntExtra falls back to -1 when the extra is absent, which matches no case and
                // is ignored.
                switch (state) {
                    case BluetoothDevice.BOND_BONDING: //正在配对
                        Log.e(TAG, "BluetoothDevice bonding");
                        break;

                    case BluetoothDevice.BOND_BONDED:   //完成配对
                        Log.e(TAG, "BluetoothDevice bonded");
                        break;

                    case BluetoothDevice.BOND_NONE:     //取消配对/未配对
                        Log.e(TAG, "BluetoothDevice not bonded");
                        break;

                    default:
                        break;
                }

            } else if (LFBluetootService.ACTION_GATT_CONNECTED.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_CONNECTED);

            } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_DISCONNECTED);

            } else if (LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);

            } else if (LFBluetootService.ACTION_DATA_AVAILABLE.equals(action)) {
                Log.d(TAG, LFBluetootService.ACTION_DATA_AVAILABLE);
                // Raw frame bytes from the service. readMessage is their string form, used only
                // for logging.
                final byte[] data = intent.getByteArrayExtra(LFBluetootService.EXTRA_DATA);

                String readMessage = BytesUtils.BytesToString(data);

                Log.i("BatteryInfoActivity:", readMessage);

                Log.i("BatteryInfoActivity:", readMessage);


                // This block and the next test the same condition, so a valid 19-byte frame
                // updates the temperature here and the other fields below.
                if ((data.length == 19) && ((data[0] & 0xff) == 0xfe) && ((data[18] & 0xff) == 0xef)) {
                    // Byte 10 is read unsigned (0 to 255). Values 0 to 50 are taken as positive
                    // degrees Celsius. Values 236 to 255 become negatives by subtracting 256, so
                    // 0xF6 = 246 gives -10. Values 51 to 235 leave wen_du unchanged.
                    int temperature = data[10] & 0xff;
                    if (temperature <= 50) {
                        wen_du = temperature;
                    } else if (temperature >= 236) {
                        wen_du = temperature - 256;
                    }
                    // Celsius to Fahrenheit in integer math, truncating toward zero: -10 gives -90
                    // / 5 + 32 = 14 F, and 25 gives 225 / 5 + 32 = 77 F.
                    int wendu = wen_du * 9 / 5 + 32;
                    batteryInfoTemperatureText.setText(wendu + " F");
                }

                if ((data.length == 19) && ((data[0] & 0xff) == 0xfe) && ((data[18] & 0xff) == 0xef)) {
                    // Logs each byte as a signed Java byte, so the 0xFE start marker prints as -2.
                    for (int i = 0; i < data.length; i++) {
                        Log.d("xch", "raw=" + i + "====" + data[i]);
                    }

                    // Fixed offsets in the 19-byte frame, each read unsigned: byte 5 is the charge
                    // percentage, byte 7 the days since last charge and byte 9 the discharge
                    // value. The same charge value fills both the power and remaining-life texts,
                    // with no clamping, unlike the 0xC9 path.
                    int battery = data[5] & 0xff;
                    int lastCharge = data[7] & 0xff;
                    int discharge = data[9] & 0xff;
                    int temperature = data[10] & 0xff;

                    batteryInfoPowerText.setText(battery + "%");
                    batteryInfoRemainLifeText.setText(battery + "%");
                    batteryInfoLastChargeText.setText(lastCharge + "Days");
                    batteryInfoDischargeText.setText(discharge + "");

                } else if ((data.length == 6) && ((data[0] & 0xff) == 0xfe) && ((data[5] & 0xff) == 0xef)) {
                    // In the short frame, byte 1 selects the value type and bytes 2 and 3 carry
                    // the payload. Only high (byte 2) reaches the views.
                    int type = data[1] & 0xff;

                    int high = (data[2] & 0xff);
                    int low = (data[3] & 0xff);

                    byte[] valueBytes = {data[2], data[3]};
                    int highByte = valueBytes[0] & 0xFF;
                    int lowByte = valueBytes[1] & 0xFF;
                    int totalInt = (highByte << 8) | lowByte;

                    String highHex = Integer.toHexString(high);
                    if (highHex.length() < 2) {
                        highHex = "0" + highHex;
                    }
                    String lowHex = Integer.toHexString(low);
                    if (lowHex.length() < 2) {
                        lowHex = "0" + lowHex;
                    }
                    // Only types 0xC5 and 0xC9 are handled, and any other type leaves the screen
                    // unchanged.
                    switch (type) {
                        case 0xc5:
                            // Temperature is capped at 150 before conversion, so a byte of 200
                            // shows as 150 * 9 / 5 + 32 = 302℉. This path has no negative mapping,
                            // unlike the 19-byte frame.
                            if (high > 150) {
                                high = 150;
                            }
                            // When the saved Vehicle_type preference equals either listed model
                            // string, 0xC5 frames leave the temperature text untouched.
                            if (("T580").equals(MyApplication.preferences.getString("Vehicle_type", ""))
                                    || ("T500").equals(MyApplication.preferences.getString("Vehicle_type", ""))
                                    ) {

                            } else {
                                int wendu = high * 9 / 5 + 32;
                                batteryInfoTemperatureText.setText(wendu + "℉");
                            }
                            break;
                        case 0xc9:
                            try {
                                // Charge is clamped to 0..100, and readings of 5 or less are shown
                                // as 0, so a byte of 3 displays 0% with the empty image.
                                if (high <= 5) {
                                    high = 0;
                                } else if (high > 100) {
                                    high = 100;
                                }
                                Log.d("xch", "valueH / 10=======" + high / 10);

                                Log.d("xch", "valueH / 10====" + high / 10);
                                batteryInfoPowerText.setText( high + "%");

                                // Picks one of fourteen images. 0 maps to power_0, and each
                                // following band of eight percent steps up one image, with the
                                // last band running from 97 to 100. For example, 50 falls in 49 to
                                // 56 and shows power_7.
                                if (high == 0) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_0);
                                } else if (high >= 1 && high <= 8) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_1);
                                } else if (high >= 9 && high <= 16) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_2);
                                } else if (high >= 17 && high <= 24) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_3);
                                } else if (high >= 25 && high <= 32) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_4);
                                } else if (high >= 33 && high <= 40) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_5);
                                } else if (high >= 41 && high <= 48) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_6);
                                } else if (high >= 49 && high <= 56) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_7);
                                } else if (high >= 57 && high <= 64) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_8);
                                } else if (high >= 65 && high <= 72) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_9);
                                } else if (high >= 73 && high <= 80) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_10);
                                } else if (high >= 81 && high <= 88) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_11);
                                } else if (high >= 89 && high <= 96) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_12);
                                } else if (high >= 97 && high <= 100) {
                                    batteryInfoPowerImage.setImageResource(R.mipmap.battery_info_power_13);
                                }


                            } catch (Exception e) {
                                // If updating the views throws, the stack trace is printed and the
                                // rest of this frame's update is skipped, while the receiver keeps
                                // running.
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;

                    }

                }
            }

        }

    };

}
