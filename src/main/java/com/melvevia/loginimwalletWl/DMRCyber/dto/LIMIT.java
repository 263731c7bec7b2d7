/*
 * One beneficiary as strings (code, name, account number, IFSC, bank name, ValidateStatus and
 * Active), each read through a getter; with no setters or constructor, values get in only through
 * reflection.
 */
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

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getIFSC() {
        return IFSC;
    }

    public String getBankName() {
        return BankName;
    }

    public String getValidateStatus() {
        return ValidateStatus;
    }

    public String getActive() {
        return Active;
    }
}
