/*
 * Enum singleton holding app-wide settings and the names of the two SharedPreferences files and
 * their keys. The server and store URLs come from system properties when set, else from built-in
 * defaults, read once when the enum loads. Every field is public and non-final, so an assignment
 * changes it for the whole process.
 */
package com.melvevia.loginimwalletWl.Util;

/**
 * Preference file names and keys, and the settings the requests use.
 */
public enum ApplicationConstant {

    INSTANCE;

    // The company's API server; a setting pointing at this machine (tests point it at the stand-in).
    public String baseUrl = System.getProperty("baseUrl", "http://127.0.0.1:8089/");
    // The store page that the version lookup reads.
    public String storeUrl = System.getProperty("storeUrl", "http://127.0.0.1:8089/store/details?id=com.melvevia.loginimwalletWl");
    /**
     * Sent as-is as the app id of requests such as GetOperators, GetNumberList and
     * ElectricityBill.
     */
    public String APP_ID = "1";
    public String BusinessModuleID = "1";

    /**
     * The login file holds credentials and keys; the other file holds cached replies.
     */
    public String prefNameLoginPref = "prefNameLoginPref";
    public String prefNamePref = "prefNamePref";

    public String UMobile = "UMobile";
    public String UPassword = "UPassword";
    public String UName = "UName";
    public String UMail = "UMail";
    public String URoleId = "URoleId";
    public String RegKey = "RegKey";
    public String KeyId = "KeyId";
    public String PinPasscodeFlag = "PinPasscodeFlag";
    public String IsExist = "IsExist";
    public String OTP = "OTP";
    public String SessionID = "SessionID";

    /**
     * Keys in the cache file; most values stored under them are the JSON text of a reply.
     */
    public String balancePref = "balancePref";
    public String operatorListPref = "operatorListPref";
    public String numberListPref = "numberListPref";
    public String bankDetailPref = "bankDetailPref";
    public String bankListPref = "bankListPref";
    public String bankListCyberPref = "bankListCyberPref";
    public String senderNumberPref = "senderNumberPref";
    public String senderInfoPref = "senderInfoPref";
    public String senderNumberPrefpaytm = "senderNumberPrefpaytm";
    public String senderInfoPrefpaytm = "senderInfoPrefpaytm";
    public String senderNumberPrefbank = "senderNumberPrefbank";
    public String senderInfoPrefbank = "senderInfoPrefbank";
    public String beneficiaryListPref = "beneficiaryListPref";
    public String BeneID = "BeneID";
    public String Notification = "Notification";
}
