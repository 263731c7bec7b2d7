/*
 * Read-only holder of a status string and a DMRCyberObject; with no setters or constructor, its
 * fields can only be filled by reflection.
 */
package com.melvevia.loginimwalletWl.DMRCyber.dto;

public class LoginSenderResponseCyber {
    private String RESPONSESTATUS;
    private String message;
    private DMRCyberObject DMR;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public DMRCyberObject getDMR() {
        return DMR;
    }
}
