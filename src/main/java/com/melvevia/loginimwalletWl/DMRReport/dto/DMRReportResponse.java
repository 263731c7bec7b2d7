/*
 * Read-only holder for a report answer: a status, a message and a list of DMRTransactions rows,
 * reached through one getter.
 */
package com.melvevia.loginimwalletWl.DMRReport.dto;

import java.util.ArrayList;

public class DMRReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<DMRTransactions> DMRTransactions;

    public ArrayList<com.melvevia.loginimwalletWl.DMRReport.dto.DMRTransactions> getDMRTransactions() {
        return DMRTransactions;
    }
}
