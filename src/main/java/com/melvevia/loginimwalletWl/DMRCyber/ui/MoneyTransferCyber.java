/*
 * onCreate copies the five beneficiary extras into fields, binds the views in GetId and shows the
 * beneficiary details. A tap on transfer checks the amount and the network, then hands every value
 * to UtilMethods.CyberDMRSendMoney together with the loader. The sender number comes from
 * UtilMethods, not from the extras, and the mode is chosen from the imps radio button.
 */
package com.melvevia.loginimwalletWl.DMRCyber.ui;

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
 * Sends money from the logged-in sender to the beneficiary named by the extras (name,
 * bankAccount, bank, bene_id, ifsc). The result dialog's OK posts "transferDoneDialog" and closes
 * this screen.
 */
public class MoneyTransferCyber extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView beneName, beneAccount, beneBank, beneIfsc;
    EditText amount;
    RadioButton imps;
    Button transfer;
    String name, bankAccount, bank, beneId, ifsc;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_cyber);

        // The caller must attach these extras: getExtras() returns null when there are none, and a
        // missing key only yields null.
        Bundle extras = getIntent().getExtras();
        name = extras.getString("name");
        bankAccount = extras.getString("bankAccount");
        bank = extras.getString("bank");
        beneId = extras.getString("bene_id");
        ifsc = extras.getString("ifsc");

        // GetId must run before the setText calls below, because it assigns the view fields they
        // use.
        GetId();
        // Concatenating with "" makes a missing extra show as the text null rather than an empty
        // view.
        beneName.setText("" + name);
        beneAccount.setText("" + bankAccount);
        beneBank.setText("" + bank);
        beneIfsc.setText("" + ifsc);
        transfer.setOnClickListener(this);
    }

    private void GetId() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Money Transfer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        beneName = (TextView) findViewById(R.id.beneName);
        beneAccount = (TextView) findViewById(R.id.beneAccountNumber);
        beneBank = (TextView) findViewById(R.id.beneBank);
        beneIfsc = (TextView) findViewById(R.id.beneIFSC);
        amount = (EditText) findViewById(R.id.amount);
        imps = (RadioButton) findViewById(R.id.imps);
        transfer = (Button) findViewById(R.id.transfer);
        // Built once here and reused for every transfer tap.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onClick(View view) {
        if (view == transfer) {
            // Only a blank amount is rejected; for example "  " trims to empty and gets the error,
            // while "12.5" is sent as the string it is.
            if (amount.getText().toString().trim().isEmpty()) {
                amount.setError("Enter Amount");
                amount.requestFocus();
                return;
            }
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                // The loader is shown and made non-cancelable before the request starts, and is
                // passed into the call below.
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The mode argument is IMPS when the imps radio is checked and NEFT in every other
                // case.
                UtilMethods.INSTANCE.CyberDMRSendMoney(this, UtilMethods.INSTANCE.getSenderNumber(this), bankAccount,
                        amount.getText().toString().trim(), beneId, imps.isChecked() ? "IMPS" : "NEFT", ifsc, bank, loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title),
                        getResources().getString(R.string.network_error_message));
            }
        }
    }
}
