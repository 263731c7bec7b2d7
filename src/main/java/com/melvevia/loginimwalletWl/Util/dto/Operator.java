/*
 * One operator entry: a numeric id, a name, an image path and four parameter strings, all
 * read-only through getters.
 */
package com.melvevia.loginimwalletWl.Util.dto;

public class Operator {
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int OPID;
    private String OPNAME;
    private String OPIMG;
    /**
     * Param1 to Param4 are free-form strings; this class gives them no meaning and never checks
     * them.
     */
    private String Param1;
    private String Param2;
    private String Param3;
    private String Param4;

    public int getOPID() {
        return OPID;
    }

    public String getOPNAME() {
        return OPNAME;
    }

    public String getOPIMG() {
        return OPIMG;
    }

    public String getParam1() {
        return Param1;
    }

    public String getParam2() {
        return Param2;
    }

    public String getParam3() {
        return Param3;
    }

    public String getParam4() {
        return Param4;
    }
}
