/*
 * Shows the cyber bank list from shared preferences and returns the tapped bank to its caller.
 * onCreate first finds the views and wires the tap handler. It then either parses a stored list at
 * once, or registers a one-shot preference listener and asks the server. Once the server's reply
 * is written under bankListCyberPref, that listener calls getBankList. getBankList fills both the
 * banks field and the adapter from the same parsed list, so a tapped row position indexes banks
 * directly.
 */
package com.melvevia.loginimwalletWl.Util.dto;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

/**
 * Bank picker of the cyber provider: lists the bank list stored under bankListCyberPref and
 * returns the picked bank with result code 4. With no stored list it asks the server first and
 * shows the list once it is stored.
 */
public class BankListScreenCyber extends AppCompatActivity {

    ListView bankList;
    /**
     * Replaced wholesale by getBankList. Its order must stay identical to the adapter's name list,
     * because the click handler looks banks up by row position.
     */
    ArrayList<BankListObject> banks = new ArrayList<>();
    SharedPreferences sharedPreferences;
    // Held in a field: SharedPreferences keeps its listeners only weakly.
    SharedPreferences.OnSharedPreferenceChangeListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list_cyber);
        // GetId must run before SetListener, which attaches the tap handler to the bankList view
        // that GetId finds; reversed, bankList would still be null.
        GetId();
        SetListener();

        // Assigned before any getBankList call, since that method reads from this field.
        sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        // The null default separates "never stored" from any stored string, so only a missing list
        // triggers the server request.
        if (sharedPreferences.getString(ApplicationConstant.INSTANCE.bankListCyberPref, null) != null) {
            getBankList();
        } else {
            listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                    // Calling equals on the constant keeps a null key from throwing, and changes
                    // to any other key are ignored.
                    if (ApplicationConstant.INSTANCE.bankListCyberPref.equals(key)) {
                        // Unregistering first makes the listener one-shot, so a later rewrite of
                        // the same key does not rebuild the list again.
                        preferences.unregisterOnSharedPreferenceChangeListener(listener);
                        getBankList();
                    }
                }
            };
            // Registered before the request is sent, so a reply that arrives quickly is still
            // seen.
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
            // When offline, only the error is shown; the listener stays registered and the list
            // stays empty until the key is written.
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                UtilMethods.INSTANCE.BankListCyber(this);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title),
                        getResources().getString(R.string.network_error_message));
            }
        }
    }

    private void GetId() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Select Bank");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bankList = (ListView) findViewById(R.id.bankList);
    }

    private void SetListener() {
        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes banks directly, because getBankList builds the names in the
                // same order as banks.
                BankListObject bank = banks.get(position);
                Intent intent = new Intent();
                intent.putExtra("bankId", bank.getBankId());
                intent.putExtra("bankName", bank.getBankName());
                intent.putExtra("accVerification", bank.getAccVerification());
                intent.putExtra("shortCode", bank.getShortCode());
                intent.putExtra("fullIfsc", bank.getFullIfsc());
                // AddBeneficiaryCyber reads the pick only with result code 4.
                setResult(4, intent);
                finish();
            }
        });
    }

    public void getBankList() {
        String response = sharedPreferences.getString(ApplicationConstant.INSTANCE.bankListCyberPref, "");
        // Gson maps JSON keys onto BankListResponse and BankListObject by their exact field names.
        banks = new Gson().fromJson(response, BankListResponse.class).getBankList();
        ArrayList<String> names = new ArrayList<>();
        for (BankListObject bank : banks) {
            names.add(bank.getBankName());
        }
        // Setting a new adapter replaces any earlier one, so repeated calls do not pile up rows.
        bankList.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, names));
    }
}
