/*
 * One sender's details as strings (name, KYC, currency, remaining and limit figures, reference
 * number, beneficiary id and name), plus that sender's beneficiaries in LIMIT.
 */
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
    /**
     * BeneficiaryListScreen parses stored JSON into this class with a default Gson, which matches
     * keys to these field names exactly, case included, so renaming a field breaks that parse.
     */
    private ArrayList<LIMIT> LIMIT;

    public String getSendername() {
        return Sendername;
    }

    public String getKYC() {
        return KYC;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getREMAINING() {
        return REMAINING;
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

    public String getBeneID() {
        return BeneID;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public ArrayList<com.melvevia.loginimwalletWl.DMR.dto.LIMIT> getLIMIT() {
        return LIMIT;
    }
}
