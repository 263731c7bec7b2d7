/*
 * Event that UtilMethods posts on GlobalBus, made of a payload and a tag, though some posts put
 * the tag in the message slot.
 */
package com.melvevia.loginimwalletWl.Util;

public class ActivityActivityMessage {

    private String message;
    private String from;

    public ActivityActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
