/*
 * One row of the list that DMRReportResponse carries; every value, including amounts, dates and
 * dispute flags, is held as a string and exposed through getters only.
 */
package com.melvevia.loginimwalletWl.DMRReport.dto;

public class DMRTransactions {
    private String Transaction_ID;
    private String SenderMobileNo;
    private String Outletname;
    private String Amounttransfer_to;
    /**
     * Amount is text, so summing or formatting it needs parsing first.
     */
    private String Amount;
    private String Type;
    private String Operatorid;
    private String OpraterName;
    private String BankTxnid;
    /**
     * IsDisputable and DisputeStatus are strings, not booleans, so callers compare their text
     * rather than test a flag.
     */
    private String IsDisputable;
    private String DisputeStatus;
    /**
     * Creatd_Date and Response_Time are kept as received, with no date parsing here.
     */
    private String Creatd_Date;
    private String Response_Time;

    public String getTransaction_ID() {
        return Transaction_ID;
    }

    public String getSenderMobileNo() {
        return SenderMobileNo;
    }

    public String getOutletname() {
        return Outletname;
    }

    public String getAmounttransfer_to() {
        return Amounttransfer_to;
    }

    public String getAmount() {
        return Amount;
    }

    public String getType() {
        return Type;
    }

    public String getOperatorid() {
        return Operatorid;
    }

    public String getOpraterName() {
        return OpraterName;
    }

    public String getBankTxnid() {
        return BankTxnid;
    }

    public String getIsDisputable() {
        return IsDisputable;
    }

    public String getDisputeStatus() {
        return DisputeStatus;
    }

    public String getCreatd_Date() {
        return Creatd_Date;
    }

    public String getResponse_Time() {
        return Response_Time;
    }
}
