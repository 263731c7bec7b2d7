/*
 * Tests MobileRecharge and the screens around it: the operator and circle sheets,
 * BrowsePlanScreen, PinPasswordMatcher, contact picking, RechargeReport and OperatorListScreen.
 * The state is static. started collects every controller, dashboard holds the latest logged-in
 * Dashboard3, and closeStarted destroys those screens and resets MobileRecharge.mobileFrom after
 * each test. openTile waits until the dashboard has cached the number series and operator list and
 * shows a balance before clicking a tile. As the last test shows, the operator sheet has no list
 * without the cached operator entry. row binds a row through the adapter, yes confirms, dial types
 * digit by digit and passcode runs the PIN round trip.
 */
package com.melvevia.loginimwalletWl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.melvevia.loginimwalletWl.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.Recharge.ui.MobileRecharge;
import com.melvevia.loginimwalletWl.Recharge.ui.OperatorListScreen;
import com.melvevia.loginimwalletWl.Recharge.ui.PinPasswordMatcher;
import com.melvevia.loginimwalletWl.RechargeReport.ui.RechargeReport;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest extends TestSupport {

    /**
     * Static, so it is emptied explicitly in closeStarted rather than by a new test instance.
     */
    static final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The dashboard from the latest openTile call; tests read its balance and click its tiles
     * after a recharge.
     */
    static Dashboard3 dashboard;

    /** Logs in, waits for the start-up data on the dashboard and opens the tile's screen. */
    static <T extends Activity> T openTile(int tile, Class<T> screen) throws Exception {
        dashboard = start(Dashboard3.class, login(RETAILER, RETAILER_PASSWORD));
        final SharedPreferences pref = dashboard.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        waitFor(() -> pref.contains(ApplicationConstant.INSTANCE.numberListPref)
                && pref.contains(ApplicationConstant.INSTANCE.operatorListPref) && text(dashboard, R.id.Ubalance).startsWith("Rs."));
        // The tile's launch intent is taken by getNextStartedActivity and built into the requested
        // screen class.
        click(dashboard, tile);
        return start(screen, shadowOf(dashboard).getNextStartedActivity());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() brings the screen to the resumed state before the controller is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void close() {
        closeStarted();
    }

    /** Destroys the screens a test started (they stay on the shared bus otherwise). */
    static void closeStarted() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        // mobileFrom is a static field on MobileRecharge; setting it back to "prepaid" keeps a
        // mode set in one test out of the next.
        MobileRecharge.mobileFrom = "prepaid";
    }

    /** Taps the row at the position, as bound by the list's adapter. */
    static View row(RecyclerView list, int position) {
        // A new holder of view type 0 is created and bound instead of reading a laid-out child, so
        // rows work before layout, and a click runs whatever listener the binding attached.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Answers "Yes" to the confirmation and waits for the server's answer. */
    static String yes() throws Exception {
        // The confirmation text is remembered so the wait only ends on a different message.
        final String asked = dialogMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogMessage().length() > 0 && !dialogMessage().equals(asked));
        return dialogMessage();
    }

    /** Types the number key by key, as the screen's 4- and 10-digit checks expect. */
    static void dial(Activity screen, String number) {
        EditText field = screen.findViewById(R.id.number);
        // The field is emptied first, so a shorter number typed after a ten-digit one, e.g.
        // "9868", is seen as exactly four digits.
        field.setText("");
        for (char digit : number.toCharArray()) {
            field.append(String.valueOf(digit));
        }
    }

    static View sheet(MobileRecharge screen) {
        // Both the operator and the circle sheets are DialogFragments added under the tag "1".
        return ((android.support.v4.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("1")).getView();
    }

    @Test
    public void seriesShowsOperatorAndCircleAndTenDigitsTheSummary() throws Exception {
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        dial(screen, "9876543210");
        // The series for "9876543210" gives Airtel in Delhi NCR, and ten digits show the recharge
        // layout with the number.
        assertEquals("Airtel", text(screen, R.id.tv_operator));
        assertEquals("Delhi NCR", text(screen, R.id.tv_circle));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recharge_layout).getVisibility());
        assertEquals("9876543210", text(screen, R.id.tv_number));
        dial(screen, "9868");
        // Both "9868" and "5555" leave the operator unset, and "5555" leaves the circle unset too.
        assertEquals("Select Operator", text(screen, R.id.tv_operator));
        dial(screen, "5555");
        assertEquals("Select Operator", text(screen, R.id.tv_operator));
        assertEquals("Select Circle", text(screen, R.id.tv_circle));
    }

    @Test
    public void operatorSheetListsPrepaidOrPostpaidAndPicks() throws Exception {
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        dial(screen, "9876543210");
        click(screen, R.id.tv_operator);
        RecyclerView list = sheet(screen).findViewById(R.id.recycler_view);
        // In prepaid mode the sheet lists four operators; picking position 1 sets Jio, resets the
        // circle and removes the sheet.
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        settle();
        assertEquals("Jio", text(screen, R.id.tv_operator));
        assertEquals("Select Circle", text(screen, R.id.tv_circle));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("1"));
        // Switching to postpaid relists the sheet, with "Airtel Postpaid" first.
        click(screen, R.id.radio_postpaid);
        click(screen, R.id.tv_operator);
        list = sheet(screen).findViewById(R.id.recycler_view);
        assertEquals("Airtel Postpaid", text(row(list, 0), R.id.name));
    }

    @Test
    public void postpaidTileOpensInPostpaidModeAndRechargesThePickedOperator() throws Exception {
        MobileRecharge screen = openTile(R.id.postpaid, MobileRecharge.class);
        // The postpaid tile opens the screen with postpaid checked and the circle field hidden.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_postpaid)).isChecked());
        assertFalse(((RadioButton) screen.findViewById(R.id.radio_prepaid)).isChecked());
        dial(screen, "9876501234");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_circle).getVisibility());
        click(screen, R.id.tv_operator);
        row((RecyclerView) sheet(screen).findViewById(R.id.recycler_view), 0).performClick();
        settle();
        assertEquals("Airtel Postpaid", text(screen, R.id.tv_operator));
        type(screen, R.id.amount, "499");
        click(screen, R.id.bt_recharge);
        // The recharge reply names the amount, number and chosen postpaid operator.
        assertTrue(yes().startsWith("Recharge of Rs. 499.00 to 9876501234 (Airtel Postpaid) successful."));
    }

    @Test
    public void circleSheetPicksTheCircleForTheChosenOperator() throws Exception {
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        dial(screen, "9876543210");
        click(screen, R.id.tv_circle);
        ListView circles = sheet(screen).findViewById(R.id.circle_list);
        // performItemClick picks position 1 of the circle list directly, which is Mumbai, and
        // closes the sheet.
        circles.performItemClick(null, 1, 1);
        settle();
        assertEquals("Mumbai", text(screen, R.id.tv_circle));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("1"));
        click(screen, R.id.browse_plan);
        Intent plans = shadowOf(screen).getNextStartedActivity();
        // The browse plan intent carries the picked operator and circle references as the string
        // extras "1" and "20".
        assertEquals("1", plans.getStringExtra("OpRefOp"));
        assertEquals("20", plans.getStringExtra("OpRefCircle"));
    }

    @Test
    public void pickedPlanFillsTheAmountAndAnUnknownPairIsRefused() throws Exception {
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        dial(screen, "9876543210");
        click(screen, R.id.browse_plan);
        final BrowsePlanScreen plans = start(BrowsePlanScreen.class, shadowOf(screen).getNextStartedActivity());
        final RecyclerView list = plans.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        View plan = row(list, 0);
        assertEquals("Rs. 199", text(plan, R.id.amount));
        assertEquals("Validity: 28 Days", text(plan, R.id.validity));
        // A value typed beforehand is replaced by the plan's amount, and the plan screen finishes.
        type(screen, R.id.amount, "5");
        plan.performClick();
        assertEquals("199", text(screen, R.id.amount));
        assertTrue(plans.isFinishing());

        // This screen is started directly with a pair the server has no plans for.
        start(BrowsePlanScreen.class, new Intent().putExtra("OpRefOp", "4").putExtra("OpRefCircle", "20"));
        waitFor(() -> dialogMessage().length() > 0);
        assertEquals("No plans found for this operator and circle", dialogMessage());
    }

    @Test
    public void rechargeGetsAKeyChecksTheAmountAndLowersTheBalance() throws Exception {
        final MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        // With the stored RegKey removed, the first recharge only shows a toast, and the wait
        // until getRegKey is non-empty shows a key is fetched again.
        screen.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                .remove(ApplicationConstant.INSTANCE.RegKey).commit();
        dial(screen, "9876543210");
        click(screen, R.id.bt_recharge);
        assertEquals("Please try after some time", ShadowToast.getTextOfLatestToast());
        waitFor(() -> UtilMethods.INSTANCE.getRegKey(screen).length() > 0);
        click(screen, R.id.bt_recharge);
        // With a key but no amount the recharge stops at the amount field.
        assertEquals("Enter Amount", ((EditText) screen.findViewById(R.id.amount)).getError().toString());
        type(screen, R.id.amount, "199");
        click(screen, R.id.bt_recharge);
        assertEquals("Recharge No: 9876543210, Operator: Airtel, Amount: 199", dialogMessage());
        assertTrue(yes().startsWith("Recharge of Rs. 199.00 to 9876543210 (Airtel) successful."));
        // A successful recharge empties the number field.
        assertEquals("", text(screen, R.id.number));
        // The dashboard balance drops by the amount: 5000.00 − 199 = 4801.00.
        waitFor(() -> text(dashboard, R.id.Ubalance).equals("Rs. 4801.00"));
        // the recharge report lists it first
        click(dashboard, R.id.rec_reportspac);
        // The report is built from the intent the dashboard's report tile launched, and its first
        // row is the newest recharge.
        final RecyclerView report = start(RechargeReport.class, shadowOf(dashboard).getNextStartedActivity()).findViewById(R.id.recycler_view);
        waitFor(() -> report.getChildCount() > 0);
        assertEquals("Recharge of Airtel ,No. 9876543210", text(report.getChildAt(0), R.id.message));
        assertEquals(" Rs.  199.00", text(report.getChildAt(0), R.id.amount));
    }

    @Test
    public void unknownOperatorAmountAboveBalanceAndWrongKeyAreRefused() throws Exception {
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        dial(screen, "5555000000");
        type(screen, R.id.amount, "10");
        click(screen, R.id.bt_recharge);
        // "5555000000" has no operator, and the server refuses it only after the confirmation.
        assertEquals("Please select a valid operator", yes());
        dial(screen, "9876543210");
        type(screen, R.id.amount, "6000");
        click(screen, R.id.bt_recharge);
        // 6000 is above the 5000.00 balance.
        assertEquals("Insufficient balance: Rs. 5000.00", yes());
        screen.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                .putString(ApplicationConstant.INSTANCE.RegKey, "stale").commit();
        type(screen, R.id.amount, "10");
        click(screen, R.id.bt_recharge);
        assertEquals("Invalid key, please log in again", yes());
        assertEquals("Rs. 5000.00", text(dashboard, R.id.Ubalance));
    }

    /** Submits the passcode on the PinPasswordMatcher the screen opened and hands back its result. */
    static void passcode(Activity screen, String passcode) {
        Intent asked = shadowOf(screen).getNextStartedActivity();
        PinPasswordMatcher matcher = start(PinPasswordMatcher.class, asked);
        type(matcher, R.id.pin, passcode);
        click(matcher, R.id.bt_submit);
        assertTrue(matcher.isFinishing());
        // receiveResult passes the matcher's result code and data to the recharge screen, and
        // idling the looper runs what that delivery posts.
        shadowOf(screen).receiveResult(asked, shadowOf(matcher).getResultCode(), shadowOf(matcher).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void passcodeOnWrongOneRefusesRightOneRecharges() throws Exception {
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        // pinpasscode with true turns on the passcode step, so a recharge first launches
        // PinPasswordMatcher.
        UtilMethods.INSTANCE.pinpasscode(screen, "", true);
        dial(screen, "9876543210");
        type(screen, R.id.amount, "50");
        click(screen, R.id.bt_recharge);
        passcode(screen, "1234");
        // A wrong passcode ends on the mismatch message without a confirmation.
        assertEquals("PIN password does not match", dialogMessage());
        click(screen, R.id.bt_recharge);
        // The passcode that passes is the retailer's login password, and the recharge then goes
        // through.
        passcode(screen, RETAILER_PASSWORD);
        assertTrue(yes().startsWith("Recharge of Rs. 50.00"));
    }

    @Test
    public void pickedContactFillsTheNumber() throws Exception {
        // The fake contacts provider answers queries whose path starts with "/data/phones" with
        // one number. Other queries return one contact whose id is the last path segment, and only
        // id "7" has a phone number and the name Asha.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor cursor;
                if (uri.getPath().startsWith("/data/phones")) {
                    cursor = new MatrixCursor(new String[]{"data1"});
                    cursor.addRow(new Object[]{"+91 98765-43210"});
                } else {
                    cursor = new MatrixCursor(new String[]{"_id", "has_phone_number", "display_name"});
                    boolean asha = uri.getLastPathSegment().equals("7");
                    cursor.addRow(new Object[]{uri.getLastPathSegment(), asha ? "1" : "0", asha ? "Asha" : "Office"});
                }
                return cursor;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        click(screen, R.id.import_contact);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        // Contact 7's "+91 98765-43210" is filled in as the ten digits "9876543210", with its name
        // and series operator, while the recharge view stays hidden.
        assertEquals("9876543210", text(screen, R.id.number));
        assertEquals("Asha", text(screen, R.id.tv_name));
        assertEquals("Airtel", text(screen, R.id.tv_operator));
        assertEquals(View.GONE, screen.findViewById(R.id.recharge).getVisibility());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/8")));
        // Contact 8 has no phone, so the toast appears and the name already shown stays.
        assertEquals("Please select a valid number", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha", text(screen, R.id.tv_name));
    }

    @Test
    public void operatorScreensOpenEmptyBeforeTheOperatorListArrives() throws Exception {
        MobileRecharge screen = openTile(R.id.prepaid, MobileRecharge.class);
        screen.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                .remove(ApplicationConstant.INSTANCE.operatorListPref).commit();
        click(screen, R.id.tv_operator);
        assertNull(((RecyclerView) sheet(screen).findViewById(R.id.recycler_view)).getAdapter());
        click(dashboard, R.id.dth);
        OperatorListScreen list = start(OperatorListScreen.class, shadowOf(dashboard).getNextStartedActivity());
        ((SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView())
                .setQuery("tata", false);
        assertNull(((RecyclerView) list.findViewById(R.id.recycler_view0)).getAdapter());
    }
}
