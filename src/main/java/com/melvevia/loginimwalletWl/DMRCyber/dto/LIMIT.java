package com.melvevia.loginimwalletWl.DMRCyber.dto;

public class LIMIT {
    private String BeneficiaryCode;
    private String BeneficiaryName;
    private String AccountNumber;
    private String IFSC;
    private String BankName;
    private String ValidateStatus;
    private String Active;

    public String getBeneficiaryCode() {
        return BeneficiaryCode;
    }

    public void setBeneficiaryCode(String BeneficiaryCode) {
        this.BeneficiaryCode = BeneficiaryCode;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String BeneficiaryName) {
        this.BeneficiaryName = BeneficiaryName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getValidateStatus() {
        return ValidateStatus;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String Active) {
        this.Active = Active;
    }
}
