/*
 * onCreate binds the views in GetId, which also wires the transfer button, and shows the cached
 * balance through SetBalance. A tap on transfer first requires a registration key, asking
 * UtilMethods.KeyUpdate for one when it is empty. It then validates the form and opens a Yes/No
 * dialog. Yes checks the network and passes mobile, amount and wallet type to
 * UtilMethods.FundTransfer with a non-cancelable loader. While subscribed to the bus, each
 * "balanceUpdate" message reloads the balance text from preferences.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.BalanceCheck.dto.BalanceCheckResponse;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fund transfer from the distributor's wallet (prepaid or utility) to a downline's. Despite the
 * name it is an activity, started from the fund_transfer tile.
 */
public class FundFragment extends AppCompatActivity {

    EditText ed_mobile, ed_amount;
    RadioButton radio_prepaid, radio_utility;
    TextView tv_balance;
    Button bt_transfer;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer);
        GetId();
        SetBalance();
    }

    private void GetId() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setTitle("Fund Transfer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ed_mobile = (EditText) findViewById(R.id.ed_mobile);
        ed_amount = (EditText) findViewById(R.id.ed_amount);
        radio_prepaid = (RadioButton) findViewById(R.id.radio_prepaid);
        radio_utility = (RadioButton) findViewById(R.id.radio_utility);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        bt_transfer = (Button) findViewById(R.id.bt_transfer);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // SetListener runs at the end of GetId because it attaches to bt_transfer, which must
        // already be bound.
        SetListener();
    }

    private void SetListener() {
        bt_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the recharge, the transfer needs the registration key; without one a key
                // update is requested and the user is told to retry.
                if (UtilMethods.INSTANCE.getRegKey(FundFragment.this).length() == 0) {
                    Toast.makeText(FundFragment.this, "Please try after some time", Toast.LENGTH_SHORT).show();
                    UtilMethods.INSTANCE.KeyUpdate(FundFragment.this, UtilMethods.INSTANCE.getKeyId(FundFragment.this));
                } else if (validationForm() == 0) {
                    Confirm();
                }
            }
        });
    }

    private void Confirm() {
        // The values are read once, before the dialog, and captured as finals, so edits made while
        // the dialog is open do not change what Yes sends.
        final String mobile = ed_mobile.getText().toString().trim();
        final String amount = ed_amount.getText().toString().trim();
        // Utility only when its radio is checked; any other state, including neither checked,
        // sends prepaid.
        final String fundType = radio_utility.isChecked() ? "utility" : "prepaid";
        new AlertDialog.Builder(this)
                .setTitle("Fund Transfer")
                .setMessage("Mobile No: " + mobile + ", Amount: " + amount + ", Wallet: " + fundType)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The network is checked when Yes is pressed, not at the button tap, so
                        // the check reflects the moment the request is sent.
                        if (UtilMethods.INSTANCE.isNetworkAvialable(FundFragment.this)) {
                            loader.show();
                            loader.setCancelable(false);
                            loader.setCanceledOnTouchOutside(false);
                            UtilMethods.INSTANCE.FundTransfer(FundFragment.this, mobile, amount, fundType, loader);
                        } else {
                            UtilMethods.INSTANCE.NetworkError(FundFragment.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
                        }
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /** Returns 1 and marks the first empty field, otherwise 0. */
    private int validationForm() {
        // Fields are checked in order and the method returns at the first blank one; with both
        // blank, only ed_mobile gets the error until it is filled.
        if (ed_mobile.getText().toString().trim().isEmpty()) {
            ed_mobile.setError("Enter Mobile Number");
            ed_mobile.requestFocus();
            return 1;
        }
        if (ed_amount.getText().toString().trim().isEmpty()) {
            ed_amount.setError("Enter Amount");
            ed_amount.requestFocus();
            return 1;
        }
        return 0;
    }

    /** Shows both wallets from the balance cached under balancePref. */
    private void SetBalance() {
        // The null default means no cached balance; Gson returns null for null input, and the
        // label then keeps whatever text it had.
        String text = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.balancePref, null);
        BalanceCheckResponse balance = new Gson().fromJson(text, BalanceCheckResponse.class);
        if (balance != null) {
            // For example, wallets 150.00 and 20 give "Prepaid : Rs. 150.00   Utility : Rs. 20".
            tv_balance.setText("Prepaid : Rs. " + balance.getPrepaidWallet() + "   Utility : Rs. " + balance.getUtilityWallet());
        }
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Only balanceUpdate triggers a reload, and any other message text is ignored; the balance
        // is reread from preferences rather than taken from the message.
        if (message.getMessage().equalsIgnoreCase("balanceUpdate")) {
            SetBalance();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration happens in onStart and is undone only in onDestroy, so balance updates
            // are also handled while the activity is stopped.
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onStart registration; otherwise the bus would keep a reference to this
        // destroyed activity.
        GlobalBus.getBus().unregister(this);
    }
}
