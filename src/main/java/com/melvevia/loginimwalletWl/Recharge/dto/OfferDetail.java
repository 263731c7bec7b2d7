/*
 * One entry of the Offer reply's Notification list; Gson fills the fields by their exact names.
 */
package com.melvevia.loginimwalletWl.Recharge.dto;

public class OfferDetail {
    private String NewsType;
    private String NewsDetails;
    private String UpdatedDate;

    public String getNewsType() {
        return NewsType;
    }

    public String getNewsDetails() {
        return NewsDetails;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }
}
