package com.melvevia.loginimwalletWl.BrowsePlan.dto;

public class PlanDetail {
    private String RechargeType;
    private String RechargeAmount;
    private String RechargeTalktime;
    private String RechargeValidity;
    private String Details;

    public String getRechargeType() {
        return RechargeType;
    }

    public void setRechargeType(String RechargeType) {
        this.RechargeType = RechargeType;
    }

    public String getRechargeAmount() {
        return RechargeAmount;
    }

    public void setRechargeAmount(String RechargeAmount) {
        this.RechargeAmount = RechargeAmount;
    }

    public String getRechargeTalktime() {
        return RechargeTalktime;
    }

    public void setRechargeTalktime(String RechargeTalktime) {
        this.RechargeTalktime = RechargeTalktime;
    }

    public String getRechargeValidity() {
        return RechargeValidity;
    }

    public void setRechargeValidity(String RechargeValidity) {
        this.RechargeValidity = RechargeValidity;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String Details) {
        this.Details = Details;
    }
}
