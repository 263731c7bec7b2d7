/*
 * Tests the distributor's fund transfer screen and the retailer's payment request screen, both
 * reached by clicking a tile on a logged-in Dashboard3. tile keeps that dashboard in a field so a
 * test can check its balance after a transfer, and it returns the launched intent, from which the
 * test builds FundFragment or PaymentRequestFragment. transfer fills the form, confirms and
 * returns the server's reply. row reads one field from a list row that is already laid out.
 */
package com.melvevia.loginimwalletWl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.Dashboard.ui.FundFragment;
import com.melvevia.loginimwalletWl.Dashboard.ui.PaymentRequestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FundAndPaymentTest extends TestSupport {

    /**
     * Set by tile; the transfer test reads this dashboard's balance after the fund screen changes
     * it.
     */
    Dashboard3 dashboard;

    /** Logs in, lets the dashboard load its start-up data and clicks the home tile. */
    private Intent tile(String mobile, String password, int tile) throws Exception {
        dashboard = Robolectric.buildActivity(Dashboard3.class, login(mobile, password)).setup().get();
        waitFor(() -> text(dashboard, R.id.Ubalance).startsWith("Rs."));
        settle();
        click(dashboard, tile);
        // Returns the intent the tile launched, taking it off the queue, or null when the click
        // started nothing.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Fills the form, confirms and returns the server's answer shown in the dialog. */
    private String transfer(FundFragment screen, String mobile, String amount) throws Exception {
        type(screen, R.id.ed_mobile, mobile);
        type(screen, R.id.ed_amount, amount);
        click(screen, R.id.bt_transfer);
        // The first dialog is the confirmation, which repeats the inputs with the prepaid wallet,
        // e.g. "Mobile No: …, Amount: 500, Wallet: prepaid".
        assertEquals("Mobile No: " + mobile + ", Amount: " + amount + ", Wallet: prepaid", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends on the first non-empty message that is not the confirmation, which is the
        // server's answer.
        waitFor(() -> dialogMessage().length() > 0 && !dialogMessage().startsWith("Mobile No"));
        String answer = dialogMessage();
        // The answer dialog is dismissed so the next call reads only its own dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        return answer;
    }

    private String row(PaymentRequestFragment screen, int position, int id) {
        // findViewByPosition only finds rows that are laid out, which is why callers settle first;
        // position 0 is the top row.
        View row = ((RecyclerView) screen.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(position);
        return text(row, id);
    }

    @Test
    public void distributorTransfersToTheRetailerAndBothBalancesChange() throws Exception {
        final FundFragment screen = Robolectric.buildActivity(FundFragment.class,
                tile(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, R.id.fund_transfer)).setup().get();
        // Both wallet balances show on one line, prepaid first.
        assertEquals("Prepaid : Rs. 20000.00   Utility : Rs. 5000.00", text(screen, R.id.tv_balance));
        assertEquals("Rs. 500.00 transferred to Ravi Retailer (prepaid wallet)", transfer(screen, RETAILER, "500"));
        // 20000.00 − 500 = 19500.00 must appear both on this screen and on the dashboard balance.
        waitFor(() -> text(screen, R.id.tv_balance).startsWith("Prepaid : Rs. 19500.00"));
        assertEquals("Rs. 19500.00", text(dashboard, R.id.Ubalance));

        Dashboard3 retailer = Robolectric.buildActivity(Dashboard3.class, login(RETAILER, RETAILER_PASSWORD)).setup().get();
        waitFor(() -> text(retailer, R.id.Ubalance).startsWith("Rs."));
        // A fresh login as the retailer shows 5000.00 + 500 = 5500.00.
        assertEquals("Rs. 5500.00", text(retailer, R.id.Ubalance));
    }

    @Test
    public void transferChecksFieldsAndIsRefusedOutsideDownlineOrAboveBalance() throws Exception {
        FundFragment screen = Robolectric.buildActivity(FundFragment.class,
                tile(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, R.id.fund_transfer)).setup().get();
        click(screen, R.id.bt_transfer);
        // An empty form stops at the mobile number field.
        assertEquals("Enter Mobile Number", ((EditText) screen.findViewById(R.id.ed_mobile)).getError().toString());
        // A number outside the downline and an amount of 20000.01, one paisa above the 20000.00
        // prepaid balance, are each refused by the server.
        assertEquals("The number 9000000009 is not in your downline", transfer(screen, "9000000009", "100"));
        assertEquals("Insufficient balance", transfer(screen, RETAILER, "20000.01"));
        // After both refusals the balance line is unchanged.
        assertEquals("Prepaid : Rs. 20000.00   Utility : Rs. 5000.00", text(screen, R.id.tv_balance));
    }

    @Test
    public void retailerSendsAPaymentRequestAndSeesItPending() throws Exception {
        final PaymentRequestFragment screen = Robolectric.buildActivity(PaymentRequestFragment.class,
                tile(RETAILER, RETAILER_PASSWORD, R.id.payment)).setup().get();
        settle();
        click(screen, R.id.bt_request);
        // An empty request marks both the transaction id and the amount fields.
        assertEquals("Enter Transaction Id", ((EditText) screen.findViewById(R.id.ed_transactionId)).getError().toString());
        assertEquals("Enter Amount", ((EditText) screen.findViewById(R.id.ed_amount)).getError().toString());

        ((Spinner) screen.findViewById(R.id.spin_bank)).setSelection(1);
        settle();
        // Choosing the bank at position 1 fills its account number line.
        assertEquals("Account No : 50100098765", text(screen, R.id.tv_account));
        type(screen, R.id.ed_transactionId, "UTR777");
        type(screen, R.id.ed_amount, "2500");
        click(screen, R.id.bt_request);
        waitFor(() -> dialogMessage().length() > 0);
        assertEquals("Payment request of Rs. 2500.00 sent", dialogMessage());
        // The report reloads to two entries, and the new request is at position 0.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        settle();
        // The status text begins with a space, as the assertions here expect.
        assertEquals(" Pending", row(screen, 0, R.id.status));
        assertEquals("TransactionId  : UTR777", row(screen, 0, R.id.transactionId));
        assertEquals("Bank : HDFC Bank", row(screen, 0, R.id.bank));
    }

    @Test
    public void reportListsTheRetailersRequests() throws Exception {
        final PaymentRequestFragment screen = Robolectric.buildActivity(PaymentRequestFragment.class,
                tile(RETAILER, RETAILER_PASSWORD, R.id.payment)).setup().get();
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter() != null);
        settle();
        // Without a new request, the top row is the server's approved request with its amount,
        // date, recipient, mode and bank.
        assertEquals(" Approved", row(screen, 0, R.id.status));
        assertEquals(" Rs. 1000.00", row(screen, 0, R.id.amount));
        assertEquals("Entry Date : 02/01/2024 11:30", row(screen, 0, R.id.date));
        assertEquals("Distributor", row(screen, 0, R.id.requestedTo));
        assertEquals("NEFT", row(screen, 0, R.id.modetype));
        assertEquals("Bank : State Bank of India", row(screen, 0, R.id.bank));
    }
}
