/*
 * Checks the vehicle select screen reached by skipping login: its pager has seven pages and can be
 * moved to the last one, and a single back press only shows the exit toast, while a second one
 * finishes the screen.
 */
package com.cn.selrorex.vehicle;

import android.app.Activity;

import com.cn.selrorex.Host;
import com.cn.selrorex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VehicleSelectActivityTest {

    @Test
    public void pagesVehiclesAndExitsOnSecondBack() throws Exception {
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_skip);
        VehicleSelectActivity select = Host.next(entry);
        assertEquals(7, select.vehicleSelectViewpager.getAdapter().getCount());
        select.vehicleSelectViewpager.setCurrentItem(6);
        Host.idle();
        assertEquals(6, select.vehicleSelectViewpager.getCurrentItem());

        // The first press shows toast_exit without finishing; only the second press, made right
        // after it, finishes the screen.
        select.onBackPressed();
        assertEquals(select.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        select.onBackPressed();
        assertTrue(select.isFinishing());
    }
}
