/*
 * Checks the enjoy screen's top readout, which shows the chosen tab's value from the vehicle's
 * latest report, in both unit settings. The kph part changes the preference, leaves to the More
 * screen and destroys the old enjoy screen. It then checks that the Google API client is
 * disconnected and opens a fresh enjoy screen, which shows kph.
 */
package com.cn.selrorex.map;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import vehicle.StandInVehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnjoyActivityTest {

    /**
     * Selects a tab, has the vehicle send a report and idles so it is shown, then checks the title
     * and value at the top.
     */
    private static void show(StandInVehicle vehicle, Activity enjoy, int tab, String name, String value) {
        Host.click(enjoy, tab);
        vehicle.report();
        Host.idle();
        assertEquals(name, Host.text(enjoy, R.id.enjoy_name_top));
        assertEquals(value, Host.text(enjoy, R.id.enjoy_top_value));
    }

    @Test
    public void togglesSpeedAndRemainingRangeInBothUnits() throws Exception {
        StandInVehicle vehicle = Host.pairedVehicle("imoogoo-grp01");
        vehicle.setSpeed(12.3);
        vehicle.setBattery(80);
        MyApplication.preferences.edit().putString("unit_state", "unit_state_mph").commit();
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_skip);
        Activity select = Host.next(entry);
        Host.click(select, R.id.bottom_action_enjoy);
        Activity enjoy = Host.next(select);
        // 12.3 km/h divided by about 1.609 gives 7.6 mph.
        show(vehicle, enjoy, R.id.enjoy_speed, "SPEED(MPH)", "7.6");
        // At 80% battery the range reads 16.0 km later in this test, and 16.0 km is about 9.9
        // miles.
        show(vehicle, enjoy, R.id.enjoy_remaining, "REMAINING(MILE)", "9.9");

        MyApplication.preferences.edit().putString("unit_state", "unit_state_kph").commit();
        Host.click(enjoy, R.id.bottom_action_more);
        Activity more = Host.next(enjoy);
        // The client field is private, so it is read by reflection after the screen is destroyed.
        Field client = EnjoyActivity.class.getDeclaredField("mGoogleApiClient");
        client.setAccessible(true);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(enjoy);
        assertFalse(((GoogleApiClient) client.get(enjoy)).isConnected());
        Host.click(more, R.id.bottom_action_enjoy);
        Activity kph = Host.next(more);
        show(vehicle, kph, R.id.enjoy_remaining, "REMAINING(KM)", "16.0");
        vehicle.setBattery(5);
        // At 5% battery the range is expected to round to 0.0 km.
        show(vehicle, kph, R.id.enjoy_remaining, "REMAINING(KM)", "0.0");
        show(vehicle, kph, R.id.enjoy_speed, "SPEED(KPH)", "12.3");

        Host.click(kph, R.id.enjoy_button_go);
        assertEquals(MapActivity.class.getName(), shadowOf(kph).getNextStartedActivity().getComponent().getClassName());
    }
}
