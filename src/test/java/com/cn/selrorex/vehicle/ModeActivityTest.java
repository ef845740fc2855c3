/*
 * Robolectric tests of the mode screen. Each test reaches the dashboard for a vehicle id and a
 * unit through SettingActivityTest's dashboard helper, then opens the mode screen from the bottom
 * bar. It then drives the mode radio buttons and the three seek bars and checks four things: the
 * frames the vehicle received, the bar positions, the title and the stored mode preference. The
 * vehicle is read from SettingActivityTest's static field, which dashboard assigns, so it is only
 * valid once modes has returned. ride moves the main looper's clock forward so delayed work runs,
 * and drag confirms or cancels the dialog that ends each drag.
 */
package com.cn.selrorex.vehicle;

import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.utils.popuwindowUtils.PopuWindowUitls;
import com.cn.selrorex.utils.preferencesUtils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import vehicle.StandInVehicle;

import static com.cn.selrorex.vehicle.SettingActivityTest.dashboard;
import static com.cn.selrorex.vehicle.SettingActivityTest.ride;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModeActivityTest {

    /**
     * Opens the mode screen from the dashboard's mode tab, then lets 1000 ms of looper time pass
     * so the work posted on opening has run before the caller reads any bar.
     */
    private ModeActivity modes(String id, String unit) throws Exception {
        VehicleActivity dash = dashboard(id, unit);
        Host.click(dash, R.id.vehicle_bottom_bar_rb_mode);
        ModeActivity mode = Host.next(dash);
        ride(1000);
        return mode;
    }

    //drags the bar from where it is to the given step and answers the dialog with the given button
    private static void drag(SeekBar bar, int to, int button) {
        // The start and stop tracking calls bracket setProgress the way a finger drag would, so
        // the activity sees the whole gesture; calling setProgress alone would skip
        // onStopTrackingTouch.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(to);
        listener.onStopTrackingTouch(bar);
        // Takes the latest dialog shown, so drag relies on onStopTrackingTouch having opened one;
        // the button id picks confirm or cancel.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Host.idle();
    }

    @Test
    public void modeSendsSpeedPowerSensitivityInTurnAndReportMovesBars() throws Exception {
        ModeActivity mode = modes("imoogoo-grp01", "unit_state_mph");
        StandInVehicle vehicle = SettingActivityTest.vehicle;
        assertEquals(mode.getString(R.string.standard), mode.topBaseTitle.getText().toString());
        assertEquals(2, mode.seekSpeed.getProgress());
        // Frames already received are counted first so the asserts compare only frames sent after
        // this point, through subList(sent, size).
        int sent = vehicle.getReceived().size();
        Host.click(mode, R.id.mode_activity_learning_rb);
        assertEquals(Arrays.asList("FE6E080AEF"), vehicle.getReceived().subList(sent, vehicle.getReceived().size()));
        ride(300);
        ride(300);
        List<String> received = vehicle.getReceived();
        assertEquals(Arrays.asList("FE6E080AEF", "FE5E020AEF", "FE7E0409EF"), received.subList(sent, received.size()));
        // After the learning frames the bars read speed 1, power 2, sensitivity 3.
        assertEquals(1, mode.seekSpeed.getProgress());
        assertEquals(2, mode.seekPower.getProgress());
        assertEquals(3, mode.seekSensitivity.getProgress());
        ride(1000);
        assertEquals(mode.getString(R.string.learning), mode.topBaseTitle.getText().toString());
        assertTrue(mode.modeActivityLearningRb.isSelected());
        // Choosing learning stores PREFERENCE_MODE_BEGINNER as the selected mode.
        assertEquals(Constants.PREFERENCE_MODE_BEGINNER, MyApplication.preferences.getString(Constants.PREFERENCE_MODE_SELECT, ""));

        Host.click(mode, R.id.mode_activity_advanced_rb);
        // Advanced mode first shows a warning popup; the mode is applied only after OK, and
        // ride(1800) lets it reach the vehicle as speed 12, power 6, sensitivity 10.
        PopupWindow warning = PopuWindowUitls.mPopupWindow;
        assertTrue(warning.isShowing());
        warning.getContentView().findViewById(R.id.warning_dialog_button_ok).performClick();
        assertFalse(warning.isShowing());
        ride(1800);
        assertEquals(Arrays.asList(12, 6, 10), Arrays.asList(vehicle.getMaxSpeed(), vehicle.getPower(), vehicle.getSensitivity()));
        assertEquals(Constants.PREFERENCE_MODE_ADVANCED, MyApplication.preferences.getString(Constants.PREFERENCE_MODE_SELECT, ""));
        assertEquals(4, mode.seekSpeed.getProgress());
    }

    @Test
    public void sliderPastModeLimitSnapsBackAndSendsNothing() throws Exception {
        ModeActivity mode = modes("imoogoo-grp01", "unit_state_mph");
        StandInVehicle vehicle = SettingActivityTest.vehicle;
        Host.click(mode, R.id.mode_activity_learning_rb);
        ride(1800);
        int sent = vehicle.getReceived().size();
        // In learning mode, drags above the mode's limit (speed 4, power 5, sensitivity 8) and a
        // drag answered with cancel all snap back to 1, 2, 3, and the received count stays the
        // same.
        drag(mode.seekSpeed, 4, R.id.blt_set_ok_fix);
        drag(mode.seekPower, 5, R.id.blt_set_ok_fix);
        drag(mode.seekSensitivity, 8, R.id.blt_set_ok_fix);
        drag(mode.seekPower, 1, R.id.blt_set_cancle_fix);
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(mode.seekSpeed.getProgress(), mode.seekPower.getProgress(), mode.seekSensitivity.getProgress()));
        assertEquals(sent, vehicle.getReceived().size());

        // Drags inside the limit, each confirmed, send one frame apiece; after ride the vehicle's
        // max speed is 6 and the bars keep the dragged steps.
        drag(mode.seekSpeed, 0, R.id.blt_set_ok_fix);
        drag(mode.seekSensitivity, 1, R.id.blt_set_ok_fix);
        assertEquals(Arrays.asList("FE6E0609EF", "FE7E0209EF"), vehicle.getReceived().subList(sent, vehicle.getReceived().size()));
        ride(1000);
        assertEquals(6, vehicle.getMaxSpeed());
        assertEquals(0, mode.seekSpeed.getProgress());
        assertEquals(1, mode.seekSensitivity.getProgress());
    }

    /**
     * With the grp02 id and kph, each confirmed speed drag in standard mode sends its own frame,
     * and the last one leaves the vehicle's max speed at 9.
     */
    @Test
    public void t580StandardModeConfirmsItsOwnTopSpeedInKph() throws Exception {
        ModeActivity mode = modes("imoogoo-grp02", "unit_state_kph");
        StandInVehicle vehicle = SettingActivityTest.vehicle;
        Host.click(mode, R.id.mode_activity_standard_rb);
        ride(1800);
        int sent = vehicle.getReceived().size();
        drag(mode.seekSpeed, 1, R.id.blt_set_ok_fix);
        drag(mode.seekSpeed, 3, R.id.blt_set_ok_fix);
        assertEquals(Arrays.asList("FE6E0708EF", "FE6E0909EF"), vehicle.getReceived().subList(sent, vehicle.getReceived().size()));
        ride(1000);
        assertEquals(9, vehicle.getMaxSpeed());
    }
}
