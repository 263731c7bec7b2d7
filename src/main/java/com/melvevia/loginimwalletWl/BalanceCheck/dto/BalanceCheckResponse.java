package com.melvevia.loginimwalletWl.BalanceCheck.dto;

import java.util.ArrayList;

public class BalanceCheckResponse {
    private String RESPONSESTATUS;
    private String message;
    private String PrepaidWallet;
    private String UtilityWallet;
    private String dMR1;
    private String dMR2;
    private ArrayList<ChildBalance> ChildBalance;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
