/*
 * RecyclerView adapter that lists the sender's saved beneficiaries (LIMIT rows) with name,
 * account, IFSC and bank. A row's transfer area starts MoneyTransferCyber with that beneficiary's
 * details. The delete area opens a confirmation dialog whose OK calls DeleteBeneficiaryCyber. The
 * verify area calls VerifyBeneficiaryCyber. The acted-on row's account, IFSC and beneficiary code
 * sit in adapter fields shared by all rows, so each click handler reloads them from operatorList
 * before use.
 */
package com.melvevia.loginimwalletWl.DMRCyber.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.CustomLoader.CustomLoader;
import com.melvevia.loginimwalletWl.DMRCyber.dto.LIMIT;
import com.melvevia.loginimwalletWl.DMRCyber.dto.TABLECyber;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import java.util.ArrayList;

public class BeneficiaryAdapterCyber  extends RecyclerView.Adapter<BeneficiaryAdapterCyber.MyViewHolder>{
    /**
     * Held by reference as passed in; getItemCount and every click handler read this list
     * directly.
     */
    private ArrayList<LIMIT> operatorList;
    private Context mContext;
    int resourceId = 0;
    /**
     * Most recent confirmation dialog, replaced on each delete tap and kept so deleteDone can
     * dismiss it.
     */
    Dialog dialog = null;
    String remitterId = "";
    String beneid = "";
    /**
     * Shared by all rows and overwritten by each bind, so they describe the last bound row until a
     * click handler reloads them.
     */
    private String AccountNO;
    private String ifsccode;
    private String BeneficiaryCode;
    String currentSenderNumber = "";
    CustomLoader loader;
    TABLECyber senderTableInfo;


    public BeneficiaryAdapterCyber(ArrayList<LIMIT> operatorList, Context context) {
        this.operatorList = operatorList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beneficiary_list_adapter, parent, false);

        // Each new holder replaces this loader, so all rows use the most recently created one.
        loader = new CustomLoader(mContext, android.R.style.Theme_Translucent_NoTitleBar);

        return new BeneficiaryAdapterCyber.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LIMIT beneficiary = operatorList.get(position);
        // Concatenating with an empty string makes a null value show as the text null instead of
        // throwing.
        holder.beneName.setText(""+beneficiary.getBeneficiaryName());
        holder.beneAccountNumber.setText(""+beneficiary.getAccountNumber());
        holder.beneIFSC.setText(""+beneficiary.getIFSC());
        holder.beneBank.setText(""+beneficiary.getBankName());
        holder.beneNum.setVisibility(View.GONE);
        AccountNO = beneficiary.getAccountNumber();
        ifsccode = beneficiary.getIFSC();
        BeneficiaryCode = beneficiary.getBeneficiaryCode();
        String VerifyBene = beneficiary.getValidateStatus();
        String VerifyActive = beneficiary.getActive();
        Log.e("verifyabcccc ", " VerifyActive    "+VerifyActive +"      VerifyValidate"+VerifyBene);
        // Each handler captures the position seen at bind time and looks the row up again when
        // tapped.
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, MoneyTransferCyber.class);
                intent.putExtra("name", operatorList.get(position).getBeneficiaryName());
                intent.putExtra("bankAccount", operatorList.get(position).getAccountNumber());
                intent.putExtra("bank", operatorList.get(position).getBankName());
                intent.putExtra("bene_id", operatorList.get(position).getBeneficiaryCode());
                intent.putExtra("ifsc", operatorList.get(position).getIFSC());
                mContext.startActivity(intent);




            }
        });

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reloads the shared fields for this row, because the dialog's OK handler reads
                // these fields, not the dialog's arguments.
                AccountNO = operatorList.get(position).getAccountNumber();
                ifsccode = operatorList.get(position).getIFSC();
                BeneficiaryCode = operatorList.get(position).getBeneficiaryCode();
                confirmationDialog(operatorList.get(position).getIFSC(),operatorList.get(position).getBeneficiaryName(), operatorList.get(position).getAccountNumber());

            }
        });

        holder.accVerifyBene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // Sender number, sender JSON and bene id are read again on every tap, so the
                    // latest stored sender is used.
                    currentSenderNumber = UtilMethods.INSTANCE.getSenderNumber(mContext);
                    String currentSenderInfo = UtilMethods.INSTANCE.getSenderInfo(mContext);
                    beneid = UtilMethods.INSTANCE.getBeneID(mContext);

                    Gson gson = new Gson();
                    senderTableInfo = gson.fromJson(currentSenderInfo, TABLECyber.class);

                    // Missing sender info or a missing remitter id sends an empty remitter id.
                    if (senderTableInfo != null && senderTableInfo.getRemitterId() != null) {
                        remitterId = senderTableInfo.getRemitterId();
                    } else {
                        remitterId = "";
                    }

                    AccountNO = operatorList.get(position).getAccountNumber();
                    ifsccode = operatorList.get(position).getIFSC();
                    BeneficiaryCode = operatorList.get(position).getBeneficiaryCode();
                    // The beneficiary code fills two argument slots of this call.
                    UtilMethods.INSTANCE.VerifyBeneficiaryCyber(mContext, currentSenderNumber, AccountNO,BeneficiaryCode, ifsccode,remitterId,BeneficiaryCode, loader);

                } else {
                    UtilMethods.INSTANCE.NetworkError(mContext, mContext.getResources().getString(R.string.network_error_title), mContext.getResources().getString(R.string.network_error_message));

                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return operatorList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public String AccountNO,ifsccode;
        RelativeLayout accVerifyBene;
        public TextView beneName, beneAccountNumber, beneBank,beneNum, VerifyBene, beneIFSC;
        public RelativeLayout transferLayout,deleteLayout;

        public MyViewHolder(View view) {
            super(view);

            beneName = (TextView) view.findViewById(R.id.beneName);
            VerifyBene = (TextView) view.findViewById(R.id.VerifyBene);
            accVerifyBene = (RelativeLayout) view.findViewById(R.id.accVerifyBene);
            // INVISIBLE keeps the area's space in the row; onBindViewHolder still attaches its
            // listener.
            accVerifyBene.setVisibility(View.INVISIBLE);
            beneAccountNumber = (TextView) view.findViewById(R.id.beneAccountNumber);
            beneBank = (TextView) view.findViewById(R.id.beneBank);
            beneNum = (TextView) view.findViewById(R.id.beneNum);
            beneBank.setVisibility(View.VISIBLE);
            beneIFSC = (TextView) view.findViewById(R.id.beneIFSC);
            transferLayout = (RelativeLayout) view.findViewById(R.id.transferLayout);
            deleteLayout = (RelativeLayout) view.findViewById(R.id.deleteLayout);

        }


    }

    /**
     * Builds a non-cancellable dialog showing the name and account. The ifsccode parameter is not
     * read; OK uses the adapter field set by the delete click. The dialog is stored in the field
     * before it is shown, so the delete call and deleteDone can reach it.
     */
    public void confirmationDialog(String ifsccode,String name, String bankAccount) {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View confirmView = layoutInflaterAndroid.inflate(R.layout.confirm_dialog, null);
        final TextView nameText= (TextView) confirmView.findViewById(R.id.name);
        final TextView numberText= (TextView) confirmView.findViewById(R.id.number);

        AppCompatButton okButton = (AppCompatButton) confirmView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = (AppCompatButton) confirmView.findViewById(R.id.cancelButton);

        okButton.setBackgroundColor(okButton.getContext().getResources().getColor(R.color.colorPrimary));
        cancelButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        okButton.setTextColor(mContext.getResources().getColor(R.color.white));
        cancelButton.setTextColor(mContext.getResources().getColor(R.color.white));

        nameText.setText(""+name);
        numberText.setText(""+bankAccount);

         dialog = new Dialog(mContext);
        dialog.setCancelable(false);
        dialog.setContentView(confirmView);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
                sharedPreferences.getString(ApplicationConstant.INSTANCE.senderNumberPref,null);
                // Read from shared preferences on each OK tap. A missing entry parses to a null
                // senderTableInfo.
                String currentSenderInfo = sharedPreferences.getString(ApplicationConstant.INSTANCE.senderInfoPref,null);
                Gson gson = new Gson();
                senderTableInfo = gson.fromJson(currentSenderInfo, TABLECyber.class);
                if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // The qualified name reaches the field, since the ifsccode parameter shadows
                    // it. Missing sender info sends "", as the verify path does.
                    UtilMethods.INSTANCE.DeleteBeneficiaryCyber(mContext,senderTableInfo != null ? senderTableInfo.getRemitterId() : "",BeneficiaryCode,AccountNO, BeneficiaryAdapterCyber.this.ifsccode,dialog, loader);

                } else {

                    UtilMethods.INSTANCE.NetworkError(mContext, mContext.getResources().getString(R.string.network_error_title), mContext.getResources().getString(R.string.network_error_message));

                }
            }
        });
        dialog.show();

    }


    /**
     * Dismisses the latest confirmation dialog. Before the first delete tap the field is null and
     * nothing happens.
     */
    public void deleteDone(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }



}
