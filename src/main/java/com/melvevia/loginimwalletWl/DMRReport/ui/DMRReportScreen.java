/*
 * onCreate sets the toolbar with a back arrow and parses the "response" extra with Gson into a
 * DMRReportResponse. It then either fills the RecyclerView with a DMRReportAdapter over the
 * transactions or shows the noData text when the list is empty.
 */
package com.melvevia.loginimwalletWl.DMRReport.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.DMRReport.dto.DMRReportResponse;
import com.melvevia.loginimwalletWl.R;

/**
 * Lists the money transfers of the DMRTransaction answer given in the "response" extra.
 */
public class DMRReportScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmr_report);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("DMR Report");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        TextView noData = (TextView) findViewById(R.id.noData);

        // Gson returns null for a null extra, and the list getter is null when the JSON has no
        // list, so the extra must carry that list; an empty list gives size 0 and shows noData.
        DMRReportResponse response = new Gson().fromJson(getIntent().getStringExtra("response"), DMRReportResponse.class);
        if (response.getDMRTransactions().size() > 0) {
            // The layout manager is attached only when there are rows to show.
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(new DMRReportAdapter(response.getDMRTransactions(), this));
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }
}
