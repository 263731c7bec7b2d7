package com.melvevia.loginimwalletWl.Recharge.dto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Recharge.ui.MobileRecharge;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.dto.Operator;

import java.util.ArrayList;

/**
 * The operators of OperatorFragment's sheet. A tap hands the operator to MobileRecharge, so the
 * context must be that screen.
 */
public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.MyViewHolder> {

    private ArrayList<Operator> operatorList;
    private Context mContext;

    public OperatorAdapter(ArrayList<Operator> operatorList, Context mContext) {
        this.operatorList = operatorList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_list_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Operator operator = operatorList.get(position);
        holder.name.setText(operator.getOPNAME());
        Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl + operator.getOPIMG()).error(R.drawable.ic_operator_default_icon)
                .into(holder.opImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MobileRecharge) mContext).ItemClick(operator.getOPNAME(), operator.getOPID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return operatorList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView opImage;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            opImage = (ImageView) view.findViewById(R.id.opImage);
        }
    }
}
