/*
 * A plan lookup reply: status, message and the PlanDetail list that BrowsePlanScreen can show.
 */
package com.melvevia.loginimwalletWl.BrowsePlan.dto;

import java.util.ArrayList;

public class ResponsePlan {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<PlanDetail> Plans;

    public ArrayList<PlanDetail> getPlans() {
        return Plans;
    }
}
