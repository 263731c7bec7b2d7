/*
 * Holds string fields for a used amount and a remaining amount, a name, and bank account details:
 * IFSC, account number, beneficiary name and code, bank name and an Active value. Each field has a
 * getter and setter with no checks.
 */
package com.melvevia.loginimwalletWl.DMR.dto;

public class LIMIT {

    /**
     * USED and REMAINING are strings, so any arithmetic on them needs parsing first, which fails
     * on null or non-numeric text.
     */
    private String USED;
    private String REMAINING;
    private String NAME;

    private String IFSC;
    private String AccountNumber;
    private String BeneficiaryName;
    private String BankName;

    private String BeneficiaryCode;

    public String getBeneficiaryCode() {
        return BeneficiaryCode;
    }

    public void setBeneficiaryCode(String beneficiaryCode) {
        BeneficiaryCode = beneficiaryCode;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        BeneficiaryName = beneficiaryName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    /**
     * This field is declared below its accessors, which Java allows, and the accessors use it the
     * same way.
     */
    private String Active;

    public String getIFSC() {
        return IFSC;
    }

    /**
     * The parameter shares the field's name, so this. is needed; without it the line would assign
     * the parameter to itself.
     */
    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }

    public String getUSED() {
        return USED;
    }

    public void setUSED(String value) {
        this.USED = value;
    }

    public String getREMAINING() {
        return REMAINING;
    }

    public void setREMAINING(String value) {
        this.REMAINING = value;
    }

}
