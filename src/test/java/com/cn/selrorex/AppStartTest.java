/*
 * Checks under Robolectric that the app's launcher screen comes up inside MyApplication and that
 * its three entry buttons open the login, sign-up and vehicle selection screens. Host.start
 * resolves the package's launch intent and builds the activity through its full lifecycle, so both
 * tests begin from the same screen.
 */
package com.cn.selrorex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cn.selrorex.loginandsignup.LoginActivity;
import com.cn.selrorex.loginandsignup.SignUpActivity;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric creates MyApplication and the manifest's MAIN/LAUNCHER activity.
 * README: `mvn test -Dtest=AppStartTest#start -Drobolectric.graphicsMode=NATIVE` writes target/start.png
 * with Robolectric's native graphics and prints the screen's text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        Activity activity = Host.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the view must already have been laid
        // out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The check looks at visible text rather than a view id, so it passes whenever some
        // visible text view holds the login string.
        String text = Host.visibleText(root);
        System.out.println("Screen " + activity.getClass().getSimpleName() + " (" + png + "):\n" + text);
        assertTrue(text.contains(activity.getString(R.string.login)));
    }

    @Test
    public void entryButtonsOpenTheirScreens() throws Exception {
        Activity activity = Host.start();
        int[] buttons = {R.id.login_and_signup_button_login, R.id.login_and_signup_button_signup, R.id.login_and_signup_button_skip};
        Class<?>[] screens = {LoginActivity.class, SignUpActivity.class, VehicleSelectActivity.class};
        // Reading the next started intent consumes it, so after each click the newest intent is
        // matched against the screen at the same index.
        for (int i = 0; i < buttons.length; i++) {
            Host.click(activity, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // By the end, the test expects the entry screen to be finishing after it has opened the
        // other screens.
        assertTrue(activity.isFinishing());
    }
}
