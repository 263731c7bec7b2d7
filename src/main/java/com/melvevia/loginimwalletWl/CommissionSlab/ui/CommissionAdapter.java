/*
 * Shows a list of commission slab rows in a RecyclerView, one inflated row per
 * CommissionSlabObject. The constructor keeps the caller's list as it is, while filter swaps in a
 * fresh copy of another list and redraws every row. Each row's holder looks up its four text views
 * once, and binding then writes the object's fields into them.
 */
package com.melvevia.loginimwalletWl.CommissionSlab.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvevia.loginimwalletWl.CommissionSlab.dto.CommissionSlabObject;
import com.melvevia.loginimwalletWl.R;

import java.util.ArrayList;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.MyViewHolder> {

    int resourceId = 0;
    private ArrayList<CommissionSlabObject> transactionsList;
    private Context mContext;

    public CommissionAdapter(ArrayList<CommissionSlabObject> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    /**
     * Copies the items into a new list, so later changes to the caller's list do not alter what is
     * shown. A null list throws in addAll.
     */
    public void filter(ArrayList<CommissionSlabObject> list) {
        transactionsList = new ArrayList<>();

        transactionsList.addAll(list);

        // Redraws every row, because the whole backing list has been replaced.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        // Passing parent lets the row's layout params apply, and false leaves attaching the row to
        // the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commision_adapter, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Appending "" makes a null field show as the text "null" instead of an empty row cell.
        CommissionSlabObject commissionSlabObject = transactionsList.get(position);
        holder.operator.setText(commissionSlabObject.getOperator() + "");
        holder.recCommission.setText(commissionSlabObject.getComm() + "");
        holder.amtType.setText(commissionSlabObject.getAmtType() + "");
        holder.commType.setText(commissionSlabObject.getCommType() + "");

    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is current, so a null list passed to the constructor
        // throws here.
        return transactionsList.size();
    }

    /**
     * Finds the four views once per row, so that binding does not search the view tree each time.
     * The casts need those ids to be AppCompatTextView in commision_adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public AppCompatTextView operator, recCommission, commType,amtType;


        public MyViewHolder(View view) {
            super(view);

            operator = (AppCompatTextView) view.findViewById(R.id.operator);
            recCommission = (AppCompatTextView) view.findViewById(R.id.recCommission);
            commType = (AppCompatTextView) view.findViewById(R.id.commType);
            amtType = (AppCompatTextView) view.findViewById(R.id.amtType);
        }
    }

}
