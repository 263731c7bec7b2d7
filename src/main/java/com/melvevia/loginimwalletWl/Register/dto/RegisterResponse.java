package com.melvevia.loginimwalletWl.Register.dto;

public class RegisterResponse {
    private String RESPONSESTATUS;
    private String message;
    private String CustomerName;
    private String BillNumber;
    private String DueDate;
    private String DueAmount;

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

    public String getCustomerName() {
        return CustomerName;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public String getDueDate() {
        return DueDate;
    }

    public String getDueAmount() {
        return DueAmount;
    }
}
