package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class BankListResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<BankListObject> BankList;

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

    public ArrayList<BankListObject> getBankList() {
        return BankList;
    }
}
