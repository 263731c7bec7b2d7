/*
 * Response that carries a key string, readable through getKey.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class KeyUpdateResponse {
    private String RESPONSESTATUS;
    private String message;
    private String Key;

    public String getKey() {
        return Key;
    }
}
