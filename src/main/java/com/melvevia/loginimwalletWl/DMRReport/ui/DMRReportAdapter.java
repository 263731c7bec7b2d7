/*
 * Shows a list of DMR transactions as RecyclerView rows and lets the user raise a dispute on a
 * row. Each bind fills the row's text views from one DMRTransactions item. It picks a status label
 * and colour from the item's type, and uses the dispute flag and type to decide whether the action
 * view is shown and clickable. Tapping the action opens a dialog whose OK button checks the
 * network, shows the shared loader, and hands the transaction ID and the typed text to
 * UtilMethods.PayTmDispute.
 */
package com.melvevia.loginimwalletWl.DMRReport.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMRReport.dto.DMRTransactions;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ActivityActivityMessage;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class DMRReportAdapter extends RecyclerView.Adapter<DMRReportAdapter.MyViewHolder> {

    /**
     * Shared by every row's OK handler; it is replaced each time a view holder is created, so all
     * rows use the most recently created loader.
     */
    CustomLoader loader;

    /**
     * Caches the row's views once per inflated layout so that binding doesn't look them up again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView amount, status, senderMobile, responseDate, outletName, operatorName, operatorId, createdDate, accountNumber, action, bankRefId;

        public MyViewHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.amount);
            status = view.findViewById(R.id.status);
            senderMobile = view.findViewById(R.id.senderMobile);
            outletName = view.findViewById(R.id.outletName);
            accountNumber = view.findViewById(R.id.accountNumber);
            operatorName = view.findViewById(R.id.operatorName);
            operatorId = view.findViewById(R.id.operatorId);
            createdDate = view.findViewById(R.id.createdDate);
            responseDate = view.findViewById(R.id.responseDate);
            action = view.findViewById(R.id.action);
            bankRefId = view.findViewById(R.id.bankRefId);

        }
    }


    private ArrayList<DMRTransactions> transactionsList;
    private Context mContext;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show once
     * the adapter is notified.
     */
    public DMRReportAdapter(ArrayList<DMRTransactions> transactionsList,
                            Context context) {
        this.transactionsList = transactionsList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dmr_report_adapter, parent, false);
        loader = new CustomLoader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Declared final because the click listeners below capture it; each bind installs new
        // listeners, so a recycled row always disputes the transaction it currently shows.
        final DMRTransactions operator = transactionsList.get(position);
        // Concatenating with an empty string turns any value into text; a null getter result
        // appears as the word null.
        holder.amount.setText(operator.getAmount() + "");
        holder.senderMobile.setText(operator.getSenderMobileNo() + "");
        holder.outletName.setText(operator.getOutletname() + "");
        holder.accountNumber.setText(operator.getAmounttransfer_to() + "");
        holder.operatorName.setText("" + operator.getOpraterName() + "");
        holder.operatorId.setText("" + operator.getOperatorid() + "");
        holder.createdDate.setText(operator.getCreatd_Date() + "");
        holder.responseDate.setText(operator.getResponse_Time() + "");
        holder.bankRefId.setText("" + operator.getBankTxnid() + "");
        // Both branches show the dispute status text and differ only in clickability, and that
        // flag is set again after the listener is attached.
        if (operator.getIsDisputable() != null && operator.getIsDisputable().equalsIgnoreCase("1")) {
            holder.action.setText(operator.getDisputeStatus());
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setClickable(true);
        } else {
            holder.action.setText(operator.getDisputeStatus());
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setClickable(false);
        }
        // Runs after the dispute block so that Pending ("1") and Failed ("0") can hide the action
        // it just made visible. Other types show no status.
        holder.status.setText("");
        // A null type leaves the status empty and the action as set above. For example, type "2"
        // shows a green Success with the action visible, while type "3" shows no status and keeps
        // the action visible.
        if (operator.getType() != null) {
            if (operator.getType().equalsIgnoreCase("1")) {
                holder.action.setVisibility(View.GONE);
                holder.status.setText("Pending ");
                holder.status.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else if (operator.getType().equalsIgnoreCase("2")) {
                holder.status.setText("Success ");
                holder.status.setTextColor(mContext.getResources().getColor(R.color.green2));
            } else if (operator.getType().equalsIgnoreCase("0")) {
                holder.status.setText("Failed ");
                holder.action.setVisibility(View.GONE);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if (operator.getType().equalsIgnoreCase("4")) {
                holder.status.setText("Refund ");
                holder.status.setTextColor(mContext.getResources().getColor(R.color.main_blue_stroke_color));
            }
        }

        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built fresh on every tap from dispute_layout, inflated without a
                // parent because the Dialog becomes its container.
                final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.dispute_layout, null);
                final TextInputLayout layout = (TextInputLayout) dialogView.findViewById(R.id.otpTextLayout);
                final EditText otp = (EditText) dialogView.findViewById(R.id.otp);
                final AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.okButton);
                final AppCompatButton cancelButton = (AppCompatButton) dialogView.findViewById(R.id.cancelButton);
                AppCompatTextView title = (AppCompatTextView) dialogView.findViewById(R.id.title);
                AppCompatTextView message = (AppCompatTextView) dialogView.findViewById(R.id.message);
                // The layout's message line is hidden, leaving only the title, the input field and
                // the two buttons.
                title.setText("DMR 1 Dispute");
                message.setVisibility(View.GONE);
                final Dialog dialog = new Dialog(mContext);
                // Back presses and outside taps don't close the dialog; the cancel button
                // dismisses it, and the OK path passes it on to the dispute call.
                dialog.setCancelable(false);
                dialog.setContentView(dialogView);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The network check comes before the loader is shown, so an offline tap
                        // shows only the error and leaves the dialog open.
                        if (!UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                            UtilMethods.INSTANCE.NetworkError(mContext, mContext.getString(R.string.network_error_title), mContext.getString(R.string.network_error_message));
                            return;
                        }

                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // Passes the trimmed text from the dialog's input field along with the
                        // transaction ID, plus the row's action view, the loader and the dialog;
                        // this handler doesn't dismiss the loader or the dialog itself.
                        UtilMethods.INSTANCE.PayTmDispute(mContext, operator.getTransaction_ID(), otp.getText().toString().trim(), holder.action, loader, dialog);


                    }
                });
                dialog.show();
            }
        });
        // setOnClickListener made the action clickable again; only a disputable transaction keeps it.
        holder.action.setClickable(operator.getIsDisputable() != null && operator.getIsDisputable().equalsIgnoreCase("1"));
    }

    @Override
    public int getItemCount() {
        // Counts the stored list directly, so the list must be non-null when the adapter is
        // attached.
        return transactionsList.size();
    }

    /**
     * Receives ActivityActivityMessage events through EventBus only while this object is
     * registered with it, and compares the message against DisputeRequested, ignoring case.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        if (event.getMessage().equalsIgnoreCase("DisputeRequested")) {
        }
    }
}
