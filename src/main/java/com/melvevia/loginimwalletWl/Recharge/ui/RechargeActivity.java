/*
 * Collects a number, an amount and up to four operator-specific fields for one operator, then
 * sends a recharge or bill request through UtilMethods. onCreate runs GetValues, which reads the
 * extras set by the operator list and shows one option field per non-empty label. It then runs
 * GetId, which binds the remaining views, sets listeners, and loads the operator image and title.
 * The pay button validates, then either asks PinPasswordMatcher for a PIN first, with the reply
 * handled in onActivityResult, or calls rechargeParams directly; both paths build the option
 * values the same way. The activity also receives ActivityActivityMessage events from GlobalBus
 * that clear the form or fill in the amount.
 */
package com.melvevia.loginimwalletWl.Recharge.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    TextView villPlanButton;
    Button bt_pay;
    String ProviderName;
    /**
     * part1 to part4 hold the option labels from extras param1 to param4; ShowOption copies them
     * into paramValue1 to paramValue4.
     */
    String part1;
    String part2;
    String part3;
    String part4;
    EditText option1, option2, option3,
            option4;
    EditText ed_mobile, ed_amount;
    String OpName;
    String OpId;
    String ImgUrl;
    TextView view_plane;
    /**
     * A non-empty label means the matching option field is shown and its text is sent; null or
     * empty means the field is hidden and an empty string is sent instead.
     */
    String paramValue1 = "";
    String paramValue2 = "";
    String paramValue3 = "";
    String paramValue4 = "";
    /**
     * Created in GetId, shown before each recharge request and passed into rechargeParams.
     */
    CustomLoader loader;
    TextView title;
    ImageView opImage;
    /**
     * Set only for DTH operators, in Visible.
     */
    String planCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // GetValues must come first: GetId uses OpName for the title, SetValues needs ImgUrl and
        // ProviderName, and ShowOption binds option1 to option4, which later code touches.
        GetValues();
        GetId();
    }


    private void GetValues() {

        OpName = getIntent().getExtras().getString("selected");
        OpId = getIntent().getExtras().getString("selectedId");
        ImgUrl = getIntent().getExtras().getString("url");
        part1 = getIntent().getExtras().getString("param1");
        part2 = getIntent().getExtras().getString("param2");
        part3 = getIntent().getExtras().getString("param3");
        part4 = getIntent().getExtras().getString("param4");
        ProviderName = getIntent().getExtras().getString("ProviderName");

        ShowOption(part1, part2, part3, part4);
    }


    /**
     * Hides and empties all four option fields; ShowOption must already have bound them.
     */
    public void hide_EditText() {
        option1.setVisibility(View.GONE);
        option2.setVisibility(View.GONE);
        option3.setVisibility(View.GONE);
        option4.setVisibility(View.GONE);
        option1.setText("");
        option2.setText("");
        option3.setText("");
        option4.setText("");

    }


    /**
     * The parameters shadow the fields of the same name, hence the this-prefixed copies. Each
     * label also serves as its field's hint; e.g. a param1 of "Account Number" shows option1 with
     * that hint.
     */
    private void ShowOption(String paramValue1, String paramValue2, String paramValue3, String paramValue4) {

        option1 = (EditText) findViewById(R.id.option1);
        option2 = (EditText) findViewById(R.id.option2);
        option3 = (EditText) findViewById(R.id.option3);
        option4 = (EditText) findViewById(R.id.option4);


        this.paramValue1 = paramValue1;
        this.paramValue2 = paramValue2;
        this.paramValue3 = paramValue3;
        this.paramValue4 = paramValue4;


        // Both null and "" hide the field.
        if (paramValue1 != null && paramValue1.length() > 0) {
            option1.setHint(this.paramValue1);
            option1.setVisibility(View.VISIBLE);
        } else {
            option1.setVisibility(View.GONE);
        }

        if (paramValue2 != null && paramValue2.length() > 0) {
            option2.setHint(this.paramValue2);
            option2.setVisibility(View.VISIBLE);
        } else {
            option2.setVisibility(View.GONE);

        }


        if (paramValue3 != null && paramValue3.length() > 0) {
            option3.setHint(this.paramValue3);
            option3.setVisibility(View.VISIBLE);
        } else {
            option3.setVisibility(View.GONE);

        }

        if (paramValue4 != null && paramValue4.length() > 0) {
            option4.setHint(this.paramValue4);
            option4.setVisibility(View.VISIBLE);
        } else {
            option4.setVisibility(View.GONE);

        }


    }

    private void GetId() {

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setTitle(OpName + " " + "Recharge");

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This single loader is reused by both recharge paths; the bill and plan clicks create
        // their own.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        opImage = (ImageView) findViewById(R.id.opImage);
        title = (TextView) findViewById(R.id.title);
        view_plane = (TextView) findViewById(R.id.view_plane);
        villPlanButton = (TextView) findViewById(R.id.villPlanButton);
        ed_mobile = (EditText) findViewById(R.id.ed_mobile);
        ed_amount = (EditText) findViewById(R.id.ed_amount);
        bt_pay = (Button) findViewById(R.id.bt_pay);
        // Listeners are set only after every view above is found, since SetListener dereferences
        // them.
        SetListener();
        SetValues();
    }

    private void SetListener() {
        bt_pay.setOnClickListener(this);
        view_plane.setOnClickListener(this);
        villPlanButton.setOnClickListener(this);

    }

    private void SetValues() {

        // ImgUrl is a path appended to baseUrl; DiskCacheStrategy.ALL lets Glide cache both the
        // original and the resized image on disk.
        Glide.with(this).load(ApplicationConstant.INSTANCE.baseUrl + ImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(opImage);
        title.setText(OpName);
        Visible();

    }

    /**
     * DTH hides both view_plane and villPlanButton; Electricity, Landline and Gas show
     * villPlanButton; Insurance hides it; any other category, e.g. Prepaid, leaves both as the
     * layout defines them. ProviderName must be non-null here.
     */
    private void Visible() {

        if (ProviderName.equalsIgnoreCase("DTH")) {
            view_plane.setVisibility(View.GONE);


            // Names are compared case-insensitively; a DTH operator not listed here leaves
            // planCode null.
            if (OpName.equalsIgnoreCase("Airtel Digital TV")) {
                planCode = "AD";
            } else if (OpName.equalsIgnoreCase("Dish TV")) {
                planCode = "DT";
            } else if (OpName.equalsIgnoreCase("Reliance Digital TV")) {
                planCode = "DB";
            } else if (OpName.equalsIgnoreCase("Sun Direct")) {
                planCode = "SD";
            } else if (OpName.equalsIgnoreCase("Tata Sky")) {
                planCode = "TS";
            } else if (OpName.equalsIgnoreCase("Videocon d2h")) {
                planCode = "VD";
            }


        }


        if (ProviderName.equalsIgnoreCase("DTH")) {
            villPlanButton.setVisibility(View.GONE);
        } else if (ProviderName.equalsIgnoreCase("Electricity")) {
            villPlanButton.setVisibility(View.VISIBLE);
        } else if (ProviderName.equalsIgnoreCase("Landline")) {
            villPlanButton.setVisibility(View.VISIBLE);
        } else if (ProviderName.equalsIgnoreCase("Gas")) {
            villPlanButton.setVisibility(View.VISIBLE);
        } else if (ProviderName.equalsIgnoreCase("Insurance")) {
            villPlanButton.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(final View view) {

        // Each branch compares the clicked view by identity with a stored field; the three ifs are
        // separate, and only one can match per click.
        if (view == bt_pay) {
            // Paying needs a non-empty registration key; otherwise the user gets a toast and
            // KeyUpdate is called with the stored key id.
            if (UtilMethods.INSTANCE.getRegKey(RechargeActivity.this) != null &&
                    UtilMethods.INSTANCE.getRegKey(RechargeActivity.this).length() > 0) {


                // Returns the count of empty required fields; 0 means both the number and the
                // amount are filled.
                int i = validationForm("");

                if (i == 0) {

                    SharedPreferences prefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE);
                    // The flag defaults to false, so without a stored value the request goes out
                    // without a PIN step.
                    Boolean pinPassRequest = prefs.getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false);
                    if (pinPassRequest) {
                        Intent input = new Intent(RechargeActivity.this, PinPasswordMatcher.class);
                        // onActivityResult tests resultCode, not this request code, so
                        // PinPasswordMatcher must finish with result code 3 for the recharge to
                        // continue.
                        startActivityForResult(input, 3);

                    } else {
                        if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
                            loader.show();
                            // The loader cannot be dismissed by back or by an outside tap while
                            // the request runs.
                            loader.setCancelable(false);
                            loader.setCanceledOnTouchOutside(false);

                            // Only fields with a non-empty label are read, and hidden ones send
                            // "". e.g. with param1 "CA Number" and param2 "", str1 is option1's
                            // trimmed text and str2 is "".
                            String str1 = "";
                            if (paramValue1 != null && paramValue1.length() > 0) {
                                str1 = option1.getText().toString().trim();
                            }
                            String str2 = "";
                            if (paramValue2 != null && paramValue2.length() > 0) {
                               str2 = option2.getText().toString().trim();
                            }
                            String str3 = "";
                            if (paramValue3 != null && paramValue3.length() > 0) {
                                str3 = option3.getText().toString().trim();
                            }
                            String str4 = "";
                            if (paramValue4 != null && paramValue4.length() > 0) {
                                str4 = option4.getText().toString().trim();
                            }



                            // Passes an empty string in the slot after OpId; this mirrors the call
                            // in onActivityResult.
                            UtilMethods.INSTANCE.rechargeParams(
                                    this,
                                    ed_mobile.getText().toString().trim(),
                                    ed_amount.getText().toString().trim(),
                                    OpId,
                                    "",
                                    str1,
                                    str2,
                                    str3, str4, loader);

                        } else {
                            UtilMethods.INSTANCE.NetworkError(
                                    this,
                                    getResources().getString(R.string.network_error_title),
                                    getResources().getString(
                                            R.string.network_error_message));

                        }
                    }


                }

            } else {
                // Without a registration key, the key is requested again and the user must retry.
                Toast.makeText(RechargeActivity.this, "Please try after some time", Toast.LENGTH_SHORT).show();
                UtilMethods.INSTANCE.KeyUpdate(RechargeActivity.this, UtilMethods.INSTANCE.getKeyId(RechargeActivity.this));
            }
        }


        if (view == view_plane) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                CustomLoader loader = new CustomLoader(
                        this,
                        android.R.style.Theme_Translucent_NoTitleBar);

                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);

            } else {
                UtilMethods.INSTANCE.NetworkError(this,
                        getResources().getString(
                                R.string.err_msg_network_title),
                        getResources().getString(
                                R.string.err_msg_network));
            }
        }


        if (view == villPlanButton) {


            // A bill fetch requires only the number field, not the amount.
            int i = validationFormBill("");
            if (i == 0) {

                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    CustomLoader loader = new CustomLoader(
                            this,
                            android.R.style.Theme_Translucent_NoTitleBar);

                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);


                    // Unlike the pay path, this reads option1 and option2 without checking their
                    // labels, and it uses the local loader rather than the field.
                    UtilMethods.INSTANCE.ElectricityBill(RechargeActivity.this,
                            ed_mobile.getText().toString().trim(), OpId, option1.getText().toString().
                                    trim().toString(), option2.getText().toString().trim().toString(), loader);

                } else {
                    UtilMethods.INSTANCE.NetworkError(this,
                            getResources().getString(
                                    R.string.err_msg_network_title),
                            getResources().getString(
                                    R.string.err_msg_network));
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The PIN screen's "flag" extra is true when the PIN matched; then the same request as the
        // direct path is sent, otherwise pinpass_error is shown. data must be non-null with result
        // code 3.
        if (resultCode == 3) {
            if (data.getExtras().getBoolean("flag")) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);

                    // Same option building as in onClick; a change to one should be made in both.
                    String str1 = "";
                    if (paramValue1 != null && paramValue1.length() > 0) {
                        str1 = option1.getText().toString().trim();
                    }
                    String str2 = "";
                    if (paramValue2 != null && paramValue2.length() > 0) {
                        str2 = option2.getText().toString().trim();
                    }
                    String str3 = "";
                    if (paramValue3 != null && paramValue3.length() > 0) {
                        str3 = option3.getText().toString().trim();
                    }
                    String str4 = "";
                    if (paramValue4 != null && paramValue4.length() > 0) {
                        str4 = option4.getText().toString().trim();
                    }



                    UtilMethods.INSTANCE.rechargeParams(
                            this,
                            ed_mobile.getText().toString().trim(),
                            ed_amount.getText().toString().trim(),
                            OpId,
                            "",
                            str1,
                            str2,
                            str3, str4, loader);

                } else {
                    UtilMethods.INSTANCE.NetworkError(
                            this,
                            getResources().getString(R.string.network_error_title),
                            getResources().getString(
                                    R.string.network_error_message));

                }


            } else {
                UtilMethods.INSTANCE.Error(RechargeActivity.this, getResources().getString(R.string.pinpass_error));

            }
        }
    }

    /**
     * Every empty field gets the no_error message and focus; amount is checked last, so if both
     * are empty the method returns 2 and focus ends on ed_amount.
     */
    private int validationForm(String from) {


        int errorCount = 0;

        String error = "";

        if (ed_mobile.getText() != null && ed_mobile.getText().toString().trim().length() > 0) {
        } else {
            // Because of trim, whitespace-only input counts as empty.
            error = getResources().getString(R.string.no_error);
            ed_mobile.setError(error);
            ed_mobile.requestFocus();
            errorCount++;
        }


        if (ed_amount.getText() != null && ed_amount.getText().toString().trim().length() > 0) {
        } else {
            error = getResources().getString(R.string.no_error);
            ed_amount.setError(error);
            ed_amount.requestFocus();
            errorCount++;
        }


        return errorCount;
    }


    /**
     * The same check as the number part of validationForm, so it returns 0 or 1.
     */
    private int validationFormBill(String from) {


        int errorCount = 0;

        String error = "";

        if (ed_mobile.getText() != null && ed_mobile.getText().toString().trim().length() > 0) {
        } else {
            error = getResources().getString(R.string.no_error);
            ed_mobile.setError(error);
            ed_mobile.requestFocus();
            errorCount++;
        }


        return errorCount;
    }


    /**
     * Events are matched on getFrom first, then on getMessage, and are delivered only while the
     * activity is registered.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {

        // Clears all inputs, then ShowOption shows the operator's option fields again, empty.
        if (event.getFrom().equalsIgnoreCase("refreshvalue")) {
            ed_amount.setText("");
            ed_mobile.setText("");
            ed_amount.setText("");
            ed_mobile.setText("");
            option1.setText("");
            option2.setText("");
            option3.setText("");
            option4.setText("");

            // hide_EditText then ShowOption rebuilds visibility and hints from the stored labels.
            hide_EditText();
            ShowOption(paramValue1, paramValue2, paramValue3, paramValue4);

        }

        else if (event.getFrom().equalsIgnoreCase("view")) {
            // A "view" event carries the amount in getMessage.
            ed_amount.setText(event.getMessage());
        } else if (event.getMessage().equalsIgnoreCase("planSelected")) {
            // For a "planSelected" message the roles are swapped, and the amount travels in
            // getFrom.
            ed_amount.setText(event.getFrom());

        }

        else if (event.getFrom().equalsIgnoreCase("refreshvalue")) {

            ed_mobile.setText("");
            ed_amount.setText("");

            option1.setText("");
            option2.setText("");
            option3.setText("");
            option4.setText("");


        }


    }


    @Override
    public void onStart() {
        super.onStart();
        // Register to the bus
        if (!EventBus.getDefault().isRegistered(this)) {
            // onStart runs each time the activity returns to the foreground, while unregistering
            // happens only in onDestroy, so events still arrive while it is stopped.
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister to the bus
        GlobalBus.getBus().unregister(this);
    }


}
