/*
 * Wraps a status string, a message and a DMR payload, each with a plain getter and setter. Nothing
 * is checked, so any of them may be null.
 */
package com.melvevia.loginimwalletWl.DMR.dto;

public class LoginSenderResponse {
    private DMR DMR;
    private String RESPONSESTATUS;


    /**
     * This is separate from DMR's MESSAGE field, and the two can hold different text.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DMR getDMR() {
        return DMR;
    }

    public void setDMR(DMR value) {
        this.DMR = value;
    }

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String value) {
        this.RESPONSESTATUS = value;
    }

}
