/*
 * Runs the money-transfer sender screen. It shows either a login or create-sender form, or a
 * summary of a sender who is already logged in. IsSenderLogin decides which panel appears by
 * checking for a sender number in shared preferences; setCurrentDetail fills the summary from the
 * sender JSON stored next to it. Network work goes through the UtilMethods.INSTANCE singleton,
 * which is given this activity and the shared loader. Replies come back as ActivityActivityMessage
 * events on GlobalBus, handled by onActivityActivityMessage, and pincode areas come in through
 * getPinCodeList. GetId must run before DMRStatus and SetListener, because both use the views it
 * binds.
 */
package com.melvevia.loginimwalletWl.DMR.ui;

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
 * A single onClick method handles the radio buttons, submit, resend, logout and the three panel
 * shortcuts. It tells them apart by comparing the view reference with each field.
 */
public class DMRLogin extends AppCompatActivity implements View.OnClickListener {
    //RadioButtons
    RadioButton login, create;
    //Buttons
    Button submit;
    /**
     * Enabled by validateMobileNew only while the trimmed sender number is exactly ten characters
     * long, so resend can only run with a number of that length.
     */
    public Button btn_resend;
    //Edit text
    EditText senderNo, senderFirstName, lastnmae, pincode;
    //BackPress Flag
    private static final int TIME_DELAY = 2000;
    /**
     * Time in milliseconds of the last back press. It is static, so the value is shared by every
     * instance of this activity and outlives any single one.
     */
    private static long back_pressed;
    public EditText ed_otp;
    public EditText ed_street_address;
    /**
     * Made visible in GetId, so the OTP field shows from the start rather than appearing after a
     * request.
     */
    public LinearLayout ll_otp;
    /**
     * Filled by setCurrentDetail from the sender JSON in shared preferences; it is null until that
     * method has run.
     */
    TABLE senderTableInfo;
    //Loader
    CustomLoader loader;
    //Layout
    LinearLayout dmr_create, dmr_layout, sender_layout;
    RelativeLayout add_bene, bene_list, dmr_report;
    Toolbar toolbar;
    /**
     * Shown by getPinCodeList when a lookup returns areas, and hidden again when the pincode field
     * is emptied.
     */
    public LinearLayout ll_city_state;
    public Spinner spin_area;
    TextView tv_City, tv_state;
    /**
     * selectedCity and selectedState are copied from the first entry of a pincode lookup, and
     * selectedArea is set from the spinner whenever a real area is picked.
     */
    String selectedCity = "";
    String selectedArea = "";
    String selectedState = "";
    /**
     * Reference number taken from the senderLoginFail or payTmResendOtpSender events; it is sent
     * with the create-sender request.
     */
    String refNo = "";
    String[] arrayOfDistrict;
    /**
     * Area names for the spinner, with the "Select Area..." placeholder always at index 0 and the
     * looked-up areas after it.
     */
    String[] arrayOfArea;
    ArrayAdapter<String> adapter;
    /**
     * Holds the launching intent's "from" extra, read in GetId.
     */
    String paytm = "";
    public EditText ed_City;
    public EditText ed_State;
    public EditText ed_Country;
    TextView sender_num, sender_name, kycText, currency, remaining, limitUsed;
    TextView tv_total_limit, tv_remaining;
    ImageView dmr_logout;

    AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before GetId, since every findViewById there needs the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmrlogin);
        GetId();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so the
        // title is hidden there and later set directly on the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Chooses the summary panel or the form before any listener exists, so no click can reach
        // a half-configured screen.
        DMRStatus();
        SetListener();
    }

    /**
     * Creates the loader, reads the "from" extra, binds every view and attaches the field
     * watchers. The launching intent must carry extras; getExtras returns null otherwise and the
     * getString call throws.
     */
    private void GetId() {
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        paytm = getIntent().getExtras().getString("from");
        toolbar = findViewById(R.id.toolbar);
        senderNo = findViewById(R.id.sender_number);
        senderFirstName = findViewById(R.id.first_name);
        lastnmae = findViewById(R.id.lastname);
        pincode = findViewById(R.id.pincode);
        ed_otp = findViewById(R.id.ed_otp);
        ed_street_address = findViewById(R.id.ed_street_address);
        spin_area = findViewById(R.id.spin_area);
        tv_City = findViewById(R.id.tv_City);
        tv_state = findViewById(R.id.tv_state);
        ll_otp = findViewById(R.id.ll_otp);
        ll_city_state = findViewById(R.id.ll_city_state);
        // Initial state: the OTP and street address fields are shown, while the area spinner stays
        // hidden until a pincode lookup fills it.
        ll_otp.setVisibility(View.VISIBLE);
        ed_street_address.setVisibility(View.VISIBLE);
        spin_area.setVisibility(View.GONE);
        login = findViewById(R.id.login);
        create = findViewById(R.id.create);
        submit = findViewById(R.id.submit);
        btn_resend = findViewById(R.id.btn_resend);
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
        tv_total_limit = findViewById(R.id.tv_total_limit);
        tv_remaining = findViewById(R.id.tv_remaining);

        // Revalidates the number after every edit, so the resend button's enabled state follows
        // the text as it is typed.
        senderNo.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                validateMobileNew();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Reacts to each change of the pincode text. Only a length of exactly six sends a lookup;
        // a length of zero hides the area and city/state views; lengths 1 to 5 or above 6 change
        // nothing.
        pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing the sixth digit of a pincode makes the length 6 and sends the lookup
                // once. A seventh character does not send it again.
                if (s.length() == 6) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLogin.this)) {
                        loader.show();
                        // The loader cannot be dismissed by back or outside touches, which blocks
                        // further input until the lookup ends.
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.getPinCodeDetails(DMRLogin.this, pincode.getText().toString().trim(), loader, null);
                    } else {
                        UtilMethods.INSTANCE.NetworkError(DMRLogin.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                    }
                } else if (s.length() == 0) {
                    spin_area.setVisibility(View.GONE);
                    ll_city_state.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        spin_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Only real areas are stored. Picking the placeholder leaves selectedArea at
                // whatever it held before.
                if (spin_area.getSelectedItem().toString() != null && !spin_area.getSelectedItem().toString().equalsIgnoreCase("Select Area...")) {
                    selectedArea = spin_area.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Shows the sender summary when a sender is stored, otherwise the form. If neither radio is
     * checked, the submit text and title keep their layout defaults.
     */
    private void DMRStatus() {
        if (IsSenderLogin()) {
            dmr_layout.setVisibility(View.GONE);
            sender_layout.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            // Errors while reading or parsing the stored sender JSON are caught, so onCreate still
            // finishes with the summary panel shown.
            try {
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
     * Counts as logged in only when a non-empty sender number is stored. Logout writes an empty
     * string, so afterwards this returns false.
     */
    public boolean IsSenderLogin() {
        SharedPreferences getPref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String sender_number = getPref.getString(ApplicationConstant.INSTANCE.senderNumberPrefpaytm, null);
        if (sender_number != null && sender_number.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Routes every clickable view to this activity's onClick.
     */
    private void SetListener() {
        login.setOnClickListener(this);
        create.setOnClickListener(this);
        submit.setOnClickListener(this);
        dmr_logout.setOnClickListener(this);
        add_bene.setOnClickListener(this);
        bene_list.setOnClickListener(this);
        dmr_report.setOnClickListener(this);
        btn_resend.setOnClickListener(this);
    }

    /**
     * Parses the stored sender JSON into TABLE and fills the summary texts from it, then hides the
     * form and clears its inputs. This method is also reached from the senderLogin and
     * verifySender events, after the request code has stored the sender.
     */
    public void setCurrentDetail() {
        toolbar.setTitle("Money Transfer");
        SharedPreferences getPref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String sender_info = getPref.getString(ApplicationConstant.INSTANCE.senderInfoPrefpaytm, "");
        String sender_number = getPref.getString(ApplicationConstant.INSTANCE.senderNumberPrefpaytm, "");

        if (sender_info != null) {
            senderTableInfo = new Gson().fromJson(sender_info, TABLE.class);
            sender_name.setText("" + senderTableInfo.getSendername());
            sender_num.setText("" + sender_number);
            kycText.setText("" + senderTableInfo.getKYC());
            remaining.setText("" + senderTableInfo.getREMAINING());
            limitUsed.setText("" + senderTableInfo.getSenderLimit());
            currency.setText("" + senderTableInfo.getCURRENCY());
            // The limit labels get the currency string and a space prefixed. A sender limit of
            // 25000, for example, shows as that symbol, a space, then 25000.
            tv_total_limit.setText(getResources().getString(R.string.rupiya) + " " + senderTableInfo.getSenderLimit());
            tv_remaining.setText(getResources().getString(R.string.rupiya) + " " + senderTableInfo.getRemainingLimit());
        }

        // The form fields are cleared and the number field hidden, so a later logout starts from
        // an empty form.
        dmr_layout.setVisibility(View.GONE);
        sender_layout.setVisibility(View.VISIBLE);
        submit.setVisibility(View.GONE);
        senderNo.setText("");
        senderNo.setVisibility(View.GONE);
        senderFirstName.setText("");
        lastnmae.setText("");
        pincode.setText("");
        ed_otp.setText("");
        ed_street_address.setText("");
    }

    /**
     * Dispatches on the event's from tag, ignoring case. Each branch adjusts the form or summary
     * for one request outcome.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        if (activityActivityMessage.getFrom().equalsIgnoreCase("senderLogin")) {
            setCurrentDetail();
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("createSender")) {
            String msg = activityActivityMessage.getMessage();
            // The createSender message must hold the sender number and name separated by a comma.
            // A message without a comma has no index 1, and the lookup throws.
            String array[] = msg.split(",");
            otpVerification(array[0], array[1]);
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("senderLoginFail")) {
            // A failed login switches the form to create mode and keeps the returned reference
            // number for the following create request.
            refNo = activityActivityMessage.getMessage();
            create.setChecked(true);
            dmr_create.setVisibility(View.VISIBLE);
            submit.setText("Create");
            toolbar.setTitle("Create Sender");
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("PayTmSenderCreated")) {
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
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("senderCreated")) {
            sender_num.setText(activityActivityMessage.getMessage());
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            login.setChecked(true);
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("verifySender")) {
            // A verified sender goes straight to the summary panel through setCurrentDetail.
            sender_num.setText(activityActivityMessage.getMessage());
            dmr_create.setVisibility(View.GONE);
            setCurrentDetail();
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("verifySender")) {
            dmr_create.setVisibility(View.GONE);
            submit.setText("Login");
            login.setChecked(true);
            senderNo.setText("");
            senderFirstName.setText("");
            lastnmae.setText("");
            pincode.setText("");
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("payTmResendOtpSender")) {
            // A resent OTP brings a new reference number, which replaces the old one so the create
            // request sends the latest value.
            refNo = activityActivityMessage.getMessage();
        }
    }

    /**
     * Opens a non-cancelable OTP dialog. OK checks the network and a non-empty OTP, then hands the
     * number, name, OTP, dialog and loader to VerifySender. Cancel closes the dialog, clears the
     * name and number, and hides the loader if it is still showing.
     */
    public void otpVerification(String senderNumber, String senderName) {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.otp_layout, null);
        TextInputLayout otpTextLayout = promptsView.findViewById(R.id.otpTextLayout);
        EditText otp = promptsView
                .findViewById(R.id.otp);
        final AppCompatButton ok = promptsView
                .findViewById(R.id.okButton);
        final AppCompatButton cancel = promptsView
                .findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(this);
        // The back key cannot close the dialog, so it ends only through OK or Cancel.
        dialog.setCancelable(false);
        dialog.setContentView(promptsView);

        cancel.setOnClickListener(new View.OnClickListener() {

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
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLogin.this)) {
                    // Any non-empty OTP is accepted; its length and characters are left for the
                    // server to judge.
                    if (otp.getText() != null && otp.getText().length() > 0) {
                        otpTextLayout.setErrorEnabled(false);
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.VerifySender(DMRLogin.this, senderNumber, senderName, otp.getText().toString().trim(), dialog, loader);
                    } else {
                        otp.setError("Please enter a valid OTP !!");
                        otp.requestFocus();
                    }
                } else {
                    UtilMethods.INSTANCE.NetworkError(DMRLogin.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        });
        dialog.show();
    }

    /**
     * Each branch compares the clicked view by reference with one field, so only the branch for
     * that view runs.
     */
    @Override
    public void onClick(View view) {
        if (view == btn_resend) {
            // Resend needs a non-empty number here. The ten-character rule is already enforced by
            // the button's enabled state.
            if (senderNo.getText().toString().trim().isEmpty()) {
                senderNo.setError(getResources().getString(R.string.err_msg_mobile));
                senderNo.requestFocus();
            } else if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.getpayTmResendOtpSender(DMRLogin.this, senderNo.getText().toString().trim(), loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(DMRLogin.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }
        if (view == login) {
            // Both radios are set explicitly, so exactly one of login and create stays checked
            // after a tap.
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
        // Validates for the current mode, then checks the network before showing the loader. Login
        // sends only the number; create sends the full sender record.
        if (view == submit) {
            if (checkValidation()) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    if (login.isChecked()) {
                        UtilMethods.INSTANCE.GetSender(DMRLogin.this, senderNo.getText().toString().trim(), loader);
                    }
                    if (create.isChecked()) {

                        // Builds the create request from the form. The last name and address are
                        // sent untrimmed, the country is fixed to "India", and refNo comes from an
                        // earlier event.
                        EntityObject eo = new EntityObject();
                        eo.setSenderNo(senderNo.getText().toString().trim());
                        eo.setSenderFName(senderFirstName.getText().toString().trim());
                        eo.setSenderLName(lastnmae.getText().toString() + "");
                        eo.setOTP(ed_otp.getText().toString().trim());
                        eo.setAddress(ed_street_address.getText().toString() + "");
                        eo.setPincode(pincode.getText().toString().trim());
                        eo.setCity(tv_City.getText().toString().trim());
                        // The area is read from the spinner's current item. In create mode
                        // checkValidation has already rejected a missing adapter or the
                        // placeholder.
                        eo.setArea(spin_area.getSelectedItem().toString().trim());
                        eo.setState(tv_state.getText().toString().trim());
                        eo.setCountry("India");
                        eo.setRefNo(refNo);
                        UtilMethods.INSTANCE.CreateSenderPayTm(DMRLogin.this, eo, loader);
                    }
                } else {
                    UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        }
        if (view == dmr_logout) {
            // Clears the stored number and sender info, so IsSenderLogin returns false on the next
            // visit, then opens Dashboard3 and closes this screen.
            UtilMethods.INSTANCE.setSenderNumberpaytm(this, "");
            UtilMethods.INSTANCE.setSenderInfoPaytm(this, "", false);
            startActivity(new Intent(this, Dashboard3.class));
            finish();
        }
        if (view == add_bene) {
            startActivity(new Intent(this, AddBeneficiary.class));
        }
        if (view == bene_list) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLogin.this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The beneficiary list is requested for the stored sender number, not the text in
                // the form.
                SharedPreferences getPref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
                String sender_number = getPref.getString(ApplicationConstant.INSTANCE.senderNumberPrefpaytm, null);
                UtilMethods.INSTANCE.GetBeneficiary(DMRLogin.this, sender_number, loader);
            } else {
                UtilMethods.INSTANCE.dialogOk(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
            }
        }
        if (view == dmr_report) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(DMRLogin.this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // Requests the transaction report with three empty string arguments.
                UtilMethods.INSTANCE.DMRTransaction(this, "", "", "", loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(DMRLogin.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }
    }

    @Override
    public void onStart() {
        // Registers on GlobalBus each time the activity starts, after checking registration on the
        // default EventBus, so the @Subscribe handler receives request results.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only on destroy, so events still arrive while the activity is stopped in the
        // background.
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Login mode needs only a number. Create mode checks, in order, the number, OTP, first name,
     * address, pincode and area; the first empty field gets focus and an error, and the method
     * returns false. The last name is optional. With neither radio checked, validation passes.
     */
    public boolean checkValidation() {
        if (login.isChecked()) {
            if (senderNo.getText().toString().isEmpty()) {
                senderNo.requestFocus();
                senderNo.setError("Enter No.");
                return false;
            }
        } else if (create.isChecked()) {
            if (senderNo.getText().toString().isEmpty()) {
                senderNo.requestFocus();
                senderNo.setError("Enter No.");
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
                // no area list loaded yet, or the placeholder entry is still selected
                Toast.makeText(this, "Select Area..", Toast.LENGTH_LONG).show();
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Takes city and state from the first entry and builds an area array one longer than the list,
     * with the placeholder first. For three entries the array has length 4: the placeholder, then
     * areas 0 to 2. A null or empty list leaves the views unchanged.
     */
    public void getPinCodeList(ArrayList<STATUSObject> objectArrayList) {
        if (objectArrayList != null && objectArrayList.size() > 0) {
            selectedCity = objectArrayList.get(0).getDistrict();
            selectedState = objectArrayList.get(0).getState();
            arrayOfArea = new String[objectArrayList.size() + 1];
            arrayOfArea[0] = "Select Area...";
            for (int i = 0; i < objectArrayList.size(); i++) {
                arrayOfArea[i + 1] = objectArrayList.get(i).getArea();
            }
            spin_area.setVisibility(View.VISIBLE);
            // A new adapter replaces any previous area list, so a second lookup with a different
            // pincode shows only the new areas.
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
     * Rejects an empty or non-ten-character trimmed number and disables resend. "98765" (length 5)
     * fails, while "9876543210" passes and enables it. Inner spaces count, so "98765 43210" has
     * length 11 and fails.
     */
    private boolean validateMobileNew() {
        if (senderNo.getText().toString().trim().isEmpty()) {
            // Runs on every keystroke, so the error and focus are reapplied while the number is
            // still being typed.
            senderNo.setError(getResources().getString(R.string.err_msg_mobile));
            senderNo.requestFocus();
            btn_resend.setEnabled(false);
            return false;
        } else if (senderNo.getText().toString().trim().length() != 10) {
            senderNo.setError(getResources().getString(R.string.err_msg_mobile_length));
            senderNo.requestFocus();
            btn_resend.setEnabled(false);
            return false;
        }
        btn_resend.setEnabled(true);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Compares the last press time plus TIME_DELAY (2000 ms) with now. For presses at 4000 and
        // then 5000, 6000 > 5000, so the conditional super call runs as well.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();
        }
        // Records this press so the next one can be compared against it.
        back_pressed = System.currentTimeMillis();
        super.onBackPressed();
        super.onBackPressed();
    }
}
