/*
 * Read-only holder of a status and a message, with only the message exposed.
 */
package com.melvevia.loginimwalletWl.DisputeReport.dto;

public class DisputeResponse {
    private String RESPONSESTATUS;
    private String message;

    public String getMessage() {
        return message;
    }
}
