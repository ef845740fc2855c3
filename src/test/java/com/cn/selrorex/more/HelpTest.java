/*
 * Robolectric tests of the help screens reached from the More tab. Each test starts at the entry
 * screen, skips login, opens More and then a help row. Helpers chain clicks and next-activity
 * lookups, read the URL last loaded into a screen's web view, and find view ids by name for the
 * numbered FAQ entries. The checks cover titles, home and back buttons, manuals as a page or a
 * PDF, FAQ toggles, the call permission flow, the feedback mail, the about and terms pages, the
 * version label and the video screen.
 */
package com.cn.selrorex.more;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.selrorex.Host;
import com.cn.selrorex.R;
import com.cn.selrorex.vehicle.VehicleSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** From the start: skip, the More tab, then the given row of More. */
    private static Activity fromMore(int row) throws Exception {
        Activity entry = Host.start();
        Host.click(entry, R.id.login_and_signup_button_skip);
        // Skipping login lands on the select screen, whose bottom bar has the More tab.
        Activity select = Host.next(entry);
        Host.click(select, R.id.bottom_action_more);
        Activity more = Host.next(select);
        Host.click(more, row);
        return Host.next(more);
    }

    /**
     * Clicks a view on the given screen and returns the activity that click started.
     */
    private static Activity open(Activity from, int id) throws Exception {
        Host.click(from, id);
        return Host.next(from);
    }

    private static String loaded(Activity activity) {
        // Reads the last loaded URL from the web view's shadow; null means the web view never
        // loaded one.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void helpRowsOpenTheirScreens() throws Exception {
        HelpActivity help = (HelpActivity) fromMore(R.id.more_lin_help);
        // The three arrays are matched by index: a row, the screen it must open and that screen's
        // title string. They must keep the same length and order.
        int[] rows = {R.id.lin_manual, R.id.lin_faq, R.id.lin_service, R.id.lin_about, R.id.lin_terms};
        Class<?>[] screens = {UserManualActivity.class, FAQActivity.class, CustomerServiceActivity.class,
                AboutActivity.class, TermsConditionActivity.class};
        int[] titles = {R.string.user_manual, R.string.faq, R.string.customer_service_title, R.string.about_title,
                R.string.more_terms_detail};
        for (int i = 0; i < rows.length; i++) {
            Activity screen = open(help, rows[i]);
            assertEquals(screens[i], screen.getClass());
            assertEquals(help.getString(titles[i]), Host.text(screen, R.id.top_base_title));
            // Opening a child screen leaves the help screen running underneath.
            assertFalse(help.isFinishing());
            // Home on each child screen jumps to the vehicle select screen and finishes the child.
            Host.click(screen, R.id.top_base_home);
            assertEquals(VehicleSelectActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
        // Back on the help screen finishes it without starting anything.
        Host.click(help, R.id.help_back);
        assertNull(shadowOf(help).getNextStartedActivity());
        assertTrue(help.isFinishing());
    }

    @Test
    public void manualsOpenPageOrPdf() throws Exception {
        Activity manuals = open(fromMore(R.id.more_lin_help), R.id.lin_manual);
        Activity t3 = open(manuals, R.id.user_t3);
        assertEquals(t3.getString(R.string.text_156), Host.text(t3, R.id.top_base_title));
        // user_t3 loads the bundled HTML manual into the web view.
        assertEquals("file:///android_asset/introduction/manual_en.html", loaded(t3));
        Activity t6 = open(manuals, R.id.user_t6);
        assertEquals(t6.getString(R.string.text_157), Host.text(t6, R.id.top_base_title));
        // user_t6 loads no URL into its web view; the latest toast reports a page and a page count
        // instead.
        assertNull(loaded(t6));
        assertEquals("page= 1 pageCount= 4", ShadowToast.getTextOfLatestToast());
        // Two toasts have been shown by this point in the test.
        assertEquals(2, ShadowToast.shownToastCount());
        Host.click(t6, R.id.top_base_back);
        assertTrue(t6.isFinishing());
    }

    @Test
    public void faqAnswersToggle() throws Exception {
        Activity faqs = open(fromMore(R.id.more_lin_help), R.id.lin_faq);
        // Here user_t6 opens a screen whose own top bar shows text_159; only that title is
        // checked.
        assertEquals(faqs.getString(R.string.text_159),
                ((TextView) open(faqs, R.id.user_t6).findViewById(R.id.top_bar_title_text)).getText().toString());
        Activity faq = open(faqs, R.id.user_t3);
        assertEquals(faq.getString(R.string.text_158),
                ((TextView) faq.findViewById(R.id.top_bar_title_text)).getText().toString());
        // Entries 1 to 13 are found through names such as faq_answer3 and iv_question3. Each
        // answer starts hidden. One click shows it with the jianhao icon, and a second click hides
        // it again with jiahao.
        for (int i = 1; i <= 13; i++) {
            View answer = faq.findViewById(id("faq_answer" + i));
            View icon = faq.findViewById(id("iv_question" + i));
            assertEquals(View.GONE, answer.getVisibility());
            Host.click(faq, id("faq_question" + i));
            assertEquals(View.VISIBLE, answer.getVisibility());
            assertEquals(R.mipmap.jianhao, shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId());
            Host.click(faq, id("faq_question" + i));
            assertEquals(View.GONE, answer.getVisibility());
            assertEquals(R.mipmap.jiahao, shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId());
        }
        Host.click(faq, R.id.top_bar_return);
        assertTrue(faq.isFinishing());
    }

    private static int id(String name) {
        // getIdentifier returns 0 for a name with no matching id, so each FAQ view name built in
        // the loop must exist in the layout.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.cn.selrorex");
    }

    @Test
    public void callAsksPermissionThenDials() throws Exception {
        CustomerServiceActivity service = (CustomerServiceActivity) open(fromMore(R.id.more_lin_help), R.id.lin_service);
        // The first tap has no permission, so Robolectric records the permission request as a
        // started activity whose action ends in REQUEST_PERMISSIONS.
        Host.click(service, R.id.customer_service_call);
        assertTrue(shadowOf(service).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);
        // The request code is read back from the last request, so the answers below match what the
        // screen asked with.
        int code = shadowOf(service).getLastRequestedPermission().requestCode;
        String[] call = {Manifest.permission.CALL_PHONE};
        // A denial only shows a toast and dials nothing.
        service.onRequestPermissionsResult(code, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(service).getNextStartedActivity());
        // Granting at application level lets the permission check pass. The result is then
        // delivered with the same code and produces an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        service.onRequestPermissionsResult(code, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+15555550100", dial.getDataString());
        // With the permission already held, a second tap dials at once, with no new request.
        Host.click(service, R.id.customer_service_call);
        assertEquals(Intent.ACTION_CALL, shadowOf(service).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackRefusesEmptyAndMailsFull() throws Exception {
        Activity service = open(fromMore(R.id.more_lin_help), R.id.lin_service);
        FeedBackActivity feedback = (FeedBackActivity) open(service, R.id.customer_service_email);
        // The edit fields are set directly through the activity's fields with the email left
        // empty, so the first send is refused.
        feedback.feedbackSubtitleEt.setText("Battery");
        feedback.feedbackDescrbleEt.setText("It drains fast.");
        Host.click(feedback, R.id.feedback_button_send);
        assertEquals("Can not be empty!", ShadowToast.getTextOfLatestToast());
        feedback.feedbackEmailtoEt.setText("me@example.com");
        // With the email filled and the subject cleared, send is refused again: a second toast, no
        // mail intent, and the screen stays open.
        feedback.feedbackSubtitleEt.setText("");
        Host.click(feedback, R.id.feedback_button_send);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());
        feedback.feedbackSubtitleEt.setText("Range");
        // Only with all three fields filled does send start a SENDTO intent with a mailto URI,
        // carrying the subject and body, and finish the screen.
        Host.click(feedback, R.id.feedback_button_send);
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:me@example.com", mail.getDataString());
        assertEquals("Range", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It drains fast.", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutTermsAndVersion() throws Exception {
        Activity help = fromMore(R.id.more_lin_help);
        assertEquals("file:///android_asset/introduction/introduction_en.html", loaded(open(help, R.id.lin_about)));
        Activity terms = open(help, R.id.lin_terms);
        assertEquals("file:///android_asset/introduction/terms_en.html", loaded(terms));
        WebView page = terms.findViewById(R.id.web_view);
        // Passing the terms URL to the page's WebViewClient starts the customer service screen;
        // that start is read from the application's shadow.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "file:///android_asset/introduction/terms_en.html");
        assertEquals(CustomerServiceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The version screen is another row of More, not a row of help.
        Activity version = fromMore(R.id.more_lin_version);
        assertEquals(version.getString(R.string.app_version_title), Host.text(version, R.id.top_base_title));
        // Only the end of the label is checked: a tab-separated V and 1.0.
        assertTrue(((TextView) version.findViewById(R.id.app_version_text)).getText().toString().endsWith(" V\t1.0"));
    }

    @Test
    public void videoScreen() throws Exception {
        // Built directly rather than reached by clicks; its top bar frame must be visible.
        Activity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(video.getString(R.string.video_title), Host.text(video, R.id.top_base_title));
        assertEquals(View.VISIBLE, video.findViewById(R.id.top_base_framlayout).getVisibility());
        Host.click(video, R.id.top_base_back);
        assertTrue(video.isFinishing());
    }
}
