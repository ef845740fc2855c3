/*
 * Robolectric tests of the ride history list and the single-ride screen. Each test starts from a
 * user with 25 saved rides and walks the UI from the start screen to the history list. Rows are
 * read through the list's wrapped adapter, so the footer row is left out. That footer works as a
 * load-more button. The tests check paging, pull-to-refresh, opening a ride, its map drawing and
 * deletion against values worked out from the ride index in setUp.
 */
package com.cn.selrorex.map;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.NetLink;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.cn.selrorex.loginandsignup.AccountsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryTest {
    private static final long DAY1 = 1709294400L; // Fri Mar 1 2024 12:00 UTC
    @Rule
    public final Host.Server server = new Host.Server();

    @Before
    public void setUp() throws Exception {
        // Clears stored preferences first, so no login or token from an earlier test carries over
        // into the screens.
        MyApplication.preferences.edit().clear().commit();
        NetLink net = MyApplication.getNetLink();
        net.register("Ann", "Lee", "ann@example.com", "pw1", "register").execute();
        // This token is used only for the saveLocation calls below; the UI logs in on its own in
        // openHistory.
        String token = net.login("ann@example.com", "pw1", "login").execute().body().getToken();
        for (int i = 0; i < 25; i++) { // rides 12 to 24 come the day before, ride 12 (the last row) without a track
            // Ride 12 gets an empty track. Every other ride gets two points one degree of latitude
            // apart at longitude 10 + i, so ride 10 runs from (50, 20) to (51, 20).
            String track = i == 12 ? "" : "[{\"altitude\":0,\"longitude\":" + (10 + i) + ",\"latitude\":50},{\"altitude\":0,\"longitude\":" + (10 + i) + ",\"latitude\":51}]";
            // The time is DAY1 plus one minute per ride, moved a day forward for rides 6 to 11 and
            // a day back for rides 12 to 24; ride 7 lands at DAY1 + 86400 + 420. The duration is
            // 100 + i seconds, so ride 11 shows as 1 m 51 s.
            net.saveLocation(token, String.valueOf(DAY1 + (i < 6 ? 0 : i < 12 ? 86400 : -86400) + i * 60), String.valueOf(i), String.valueOf(100 + i),
                    String.valueOf(i + 1), track, "save").execute();
        }
    }

    /**
     * Goes through login, the enjoy tab and its home button to reach the history screen, then
     * waits for the first page so callers always see rows.
     */
    private ActivitiesAcvitity openHistory() throws Exception {
        Activity start = Host.start();
        Host.click(start, R.id.login_and_signup_button_login);
        Activity more = AccountsTest.logIn(Host.next(start), "ann@example.com", "pw1");
        Host.click(more, R.id.bottom_action_enjoy);
        Activity enjoy = Host.next(more);
        Host.click(enjoy, R.id.top_base_home);
        ActivitiesAcvitity history = Host.next(enjoy);
        Host.waitFor(() -> rows(history).size() > 0);
        return history;
    }

    private static StickyListHeadersListView list(Activity a) {
        return a.findViewById(R.id.listView);
    }

    /** Each ride row as shown: its date header (when shown), then its time and distance. */
    private static List<String> rows(Activity a) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list(a).getAdapter();
        if (adapter == null) return rows;
        // The list carries a footer, so its adapter is a HeaderViewListAdapter; unwrapping it
        // gives only the ride rows.
        adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Newlines are folded to spaces, so a date header, time and distance read as one line,
            // matching the expected strings in the tests.
            rows.add(Host.visibleText(adapter.getView(i, null, list(a))).replace('\n', ' ').trim());
        }
        return rows;
    }

    private static void loadMore(Activity a) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list(a).getAdapter();
        // The last position of the wrapping adapter is the footer view after the rides; clicking
        // it asks for the next page.
        adapter.getView(adapter.getCount() - 1, null, list(a)).performClick();
        // Runs main-looper work for two seconds of simulated time, so the page request's callback
        // can post its rows.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
    }

    private static ActivitiesToHistory tapRide(Activity a, int row) throws Exception {
        ListAdapter rides = ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter();
        // The click goes to the row's rl_item child, not to the row view itself.
        rides.getView(row, null, list(a)).findViewById(R.id.rl_item).performClick();
        return Host.next(a);
    }

    /** The markers' positions, then the points of the last line drawn. */
    private static List<List<LatLng>> drawn(GoogleMap map) {
        List<Polyline> lines = map.getPolylines();
        // Marker positions come first, then the points of the last polyline; with no polyline
        // drawn, lines.get(-1) throws.
        return List.of(map.getMarkers().stream().map(Marker::getPosition).collect(Collectors.toList()), lines.get(lines.size() - 1).getPoints());
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // One drag down the list: down at y 10, moves to 40 and then 400, up at 400, 20 ms apart
        // at x 100.
        int[] ys = {10, 40, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
    }

    @Test
    public void ridesComeNewestFirstUnderDateHeadersAndPage() throws Exception {
        ActivitiesAcvitity history = openHistory();
        List<String> rows = rows(history);
        // The first page holds 10 rows, newest first: rides 11 down to 6 (the day after DAY1),
        // then rides 5 down to 0. Only the first row of each date carries the date header, so row
        // 6 is ride 5.
        assertEquals(10, rows.size());
        assertEquals("Sat Mar 2 2024 0 h 1 m 51 s 6.9 Miles", rows.get(0));
        assertEquals("0 h 1 m 50 s 6.2 Miles", rows.get(1));
        assertEquals("Fri Mar 1 2024 0 h 1 m 45 s 3.1 Miles", rows.get(6));
        loadMore(history);
        Host.waitFor(() -> rows(history).size() == 20);
        // Row 11 is ride 0 (distance 0, 100 s). Row 12 starts the day before DAY1 with ride 24
        // (124 s).
        assertEquals("0 h 1 m 40 s 0.0 Miles", rows(history).get(11));
        assertEquals("Thu Feb 29 2024 0 h 2 m 4 s 15.0 Miles", rows(history).get(12));
        loadMore(history);
        // The third page has only 5 rides left, ending with ride 12, the one without a track, at
        // row 24.
        Host.waitFor(() -> rows(history).size() == 25);
        assertEquals("0 h 1 m 52 s 7.5 Miles", rows(history).get(24));
        assertEquals("7.4", Host.text(tapRide(history, 24), R.id.ju_li)); // the ride without a track opens
        // With all 25 loaded, one more load adds no rows and only shows a toast.
        loadMore(history);
        Host.waitFor(() -> "No more activities".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, rows(history).size());
        // Pull-to-refresh drops the loaded pages and reloads the first one, whose top row is again
        // the newest ride.
        pull(list(history));
        Host.waitFor(() -> rows(history).size() == 10 && rows(history).get(0).startsWith("Sat"));
        loadMore(history);
        Host.waitFor(() -> rows(history).size() == 20);
        Field swipe = SwipeRefreshLayout.class.getDeclaredField("mListener"); // the spinner's end calls it (view animations need frames)
        // setAccessible lets the reflective read pass Java access checks. Calling the listener
        // must reset paging to 10 rows, the same way the pull did.
        swipe.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) swipe.get(history.findViewById(R.id.swipe_refresh))).onRefresh();
        Host.waitFor(() -> rows(history).size() == 10 && rows(history).get(0).startsWith("Sat"));
    }

    @Test
    public void tappedRideOpensOnTheMapAndDeletes() throws Exception {
        ActivitiesAcvitity history = openHistory();
        // Row 1 is ride 10: 110 s and a track at longitude 20, which gives the route checked
        // below.
        ActivitiesToHistory ride = tapRide(history, 1);
        assertEquals("6.2 DISTANCE(MILE) 6.8 TOP SPEED(MPH) 0:01:50", Host.text(ride, R.id.ju_li, R.id.distance_per, R.id.pin_jun_speed, R.id.speed_per, R.id.shi_jian));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ride.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Host.idle();
        List<LatLng> route = List.of(new LatLng(50, 20), new LatLng(51, 20));
        assertEquals(List.of(route, route), drawn(map[0])); // without the location permission
        // Granting the permission at application level and cycling pause and resume does not
        // change the drawing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(ride);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(ride);
        Host.idle();
        assertEquals(List.of(route, route), drawn(map[0]));
        // The grant result is delivered by hand with request code 1, and afterwards two polylines
        // exist.
        ride.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, map[0].getPolylines().size()); // the grant draws the route once more from empty
        assertEquals(List.of(route, route), drawn(map[0]));
        shadowOf(ride).clearNextStartedActivities(); // the permission request
        Host.click(ride, R.id.menu_more);
        Host.click(ride, R.id.activities_to_history_delete);
        Host.click(ride, R.id.dialog_ok);
        // A delete ends by starting the history screen, so the test waits for that start before
        // reading the toast.
        Host.waitFor(() -> shadowOf(ride).peekNextStartedActivity() != null);
        assertEquals("Delete success", ShadowToast.getTextOfLatestToast());
        ActivitiesAcvitity after = Host.next(ride);
        Host.waitFor(() -> rows(after).size() == 10);
        // Ride 10 is gone, so ride 9 (109 s) moves up to row 1.
        assertEquals("0 h 1 m 49 s 5.6 Miles", rows(after).get(1));
        ActivitiesToHistory gone = tapRide(after, 1);
        // Deletes ride 9 on the server directly, using the ride's time extra and the stored token,
        // so the in-app delete that follows finds nothing.
        MapActivityTest.post("activityRoute.php", "method=delete&token=" + MyApplication.preferences.getString("token", "")
                + "&time=" + gone.getIntent().getStringExtra("time"));
        Host.click(gone, R.id.dialog_ok);
        Host.waitFor(() -> "No such activity".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete starts no screen.
        assertNull(shadowOf(gone).getNextStartedActivity());
    }
}
