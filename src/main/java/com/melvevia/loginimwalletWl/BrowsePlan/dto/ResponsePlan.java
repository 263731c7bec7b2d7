package com.melvevia.loginimwalletWl.BrowsePlan.dto;

import java.util.ArrayList;

public class ResponsePlan {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<PlanDetail> Plans;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<PlanDetail> getPlans() {
        return Plans;
    }
}
