/*
 * Bank account entry that exposes its bank name and account number through getters; no setter or
 * constructor assigns any field.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class BankDetail {
    private String ID;
    private String BankName;
    private String AccountNo;

    public String getBankName() {
        return BankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }
}
