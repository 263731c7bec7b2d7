/*
 * Gson target for the stored cyber bank list. With no annotations, the BankList field name must
 * match its JSON key exactly, letter case included.
 */
package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class BankListResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<BankListObject> BankList;

    public ArrayList<BankListObject> getBankList() {
        return BankList;
    }
}
