/*
 * onCreate binds the form in GetId and, when online, asks UtilMethods.PaymentRequestReport for the
 * user's requests with a non-cancelable loader. The answer comes back on the bus as a
 * "paymentRequestReport" message, which is parsed with Gson and listed through
 * PaymentRequestAdapter. GetId fills the bank picker from the cached bank list, the mode picker
 * from five fixed modes and the request-to picker from the role. bankList is shared state: the
 * bank picker shows its names in the same order, so a picker position indexes the list when
 * showing the account number and when sending the request.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.Banner.VideoGalleryResponse;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.Dashboard.PaymentRequestAdapter;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;
import com.melvevia.loginimwalletWl.Util.dto.BankDetail;
import com.melvevia.loginimwalletWl.Util.dto.BankDetailResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Payment request to the company's bank account, with the user's requests listed below the
 * form. Despite the name it is an activity, started from the payment tile.
 */
public class PaymentRequestFragment extends AppCompatActivity {

    Spinner spin_bank, spin_mode, spin_requestTo;
    TextView tv_account;
    EditText ed_transactionId, ed_amount;
    RadioButton radio_utility;
    Button bt_request;
    RecyclerView recycler_view;
    CustomLoader loader;
    /**
     * Starts empty, so the picker and the validation still work when nothing is cached; GetId
     * replaces it with the cached list.
     */
    ArrayList<BankDetail> bankList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        GetId();
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.PaymentRequestReport(this, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }

    private void GetId() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        // The caller's "from" extra becomes the toolbar title.
        toolbar.setTitle(getIntent().getStringExtra("from"));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        spin_bank = (Spinner) findViewById(R.id.spin_bank);
        spin_mode = (Spinner) findViewById(R.id.spin_mode);
        spin_requestTo = (Spinner) findViewById(R.id.spin_requestTo);
        tv_account = (TextView) findViewById(R.id.tv_account);
        ed_transactionId = (EditText) findViewById(R.id.ed_transactionId);
        ed_amount = (EditText) findViewById(R.id.ed_amount);
        radio_utility = (RadioButton) findViewById(R.id.radio_utility);
        bt_request = (Button) findViewById(R.id.bt_request);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        // The company banks stored at start-up (BankDetail); a missing list leaves the picker empty.
        String bankDetail = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.bankDetailPref, null);
        BankDetailResponse bankDetailResponse = new Gson().fromJson(bankDetail, BankDetailResponse.class);
        if (bankDetailResponse != null && bankDetailResponse.getBankDetails() != null) {
            bankList = bankDetailResponse.getBankDetails();
        }
        // Names are added in bankList order, so picker position i is bankList index i; for
        // example, banks [A, B] give names [A, B], and choosing position 1 reads B's account.
        ArrayList<String> bankNames = new ArrayList<>();
        for (BankDetail bank : bankList) {
            bankNames.add(bank.getBankName());
        }
        spin_bank.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, bankNames));
        // The modes are fixed, and the selected label text itself is sent as the mode.
        spin_mode.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, new String[]{"Cash Deposit", "NEFT", "RTGS", "IMPS", "Cheque"}));
        // A retailer may ask its distributor or the admin; the other roles ask the admin.
        String[] roles = UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("4") ? new String[]{"Distributor", "Admin"} : new String[]{"Admin"};
        // The selected label, Distributor or Admin, is later sent as plain text.
        spin_requestTo.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, roles));
        SetListener();
    }

    private void SetListener() {
        spin_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A Spinner also reports its first item when the adapter is set, so the account of
                // the first bank appears without a user choice; an empty list has no item to
                // select.
                tv_account.setText("Account No : " + bankList.get(position).getAccountNo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        bt_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validationForm must pass first, because it guarantees bankList is non-empty
                // before the get below uses the picker position.
                if (validationForm() == 0) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(PaymentRequestFragment.this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // Arguments, in order: the chosen bank's account number, transaction id,
                        // amount, wallet (utility when checked, else prepaid), recipient label and
                        // mode label.
                        UtilMethods.INSTANCE.PaymentRequest(PaymentRequestFragment.this,
                                bankList.get(spin_bank.getSelectedItemPosition()).getAccountNo(),
                                ed_transactionId.getText().toString().trim(), ed_amount.getText().toString().trim(),
                                radio_utility.isChecked() ? "utility" : "prepaid",
                                spin_requestTo.getSelectedItem().toString(), spin_mode.getSelectedItem().toString(), loader);
                    } else {
                        UtilMethods.INSTANCE.NetworkError(PaymentRequestFragment.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                    }
                }
            }
        });
    }

    /** Returns 1 when the bank is missing or a field is empty (the field gets the error), else 0. */
    private int validationForm() {
        int flag = 0;
        if (ed_amount.getText().toString().trim().isEmpty()) {
            ed_amount.setError("Enter Amount");
            ed_amount.requestFocus();
            flag = 1;
        }
        // Unlike FundFragment, checking continues after a failure, so both fields can show errors;
        // focus ends on the transaction id because it is requested last.
        if (ed_transactionId.getText().toString().trim().isEmpty()) {
            ed_transactionId.setError("Enter Transaction Id");
            ed_transactionId.requestFocus();
            flag = 1;
        }
        // The bank check runs only when both fields are filled; for example, a blank amount with
        // no banks shows only the amount error.
        if (flag == 0 && bankList.isEmpty()) {
            UtilMethods.INSTANCE.Error(this, "No company bank found, please update the bank list from the menu");
            flag = 1;
        }
        return flag;
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Only paymentRequestReport messages are handled; the text is parsed as a
        // VideoGalleryResponse, and each message installs a fresh adapter.
        if (message.getFrom().equalsIgnoreCase("paymentRequestReport")) {
            VideoGalleryResponse response = new Gson().fromJson(message.getMessage(), VideoGalleryResponse.class);
            recycler_view.setAdapter(new PaymentRequestAdapter(response.getPaymentRequestReport(), this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered from onStart until onDestroy, so the report can arrive even while the
            // activity is stopped.
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }
}
