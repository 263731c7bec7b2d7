/*
 * Pairs a message string with a TABLE object; LoginSenderResponse carries one DMR as its payload.
 */
package com.melvevia.loginimwalletWl.DMR.dto;

public class DMR {

    private String MESSAGE;
    private TABLE TABLE;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String value) {
        this.MESSAGE = value;
    }

    public TABLE getTABLE() {
        return TABLE;
    }

    public void setTABLE(TABLE value) {
        this.TABLE = value;
    }

}
