/*
 * Reads every beneficiary value from the launch extras, shows the name, the account, and the bank
 * with its IFSC, and on a transfer tap passes those extras straight to SendMoney with the typed
 * amount and the chosen channel. The extras keys are the ones BeneficiaryAdapter puts. A tap with
 * an empty amount only shows an error, and a tap with no network only shows the network dialog.
 */
package com.melvevia.loginimwalletWl.DMR.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

/**
 * Sends money from the logged-in sender to the beneficiary in the extras, for both providers
 * ("from"): amount and channel; the registration key goes with the request.
 */
public class MoneyTransfer extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView beneName, beneAccount, beneBank;
    EditText amount;
    RadioButton imps;
    Button transfer;
    CustomLoader loader;
    Bundle bene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        GetId();
        transfer.setOnClickListener(this);
    }

    private void GetId() {
        // The extras are kept whole for the transfer tap; starting without extras makes the text
        // setup below throw.
        bene = getIntent().getExtras();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Money Transfer");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        beneName = findViewById(R.id.beneName);
        beneAccount = findViewById(R.id.beneAccount);
        beneBank = findViewById(R.id.beneBank);
        amount = findViewById(R.id.amount);
        imps = findViewById(R.id.imps);
        transfer = findViewById(R.id.transfer);
        beneName.setText("" + bene.getString("name"));
        beneAccount.setText("" + bene.getString("bankAccount"));
        // Bank "X Bank" with IFSC "X0001" shows as "X Bank (X0001)"; a missing value shows as
        // "null".
        beneBank.setText(bene.getString("bank") + " (" + bene.getString("ifsc") + ")");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onClick(View view) {
        // Only emptiness is checked, so any non-empty trimmed text goes to SendMoney as typed.
        if (amount.getText().toString().trim().isEmpty()) {
            amount.setError("Enter Amount");
            amount.requestFocus();
        } else if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            // Neither back nor an outside touch closes the loader, so the screen stays blocked
            // while the transfer request runs.
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The channel is "IMPS" when imps is checked and "NEFT" otherwise, including when no
            // button is checked.
            UtilMethods.INSTANCE.SendMoney(this, bene.getString("from"), bene.getString("bankAccount"), bene.getString("ifsc"), bene.getString("bank"),
                    bene.getString("bene_id"), bene.getString("name"), amount.getText().toString().trim(), imps.isChecked() ? "IMPS" : "NEFT", loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }
}
