/*
 * Activity that shows the recharge list in a RecyclerView, filled by
 * UtilMethods.LastRechargeStatus, which also toggles the noData text and closes the loader.
 * onCreate loads every recharge once. The search row, when shown, reloads the list with the typed
 * number as a filter. Each load checks connectivity first and, when offline, shows a network error
 * dialog instead of sending.
 */
package com.melvevia.loginimwalletWl.RechargeReport.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

/**
 * Lists the user's recharges from LastRechargeStatus. Opened with "response" = "specific", it also
 * offers a search for one recharged number.
 */
public class RechargeReport extends AppCompatActivity {

    RecyclerView recycler_view;
    TextView noData;
    LinearLayout ll_search;
    EditText ed_number;
    Button bt_search;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report);
        GetId();
        SetListener();
        // Comparing from the literal keeps a missing extra (null) from throwing, and search then
        // stays hidden.
        if ("specific".equalsIgnoreCase(getIntent().getStringExtra("response"))) {
            ll_search.setVisibility(View.VISIBLE);
        }
        // An empty number asks for the list without a number filter.
        RechargeReportApi("");
    }

    private void GetId() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Recharge Report");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The loader is created once and reused for every load of this screen.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        noData = (TextView) findViewById(R.id.noData);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ed_number = (EditText) findViewById(R.id.ed_number);
        bt_search = (Button) findViewById(R.id.bt_search);
    }

    private void SetListener() {
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number lists every recharge again.
                RechargeReportApi(ed_number.getText().toString().trim());
            }
        });
    }

    private void RechargeReportApi(String number) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            // The user cannot cancel the loader; enqueue in UtilMethods dismisses it when the
            // reply or failure arrives.
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.LastRechargeStatus(this, number, recycler_view, noData, loader);
        } else {
            // Offline, the earlier list and the noData state stay as they were.
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
    }
}
