/*
 * One recharge row of the report, filled by Gson from the reply's field names; every value,
 * amounts and flags included, stays the text the server sent.
 */
package com.melvevia.loginimwalletWl.RechargeReport.dto;

public class RechargeStatus {
    private String ID;
    private String TID;
    private String OpID;
    private String OpName;
    private String Icon;
    private String RechargeNo;
    private String Amount;
    private String BalanceAmt;
    private String RDate;
    private String Status;
    /**
     * A string, not a boolean, so it must be compared as text.
     */
    private String IsDisputable;

    public String getID() {
        return ID;
    }

    public String getTID() {
        return TID;
    }

    public String getOpID() {
        return OpID;
    }

    public String getOpName() {
        return OpName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getRechargeNo() {
        return RechargeNo;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBalanceAmt() {
        return BalanceAmt;
    }

    public String getRDate() {
        return RDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getIsDisputable() {
        return IsDisputable;
    }
}
