/*
 * Checks the travel map screen, whose controls live in a popup view that open() takes from
 * PopuWindowUitls.popupView after the screen starts. Tapping a value slot opens a stop screen, and
 * choose hands that screen's result back by hand. The tests cover slot choice and a ride with
 * pause, resume and save. They also cover the lock, settings, camera and music buttons, the
 * permission prompt, release of receivers and GPS listeners on destroy, and a failed save. Fixes
 * come from MapActivityTest.walk, and ShadowOldLocationManager is configured as the location
 * manager's shadow for every test here.
 */
package com.cn.selrorex.map;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.cn.selrorex.Host;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vehicle.StandInVehicle;

import static com.cn.selrorex.map.MapActivityTest.walk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowOldLocationManager.class)
public class MapTravleActivityTest {
    @Rule
    public final Host.Server server = new Host.Server();
    private ActivityController<MapTravleActivity> controller;
    private MapTravleActivity travel;
    private View start;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Starts the screen through its full lifecycle and idles so the popup is built, then keeps the
     * popup view; slot and every tap on start depend on this having run.
     */
    private void open() {
        controller = Robolectric.buildActivity(MapTravleActivity.class).setup();
        travel = controller.get();
        Host.idle();
        start = PopuWindowUitls.popupView;
    }

    private String slot(int id) {
        return ((TextView) start.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test if the view has no click listener, then idles so the click's effects appear.
     */
    private static void tap(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        Host.idle();
    }

    /**
     * Taps a slot, picks a button on the stop screen it opens, then hands that screen's result
     * code and intent to the travel screen.
     */
    private void choose(int slot, int choice) throws Exception {
        tap(start, slot);
        Activity stop = Host.next(travel);
        Host.click(stop, choice);
        shadowOf(travel).receiveResult(stop.getIntent(), shadowOf(stop).getResultCode(), shadowOf(stop).getResultIntent());
        Host.idle();
    }

    /**
     * With runs true, waits until the time slot changes; with false, the slot must stay the same
     * across 1.5 s of sleep and idle.
     */
    private void clockRuns(boolean runs) throws Exception {
        String before = slot(R.id.start_travel_time_value);
        if (runs) {
            Host.waitFor(() -> !slot(R.id.start_travel_time_value).equals(before));
        } else {
            Thread.sleep(1500);
            Host.idle();
            assertEquals(before, slot(R.id.start_travel_time_value));
        }
    }

    @Test
    public void slotsFromStopScreenRidePauseAndSave() throws Exception {
        StandInVehicle vehicle = Host.pairedVehicle("imoogoo-grp01");
        vehicle.setSpeed(18);
        vehicle.setTrip(5);
        MapActivityTest.lastKnownAt40();
        MapActivityTest.logIn();
        open();
        vehicle.report();
        Host.idle();
        assertEquals("11.2", slot(R.id.start_speed_value));
        // The vehicle's trip of 5 shows as 5.0 in the distance slot, and 18 km/h shows as 11.2 in
        // the speed slot.
        assertEquals("5.0", slot(R.id.start_distance_value));

        choose(R.id.start_distance_value, R.id.stop_top_speed);
        assertEquals("TOP SPEED", slot(R.id.start_distance_name));
        choose(R.id.start_travel_time_value, R.id.top_base_back);
        choose(R.id.start_speed_value, R.id.stop_time);
        clockRuns(true);
        assertEquals("11.2", slot(R.id.start_speed_value));

        List<LatLng> route = walk(40, 3, 2);
        // The top speed slot shows the fixes' 2 m/s, which is 7.2 km/h or about 4.5 mph.
        assertEquals("4.5", slot(R.id.start_distance_value)); //2 m/s in mph
        GoogleMap map = MapActivityTest.map(travel, R.id.travle_map);
        assertEquals(route, map.getPolylines().get(map.getPolylines().size() - 1).getPoints());
        // Sixty seconds of looper time pass while riding; with the twenty after resume they make
        // 80 s at 18 km/h, or 5 m/s, which matches the 0.4 km saved below, while the forty paused
        // seconds add nothing.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);

        tap(start, R.id.start_button_pause);
        assertEquals(View.VISIBLE, start.findViewById(R.id.start_rl_resume_stop).getVisibility());
        // Fixes at 9 m/s during the pause must not raise the top speed slot above 4.5.
        walk(40.00015, 2, 9);
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        clockRuns(false);
        assertEquals("4.5", slot(R.id.start_distance_value));
        tap(start, R.id.start_button_resume);
        clockRuns(true);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        tap(start, R.id.start_button_pause);
        tap(start, R.id.start_button_stop);
        Host.waitFor(() -> "Save Success!".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = MapActivityTest.savedRide();
        assertEquals(0.4, saved.getDouble("distance"), 0.01);
        assertTrue(saved.getInt("timeLong") >= 2);
        assertEquals(2.0, saved.getDouble("topSpeed"), 0.01);
        // Only the three fixes from before the pause are stored.
        assertEquals(route, MapActivityTest.track(saved));
        assertTrue(travel.isFinishing());
    }

    @Test
    public void lockSettingsVoiceMusicPhotoAndStopLoggedOut() throws Exception {
        open();
        assertEquals("CURRENT SPEED", slot(R.id.start_speed_name));
        controller.pause(); //while StopActivity shows; Android resumes the screen after the result
        choose(R.id.start_distance_value, R.id.stop_remaining);
        controller.resume();
        assertEquals("REMAINING", slot(R.id.start_distance_name));
        // While locked, the settings button opens no dialog; the second lock tap unlocks before
        // the buttons are tried again.
        tap(start, R.id.start_ib_lock);
        tap(start, R.id.start_ib_setting);
        assertNull(ShadowDialog.getLatestDialog());
        tap(start, R.id.start_ib_lock);

        tap(start, R.id.start_ib_photo);
        // The photo button starts the secure still-image camera action.
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE, shadowOf(travel).getNextStartedActivity().getAction());
        tap(start, R.id.start_ib_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        tap(settings.getWindow().getDecorView(), R.id.rl_add_music);
        assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, shadowOf(travel).getNextStartedActivity().getAction());
        tap(settings.getWindow().getDecorView(), R.id.rl_voice_setting);
        assertTrue(Host.next(travel) instanceof VoiceSettingActivity);

        // The home button shows another popup in the same static field, whose stop button without
        // a login only toasts and closes the screen.
        tap(start, R.id.top_base_home);
        tap(PopuWindowUitls.popupView, R.id.travle_map_button_stop);
        assertEquals("After login,can keep track!", ShadowToast.getTextOfLatestToast());
        assertTrue(travel.isFinishing());
    }

    @Test
    public void grantFromPromptStartsRideFastFixesRecordAndLeavingReleases() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapActivityTest.lastKnownAt40();
        // Receivers registered before opening are counted, so the check after destroy can require
        // that the screen left none of its own.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        open();
        // With permission denied, opening the screen asks for no GPS updates.
        assertTrue(shadowOf(MapActivityTest.locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        controller.pause(); //the prompt covers the screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        travel.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        clockRuns(true);
        List<LatLng> route = walk(40, 4, 6); //20 km/h; onResume's updates come every 2 s, 11 m apart
        GoogleMap map = MapActivityTest.map(travel, R.id.travle_map);
        // Of the four fixes one second apart, only route indices 0 and 2 are on the line.
        assertEquals(Arrays.asList(route.get(0), route.get(2)), map.getPolylines().get(map.getPolylines().size() - 1).getPoints());

        tap(start, R.id.top_base_home);
        tap(PopuWindowUitls.popupView, R.id.top_base_back);
        controller.pause().stop().destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
        // After destroy, the GPS status listeners held by ShadowOldLocationManager must all be
        // removed.
        assertTrue(((ShadowOldLocationManager) Shadow.extract(MapActivityTest.locations())).gpsStatusListeners.isEmpty());
        clockRuns(false);
    }

    @Test
    public void failedSaveIsTold() throws Exception {
        MapActivityTest.logIn();
        open();
        // Stopping the backend before the stop button makes the save fail, which must be reported
        // by the "Save fail!" toast.
        server.backend.stop();
        tap(start, R.id.start_button_pause);
        tap(start, R.id.start_button_stop);
        Host.waitFor(() -> "Save fail!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
