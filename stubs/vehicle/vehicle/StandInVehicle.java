/*
 * Stand-in of the self-balancing vehicle, a BLE device, for tests and the start command: it is not the
 * vehicle's firmware. It lives in Robolectric's Bluetooth shadows: it answers LE scans, takes the GATT
 * link the app opens to its address (one serial characteristic that takes writes and sends notifications),
 * asks for and checks the pairing password, and then reports its state every second in the frames the
 * app reads. Commands the app writes change that state. Everything runs on the main looper.
 */
package vehicle;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

public class StandInVehicle {
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID SERIAL = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final Charset GBK = Charset.forName("GBK");
    private static final int REPORT_MS = 1000;

    private final BluetoothDevice device;
    private final String id;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> received = new ArrayList<>();
    private String password;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic serial;
    private boolean subscribed;
    private boolean paired;

    private double speed;
    private int battery = 80;
    private double odometer = 120;
    private double trip;
    private int temperature = 25;
    private int lastChargeDays = 2;
    private int discharges = 15;
    private boolean standby;
    private int maxSpeed = 10;
    private int power = 4;
    private int sensitivity = 7;
    private int shutdownMinutes = 30;
    private boolean balance;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            double km = speed * REPORT_MS / 3600000.0;
            odometer += km;
            trip += km;
            report();
            handler.postDelayed(this, REPORT_MS);
        }
    };

    /**
     * A vehicle at the given address, advertising the given name, with its id string (the answer to
     * GETDEVID) and its pairing password.
     */
    public StandInVehicle(String address, String name, String id, String password) {
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        this.id = id;
        this.password = password;
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
    }

    /** Hands this vehicle to every LE scan running on the phone. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    /** The vehicle drops the link (switched off or out of range). */
    public void disconnect() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(device.getAddress());
        }
    }

    /** Sends every report frame now (it also does so each second while paired). */
    public void report() {
        if (!paired) {
            return;
        }
        frame(0xC9, battery, Math.min(255, (int) Math.round(speed * 10)));
        frame(0xC7, 0, standby ? 1 : speed > 0 ? 3 : 2);
        frame(0xC2, tenths(odometer) >> 8, tenths(odometer));
        frame(0xC3, tenths(trip) >> 8, tenths(trip));
        frame(0xC5, temperature, 0);
        frame(0xC6, power, sensitivity << 4 | Math.max(0, Math.min(15, maxSpeed - 5)));
        frame(0xC4, balance ? 1 : 0, 0);
        frame(0xCA, shutdownMinutes, 0);
        byte[] b = new byte[19];
        b[0] = (byte) 0xFE;
        b[5] = (byte) battery;
        b[7] = (byte) lastChargeDays;
        b[9] = (byte) discharges;
        b[10] = (byte) temperature;
        b[18] = (byte) 0xEF;
        send(b);
    }

    private void onConnect(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        gatt = newGatt;
        app = shadow.getGattCallback();
        subscribed = false;
        paired = false;
        shadow.setGattCallback(new Link());
        serial = new BluetoothGattCharacteristic(SERIAL,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        serial.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(serial);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(serial);
        handler.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Sits between the GATT shadow and the app's callback, so the vehicle sees what the app writes. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                subscribed = false;
                paired = false;
                handler.removeCallbacks(tick);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
            subscribed = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            send("PWD?".getBytes(GBK));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            receive(c.getValue().clone());
        }
    }

    private void receive(byte[] data) {
        boolean command = data.length == 5 && (data[0] & 0xFF) == 0xFE && (data[4] & 0xFF) == 0xEF;
        String text = new String(data, GBK);
        received.add(command ? String.format("FE%02X%02X%02XEF", data[1], data[2], data[3]) : text);
        if (text.startsWith("PW+")) {
            paired = text.substring(3).equals(password);
            send((paired ? "PWDOK" : "PWDERR").getBytes(GBK));
            if (paired) {
                report();
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, REPORT_MS);
            }
        } else if (!paired) {
            return;
        } else if (text.equals("GETDEVID")) {
            send(id.getBytes(GBK));
        } else if (text.startsWith("SN+")) {
            shadowOf(device).setName(text.substring(3));
        } else if (text.startsWith("SC+")) {
            password = text.substring(3);
            send("SCOK".getBytes(GBK));
        } else if (command && (data[3] & 0xFF) == 16 - bits(data[1]) - bits(data[2])) {
            apply(data[1] & 0xFF, data[2] & 0xFF);
            report();
        }
    }

    private void apply(int command, int value) {
        switch (command) {
            case 0x0E: standby = value == 1; break;
            case 0x6E: maxSpeed = value; break;
            case 0x5E: power = value; break;
            case 0x7E: sensitivity = value; break;
            case 0xBE: shutdownMinutes = value; break;
            case 0x2E: balance = value == 1; break;
        }
    }

    //FE, command, two value bytes, the count of their zero bits, EF
    private void frame(int command, int high, int low) {
        send(new byte[]{(byte) 0xFE, (byte) command, (byte) high, (byte) low,
                (byte) (24 - bits(command) - bits(high) - bits(low)), (byte) 0xEF});
    }

    private void send(byte[] value) {
        final BluetoothGatt link = gatt;
        handler.post(() -> {
            if (subscribed && link == gatt) {
                serial.setValue(value);
                app.onCharacteristicChanged(link, serial, value);
            }
        });
    }

    private static int bits(int b) {
        return Integer.bitCount(b & 0xFF);
    }

    private static int tenths(double km) {
        return (int) Math.round(km * 10) & 0xFFFF;
    }

    public void setSpeed(double kmh) { speed = kmh; }
    public void setBattery(int percent) { battery = percent; }
    public void setTemperature(int celsius) { temperature = celsius; }
    public void setTrip(double km) { trip = km; }
    public void setBatteryHistory(int lastChargeDays, int discharges) {
        this.lastChargeDays = lastChargeDays;
        this.discharges = discharges;
    }

    public String getName() { return device.getName(); }
    public String getPassword() { return password; }
    public boolean isPaired() { return paired; }
    public boolean isStandby() { return standby; }
    public int getMaxSpeed() { return maxSpeed; }
    public int getPower() { return power; }
    public int getSensitivity() { return sensitivity; }
    public int getShutdownMinutes() { return shutdownMinutes; }
    public boolean isBalance() { return balance; }
    /** What the app wrote, in order: commands as "FE0E010CEF", text as sent. */
    public List<String> getReceived() { return received; }
}
