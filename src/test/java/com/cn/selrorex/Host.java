package com.cn.selrorex;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.selrorex.bluetooth.LFBluetootService;
import com.cn.selrorex.utils.preferencesUtils.Constants;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import vehicle.StandInVehicle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the host's start of the BLE service, the server replacement on 127.0.0.1 and the
 * stand-in vehicle, and waiting on the main looper for answers that come from other threads.
 */
public final class Host {
    public static final String VEHICLE_ADDRESS = "AA:BB:CC:DD:EE:01";
    public static final String VEHICLE_PASSWORD = "1234";

    private Host() {
    }

    /** A test's server replacement: started on a free loopback port with a new data folder, the app pointed at it, stopped after. */
    public static final class Server extends ExternalResource {
        public BackendServer backend;

        @Override
        protected void before() throws IOException {
            File data = Files.createTempDirectory("backend").toFile();
            backend = new BackendServer(0, data);
            backend.start();
            String here = "http://127.0.0.1:" + backend.getPort() + "/";
            Constants.MY_BASE_URL = Constants.MY_BASE_URL.replaceFirst("^https?://[^/]+/", here);
            Constants.MY_BASE_PIC_URL = Constants.MY_BASE_PIC_URL.replaceFirst("^https?://[^/]+/", here);
        }

        @Override
        protected void after() {
            backend.stop();
        }
    }

    /** The app starts LFBluetootService when it starts; Robolectric only records that, so it is created here. */
    public static LFBluetootService service() {
        return Robolectric.setupService(LFBluetootService.class);
    }

    /** A vehicle with the given id string, linked through the service and paired with its saved password. */
    public static StandInVehicle pairedVehicle(String id) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInVehicle vehicle = new StandInVehicle(VEHICLE_ADDRESS, "T-001", id, VEHICLE_PASSWORD);
        MyApplication.preferences.edit().putString(VEHICLE_ADDRESS, VEHICLE_PASSWORD).commit();
        service().connect(VEHICLE_ADDRESS);
        waitFor(vehicle::isPaired);
        return vehicle;
    }

    /** The app's start: the manifest's MAIN/LAUNCHER activity, created as the host does. */
    public static Activity start() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** Opens the screen that the given one started last, with the intent it gave. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return (T) open(intent);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The texts of the given text views of a screen, each trimmed, joined by spaces. */
    public static String text(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(((TextView) activity.findViewById(id)).getText().toString().trim()).append(' ');
        }
        return out.toString().trim();
    }

    /** The text of the visible text views under the given view, one a line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(visibleText(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Runs the main looper until the condition holds (answers from the server come on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
