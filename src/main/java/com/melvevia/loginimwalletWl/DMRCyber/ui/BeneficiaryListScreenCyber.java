/*
 * Shows the stored beneficiary list for the current sender and handles the follow-up steps posted
 * on the global event bus. The list is read from shared preferences as JSON and parsed into a
 * TABLECyber. Its LIMIT entries go to a BeneficiaryAdapterCyber, and when the list is null or
 * empty the noData view is shown instead. Bus messages rebuild the list after an update, refresh
 * the sender and close the screen after a transfer, or open an OTP dialog that confirms a
 * beneficiary delete. The subscriber is registered in onStart and unregistered in onDestroy.
 */
package com.melvevia.loginimwalletWl.DMRCyber.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMRCyber.dto.LIMIT;
import com.melvevia.loginimwalletWl.DMRCyber.dto.TABLECyber;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BeneficiaryListScreenCyber extends AppCompatActivity {
    RecyclerView recycler_view;
    BeneficiaryAdapterCyber mAdapter;
    /**
     * Starts as an empty list. Each successful parse replaces it with whatever getLIMIT returns,
     * which is why callers check for both null and size.
     */
    ArrayList<LIMIT> beneList=new ArrayList<>();
    TextView noData;
    TABLECyber beneResponseObject;
    private TextView tvView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list_screen);
        GetId();

        // The list is loaded from preferences synchronously, so beneList is ready for the size
        // check right below. GetId must run first so that noData and recycler_view exist.
        getBeneficiaryList("");
        if (beneList != null && beneList.size() > 0) {
            noData.setVisibility(View.GONE);
            mAdapter = new BeneficiaryAdapterCyber(beneList, BeneficiaryListScreenCyber.this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        } else {
            noData.setVisibility(View.VISIBLE);
        }

    }

    private void GetId() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Beneficiary List");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        noData = (TextView) findViewById(R.id.noData);
    }

    public void getBeneficiaryList(String from) {
        // A missing key yields the empty-string default. Gson returns null for empty input, so
        // beneResponseObject becomes null and beneList keeps its previous value.
        String beneResponse = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString
                (ApplicationConstant.INSTANCE.beneficiaryListPref, "");
        Log.e("GetBeneficiary", "GetBeneficiaryrespons : " + beneResponse);
        if (beneResponse != null) {
            try {
                Gson gson = new Gson();
                beneResponseObject = gson.fromJson(beneResponse, TABLECyber.class);
                Log.e("GetBeneficiary", "beneResponse : " + beneResponseObject);
                if (beneResponseObject != null)
                    beneList = beneResponseObject.getLIMIT();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        // The first two branches test the message text and the last two test the sender tag, tried
        // in this order. A message of beneUpdate is therefore handled as an update whatever its
        // tag.
        if (activityActivityMessage.getMessage().equalsIgnoreCase("beneUpdate")) {
            if (mAdapter != null) {
                // The current adapter, if one was set, is told deleteDone before the list is
                // reloaded and a new adapter replaces it.
                mAdapter.deleteDone();
            }
            getBeneficiaryList("update");

            // Same build as in onCreate: a new adapter and layout manager are created each time
            // rather than refreshing the old adapter.
            if (beneList != null && beneList.size() > 0) {
                noData.setVisibility(View.GONE);
                mAdapter = new BeneficiaryAdapterCyber(beneList, BeneficiaryListScreenCyber.this);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recycler_view.setLayoutManager(mLayoutManager);
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                recycler_view.setAdapter(mAdapter);
            } else {
                noData.setVisibility(View.VISIBLE);
            }

        } else if (activityActivityMessage.getMessage().equalsIgnoreCase("transferDoneDialog")) {
            // A null default is used here, so with no stored number GetSenderCyber receives null.
            String senderPhone = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString
                    (ApplicationConstant.INSTANCE.senderNumberPref, null);

            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                // No loader is passed. The screen finishes right after the request is started or
                // the network error dialog is shown.
                UtilMethods.INSTANCE.GetSenderCyber(this, senderPhone, null);
            } else
                UtilMethods.INSTANCE.dialogOk(BeneficiaryListScreenCyber.this,
                        getResources().getString(R.string.network_error_title),
                        getResources().getString(R.string.network_error_message), 2);

            finish();

        }
        else if (activityActivityMessage.getFrom().equalsIgnoreCase("beneVerifyDeleted")) {

            Log.e("DeleteBeneficiary", "DeleteBeneficiaryDeleteBeneficiary");
            // The message must hold at least four comma-separated fields in the order remitter id,
            // beneficiary id, account number, IFSC. For example, R1,B7,12345,ABC0 opens the OTP
            // dialog for beneficiary B7. Fewer fields throw ArrayIndexOutOfBoundsException.
            String[] values = (activityActivityMessage.getMessage().split(","));
            otpVerificationdelete(values[0], values[1], values[2],values[3]);
        }
        else if (activityActivityMessage.getFrom().equalsIgnoreCase("cyberbeneDeleted")) {
            onBackPressed();
        }
    }

    /**
     * Builds a dialog that back presses and outside taps cannot close. Cancel dismisses it, and OK
     * passes it on to the delete request.
     */
    public void otpVerificationdelete(final String remitterId, final String beneid, final String AccountNO
    ,final String ifsccode) {
        LayoutInflater myInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = myInflater.inflate(R.layout.otp_layout, null);

        final TextInputLayout otpTextLayout = (TextInputLayout) dialogLayout.findViewById(R.id.otpTextLayout);
        final EditText otp = (EditText) dialogLayout.findViewById(R.id.otp);
        AppCompatButton okButton = (AppCompatButton) dialogLayout.findViewById(R.id.okButton);
        AppCompatButton cancel = (AppCompatButton) dialogLayout.findViewById(R.id.cancelButton);

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(dialogLayout);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final CustomLoader loader = new CustomLoader(this);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (UtilMethods.INSTANCE.isNetworkAvialable(BeneficiaryListScreenCyber.this)) {
                    // An empty OTP keeps the dialog open with an error on the field instead of
                    // sending a request.
                    if (otp.getText() != null && otp.getText().length() > 0) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);

                        // Removes every occurrence of the literal text U+25E6 from the beneficiary
                        // id before it is sent.
                        String beneid_edited = beneid.replace("U+25E6","");
                        // The loader and dialog are handed to the request along with the trimmed
                        // OTP and the four delete values.
                        UtilMethods.INSTANCE.CyberDMRVerifyRDeleteBeneficiary(BeneficiaryListScreenCyber.this, otp.getText().toString().trim(), beneid_edited, remitterId,AccountNO,ifsccode, loader, dialog);

                    } else {
                        otp.setError("Please enter a valid OTP !!");
                        otp.requestFocus();
                    }
                } else {
                    UtilMethods.INSTANCE.dialogOk(BeneficiaryListScreenCyber.this,
                            getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
                }

            }
        });
        dialog.show();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration happens in onStart but unregistration only in onDestroy, so the
            // subscriber stays registered while the activity is stopped.
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

}
