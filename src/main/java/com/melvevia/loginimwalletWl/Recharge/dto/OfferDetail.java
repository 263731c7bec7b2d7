package com.melvevia.loginimwalletWl.Recharge.dto;

public class OfferDetail {
    private String NewsType;
    private String NewsDetails;
    private String UpdatedDate;

    public String getNewsType() {
        return NewsType;
    }

    public void setNewsType(String NewsType) {
        this.NewsType = NewsType;
    }

    public String getNewsDetails() {
        return NewsDetails;
    }

    public void setNewsDetails(String NewsDetails) {
        this.NewsDetails = NewsDetails;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
    }
}
