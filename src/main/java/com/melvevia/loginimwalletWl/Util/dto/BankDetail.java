package com.melvevia.loginimwalletWl.Util.dto;

public class BankDetail {
    private String ID;
    private String BankName;
    private String AccountNo;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }
}
