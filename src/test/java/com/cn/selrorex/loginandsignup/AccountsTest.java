/*
 * Exercises the account screens against the Host.Server rule: sign-up, login, forgotten password,
 * the reset-link screen and Facebook sign-in, mostly started from the entry screen. The public
 * helpers signUp and logIn are also used by the map tests, so a change to their steps or return
 * values reaches those tests. Sessions are checked through the keys the app writes to
 * MyApplication.preferences. Mails sent by the server are read from the outbox folder in its
 * backend's data directory.
 */
package com.cn.selrorex.loginandsignup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.selrorex.Host;
import com.cn.selrorex.MyApplication;
import com.cn.selrorex.R;
import com.cn.selrorex.more.MoreActivity;
import com.facebook.AccessToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Every test here goes through this server's backend, and forgotPasswordMailsItAndConfirms
     * reads its data directory to count the mails sent.
     */
    @Rule
    public final Host.Server server = new Host.Server();

    /**
     * Takes view ids and texts in alternating pairs, e.g. (id1, "Ann", id2, "Lee") fills two
     * fields; an odd count throws when i + 1 runs past the end, and a wrong type at either
     * position fails the casts.
     */
    public static void type(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * Answers the text of the newest toast, or null when there is none, which signUp's wait relies
     * on after resetting toasts.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the start: sign up; answers the sign-up screen, which has opened the login screen. */
    public static SignUpActivity signUp(String email, String password) throws Exception {
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_signup);
        SignUpActivity signUp = Host.next(entry);
        type(signUp, R.id.signup_et_firstname, "Ann", R.id.signup_et_lastname, "Lee", R.id.signup_et_email, email,
                R.id.signup_et_password, password);
        // Clearing old toasts stops the wait below from ending at once on a toast left from an
        // earlier step.
        ShadowToast.reset();
        Host.click(signUp, R.id.signup_button_signup);
        // Ends whichever way the sign-up goes: the screen finishes on success, or a toast appears
        // on refusal such as a taken email, so callers check which one happened.
        Host.waitFor(() -> signUp.isFinishing() || toast() != null);
        return signUp;
    }

    /** Logs in on the login screen; answers the More screen it opens. */
    public static MoreActivity logIn(Activity login, String email, String password) throws Exception {
        type(login, R.id.login_et_email, email, R.id.login_et_password, password);
        Host.click(login, R.id.login_button_login);
        // The login screen finishes only once the server has accepted the credentials, and
        // Host.next then gives the screen it opened.
        Host.waitFor(login::isFinishing);
        return Host.next(login);
    }

    @Test
    public void signUpRefusesEmptyFieldsAndTakenEmailThenOpensLogin() throws Exception {
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_signup);
        SignUpActivity empty = Host.next(entry);
        // The password is left out, so the check fails without the server and the toast is there
        // right after the click.
        type(empty, R.id.signup_et_firstname, "Ann", R.id.signup_et_lastname, "Lee", R.id.signup_et_email, "ann@example.com");
        Host.click(empty, R.id.signup_button_signup);
        assertEquals(empty.getString(R.string.intput_empty_error), toast());
        assertFalse(empty.isFinishing());

        SignUpActivity signUp = signUp("ann@example.com", "secret1");
        assertTrue(signUp.isFinishing());
        assertTrue(toast().startsWith("Sign up success"));
        assertEquals(LoginActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());

        // Differs from the first email only in letter case and is still refused as taken.
        SignUpActivity again = signUp("ANN@example.com", "other");
        assertEquals("Email has been occupied!", toast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPasswordThenStoresSessionAndOpensMore() throws Exception {
        LoginActivity login = Host.next(signUp("bob@example.com", "pass123"));
        type(login, R.id.login_et_email, "bob@example.com");
        Host.click(login, R.id.login_button_login);
        // Checked at once after the click because the empty-password refusal needs no server
        // answer, unlike the wrong-password case below, which is waited for.
        assertEquals(login.getString(R.string.empty_email_pwd), toast());

        type(login, R.id.login_et_password, "wrong");
        Host.click(login, R.id.login_button_login);
        Host.waitFor(() -> "User name or password error!".equals(toast()));
        assertFalse(MyApplication.preferences.getBoolean("isLogin", false));

        // A stale picture path is stored first to show that a successful login clears it to an
        // empty string.
        MyApplication.preferences.edit().putString("picture path", "/old.png").commit();
        MoreActivity more = logIn(login, "bob@example.com", "pass123");
        assertTrue(MyApplication.preferences.getBoolean("isLogin", false));
        assertEquals("bob@example.com", MyApplication.preferences.getString("name", ""));
        assertEquals("Ann", MyApplication.preferences.getString("firstName", ""));
        assertEquals("Lee", MyApplication.preferences.getString("last name", ""));
        // The session token is expected to be exactly 32 characters long.
        assertEquals(32, MyApplication.preferences.getString("token", "").length());
        assertFalse(MyApplication.preferences.getString("id", "").isEmpty());
        assertEquals("", MyApplication.preferences.getString("picture path", null));
        assertTrue(more.findViewById(R.id.more_Logout).isShown());
    }

    @Test
    public void forgotPasswordMailsItAndConfirms() throws Exception {
        LoginActivity login = Host.next(signUp("cat@example.com", "kitty9"));
        Host.click(login, R.id.login_forgot_pwd);
        ForgotPasswordActivity forgot = Host.next(login);
        type(forgot, R.id.forgot_pwd_et_email, "nobody@example.com");
        Host.click(forgot, R.id.forgot_pwd_button_reset);
        // The unknown address gets no dialog; the fixed sleep and idle give the server's answer
        // time to arrive before checking that none was shown.
        Thread.sleep(1000);
        Host.idle();
        assertNull(ShadowDialog.getLatestDialog());
        type(forgot, R.id.forgot_pwd_et_email, "cat@example.com");
        Host.click(forgot, R.id.forgot_pwd_button_reset);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Password Sent", ((TextView) dialog.findViewById(R.id.diag_title)).getText().toString());
        // Exactly one mail must be in the outbox and it must contain the account's password
        // "kitty9", so the earlier unknown address sent none.
        File[] mails = new File(server.backend.getDataDir(), "outbox").listFiles();
        assertEquals(1, mails.length);
        assertTrue(new String(Files.readAllBytes(mails[0].toPath()), StandardCharsets.UTF_8).contains("kitty9"));
        dialog.findViewById(R.id.blt_set_ok_fix).performClick();
        assertFalse(dialog.isShowing());

        // The cross is tapped before the looper runs again, so the answer always comes to a closing screen.
        forgot.findViewById(R.id.forgot_pwd_button_reset).performClick();
        forgot.onClick(forgot.findViewById(R.id.forgtot_pwd_iv_chacha));
        // Waiting for the second mail shows the server handled the request; the sleep and idle
        // then let its answer reach the closed screen, and the latest dialog staying the first one
        // shows no new dialog was opened.
        Host.waitFor(() -> new File(server.backend.getDataDir(), "outbox").listFiles().length == 2);
        Thread.sleep(1000);
        Host.idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void resetEmailLinkLeadsBackToLogin() throws Exception {
        // Built on its own rather than reached from the entry screen; only its OK button is used.
        Activity reset = Robolectric.buildActivity(ResetEmailLinkActivity.class).setup().get();
        Host.click(reset, R.id.reset_email_link_button_ok);
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void facebookSignInStoresSessionOpensMoreAndLogsOut() throws Exception {
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_login);
        LoginActivity login = Host.next(entry);
        Host.click(login, R.id.signup_button_facebook_signup);
        ConnectFacebookActivity facebook = Host.next(login);
        Host.click(facebook, R.id.facebook_button_connect);
        // The connect button shows a form dialog whose first three children are filled as first
        // name, last name and email, in the order of the values below.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
        String[] values = {"Dan", "Fox", "dan@example.com"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.getChildAt(i)).setText(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(facebook::isFinishing);
        assertEquals("yes", MyApplication.preferences.getString("facebook", ""));
        assertEquals("dan@example.com", MyApplication.preferences.getString("name", ""));
        assertEquals("Dan", MyApplication.preferences.getString("firstName", ""));
        MoreActivity more = Host.next(facebook);

        // Logging out must undo the Facebook session in three places: the "facebook" preference,
        // the SDK's current access token and the isLogin flag.
        Host.click(more, R.id.more_Logout);
        assertEquals("no", MyApplication.preferences.getString("facebook", ""));
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(MyApplication.preferences.getBoolean("isLogin", true));
    }
}
