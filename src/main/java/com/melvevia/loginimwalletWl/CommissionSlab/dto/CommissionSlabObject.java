/*
 * Holds one commission slab row as five strings, each with a plain getter and setter that check
 * nothing. CommissionAdapter reads the operator, commission, amount type and commission type from
 * it to fill one list row.
 */
package com.melvevia.loginimwalletWl.CommissionSlab.dto;

public class CommissionSlabObject {
    private String a;
    private String Comm;
    private String Operator;

    private String CommType;

    private String AmtType;


    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getComm() {
        return Comm;
    }

    /**
     * The parameter name differs from the field only in case, so the bare assignment sets the
     * field without needing this.
     */
    public void setComm(String comm) {
        Comm = comm;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getCommType() {
        return CommType;
    }

    public void setCommType(String commType) {
        CommType = commType;
    }

    public String getAmtType() {
        return AmtType;
    }

    public void setAmtType(String amtType) {
        AmtType = amtType;
    }
}
