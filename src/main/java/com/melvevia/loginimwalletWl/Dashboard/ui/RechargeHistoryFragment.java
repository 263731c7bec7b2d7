/*
 * onCreateView inflates the shared report_list layout and, when online, hands its list and noData
 * views to UtilMethods.LastRechargeStatus together with a new non-cancelable loader. This fragment
 * sets no adapter and keeps no state of its own. Offline, only the network error is shown.
 * onActivityCreated sets the title through the host's support action bar, which requires an
 * AppCompatActivity host.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

/**
 * Dashboard tab listing the user's latest recharges, the same way as the recharge report.
 */
public class RechargeHistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.report_list, container, false);
        RecyclerView recycler_view = (RecyclerView) root.findViewById(R.id.recycler_view);
        TextView noData = (TextView) root.findViewById(R.id.noData);
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            // The loader is a local variable, and this fragment keeps no reference to it once the
            // call is made.
            CustomLoader loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The second argument is passed as an empty string, followed by the list, the noData
            // view and the loader.
            UtilMethods.INSTANCE.LastRechargeStatus(getActivity(), "", recycler_view, noData, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Recharge History");
        super.onActivityCreated(savedInstanceState);
    }
}
