/*
 * Status-and-message response of which only the message can be read.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class HelloWorldResponse {
    private String RESPONSESTATUS;
    private String message;

    public String getMessage() {
        return message;
    }
}
