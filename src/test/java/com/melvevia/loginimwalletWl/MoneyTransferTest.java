/*
 * End-to-end Robolectric tests of the money-transfer screens, where every test loops p over 0 and
 * 1 so the same steps run once per provider, with p indexing TILES, SEEDED and SECTIONS. A screen
 * is reached by logging the retailer in, clicking a dashboard tile, and launching whatever intent
 * the previous activity started, through start and next. Every controller that start builds is
 * recorded in started, and closeScreens destroys them after each test and also at the end of each
 * loop pass. The server field and the typing, clicking and waiting helpers come from TestSupport.
 */
package com.melvevia.loginimwalletWl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.melvevia.loginimwalletWl.DMR.ui.AddBeneficiary;
import com.melvevia.loginimwalletWl.DMR.ui.BeneficiaryListScreen;
import com.melvevia.loginimwalletWl.DMR.ui.MoneyTransfer;
import com.melvevia.loginimwalletWl.DMRBANK.AddBeneficiaryBank;
import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The "paytm" and "bank" money-transfer screens, each test run for both providers. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest extends TestSupport {

    /**
     * Dashboard tile ids indexed by the provider index p: 0 opens the first provider's screen and
     * 1 opens the bank one.
     */
    static final int[] TILES = {R.id.money_transfer, R.id.money_transferBank};
    /**
     * Sender numbers the server already knows, one per provider, which loginSeeded types to start
     * a test with a logged-in sender.
     */
    static final String[] SEEDED = {"9876500001", "9876500002"};
    /**
     * Server data sections holding each provider's senders, queried with server.find to check what
     * the app stored.
     */
    static final String[] SECTIONS = {"paytmSenders", "bankSenders"};
    /**
     * Controllers opened during the current test or loop pass, in the order they were started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs after each test, and tests also call it at the end of every loop pass so the second
     * provider starts with no screens left open. Clearing the list means the after-test call finds
     * nothing it already tore down.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /**
     * Resolves the activity class from the intent's component name, so any screen the app starts
     * can be launched and fully set up. The intent must carry an explicit component.
     */
    private Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * The wait uses peek so the intent stays queued until getNextStartedActivity consumes it and
     * hands it to start.
     */
    private Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The retailer's dashboard, then the tile. */
    private Activity open(int p) throws Exception {
        // login returns the intent LoginScreen started, which here is the dashboard's.
        Activity dashboard = start(login(RETAILER, RETAILER_PASSWORD));
        click(dashboard, TILES[p]);
        return next(dashboard);
    }

    /**
     * Counts the sender as logged in once sender_layout becomes visible.
     */
    private Activity loginSeeded(int p) throws Exception {
        Activity screen = open(p);
        type(screen, R.id.sender_number, SEEDED[p]);
        click(screen, R.id.submit);
        waitFor(() -> screen.findViewById(R.id.sender_layout).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * The area spinner only appears after the pincode is looked up, so the wait must come before
     * setSelection, which picks the entry at index 1.
     */
    private void fillCreateForm(Activity screen, String otp, String name) throws Exception {
        type(screen, R.id.ed_otp, otp);
        type(screen, R.id.first_name, name);
        type(screen, R.id.ed_street_address, "12 Main Road");
        type(screen, R.id.pincode, "110001");
        waitFor(() -> screen.findViewById(R.id.spin_area).getVisibility() == View.VISIBLE);
        ((Spinner) screen.findViewById(R.id.spin_area)).setSelection(1);
    }

    /**
     * String.valueOf turns a missing error into the text "null" instead of throwing, so an unset
     * error fails the assertion with a readable value.
     */
    private static String error(Activity screen, int id) {
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    /**
     * Covers an unknown number switching to create mode, a resend replacing the OTP, form checks
     * in order (OTP, area), city and state filled from the pincode, creation returning to login
     * mode, the new sender's details, and logout.
     */
    @Test
    public void unknownSenderIsCreatedWithTheResentOtpLogsInAndOut() throws Exception {
        for (int p = 0; p < 2; p++) {
            final Activity screen = open(p);
            // Each provider gets its own number, for example p = 1 gives "9811100001", so the two
            // passes never share a sender on the server.
            final String number = "981110000" + p;
            type(screen, R.id.sender_number, number);
            click(screen, R.id.submit);
            waitFor(() -> ((RadioButton) screen.findViewById(R.id.create)).isChecked());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.dmr_create).getVisibility());
            // OTPs are read from the server keyed by number; keeping the first lets the wait
            // detect that the resend replaced it.
            final String first = server.otps.get(number);
            click(screen, R.id.btn_resend);
            waitFor(() -> !first.equals(server.otps.get(number)));

            // No OTP has been typed yet, so submit must stop at the OTP field's error.
            click(screen, R.id.submit);
            assertEquals("Enter a valid OTP", error(screen, R.id.ed_otp));
            // With this pincode the area spinner stays gone, so no area can be chosen.
            type(screen, R.id.pincode, "999999");
            settle();
            assertEquals(View.GONE, screen.findViewById(R.id.spin_area).getVisibility());
            // OTP, name and address are filled but no area is chosen, so submission stops at the
            // area check, shown as a toast.
            type(screen, R.id.ed_otp, "1");
            type(screen, R.id.first_name, "Nita");
            type(screen, R.id.ed_street_address, "12 Main Road");
            click(screen, R.id.submit);
            assertEquals("Select Area..", ShadowToast.getTextOfLatestToast());
            // Uses the server's current OTP, the one the resend produced.
            fillCreateForm(screen, server.otps.get(number), "Nita");
            type(screen, R.id.lastname, "Joshi");
            // City and state come from pincode 110001; the test never types them.
            assertEquals("New Delhi", text(screen, R.id.tv_City));
            assertEquals("Delhi", text(screen, R.id.tv_state));
            click(screen, R.id.submit);
            // A successful creation switches the radio back to login and hides the create form, so
            // the next submit logs the new sender in.
            waitFor(() -> ((RadioButton) screen.findViewById(R.id.login)).isChecked());
            assertEquals(View.GONE, screen.findViewById(R.id.dmr_create).getVisibility());

            click(screen, R.id.submit);
            waitFor(() -> screen.findViewById(R.id.sender_layout).getVisibility() == View.VISIBLE);
            assertEquals("Nita Joshi", text(screen, R.id.sender_name));
            assertEquals(number, text(screen, R.id.sender_num));
            // A new sender is non-KYC, and with nothing sent yet the total and remaining limits
            // are both 25000.00.
            assertEquals("Non-KYC", text(screen, R.id.kycText));
            assertEquals("Rs. 25000.00", text(screen, R.id.tv_total_limit));
            assertEquals("Rs. 25000.00", text(screen, R.id.tv_remaining));

            // Logout starts Dashboard3; relaunching with the screen's own intent shows the number
            // entry again and hides the sender panel.
            click(screen, R.id.dmr_logout);
            assertEquals(Dashboard3.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            Activity again = start(screen.getIntent());
            assertEquals(View.VISIBLE, again.findViewById(R.id.dmr_layout).getVisibility());
            assertEquals(View.GONE, again.findViewById(R.id.sender_layout).getVisibility());
            closeScreens();
        }
    }

    /**
     * A create submitted with a wrong OTP opens an OTP dialog, a second wrong entry gives "Invalid
     * OTP", and the right one logs the sender in and closes the dialog.
     */
    @Test
    public void wrongOtpIsAskedAgainInTheDialogThenVerifySenderLogsIn() throws Exception {
        for (int p = 0; p < 2; p++) {
            final Activity screen = open(p);
            final String number = "982220000" + p;
            type(screen, R.id.sender_number, number);
            click(screen, R.id.submit);
            waitFor(() -> ((RadioButton) screen.findViewById(R.id.create)).isChecked());
            // Picks an OTP that surely differs from the server's: "000000", or "111111" when the
            // real one is "000000".
            String wrong = server.otps.get(number).equals("000000") ? "111111" : "000000";
            fillCreateForm(screen, wrong, "Om");
            click(screen, R.id.submit);
            // The OTP dialog is recognised by its otp field.
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
            Dialog otpDialog = ShadowDialog.getLatestDialog();

            ((EditText) otpDialog.findViewById(R.id.otp)).setText(wrong);
            otpDialog.findViewById(R.id.okButton).performClick();
            // The right OTP is then typed into the same dialog object, so an invalid OTP must
            // leave the dialog open.
            waitFor(() -> dialogMessage().equals("Invalid OTP"));
            ((EditText) otpDialog.findViewById(R.id.otp)).setText(server.otps.get(number));
            otpDialog.findViewById(R.id.okButton).performClick();
            waitFor(() -> screen.findViewById(R.id.sender_layout).getVisibility() == View.VISIBLE);
            assertTrue(!otpDialog.isShowing());
            assertEquals("Om", text(screen, R.id.sender_name));
            assertEquals(number, text(screen, R.id.sender_num));
            // A non-null record under this provider's section shows the sender was stored on the
            // server.
            assertTrue(server.find(SECTIONS[p], "mobile", number) != null);
            closeScreens();
        }
    }

    /**
     * The bank must be chosen before the account number is checked. The bank list is fetched on
     * first use and then shown in a picker. Verifying the account fills the holder's name, and
     * creating adds a second beneficiary.
     */
    @Test
    public void beneficiaryBankIsPickedAccountVerifiedAndAdded() throws Exception {
        for (int p = 0; p < 2; p++) {
            Activity screen = loginSeeded(p);
            click(screen, R.id.add_bene);
            final Activity add = next(screen);
            // Provider 0 opens AddBeneficiary and provider 1 AddBeneficiaryBank, and both show the
            // sender number they were given.
            assertEquals(p == 0 ? AddBeneficiary.class : AddBeneficiaryBank.class, add.getClass());
            assertEquals(SEEDED[p], text(add, R.id.senderNumber));
            click(add, R.id.createbene);
            assertEquals("Please select a bank", error(add, R.id.bank));

            // the first time no bank list is stored: it is asked for, then the picker opens
            click(add, R.id.bank);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            // Clicking position 0 selects the first bank, which also fills the IFSC field.
            picker.getListView().performItemClick(null, 0, 0);
            assertEquals("State Bank of India", text(add, R.id.bank));
            assertEquals("SBIN0000001", text(add, R.id.ifsc));
            click(add, R.id.createbene);
            assertEquals("Please enter the account number", error(add, R.id.accountNumber));

            type(add, R.id.accountNumber, "123456789012");
            click(add, R.id.accVerify);
            // The holder's name appearing in the first-name field is the sign that the verify
            // answer arrived.
            waitFor(() -> text(add, R.id.beneficiaryfName).equals("Meena Kumari"));
            click(add, R.id.createbene);
            waitFor(() -> dialogMessage().equals("Beneficiary added successfully"));
            // The count of 2 is the seeded sender's earlier beneficiary plus the one just added.
            assertEquals(2, server.find(SECTIONS[p], "mobile", SEEDED[p]).getAsJsonArray("beneficiaries").size());
            closeScreens();
        }
    }

    /**
     * Lists the seeded beneficiary, checks transfer amounts against the sender's remaining limit
     * and then the retailer's balance, sends 1000, checks the limit, balance and report, and for
     * provider 0 deletes the row.
     */
    @Test
    public void listedBeneficiaryGetsMoneyWithinLimitAndBalanceAndPaytmRowsDelete() throws Exception {
        for (int p = 0; p < 2; p++) {
            final Activity screen = loginSeeded(p);
            click(screen, R.id.bene_list);
            final Activity list = next(screen);
            assertEquals(BeneficiaryListScreen.class, list.getClass());
            // Rows must be bound before getChildAt(0) returns one; settle just idles for a fixed
            // time.
            settle();
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            View row = rows.getChildAt(0);
            assertEquals("Arjun Singh", text(row, R.id.beneName));
            assertEquals("555566667777", text(row, R.id.beneAccountNumber));
            assertEquals("HDFC Bank", text(row, R.id.beneBank));
            // Only the first provider's rows offer delete.
            assertEquals(p == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.deleteLayout).getVisibility());

            row.findViewById(R.id.transferLayout).performClick();
            Activity transfer = next(list);
            assertEquals(MoneyTransfer.class, transfer.getClass());
            assertEquals("Arjun Singh", text(transfer, R.id.beneName));
            click(transfer, R.id.transfer);
            assertEquals("Enter Amount", error(transfer, R.id.amount));
            type(transfer, R.id.amount, "30000");
            click(transfer, R.id.transfer);
            // 30000 exceeds the sender's remaining 25000.00; 6000 is within the limit but above
            // the retailer's balance.
            waitFor(() -> dialogMessage().equals("Amount is above the sender's remaining limit"));
            type(transfer, R.id.amount, "6000");
            click(transfer, R.id.transfer);
            waitFor(() -> dialogMessage().equals("Insufficient balance"));
            type(transfer, R.id.amount, "1000");
            click(transfer, R.id.transfer);
            waitFor(() -> dialogMessage().startsWith("Transfer of Rs. 1000.00 to Arjun Singh successful"));
            // On the sender screen the remaining limit falls by the amount sent: 25000.00 − 1000 =
            // 24000.00.
            waitFor(() -> text(screen, R.id.tv_remaining).equals("Rs. 24000.00"));

            // Server state lasts across both passes of one test, so the retailer's prepaid falls
            // 1000 per pass: 4000.0 after the first pass, 3000.0 after the second.
            assertEquals(4000.0 - 1000 * p, server.find("users", "mobile", RETAILER).get("prepaid").getAsDouble(), 0.001);
            // the DMR report lists the transfer first
            click(screen, R.id.dmr_report);
            final RecyclerView report = next(screen).findViewById(R.id.recycler_view);
            waitFor(() -> report.getChildCount() > 0);
            assertEquals(SEEDED[p], text(report.getChildAt(0), R.id.senderMobile));
            assertEquals("1000.00", text(report.getChildAt(0), R.id.amount));
            assertEquals("Dispute", text(report.getChildAt(0), R.id.action));

            // Confirming the delete dialog, which shows the account number, removes the row, and
            // the list then shows noData.
            if (p == 0) {
                row.findViewById(R.id.deleteLayout).performClick();
                Dialog confirm = ShadowDialog.getLatestDialog();
                assertEquals("555566667777", text(confirm.getWindow().getDecorView(), R.id.number));
                confirm.findViewById(R.id.okButton).performClick();
                waitFor(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
                assertTrue(!confirm.isShowing());
            }
            // Destroys this pass's screens before the next provider runs.
            closeScreens();
        }
    }
}
