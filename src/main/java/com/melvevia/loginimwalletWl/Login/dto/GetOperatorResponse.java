package com.melvevia.loginimwalletWl.Login.dto;

public class GetOperatorResponse {
    private String RESPONSESTATUS;
    private String message;
    private com.melvevia.loginimwalletWl.Util.dto.OperatorList OperatorList;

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

    public com.melvevia.loginimwalletWl.Util.dto.OperatorList getOperatorList() {
        return OperatorList;
    }
}
