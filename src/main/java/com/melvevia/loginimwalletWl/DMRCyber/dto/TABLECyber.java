/*
 * Read-only remitter record: id, KYC, currency, balance and available remit limit, all as strings,
 * plus a list of LIMIT entries.
 */
package com.melvevia.loginimwalletWl.DMRCyber.dto;

import java.util.ArrayList;

public class TABLECyber {
    private String RemitterId;
    private String KYC;
    private String CURRENCY;
    private String Balance;
    private String RemitLimitAvailable;
    private ArrayList<LIMIT> LIMIT;

    public String getRemitterId() {
        return RemitterId;
    }

    public String getKYC() {
        return KYC;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    /**
     * Balance and RemitLimitAvailable are strings, so any arithmetic on them needs parsing first.
     */
    public String getBalance() {
        return Balance;
    }

    public String getRemitLimitAvailable() {
        return RemitLimitAvailable;
    }

    public ArrayList<com.melvevia.loginimwalletWl.DMRCyber.dto.LIMIT> getLIMIT() {
        return LIMIT;
    }
}
