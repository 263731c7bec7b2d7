package com.melvevia.loginimwalletWl.Recharge.dto;

import java.util.ArrayList;

public class RechargeResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<OfferDetail> Notification;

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

    public ArrayList<OfferDetail> getNotification() {
        return Notification;
    }
}
