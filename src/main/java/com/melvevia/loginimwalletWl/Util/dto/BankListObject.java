/*
 * One bank offered by the bank picker, with an id, a name, an account-verification value, a short
 * code and an IFSC. BankListScreenCyber copies all five into the intent extras it returns when a
 * bank is tapped.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class BankListObject {
    private String bankId;
    private String bankName;
    private String accVerification;
    private String shortCode;
    private String fullIfsc;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccVerification() {
        return accVerification;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getFullIfsc() {
        return fullIfsc;
    }
}
