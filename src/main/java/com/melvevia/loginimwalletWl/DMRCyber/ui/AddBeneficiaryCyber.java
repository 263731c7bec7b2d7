/*
 * Screen for adding a beneficiary bank account to the current sender. onCreate reads the sender
 * number and the stored sender JSON, from which it takes the remitter id. Tapping the bank field
 * opens a picker, and its result fills the IFSC fields. The verify and create buttons validate the
 * form, then hand the sender number, account, IFSC and remitter id to UtilMethods together with
 * the shared loader. Replies arrive as ActivityActivityMessage events on GlobalBus: a verified
 * name fills the first-name field, and a sender change clears the form.
 */
package com.melvevia.loginimwalletWl.DMRCyber.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMRCyber.dto.TABLECyber;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;
import com.melvevia.loginimwalletWl.Util.dto.BankListScreenCyber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddBeneficiaryCyber extends AppCompatActivity implements View.OnClickListener {

    public TextView senderNumber, accVerify;
    Toolbar toolbar;
    public EditText beneficiaryfName, beneficiarylName, beneficiaryNumber, bank, accountNumber, ifsc,ifscCode;
    Button create;
    String bankId, bankName, accVerification;
    /**
     * Bank prefix from the picker. It starts empty, so before a bank is chosen typedIfsc returns
     * the typed text unchanged, because every string starts with the empty string.
     */
    String shortCode = "";
    /**
     * Complete IFSC from the picker. typedIfsc returns it while the ifsc field still holds its
     * tail, and the OTP flow sends it without reading the field.
     */
    String fullIfsc = "";
    String verified = "1";
    String Senderid;
    String beneid;
    String currentSenderNumber = "";
    TABLECyber senderTableInfo;
    /**
     * Kept as an empty string, never null, when the stored sender has no remitter id, so every
     * network call receives a string.
     */
    String remitterId = "";
    /**
     * A single loader dialog built in GetId; each network call shows it and then passes it to
     * UtilMethods.
     */
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        // GetId binds the views, so it must run before senderNumber is written and before
        // SetListener attaches listeners.
        GetId();
        currentSenderNumber = UtilMethods.INSTANCE.getSenderNumber(AddBeneficiaryCyber.this);
        senderNumber.setText("" + currentSenderNumber);

        // Sender details stored as JSON. When nothing is stored, remitterId keeps its empty
        // initial value.
        String currentSenderInfo = UtilMethods.INSTANCE.getSenderInfo(AddBeneficiaryCyber.this);

        if (currentSenderInfo != null) {
            Gson gson = new Gson();
            senderTableInfo = gson.fromJson(currentSenderInfo, TABLECyber.class);

            if (senderTableInfo.getRemitterId() != null) {

                remitterId = senderTableInfo.getRemitterId();
            } else {
                remitterId = "";
            }

        }

        // Reads from the same private preference file that holds the app's other keys; the value
        // is null if no bene id was saved.
        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        beneid = sharedPreferences.getString(ApplicationConstant.INSTANCE.BeneID, null);

        SetListener();
    }

    private void GetId() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Add Beneficiary");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // Back Button
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        beneficiaryfName = (EditText) findViewById(R.id.beneficiaryfName);
        beneficiarylName = (EditText) findViewById(R.id.beneficiarylName);
        beneficiaryNumber = (EditText) findViewById(R.id.beneficiaryNumber);
        // INVISIBLE rather than GONE, so the field keeps its space in the layout; the verifySender
        // handler still clears it.
        beneficiaryNumber.setVisibility(View.INVISIBLE);
        bank = (EditText) findViewById(R.id.bank);
        accountNumber = (EditText) findViewById(R.id.accountNumber);
        ifsc = (EditText) findViewById(R.id.ifsc);
        ifscCode = (EditText) findViewById(R.id.ifscCode);
        accVerify = (TextView) findViewById(R.id.accVerify);
        senderNumber = (TextView) findViewById(R.id.senderNumber);
        create = (Button) findViewById(R.id.createbene);

        loader = new CustomLoader(AddBeneficiaryCyber.this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    private void SetListener() {

        accVerify.setOnClickListener(this);
        bank.setOnClickListener(this);
        create.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Request code 4 must match the check in onActivityResult, which also requires the picker
        // to finish with result code 4.
        if (view == bank) {
            Intent intent = new Intent(AddBeneficiaryCyber.this, BankListScreenCyber.class);
            startActivityForResult(intent, 4);
        }


        if (view == accVerify) {
            // Returns 0 only when bank, account and IFSC all pass. Otherwise the errors stay on
            // the fields and no request is sent.
            if (validationAddBeneficiary("accVerif") == 0) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(AddBeneficiaryCyber.this)) {
                    loader.show();
                    // The loader cannot be dismissed by back or by an outside touch while the
                    // request is pending.
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                        // The IFSC sent is the one in the ifsc field (see typedIfsc).
                        UtilMethods.INSTANCE.VerifyBeneficiaryCyber(AddBeneficiaryCyber.this,currentSenderNumber,accountNumber.getText().toString().trim(),"",typedIfsc(),remitterId,"", loader);
                } else {
                    UtilMethods.INSTANCE.dialogOk(AddBeneficiaryCyber.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
                }

            }
        }
        if (view == create) {

            // The empty type selects the create rules: name, bank, account and IFSC are checked in
            // order, and only the first failure is reported.
            if (validationAddBeneficiary("") == 0) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(AddBeneficiaryCyber.this)) {
                   loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                                          // The first name is trimmed but the last name is sent as
                                          // typed. The IFSC goes through typedIfsc, so a missing
                                          // bank prefix is added.
                                          UtilMethods.INSTANCE.AddBeneficiaryCyber(AddBeneficiaryCyber.this,currentSenderNumber,beneficiaryfName.getText().toString().trim(),beneficiarylName.getText().toString(),"",accountNumber.getText().toString().trim(),typedIfsc(),remitterId, loader);


                } else {

                    UtilMethods.INSTANCE.NetworkError(AddBeneficiaryCyber.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));

                }
            }
        }
    }


    /**
     * The IFSC in the ifsc field. The bank picker fills it with fullIfsc, or with the part after
     * the short code, so text that does not start with the short code gets it put in front.
     */
    private String typedIfsc() {
        // Uppercasing lets lower-case input match fullIfsc and shortCode.
        String typed = ifsc.getText().toString().trim().toUpperCase();
        // Example: shortCode ABCD and fullIfsc ABCD0001234. The picker leaves 0001234 in the
        // field, fullIfsc ends with it, so ABCD0001234 is returned. If the user changes the field
        // to 0005678 this test fails, and the prefix step returns ABCD0005678.
        if (fullIfsc != null && fullIfsc.endsWith(typed)) {
            return fullIfsc;
        }
        // Text that already starts with the prefix is returned unchanged, which avoids doubling
        // it, for example ABCD0005678 stays as it is.
        return shortCode != null && !typed.startsWith(shortCode) ? shortCode + typed : typed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the bank picker started from onClick
        if (resultCode == 4 && requestCode == 4) {
            bankId = data.getExtras().getString("bankId");
            bankName = data.getExtras().getString("bankName");
            accVerification = data.getExtras().getString("accVerification");
            shortCode = data.getExtras().getString("shortCode");
            fullIfsc = data.getExtras().getString("fullIfsc");
            // accVerification must contain at least three parts separated by underscores, read as
            // verification, fees and limit; fewer parts throw here.
            String[] all_values = accVerification.split("_");
            String verification = all_values[0];
            String fees = all_values[1];
            String limit = all_values[2];

            bank.setText("" + bankName);

            // ifscCode is hidden in both branches; it only holds the short code.
            if (shortCode != null && shortCode.length() > 0) {
                ifscCode.setVisibility(View.GONE);
                ifscCode.setText("" + shortCode);
            }
            else {
                ifscCode.setVisibility(View.GONE);
            }
            if (fullIfsc != null && fullIfsc.length() > 0){


            // When fullIfsc contains the prefix, the field shows what follows the prefix's length.
            // For example, ABCD0001234 with ABCD shows 0001234, and typedIfsc adds the prefix
            // back.
            if (fullIfsc.contains(shortCode)) {
                ifsc.setText("" + fullIfsc.substring(shortCode.length()));
                ifsc.setVisibility(View.VISIBLE);
            } else {
                ifsc.setText("" + fullIfsc);
                ifsc.setVisibility(View.VISIBLE);
            }
            }


        }


    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage progressUpdate) {
        // A non-empty verifyBene message is the verified account holder's name and replaces the
        // first name; an empty message clears it.
        if (progressUpdate.getFrom().equalsIgnoreCase("verifyBene")) {

            if (progressUpdate.getMessage() != null && progressUpdate.getMessage().length() > 0) {
                beneficiaryfName.setText(""+progressUpdate.getMessage());
                verified ="1";

            } else{
                beneficiaryfName.setText("");
                verified ="0";

            }
        }
        // Only logged; the form is left as is.
        if (progressUpdate.getFrom().equalsIgnoreCase("beneAdded")) {

            Log.e("AddBeneficiaryCyber", " Beneficiary created");

        }


        // When the sender changes, every bank and account input and bankId and bankName are reset,
        // so an earlier entry is not reused for the new sender.
        if (progressUpdate.getFrom().equalsIgnoreCase("verifySender")) {
            beneficiaryfName.setText("");
            beneficiaryNumber.setText("");
            bank.setText("");
            accountNumber.setText("");
            ifsc.setText("");
            ifscCode.setText("");
            ifscCode.setVisibility(View.GONE);
            bankId = "";
            bankName = "";

        }
    }

 /**
  * Shows a non-cancellable OTP dialog. Cancel only dismisses it. OK sends the form's names,
  * account, fullIfsc, remitter id, the given beneid and the OTP, along with the dialog and the
  * loader. The senderNumber parameter shadows the TextView field of the same name.
  */
 public void otpBeneVerification(final String beneid, final String senderNumber){
     LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
     View otpView = layoutInflaterAndroid.inflate(R.layout.otp_layout, null);
     Log.e("AddBeneficiary","BeneID: "+beneid+", senderNumber: "+senderNumber);
     final TextInputLayout otpTextLayout = (TextInputLayout) otpView.findViewById(R.id.otpTextLayout);
     final EditText otp=  (EditText) otpView.findViewById(R.id.otp);
     AppCompatButton okButton = (AppCompatButton) otpView.findViewById(R.id.okButton);
     AppCompatButton cancelButton = (AppCompatButton) otpView.findViewById(R.id.cancelButton);
     final Dialog dialog = new Dialog(AddBeneficiaryCyber.this);
     dialog.setCancelable(false);
     dialog.setContentView(otpView);

     cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

             dialog.dismiss();
         }
     });

     okButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             // The only check is that something was typed, so any non-empty OTP is sent.
             if (otp.getText() != null && otp.getText().length() > 0){
                 otpTextLayout.setErrorEnabled(false);
                 loader.show();
                 loader.setCancelable(false);
                 loader.setCanceledOnTouchOutside(false);
                 UtilMethods.INSTANCE.VerifyRegistrationValidation(AddBeneficiaryCyber.this, senderNumber,beneficiaryfName.getText().toString().trim(),beneficiarylName.getText().toString(),accountNumber.getText().toString().trim(),fullIfsc,remitterId,beneid,otp.getText().toString().trim(), dialog, loader);
             }

             else{
                 otp.setError("Please enter a valid OTP !!");
                 otp.requestFocus();
             }


         }
     });
     dialog.show();

 }


    /**
     * Registration happens in onStart and removal in onDestroy, so events are still delivered
     * while the screen is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Returns 0 when the form passes and a positive value otherwise. For accVerif, flag starts at
     * 1 and drops to 0 only if the bank is filled; each empty account or short IFSC then adds 1.
     * Example: empty bank and empty account give 2. Every failing field is marked, and focus ends
     * on the last one. Any other type marks only the first failure.
     */
    public int validationAddBeneficiary(String type) {
        int flag = 1;
        if (type.equalsIgnoreCase("accVerif")) {

            Log.e("ifsc", " ifsc" + ifsc);

            if (bank.getText() == null || bank.getText().toString().trim().length() <= 0) {
                bank.setError(getResources().getString(R.string.bene_bank_error));
                bank.requestFocus();
            } else {
                flag = 0;
            }


            if (accountNumber.getText() == null || accountNumber.getText().toString().trim().length() <= 0) {
                accountNumber.setError(getResources().getString(R.string.bene_acc_error));
                accountNumber.requestFocus();
                flag++;
            }

            // The IFSC needs at least 7 characters after trimming; this length test also catches
            // the empty case.
            if (ifsc.getText() == null || ifsc.getText().toString().trim().length() <= 0 || ifsc.getText().toString().trim().length() < 7) {
                ifsc.setError(getResources().getString(R.string.ifscenumber_error));
                ifsc.requestFocus();
                flag++;
            }
        } else {

            if (beneficiaryfName.getText().toString().trim().isEmpty()) {
                beneficiaryfName.setError("Enter Beneficiary Name..");
                beneficiaryfName.requestFocus();
            } else if (bank.getText().toString().trim().isEmpty()) {
                bank.setError(getResources().getString(R.string.bene_bank_error));
                bank.requestFocus();
            } else if (accountNumber.getText().toString().trim().isEmpty()) {
                accountNumber.setError(getResources().getString(R.string.bene_acc_error));
                accountNumber.requestFocus();
            }
            else if (ifsc.getText() == null || ifsc.getText().toString().trim().length() <= 0 || ifsc.getText().toString().trim().length() < 7) {
                ifsc.setError(getResources().getString(R.string.ifscenumber_error));
                ifsc.requestFocus();
            } else {
                flag = 0;
            }
        }

        return flag;

    }

}
