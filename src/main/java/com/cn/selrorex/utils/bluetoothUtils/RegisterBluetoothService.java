/*
 * Subscribes a screen's receiver, with one filter, to bond-state changes and to the BLE service's
 * connect, disconnect, service-discovery, data and password broadcasts.
 */
package com.cn.selrorex.utils.bluetoothUtils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.cn.selrorex.bluetooth.LFBluetootService;

public class RegisterBluetoothService {
    /**
     * 注册接收蓝牙服务广播（配对状态、连接、断开、数据、密码）的接收器，界面销毁时需注销
     */
    public static void registerService(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(LFBluetootService.ACTION_GATT_CONNECTED);
        filter.addAction(LFBluetootService.ACTION_GATT_DISCONNECTED);
        filter.addAction(LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(LFBluetootService.ACTION_DATA_AVAILABLE);
        filter.addAction(LFBluetootService.ACTION_BLE_REQUEST_PASSWORD);
        filter.addAction(LFBluetootService.ACTION_BLE_REQUEST_PASSWORD_AGAIN);
        filter.addAction(LFBluetootService.ACTION_BLE_CODE_OK);
        // Registration lasts until the caller unregisters this same receiver, so each call needs a
        // matching unregister, or the context keeps a reference to the receiver and it keeps
        // getting these broadcasts.
        context.registerReceiver(receiver, filter);
    }
}
