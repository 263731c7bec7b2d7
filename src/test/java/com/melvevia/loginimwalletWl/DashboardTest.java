/*
 * Tests the Dashboard3 home screen, and the ProfileDashboard it opens, under Robolectric against
 * the inherited fake server, whose data a test may change before it logs in. Each test starts its
 * screens through start, which records every controller in screens. closeScreens can then tear
 * each screen down after the test and reset the static store version. open logs in, starts the
 * dashboard and waits for a real balance before settling, so assertions see views and cached
 * preferences filled by the start-up fetches. started, cache and menu read the next launched
 * screen, the app's preference file and the toolbar menu.
 */
package com.melvevia.loginimwalletWl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.Dashboard.ui.ProfileDashboard;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GooglePlayStoreAppVersionNameLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends TestSupport {

    /**
     * JUnit creates a new instance for each test, so this list only ever holds the controllers of
     * the running test, in start order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Driving each screen through pause, stop and destroy runs its teardown callbacks
            // before the next test starts.
            screen.pause().stop().destroy();
        }
        // newVersion is a static field that aNewerStoreVersionOffersTheUpdate waits to become
        // "2.0"; setting it back to empty keeps that value from reaching later tests in the same
        // JVM.
        GooglePlayStoreAppVersionNameLoader.newVersion = "";
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned activity is
     * already showing; its controller is kept for closeScreens.
     */
    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * The wait treats "Rs. 0" as the not-yet-loaded balance, and settle then lets any work still
     * queued finish before callers assert.
     */
    private Dashboard3 open(String mobile, String password) throws Exception {
        final Dashboard3 dashboard = start(Dashboard3.class, login(mobile, password));
        waitFor(() -> !text(dashboard, R.id.Ubalance).equals("Rs. 0"));
        settle();
        return dashboard;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the following
     * launch. The result is the short class name plus a space and the named extra, e.g.
     * ".Recharge.ui.OperatorListScreen DTH" for extra "from", or the name alone when extra is
     * null.
     */
    private static String started(android.app.Activity activity, String extra) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName() + (extra == null ? "" : " " + next.getStringExtra(extra));
    }

    private static SharedPreferences cache(Dashboard3 dashboard) {
        // The dashboard's private preference file, which the start-up fetches fill with operator,
        // number series and bank entries.
        return dashboard.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    private static Menu menu(Dashboard3 dashboard) {
        // Actions live on the toolbar's menu, so tests fire them with performIdentifierAction
        // instead of clicking views.
        return ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void startUpFetchStoresOperatorsSeriesBanksAndShowsBalanceAndNews() throws Exception {
        Dashboard3 dashboard = open(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        assertEquals("Rs. 20000.00", text(dashboard, R.id.Ubalance));
        // Each cached list is checked only by one entry it must contain, not by its full text.
        assertTrue(cache(dashboard).getString(ApplicationConstant.INSTANCE.operatorListPref, "").contains("City Power Board"));
        assertTrue(cache(dashboard).getString(ApplicationConstant.INSTANCE.numberListPref, "").contains("9876"));
        assertTrue(cache(dashboard).getString(ApplicationConstant.INSTANCE.bankDetailPref, "").contains("HDFC Bank"));
        // The news is read back from the WebView's last loadData call and must contain the
        // server's news string.
        String news = shadowOf((WebView) dashboard.findViewById(R.id.webview)).getLastLoadData().data;
        assertTrue(news.contains(server.data.get("news").getAsString()));
    }

    @Test
    public void aNewerStoreVersionOffersTheUpdate() throws Exception {
        // storeVersion is set before login, and the wait confirms newVersion reads "2.0" before
        // the dashboard is created, so the update prompt is already decided when the screen
        // starts.
        server.data.addProperty("storeVersion", "2.0");
        Intent next = login(RETAILER, RETAILER_PASSWORD);
        waitFor(() -> GooglePlayStoreAppVersionNameLoader.newVersion.equals("2.0"));
        Dashboard3 dashboard = start(Dashboard3.class, next);
        AlertDialog update = null;
        // Keeps the last AlertDialog among all dialogs shown so far; dialogs of other types are
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                update = (AlertDialog) dialog;
            }
        }
        assertEquals("A new version of the app is available. Please update to continue.", text(update.getWindow().getDecorView(), android.R.id.message));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper after the positive click runs the work the click posted before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update opens the store address with a VIEW intent whose data is the constant
        // storeUrl.
        assertEquals(ApplicationConstant.INSTANCE.storeUrl, store.getDataString());
    }

    @Test
    public void retailerTilesOpenTheirScreensWhenAuthorized() throws Exception {
        // The retailer's dMR2 is set to "0" before login; the bank transfer tile then answers with
        // the not-authorized message while the other tiles still open.
        server.find("users", "mobile", RETAILER).addProperty("dMR2", "0");
        Dashboard3 dashboard = open(RETAILER, RETAILER_PASSWORD);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_rechargePay).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.fund_transfer).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_viewpager).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.rec_report).getVisibility());
        assertEquals("Transfer Money", text(dashboard, R.id.tv_transferMoney));
        click(dashboard, R.id.dth);
        // The DTH tile opens OperatorListScreen with "from" set to "DTH", and the money transfer
        // tile opens DMRLogin with "paytm".
        assertEquals(".Recharge.ui.OperatorListScreen DTH", started(dashboard, "from"));
        click(dashboard, R.id.money_transfer);
        assertEquals(".DMR.ui.DMRLogin paytm", started(dashboard, "from"));
        click(dashboard, R.id.money_transferBank);
        assertEquals("You are not Authorized to use this service", dialogMessage());
    }

    @Test
    public void firstStartReadsTheTransferRightsFromTheBalanceItFetches() throws Exception {
        Intent next = login(RETAILER, RETAILER_PASSWORD);
        // The cached balance is removed after login, so the dashboard starts with no stored
        // balance. The money transfer tile still opens DMRLogin once the fetched Rs. 5000.00
        // shows, so the tile's rights come from that fresh fetch.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                .remove(ApplicationConstant.INSTANCE.balancePref).commit();
        final Dashboard3 dashboard = start(Dashboard3.class, next);
        waitFor(() -> text(dashboard, R.id.Ubalance).equals("Rs. 5000.00"));
        click(dashboard, R.id.money_transfer);
        assertEquals(".DMR.ui.DMRLogin paytm", started(dashboard, "from"));
    }

    @Test
    public void distributorSeesFundTransferAndTheBanner() throws Exception {
        Dashboard3 dashboard = open(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        // For a distributor the recharge and money transfer tiles are gone, and the transfer label
        // reads "Fund Transfer" and opens FundFragment.
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_rechargePay).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.money_transfer).getVisibility());
        assertEquals("Fund Transfer", text(dashboard, R.id.tv_transferMoney));
        click(dashboard, R.id.fund_transfer);
        assertEquals(".Dashboard.ui.FundFragment", started(dashboard, null));

        final ViewPager pager = dashboard.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_viewpager).getVisibility());
        // The banner has two pages and two indicator views in image_count.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) dashboard.findViewById(R.id.image_count)).getChildCount());
        // Waits until the first banner page has its image before timing the auto-scroll.
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // After 2000 ms of looper time the pager has moved from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, pager.getCurrentItem());
        click(dashboard, R.id.myaccount);
        // With the My Account tab selected, another 2000 ms still leaves the pager on page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theBellListsTheServersNotifications() throws Exception {
        Dashboard3 dashboard = open(RETAILER, RETAILER_PASSWORD);
        click(dashboard, R.id.ll_notification);
        // The notification sheet is a fragment added under the tag "Dialog", and the list sits in
        // its view.
        View sheet = dashboard.getSupportFragmentManager().findFragmentByTag("Dialog").getView();
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Offer : ", text(list.getChildAt(0), R.id.tv_title));
        // The date is shown as "dd-MMM-yyyy , hh:mm:ss a", and the title is the type followed by "
        // : ".
        assertEquals("01-May-2024 , 10:30:00 AM", text(list.getChildAt(0), R.id.tv_date));
        assertTrue(text(list.getChildAt(1), R.id.tv_description).startsWith("Money transfer will be down"));
    }

    @Test
    public void retailerMenuRefreshesBalanceOperatorsAndBanks() throws Exception {
        final Dashboard3 dashboard = open(RETAILER, RETAILER_PASSWORD);
        // The downline balance action is not on a retailer's menu.
        assertNull(menu(dashboard).findItem(R.id.action_downline_balance));
        server.find("users", "mobile", RETAILER).addProperty("prepaid", 4321.5);
        menu(dashboard).performIdentifierAction(R.id.action_refresh, 0);
        waitFor(() -> text(dashboard, R.id.Ubalance).equals("Rs. 4321.50"));
        // The cache is cleared first, so the wait below can only pass after both menu actions have
        // fetched and rewritten the operator and bank entries.
        cache(dashboard).edit().clear().commit();
        menu(dashboard).performIdentifierAction(R.id.action_update_operator, 0);
        menu(dashboard).performIdentifierAction(R.id.action_update_bank, 0);
        // The bank update writes three entries (bank list, cyber bank list and bank details), and
        // all four checks must hold at once.
        waitFor(() -> cache(dashboard).getString(ApplicationConstant.INSTANCE.operatorListPref, "").contains("Airtel")
                && cache(dashboard).getString(ApplicationConstant.INSTANCE.bankListPref, "").contains("Punjab National Bank")
                && cache(dashboard).getString(ApplicationConstant.INSTANCE.bankListCyberPref, "").contains("ICICI Bank")
                && cache(dashboard).getString(ApplicationConstant.INSTANCE.bankDetailPref, "").contains("HDFC Bank"));
    }

    @Test
    public void distributorChecksTheBalanceOfItsDownlineOnly() throws Exception {
        Dashboard3 dashboard = open(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        menu(dashboard).performIdentifierAction(R.id.action_downline_balance, 0);
        final Dialog ask = ShadowDialog.getLatestDialog();
        EditText number = ask.findViewById(R.id.downlineMobileNumber);
        ask.findViewById(R.id.okButton).performClick();
        // An empty number is refused on the field before any request.
        assertEquals("Please enter a valid mobile number !!", number.getError().toString());
        // The distributor's own number passes the field check, but the server refuses it as
        // outside the downline.
        number.setText(DISTRIBUTOR);
        ask.findViewById(R.id.okButton).performClick();
        waitFor(() -> dialogMessage().equals("This mobile number is not in your downline"));
        number.setText(RETAILER);
        ask.findViewById(R.id.okButton).performClick();
        // A valid downline number closes the input dialog and opens a new one with a message view;
        // waiting for both keeps the test from reading the old dialog.
        waitFor(() -> !ask.isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals("Name : Ravi Retailer\nPrepaid Balance : 5000.00\nUtility Balance : 2000.00",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
    }

    @Test
    public void myAccountListsTheCommissionSlab() throws Exception {
        Dashboard3 dashboard = open(RETAILER, RETAILER_PASSWORD);
        click(dashboard, R.id.myaccount);
        final RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        // The adapter is only set once the commission slab arrives.
        waitFor(() -> list.getAdapter() != null);
        settle();
        View row = list.getChildAt(0);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first row's four fields are joined with spaces, e.g. "Airtel", "2.50", "Commission",
        // "Percent".
        assertEquals("Airtel 2.50 Commission Percent", text(row, R.id.operator) + " " + text(row, R.id.recCommission) + " "
                + text(row, R.id.commType) + " " + text(row, R.id.amtType));
    }

    @Test
    public void reportTabOpensBothReportsAndProfileTabTheProfile() throws Exception {
        final Dashboard3 dashboard = open(RETAILER, RETAILER_PASSWORD);
        click(dashboard, R.id.report);
        click(dashboard, R.id.rechargeReport);
        // The recharge report opens with the "response" extra set to "specific".
        assertEquals(".RechargeReport.ui.RechargeReport specific", started(dashboard, "response"));
        click(dashboard, R.id.dmrReport);
        // The DMR report starts asynchronously, so the wait uses peekNextStartedActivity, which
        // leaves the intent in place for started to take.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(".DMRReport.ui.DMRReportScreen", started(dashboard, null));
        click(dashboard, R.id.profile);
        assertEquals(".Dashboard.ui.ProfileDashboard", started(dashboard, null));
    }

    @Test
    public void profileChangesThePinAndFlipsThePasscodeAfterThePassword() throws Exception {
        Dashboard3 dashboard = open(RETAILER, RETAILER_PASSWORD);
        click(dashboard, R.id.profile);
        // ProfileDashboard is built from the intent the profile tab launched, so it gets the same
        // extras the app would pass.
        ProfileDashboard profile = start(ProfileDashboard.class, shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Ravi Retailer 9000000001 ravi@example.com",
                text(profile, R.id.name) + " " + text(profile, R.id.mobile) + " " + text(profile, R.id.email));

        click(profile, R.id.pinPasswordChangeLayout);
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText password = ask.findViewById(R.id.password);
        password.setText("wrong");
        ask.findViewById(R.id.okButton).performClick();
        // A wrong password only puts an error on the field.
        assertEquals("Please enter a valid Password !!", password.getError().toString());
        password.setText(RETAILER_PASSWORD);
        ask.findViewById(R.id.okButton).performClick();
        waitFor(() -> dialogMessage().equals("Your new PIN password has been sent to your registered mobile number"));
        // After the PIN change the server's retailer record has a pin field.
        assertTrue(server.find("users", "mobile", RETAILER).has("pin"));

        click(profile, R.id.toggle);
        ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password)).setText(RETAILER_PASSWORD);
        ask.findViewById(R.id.okButton).performClick();
        // Turning the toggle on stores PinPasscodeFlag as true in the login preference file.
        assertTrue(profile.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
                .getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false));
        // getCreatedFromResId shows that the toggle's background was loaded from ic_toggle_on.
        assertEquals(R.drawable.ic_toggle_on, shadowOf(profile.findViewById(R.id.toggle).getBackground()).getCreatedFromResId());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        Dashboard3 dashboard = open(RETAILER, RETAILER_PASSWORD);
        dashboard.onBackPressed();
        // The first press only shows the exit toast.
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        // A real 2.1 s sleep lets the two-second window lapse, so the next press only starts a new
        // window and the third press, right after it, finishes the screen.
        Thread.sleep(2100);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
