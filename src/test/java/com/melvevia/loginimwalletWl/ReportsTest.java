/*
 * Robolectric tests of the recharge report, the dashboard's recharge history tab and the DMR
 * report, including the dispute flow, where a second dispute on one transaction is refused. Each
 * test logs the retailer in through TestSupport.login and builds each activity from the intent its
 * caller started. Before reading rows it waits until the adapter holds the expected count.
 * Controllers are built directly here and never destroyed.
 */
package com.melvevia.loginimwalletWl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.DMR.ui.DMRLogin;
import com.melvevia.loginimwalletWl.DMRReport.ui.DMRReportScreen;
import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.RechargeReport.ui.RechargeReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends TestSupport {

    /**
     * Settling lets the dashboard's first requests finish before the tests click anything.
     */
    private Dashboard3 dashboard() throws Exception {
        Dashboard3 dashboard = Robolectric.buildActivity(Dashboard3.class, login(RETAILER, RETAILER_PASSWORD)).setup().get();
        settle();
        return dashboard;
    }

    /** Opens the recharge report from the home tile and waits for its rows. */
    private RechargeReport rechargeReport(Dashboard3 dashboard, int rows) throws Exception {
        // The tile starts RechargeReport with the "response" extra set to "specific". The same
        // intent is launched, and rows is the exact item count to wait for.
        click(dashboard, R.id.rec_reportspac);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("specific", intent.getStringExtra("response"));
        RechargeReport report = Robolectric.buildActivity(RechargeReport.class, intent).setup().get();
        waitForRows(report, rows);
        return report;
    }

    /**
     * Returns once the adapter exists, holds exactly rows items and has laid out at least one
     * child, so getChildAt(0) returns a view.
     */
    private static RecyclerView waitForRows(Activity activity, final int rows) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    /** Types the remark in the dispute dialog shown last and submits it. */
    private static void submitRemark(int field) {
        // The recharge dispute dialog and the DMR one use different ids for their text box, hence
        // the field parameter.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText("not received");
        dialog.findViewById(R.id.okButton).performClick();
    }

    @Test
    public void rechargeReportListsTheUsersRechargesAndSearchesOneNumber() throws Exception {
        // Two recharges are expected, and row 0 is the latest.
        RechargeReport report = rechargeReport(dashboard(), 2);
        View latest = ((RecyclerView) report.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("Recharge of Jio ,No. 9123456780", text(latest, R.id.message));
        assertEquals("Failed", text(latest, R.id.status));
        // Amount and date are compared literally, including the leading spaces in the amount.
        assertEquals(" Rs.  149.00", text(latest, R.id.amount));
        assertEquals("03-01-2024 18:40:00", text(latest, R.id.date));

        // Searching one number narrows the list to its single recharge, RC1001. A number with no
        // recharges shows the noData text.
        type(report, R.id.ed_number, "9876543210");
        click(report, R.id.bt_search);
        RecyclerView list = waitForRows(report, 1);
        assertEquals("RC1001", text(list.getChildAt(0), R.id.txn));

        type(report, R.id.ed_number, "9444000000");
        click(report, R.id.bt_search);
        waitFor(() -> report.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals("No data found", text(report, R.id.noData));
    }

    @Test
    public void rechargeHistoryTabListsTheLatestRecharges() throws Exception {
        Dashboard3 dashboard = dashboard();
        click(dashboard, R.id.rechargetransaction);
        // The history tab fills a recycler_view inside the dashboard itself, listing RC1002 first.
        RecyclerView list = waitForRows(dashboard, 2);
        assertEquals("RC1002", text(list.getChildAt(0), R.id.txn));
        assertEquals("Failed", text(list.getChildAt(0), R.id.status));
    }

    @Test
    public void rechargeDisputeIsRequestedOnceThenRefused() throws Exception {
        Dashboard3 dashboard = dashboard();
        RechargeReport report = rechargeReport(dashboard, 2);
        View row = ((RecyclerView) report.findViewById(R.id.recycler_view)).getChildAt(1);
        assertEquals("Dispute", text(row, R.id.disputeButton));
        row.findViewById(R.id.disputeButton).performClick();
        submitRemark(R.id.remark);
        // Waits for any message, then compares it exactly, so a wrong message fails with its text
        // instead of a timeout.
        waitFor(() -> dialogMessage().length() > 0);
        assertEquals("Dispute requested for transaction 1", dialogMessage());
        // Dismissing stops later dialogMessage calls from reading this dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Reopening fetches the rows again, so the "Requested" label reflects the server's record.
        RecyclerView list = (RecyclerView) rechargeReport(dashboard, 2).findViewById(R.id.recycler_view);
        assertEquals("Requested", text(list.getChildAt(1), R.id.disputeButton));
        assertFalse(list.getChildAt(1).findViewById(R.id.disputeButton).isClickable());
        // performClick runs the listener even on a view that is not clickable, so the dialog opens
        // and the server's refusal can be checked.
        list.getChildAt(1).findViewById(R.id.disputeButton).performClick();
        submitRemark(R.id.remark);
        waitFor(() -> dialogMessage().length() > 0);
        assertEquals("This transaction cannot be disputed", dialogMessage());
    }

    /** Opens the paytm money-transfer screen (as its home tile does), its report button, and the DMR report. */
    private DMRReportScreen dmrReport() throws Exception {
        // login is called only to log the retailer in; its dashboard intent is unused. DMRLogin is
        // built directly with a "from" extra naming the provider.
        login(RETAILER, RETAILER_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMRLogin.class).putExtra("from", "paytm");
        DMRLogin dmr = Robolectric.buildActivity(DMRLogin.class, intent).setup().get();
        click(dmr, R.id.dmr_report);
        waitFor(() -> shadowOf(dmr).peekNextStartedActivity() != null);
        DMRReportScreen report = Robolectric.buildActivity(DMRReportScreen.class, shadowOf(dmr).getNextStartedActivity()).setup().get();
        // Two transfers are expected in the report.
        waitForRows(report, 2);
        return report;
    }

    @Test
    public void dmrReportListsTheTransfers() throws Exception {
        RecyclerView list = dmrReport().findViewById(R.id.recycler_view);
        // Row 1 offers no dispute action, while row 0 below still shows "Dispute".
        assertFalse(MobileRechargeTest.row(list, 1).findViewById(R.id.action).isClickable());
        View latest = list.getChildAt(0);
        assertEquals("1000.00", text(latest, R.id.amount));
        // The status text carries a trailing space and is compared as is.
        assertEquals("Success ", text(latest, R.id.status));
        assertEquals("401234567890", text(latest, R.id.bankRefId));
        assertEquals("123456789012", text(latest, R.id.accountNumber));
        assertEquals("Dispute", text(latest, R.id.action));
    }

    @Test
    public void dmrDisputeChangesTheActionAndIsRefusedTheSecondTime() throws Exception {
        // The same row view is updated in place after the dispute, so the test keeps it to read
        // its text later.
        final View action = ((RecyclerView) dmrReport().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.action);
        action.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In the DMR dispute dialog the remark box has the id otp.
        submitRemark(R.id.otp);
        waitFor(() -> "Requested".equals(((TextView) action).getText().toString()));
        // Both must be false: the dialog closed after submitting, and the action is no longer
        // clickable.
        assertFalse(dialog.isShowing() || action.isClickable());

        action.performClick();
        submitRemark(R.id.otp);
        waitFor(() -> dialogMessage().length() > 0);
        assertEquals("This transaction cannot be disputed", dialogMessage());
    }
}
