/*
 * Base class for the app's Robolectric tests. Before each test a new StubServer starts and its URL
 * is written into ApplicationConstant.INSTANCE, so the app's requests reach it; after the test it
 * is stopped. Answers arrive on other threads, and the tests see their effects only after the main
 * looper is idled, which is why waitFor and settle idle it repeatedly. The remaining helpers drive
 * screens by view id, and login returns the intent the login screen started.
 */
package com.melvevia.loginimwalletWl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.Login.ui.LoginScreen;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stub.StubServer;

/** Starts the stand-in server for each test and drives screens as a user would. */
public abstract class TestSupport {

    /**
     * Accounts the server has to accept.
     */
    public static final String RETAILER = "9000000001";
    public static final String RETAILER_PASSWORD = "retail123";
    public static final String DISTRIBUTOR = "9000000002";
    public static final String DISTRIBUTOR_PASSWORD = "dist123";

    /**
     * Replaced before every test; subclasses read its otps map and call find to check the server's
     * records.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // Both app URLs are derived from this test's server, the store one with "store/details"
        // appended.
        ApplicationConstant.INSTANCE.baseUrl = server.url();
        ApplicationConstant.INSTANCE.storeUrl = server.url() + "store/details";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls about every 20 ms for up to 10 seconds, idling before each check so posted work
        // has run. On timeout it throws AssertionError, and any exception from the condition
        // escapes as well.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Idles until the server's answers have come back (no new ones for a moment). */
    public static void settle() throws Exception {
        // Checks no condition: fifteen rounds of idle and 40 ms sleep, roughly 600 ms, then a
        // final idle. Answers arriving later are missed.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Searches the decor view, so any view in the activity's window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The message of the dialog shown last, "" when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is not showing counts as none, and so does one without the standard
        // message view.
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Logs in from the launcher screen and answers the intent it starts (the dashboard's). */
    public static Intent login(String mobile, String password) throws Exception {
        final LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        type(screen, R.id.et_mobile, mobile);
        type(screen, R.id.et_password, password);
        click(screen, R.id.btn_login);
        // Stops on either a started activity or an error dialog. If login failed, nothing was
        // started and null is returned.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || dialogMessage().length() > 0);
        return shadowOf(screen).getNextStartedActivity();
    }
}
