/*
 * Checks the ride map screen in three cases: a logged-in ride that tracks speed, position and
 * time, pauses and saves to the server; leaving without a login; and starting only after location
 * permission is granted, then stopping on destroy. Its static helpers are shared with
 * MapTravleActivityTest. logIn registers over HTTP and logs in through the screens, walk feeds GPS
 * fixes, and map gets the GoogleMap of a fragment. savedRide and track read the stored ride back.
 * Fine location is granted before each test unless a test denies it again.
 */
package com.cn.selrorex.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.preferencesUtils.Constants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.cn.selrorex.loginandsignup.AccountsTest;

import vehicle.StandInVehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @Rule
    public final Host.Server server = new Host.Server();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Posts a URL-encoded form to the named script under Constants.MY_BASE_URL and parses the
     * whole response body as one JSON object; the output stream is closed before the response is
     * read.
     */
    static JSONObject post(String php, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.MY_BASE_URL + php).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
    }

    /** Signs up on the server, logs in through the app's login screen and returns the More screen. */
    static Activity logIn() throws Exception {
        // The account is made straight on the server, so only the login goes through the app.
        post("user.php", "method=register&firstName=Ann&lastName=Lee&email=ann@example.com&password=secret");
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_login);
        return AccountsTest.logIn(Host.next(entry), "ann@example.com", "secret");
    }

    /**
     * Asks the server for the current user's rides by the id the login stored, and takes the first
     * entry of the array it returns.
     */
    static JSONObject savedRide() throws Exception {
        String id = MyApplication.preferences.getString("id", "");
        return post("activityRoute.php", "method=get&id=" + id + "&limit=0&size=10").getJSONArray("activity").getJSONObject(0);
    }

    static List<LatLng> track(JSONObject ride) throws Exception {
        List<LatLng> track = new ArrayList<>();
        for (int i = 0; i < ride.getJSONArray("location").length(); i++) {
            JSONObject point = ride.getJSONArray("location").getJSONObject(i);
            track.add(new LatLng(point.getDouble("latitude"), point.getDouble("longitude")));
        }
        return track;
    }

    static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Sets a GPS last known position of 40, -74, which the map shows as its first marker before
     * any fix arrives.
     */
    static void lastKnownAt40() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40);
        here.setLongitude(-74);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Feeds fixes one second apart, each about 5.6 m north of the last, and returns them. */
    static List<LatLng> walk(double lat, int steps, float speed) {
        List<LatLng> route = new ArrayList<>();
        for (int i = 1; i <= steps; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Fix i lies i steps north of lat, so a walk from 40.00015 continues where a
            // three-step walk from 40 ended (40 + 3 × 0.00005).
            fix.setLatitude(lat + i * 0.00005);
            fix.setLongitude(-74);
            fix.setSpeed(speed);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations()).simulateLocation(fix);
            route.add(new LatLng(fix.getLatitude(), fix.getLongitude()));
        }
        Host.idle();
        return route;
    }

    static GoogleMap map(Activity activity, int id) {
        // The map arrives through a callback, so a one-element array holds it; the result is null
        // if the callback has not run by the time idling ends.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        Host.idle();
        return map[0];
    }

    @Test
    public void rideIsTrackedPausedAndSaved() throws Exception {
        StandInVehicle vehicle = Host.pairedVehicle("imoogoo-grp01");
        vehicle.setSpeed(18);
        lastKnownAt40();
        Activity more = logIn();
        Host.click(more, R.id.bottom_action_enjoy);
        Activity enjoy = Host.next(more);
        Host.click(enjoy, R.id.enjoy_button_go);
        MapActivity ride = Host.next(enjoy);
        vehicle.report();
        Host.idle();
        // 18 km/h from the vehicle shows as 11.2, the same speed in mph.
        assertEquals("11.2", Host.text(ride, R.id.map_speed));
        assertEquals(new LatLng(40, -74), map(ride, R.id.map).getMarkers().get(0).getPosition());

        List<LatLng> route = walk(40, 3, 6);
        GoogleMap map = map(ride, R.id.map);
        assertEquals(route, map.getPolylines().get(map.getPolylines().size() - 1).getPoints());

        // The times share one H:MM:SS form, so comparing the strings orders them as times.
        Host.waitFor(() -> Host.text(ride, R.id.map_time).compareTo("0:00:05") >= 0);
        Host.click(ride, R.id.map_start_pause);
        String paused = Host.text(ride, R.id.map_time);
        Thread.sleep(1500);
        // Fixes sent while paused, even at 30 m/s, must neither move the clock nor add points, so
        // the newest line keeps the three fixes from before.
        walk(40.00015, 2, 30);
        assertEquals(paused, Host.text(ride, R.id.map_time));
        assertEquals(3, map.getPolylines().get(map.getPolylines().size() - 1).getPoints().size());

        Host.click(ride, R.id.map_back_image);
        Host.waitFor(() -> "Save Success!".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = savedRide();
        int seconds = saved.getInt("timeLong");
        assertTrue(seconds >= 6);
        // 18 km/h is 0.005 km per second, so the saved distance must match the vehicle's speed
        // times the saved seconds, within about one second's worth.
        assertEquals(seconds * 0.005, saved.getDouble("distance"), 0.0051);
        assertEquals(21.6, saved.getDouble("topSpeed"), 0.01); //6 m/s from GPS above 18 km/h from the vehicle
        // The stored track holds only the three fixes taken before the pause.
        assertEquals(route, track(saved));
        assertTrue(ride.isFinishing());
    }

    @Test
    public void leavingLoggedOutAsksToLogIn() throws Exception {
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_skip);
        Activity select = Host.next(entry);
        Host.click(select, R.id.bottom_action_enjoy);
        Activity enjoy = Host.next(select);
        Host.click(enjoy, R.id.enjoy_button_go);
        Activity ride = Host.next(enjoy);
        Host.click(ride, R.id.map_back_image);
        assertEquals("After login,can keep track!", ShadowToast.getTextOfLatestToast());
        assertTrue(ride.isFinishing());
    }

    @Test
    public void grantStartsRideAndLeavingReleasesIt() throws Exception {
        // Denied first, so the screen opens without location; the grant then arrives through the
        // result callback with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lastKnownAt40();
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).setup();
        MapActivity ride = controller.get();
        Host.idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ride.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.waitFor(() -> Host.text(ride, R.id.map_time).compareTo("0:00:01") >= 0);
        List<LatLng> route = walk(40, 2, 2);
        GoogleMap map = map(ride, R.id.map);
        assertEquals(route, map.getPolylines().get(map.getPolylines().size() - 1).getPoints());

        // After destroy no GPS request may remain, and the clock read afterward must not move
        // across 1.5 s of sleep and idle.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        String time = Host.text(ride, R.id.map_time);
        Thread.sleep(1500);
        Host.idle();
        assertEquals(time, Host.text(ride, R.id.map_time));
    }
}
