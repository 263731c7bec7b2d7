/*
 * Shows offers and notifications in a bottom sheet. On view creation it reads a JSON string saved
 * in Preferences under the Notification key, parses it with Gson into a RechargeResponse, and
 * hands its notification list to LiNotificationAdapter in a vertical RecyclerView. The close row
 * dismisses the sheet. While alive the sheet is subscribed to the global bus, where a
 * "setNotification" message replaces the stored response string.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Recharge.dto.OfferDetail;
import com.melvevia.loginimwalletWl.Recharge.dto.RechargeResponse;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.FragmentActivityMessage;
import com.melvevia.loginimwalletWl.Util.GlobalBus;
import com.melvevia.loginimwalletWl.Util.Preferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiNotificationFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    RecyclerView recycler_view;
    View ListToolBar;
    TextView tvHeader;
    RelativeLayout rlCancel;
    CustomLoader loader;
    Preferences pref;
    LinearLayoutManager mLayoutManager;
    LiNotificationAdapter mAdapter;
    String response = "";
    ArrayList<OfferDetail> offerObjects = new ArrayList<>();
    RechargeResponse offers = new RechargeResponse();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opeartorlist, container, false);
        getIds(view);
        return view;
    }

    private void getIds(View view) {
        ListToolBar = view.findViewById(R.id.toolbar);
        ListToolBar.setVisibility(View.VISIBLE);
        rlCancel = (RelativeLayout) view.findViewById(R.id.rl_close);
        // recycler_view must be found before dataParse, which sets its layout manager and adapter.
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        tvHeader = (TextView) view.findViewById(R.id.tv_header_name);
        tvHeader.setText("Offers & Notifications");
        pref = new Preferences(getActivity());
        // Read once per view creation, so the list reflects the preference value at that moment.
        response = pref.get(ApplicationConstant.INSTANCE.Notification);
        Log.e("response_offer", response.toString());
        dataParse(response);
        setListners();
    }

    private void setListners() {
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == rlCancel) {
            this.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on start and unregistered in onDestroy, so messages still arrive while the
        // sheet is stopped; the guard checks the default EventBus.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        // Matches on getFrom ignoring case and keeps getMessage in response; rendering happens
        // only in dataParse.
        if (message.getFrom().equalsIgnoreCase("setNotification")) {
            response = message.getMessage();
        }
    }

    /**
     * Replaces offers and offerObjects, then builds a new adapter and a new linear layout manager
     * on each call, so calling it again rebinds the whole list.
     */
    public void dataParse(String resposnes){
        Gson gson = new Gson();
        offers = gson.fromJson(resposnes, RechargeResponse.class);
        offerObjects = offers.getNotification();
        mAdapter = new LiNotificationAdapter(offerObjects,getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(mAdapter);
    }
}
