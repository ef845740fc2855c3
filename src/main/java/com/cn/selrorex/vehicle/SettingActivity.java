/*
 * Runs the vehicle settings screen. From here the user picks speed units, renames the vehicle over
 * Bluetooth, opens the password and battery screens, sets an auto-shutdown time and, on T6
 * vehicles, toggles balance mode. User choices become commands sent through the LFBluetootService
 * instance. A broadcast receiver parses six-byte replies and updates the same auto-shutdown
 * buttons and balance image. initData creates the popup views and holders that initEvent then
 * wires, onResume restores the unit choice from MyApplication.preferences, and onDestroy
 * unregisters the receiver.
 */
package com.cn.selrorex.vehicle;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.BytesUtils;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bluetoothUtils.RegisterBluetoothService;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;

/**
 * Serves as the click handler and the radio-group listener both for its own layout and for the two
 * popup views.
 */
public class SettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
  private static final String TAG = "SettingActivity";
  @BindView(R.id.top_base_framlayout)
  FrameLayout topBaseFramlayout;
  @BindView(R.id.top_base_back)
  ImageView topBaseBack;
  @BindView(R.id.top_base_title)
  TextView topBaseTitle;
  @BindView(R.id.top_base_home)
  ImageView topBaseHome;
  @BindView(R.id.setting_change_name)
  TextView settingChangeName;
  @BindView(R.id.setting_change_pwd)
  TextView settingChangePwd;
  @BindView(R.id.setting_rb_mph)
  RadioButton settingRbMph;
  @BindView(R.id.setting_rb_kph)
  RadioButton settingRbKph;
  @BindView(R.id.setting_rg_unit)
  RadioGroup settingUnitRg;
  @BindView(R.id.setting_battery_info)
  TextView settingBatteryInfo;
  @BindView(R.id.battery_shutdown)
  TextView batteryShutdown;
  @BindView(R.id.setting_button_ok)
  Button settingButtonOk;
  @BindView(R.id.activity_setting)
  LinearLayout activitySetting;
  @BindView(R.id.t6_balance)
  LinearLayout t6_balance;
  @BindView(R.id.t6_balance_image)
  ImageView t6_balance_image;
  private String nameText = "";
  private LFBluetootService lfBluetootService;
  /**
   * Hex commands sent by setAutoShutDownRBSelect, one per auto-shutdown button in index order 0 to
   * 4.
   */
  private String[] orders;
  /**
   * Local copy of the balance state. It is flipped at once when the image is tapped and
   * overwritten by 0xc4 replies.
   */
  private boolean isBalanceOn;
  /**
   * Button index 0 to 4 most recently derived from a 0xca reply.
   */
  private int autoShutIndex;
  private String[] types;
  /**
   * Popup content views are inflated once in initData and reused each time a popup opens, so their
   * widgets keep state between openings.
   */
  private View rename_view;
  private View auto_shut_view;
  //重命名 弹出窗
  RenameViewHolder renameViewHolder;
  //自动关机 弹出窗
  AutoShutViewHolder autoShutViewHolder;
  private AlertDialog dialog;
  private int indexWhich;
  @SuppressLint("NewApi")
  private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
        switch (bondState) {
          case BluetoothDevice.BOND_NONE:
            Log.e(TAG, "BluetoothDevice" + " not bonded");
            break;
          case BluetoothDevice.BOND_BONDING:
            Log.e(TAG, "BluetoothDevice" + " bonding");
            break;
          case BluetoothDevice.BOND_BONDED:
            Log.e(TAG, "BluetoothDevice" + " bonded");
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
        byte[] data = intent.getByteArrayExtra(LFBluetootService.EXTRA_DATA);
        String readMessage = BytesUtils.BytesToString(data);
        Log.i("SettingActivity:", readMessage);
        // Accepts only six-byte frames that start with 0xfe and end with 0xef; any other payload
        // is logged and then ignored. Byte 1 selects the reply type and byte 2 carries its value.
        if (data.length == 6 && ((data[0] & 0xff) == 0xfe) && ((data[5] & 0xff) == 0xef)) {
          int orderByte = data[1] & 0xff;
          int dataByte = data[2] & 0xff;
          int lowByte = data[3] & 0xff;
          byte[] bytes = {data[2], data[3]};
          int speed = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
          //获取高低位
          String hh = Integer.toHexString(dataByte);
          if (hh.length() < 2) {
            hh = "0" + hh;
          }
          String ll = Integer.toHexString(lowByte);
          if (ll.length() < 2) {
            ll = "0" + ll;
          }
          switch (orderByte) {
            case 0xc4:
              // The low hex digit of data[2] decides the state: 0x01 turns balance on and 0x00
              // turns it off. Any other digit leaves isBalanceOn and the image unchanged.
              String mode_banace = hh.substring(1, 2);
              if (mode_banace.equals("0")) {
                t6_balance_image.setSelected(false);
                isBalanceOn = false;
              } else if (mode_banace.equals("1")) {
                t6_balance_image.setSelected(true);
                isBalanceOn = true;
              }
              break;
            case 0xca:
              // 自动关机
              autoShutIndex = dataByte / 30;
              if (autoShutIndex < 0) {
                autoShutIndex = 0;
              } else if (autoShutIndex > 4) {
                autoShutIndex = 4;
              }
              // false keeps the value just received from being sent back to the vehicle as a new
              // command.
              setAutoShutDownRBSelect(autoShutIndex, false);
              break;
          }
        }
      }
    }
  };

  @Override
  protected void initData() {
    // Pairs with unregisterReceiver in onDestroy.
    RegisterBluetoothService.registerService(this, mReceiver);
    lfBluetootService = LFBluetootService.getInstent();
    //默认选中英里
    settingRbMph.setSelected(true);
    rename_view = LayoutInflater.from(this).inflate(R.layout.view_rename_bluetooth, null);
    auto_shut_view = LayoutInflater.from(this).inflate(R.layout.view_auto_shutdown, null);
    // The holders bind their widgets from the inflated popup views, not from the activity layout,
    // which is why they need their own binding classes.
    renameViewHolder = new RenameViewHolder(rename_view);
    autoShutViewHolder = new AutoShutViewHolder(auto_shut_view);
    //定时关机
    types = new String[]{getString(R.string.mins_10), getString(R.string.mins_30), getString(R.string.mins_60), getString(R.string.mins_90), getString(R.string.mins_120)};
    // Kept parallel to types and to autoShutRb10 through autoShutRb120. setAutoShutDownRBSelect
    // indexes it directly, so a new button needs an entry at the same position.
    orders = new String[]{"FEBE0A08EF", "FEBE1E06EF", "FEBE3C06EF", "FEBE5A06EF", "FEBE7806EF"};
    //判断车型
    Intent intent = getIntent();
    if (intent != null) {
      // Only the exact string "T6" shows the balance row. INVISIBLE hides the row but keeps its
      // layout space.
      if (intent.getStringExtra("vehicle_type").equals("T6")) {
        t6_balance.setVisibility(View.VISIBLE);
      } else {
        t6_balance.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Dereferences the holders created in initData, so initData must already have run. The popup
   * widgets are wired here by hand because the activity's generated binding only covers views in
   * the activity layout.
   */
  @Override
  protected void initEvent() {
    //标题
    topBaseFramlayout.setVisibility(View.VISIBLE);
    topBaseTitle.setText(R.string.setting_title);
    //单位点击事件
    settingUnitRg.setOnCheckedChangeListener(this);
    //自动关机单选按钮组点击事件
    autoShutViewHolder.autoShutRg.setOnCheckedChangeListener(this);
    // 重命名确定
    renameViewHolder.renameButtonOk.setOnClickListener(this);
    // 自动关机
    autoShutViewHolder.autoShutRb10.setOnClickListener(this);
    autoShutViewHolder.autoShutRb30.setOnClickListener(this);
    autoShutViewHolder.autoShutRb60.setOnClickListener(this);
    autoShutViewHolder.autoShutRb90.setOnClickListener(this);
    autoShutViewHolder.autoShutRb120.setOnClickListener(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_setting;
  }

  /**
   * Receives clicks from the debounced activity bindings listed here and from the popup widgets
   * registered in initEvent, then dispatches on the view id.
   */
  @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.setting_change_name, R.id.setting_change_pwd, R.id.setting_battery_info, R.id.battery_shutdown, R.id.setting_button_ok, R.id.t6_balance_image})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //修改车辆蓝牙名
      case R.id.setting_change_name:
        // The reused popup view would otherwise still show the previously typed name.
        renameViewHolder.renameEt.setText("");
        PopuWindowUitls.showWarningPopWindow(rename_view, this, 0.6, 0.5, true);
        // The popup is dimmed to 0.2 and shown only when the shared mPopupWindow is not already
        // showing. The rename OK branch restores alpha 1.0 and dismisses it.
        if (!PopuWindowUitls.mPopupWindow.isShowing()) {
          PopuWindowUitls.BackgroudAlpha(0.2f, this);
          PopuWindowUitls.mPopupWindow.showAtLocation(activitySetting, Gravity.CENTER, 0, 0);
        }
        break;
      //修改车辆蓝牙配对密码
      case R.id.setting_change_pwd:
        Intent pwdIntent = new Intent(this, RenameBluetoothPwdActivity.class);
        startActivity(pwdIntent);
        break;
      //电池信息
      case R.id.setting_battery_info:
        Intent batteryinfoIntent = new Intent(this, BatteryInfoActivity.class);
        startActivity(batteryinfoIntent);
        break;
      //定时关机
      case R.id.battery_shutdown:
        showTimerDialog();
        break;
      //平衡车开关
      case R.id.t6_balance_image:
        // Sends the opposite command and updates the image and flag at once, without waiting for
        // the vehicle. A later 0xc4 reply can set them again.
        if (isBalanceOn) {
          lfBluetootService.sendHexString("FE2E000CEF");
          t6_balance_image.setSelected(false);
          isBalanceOn = false;
        } else {
          lfBluetootService.sendHexString("FE2E010BEF");
          t6_balance_image.setSelected(true);
          isBalanceOn = true;
        }
        break;
      //设置结束
      case R.id.setting_button_ok:
        finish();
        break;
      //返回
      case R.id.top_base_back:
        finish();
        break;
      case R.id.top_base_home:
        // Finishing after starting vehicle selection removes this screen from the back stack.
        startActivity(new Intent(this, VehicleSelectActivity.class));
        finish();
        break;
      //自动关机按钮
      case R.id.auto_shut_rb_10:
        // Each popup button sends the command at its own position in orders.
        setAutoShutDownRBSelect(0, true);
        break;
      case R.id.auto_shut_rb_30:
        setAutoShutDownRBSelect(1, true);
        break;
      case R.id.auto_shut_rb_60:
        setAutoShutDownRBSelect(2, true);
        break;
      case R.id.auto_shut_rb_90:
        setAutoShutDownRBSelect(3, true);
        break;
      case R.id.auto_shut_rb_120:
        setAutoShutDownRBSelect(4, true);
        break;
      //设置命名确定
      case R.id.rename_button_ok:
        // Does nothing when the popup is not showing.
        if (PopuWindowUitls.mPopupWindow.isShowing()) {
          // An empty field sends nothing but still closes the popup. A non-empty one sends "SN+"
          // followed by the text, so typing Bike1 sends "SN+Bike1".
          if (!TextUtils.isEmpty(renameViewHolder.renameEt.getText())) {
            nameText = renameViewHolder.renameEt.getText().toString();
            lfBluetootService.sendString("SN+" + nameText);
          }
          PopuWindowUitls.BackgroudAlpha(1.0f, this);
          PopuWindowUitls.mPopupWindow.dismiss();
        }
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Only the two unit buttons are handled. Checks in the auto-shutdown group match no case and
    // fall through.
    switch (checkedId) {
      case R.id.setting_rb_mph:
        setUnitSpeedRBSelect(0);
        break;
      case R.id.setting_rb_kph:
        setUnitSpeedRBSelect(1);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    //取消广播
    unregisterReceiver(mReceiver);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Defaults to mph when nothing is stored. setChecked changes the group's checked button and so
    // fires onCheckedChanged, which stores the same value again through setUnitSpeedRBSelect.
    String unit_state = MyApplication.preferences.getString("unit_state", "unit_state_mph");
    if (unit_state.equals("unit_state_kph")) {
      settingRbKph.setChecked(true);
    } else
      settingRbMph.setChecked(true);
  }

  /**
   * 设置单位速度RadioButton选中
   *
   * @param unit 0：英里  1：公里
   */
  private void setUnitSpeedRBSelect(int unit) {
    // Sets the selected state, which is separate from the checked state that the RadioGroup
    // manages.
    settingRbMph.setSelected(unit == 0);
    settingRbKph.setSelected(1 == unit);
    // commit writes synchronously. A unit other than 0 or 1 clears both buttons and stores
    // nothing.
    if (unit == 0) {
      MyApplication.preferences.edit().putString("unit_state", "unit_state_mph").commit();
    } else if (unit == 1) {
      MyApplication.preferences.edit().putString("unit_state", "unit_state_kph").commit();
    }
  }

  /**
   * 设置自动关机选中
   *
   * @param index 0：10分    1：30分    2：1小时    3：一个半小时    4：2小时
   * @param sendToVehicle true：发送指令到车辆
   */
  private void setAutoShutDownRBSelect(int index, boolean sendToVehicle) {
    // For an index in 0 to 4, exactly one button ends up selected.
    autoShutViewHolder.autoShutRb10.setSelected(index == 0);
    autoShutViewHolder.autoShutRb30.setSelected(index == 1);
    autoShutViewHolder.autoShutRb60.setSelected(index == 2);
    autoShutViewHolder.autoShutRb90.setSelected(index == 3);
    autoShutViewHolder.autoShutRb120.setSelected(index == 4);
    // index must be 0..4 when sendToVehicle is true, or orders[index] throws. With sendToVehicle
    // false an out-of-range index just clears every button.
    if (sendToVehicle) {
      lfBluetootService.sendHexString(orders[index]);
    }
  }

  /**
   * 显示定时开关弹出框
   */
  private void showTimerDialog() {
    // Follows the same show pattern as the rename popup, but dims the background to 0.3.
    PopuWindowUitls.showWarningPopWindow(auto_shut_view, this, 0.7, 0.5, true);
    if (!PopuWindowUitls.mPopupWindow.isShowing()) {
      PopuWindowUitls.BackgroudAlpha(0.3f, this);
      PopuWindowUitls.mPopupWindow.showAtLocation(activitySetting, Gravity.CENTER, 0, 0);
    }
  }

  /**
   * Holds the auto-shutdown popup widgets. ButterKnife.bind fills the fields from the given view
   * using the generated SettingActivity$AutoShutViewHolder_ViewBinding.
   */
  static class AutoShutViewHolder {
    @BindView(R.id.auto_shut_rb_10)
    RadioButton autoShutRb10;
    @BindView(R.id.auto_shut_rb_30)
    RadioButton autoShutRb30;
    @BindView(R.id.auto_shut_rb_60)
    RadioButton autoShutRb60;
    @BindView(R.id.auto_shut_rb_90)
    RadioButton autoShutRb90;
    @BindView(R.id.auto_shut_rb_120)
    RadioButton autoShutRb120;
    @BindView(R.id.auto_shut_rg)
    RadioGroup autoShutRg;

    AutoShutViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Holds the rename popup's widgets. ButterKnife.bind fills them from the given view using the
   * generated SettingActivity$RenameViewHolder_ViewBinding.
   */
  static class RenameViewHolder {
    @BindView(R.id.rename_et)
    EditText renameEt;
    @BindView(R.id.rename_button_ok)
    Button renameButtonOk;

    RenameViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
