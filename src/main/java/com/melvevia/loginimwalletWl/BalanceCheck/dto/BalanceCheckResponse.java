/*
 * A balance check reply whose fields are all strings: status, message, prepaid and utility wallet
 * balances, dMR1, dMR2, and one ChildBalance entry per child account.
 */
package com.melvevia.loginimwalletWl.BalanceCheck.dto;

import java.util.ArrayList;

public class BalanceCheckResponse {
    private String RESPONSESTATUS;
    private String message;
    private String PrepaidWallet;
    private String UtilityWallet;
    private String dMR1;
    private String dMR2;
    /**
     * Left null unless it is set from outside, since no constructor or initialiser gives it a
     * list.
     */
    private ArrayList<ChildBalance> ChildBalance;

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }

    public String getdMR1() {
        return dMR1;
    }

    public String getdMR2() {
        return dMR2;
    }

    public ArrayList<com.melvevia.loginimwalletWl.BalanceCheck.dto.ChildBalance> getChildBalance() {
        return ChildBalance;
    }
}
