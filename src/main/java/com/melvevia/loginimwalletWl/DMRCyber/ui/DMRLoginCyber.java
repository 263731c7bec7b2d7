/*
 * Lets a user log in as a money-transfer sender or create a new one, then serves as the hub for
 * that sender's beneficiaries and reports. Login state is decided by a non-empty sender number in
 * shared preferences. If one is present, the sender panel is filled from stored sender JSON;
 * otherwise the login/create form is shown, with its mode taken from the two radio buttons.
 * Submitting validates the fields and hands the request to UtilMethods. The outcome comes back as
 * global event bus messages, matched on their sender tag, which switch the form mode, open the
 * sender OTP dialog or refresh the panel. Logout blanks the stored number, so the next status
 * check shows the form again.
 */
package com.melvevia.loginimwalletWl.DMRCyber.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMRCyber.dto.TABLECyber;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the single click listener for both radio buttons, submit, logout and the three panel
 * tiles.
 */
public class DMRLoginCyber extends AppCompatActivity implements View.OnClickListener {
    EditText senderNo, senderFirstName, lastnmae, pincode;
    RadioButton login, create;
    Button submit;
    LinearLayout dmr_create, dmr_layout, ll_senderDetails, ll_senderName, ll_senderLimit, sender_layout;
    RelativeLayout bene_list, add_bene, dmr_report;
    CustomLoader loader;
    Toolbar toolbar;
    ImageView dmr_logout;
    TextView sender_num, sender_name, kycText,currency,
            remaining, limitUsed,limitUsedcyber;
    /**
     * Cached copies of the stored sender number and sender JSON, refreshed by setCurrentDetail and
     * by the beneficiary tile.
     */
    String currentSenderNumber = "", senderInfo = "";
    TABLECyber senderTableInfo;
    AlertDialog.Builder alertDialog;

    /**
     * Taken from the from extra of the launching intent in GetId.
     */
    String cyberft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmrlogin);

        // GetId must run before the toolbar setup and DMRStatus, since both use views it looks up.
        GetId();

         /* Set Toolbar */
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        DMRStatus();

        // Set Listener
        SetListener();
    }

    private void GetId() {
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        // Assumes the launching intent carries extras. getExtras returns null otherwise, and this
        // line then throws.
        cyberft = getIntent().getExtras().getString("from");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        senderNo = (EditText) findViewById(R.id.sender_number);
        senderFirstName = (EditText) findViewById(R.id.first_name);
        lastnmae = (EditText) findViewById(R.id.lastname);
        pincode = (EditText) findViewById(R.id.pincode);
        login = (RadioButton) findViewById(R.id.login);
        create = (RadioButton) findViewById(R.id.create);
        submit = (Button) findViewById(R.id.submit);

        dmr_create = (LinearLayout) findViewById(R.id.dmr_create);
        dmr_layout = (LinearLayout) findViewById(R.id.dmr_layout);
        ll_senderDetails = (LinearLayout) findViewById(R.id.ll_senderDetails);
        ll_senderName = (LinearLayout) findViewById(R.id.ll_senderName);
        ll_senderLimit = (LinearLayout) findViewById(R.id.ll_senderLimit);
        sender_layout = (LinearLayout) findViewById(R.id.sender_layout);
        bene_list = (RelativeLayout) findViewById(R.id.bene_list);
        add_bene = (RelativeLayout) findViewById(R.id.add_bene);
        dmr_report = (RelativeLayout) findViewById(R.id.dmr_report);
        dmr_logout = (ImageView) findViewById(R.id.dmr_logout);
        sender_num = (TextView) findViewById(R.id.sender_num);
        sender_name = (TextView) findViewById(R.id.sender_name);
        kycText = (TextView) findViewById(R.id.kycText);
        currency = (TextView) findViewById(R.id.currency);
        remaining = (TextView) findViewById(R.id.remaining);
        limitUsed = (TextView) findViewById(R.id.limitUsed);
        limitUsedcyber = (TextView) findViewById(R.id.limitUsedcyber);



        // The name and limit rows start hidden, and setCurrentDetail keeps them hidden too.
        ll_senderLimit.setVisibility(View.GONE);
        ll_senderName.setVisibility(View.GONE);


    }

    // Is Login
    private void DMRStatus() {
        // With no stored sender, the form's button label and title follow whichever radio button
        // is checked. If neither is checked, both keep their layout values.
        if (IsSenderLogin()) {

            dmr_layout.setVisibility(View.GONE);
            sender_layout.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            setCurrentDetail();

        } else {
            dmr_layout.setVisibility(View.VISIBLE);
            sender_layout.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
            if (login.isChecked()) {
                submit.setText("Login");
                toolbar.setTitle("DMR Login");
            } else if (create.isChecked()) {
                submit.setText("Create");
                toolbar.setTitle("Create Sender");
            }
        }
    }

    // Is sender Login
    public boolean IsSenderLogin() {
        String senderPhone = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString
                (ApplicationConstant.INSTANCE.senderNumberPref, null);
        // An empty string counts as logged out. Logout writes exactly that, so after logout this
        // returns false.
        return senderPhone != null && senderPhone.length() > 0;

    }

    // Set Listener
    private void SetListener() {
        login.setOnClickListener(this);
        create.setOnClickListener(this);
        submit.setOnClickListener(this);
        dmr_logout.setOnClickListener(this);
        add_bene.setOnClickListener(this);
        bene_list.setOnClickListener(this);
        dmr_report.setOnClickListener(this);
    }

    // Set Current Details
    public void setCurrentDetail() {
        toolbar.setTitle("Money Transfer");
        // Both values are read again from storage on every call, so the panel shows whatever the
        // last login stored.
        senderInfo = UtilMethods.INSTANCE.getSenderInfo(this);
        currentSenderNumber = UtilMethods.INSTANCE.getSenderNumber(this);
        sender_num.setText(currentSenderNumber + "");
        ll_senderLimit.setVisibility(View.GONE);
        ll_senderName.setVisibility(View.GONE);
        ll_senderDetails.setVisibility(View.VISIBLE);
        // Only a null sender JSON skips the parse. Each value is shown through string
        // concatenation, so a null field appears as the text null.
        if (senderInfo != null) {
            Gson gson = new Gson();
            senderTableInfo = gson.fromJson(senderInfo, TABLECyber.class);
            kycText.setText(senderTableInfo.getKYC() + "");
            remaining.setText(senderTableInfo.getBalance() +"");
            limitUsedcyber.setText(senderTableInfo.getRemitLimitAvailable() +"");
            currency.setText(senderTableInfo.getCURRENCY() +"");
        }
        dmr_layout.setVisibility(View.GONE);
        sender_layout.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
        // Clears the form so it is blank if the user logs out and the form reappears.
        senderNo.setText("");
        senderFirstName.setText("");
        lastnmae.setText("");
        pincode.setText("");
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        // Messages are matched on their sender tag, case-insensitively. A tag that matches none of
        // these branches is ignored.
        if (activityActivityMessage.getFrom().equalsIgnoreCase("senderLogin")) {
            setCurrentDetail();
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("createSender")) {
            // Expects at least three comma-separated fields: sender number, sender name and an OTP
            // reference. For example, 9000000000,NAME,R1 opens the OTP dialog for that number.
            // Fewer fields throw ArrayIndexOutOfBoundsException.
            String[] values = (activityActivityMessage.getMessage().split(","));
            otpVerification(values[0], values[1], values[2]);
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("senderLoginFail")) {
            // Switches the form to create mode and prefills the number that failed to log in, so
            // only the name and pin code remain to enter.
            create.setChecked(true);
            dmr_create.setVisibility(View.VISIBLE);
            senderNo.setText(activityActivityMessage.getMessage());
            submit.setText("Create");
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("senderCreated")) {
            // Shows the created number on the sender panel and puts the form back into login mode.
            sender_num.setText(activityActivityMessage.getMessage());
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            login.setChecked(true);
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("verifySender")) {
            // After OTP verification, the form returns to login mode with every field blank.
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            login.setChecked(true);
            senderNo.setText("");
            senderFirstName.setText("");
            lastnmae.setText("");
            pincode.setText("");
        }

        else if (activityActivityMessage.getFrom().equalsIgnoreCase("cyberbeneDeleted")) {

            onBackPressed();
        }
    }

    // Otp Verification
    public void otpVerification(final String senderNumber, final String senderNamee, final String otpRef) {
        LayoutInflater myInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = myInflater.inflate(R.layout.otp_layout, null);

        final TextInputLayout otpTextLayout = (TextInputLayout) dialogLayout.findViewById(R.id.otpTextLayout);
        final EditText otp = (EditText) dialogLayout.findViewById(R.id.otp);

        AppCompatButton okButton = (AppCompatButton) dialogLayout.findViewById(R.id.okButton);
        AppCompatButton cancel = (AppCompatButton) dialogLayout.findViewById(R.id.cancelButton);


        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(dialogLayout);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                senderFirstName.setText("");
                lastnmae.setText("");
                pincode.setText("");
                senderNo.setText("");
                if (loader.isShowing())
                    loader.dismiss();
            }
        });


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLoginCyber.this)) {
                    // An empty OTP leaves the dialog open with an error on the field instead of
                    // sending a request.
                    if (otp.getText() != null && otp.getText().length() > 0) {
                        otpTextLayout.setErrorEnabled(false);
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // The dialog and the shared loader are handed to the verify request
                        // together with the number, the name and the trimmed OTP.
                        UtilMethods.INSTANCE.VerifySenderCyber(DMRLoginCyber.this, senderNumber, senderNamee, otp.getText().toString().trim(), dialog, loader);

                    } else {
                        otp.setError("Please enter a valid OTP !!");
                        otp.requestFocus();
                    }
                } else {
                    UtilMethods.INSTANCE.NetworkError(DMRLoginCyber.this, getResources().getString(R.string.err_msg_network_title)
                            , getResources().getString(R.string.err_msg_network));
                }
            }
        });
        dialog.show();

    }

    @Override
    public void onClick(View view) {

        // These checks are separate ifs, not else-ifs. Each compares the clicked view by identity
        // with a different field, so one click matches at most one branch.
        if (view == login) {
            // Both radio buttons are set by hand in these two branches, so after either click
            // exactly one of them is checked.
            login.setChecked(true);
            create.setChecked(false);
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            toolbar.setTitle("DMR Login");
        }

        if (view == create) {
            login.setChecked(false);
            create.setChecked(true);
            dmr_create.setVisibility(View.VISIBLE);
            submit.setText("Create");
            toolbar.setTitle("Create Sender");
        }

        if (view == submit) {
            // Validation runs before the network check, so field errors still show offline. The
            // request sent then follows the checked radio button.
            if (checkValidation()) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLoginCyber.this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    if (login.isChecked()) {
                        UtilMethods.INSTANCE.GetSenderCyber(DMRLoginCyber.this, senderNo.getText().toString().trim(), loader);
                    }
                    if (create.isChecked()) {
                        // Number, first name and pin code are trimmed, while the last name is sent
                        // as typed.
                        UtilMethods.INSTANCE.CreateSenderCyber(DMRLoginCyber.this, senderNo.getText().toString().trim(), senderFirstName.getText().toString().trim(), lastnmae.getText().toString(), pincode.getText().toString().trim(), loader);
                    }
                } else {
                    UtilMethods.INSTANCE.NetworkError(DMRLoginCyber.this, getResources().getString(R.string.err_msg_network_title)
                            , getResources().getString(R.string.err_msg_network));
                }
            }
        }

        if (view == dmr_logout) {
            // Writing an empty number is what makes IsSenderLogin report false afterwards. The
            // stored sender info is blanked through the same helper.
            UtilMethods.INSTANCE.setSenderNumber(this, "");
            UtilMethods.INSTANCE.setSenderInfoPaytm(this, "", false);
            dmr_layout.setVisibility(View.VISIBLE);
            sender_layout.setVisibility(View.GONE);
            senderNo.setText("");
            submit.setVisibility(View.VISIBLE);
            submit.setText("Login");
        }

        if (view == add_bene) {
            startActivity(new Intent(this, AddBeneficiaryCyber.class));
        }

        if (view == bene_list) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLoginCyber.this)) {
                // Re-reads the number from storage so the beneficiary request uses the sender
                // currently logged in.
                senderInfo = UtilMethods.INSTANCE.getSenderInfo(this);
                currentSenderNumber = UtilMethods.INSTANCE.getSenderNumber(this);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.GetSenderGetBenefiCyber(this, currentSenderNumber, loader);
            } else {
                UtilMethods.INSTANCE.dialogOk(DMRLoginCyber.this,
                        getResources().getString(R.string.network_error_title),
                        getResources().getString(R.string.network_error_message), 2);
            }
        }

        if (view == dmr_report) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLoginCyber.this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // Requests the transaction report, passing three empty strings along with the
                // loader.
                UtilMethods.INSTANCE.DMRTransaction(DMRLoginCyber.this, "", "", "", loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(DMRLoginCyber.this, getResources().getString(R.string.network_error_title),
                        getResources().getString(R.string.network_error_message));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    // Check Validation
    public boolean checkValidation() {
        // Checking for Login
        if (login.isChecked()) {
            // Login mode needs only a non-empty number.
            if (senderNo.getText().toString().isEmpty()) {
                senderNo.requestFocus();
                senderNo.setError("Enter No.");
                return false;
            }
        } else if (create.isChecked()) {
            // Create mode needs number, first name and pin code, checked in that order. The first
            // empty one gets focus and an error, and the last name is never required.
            if (senderNo.getText().toString().isEmpty()) {
                senderNo.requestFocus();
                senderNo.setError("Enter No.");
                return false;
            } else if (senderFirstName.getText().toString().isEmpty()) {
                senderFirstName.requestFocus();
                senderFirstName.setError("Enter Name");
                return false;
            } else if (pincode.getText().toString().isEmpty()) {
                pincode.requestFocus();
                pincode.setError("Enter Pin Code");
                return false;
            }
        }
        // Also reached when neither radio button is checked, so submit then passes validation.
        return true;
    }
}
