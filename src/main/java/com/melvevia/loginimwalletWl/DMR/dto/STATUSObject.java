/*
 * Holds one area, district and state as strings. TableObject keeps a list of these, so a single
 * response can carry several such entries.
 */
package com.melvevia.loginimwalletWl.DMR.dto;

public class STATUSObject {
    private String Area;
    private String District;
    private String State;

    public String getArea() {
        return Area;
    }

    public void setArea(String value) {
        this.Area = value;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String value) {
        this.District = value;
    }

    public String getState() {
        return State;
    }

    public void setState(String value) {
        this.State = value;
    }

}
