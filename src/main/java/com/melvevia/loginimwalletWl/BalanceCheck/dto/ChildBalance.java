/*
 * One child account's name with its prepaid and utility wallet balances, all kept as strings and
 * read through getters only.
 */
package com.melvevia.loginimwalletWl.BalanceCheck.dto;

public class ChildBalance {
    private String Name;
    private String PrepaidWallet;
    private String UtilityWallet;

    public String getName() {
        return Name;
    }

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }
}
