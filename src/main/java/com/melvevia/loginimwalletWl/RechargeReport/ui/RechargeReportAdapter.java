/*
 * Binds a list of RechargeStatus records to RecyclerView rows, one row per entry. Each bind fills
 * the text fields, loads the operator icon with Glide, maps the status string to an icon and
 * label, and sets the dispute button from the isDisputable code. Tapping the dispute button opens
 * a remark dialog. Confirming it while online shows a CustomLoader and hands the record ID, the
 * remark and that loader to UtilMethods.INSTANCE.Dispute. Holders are recycled, so state set on a
 * view in one bind stays there until a later bind sets it again.
 */
package com.melvevia.loginimwalletWl.RechargeReport.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.RechargeReport.dto.RechargeStatus;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

public class RechargeReportAdapter extends RecyclerView.Adapter<RechargeReportAdapter.MyViewHolder> {

    /**
     * Kept by reference from the constructor. Both getItemCount and onBindViewHolder read it, so
     * it must not shrink between the two unless the adapter is notified.
     */
    private ArrayList<RechargeStatus> transactionsList;
    private Context mContext;
    int resourceId = 0;

    /**
     * Replaced with a new loader on each confirmed dispute and passed to the Dispute call, so it
     * only holds the one created most recently, whichever row that came from.
     */
    CustomLoader loader;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView operatorImage;

        public ImageView statusImg;
        public AppCompatTextView txn, balance, opid, amount, date, message,status,disputeText;
        public AppCompatButton actionButton,disputeButton;
        public RelativeLayout disputeTextContainer;


        public MyViewHolder(View view) {
            super(view);


            txn = view.findViewById(R.id.txn);
            balance = view.findViewById(R.id.balance);
            opid = view.findViewById(R.id.opid);
            amount = view.findViewById(R.id.amount);
            date = view.findViewById(R.id.date);
            message = view.findViewById(R.id.message);
            status = view.findViewById(R.id.status);
            disputeText = view.findViewById(R.id.disputeText);
            statusImg = view.findViewById(R.id.statusImg);
            operatorImage = view.findViewById(R.id.operatorImage);
            actionButton = view.findViewById(R.id.actionButton);
            disputeButton = view.findViewById(R.id.disputeButton);
            disputeTextContainer = view.findViewById(R.id.disputeTextContainer);

        }
    }


    /**
     * The list is stored as given, not copied, so the caller's later edits show up here once the
     * adapter is told to refresh.
     */
    public RechargeReportAdapter(ArrayList<RechargeStatus> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves adding the view to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_report_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final RechargeStatus operator = transactionsList.get(position);
        // Concatenation turns whatever the getter returns into text; a null reference would show
        // as the word null.
        holder.txn.setText("" + operator.getTID());
        holder.opid.setText("" + operator.getOpID());
        holder.balance.setText("Rs.  " + operator.getBalanceAmt());
        holder.amount.setText(" Rs.  " + operator.getAmount());
        holder.date.setText(operator.getRDate());

        holder.message.setText("Recharge of " + operator.getOpName() + " ,No. " + operator.getRechargeNo());
        // The record's icon path is appended directly to the base URL; if loading fails, Glide
        // shows the default operator drawable instead.
        Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl+operator.getIcon()).error(R.drawable.ic_operator_default_icon)
                .into(holder.operatorImage);
        String status = "";

        // Matching ignores case, so for example request sent falls into the pending branch and
        // shows Pending. A status outside the listed words shows other, and a null status leaves
        // the label empty without touching the icon.
        if (operator.getStatus() != null) {
            if (operator.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.statusImg.setBackgroundResource(R.drawable.ic_succeee);
                status = "Success";
            } else if (operator.getStatus().equalsIgnoreCase("FAILED")) {
                holder.statusImg.setBackgroundResource(R.drawable.faillllllllll);
                status = "Failed";
            } else if (operator.getStatus().equalsIgnoreCase("REFUND")) {
                holder.statusImg.setBackgroundResource(R.drawable.ic_status_refund);
                status = "Refund";
            } else if (operator.getStatus().equalsIgnoreCase("PENDING")||
                    operator.getStatus().equalsIgnoreCase("REQUEST SEND")||
                    operator.getStatus().equalsIgnoreCase("REQUEST SENT")) {
                holder.statusImg.setBackgroundResource(R.drawable.ic_pendi);
                status = "Pending";
            } else {
                // The background is cleared because the holder may still carry an icon from a
                // previously bound record.
                holder.statusImg.setBackground(null);
                status = "other";
            }
        } else {
            status = "";
        }
        holder.status.setText("" + status);

        // Code 1 tints the button with the normal button colour and labels it Dispute. Codes 2, 3
        // and 4 mark the dispute as requested, refunded or rejected. A null or any other code
        // changes neither tint nor text in this block.
        if(operator.getIsDisputable()!=null){
            if(operator.getIsDisputable().equalsIgnoreCase("1")){
                holder.disputeButton.setSupportBackgroundTintList(
                        ColorStateList.valueOf(mContext.getResources().getColor(R.color.buttoncolor)));
                holder.disputeButton.setClickable(true);
                holder.disputeButton.setText("Dispute");
            }else if(operator.getIsDisputable().equalsIgnoreCase("2")){
                holder.disputeButton.setSupportBackgroundTintList(
                        ColorStateList.valueOf(mContext.getResources().getColor(R.color.yellow)));
                holder.disputeButton.setClickable(false);
                holder.disputeButton.setText("Requested");
            }else if(operator.getIsDisputable().equalsIgnoreCase("3")){
                holder.disputeButton.setSupportBackgroundTintList(
                        ColorStateList.valueOf(mContext.getResources().getColor(R.color.green2)));
                holder.disputeButton.setClickable(false);
                holder.disputeButton.setText("Refunded");
            }else if(operator.getIsDisputable().equalsIgnoreCase("4")){
                holder.disputeButton.setSupportBackgroundTintList(
                        ColorStateList.valueOf(mContext.getResources().getColor(R.color.red)));
                holder.disputeButton.setClickable(false);
                holder.disputeButton.setText("Rejected");
            }
        }

        // The action button is hidden on every bind. Its listener reacts only when the network is
        // down, where it shows an error dialog; otherwise it does nothing.
        holder.actionButton.setVisibility(View.GONE);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                    UtilMethods.INSTANCE.dialogOk(mContext, mContext.getResources().getString(R.string.network_error_title), mContext.getResources().getString(R.string.network_error_message), 2);

                }

            }
        });
        // Each tap builds a fresh popup and dialog, capturing this row's record through the final
        // operator variable so the dispute goes to the row that was tapped.
        holder.disputeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent because Dialog.setContentView supplies the container
                // below.
                final View deleteView = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dispute_popup,null);

                final TextInputLayout remarkLayout = deleteView.findViewById(R.id.remarkLayout);
                final EditText remark = deleteView.findViewById(R.id.remark);

                final AppCompatButton okButton = deleteView.findViewById(R.id.okButton);
                final AppCompatButton cancelButton = deleteView.findViewById(R.id.cancelButton);

                final Dialog dialog = new Dialog(mContext);
                dialog.setTitle("Dispute Remark");
                // Not cancelable, so back presses and outside touches do not close it; only Cancel
                // or an online OK ends the dialog.
                dialog.setCancelable(false);
                dialog.setContentView(deleteView);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remark is trimmed before sending, so "  late " becomes "late"; a
                        // blank or whitespace-only entry is sent as an empty string.
                        String rem = "";
                        if(remark.getText() != null && remark.getText().toString().trim().length() > 0)
                            rem = remark.getText().toString().trim();

                        // When online, the dialog closes first and a non-cancelable full-screen
                        // loader is shown before Dispute runs with the record ID, remark and
                        // loader. When offline, the dialog stays open behind a network error so
                        // the user can retry.
                        if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                            dialog.dismiss();
                            loader = new CustomLoader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                            loader.show();
                            loader.setCancelable(false);
                            loader.setCanceledOnTouchOutside(false);
                            UtilMethods.INSTANCE.Dispute(mContext, operator.getID(),rem,loader);

                        } else {
                            UtilMethods.INSTANCE.NetworkError(mContext, mContext.getResources().getString(R.string.err_msg_network_title), mContext.getResources().getString(R.string.err_msg_network));
                        }

                    }
                });
                dialog.show();

            }
        });
        // setOnClickListener made the button clickable again; a settled dispute (2 to 4) stays closed.
        holder.disputeButton.setClickable(operator.getIsDisputable() == null || !operator.getIsDisputable().matches("[234]"));


    }

    @Override
    public int getItemCount() {
        // One row per list entry; a null list would throw here.
        return transactionsList.size();
    }
}
