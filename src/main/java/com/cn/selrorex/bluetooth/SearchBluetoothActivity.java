/*
 * Drives vehicle pairing on screen. It checks that Bluetooth is on and location permission is
 * granted, then runs a time-limited BLE scan that fills a list with unique devices. On a tap it
 * stops scanning and asks the shared Bluetooth service to connect. After that it only reacts to
 * the service's broadcasts: it prompts for the password as requested and opens the vehicle
 * dashboard once the code is accepted. The device list and the adapter's strings are added to and
 * cleared together, so a tapped position maps straight to a device.
 */
package com.cn.selrorex.bluetooth;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.utils.baseUtils.BaseActivity;
import com.cn.selrorex.utils.bluetoothUtils.RegisterBluetoothService;
import com.cn.selrorex.vehicle.VehicleActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索车辆：扫描 BLE 设备并列出，点击后通过 LFBluetootService 连接，车辆请求时输入通讯密码，验证成功进入仪表盘
 */
public class SearchBluetoothActivity extends BaseActivity implements BluetoothAdapter.LeScanCallback, AdapterView.OnItemClickListener {
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int REQUEST_LOCATION = 2;
    /**
     * Scans stop on their own after 10000 ms (10 s) through the stopScan runnable.
     */
    private static final long SCAN_PERIOD = 10000;

    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.search_bluetooth_button_scan)
    Button searchBluetoothButtonScan;
    @BindView(R.id.search_bluetooth_list)
    ListView searchBluetoothList;

    private BluetoothAdapter mBluetoothAdapter;
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;
    /**
     * Created on the UI thread, so stopScan and the scan timeout also run there.
     */
    private final Handler mHandler = new Handler();
    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            mBluetoothAdapter.stopLeScan(SearchBluetoothActivity.this);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_bluetooth;
    }

    @Override
    protected void initData() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the screen closes; initEvent and onDestroy check the same
        // null, so nothing else touches the adapter, list or receiver.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, R.string.no_bt_device, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // The receiver is registered here and unregistered in onDestroy only when an adapter
        // exists, which matches this early return.
        RegisterBluetoothService.registerService(this, mReceiver);
    }

    @Override
    protected void initEvent() {
        topBaseTitle.setText(R.string.search_bluetooth_title);
        if (mBluetoothAdapter == null) {
            return;
        }
        searchBluetoothList.setAdapter(listAdapter);
        searchBluetoothList.setOnItemClickListener(this);
        startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBluetoothAdapter != null) {
            // Cancelling the pending timeout and stopping the scan keep scan callbacks from
            // reaching this activity after it is destroyed.
            mHandler.removeCallbacks(stopScan);
            mBluetoothAdapter.stopLeScan(this);
            unregisterReceiver(mReceiver);
        }
    }

    @OnClick({R.id.top_base_back, R.id.top_base_home, R.id.search_bluetooth_button_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            case R.id.search_bluetooth_button_scan:
                startScan();
                break;
        }
    }

    //蓝牙未打开先请求打开，没有定位权限先请求权限（Android 6.0 起扫描需要）
    private void startScan() {
        // Each branch returns, and the scan is retried from onActivityResult or
        // onRequestPermissionsResult once the user agrees; a refusal leaves the screen idle.
        if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        // Clearing both lists together keeps their positions aligned for onItemClick.
        devices.clear();
        listAdapter.clear();
        // Stopping first lets the button restart a scan already in progress, and removing the old
        // timeout gives the new scan a full SCAN_PERIOD.
        mBluetoothAdapter.stopLeScan(this);
        mBluetoothAdapter.startLeScan(this);
        mHandler.removeCallbacks(stopScan);
        mHandler.postDelayed(stopScan, SCAN_PERIOD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        }
    }

    @Override
    public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Scan results can arrive off the UI thread, so list changes are posted to it. A device
        // already listed is skipped, because the same device can be reported repeatedly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!devices.contains(device)) {
                    devices.add(device);
                    String name = device.getName();
                    // A device without a name shows only its address; a named one shows its name
                    // and address on two lines.
                    listAdapter.add(TextUtils.isEmpty(name) ? device.getAddress() : name + "\n" + device.getAddress());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mHandler.removeCallbacks(stopScan);
        mBluetoothAdapter.stopLeScan(this);
        Toast.makeText(this, R.string.search_bt_connecting, Toast.LENGTH_SHORT).show();
        // getInstent is set once the service started by the application has been created. The
        // connection outcome arrives later as broadcasts handled by mReceiver, and the boolean
        // return is ignored.
        LFBluetootService.getInstent().connect(devices.get(position).getAddress());
    }

    /**
     * Builds the password prompt with the given title. Only non-empty input is sent, and the
     * vehicle's PWDOK or PWDERR reply comes back through mReceiver.
     */
    private void showPasswordDialog(int title) {
        final View view = View.inflate(this, R.layout.dialog_bt_password, null);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditText editText = (EditText) view.findViewById(R.id.bt_password_et);
                        if (!TextUtils.isEmpty(editText.getText())) {
                            LFBluetootService.getInstent().sendPassword(editText.getText().toString());
                        }
                    }
                })
                .show();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (LFBluetootService.ACTION_BLE_REQUEST_PASSWORD.equals(action)) {//车辆请求通讯密码
                showPasswordDialog(R.string.input_bt_password);
            } else if (LFBluetootService.ACTION_BLE_REQUEST_PASSWORD_AGAIN.equals(action)) {//密码错误，重新输入
                showPasswordDialog(R.string.bt_password_error);
            } else if (LFBluetootService.ACTION_BLE_CODE_OK.equals(action)) {//验证成功，进入仪表盘
                // Finishing after starting the dashboard removes the search screen from the back
                // stack.
                startActivity(new Intent(SearchBluetoothActivity.this, VehicleActivity.class));
                finish();
            } else if (LFBluetootService.ACTION_GATT_DISCONNECTED.equals(action)) {
                Toast.makeText(SearchBluetoothActivity.this, "Disconnected", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
