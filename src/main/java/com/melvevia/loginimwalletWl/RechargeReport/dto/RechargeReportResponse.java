/*
 * Holds one recharge report reply as parsed data: a response status string, a message and a list
 * of RechargeStatus rows. Each is reached through a plain getter and setter that does no checks
 * and keeps whatever reference it is given.
 */
package com.melvevia.loginimwalletWl.RechargeReport.dto;

import java.util.ArrayList;

public class RechargeReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<RechargeStatus> RechargeStatus;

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

    public ArrayList<com.melvevia.loginimwalletWl.RechargeReport.dto.RechargeStatus> getRechargeStatus() {
        return RechargeStatus;
    }

    public void setRechargeStatus(ArrayList<com.melvevia.loginimwalletWl.RechargeReport.dto.RechargeStatus> rechargeStatus) {
        RechargeStatus = rechargeStatus;
    }
}
