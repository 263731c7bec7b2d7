package com.melvevia.loginimwalletWl.Banner;

import java.util.ArrayList;

public class VideoGalleryResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<GalleryObject> Table;
    private String News;
    private ArrayList<com.melvevia.loginimwalletWl.Util.dto.PaymentRequest> PaymentRequestReport;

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

    public ArrayList<GalleryObject> getTable() {
        return Table;
    }

    public void setTable(ArrayList<GalleryObject> Table) {
        this.Table = Table;
    }

    public String getNews() {
        return News;
    }

    public ArrayList<com.melvevia.loginimwalletWl.Util.dto.PaymentRequest> getPaymentRequestReport() {
        return PaymentRequestReport;
    }
}
