/*
 * Reply of the Offer, Recharge, FundTransfer and PaymentRequest calls; its RESPONSESTATUS and
 * message decide success in UtilMethods.enqueue.
 */
package com.melvevia.loginimwalletWl.Recharge.dto;

import java.util.ArrayList;

public class RechargeResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<OfferDetail> Notification;

    public String getMessage() {
        return message;
    }

    public ArrayList<OfferDetail> getNotification() {
        return Notification;
    }
}
