/*
 * One recharge plan as strings (amount, validity and description); PlanAdapter shows each one and
 * hands the amount on when it is tapped.
 */
package com.melvevia.loginimwalletWl.BrowsePlan.dto;

public class PlanDetail {
    private String RechargeAmount;
    private String RechargeValidity;
    private String Details;

    public String getRechargeAmount() {
        return RechargeAmount;
    }

    public String getRechargeValidity() {
        return RechargeValidity;
    }

    public String getDetails() {
        return Details;
    }
}
