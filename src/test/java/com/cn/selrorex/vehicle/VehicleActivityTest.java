/*
 * Robolectric tests of the dashboard. frame and send inject raw bytes as the data-available
 * broadcast that LFBluetootService defines, then idle so the receiver has run. icon reads the
 * resource an ImageView's drawable came from, and dial reads the speed dial's progress field by
 * reflection. The tests check titles, stored Vehicle_type, texts and icons against ids and frames,
 * plus the frames the vehicle received from standby taps.
 */
package com.cn.selrorex.vehicle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.cn.selrorex.vehicle.SettingActivityTest.dashboard;
import static com.cn.selrorex.vehicle.SettingActivityTest.vehicle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleActivityTest {
    /**
     * Each int is narrowed to a byte so frames can be written with unsigned values such as 0xFE,
     * which becomes -2.
     */
    private static void frame(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
        send(b);
    }

    private static void send(byte[] b) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LFBluetootService.ACTION_DATA_AVAILABLE).putExtra(LFBluetootService.EXTRA_DATA, b));
        // Idling after the broadcast runs the receiver before the caller asserts.
        Host.idle();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int dial(VehicleActivity a) {
        // The dial's progress is read through reflection by the field name "progress", so renaming
        // that field breaks this helper.
        return ReflectionHelpers.getField(a.circleviewSpeed, "progress");
    }

    @Test
    public void dashboardShowsTheLinkedVehicle() throws Exception {
        // The stored type is removed first, so the later assert shows that the report is what
        // writes T3.
        MyApplication.preferences.edit().remove("Vehicle_type").commit();
        VehicleActivity a = dashboard("imoogoo-grp01", "unit_state_mph");
        Host.click(a, R.id.vehicle_bottom_bar_rb_standby);
        assertTrue(vehicle.isStandby());
        assertTrue(a.vehicleBottomBarRbStandby.isSelected());
        Host.click(a, R.id.vehicle_bottom_bar_rb_standby);
        assertFalse(vehicle.isStandby());
        assertFalse(a.vehicleBottomBarRbStandby.isSelected());
        vehicle.setSpeed(12.5);
        vehicle.report();
        Host.idle();
        // The first two entries are sent during pairing, followed by one frame for each standby
        // tap.
        assertEquals("[PW+1234, GETDEVID, FE0E010CEF, FE0E000DEF]", vehicle.getReceived().toString());
        assertEquals("T3", a.topBaseTitle.getText().toString());
        assertEquals("T3", MyApplication.preferences.getString("Vehicle_type", ""));
        assertEquals(R.mipmap.vehicle_bluetooth_choose, icon(a.topBaseBack));
        // In mph the reported 12.5 shows as 7.8, which is 12.5 × 0.621 rounded to one decimal.
        assertEquals("7.8", a.vehicleActivityTextSpeed.getText().toString());
        assertEquals(184, dial(a));
        assertEquals("80%", a.vehicle_activity_iv_power_text.getText().toString());
        assertEquals(R.mipmap.power_10, icon(a.vehicleActivityIvPower));

        Host.click(a, R.id.vehicle_activity_button_info);
        assertTrue(PopuWindowUitls.mPopupWindow.isShowing());
        VehicleActivity.InfoViewHolder info = ReflectionHelpers.getField(a, "infoViewHolder");
        assertEquals("7.8mph", info.vehicleInfoSpeedValue.getText().toString());
        assertEquals("74.6mi", info.vehicleInfoOdoValue.getText().toString());
        assertEquals("0.0mi", info.vehicleInfoTripValue.getText().toString());
        assertEquals("77 F", info.vehicleInfoBatteryValue.getText().toString());
        PopuWindowUitls.mPopupWindow.dismiss();

        vehicle.disconnect();
        Host.idle();
        // After disconnect the icons switch to their grey variants and the numbers reset; the info
        // texts gain a space before the unit ("0.0 mph" against "7.8mph" before).
        assertEquals(R.mipmap.vehicle_bluetooth_unchoose, icon(a.topBaseBack));
        assertEquals(R.mipmap.vel_hui, icon(a.vehicleActivityIvImage));
        assertEquals("0.0", a.vehicleActivityTextSpeed.getText().toString());
        assertEquals("0%", a.vehicle_activity_iv_power_text.getText().toString());
        assertEquals(R.mipmap.power_0, icon(a.vehicleActivityIvPower));
        assertEquals("0.0 mph", info.vehicleInfoSpeedValue.getText().toString());
        assertEquals("0.0 mi", info.vehicleInfoOdoValue.getText().toString());
        assertEquals("0 F", info.vehicleInfoBatteryValue.getText().toString());
    }

    @Test
    public void idStringSetsTitleAndStoredType() throws Exception {
        VehicleActivity a = dashboard("imoogoo-grp01", "unit_state_mph");
        // Each row holds the id sent, the expected title and the expected stored type; several
        // titles share the stored type T580, and the grp01 id with a trailing space gives T380.
        String[][] ids = {{"imoogoo-grp02", "T580", "T580"}, {"imoogoo-grp588", "T588", "T580"},
                {"imoogoo-grp882", "T882", "T580"}, {"imoogoo-grp500", "T500", "T500"},
                {"imoogoo-grp380", "T380", "T580"}, {"imoogoo-grp01 ", "T380", "T580"}};
        for (String[] id : ids) {
            send(id[0].getBytes());
            assertEquals(id[0], id[1], a.topBaseTitle.getText().toString());
            assertEquals(id[2], MyApplication.preferences.getString("Vehicle_type", ""));
            // The mode tab is GONE only for the 882 id and stays VISIBLE for every other row.
            assertEquals(id[0].equals("imoogoo-grp882") ? View.GONE : View.VISIBLE, a.vehicleBottomBarRbMode.getVisibility());
        }
        send("imoogoo-grp03".getBytes());
        assertEquals("T6", a.topBaseTitle.getText().toString());
        assertEquals("T6", MyApplication.preferences.getString("Vehicle_type", ""));
        // grp03 shows a notice; once it is confirmed, sending grp03 again opens no new dialog, so
        // the latest dialog is still the same instance.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.dialog_ok).performClick();
        send("imoogoo-grp03".getBytes());
        assertSame(notice, ShadowDialog.getLatestDialog());
        Host.click(a, R.id.vehicle_bottom_bar_rb_setting);
        // The settings screen receives the type through the "vehicle_type" extra.
        assertEquals("T6", shadowOf(a).getNextStartedActivity().getStringExtra("vehicle_type"));
    }

    @Test
    public void framesFollowTheReceiversRules() throws Exception {
        VehicleActivity a = dashboard("imoogoo-grp01", "unit_state_kph");
        VehicleActivity.InfoViewHolder info = ReflectionHelpers.getField(a, "infoViewHolder");
        frame(0xFE, 0xC9, 50, 125, 0, 0xEF);
        assertEquals("12.5", a.vehicleActivityTextSpeed.getText().toString());
        // With kph the same value shows as 12.5 on the dashboard and as "12.5km/h" in the info
        // popup.
        assertEquals("12.5km/h", info.vehicleInfoSpeedValue.getText().toString());
        assertEquals(188, dial(a));
        frame(0xFE, 0xC2, 0x04, 0xD2, 0, 0xEF);
        assertEquals("123.4km", info.vehicleInfoOdoValue.getText().toString());
        // Rows give the raw value, the shown percent and the icon: 5 shows 0% with power_0, 96
        // shows power_12, 97 shows power_13, and 120 is capped at 100% with power_13.
        int[][] battery = {{5, 0, R.mipmap.power_0}, {6, 6, R.mipmap.power_1}, {9, 9, R.mipmap.power_2},
                {96, 96, R.mipmap.power_12}, {97, 97, R.mipmap.power_13}, {120, 100, R.mipmap.power_13}};
        for (int[] b : battery) {
            frame(0xFE, 0xC9, b[0], 0, 0, 0xEF);
            assertEquals(b[1] + "%", a.vehicle_activity_iv_power_text.getText().toString());
            assertEquals(b[2], icon(a.vehicleActivityIvPower));
        }
        // A 19-byte frame carries the temperature at index 10; 25 shows 77 F, which is 25 °C in
        // Fahrenheit, and the rows for 240 and 100 both show 4 F.
        int[][] temperature = {{25, 77}, {240, 4}, {100, 4}};
        for (int[] t : temperature) {
            byte[] b = new byte[19];
            b[0] = (byte) 0xFE;
            b[10] = (byte) t[0];
            b[18] = (byte) 0xEF;
            send(b);
            assertEquals(t[1] + " F", info.vehicleInfoBatteryValue.getText().toString());
        }
        frame(0xFE, 0xC5, 30, 0, 0, 0xEF);
        assertEquals("86 F", info.vehicleInfoBatteryValue.getText().toString());
        // After the grp02 id, a C5 frame no longer changes the temperature, which stays at 86 F.
        send("imoogoo-grp02".getBytes());
        frame(0xFE, 0xC5, 40, 0, 0, 0xEF);
        assertEquals("86 F", info.vehicleInfoBatteryValue.getText().toString());
        // Rows are checked in order because the state carries over: 0x03 selects standby first,
        // but after 0x12 clears it, 0x03 leaves it cleared.
        int[][] standby = {{0x01, 1}, {0x03, 1}, {0x12, 0}, {0x03, 0}};
        for (int[] s : standby) {
            frame(0xFE, 0xC7, 0, s[0], 0, 0xEF);
            assertEquals(s[1] == 1, a.vehicleBottomBarRbStandby.isSelected());
        }
    }
}
