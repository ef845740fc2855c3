/*
 * Robolectric tests of the More tab and the screens behind it, with the server from the rule
 * handling sign-up, login, ride saves and picture uploads in each test. Users are made with the
 * shared account helpers. Pictures come from a PNG written to app storage and listed by a stub
 * MediaStore provider. Each picture is picked in the app's selector and handed back as an activity
 * result. An upload is checked by fetching the stored portrait URL and decoding it. The tests
 * cover password change, week records and units, logout, tab switching, the avatar and settings
 * pictures, and sharing.
 */
package com.cn.selrorex.more;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.loginandsignup.LoginActivity;
import com.cn.selrorex.loginandsignup.SignUpActivity;
import com.cn.selrorex.map.EnjoyActivity;
import com.cn.selrorex.utils.bean.LoginBean;
import com.cn.selrorex.vehicle.VehicleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static com.cn.selrorex.loginandsignup.AccountsTest.logIn;
import static com.cn.selrorex.loginandsignup.AccountsTest.signUp;
import static com.cn.selrorex.loginandsignup.AccountsTest.toast;
import static com.cn.selrorex.loginandsignup.AccountsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    /**
     * The storage read permission that the avatar flow asks for before opening the picture
     * selector.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    @Rule
    public final Host.Server server = new Host.Server();

    private static MoreActivity loggedIn(String email, String password) throws Exception {
        // Signs the user up, moves to the screen that follows, and logs in there, returning the
        // More screen.
        return logIn(Host.next(signUp(email, password)), email, password);
    }

    private static int shownWidth(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        // Width of the bitmap an ImageView shows, or -1 when it shows no bitmap drawable or a
        // recycled one, so callers can wait for a picture to appear.
        return drawable instanceof BitmapDrawable && !((BitmapDrawable) drawable).getBitmap().isRecycled()
                ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    /** MediaStore, listing the one picture of the gallery. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection as its columns, but each row supplies one
            // value, so MatrixCursor.addRow throws unless exactly one column was asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // That single value is the file path of the photo that photoInGallery writes.
            cursor.addRow(new Object[]{new File(getContext().getFilesDir(), "photo.png").getPath()});
            return cursor;
        }

        /**
         * The remaining provider operations are stubs that return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A 60x40 picture in the gallery. */
    private static void photoInGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Written as PNG into the app's files directory, where the Gallery row points.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "photo.png"))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under the MediaStore authority, so media queries from the app reach
        // it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Taps the first picture in the selector the screen opened and hands its answer back. */
    private static void pick(Activity screen) throws Exception {
        // peek reads the for-result request without removing it; the same intent is needed below
        // to route the answer back.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity selector = Host.next(screen);
        // The selector's grid is found by position: the second child of the content root's first
        // child. This depends on that layout's order.
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Picking an item finishes the selector with its result set.
        assertTrue(selector.isFinishing());
        // Delivers the selector's result code and data to the screen as the answer to the original
        // request, then idles so the screen can show the picture.
        shadowOf(screen).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        Host.idle();
    }

    /** The uploaded picture: the server serves it at the stored portrait URL. */
    private static void assertUploaded(int width) throws Exception {
        // The portrait URL appears in preferences only after the upload answers, so the test waits
        // for it before fetching.
        Host.waitFor(() -> !MyApplication.preferences.getString("portraitUrl", "").isEmpty());
        try (InputStream in = new URL(MyApplication.preferences.getString("portraitUrl", "")).openStream()) {
            // Decoding what the server serves checks the uploaded image itself, not only the local
            // one.
            assertEquals(width, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void changePasswordChecksFieldsAndOldPassword() throws Exception {
        MoreActivity more = loggedIn("eve@example.com", "first1");
        Host.click(more, R.id.more_setting);
        AccountSettingActivity settings = Host.next(more);
        Host.click(settings, R.id.account_setting_password);
        ChangePasswordActivity change = Host.next(settings);
        assertEquals(change.getString(R.string.password), Host.text(change, R.id.top_base_title));
        // With all fields empty, the empty-input message is shown.
        Host.click(change, R.id.activity_change_password_button_ok);
        assertEquals(change.getString(R.string.intput_empty_error), toast());
        int old = R.id.activity_change_password_old_et, neu = R.id.activity_change_password_new_et, again = R.id.activity_change_password_re_new_et;
        // New and repeat differ, so the mismatch message comes next.
        type(change, old, "first1", neu, "second2", again, "second3");
        Host.click(change, R.id.activity_change_password_button_ok);
        assertEquals(change.getString(R.string.both_pwd_consitent), toast());
        // Retypes only the old and repeat fields. New and repeat now match, so the request reaches
        // the server, which refuses the wrong old password.
        type(change, old, "wrong", again, "second2");
        Host.click(change, R.id.activity_change_password_button_ok);
        Host.waitFor(() -> "Reset Password fail!".equals(toast()));
        type(change, old, "first1");
        Host.click(change, R.id.activity_change_password_button_ok);
        // A successful change finishes the screen.
        Host.waitFor(change::isFinishing);
        // Status 0 for the new password and 1 for the old one show that the change reached the
        // server.
        assertEquals("0", MyApplication.getNetLink().login("eve@example.com", "second2", "login").execute().body().getStatus());
        assertEquals("1", MyApplication.getNetLink().login("eve@example.com", "first1", "login").execute().body().getStatus());
    }

    @Test
    public void moreShowsWeekRecordsInTheUnitLogsOutAndSwitchesTabs() throws Exception {
        LoginActivity login = Host.next(signUp("fay@example.com", "ride42"));
        // A direct login gives a token to save one ride stamped now: distance 3.2, 600 s, speed
        // 12.5 and an empty track. More then shows its speed and distance.
        LoginBean session = MyApplication.getNetLink().login("fay@example.com", "ride42", "login").execute().body();
        MyApplication.getNetLink().saveLocation(session.getToken(), String.valueOf(System.currentTimeMillis() / 1000),
                "3.2", "600", "12.5", "[]", "save").execute();
        MoreActivity more = logIn(login, "fay@example.com", "ride42");
        Host.waitFor(() -> "12.5".equals(Host.text(more, R.id.more_speed_value)));
        assertEquals("3.2", Host.text(more, R.id.more_distance_value));
        assertEquals(more.getString(R.string.speed_unit_mph), Host.text(more, R.id.more_speed_unit));
        assertEquals(more.getString(R.string.mileage_unit_mi), Host.text(more, R.id.more_distance_unit));
        // Logged in, the login and sign-up panel is hidden and the More tab is selected.
        assertFalse(more.findViewById(R.id.more_rl_login_sign).isShown());
        assertTrue(more.findViewById(R.id.bottom_action_more).isSelected());

        Host.click(more, R.id.more_Logout);
        // Logout writes isLogin as false; the read defaults to true, so only a stored false
        // passes. The values reset to --, the panel shows and the logout button hides.
        assertFalse(MyApplication.preferences.getBoolean("isLogin", true));
        assertEquals("--", Host.text(more, R.id.more_speed_value));
        assertEquals("--", Host.text(more, R.id.more_distance_value));
        assertTrue(more.findViewById(R.id.more_rl_login_sign).isShown());
        assertEquals(View.INVISIBLE, more.findViewById(R.id.more_Logout).getVisibility());
        // Switching the stored unit and resuming relabels the units, but the values stay -- while
        // logged out.
        MyApplication.preferences.edit().putString("unit_state", "unit_state_kph").commit();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(more);
        assertEquals(more.getString(R.string.speed_unit_kph), Host.text(more, R.id.more_speed_unit));
        assertEquals(more.getString(R.string.mileage_unit_km), Host.text(more, R.id.more_distance_unit));
        assertEquals("--", Host.text(more, R.id.more_speed_value));

        // Buttons and expected screens match by index; settings while logged out opens login.
        int[] buttons = {R.id.more_setting, R.id.more_login, R.id.more_signup, R.id.bottom_action_enjoy, R.id.bottom_action_vehicle};
        Class<?>[] screens = {LoginActivity.class, LoginActivity.class, SignUpActivity.class, EnjoyActivity.class, VehicleActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Host.click(more, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        }
        // After the tab buttons, the More screen is finishing.
        assertTrue(more.isFinishing());
    }

    @Test
    public void avatarTapAsksPermissionThenPictureIsShownAndUploadedAndLoggedOutTapOpensLogin() throws Exception {
        MoreActivity more = loggedIn("gus@example.com", "pw1234");
        photoInGallery();
        // The first tap only asks for the storage read permission; the grant is then delivered by
        // hand with code 1, and the selector opens.
        Host.click(more, R.id.more_touxiang);
        assertEquals(READ, shadowOf(more).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        more.onRequestPermissionsResult(1, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        pick(more);
        // The picked picture shows 40 pixels wide both before and after the upload answers.
        assertEquals(40, shownWidth(more, R.id.more_touxiang));
        assertUploaded(40);
        assertEquals(40, shownWidth(more, R.id.more_touxiang));

        Host.click(more, R.id.more_Logout);
        // After logout the avatar shows a different picture, 96 wide, and a tap on it goes to
        // login.
        assertEquals(96, shownWidth(more, R.id.more_touxiang));
        Host.click(more, R.id.more_touxiang);
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountSettingsShowUserAndPictureFromThisDeviceOrTheServer() throws Exception {
        MoreActivity more = loggedIn("hal@example.com", "pw5678");
        Host.click(more, R.id.more_setting);
        AccountSettingActivity settings = Host.next(more);
        assertEquals("Ann", Host.text(settings, R.id.account_setting_name_value));
        assertEquals("hal@example.com", Host.text(settings, R.id.account_setting_email_value));
        photoInGallery();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        // The permission is granted beforehand, so the change-picture tap opens the selector with
        // no request step.
        Host.click(settings, R.id.account_setting_change_piture);
        pick(settings);
        assertEquals(40, shownWidth(settings, R.id.account_setting_photo));
        assertUploaded(40);
        assertEquals(40, shownWidth(settings, R.id.account_setting_photo));

        // Clearing preferences drops the local session and stored picture state. After a fresh
        // login, the picture must come back from the server on both More and settings, hence the
        // waits.
        MyApplication.preferences.edit().clear().commit();
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_login);
        MoreActivity again = logIn(Host.next(entry), "hal@example.com", "pw5678");
        Host.waitFor(() -> shownWidth(again, R.id.more_touxiang) == 40);
        Host.click(again, R.id.more_setting);
        AccountSettingActivity remote = Host.next(again);
        Host.waitFor(() -> shownWidth(remote, R.id.account_setting_photo) == 40);
    }

    @Test
    public void shareSendsTheAppByEmailOrSms() throws Exception {
        MoreActivity more = loggedIn("ivy@example.com", "pw0000");
        Host.click(more, R.id.more_lin_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.email_ll).performClick();
        Intent mail = shadowOf(more).getNextStartedActivity();
        // The share text is read from the activity's text field by reflection; it must be the body
        // of both the mail and the SMS intents.
        String text = ReflectionHelpers.getField(more, "text");
        assertEquals(more.getString(R.string.app_name) + " APP", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
        dialog.findViewById(R.id.message_ll).performClick();
        assertEquals(text, shadowOf(more).getNextStartedActivity().getStringExtra("sms_body"));
        dialog.findViewById(R.id.cancle).performClick();
        // Cancel closes the share dialog.
        assertFalse(dialog.isShowing());
    }
}
