package com.melvevia.loginimwalletWl.CommissionSlab.dto;

import java.util.ArrayList;

public class CommissionSlabResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<CommissionSlabObject> CommissionSlab;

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

    public ArrayList<CommissionSlabObject> getCommissionSlab() {
        return CommissionSlab;
    }
}
