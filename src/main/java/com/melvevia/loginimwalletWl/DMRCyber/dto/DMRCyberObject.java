package com.melvevia.loginimwalletWl.DMRCyber.dto;

public class DMRCyberObject {
    private String MESSAGE;
    private TABLECyber TABLE;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public TABLECyber getTABLE() {
        return TABLE;
    }

    public void setTABLE(TABLECyber TABLE) {
        this.TABLE = TABLE;
    }
}
