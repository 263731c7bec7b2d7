/*
 * Lets a user either log in an existing money-transfer sender by mobile number or register a new
 * one. Once a sender number is saved in shared preferences, it shows that sender's details and the
 * beneficiary, report and logout actions instead. onCreate binds the views, DMRStatus picks the
 * panel from the saved state, and SetListener wires the clicks. Network work goes to UtilMethods
 * calls that share the one loader dialog. Their results come back as ActivityActivityMessage
 * events on the global bus, and onActivityActivityMessage updates the form or reloads the saved
 * sender. Entering a six-digit pincode fetches areas for a spinner plus a city and state.
 */
package com.melvevia.loginimwalletWl.DMRBANK;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMR.dto.PinCodeDetailResponse;
import com.melvevia.loginimwalletWl.DMR.dto.STATUSObject;
import com.melvevia.loginimwalletWl.DMR.dto.TABLE;
import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;
import com.melvevia.loginimwalletWl.Util.dto.EntityObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener: every view registered in SetListener lands in onClick,
 * which tells them apart by comparing view references.
 */
public class DMRLoginBank extends AppCompatActivity implements View.OnClickListener {
    AlertDialog.Builder alertDialog;
    Toolbar toolbar;
    EditText senderNo, senderFirstName, lastnmae, pincode;
    Button submit;
    RadioButton login, create;
    LinearLayout dmr_create, dmr_layout, sender_layout;
    RelativeLayout bene_list, add_bene, dmr_report;
    ImageView dmr_logout;
    CustomLoader loader;
    TextView sender_name;
    TextView sender_num;
    TextView kycText;
    TextView currency;
    TextView remaining;
    /**
     * Sender record rebuilt by Gson from the JSON saved in preferences; filled only by
     * setCurrentDetail.
     */
    TABLE senderTableInfo;
    TextView limitUsed;
    private static final int TIME_DELAY = 2000;
    /**
     * Static, so the time of the last back press in milliseconds is shared by every instance of
     * this activity and outlives a single screen.
     */
    private static long back_pressed;
    public EditText ed_otp;
    public EditText ed_street_address;
    public Spinner spin_area;
    public LinearLayout ll_otp, ll_city_state;
    TextView tv_City, tv_state;
    TextView tv_total_limit, tv_remaining;
    public EditText ed_City, ed_State, ed_Country;
    /**
     * City and state come from the first entry of the latest pincode lookup; selectedArea follows
     * the spinner but keeps its last real choice when the placeholder is picked.
     */
    String selectedCity = "";
    String selectedArea = "";
    String selectedState = "";
    public Button btn_resend, btn_send;
    /**
     * Server reference that is sent with the create request; empty until a failed-login or
     * resend-OTP message stores one, and each such message overwrites it.
     */
    String refNo = "";
    ArrayAdapter<String> adapter;
    /**
     * Value of the "from" extra; getExtras() must be non-null, so this screen has to be started
     * with extras.
     */
    String paytm;
    String[] arrayOfArea;
    String[] arrayOfDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmrloginbank);
        // Must run first: it assigns toolbar and every widget that the following lines and
        // DMRStatus touch.
        GetId();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Chooses between the login/create form and the saved-sender panel before the listeners
        // are attached.
        DMRStatus();
        SetListener();
    }

    /**
     * Binds every view, creates the loader, and installs the mobile, pincode and area listeners.
     */
    private void GetId() {
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        Bundle bundle = getIntent().getExtras();
        paytm = bundle.getString("from");
        toolbar = findViewById(R.id.toolbar);
        senderNo = findViewById(R.id.sender_number);
        senderFirstName = findViewById(R.id.first_name);
        lastnmae = findViewById(R.id.lastname);
        pincode = findViewById(R.id.pincode);
        tv_total_limit = findViewById(R.id.tv_total_limit);
        tv_remaining = findViewById(R.id.tv_remaining);
        ed_otp = findViewById(R.id.ed_otp);
        ed_street_address = findViewById(R.id.ed_street_address);
        spin_area = findViewById(R.id.spin_area);
        tv_City = findViewById(R.id.tv_City);
        tv_state = findViewById(R.id.tv_state);
        ll_otp = findViewById(R.id.ll_otp);
        ll_city_state = findViewById(R.id.ll_city_state);
        // Starting state: the OTP row and street address are shown, while the area spinner stays
        // hidden until a pincode lookup returns areas.
        ll_otp.setVisibility(View.VISIBLE);
        ed_street_address.setVisibility(View.VISIBLE);
        spin_area.setVisibility(View.GONE);
        login = findViewById(R.id.login);
        create = findViewById(R.id.create);
        submit = findViewById(R.id.submit);
        btn_resend = findViewById(R.id.btn_resend);
        btn_send = findViewById(R.id.btn_send);
        dmr_create = findViewById(R.id.dmr_create);
        dmr_layout = findViewById(R.id.dmr_layout);
        sender_layout = findViewById(R.id.sender_layout);
        bene_list = findViewById(R.id.bene_list);
        add_bene = findViewById(R.id.add_bene);
        dmr_report = findViewById(R.id.dmr_report);
        dmr_logout = findViewById(R.id.dmr_logout);
        sender_num = findViewById(R.id.sender_num);
        sender_name = findViewById(R.id.sender_name);
        kycText = findViewById(R.id.kycText);
        currency = findViewById(R.id.currency);
        remaining = findViewById(R.id.remaining);
        limitUsed = findViewById(R.id.limitUsed);
        senderNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so the OTP send/resend buttons are enabled only while the
                // text is a valid 10-digit number; the result is otherwise ignored.
                if (!validateMobileNew()) {
                    return;
                }
            }

        });
        pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the length is exactly 6. Typing a seventh digit (length 7) does
                // not re-query, but deleting back to six digits queries again.
                if (s.length() == 6) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLoginBank.this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // The loader is handed to the utility along with the callback. On failure
                        // the form is left as it was.
                        UtilMethods.INSTANCE.getPinCodeDetails(DMRLoginBank.this, pincode.getText().toString().trim(), loader, new UtilMethods.ApiCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                PinCodeDetailResponse pinCodeDetailResponse = (PinCodeDetailResponse) object;
                                if (pinCodeDetailResponse != null) {
                                    // Rebuilds the spinner only when the response carries a
                                    // non-empty area list; an empty list keeps whatever was shown
                                    // before.
                                    if (pinCodeDetailResponse.getPinCodeDetail().getTable().getSTATUS() != null && pinCodeDetailResponse.getPinCodeDetail().getTable().getSTATUS().size() > 0) {
                                        getPinCodeListBank(pinCodeDetailResponse.getPinCodeDetail().getTable().getSTATUS());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String string) {

                            }
                        });
                    } else {
                        UtilMethods.INSTANCE.NetworkError(DMRLoginBank.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                    }
                } else if (s.length() == 0) {
                    spin_area.setVisibility(View.GONE);
                    ll_city_state.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        spin_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder entry is never stored. The create request and checkValidation
                // read spin_area's selection directly, not this field.
                if (spin_area.getSelectedItem().toString() != null && !spin_area.getSelectedItem().toString().equalsIgnoreCase("Select Area...")) {
                    selectedArea = spin_area.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A saved sender number shows the summary panel and hides the form and submit button.
     * Otherwise the submit label and title follow whichever radio button is checked; with neither
     * checked they keep their layout values.
     */
    private void DMRStatus() {
        if (IsSenderLogin()) {
            dmr_layout.setVisibility(View.GONE);
            sender_layout.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            try {
                // Parsing or display errors from the stored sender JSON are caught and printed, so
                // the screen still opens.
                setCurrentDetail();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (login.isChecked()) {
                submit.setText("Login");
                toolbar.setTitle("DMR Login");
            } else if (create.isChecked()) {
                submit.setText("Create");
                toolbar.setTitle("Create Sender");
            }
            dmr_layout.setVisibility(View.VISIBLE);
            sender_layout.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True only for a non-null, non-empty saved number; logout stores "", which reads as logged
     * out here.
     */
    public boolean IsSenderLogin() {
        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        String senderno = sharedPreferences.getString(ApplicationConstant.INSTANCE.senderNumberPrefbank, null);
        if (senderno != null && senderno.length() > 0) {
            return true;
        }
        return false;
    }

    private void SetListener() {
        login.setOnClickListener(this);
        create.setOnClickListener(this);
        submit.setOnClickListener(this);
        dmr_logout.setOnClickListener(this);
        add_bene.setOnClickListener(this);
        bene_list.setOnClickListener(this);
        dmr_report.setOnClickListener(this);
        btn_resend.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    /**
     * Shows the saved sender's name, number, KYC text, limits and currency, switches to the
     * summary panel, and clears every form field, so a later return to the form starts empty.
     */
    public void setCurrentDetail() {
        toolbar.setTitle("Money Transfer");
        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        String stringSenderInfo = sharedPreferences.getString(ApplicationConstant.INSTANCE.senderInfoPrefbank, "");
        String senderno = sharedPreferences.getString(ApplicationConstant.INSTANCE.senderNumberPrefbank, "");
        if (stringSenderInfo != null) {
            // The stored string is a TABLE serialized as JSON; its getters feed the summary views
            // below.
            senderTableInfo = new Gson().fromJson(stringSenderInfo, TABLE.class);
            sender_name.setText("" + senderTableInfo.getSendername());
            sender_num.setText("" + senderno);
            kycText.setText("" + senderTableInfo.getKYC());
            remaining.setText("" + senderTableInfo.getRemainingLimit());
            limitUsed.setText("" + senderTableInfo.getTotalLimit());
            currency.setText("" + senderTableInfo.getCURRENCY());
            // Limits are prefixed with the rupee-symbol string resource and a space, e.g. a total
            // of 25000 shows as the symbol followed by " 25000".
            tv_total_limit.setText(getResources().getString(R.string.rupiya) + " " + senderTableInfo.getTotalLimit());
            tv_remaining.setText(getResources().getString(R.string.rupiya) + " " + senderTableInfo.getRemainingLimit());
        }
        dmr_layout.setVisibility(View.GONE);
        sender_layout.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
        // The mobile input is cleared and hidden while a sender is logged in.
        senderNo.setText("");
        senderNo.setVisibility(View.GONE);
        senderFirstName.setText("");
        lastnmae.setText("");
        pincode.setText("");
        ed_otp.setText("");
        ed_street_address.setText("");
    }

    /**
     * Called on the bus thread the subscriber defaults to. The tag from getFrom() is compared
     * case-insensitively and only the first matching branch runs.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityMessage) {
        if (activityMessage.getFrom().equalsIgnoreCase("senderLoginbank")) {
            setCurrentDetail();
        } else if (activityMessage.getFrom().equalsIgnoreCase("createSender")) {
            // Expects "mobile,fullname". For example "9876543210,First Last" splits into mobile
            // 9876543210 and name "First Last". A message without a comma leaves no index 1 and
            // throws.
            String[] arrayofResponse = activityMessage.getMessage().split(",");
            otpVerification(arrayofResponse[0], arrayofResponse[1]);
        } else if (activityMessage.getFrom().equalsIgnoreCase("senderLoginFailbank")) {
            // After a failed login, the returned reference is kept for the create request and the
            // screen switches to create mode with the extra fields visible.
            refNo = activityMessage.getMessage();
            create.setChecked(true);
            dmr_create.setVisibility(View.VISIBLE);
            submit.setText("Create");
            toolbar.setTitle("Create Sender");
        } else if (activityMessage.getFrom().equalsIgnoreCase("PayTmSenderCreated")) {
            // A successful registration returns the screen to login mode and clears the create
            // fields.
            toolbar.setTitle("DMR Login");
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            login.setChecked(true);
            senderFirstName.setText("");
            lastnmae.setText("");
            pincode.setText("");
            ed_street_address.setText("");
            ed_otp.setText("");
            ed_street_address.setText("");
        } else if (activityMessage.getFrom().equalsIgnoreCase("senderCreated")) {
            sender_num.setText(activityMessage.getMessage());
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            login.setChecked(true);
        } else if (activityMessage.getFrom().equalsIgnoreCase("verifySender")) {
            // After verification the verified number is shown and the saved-sender panel is
            // reloaded from preferences.
            sender_num.setText(activityMessage.getMessage());
            dmr_create.setVisibility(View.GONE);
            setCurrentDetail();
        } else if (activityMessage.getFrom().equalsIgnoreCase("verifySender")) {
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            login.setChecked(true);
            senderNo.setText("");
            senderFirstName.setText("");
            lastnmae.setText("");
            pincode.setText("");
        } else if (activityMessage.getFrom().equalsIgnoreCase("bankResendOtpSender")) {
            // A resend replaces the stored reference, so the next create request carries the
            // newest one.
            refNo = activityMessage.getMessage();
        }
    }

    /**
     * Opens a non-cancelable OTP dialog for a sender. Cancel dismisses it, clears the name and
     * number fields, and hides the loader if it is showing. OK requires a network and a non-empty
     * OTP, then passes the dialog and the loader to VerifySender.
     */
    public void otpVerification(String mobile, String fullname) {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.otp_layout, null);
        TextInputLayout otpTextLayout = view.findViewById(R.id.otpTextLayout);
        final EditText otp = view.findViewById(R.id.otp);
        AppCompatButton okButton = view.findViewById(R.id.okButton);
        AppCompatButton cancelButton = view.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                senderFirstName.setText("");
                senderNo.setText("");
                if (loader.isShowing()) {
                    loader.dismiss();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLoginBank.this)) {
                    if (otp.getText() != null && otp.getText().length() > 0) {
                        otpTextLayout.setErrorEnabled(false);
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.VerifySender(DMRLoginBank.this, mobile, fullname, otp.getText().toString().trim(), dialog, loader);
                    } else {
                        otp.setError("Please enter a valid OTP !!");
                        otp.requestFocus();
                    }
                } else {
                    UtilMethods.INSTANCE.NetworkError(DMRLoginBank.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both OTP buttons run the same three checks (non-empty, 10 characters, first digit 6 to
        // 9) and then send the same resend-OTP request for the typed number.
        if (v == btn_resend) {
            if (senderNo.getText().toString().trim().isEmpty()) {
                senderNo.setError(getResources().getString(R.string.err_msg_mobile));
                senderNo.requestFocus();
            } else if (senderNo.getText().toString().length() != 10) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.err_msg_mobile_length));
            } else if ((senderNo.getText().toString().trim().charAt(0) != '6') && (senderNo.getText().toString().trim().charAt(0) != '7') &&
                    (senderNo.getText().toString().trim().charAt(0) != '8') && (senderNo.getText().toString().trim().charAt(0) != '9')) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.mobile_error));
            } else {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.BankopenResendOtpSender(this, senderNo.getText().toString().trim(), loader);
                } else {
                    UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                }
            }
        }
        if (v == btn_send) {
            if (senderNo.getText().toString().trim().isEmpty()) {
                senderNo.setError(getResources().getString(R.string.err_msg_mobile));
                senderNo.requestFocus();
            } else if (senderNo.getText().toString().length() != 10) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.err_msg_mobile_length));
            } else if ((senderNo.getText().toString().trim().charAt(0) != '6') && (senderNo.getText().toString().trim().charAt(0) != '7') &&
                    (senderNo.getText().toString().trim().charAt(0) != '8') && (senderNo.getText().toString().trim().charAt(0) != '9')) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.mobile_error));
            } else {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.BankopenResendOtpSender(this, senderNo.getText().toString().trim(), loader);
                } else {
                    UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                }
            }
        }
        // The radio buttons are set explicitly because each is wired as a plain click target.
        // Login mode hides the create fields and the send-OTP button.
        if (v == login) {
            login.setChecked(true);
            create.setChecked(false);
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            toolbar.setTitle("DMR Login");
            btn_send.setVisibility(View.GONE);
        }
        if (v == create) {
            login.setChecked(false);
            create.setChecked(true);
            dmr_create.setVisibility(View.VISIBLE);
            submit.setText("Create");
            toolbar.setTitle("Create Sender");
            btn_send.setVisibility(View.VISIBLE);
        }
        // checkValidation decides by mode which fields must be filled. Login mode sends only the
        // number; create mode packs every form field into an EntityObject.
        if (v == submit) {
            if (checkValidation()) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    if (login.isChecked()) {
                        UtilMethods.INSTANCE.BankopenGetSender(this, senderNo.getText().toString().trim(), loader);
                    }
                    if (create.isChecked()) {
                        EntityObject object = new EntityObject();
                        object.setSenderNo(senderNo.getText().toString().trim());
                        object.setSenderFName(senderFirstName.getText().toString().trim());
                        // Last name and address are sent untrimmed; the "" + makes sure the value
                        // is a String.
                        object.setSenderLName("" + lastnmae.getText().toString());
                        object.setOTP(ed_otp.getText().toString().trim());
                        object.setAddress("" + ed_street_address.getText().toString());
                        object.setPincode(pincode.getText().toString().trim());
                        object.setCity(tv_City.getText().toString().trim());
                        // checkValidation already rejected a null selection and the placeholder,
                        // so this is a real area from the lookup.
                        object.setArea(spin_area.getSelectedItem().toString().trim());
                        object.setState(tv_state.getText().toString().trim());
                        // Country is fixed rather than read from the form.
                        object.setCountry("India");
                        // Carries the reference saved from the failed-login or resend messages; it
                        // is empty if neither has arrived.
                        object.setRefNo(refNo);
                        UtilMethods.INSTANCE.BankopenCreateSender(this, object, loader);
                    }
                } else {
                    UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        }
        // Clearing the saved number and info makes IsSenderLogin false on the next visit. finish()
        // removes this screen so back does not return to it.
        if (v == dmr_logout) {
            UtilMethods.INSTANCE.setSenderNumberbank(this, "");
            UtilMethods.INSTANCE.setSenderInfoBank(this, "", false);
            startActivity(new Intent(this, Dashboard3.class));
            finish();
        }
        if (v == add_bene) {
            Intent in = new Intent(this, AddBeneficiaryBank.class);
            startActivity(in);
        }
        if (v == bene_list) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // Uses the sender number saved in preferences, not the text field, which
                // setCurrentDetail has already cleared.
                String sender = UtilMethods.INSTANCE.getSenderNumberbank(this);
                UtilMethods.INSTANCE.BankopenGetBeneficiary(this, sender, loader);
            } else {
                UtilMethods.INSTANCE.dialogOk(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
            }
        }
        if (v == dmr_report) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The report request is sent with three empty strings for its filter arguments.
                UtilMethods.INSTANCE.DMRTransaction(this, "", "", "", loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }
    }

    /**
     * Registers only when the default bus does not already hold this subscriber, so a repeated
     * onStart does not register twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The activity is about to become visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    /**
     * Unregistration waits until onDestroy, so results still arrive while the activity is stopped
     * behind another screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Login mode checks only the mobile number. Create mode then also requires the OTP, first
     * name, street address, pincode and a real area, in that order, and the first failure gets
     * focus and the error. Last name is optional, and with neither mode checked this returns true.
     */
    public boolean checkValidation() {
        if (login.isChecked()) {
            if (senderNo.getText().toString().isEmpty()) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.mobilenumber_error));
                return false;
            } else if (senderNo.getText().toString().length() != 10) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.err_msg_mobile_length));
                return false;
            } else if ((senderNo.getText().toString().trim().charAt(0) != '6') && (senderNo.getText().toString().trim().charAt(0) != '7') &&
                    (senderNo.getText().toString().trim().charAt(0) != '8') && (senderNo.getText().toString().trim().charAt(0) != '9')) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.mobile_error));
                return false;
            }
            return true;
        } else if (create.isChecked()) {
            if (senderNo.getText().toString().isEmpty()) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.mobilenumber_error));
                return false;
            } else if (senderNo.getText().toString().length() != 10) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.err_msg_mobile_length));
                return false;
            } else if ((senderNo.getText().toString().trim().charAt(0) != '6') && (senderNo.getText().toString().trim().charAt(0) != '7') &&
                    (senderNo.getText().toString().trim().charAt(0) != '8') && (senderNo.getText().toString().trim().charAt(0) != '9')) {
                senderNo.requestFocus();
                senderNo.setError(getResources().getString(R.string.mobile_error));
                return false;
            } else if (ed_otp.getText().toString().isEmpty()) {
                ed_otp.requestFocus();
                ed_otp.setError("Enter a valid OTP");
                return false;
            } else if (senderFirstName.getText().toString().isEmpty()) {
                senderFirstName.requestFocus();
                senderFirstName.setError("Enter First Name");
                return false;
            } else if (ed_street_address.getText().toString().isEmpty()) {
                ed_street_address.requestFocus();
                ed_street_address.setError("Enter Address");
                return false;
            } else if (pincode.getText().toString().isEmpty()) {
                pincode.requestFocus();
                pincode.setError("Enter Pin Code");
                return false;
            } else if (spin_area.getSelectedItem() == null
                    || (!spin_area.getSelectedItem().toString().isEmpty() && spin_area.getSelectedItem().toString().equalsIgnoreCase("Select Area..."))) {
                Toast.makeText(this, "Select Area..", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * City and state are taken from the first entry only. Areas fill an array one longer than the
     * list, with the placeholder at index 0; three entries give a four-item spinner. A null or
     * empty list leaves the views unchanged.
     */
    public void getPinCodeListBank(ArrayList<STATUSObject> pincodeList) {
        if (pincodeList != null && pincodeList.size() > 0) {
            selectedCity = pincodeList.get(0).getDistrict();
            selectedState = pincodeList.get(0).getState();
            arrayOfArea = new String[pincodeList.size() + 1];
            arrayOfArea[0] = "Select Area...";
            for (int i = 0; i < pincodeList.size(); i++) {
                arrayOfArea[i + 1] = pincodeList.get(i).getArea();
            }
            spin_area.setVisibility(View.VISIBLE);
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayOfArea);
            spin_area.setAdapter(adapter);
            ll_city_state.setVisibility(View.VISIBLE);
            tv_City.setVisibility(View.VISIBLE);
            tv_state.setVisibility(View.VISIBLE);
            tv_City.setText(selectedCity);
            tv_state.setText(selectedState);
        }

    }

    /**
     * Same three mobile checks as onClick, but on trimmed text. Each failure also disables both
     * OTP buttons, and only a valid number re-enables them.
     */
    private boolean validateMobileNew() {
        if (senderNo.getText().toString().trim().isEmpty()) {
            senderNo.setError(getResources().getString(R.string.err_msg_mobile));
            senderNo.requestFocus();
            btn_resend.setEnabled(false);
            btn_send.setEnabled(false);
            return false;
        } else if (senderNo.getText().toString().trim().length() != 10) {
            senderNo.setError(getResources().getString(R.string.err_msg_mobile_length));
            senderNo.requestFocus();
            btn_resend.setEnabled(false);
            btn_send.setEnabled(false);
            return false;
        } else if (senderNo.getText().toString().trim().charAt(0) != '6' && senderNo.getText().toString().trim().charAt(0) != '7' && senderNo.getText().toString().trim().charAt(0) != '8'
                && senderNo.getText().toString().trim().charAt(0) != '9') {
            senderNo.setError(getResources().getString(R.string.mobile_error));
            senderNo.requestFocus();
            btn_resend.setEnabled(false);
            btn_send.setEnabled(false);
            return false;
        }
        btn_resend.setEnabled(true);
        btn_send.setEnabled(true);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();
        }
        back_pressed = System.currentTimeMillis();
        super.onBackPressed();
        super.onBackPressed();
    }

    /**
     * Empty or null input is false. Otherwise the whole sequence must match Android's
     * Patterns.PHONE, which accepts more than the 10-digit rule used elsewhere here.
     */
    public boolean isValidPhone(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.PHONE.matcher(target).matches();
        }
    }
}
