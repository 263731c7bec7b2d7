/*
 * Binds one PlanDetail per row and wires each row's tap straight to the hosting BrowsePlanScreen,
 * so the adapter works only when given that activity as its context.
 */
package com.melvevia.loginimwalletWl.BrowsePlan.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.BrowsePlan.dto.PlanDetail;
import com.melvevia.loginimwalletWl.R;

import java.util.ArrayList;

/** The plans of BrowsePlanScreen: amount, validity and description. A tap picks the amount. */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.MyViewHolder> {

    private ArrayList<PlanDetail> planList;
    private Context mContext;

    public PlanAdapter(ArrayList<PlanDetail> planList, Context mContext) {
        this.planList = planList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plan_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener can capture this row's plan; each bind sets a new
        // listener, so a recycled holder always acts on its current plan.
        final PlanDetail plan = planList.get(position);
        // The amount is shown as given, with a prefix: "149" becomes "Rs. 149", and a null amount
        // shows as "Rs. null".
        holder.amount.setText("Rs. " + plan.getRechargeAmount());
        holder.validity.setText("Validity: " + plan.getRechargeValidity());
        holder.details.setText(plan.getDetails());
        // The cast inside throws a ClassCastException on tap if the adapter was built with any
        // context other than BrowsePlanScreen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BrowsePlanScreen) mContext).ItemClick(plan.getRechargeAmount());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed in is null.
        return planList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView amount, validity, details;

        public MyViewHolder(View view) {
            super(view);
            amount = (TextView) view.findViewById(R.id.amount);
            validity = (TextView) view.findViewById(R.id.validity);
            details = (TextView) view.findViewById(R.id.details);
        }
    }
}
