package com.melvevia.loginimwalletWl.Util.dto;

import java.util.ArrayList;

public class NumberListResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<NumberSeries> NumberList;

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

    public ArrayList<NumberSeries> getNumberList() {
        return NumberList;
    }
}
