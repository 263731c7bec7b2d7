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
    private String IsDisputable;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setOpName(String OpName) {
        this.OpName = OpName;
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

    public void setAmount(String Amount) {
        this.Amount = Amount;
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

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getIsDisputable() {
        return IsDisputable;
    }

    public void setIsDisputable(String IsDisputable) {
        this.IsDisputable = IsDisputable;
    }
}
