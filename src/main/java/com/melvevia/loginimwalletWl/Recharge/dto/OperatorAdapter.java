package com.melvevia.loginimwalletWl.Recharge.dto;

import android.content.Context;

import com.melvevia.loginimwalletWl.Recharge.ui.MobileRecharge;
import com.melvevia.loginimwalletWl.Util.dto.Operator;

import java.util.ArrayList;

/**
 * The operators of OperatorFragment's sheet, shown as in the list screen. A tap hands the operator
 * to MobileRecharge, so the context must be that screen.
 */
public class OperatorAdapter extends ListScreenAdapter {

    public OperatorAdapter(ArrayList<Operator> operatorList, Context mContext) {
        super(operatorList, mContext);
    }

    @Override
    void ItemClick(Operator operator) {
        ((MobileRecharge) mContext).ItemClick(operator.getOPNAME(), operator.getOPID());
    }
}
