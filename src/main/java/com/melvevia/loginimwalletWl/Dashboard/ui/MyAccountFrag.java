/*
 * onCreateView inflates the tab, gives the list a vertical LinearLayoutManager and, when online,
 * starts UtilMethods.CommissionSlab with a non-cancelable loader. The answer comes back on the
 * default EventBus as a FragmentActivityMessage. The handler parses its text with Gson into a
 * CommissionSlabResponse and sets a CommissionAdapter on the list.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CommissionSlab.dto.CommissionSlabResponse;
import com.melvevia.loginimwalletWl.CommissionSlab.ui.CommissionAdapter;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.FragmentActivityMessage;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * My account tab: the user's commission slab, listed when the "commissionSlab" message arrives.
 */
public class MyAccountFrag extends Fragment {

    RecyclerView recycler_view;
    CustomLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_account, container, false);
        recycler_view = (RecyclerView) root.findViewById(R.id.recycler_view);
        // The layout manager is set before any adapter, so the list can render as soon as the
        // answer sets one.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.CommissionSlab(getActivity(), loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("My Account");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only between onResume and onPause, so a commissionSlab message posted while
        // the fragment is not resumed does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage event) {
        // Only messages whose sender is commissionSlab, in any letter case, are handled.
        if (event.getFrom().equalsIgnoreCase("commissionSlab")) {
            CommissionSlabResponse response = new Gson().fromJson(event.getMessage(), CommissionSlabResponse.class);
            // Each matching message installs a new adapter, so the list shows only the latest
            // slab.
            recycler_view.setAdapter(new CommissionAdapter(response.getCommissionSlab(), getActivity()));
        }
    }
}
