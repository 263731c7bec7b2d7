/*
 * Bottom sheet of telecom circles. Its list shows the circle_names array, and a tapped position
 * maps to the same index of circle_ids, so both arrays must keep the same order and length. A tap
 * reports to the hosting MobileRecharge, reached through getActivity, so the sheet must be shown
 * from that screen. It listens on the default EventBus only between onResume and onPause, and
 * closes itself on a "setValue" message.
 */
package com.melvevia.loginimwalletWl.Recharge.ui;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.FragmentActivityMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bottom sheet listing the telecom circles (the circle_names and circle_ids resources). A tap
 * hands the circle and the operator chosen in MobileRecharge to that screen.
 */
public class CircleFragment extends BottomSheetDialogFragment {

    ListView circle_list;
    String[] circleNames, circleIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        getIds(view);
        return view;
    }

    private void getIds(View view) {
        circle_list = (ListView) view.findViewById(R.id.circle_list);
        circleNames = getResources().getStringArray(R.array.circle_names);
        circleIds = getResources().getStringArray(R.array.circle_ids);
        circle_list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_item, circleNames));
        circle_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobileRecharge mobileRecharge = (MobileRecharge) getActivity();
                // The operator id is read from the activity at tap time and sent as text.
                mobileRecharge.CircleClick(circleNames[position], circleIds[position], String.valueOf(mobileRecharge.operatorSelectedId));
            }
        });
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with registering in onResume, because EventBus throws when one
        // object registers twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        // "setValue" follows the circle pick: the sheet closes.
        if (message.getFrom().equalsIgnoreCase("setValue")) {
            dismiss();
        }
    }
}
