/*
 * Reads the stored beneficiary JSON on create and again on each "beneDeleted" bus message, parses
 * it into TABLE, and shows either its LIMIT list or a no-data text. The from extra only passes on
 * to the adapter, which uses it for the row actions. The screen listens on the bus from onStart
 * until onDestroy.
 */
package com.melvevia.loginimwalletWl.DMR.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.DMR.dto.TABLE;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The beneficiaries of the logged-in sender, as stored by GetBeneficiary / BankopenGetBeneficiary,
 * for both providers: "from" ("paytm" or "bank") names the one.
 */
public class BeneficiaryListScreen extends AppCompatActivity {
    RecyclerView recycler_view;
    TextView noData;
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list_screen);
        GetId();
        setList();
    }

    private void GetId() {
        // getExtras() throws if the screen starts without extras; from must be read here, before
        // setList builds the adapter with it.
        from = getIntent().getExtras().getString("from");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Beneficiary List");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recycler_view = findViewById(R.id.recycler_view);
        // The layout manager is set once; setList only swaps adapters.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        noData = findViewById(R.id.noData);
    }

    public void setList() {
        // When nothing is stored the default string goes to Gson, and the null check below covers
        // a parse that yields no object.
        String stored = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.beneficiaryListPref, "");
        TABLE table = new Gson().fromJson(stored, TABLE.class);
        // All three checks matter: no parsed object, no LIMIT list, or an empty one each lead to
        // the no-data text.
        if (table != null && table.getLIMIT() != null && table.getLIMIT().size() > 0) {
            noData.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            // A new adapter each time, so after a delete the rows come from the freshly stored
            // JSON.
            recycler_view.setAdapter(new BeneficiaryAdapter(table.getLIMIT(), this, from));
        } else {
            noData.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    /** DeleteBeneficiary has stored the new list. */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        // Only "beneDeleted", compared without case, reloads the list; other tags are ignored.
        if (activityActivityMessage.getFrom().equalsIgnoreCase("beneDeleted")) {
            setList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart repeats whenever the screen returns into view; this skips registering when
        // EventBus.getDefault() already holds the screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }
}
