/*
 * Runs as a started service whose single live instance is published through a static field from
 * onCreate to onDestroy, so screens call its methods directly and listen for its broadcasts
 * instead of binding. Control flows from connect into the GATT callback: connection starts service
 * discovery, and discovery caches the one characteristic and enables its notifications. Each
 * incoming notification is then either handled as a password reply or rebroadcast as raw bytes.
 * Passwords are stored per device address in the application's shared preferences.
 */
package com.cn.selrorex.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.IBinder;

import com.cn.selrorex.MyApplication;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 车辆 BLE 服务：通过 GATT 连接车辆，写入命令，把车辆每次通知的字节以 ACTION_DATA_AVAILABLE 广播出去。
 * 连接后车辆发来 "PWD?" 请求通讯密码：已保存（以设备地址为键）则自动发送，否则广播 ACTION_BLE_REQUEST_PASSWORD；
 * 车辆回 "PWDOK" 时保存密码并广播 ACTION_BLE_CODE_OK，回 "PWDERR" 时广播 ACTION_BLE_REQUEST_PASSWORD_AGAIN。
 * "SC+新密码" 修改密码，车辆回 "SCOK" 后保存新密码。
 */
public class LFBluetootService extends Service {
    public static final String ACTION_GATT_CONNECTED = "com.cn.selrorex.bluetooth.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.cn.selrorex.bluetooth.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.cn.selrorex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.cn.selrorex.bluetooth.ACTION_DATA_AVAILABLE";
    public static final String ACTION_START_SCAN = "com.cn.selrorex.bluetooth.ACTION_START_SCAN";
    public static final String ACTION_BLE_REQUEST_PASSWORD = "com.cn.selrorex.bluetooth.ACTION_BLE_REQUEST_PASSWORD";
    public static final String ACTION_BLE_REQUEST_PASSWORD_AGAIN = "com.cn.selrorex.bluetooth.ACTION_BLE_REQUEST_PASSWORD_AGAIN";
    public static final String ACTION_BLE_CODE_OK = "com.cn.selrorex.bluetooth.ACTION_BLE_CODE_OK";
    public static final String EXTRA_DATA = "com.cn.selrorex.bluetooth.EXTRA_DATA";

    //BLE 串口透传服务：一个特征值既写命令又发通知
    private static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Set in onCreate and cleared in onDestroy; callers get null before the service is created or
     * after it is destroyed.
     */
    private static LFBluetootService instent;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    private String mDeviceAddress;
    private boolean isConnected;
    //正在验证的密码、正在修改的新密码
    private String mPassword;
    /**
     * Together with mPassword, holds the value that the next PWDOK or SCOK reply commits to
     * preferences; each new send overwrites it.
     */
    private String mNewPassword;

    public static LFBluetootService getInstent() {
        return instent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instent = this;
    }

    @Override
    public void onDestroy() {
        close();
        instent = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 连接指定地址的车辆，先断开之前的连接
     */
    public boolean connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        // Closing first keeps a single GATT client alive and clears the old characteristic, so
        // writes stop until the new link has been discovered.
        close();
        mDeviceAddress = address;
        // autoConnect is false. The outcome arrives later in mGattCallback, and a non-null return
        // only means the request was issued.
        mBluetoothGatt = adapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mCharacteristic = null;
    }

    /**
     * 已连接车辆的蓝牙地址，未连接时为 null
     */
    public String getConnectedAddress() {
        return isConnected ? mDeviceAddress : null;
    }

    /**
     * 发送配对密码，车辆验证后回复
     */
    public void sendPassword(String password) {
        mPassword = password;
        sendString("PW+" + password);
    }

    public void sendString(String text) {
        // Any text starting with "SC+" counts as a password change: for "SC+5678" the recorded new
        // password is "5678", and it is saved only when SCOK arrives.
        if (text.startsWith("SC+")) {
            mNewPassword = text.substring(3);
        }
        write(text.getBytes(GBK));
    }

    /**
     * 发送十六进制字符串表示的命令，如 "FE0E010CEF"
     */
    public void sendHexString(String hex) {
        // Each pair of hex digits becomes one byte, so "FE0E010CEF" gives 5 bytes FE 0E 01 0C EF.
        // An odd trailing digit is dropped, and a non-hex pair throws NumberFormatException.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        write(data);
    }

    //未连接时不发送
    private void write(byte[] data) {
        // Both checks are needed: the GATT exists from connect onward, but the characteristic
        // exists only after a successful service discovery.
        if (mBluetoothGatt == null || mCharacteristic == null) {
            return;
        }
        mCharacteristic.setValue(data);
        mBluetoothGatt.writeCharacteristic(mCharacteristic);
    }

    private void broadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    private void savePassword(String password) {
        // The device address is the preference key, so each vehicle keeps its own password; commit
        // writes synchronously on the callback thread.
        MyApplication.preferences.edit().putString(mDeviceAddress, password).commit();
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Discovery starts only after the link is up, and its result continues in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                isConnected = true;
                broadcast(ACTION_GATT_CONNECTED);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                isConnected = false;
                mCharacteristic = null;
                broadcast(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            // If discovery failed or the vehicle lacks the expected service, nothing is broadcast
            // and writes stay disabled.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                return;
            }
            mCharacteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
            broadcast(ACTION_GATT_SERVICES_DISCOVERED);
            //打开通知
            gatt.setCharacteristicNotification(mCharacteristic, true);
            // Notifications reach onCharacteristicChanged only after this descriptor write enables
            // them on the vehicle; setCharacteristicNotification alone only arms the local
            // callback.
            BluetoothGattDescriptor descriptor = mCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // A copy is taken so that the array placed in the broadcast is not the
            // characteristic's own buffer.
            byte[] data = characteristic.getValue().clone();
            String text = new String(data, GBK);
            // Replies are matched against the whole notification text, so a reply split across
            // notifications or merged with other data falls through to ACTION_DATA_AVAILABLE.
            if ("PWD?".equals(text)) {
                // The empty default means no stored password: in that case the UI is asked for
                // one, otherwise the saved one is sent with no user action.
                String saved = MyApplication.preferences.getString(mDeviceAddress, "");
                if (saved.isEmpty()) {
                    broadcast(ACTION_BLE_REQUEST_PASSWORD);
                } else {
                    sendPassword(saved);
                }
            } else if ("PWDOK".equals(text)) {
                savePassword(mPassword);
                broadcast(ACTION_BLE_CODE_OK);
            } else if ("PWDERR".equals(text)) {
                broadcast(ACTION_BLE_REQUEST_PASSWORD_AGAIN);
            } else if ("SCOK".equals(text)) {
                savePassword(mNewPassword);
            } else {
                Intent intent = new Intent(ACTION_DATA_AVAILABLE);
                intent.putExtra(EXTRA_DATA, data);
                sendBroadcast(intent);
            }
        }
    };
}
