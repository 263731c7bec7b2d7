package com.melvevia.loginimwalletWl.Login.dto;

public class LoginData {
    private String UName;
    private String UMobile;
    private String UMail;
    private String RoleId;
    private String Key;
    private String KeyId;
    private String OTP;
    private String SessionID;
    private String IsExist;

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

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getKeyId() {
        return KeyId;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
