/*
 * Read-only payment request record: transaction id, amount, bank, transfer mode, the role it was
 * sent to, its status and its entry date.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class PaymentRequest {
    private String TransactionId;
    /**
     * Held as text, so callers must parse it before doing arithmetic.
     */
    private String Amount;
    private String Bank;
    private String TransferMode;
    private String RequestedToRole;
    private String Status;
    /**
     * Held as an unparsed String; no date format is enforced.
     */
    private String EntryDate;

    public String getTransactionId() {
        return TransactionId;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBank() {
        return Bank;
    }

    public String getTransferMode() {
        return TransferMode;
    }

    public String getRequestedToRole() {
        return RequestedToRole;
    }

    public String getStatus() {
        return Status;
    }

    public String getEntryDate() {
        return EntryDate;
    }
}
