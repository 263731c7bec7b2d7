package com.melvevia.loginimwalletWl.Util.dto;

public class Operator {
    private int OPID;
    private String OPNAME;
    private String OPTYPE;
    private String OPIMG;
    private String PLANCODE;
    private String Param1;
    private String Param2;
    private String Param3;
    private String Param4;

    public int getOPID() {
        return OPID;
    }

    public void setOPID(int OPID) {
        this.OPID = OPID;
    }

    public String getOPNAME() {
        return OPNAME;
    }

    public void setOPNAME(String OPNAME) {
        this.OPNAME = OPNAME;
    }

    public String getOPTYPE() {
        return OPTYPE;
    }

    public void setOPTYPE(String OPTYPE) {
        this.OPTYPE = OPTYPE;
    }

    public String getOPIMG() {
        return OPIMG;
    }

    public void setOPIMG(String OPIMG) {
        this.OPIMG = OPIMG;
    }

    public String getPLANCODE() {
        return PLANCODE;
    }

    public void setPLANCODE(String PLANCODE) {
        this.PLANCODE = PLANCODE;
    }

    public String getParam1() {
        return Param1;
    }

    public void setParam1(String Param1) {
        this.Param1 = Param1;
    }

    public String getParam2() {
        return Param2;
    }

    public void setParam2(String Param2) {
        this.Param2 = Param2;
    }

    public String getParam3() {
        return Param3;
    }

    public void setParam3(String Param3) {
        this.Param3 = Param3;
    }

    public String getParam4() {
        return Param4;
    }

    public void setParam4(String Param4) {
        this.Param4 = Param4;
    }
}
