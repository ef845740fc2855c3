/*
 * Robolectric tests of the settings screen and of screens opened from it, plus the helpers that
 * ModeActivityTest and VehicleActivityTest import statically. dashboard stores the unit, walks
 * entry, skip, vehicle select, pairing and OK to the dashboard, and assigns the static vehicle
 * field. The sent and since helpers then read that field. Each test counts frames before acting
 * and compares only those received afterwards, so frames sent during pairing never disturb the
 * asserts.
 */
package com.cn.selrorex.vehicle;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import vehicle.StandInVehicle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Reassigned by every dashboard call and shared with the other vehicle test classes, so it
     * must only be read after dashboard has run in the same test.
     */
    static StandInVehicle vehicle;

    /**
     * idleFor moves the main looper's clock forward by ms and runs each task that falls due within
     * that span, so delayed sends and reports fire.
     */
    static void ride(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    //the app's way to the dashboard in the given unit: skip, pair a vehicle, OK on vehicle selection; a report brings the id
    static VehicleActivity dashboard(String id, String unit) throws Exception {
        // commit writes the unit synchronously before the first activity starts, so every screen
        // opened afterwards reads the chosen unit.
        MyApplication.preferences.edit().putString("unit_state", unit).commit();
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_skip);
        Activity select = Host.next(entry);
        vehicle = Host.pairedVehicle(id);
        Host.click(select, R.id.vehicle_select_button_ok);
        VehicleActivity dash = Host.next(select);
        // The 1000 ms wait lets the report with the id reach the dashboard before it is handed
        // back.
        ride(1000);
        return dash;
    }

    private static SettingActivity settings(String id) throws Exception {
        VehicleActivity dash = dashboard(id, "unit_state_mph");
        Host.click(dash, R.id.vehicle_bottom_bar_rb_setting);
        SettingActivity setting = Host.next(dash);
        ride(1000);
        return setting;
    }

    /**
     * Number of frames the vehicle has received so far; used as the start index for since.
     */
    private static int sent() {
        return vehicle.getReceived().size();
    }

    /**
     * Frames received after index sent, as an array for assertArrayEquals; with sent 4 and six
     * frames received, it returns the last two.
     */
    private static Object[] since(int sent) {
        return vehicle.getReceived().subList(sent, sent()).toArray();
    }

    @Test
    public void unitSwitchStoredAndShown() throws Exception {
        VehicleActivity dash = dashboard("imoogoo-grp01", "unit_state_mph");
        Host.click(dash, R.id.vehicle_bottom_bar_rb_setting);
        SettingActivity setting = Host.next(dash);
        // With the grp01 id the balance row is INVISIBLE, in contrast to grp03 below.
        assertEquals(View.INVISIBLE, setting.t6_balance.getVisibility());
        assertTrue(setting.settingRbMph.isChecked());
        // The kph choice is stored as soon as the radio button is clicked, before OK is pressed.
        setting.settingRbKph.performClick();
        assertEquals("unit_state_kph", MyApplication.preferences.getString("unit_state", ""));
        Host.click(setting, R.id.setting_button_ok);
        assertTrue(setting.isFinishing());

        Host.click(dash, R.id.vehicle_bottom_bar_rb_setting);
        SettingActivity again = Host.next(dash);
        assertTrue(again.settingRbKph.isChecked() && !again.settingRbMph.isChecked());
        Host.click(dash, R.id.vehicle_bottom_bar_rb_mode);
        ModeActivity mode = Host.next(dash);
        ride(1000);
        // After the switch the mode screen titles its speed bar in km and gives it a max of 6 with
        // progress 4.
        assertEquals(mode.getString(R.string.set_speed_km), mode.setSpeedTitle.getText().toString());
        assertEquals(6, mode.seekSpeed.getMax());
        assertEquals(4, mode.seekSpeed.getProgress());
    }

    @Test
    public void renameAndAutoShutdownSent() throws Exception {
        SettingActivity setting = settings("imoogoo-grp01");
        int sent = sent();
        Host.click(setting, R.id.setting_change_name);
        PopupWindow rename = PopuWindowUitls.mPopupWindow;
        assertTrue(rename.isShowing());
        setting.renameViewHolder.renameEt.setText("Rider");
        setting.renameViewHolder.renameButtonOk.performClick();
        Host.idle();
        assertFalse(rename.isShowing());
        assertEquals("Rider", vehicle.getName());
        // Reopening rename and pressing OK with the name unchanged adds no frame: since still
        // holds only "SN+Rider".
        Host.click(setting, R.id.setting_change_name);
        setting.renameViewHolder.renameButtonOk.performClick();
        assertArrayEquals(new Object[]{"SN+Rider"}, since(sent));

        // 30 minutes is selected on entry; choosing 90 sends one frame and sets the vehicle to 90
        // minutes, and the radio state is checked after the vehicle reports.
        assertTrue(setting.autoShutViewHolder.autoShutRb30.isSelected());
        Host.click(setting, R.id.battery_shutdown);
        assertTrue(PopuWindowUitls.mPopupWindow.isShowing());
        setting.autoShutViewHolder.autoShutRb90.performClick();
        Host.idle();
        assertEquals(90, vehicle.getShutdownMinutes());
        assertArrayEquals(new Object[]{"SN+Rider", "FEBE5A06EF"}, since(sent));
        vehicle.report();
        Host.idle();
        assertTrue(setting.autoShutViewHolder.autoShutRb90.isSelected());
        assertFalse(setting.autoShutViewHolder.autoShutRb30.isSelected());
    }

    @Test
    public void balanceRowAndSwitchForT6() throws Exception {
        // The grp03 id shows the balance row; each tap toggles the vehicle's balance and sends one
        // frame, and the image follows the vehicle state after ride.
        SettingActivity setting = settings("imoogoo-grp03");
        assertEquals(View.VISIBLE, setting.t6_balance.getVisibility());
        assertFalse(setting.t6_balance_image.isSelected());
        int sent = sent();
        Host.click(setting, R.id.t6_balance_image);
        assertTrue(vehicle.isBalance());
        ride(1000);
        assertTrue(setting.t6_balance_image.isSelected());
        Host.click(setting, R.id.t6_balance_image);
        assertFalse(vehicle.isBalance());
        assertArrayEquals(new Object[]{"FE2E010BEF", "FE2E000CEF"}, since(sent));
        assertFalse(setting.t6_balance_image.isSelected());
    }

    @Test
    public void batteryFramesFillBatteryScreen() throws Exception {
        SettingActivity setting = settings("imoogoo-grp01");
        Host.click(setting, R.id.setting_battery_info);
        // The controller is built from the intent that settings started, so the test can later
        // pause, stop and destroy the screen itself.
        ActivityController<BatteryInfoActivity> screen = Robolectric.buildActivity(BatteryInfoActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
        BatteryInfoActivity battery = screen.get();
        vehicle.setBattery(50);
        vehicle.setBatteryHistory(3, 20);
        vehicle.setTemperature(-10);
        vehicle.report();
        Host.idle();
        // A temperature of -10 shows as "14 F", which is -10 °C in Fahrenheit.
        assertEquals(Arrays.asList("50%", "50%", "3Days", "20", "14 F"), Arrays.asList(
                battery.batteryInfoPowerText.getText().toString(), battery.batteryInfoRemainLifeText.getText().toString(),
                battery.batteryInfoLastChargeText.getText().toString(), battery.batteryInfoDischargeText.getText().toString(),
                battery.batteryInfoTemperatureText.getText().toString()));
        assertEquals(R.mipmap.battery_info_power_7, shadowOf(battery.batteryInfoPowerImage.getDrawable()).getCreatedFromResId());
        vehicle.setBattery(4);
        vehicle.report();
        Host.idle();
        // A battery of 4 drops the image to power_0, while 50 showed power_7.
        assertEquals(R.mipmap.battery_info_power_0, shadowOf(battery.batteryInfoPowerImage.getDrawable()).getCreatedFromResId());
        //left: frames no longer reach the screen
        screen.pause().stop().destroy();
        vehicle.setBattery(50);
        vehicle.report();
        Host.idle();
        // Still "4%" because the destroyed screen no longer takes the report of 50.
        assertEquals("4%", battery.batteryInfoPowerText.getText().toString());
    }

    @Test
    public void bluetoothPasswordCheckedAgainstStoredOneAndSent() throws Exception {
        SettingActivity setting = settings("imoogoo-grp01");
        Host.click(setting, R.id.setting_change_pwd);
        RenameBluetoothPwdActivity pwd = Host.next(setting);
        int sent = sent();
        // Four tries: an empty old password, a repeat that differs from the new one, a wrong old
        // password, and finally correct input.
        String[][] tries = {{"", "5678", "5678"}, {Host.VEHICLE_PASSWORD, "5678", "5679"}, {"0000", "5678", "5678"}, {Host.VEHICLE_PASSWORD, "5678", "5678"}};
        int[] toasts = {R.string.empty_pwd, R.string.both_pwd_consitent, R.string.old_pwd_error};
        for (int i = 0; i < tries.length; i++) {
            pwd.activityRenameBluetoothPwdOldEt.setText(tries[i][0]);
            pwd.activityRenameBluetoothPwdNewEt.setText(tries[i][1]);
            pwd.activityRenameBluetoothPwdReNewEt.setText(tries[i][2]);
            Host.click(pwd, R.id.activity_change_password_button_ok);
            // toasts has three entries, so only the first three tries are checked for a toast and
            // for sending nothing; the fourth sends "SC+5678" and stores 5678.
            if (i < toasts.length) {
                assertEquals(pwd.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
                assertEquals(sent, sent());
            }
        }
        assertArrayEquals(new Object[]{"SC+5678"}, since(sent));
        assertEquals("5678", vehicle.getPassword());
        assertEquals("5678", MyApplication.preferences.getString(Host.VEHICLE_ADDRESS, ""));
    }
}
