/*
 * Shows payment requests as RecyclerView rows, filling each payment_adapter row from one
 * PaymentRequest item; the adapter renders the given list in order, without filtering or sorting.
 */
package com.melvevia.loginimwalletWl.Dashboard;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.dto.PaymentRequest;

import java.util.ArrayList;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.MyViewHolder> {

    /**
     * Looks up the seven text views once per inflated row, so each bind only sets their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView  status, amount,  transactionId,date,modetype,bank,requestedTo;


        public MyViewHolder(View view) {
            super(view);
            status = (AppCompatTextView) view.findViewById(R.id.status);
            amount = (AppCompatTextView) view.findViewById(R.id.amount);
            transactionId = (AppCompatTextView) view.findViewById(R.id.transactionId);
            date = (AppCompatTextView) view.findViewById(R.id.date);
            modetype = (AppCompatTextView) view.findViewById(R.id.modetype);
            requestedTo = (AppCompatTextView) view.findViewById(R.id.requestedTo);
            bank = (AppCompatTextView) view.findViewById(R.id.bank);
        }
    }


    private ArrayList<PaymentRequest> transactionsList;
    private Context mContext;

    /**
     * Stores the caller's list itself, so its size and contents decide what the list shows once
     * the adapter is notified.
     */
    public PaymentRequestAdapter(ArrayList<PaymentRequest> transactionsList,
                                  Context context) {
        this.transactionsList = transactionsList;
        this.mContext = context;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PaymentRequest operator = transactionsList.get(position);
        // Status, amount, date, transaction ID and bank get fixed label prefixes; string
        // concatenation shows a null value as the word null, so a null bank gives "Bank : null".
        holder.status.setText(" " + operator.getStatus());
        holder.amount.setText(" Rs. " + operator.getAmount());
        holder.date.setText("Entry Date : " + operator.getEntryDate());
        // The requested-to role and the transfer mode are set as they are, without a prefix.
        holder.requestedTo.setText(operator.getRequestedToRole());
        holder.transactionId.setText("TransactionId  : " + operator.getTransactionId());
        holder.bank.setText("Bank : " + operator.getBank());
        holder.modetype.setText( operator.getTransferMode());

    }

    @Override
    public int getItemCount() {
        // Relies on the list being non-null; its size is the row count.
        return transactionsList.size();
    }




}
