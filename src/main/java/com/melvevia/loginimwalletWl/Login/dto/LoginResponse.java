package com.melvevia.loginimwalletWl.Login.dto;

public class LoginResponse {
    private String RESPONSESTATUS;
    private String message;
    private LoginData Data;
    private String TransactionId;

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

    public LoginData getData() {
        return Data;
    }

    public void setData(LoginData Data) {
        this.Data = Data;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        this.TransactionId = TransactionId;
    }
}
