/*
 * Every request this screen makes, and the sender number it shows, is keyed by the provider in
 * from. Tapping the bank field opens a picker over the bank list kept in shared preferences, and
 * fetches that list first when none is stored. Verify and add each pass validation and a network
 * check, then show a blocking loader that goes along with the request to UtilMethods. The verified
 * name comes back as a bus message, and the screen listens for it from onStart until onDestroy.
 */
package com.melvevia.loginimwalletWl.DMR.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;
import com.melvevia.loginimwalletWl.Util.dto.BankListObject;
import com.melvevia.loginimwalletWl.Util.dto.BankListResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Adds a beneficiary to the logged-in sender: bank from the stored bank list, account number and
 * IFSC; "verify" fills in the account holder's name. AddBeneficiaryBank makes the same screen use
 * the "bank" provider's calls.
 */
public class AddBeneficiary extends AppCompatActivity implements View.OnClickListener {

    public TextView senderNumber, accVerify;
    Toolbar toolbar;
    public EditText beneficiaryfName, bank, accountNumber, ifsc;
    Button create;
    /**
     * Set only by a pick in bankPicker, so verify sends an empty string until a bank is picked;
     * add sends the bank's displayed name instead.
     */
    String bankId = "";
    // The provider whose calls this screen makes.
    protected String from = "paytm";
    CustomLoader loader;
    /**
     * Parsed again on each picker opening; the dialog reads it by index, so it must keep the same
     * order as the names array built from it.
     */
    ArrayList<BankListObject> bankList;
    // Kept in a field: the preferences hold their listeners weakly.
    SharedPreferences.OnSharedPreferenceChangeListener bankListListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        GetId();
        // Runs after GetId has found senderNumber; the empty-string prefix makes a null number
        // show as the text "null".
        senderNumber.setText("" + UtilMethods.INSTANCE.getSenderNumber(this, from));
        SetListener();
    }

    private void GetId() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Beneficiary");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        senderNumber = findViewById(R.id.senderNumber);
        bank = findViewById(R.id.bank);
        accountNumber = findViewById(R.id.accountNumber);
        ifsc = findViewById(R.id.ifsc);
        accVerify = findViewById(R.id.accVerify);
        beneficiaryfName = findViewById(R.id.beneficiaryfName);
        beneficiaryfName.setHint("Beneficiary Name");
        // One name field is sent; the last name and mobile fields of the layout are not used here.
        findViewById(R.id.beneficiarylName).setVisibility(View.GONE);
        findViewById(R.id.beneficiaryNumber).setVisibility(View.GONE);
        create = findViewById(R.id.createbene);
        // One loader serves both verify and add.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    private void SetListener() {
        bank.setOnClickListener(this);
        accVerify.setOnClickListener(this);
        create.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs, but a view equals at most one of these fields, so each click
        // runs at most one branch.
        if (view == bank) {
            bankPicker();
        }
        // validation(false) skips the name check, because verify is what fills the name in.
        if (view == accVerify && validation(false)) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // Sends the account, the IFSC and the picked bank id; the subscriber below fills
                // the name field from any "verifyBene" message.
                UtilMethods.INSTANCE.VerifyBeneficiary(this, from, accountNumber.getText().toString().trim(), ifsc.getText().toString().trim(), bankId, loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }
        if (view == create && validation(true)) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // Add sends the bank's displayed name rather than bankId, plus whatever the name
                // field holds, whether verify filled it or the user typed it.
                UtilMethods.INSTANCE.AddBeneficiary(this, from, beneficiaryfName.getText().toString().trim(), accountNumber.getText().toString().trim(),
                        ifsc.getText().toString().trim(), bank.getText().toString(), loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }
    }

    /**
     * Lists the stored bank list; with none stored yet it asks for it first and opens once it is
     * stored. A pick fills the bank and its IFSC.
     */
    void bankPicker() {
        SharedPreferences pref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        // A null here means the bank list has not been stored yet.
        String stored = pref.getString(ApplicationConstant.INSTANCE.bankListPref, null);
        if (stored == null) {
            // Reopens the picker once the bank list key changes, then removes itself so that later
            // writes to that key don't open it again.
            bankListListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    if (ApplicationConstant.INSTANCE.bankListPref.equals(key)) {
                        // Unregistered before reopening: if the value is still absent, bankPicker
                        // registers a fresh listener, and this old one must not fire again beside
                        // it.
                        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
                        bankPicker();
                    }
                }
            };
            pref.registerOnSharedPreferenceChangeListener(bankListListener);
            // The picker opens only when the bankListPref key is written, whatever writes it; this
            // call gets no callback of its own.
            UtilMethods.INSTANCE.BankList(this);
            // Returns without a dialog; the listener calls bankPicker again later.
            return;
        }
        // Parses the stored JSON as a whole BankListResponse and keeps only its bank list.
        bankList = new Gson().fromJson(stored, BankListResponse.class).getBankList();
        // Names are copied in list order, so the dialog's index points at the same entry: which =
        // 2 reads bankList.get(2).
        String[] names = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++) {
            names[i] = bankList.get(i).getBankName();
        }
        new AlertDialog.Builder(this)
                .setTitle("Select Bank")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picks up the id that verify sends; the bank error left by validation is
                        // cleared, and the IFSC field is overwritten with the bank's full IFSC,
                        // replacing anything typed there.
                        bankId = bankList.get(which).getBankId();
                        bank.setText(bankList.get(which).getBankName());
                        bank.setError(null);
                        ifsc.setText(bankList.get(which).getFullIfsc());
                    }
                })
                .show();
    }

    /** Bank, account and IFSC must be filled, and for adding also the name. */
    public boolean validation(boolean add) {
        // Checks stop at the first empty field, in the order bank, account, IFSC, name, so only
        // one field shows an error and takes focus. Example: with the account and IFSC both empty,
        // only the account error shows.
        if (bank.getText().toString().trim().isEmpty()) {
            bank.setError(getResources().getString(R.string.bene_bank_error));
            bank.requestFocus();
        } else if (accountNumber.getText().toString().trim().isEmpty()) {
            accountNumber.setError(getResources().getString(R.string.bene_acc_error));
            accountNumber.requestFocus();
        } else if (ifsc.getText().toString().trim().isEmpty()) {
            ifsc.setError(getResources().getString(R.string.ifscenumber_error));
            ifsc.requestFocus();
        } else if (add && beneficiaryfName.getText().toString().trim().isEmpty()) {
            beneficiaryfName.setError("Enter Beneficiary Name..");
            beneficiaryfName.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    /** "verifyBene" carries the account holder's name the server found. */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        // Every ActivityActivityMessage on the bus arrives here, so this tag, compared without
        // case, picks out the verify result; a null tag would throw.
        if (activityActivityMessage.getFrom().equalsIgnoreCase("verifyBene")) {
            beneficiaryfName.setText(activityActivityMessage.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again whenever the screen comes back into view, while unregistering waits
        // for onDestroy; this check skips registering when EventBus.getDefault() already holds
        // this screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only on destroy, so messages posted while the screen is stopped still reach
        // it.
        GlobalBus.getBus().unregister(this);
    }
}
