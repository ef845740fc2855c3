/*
 * Builds the start screen directly and checks two things: its top bar shows the activity title
 * string, and its back button finishes the screen.
 */
package com.cn.selrorex.map;

import com.cn.selrorex.Host;
import com.cn.selrorex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void showsTitleAndBackCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(start.getString(R.string.activity), Host.text(start, R.id.top_base_title));
        Host.click(start, R.id.top_base_back);
        assertTrue(start.isFinishing());
    }
}
