/*
 * Mutable sender record with a getter and a setter for each of its eleven fields: number, first
 * and last name, OTP, address, pincode, area, city, state, country and a reference number. Nothing
 * here validates or converts a value. Every field starts as null and holds exactly what was last
 * set.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class EntityObject {
    private String SenderNo;
    private String SenderFName;
    private String SenderLName;
    /**
     * Kept as a String, so an OTP with leading zeros keeps every digit.
     */
    private String OTP;
    private String Address;
    /**
     * Kept as a String, so a pincode keeps any leading zero.
     */
    private String Pincode;
    private String Area;
    private String City;
    private String State;
    private String Country;
    /**
     * A plain String like the other fields, with no format checked.
     */
    private String RefNo;

    public String getSenderNo() {
        return SenderNo;
    }

    public void setSenderNo(String SenderNo) {
        this.SenderNo = SenderNo;
    }

    public String getSenderFName() {
        return SenderFName;
    }

    public void setSenderFName(String SenderFName) {
        this.SenderFName = SenderFName;
    }

    public String getSenderLName() {
        return SenderLName;
    }

    public void setSenderLName(String SenderLName) {
        this.SenderLName = SenderLName;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String Pincode) {
        this.Pincode = Pincode;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String RefNo) {
        this.RefNo = RefNo;
    }
}
