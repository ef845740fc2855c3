/*
 * Drives the vehicle search screen end to end, starting with Bluetooth off and no saved vehicle.
 * The test skips login, confirms the vehicle choice, then grants Bluetooth and coarse location in
 * the order the screen asks, and pairs with a StandInVehicle. A wrong password must leave the
 * vehicle unpaired with nothing stored. The right one pairs, stores the password under the
 * vehicle's address key, connects the service and moves on to the vehicle screen.
 */
package com.cn.selrorex.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.vehicle.VehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import vehicle.StandInVehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchBluetoothActivityTest {

    /**
     * Types the password into the latest dialog's password field and presses its positive button,
     * then idles so the pairing result reaches the screen before the caller asserts.
     */
    private static void answer(String password) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bt_password_et)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void findsConnectsAndPairsFromTheStart() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts off, so the screen's first act is the enable request checked below.
        shadowOf(adapter).setEnabled(false);
        // Removing any password stored under the vehicle's address lets the later check show that
        // a wrong password stores nothing.
        MyApplication.preferences.edit().remove(Host.VEHICLE_ADDRESS).commit();
        Host.service();
        StandInVehicle vehicle = new StandInVehicle(Host.VEHICLE_ADDRESS, "T-001", "imoogoo-grp01", Host.VEHICLE_PASSWORD);
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_skip);
        Activity select = Host.next(entry);
        Host.click(select, R.id.vehicle_select_button_ok);
        SearchBluetoothActivity search = Host.next(select);

        // The enable request comes before the permission request, and the adapter is switched on
        // before the result is delivered so the screen finds Bluetooth ready.
        ShadowActivity.IntentForResult enable = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        shadowOf(adapter).setEnabled(true);
        shadowOf(search).receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(search).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(search).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        search.onRequestPermissionsResult(shadowOf(search).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});

        vehicle.advertise();
        Host.idle();
        // A found vehicle is listed as its name and its address on two lines.
        assertEquals("T-001\n" + Host.VEHICLE_ADDRESS, search.searchBluetoothList.getItemAtPosition(0));
        assertTrue(search.searchBluetoothList.performItemClick(null, 0, 0));
        Host.idle();
        assertEquals(search.getString(R.string.input_bt_password), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        answer("0000");
        // "0000" differs from Host.VEHICLE_PASSWORD, so pairing fails and the dialog comes back
        // with the error title.
        assertFalse(vehicle.isPaired());
        assertEquals(search.getString(R.string.bt_password_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("", MyApplication.preferences.getString(Host.VEHICLE_ADDRESS, ""));
        answer(Host.VEHICLE_PASSWORD);
        assertTrue(vehicle.isPaired());
        assertEquals(Host.VEHICLE_PASSWORD, MyApplication.preferences.getString(Host.VEHICLE_ADDRESS, ""));
        assertEquals(Host.VEHICLE_ADDRESS, LFBluetootService.getInstent().getConnectedAddress());
        assertTrue(search.isFinishing());
        assertTrue(Host.next(search) instanceof VehicleActivity);
    }
}
