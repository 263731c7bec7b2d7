package com.melvevia.loginimwalletWl.DMRCyber.dto;

public class LoginSenderResponseCyber {
    private String RESPONSESTATUS;
    private String message;
    private DMRCyberObject DMR;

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

    public DMRCyberObject getDMR() {
        return DMR;
    }

    public void setDMR(DMRCyberObject DMR) {
        this.DMR = DMR;
    }
}
