/*
 * Starts the plan request as soon as the screen is created, behind a loader that cannot be
 * dismissed and travels with the request. The plan list then comes in through ShowPlans, which
 * fills the recycler view, and a tapped plan comes back from PlanAdapter through ItemClick.
 */
package com.melvevia.loginimwalletWl.BrowsePlan.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melvevia.loginimwalletWl.BrowsePlan.dto.PlanDetail;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

/**
 * Lists the plans of the operator and circle references in the "OpRefOp" and "OpRefCircle"
 * extras. A tapped plan's amount goes to MobileRecharge as a "planSelected" message.
 */
public class BrowsePlanScreen extends AppCompatActivity {

    RecyclerView recycler_view;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        GetId();
    }

    private void GetId() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setTitle("Browse Plans");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Without a network no request is made, the list stays empty and only the error dialog
        // shows.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            // Neither back nor an outside touch closes the loader, so the screen is blocked while
            // the plans load.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // getExtras() is used directly: starting this screen without extras throws a
            // NullPointerException, while a missing key only sends null.
            UtilMethods.INSTANCE.RechargePlans(this, getIntent().getExtras().getString("OpRefOp"),
                    getIntent().getExtras().getString("OpRefCircle"), loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title),
                    getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Sets the layout manager and animator on each call and swaps in a new adapter, so a second
     * call redraws the view with the new list.
     */
    public void ShowPlans(ArrayList<PlanDetail> plans) {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(new PlanAdapter(plans, this));
    }

    /**
     * Posts the chosen amount tagged "planSelected", then closes, so the previous screen comes
     * back into view.
     */
    public void ItemClick(String amount) {
        GlobalBus.getBus().post(new ActivityActivityMessage("planSelected", amount));
        finish();
    }
}
