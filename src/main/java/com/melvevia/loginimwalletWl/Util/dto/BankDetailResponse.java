/*
 * Response wrapper holding a status, a message and a list of BankDetail entries, of which only the
 * list can be read.
 */
package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class BankDetailResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<BankDetail> BankDetails;

    public ArrayList<BankDetail> getBankDetails() {
        return BankDetails;
    }
}
