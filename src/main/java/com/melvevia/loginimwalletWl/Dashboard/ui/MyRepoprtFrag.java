/*
 * onCreateView binds two tappable rows and routes both to onClick. The recharge row starts
 * RechargeReport directly with response "specific" and an empty from. When online, the DMR row
 * starts UtilMethods.DMRTransaction with three empty strings and a non-cancelable loader, and this
 * fragment does nothing further with its result.
 */
package com.melvevia.loginimwalletWl.Dashboard.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.RechargeReport.ui.RechargeReport;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

/**
 * Report tab: opens the recharge report or the DMR report.
 */
public class MyRepoprtFrag extends Fragment implements View.OnClickListener {

    LinearLayout rechargeReport, dmrReport;
    CustomLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_report, container, false);
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        rechargeReport = (LinearLayout) root.findViewById(R.id.rechargeReport);
        dmrReport = (LinearLayout) root.findViewById(R.id.dmrReport);
        rechargeReport.setOnClickListener(this);
        dmrReport.setOnClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Reports");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // The two checks are separate ifs, but a view can match only one row, so one action runs
        // per tap.
        if (view == rechargeReport) {
            Intent intent = new Intent(getActivity(), RechargeReport.class);
            intent.putExtra("response", "specific");
            intent.putExtra("from", "");
            startActivity(intent);
        }
        if (view == dmrReport) {
            // Only this row checks the network, since only it makes a request from here; its three
            // string arguments are all passed empty.
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.DMRTransaction(getActivity(), "", "", "", loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
    }
}
