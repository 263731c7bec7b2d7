package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class OperatorList {
    private ArrayList<Operator> prepaidOperator;
    private ArrayList<Operator> postpaidOperator;
    private ArrayList<Operator> dthOperator;
    private ArrayList<Operator> electricityOperator;
    private ArrayList<Operator> landlineOperator;
    private ArrayList<Operator> gasOperator;
    private ArrayList<Operator> Water;
    private ArrayList<Operator> Insurance;

    public ArrayList<Operator> getPrepaidOperator() {
        return prepaidOperator;
    }

    public void setPrepaidOperator(ArrayList<Operator> prepaidOperator) {
        this.prepaidOperator = prepaidOperator;
    }

    public ArrayList<Operator> getPostpaidOperator() {
        return postpaidOperator;
    }

    public void setPostpaidOperator(ArrayList<Operator> postpaidOperator) {
        this.postpaidOperator = postpaidOperator;
    }

    public ArrayList<Operator> getDthOperator() {
        return dthOperator;
    }

    public void setDthOperator(ArrayList<Operator> dthOperator) {
        this.dthOperator = dthOperator;
    }

    public ArrayList<Operator> getElectricityOperator() {
        return electricityOperator;
    }

    public void setElectricityOperator(ArrayList<Operator> electricityOperator) {
        this.electricityOperator = electricityOperator;
    }

    public ArrayList<Operator> getLandlineOperator() {
        return landlineOperator;
    }

    public void setLandlineOperator(ArrayList<Operator> landlineOperator) {
        this.landlineOperator = landlineOperator;
    }

    public ArrayList<Operator> getGasOperator() {
        return gasOperator;
    }

    public void setGasOperator(ArrayList<Operator> gasOperator) {
        this.gasOperator = gasOperator;
    }

    public ArrayList<Operator> getWater() {
        return Water;
    }

    public void setWater(ArrayList<Operator> Water) {
        this.Water = Water;
    }

    public ArrayList<Operator> getInsurance() {
        return Insurance;
    }

    public void setInsurance(ArrayList<Operator> Insurance) {
        this.Insurance = Insurance;
    }
}
