package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class BankDetailResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<BankDetail> BankDetails;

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

    public ArrayList<BankDetail> getBankDetails() {
        return BankDetails;
    }
}
