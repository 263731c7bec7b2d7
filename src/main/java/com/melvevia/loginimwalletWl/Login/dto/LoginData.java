/*
 * User fields of a login answer: name, mail, role id, key and key id, all strings. LoginScreen
 * stores each of these in the login preferences.
 */
package com.melvevia.loginimwalletWl.Login.dto;

public class LoginData {
    private String UName;
    private String UMail;
    private String RoleId;
    private String Key;
    private String KeyId;

    public String getUName() {
        return UName;
    }

    public String getUMail() {
        return UMail;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getKey() {
        return Key;
    }

    public String getKeyId() {
        return KeyId;
    }
}
