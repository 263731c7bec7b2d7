/*
 * Bottom sheet that lists the operators a user can pick for a recharge. It reads the stored
 * operator list JSON and takes the prepaid or the postpaid list according to
 * MobileRecharge.mobileFrom, then shows it in a RecyclerView through OperatorAdapter. It closes on
 * its close control or on a "setValue" FragmentActivityMessage, which also resets mobileFrom to
 * "prepaid". It listens on the default EventBus only while resumed.
 */
package com.melvevia.loginimwalletWl.Recharge.ui;

import android.content.Context;
import android.content.SharedPreferences;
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

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Recharge.dto.OperatorAdapter;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.FragmentActivityMessage;
import com.melvevia.loginimwalletWl.Util.dto.Operator;
import com.melvevia.loginimwalletWl.Util.dto.OperatorList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OperatorFragment  extends BottomSheetDialogFragment implements View.OnClickListener {

    RelativeLayout rlCancel;
    RecyclerView recycler_view;
    OperatorAdapter mAdapter;
    /**
     * Starts empty and stays so when no list is stored or mobileFrom matches neither type.
     */
    ArrayList<Operator> operator = new ArrayList<>();
    OperatorList operatorList = new OperatorList();
    String type = "",from = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opeartorlist, container, false);
        getIds(view);
        return view;
    }

    private void getIds(View view) {
        rlCancel = (RelativeLayout) view.findViewById(R.id.rl_close);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The static values are read once, when the view is created, so changing the radio buttons
        // while the sheet is open does not change its list.
        type = MobileRecharge.mobileType;
        from = MobileRecharge.mobileFrom;

        Log.e("From"," "+from);

        getOperatorList();

        // With an empty list no adapter is attached, and the sheet opens with no rows.
        if(operator != null && operator.size() > 0) {
            mAdapter = new OperatorAdapter(operator,getActivity());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        }
        setListners();
    }

    private void setListners() {
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == rlCancel){
            dismiss();
        }
    }

    /**
     * from must already be set (getIds sets it first). Values other than "prepaid" and "postpaid",
     * or no stored operator list yet, keep the empty initial list.
     */
    public void getOperatorList() {
        SharedPreferences pref = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String operatorListStr = pref.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
        Gson gson = new Gson();
        operatorList = gson.fromJson(operatorListStr, OperatorList.class);

        if (operatorList == null) {
            return;
        }
        if(from.equalsIgnoreCase("prepaid")){
            operator = operatorList.getPrepaidOperator();
        }else if(from.equalsIgnoreCase("postpaid")){
            operator = operatorList.getPostpaidOperator();
        }
    }
    /**
     * Unregistering here pairs with registering in onResume, so a paused sheet gets no messages.
     */
    @Override
    public  void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public  void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        if (message.getFrom().equalsIgnoreCase("setValue")) {
            // Resets mobileFrom to "prepaid" even if postpaid is selected on the screen before the
            // sheet dismisses itself.
            MobileRecharge.mobileFrom = "prepaid";
            dismiss();
        }
    }
}
