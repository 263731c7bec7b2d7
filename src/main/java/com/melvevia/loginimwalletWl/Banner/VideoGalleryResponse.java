/*
 * A gallery reply carrying a status and message, the banner image entries in Table, a News string,
 * and a list of payment request records.
 */
package com.melvevia.loginimwalletWl.Banner;

import java.util.ArrayList;

public class VideoGalleryResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<GalleryObject> Table;
    private String News;
    private ArrayList<com.melvevia.loginimwalletWl.Util.dto.PaymentRequest> PaymentRequestReport;

    public ArrayList<GalleryObject> getTable() {
        return Table;
    }

    public String getNews() {
        return News;
    }

    public ArrayList<com.melvevia.loginimwalletWl.Util.dto.PaymentRequest> getPaymentRequestReport() {
        return PaymentRequestReport;
    }
}
