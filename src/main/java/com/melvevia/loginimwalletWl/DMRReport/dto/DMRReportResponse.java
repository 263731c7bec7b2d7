package com.melvevia.loginimwalletWl.DMRReport.dto;

import java.util.ArrayList;

public class DMRReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<DMRTransactions> DMRTransactions;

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

    public ArrayList<com.melvevia.loginimwalletWl.DMRReport.dto.DMRTransactions> getDMRTransactions() {
        return DMRTransactions;
    }
}
