/*
 * A commission slab reply: a status, a message and the list of CommissionSlabObject entries, read
 * through getCommissionSlab.
 */
package com.melvevia.loginimwalletWl.CommissionSlab.dto;

import java.util.ArrayList;

public class CommissionSlabResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<CommissionSlabObject> CommissionSlab;

    public ArrayList<CommissionSlabObject> getCommissionSlab() {
        return CommissionSlab;
    }
}
