/*
 * Binds a list of Operator items to RecyclerView rows. Each row shows the operator name and an
 * image that Glide loads from the server base URL joined to the operator's image path, with a
 * default icon if loading fails. filter replaces the whole list with a copy and redraws every row.
 * A tap goes through ItemClick, which casts the stored context to the screen it reports to.
 * OperatorAdapter overrides ItemClick, so each adapter must be built with its matching Activity as
 * context.
 */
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
import com.melvevia.loginimwalletWl.Recharge.ui.OperatorListScreen;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.dto.Operator;

import java.util.ArrayList;

/**
 * The operators of one bill category in OperatorListScreen, with their image from the server. A
 * tap hands the operator and its parameter labels to that screen.
 */
public class ListScreenAdapter extends RecyclerView.Adapter<ListScreenAdapter.MyViewHolder> {

    /**
     * Rows come from this list, which is the caller's own list until filter swaps in a copy.
     */
    private ArrayList<Operator> operatorList;
    /**
     * Glide uses it, and ItemClick casts it, so it must be the hosting Activity.
     */
    Context mContext;

    public ListScreenAdapter(ArrayList<Operator> operatorList, Context mContext) {
        this.operatorList = operatorList;
        this.mContext = mContext;
    }

    /** Shows the given operators instead, e.g. the search result. */
    public void filter(ArrayList<Operator> list) {
        // A fresh copy means later changes to the argument don't reach the rows.
        operatorList = new ArrayList<>();
        operatorList.addAll(list);
        notifyDataSetChanged();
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
        // The listener is set on every bind because a recycled holder still has the listener of
        // the row it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemClick(operator);
            }
        });
    }

    void ItemClick(Operator operator) {
        ((OperatorListScreen) mContext).ItemClick(operator.getOPNAME(), operator.getOPID(), operator.getOPIMG(),
                operator.getParam1(), operator.getParam2(), operator.getParam3(), operator.getParam4());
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
