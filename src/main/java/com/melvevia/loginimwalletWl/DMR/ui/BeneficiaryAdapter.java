/*
 * Each bind fills one row from a LIMIT entry and gives it two actions. Transfer copies the
 * beneficiary's fields and the provider tag into extras for MoneyTransfer. Delete opens a
 * confirmation dialog whose OK button starts DeleteBeneficiary with a fresh loader. The provider
 * tag given at construction decides whether delete is offered, and it is passed on with every
 * transfer.
 */
package com.melvevia.loginimwalletWl.DMR.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMR.dto.LIMIT;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

/**
 * Beneficiary rows: name, account, bank and IFSC. Transfer opens MoneyTransfer; the "paytm" rows
 * can also be deleted after a confirmation.
 */
public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.MyViewHolder> {
    private ArrayList<LIMIT> beneList;
    private Context mContext;
    private String from;

    public BeneficiaryAdapter(ArrayList<LIMIT> beneList, Context context, String from) {
        this.beneList = beneList;
        this.mContext = context;
        this.from = from;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_list_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so that both listeners capture this row's entry; both are set again on each bind,
        // so a recycled holder acts on its new entry.
        final LIMIT beneficiary = beneList.get(position);
        // The empty-string prefix makes a null field show as the text "null".
        holder.beneName.setText("" + beneficiary.getBeneficiaryName());
        holder.beneAccountNumber.setText("" + beneficiary.getAccountNumber());
        holder.beneBank.setText("" + beneficiary.getBankName());
        holder.beneIFSC.setText("" + beneficiary.getIFSC());
        // the bank provider has no delete endpoint
        holder.deleteLayout.setVisibility("paytm".equals(from) ? View.VISIBLE : View.GONE);
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MoneyTransfer.class);
                // These keys must match the ones MoneyTransfer reads: from, name, bankAccount,
                // bank, bene_id, ifsc.
                intent.putExtra("from", from);
                intent.putExtra("name", beneficiary.getBeneficiaryName());
                intent.putExtra("bankAccount", beneficiary.getAccountNumber());
                intent.putExtra("bank", beneficiary.getBankName());
                // bene_id carries the beneficiary code, not the account number.
                intent.putExtra("bene_id", beneficiary.getBeneficiaryCode());
                intent.putExtra("ifsc", beneficiary.getIFSC());
                mContext.startActivity(intent);
            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmationDialog(beneficiary);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beneList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView beneName, beneAccountNumber, beneBank, beneIFSC;
        public RelativeLayout transferLayout, deleteLayout;

        public MyViewHolder(View view) {
            super(view);
            beneName = view.findViewById(R.id.beneName);
            beneAccountNumber = view.findViewById(R.id.beneAccountNumber);
            beneBank = view.findViewById(R.id.beneBank);
            beneIFSC = view.findViewById(R.id.beneIFSC);
            // GONE takes beneNum out of the layout, while INVISIBLE hides accVerifyBene but keeps
            // its space.
            view.findViewById(R.id.beneNum).setVisibility(View.GONE);
            view.findViewById(R.id.accVerifyBene).setVisibility(View.INVISIBLE);
            transferLayout = view.findViewById(R.id.transferLayout);
            deleteLayout = view.findViewById(R.id.deleteLayout);
        }
    }

    /** Shows the name and account; the delete button asks the server, which closes the dialog. */
    public void confirmationDialog(final LIMIT beneficiary) {
        // Inflated with no parent; the dialog becomes its parent through setContentView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.confirm_dialog, null);
        ((TextView) view.findViewById(R.id.name)).setText("" + beneficiary.getBeneficiaryName());
        ((TextView) view.findViewById(R.id.number)).setText("" + beneficiary.getAccountNumber());
        AppCompatButton okButton = view.findViewById(R.id.okButton);
        AppCompatButton cancelButton = view.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(mContext);
        // Back and outside touches don't close it, so it closes only through Cancel or through
        // DeleteBeneficiary, which receives it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                    // A new loader is made for each OK tap; the account number, not the
                    // beneficiary code, names the entry to delete.
                    CustomLoader loader = new CustomLoader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.DeleteBeneficiary(mContext, beneficiary.getAccountNumber(), dialog, loader);
                } else {
                    // With no network the dialog stays open, so OK can be tapped again.
                    UtilMethods.INSTANCE.NetworkError(mContext, mContext.getResources().getString(R.string.network_error_title), mContext.getResources().getString(R.string.network_error_message));
                }
            }
        });
        dialog.show();
    }
}
