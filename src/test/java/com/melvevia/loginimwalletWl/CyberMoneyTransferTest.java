/*
 * Robolectric tests of the cyber money-transfer flow: sender lookup and creation with OTP, adding
 * a beneficiary through BankListScreenCyber, transfers checked against the sender limit and the
 * wallet, and deleting a beneficiary. Every screen is opened through open, which records its
 * controller so that closeScreens can destroy it after the test. next follows the intent a screen
 * launched, once it appears. OTPs and stored records are read back from the test server to check
 * both the UI and the server-side effects.
 */
package com.melvevia.loginimwalletWl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.melvevia.loginimwalletWl.DMRCyber.ui.AddBeneficiaryCyber;
import com.melvevia.loginimwalletWl.DMRCyber.ui.BeneficiaryListScreenCyber;
import com.melvevia.loginimwalletWl.DMRCyber.ui.DMRLoginCyber;
import com.melvevia.loginimwalletWl.DMRCyber.ui.MoneyTransferCyber;
import com.melvevia.loginimwalletWl.DMRReport.ui.DMRReportScreen;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.dto.BankListScreenCyber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CyberMoneyTransferTest extends TestSupport {

    /**
     * A sender the server already knows, so submitting it reaches the logged-in layout; 9811111111
     * is unknown until a test creates it.
     */
    static final String SENDER = "9800000001";
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            // Walks each opened activity through pause, stop and destroy, so no screen outlives
            // its test.
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume until it is visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
        // Screens start their next activity after an asynchronous reply, so this polls with peek,
        // which leaves the intent queued for getNextStartedActivity to consume.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    DMRLoginCyber dmr() throws Exception {
        // Logs in as the retailer before the screen opens; the screen is then launched with the
        // extra from=cyber.
        login(RETAILER, RETAILER_PASSWORD);
        return open(DMRLoginCyber.class, new Intent(RuntimeEnvironment.getApplication(), DMRLoginCyber.class).putExtra("from", "cyber"));
    }

    DMRLoginCyber loggedIn() throws Exception {
        final DMRLoginCyber screen = dmr();
        type(screen, R.id.sender_number, SENDER);
        click(screen, R.id.submit);
        // The sender layout becoming visible marks a successful sender login.
        waitFor(() -> screen.findViewById(R.id.sender_layout).getVisibility() == View.VISIBLE);
        return screen;
    }

    Dialog otpDialog() throws Exception {
        // Waits for a showing dialog that contains an OTP field, so other dialogs do not satisfy
        // the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
        return ShadowDialog.getLatestDialog();
    }

    void enter(Dialog dialog, String otp) {
        ((EditText) dialog.findViewById(R.id.otp)).setText(otp);
        dialog.findViewById(R.id.okButton).performClick();
    }

    View row(Activity list, int id) throws Exception {
        final RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Only row 0 is ever used; waiting for its view holder ensures the list has been laid out
        // before id looks up a view in it.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        return recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void unknownSenderSwitchesToCreateKnownOneShowsLimitsAndLogsOut() throws Exception {
        final DMRLoginCyber screen = dmr();
        type(screen, R.id.sender_number, "9811111111");
        click(screen, R.id.submit);
        // An unknown number switches the mode to create and keeps the typed number.
        waitFor(() -> ((RadioButton) screen.findViewById(R.id.create)).isChecked());
        assertEquals("9811111111", text(screen, R.id.sender_number));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dmr_create).getVisibility());

        click(screen, R.id.login);
        type(screen, R.id.sender_number, SENDER);
        click(screen, R.id.submit);
        waitFor(() -> screen.findViewById(R.id.sender_layout).getVisibility() == View.VISIBLE);
        assertEquals(SENDER, text(screen, R.id.sender_num));
        assertEquals("Non KYC", text(screen, R.id.kycText));
        // A known sender's limit shows as 25000.00.
        assertEquals("25000.00", text(screen, R.id.limitUsedcyber));
        assertEquals("INR", text(screen, R.id.currency));

        click(screen, R.id.dmr_logout);
        // Logging out brings back the number entry and hides the sender details.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dmr_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sender_layout).getVisibility());
    }

    @Test
    public void newSenderIsCreatedWithItsOtpAfterAWrongOne() throws Exception {
        final DMRLoginCyber screen = dmr();
        click(screen, R.id.create);
        type(screen, R.id.sender_number, "9811111111");
        click(screen, R.id.submit);
        // Without a first name the create request is refused on the screen itself.
        assertEquals("Enter Name", ((EditText) screen.findViewById(R.id.first_name)).getError().toString());

        type(screen, R.id.first_name, "Sita");
        type(screen, R.id.pincode, "110001");
        click(screen, R.id.submit);
        final Dialog dialog = otpDialog();
        // A wrong OTP shows "Invalid OTP" and keeps the dialog open, so the user can try again.
        enter(dialog, "12");
        waitFor(() -> dialogMessage().length() > 0);
        assertEquals("Invalid OTP", dialogMessage());
        assertTrue(dialog.isShowing());

        // server.otps holds the OTP issued for each number.
        enter(dialog, server.otps.get("9811111111"));
        waitFor(() -> !dialog.isShowing());
        // Once created, the screen switches back to login mode.
        assertTrue(((RadioButton) screen.findViewById(R.id.login)).isChecked());
        type(screen, R.id.sender_number, "9811111111");
        click(screen, R.id.submit);
        waitFor(() -> screen.findViewById(R.id.sender_layout).getVisibility() == View.VISIBLE);
        // A newly created sender starts with the same 25000.00 limit.
        assertEquals("25000.00", text(screen, R.id.limitUsedcyber));
    }

    @Test
    public void beneficiaryIsAddedThroughTheBankPickerAndListed() throws Exception {
        DMRLoginCyber screen = loggedIn();
        click(screen, R.id.add_bene);
        AddBeneficiaryCyber add = next(screen, AddBeneficiaryCyber.class);
        click(add, R.id.bank);
        // The bank field launches the picker; the test opens that same intent itself.
        Intent pick = shadowOf(add).getNextStartedActivity();
        BankListScreenCyber picker = open(BankListScreenCyber.class, pick);
        final ListView banks = picker.findViewById(R.id.bankList);
        // The adapter stays null until the bank list is loaded, whether from storage or from the
        // server.
        waitFor(() -> banks.getAdapter() != null);
        banks.performItemClick(null, 0, 0);
        assertEquals(4, shadowOf(picker).getResultCode());
        // Delivers the picker's result to the form by hand, with the same code 4 the picker set.
        shadowOf(add).receiveResult(pick, 4, shadowOf(picker).getResultIntent());
        assertEquals("State Bank of India", text(add, R.id.bank));
        // The first bank fills both its name and the IFSC 0000001.
        assertEquals("0000001", text(add, R.id.ifsc));

        type(add, R.id.accountNumber, "123456789012");
        click(add, R.id.accVerify);
        // Verifying an account fills the beneficiary name from the server's answer.
        waitFor(() -> text(add, R.id.beneficiaryfName).equals("Asha Verma"));
        type(add, R.id.accountNumber, "333344445555");
        type(add, R.id.ifsc, "0000456");
        click(add, R.id.accVerify);
        // A different account and IFSC return a different holder name.
        waitFor(() -> text(add, R.id.beneficiaryfName).equals("Kiran Rao"));
        type(add, R.id.accountNumber, "123456789012");
        type(add, R.id.ifsc, "0000001");
        type(add, R.id.beneficiaryfName, "Asha Verma");
        click(add, R.id.createbene);
        final Dialog dialog = otpDialog();
        // Creating a beneficiary needs the logged-in sender's OTP.
        enter(dialog, server.otps.get(SENDER));
        waitFor(() -> !dialog.isShowing());

        click(screen, R.id.bene_list);
        BeneficiaryListScreenCyber list = next(screen, BeneficiaryListScreenCyber.class);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The sender already had one beneficiary, so the new one is second, at position 1.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Called only to wait until the rows are laid out.
        row(list, R.id.beneName);
        assertEquals("Asha Verma", text(recycler.findViewHolderForAdapterPosition(1).itemView, R.id.beneName));
        assertEquals("State Bank of India", text(recycler.findViewHolderForAdapterPosition(1).itemView, R.id.beneBank));
    }

    @Test
    public void transferTakesWalletAndLimitAndRefusesAboveEither() throws Exception {
        final DMRLoginCyber screen = loggedIn();
        click(screen, R.id.bene_list);
        BeneficiaryListScreenCyber list = next(screen, BeneficiaryListScreenCyber.class);
        // Opens the transfer screen for the first beneficiary, Vikram Singh.
        row(list, R.id.transferLayout).performClick();
        MoneyTransferCyber transfer = next(list, MoneyTransferCyber.class);
        assertEquals("Vikram Singh", text(transfer, R.id.beneName));

        type(transfer, R.id.amount, "30000");
        click(transfer, R.id.transfer);
        waitFor(() -> dialogMessage().length() > 0);
        // 30000 is above the 25000 limit, so the limit check refuses it.
        assertEquals("Amount exceeds the sender's remaining limit", dialogMessage());
        type(transfer, R.id.amount, "6000");
        click(transfer, R.id.transfer);
        // 6000 is within the limit but more than the wallet holds.
        waitFor(() -> dialogMessage().startsWith("Insufficient"));

        type(transfer, R.id.amount, "1500");
        click(transfer, R.id.transfer);
        waitFor(() -> dialogMessage().startsWith("Rs. 1500.00 sent to Vikram Singh by IMPS"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The limit drops by the amount sent: 25000 − 1500 = 23500.
        waitFor(() -> text(screen, R.id.limitUsedcyber).equals("23500.00"));
        // Confirming the success dialog closes both the beneficiary list and the transfer screen.
        assertTrue(list.isFinishing() && transfer.isFinishing());
        // The retailer's prepaid balance on the server is 3500 after the 1500 debit.
        assertEquals(3500.0, server.find("users", "mobile", RETAILER).get("prepaid").getAsDouble(), 0.001);
        // the DMR report lists the transfer first
        click(screen, R.id.dmr_report);
        final RecyclerView report = next(screen, DMRReportScreen.class).findViewById(R.id.recycler_view);
        waitFor(() -> report.getChildCount() > 0);
        assertEquals("555566667777", text(report.getChildAt(0), R.id.accountNumber));
        // The status text carries a trailing space.
        assertEquals("Success ", text(report.getChildAt(0), R.id.status));
        assertEquals("Dispute", text(report.getChildAt(0), R.id.action));
    }

    @Test
    public void beneficiaryIsDeletedWithItsOtp() throws Exception {
        DMRLoginCyber screen = loggedIn();
        click(screen, R.id.bene_list);
        final BeneficiaryListScreenCyber list = next(screen, BeneficiaryListScreenCyber.class);
        SharedPreferences pref = list.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String sender = pref.getString(ApplicationConstant.INSTANCE.senderInfoPref, null);
        // With the sender info removed from preferences, the delete attempt ends in a message
        // rather than an OTP dialog.
        pref.edit().remove(ApplicationConstant.INSTANCE.senderInfoPref).commit();
        row(list, R.id.deleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        waitFor(() -> dialogMessage().length() > 0);
        // Restores the sender info, so the second attempt reaches the OTP step.
        pref.edit().putString(ApplicationConstant.INSTANCE.senderInfoPref, sender).commit();
        row(list, R.id.deleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        final Dialog dialog = otpDialog();
        enter(dialog, server.otps.get(SENDER));
        waitFor(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertTrue(!dialog.isShowing());
        // The server record's LIMIT array has no entries left after the delete.
        assertEquals(0, server.find("cyberSenders", "mobile", SENDER).getAsJsonArray("LIMIT").size());
        click(screen, R.id.bene_list);
        BeneficiaryListScreenCyber empty = next(screen, BeneficiaryListScreenCyber.class);
        // A "beneUpdate" event on an already empty list leaves the empty-state view showing.
        GlobalBus.getBus().post(new ActivityActivityMessage("beneUpdate", ""));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noData).getVisibility());
    }
}
