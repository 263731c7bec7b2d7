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

    public void setPrepaidWallet(String PrepaidWallet) {
        this.PrepaidWallet = PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }

    public void setUtilityWallet(String UtilityWallet) {
        this.UtilityWallet = UtilityWallet;
    }
}
