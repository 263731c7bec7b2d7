/*
 * A reply holding a message and one TABLECyber, read through getTABLE.
 */
package com.melvevia.loginimwalletWl.DMRCyber.dto;

public class DMRCyberObject {
    private String MESSAGE;
    private TABLECyber TABLE;

    public TABLECyber getTABLE() {
        return TABLE;
    }
}
