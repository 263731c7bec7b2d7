package com.melvevia.loginimwalletWl.DMR.dto;

import java.util.ArrayList;

public class TABLE {
    private String Sendername;
    private String KYC;
    private String CURRENCY;
    private String REMAINING;
    private String SenderLimit;
    private String RemainingLimit;
    private String TotalLimit;
    private String RefNo;
    private String BeneID;
    private String BeneficiaryName;
    private ArrayList<LIMIT> LIMIT;

    public String getSendername() {
        return Sendername;
    }

    public String getKYC() {
        return KYC;
    }

    public void setKYC(String KYC) {
        this.KYC = KYC;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public void setCURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    public String getREMAINING() {
        return REMAINING;
    }

    public void setREMAINING(String REMAINING) {
        this.REMAINING = REMAINING;
    }

    public String getSenderLimit() {
        return SenderLimit;
    }

    public String getRemainingLimit() {
        return RemainingLimit;
    }

    public String getTotalLimit() {
        return TotalLimit;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String RefNo) {
        this.RefNo = RefNo;
    }

    public String getBeneID() {
        return BeneID;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String BeneficiaryName) {
        this.BeneficiaryName = BeneficiaryName;
    }

    public ArrayList<com.melvevia.loginimwalletWl.DMR.dto.LIMIT> getLIMIT() {
        return LIMIT;
    }

    public void setLIMIT(ArrayList<com.melvevia.loginimwalletWl.DMR.dto.LIMIT> LIMIT) {
        this.LIMIT = LIMIT;
    }
}
