/*
 * Operators grouped into eight lists, one per service: prepaid, postpaid, DTH, electricity,
 * landline, gas, water and insurance. Each getter returns its stored list as it is, so a category
 * that was never filled returns null rather than an empty list.
 */
package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class OperatorList {
    private ArrayList<Operator> prepaidOperator;
    private ArrayList<Operator> postpaidOperator;
    private ArrayList<Operator> dthOperator;
    private ArrayList<Operator> electricityOperator;
    private ArrayList<Operator> landlineOperator;
    private ArrayList<Operator> gasOperator;
    /**
     * Water and Insurance begin with a capital letter, unlike the other fields, so a name-based
     * JSON mapping expects keys spelled exactly that way.
     */
    private ArrayList<Operator> Water;
    private ArrayList<Operator> Insurance;

    public ArrayList<Operator> getPrepaidOperator() {
        return prepaidOperator;
    }

    public ArrayList<Operator> getPostpaidOperator() {
        return postpaidOperator;
    }

    public ArrayList<Operator> getDthOperator() {
        return dthOperator;
    }

    public ArrayList<Operator> getElectricityOperator() {
        return electricityOperator;
    }

    public ArrayList<Operator> getLandlineOperator() {
        return landlineOperator;
    }

    public ArrayList<Operator> getGasOperator() {
        return gasOperator;
    }

    public ArrayList<Operator> getWater() {
        return Water;
    }

    public ArrayList<Operator> getInsurance() {
        return Insurance;
    }
}
