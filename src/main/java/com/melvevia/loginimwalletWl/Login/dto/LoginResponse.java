/*
 * Holds a login answer: a status, a message, a LoginData block and a transaction id, the last
 * three readable through getters.
 */
package com.melvevia.loginimwalletWl.Login.dto;

public class LoginResponse {
    private String RESPONSESTATUS;
    private String message;
    private LoginData Data;
    private String TransactionId;

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return Data;
    }

    public String getTransactionId() {
        return TransactionId;
    }
}
